package com.nortalix.jvc.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AudioContentBean;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ItemTranscribeBinding;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_common_ui.NoScrollGridRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The transcript of a recording, one row per line (item layout, bound as xmlmodel). With a header
 * layout, row 0 is the recording's header, bound to the AudioInfo given by setAudioInfo; the
 * line at index 0 of the data then only holds that row's place.
 * <p>
 * Modes (changeMode): 0 reading, 1 picking lines (check boxes, or a swipe to the right), 2
 * editing the lines' text. The line being spoken (setCurSpeechIndex) is shown larger.
 */
public class TranscribeAdapter extends MyBindingAdapterJustItem<Transcribe> implements SwipedSelectItemTouchCallBack.OnItemTouchListener {

    public static final int MODE_READ = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_EDIT = 2;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_LINE = 2;

    /**
     * Told how many lines are picked after each change.
     */
    public interface OnCheckChangeListener {
        void onCheckChange(int pickCount);
    }

    private final int headerLayoutId;
    private final boolean isRecording;
    private float fontSize;
    private boolean isSeparate;
    private boolean isFullScreen;
    private int mode = MODE_READ;
    private int curSpeechIndex = -1;
    private AudioInfo audioInfo;
    private OnCheckChangeListener onCheckChangeListener;
    private final Set<Integer> pickedIds = new LinkedHashSet<>();
    private final Map<Integer, String> editedTexts = new LinkedHashMap<>();

    public TranscribeAdapter(Context context, int itemLayoutId, float fontSize, boolean isRecording) {
        this(context, 0, itemLayoutId, fontSize, isRecording);
    }

    public TranscribeAdapter(Context context, int headerLayoutId, int itemLayoutId, float fontSize, boolean isRecording) {
        super(context, itemLayoutId);
        this.headerLayoutId = headerLayoutId;
        this.fontSize = fontSize;
        this.isRecording = isRecording;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /**
     * Shows or hides the speakers' names.
     */
    public void changeSeparate(boolean isSeparate) {
        this.isSeparate = isSeparate;
        notifyDataSetChanged();
    }

    public boolean isSeparate() {
        return isSeparate;
    }

    /**
     * mode: MODE_READ, MODE_PICK or MODE_EDIT. Leaving a mode drops its picks and edits (picking
     * keeps the line a swipe picked before); listMode is the list's own display mode and needs
     * nothing here.
     */
    public void changeMode(int mode, int listMode) {
        this.mode = mode;
        if (mode != MODE_PICK) pickedIds.clear();
        editedTexts.clear();
        notifyDataSetChanged();
    }

    public void setCurSpeechIndex(int curSpeechIndex) {
        this.curSpeechIndex = curSpeechIndex;
        for (Transcribe transcribe : mData) {
            transcribe.setCurSpeakIndex(curSpeechIndex);
        }
        notifyDataSetChanged();
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    /**
     * In full screen the lines are shown larger.
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        notifyDataSetChanged();
    }

    /**
     * The ids of the picked lines, comma separated; with none picked, the id of the line at
     * position.
     */
    public String getPickIds(int position) {
        if (pickedIds.isEmpty()) {
            return position >= 0 && position < mData.size() ? String.valueOf(mData.get(position).getId()) : "";
        }
        StringBuilder ids = new StringBuilder();
        for (Integer id : pickedIds) {
            if (ids.length() > 0) ids.append(',');
            ids.append(id);
        }
        return ids.toString();
    }

    /**
     * The text of the picked lines in list order, one line each.
     */
    public String getPickTexts() {
        StringBuilder texts = new StringBuilder();
        for (Transcribe transcribe : mData) {
            if (pickedIds.contains(transcribe.getId())) {
                texts.append(textOf(transcribe)).append('\n');
            }
        }
        return texts.toString();
    }

    /**
     * The lines whose text was changed in edit mode, with their new text and place in the list.
     */
    public List<AudioContentBean.DataBean> getEditData() {
        List<AudioContentBean.DataBean> data = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            String text = editedTexts.get(mData.get(i).getId());
            if (text != null) {
                data.add(new AudioContentBean.DataBean(mData.get(i).getId(), text, i));
            }
        }
        return data;
    }

    /**
     * A swipe to the right picks or unpicks the line.
     */
    @Override
    public void onSelected(int position) {
        if (isHeader(position) || position < 0 || position >= mData.size()) return;
        togglePick(mData.get(position).getId());
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_LINE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), headerLayoutId, parent, false);
            return new ItemBindingViewHolder<>(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemBindingViewHolder<?> vh = (ItemBindingViewHolder<?>) holder;
        if (isHeader(position)) {
            vh.getmBinding().setVariable(BR.xmlmodel, audioInfo);
            vh.getmBinding().executePendingBindings();
            View.OnClickListener click = v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            };
            holder.itemView.setOnClickListener(click);
            setClick(holder.itemView, R.id.tv_title, click);
            setClick(holder.itemView, R.id.iv_title_edit, click);
            return;
        }
        Transcribe data = mData.get(position);
        ItemTranscribeBinding binding = (ItemTranscribeBinding) vh.getmBinding();
        // the watcher of the line this row showed before comes off before the binding writes this line's text
        Object watcher = binding.tvContent.getTag(R.id.tv_content);
        if (watcher instanceof TextWatcher) binding.tvContent.removeTextChangedListener((TextWatcher) watcher);
        vh.getmBinding().setVariable(BR.xmlmodel, data);
        vh.getmBinding().executePendingBindings();

        // The recording screen gives a scale of the standard sizes (record_fontsize), the record detail a size in sp
        // (audio_font_size); the line being spoken is larger.
        boolean spoken = data.getCurSpeakIndex() == position;
        float size = (isRecording ? (spoken ? 15 : 14) * fontSize : spoken ? fontSize + 1 : fontSize) * (isFullScreen ? 1.2f : 1f);
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        binding.tvSpeakerName.setVisibility(isSeparate && !BaseStringUtil.isStringEmpty(data.getSpeakerName()) ? View.VISIBLE : View.GONE);
        binding.tvTranslateResult.setVisibility(BaseStringUtil.isStringEmpty(data.getTranslate()) ? View.GONE : View.VISIBLE);
        // the line's pictures: their count and a grid of them
        int images = data.getImageList() == null ? 0 : data.getImageList().size();
        binding.ivImgTag.setVisibility(images > 0 ? View.VISIBLE : View.GONE);
        binding.textImgNum.setVisibility(images > 0 ? View.VISIBLE : View.GONE);
        binding.textImgNum.setText(String.valueOf(images));
        binding.rcvImgs.setVisibility(images > 0 ? View.VISIBLE : View.GONE);
        if (images > 0) {
            binding.rcvImgs.setLayoutManager(new NoScrollGridRecyclerView(context, 3, GridLayoutManager.VERTICAL, false));
            binding.rcvImgs.setAdapter(new ImgTagAdapter(context, R.layout.item_record_img_tag, data.getImageList(), (v, i) -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(binding.rcvImgs, position);
            }, null));
        }

        binding.cbSelect.setOnCheckedChangeListener(null);
        binding.cbSelect.setVisibility(mode == MODE_PICK ? View.VISIBLE : View.GONE);
        binding.cbSelect.setChecked(pickedIds.contains(data.getId()));
        binding.cbSelect.setOnCheckedChangeListener((button, checked) -> {
            if (checked != pickedIds.contains(data.getId())) togglePick(data.getId());
        });

        boolean editing = mode == MODE_EDIT && !isRecording;
        binding.tvContent.setFocusable(editing);
        binding.tvContent.setFocusableInTouchMode(editing);
        if (editing) {
            String edited = editedTexts.get(data.getId());
            if (edited != null) binding.tvContent.setText(edited);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    editedTexts.put(data.getId(), s.toString());
                }
            };
            binding.tvContent.addTextChangedListener(textWatcher);
            binding.tvContent.setTag(R.id.tv_content, textWatcher);
        }

        holder.itemView.setOnClickListener(v -> {
            if (mode == MODE_PICK) {
                onSelected(position);
            } else if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        setClick(holder.itemView, R.id.rcv_imgs, v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener == null || mode != MODE_READ) return false;
            onItemLongClickListener.onItemLongClick(v, position);
            return true;
        });
    }

    private boolean isHeader(int position) {
        return headerLayoutId != 0 && position == 0;
    }

    private void togglePick(int id) {
        if (!pickedIds.remove(id)) pickedIds.add(id);
        if (onCheckChangeListener != null) onCheckChangeListener.onCheckChange(pickedIds.size());
    }

    private static void setClick(View row, int id, View.OnClickListener listener) {
        View view = row.findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    private static String textOf(Transcribe transcribe) {
        return BaseStringUtil.isStringEmpty(transcribe.getVar()) ? transcribe.getOnebest() : transcribe.getVar();
    }
}
