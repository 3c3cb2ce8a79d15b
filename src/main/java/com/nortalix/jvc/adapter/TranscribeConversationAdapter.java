/*
 * Shows a list of Transcribe records as a two-sided conversation, choosing a left or right bubble
 * layout for each item from isConversationLeft. Each row shows the recognized text and its
 * translation at the saved font size. The speaker and copy controls appear only when a translation
 * exists. The from and to language ids, which changeLanguage can replace, decide for each side
 * whether speech is supported; tapping a supported row plays a short cue and forwards the tap to
 * the item click listener. changePlayStatus records which row is playing and rebinds every row, so
 * only that row shows the animated speaker and highlighted translation.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.SPUtil;

public class TranscribeConversationAdapter extends MyBindingAdapterJustItem {
    /**
     * getItemViewType returns these view types, and both onCreateViewHolder and onBindViewHolder
     * test against them.
     */
    private static final int ITEM_VIEW_TYPE_LEFT = 0;
    private static final int ITEM_VIEW_TYPE_RIGHT = 1;
    Context context;
    ViewDataBinding binding;
    private int from;
    private int to;
    /**
     * Position of the row whose playback animation runs; -1 matches no row, because positions
     * start at 0.
     */
    private int animPos = -1;
    /**
     * Holds the pool from the latest playSound call; it is released before the next pool is built,
     * so at most one pool is kept.
     */
    private SoundPool mSoundPool;

    int itemLayoutId;

    public TranscribeConversationAdapter(Context context, int itemLayoutId, int from, int to) {
        super(context, itemLayoutId);
        this.context = context;
        this.from = from;
        this.to = to;
        this.itemLayoutId = itemLayoutId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the left layout, and any other value inflates the right one.
        ViewDataBinding bind;
        if (viewType == ITEM_VIEW_TYPE_LEFT) {
            bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_conversation_left, parent, false);
        } else {
            bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_conversation_right, parent, false);
            // Only right-side rows are stored here, and each new right row replaces the previous
            // one.
            binding = bind;
        }
        return new ItemBindingViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            Transcribe transcribe = (Transcribe) mData.get(position);
            // The shown text is getOnebest followed directly by getVar, with no separator.
            String contentStr = transcribe.getOnebest()+transcribe.getVar();

            ImageView ivToAudio = holder.itemView.findViewById(R.id.iv_to_audio);
            TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
            TextView tvTranslate = holder.itemView.findViewById(R.id.tv_translate_result);
            View line = holder.itemView.findViewById(R.id.line_content);
            ImageView ivCopy = holder.itemView.findViewById(R.id.iv_copy);

            tvContent.setText(contentStr);
            tvTranslate.setText(transcribe.getTranslate());

            // Reads the stored audio_font_size preference, falling back to 14 when nothing is
            // saved.
            tvContent.setTextSize((float) SPUtil.get("audio_font_size", (float) 14));
            tvTranslate.setTextSize((float) SPUtil.get("audio_font_size", (float) 14));

            // Left rows check the to language and right rows check the from language; with from=1
            // and to=2, a left row shows the speaker only if 2 is in the TTS list.
            int type = (holder.getItemViewType() == ITEM_VIEW_TYPE_LEFT) ? to : from;
            ivToAudio.setVisibility((isSupportToSpeechLanguage(type) && !BaseStringUtil.isStringEmpty(transcribe.getTranslate())) ? View.VISIBLE : View.GONE);
            // Support is checked again against the current from and to fields at tap time, so a
            // changeLanguage call after binding already affects taps.
            holder.itemView.findViewById(R.id.cl).setOnClickListener(v -> {
                if (isSupportToSpeechLanguage(holder.getItemViewType() == ITEM_VIEW_TYPE_LEFT ? to : from)) {
                    playSound();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });

            // With no translation the divider is set to INVISIBLE rather than GONE, so it still
            // takes up its space while the text and copy icon collapse.
            if (BaseStringUtil.isStringEmpty(transcribe.getTranslate())) {
                tvTranslate.setVisibility(View.GONE);
                line.setVisibility(View.INVISIBLE);
                ivCopy.setVisibility(View.GONE);
            } else {
                tvTranslate.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                ivCopy.setVisibility(View.VISIBLE);
            }

            ivCopy.setOnClickListener(v -> {
                BaseStringUtil.putTextIntoClip(context, transcribe.getTranslate());
            });

            // Only the last row gets a 70dp bottom margin; other rows are set back to 0 because
            // recycled views would otherwise keep it.
            if (position == (mData.size() - 1)) {
                LayoutUtil.setMargins(holder.itemView, 0, 0, 0, ConvertUtils.dp2px(70));
            } else {
                LayoutUtil.setMargins(holder.itemView, 0, 0, 0, 0);
            }

            // The playing row gets a frame animation whose drawable depends on its side; the else
            // branch restores the static icon and grey text, which a recycled row may still be
            // missing.
            if (animPos == position) {
                ivToAudio.setBackgroundResource(holder.getItemViewType() == ITEM_VIEW_TYPE_LEFT ?
                        R.drawable.anim_audio_paly_light : R.drawable.anim_audio_paly);
                AnimationDrawable drawable = (AnimationDrawable) ivToAudio.getBackground();
                drawable.start();

                tvTranslate.setTextColor(context.getResources().getColor(
                        holder.getItemViewType() == ITEM_VIEW_TYPE_LEFT ? R.color.sunglow_600 : R.color.grey_100));
            } else {
                ivToAudio.setBackgroundResource(R.mipmap.ic_to_audio_dark);
                tvTranslate.setTextColor(context.getResources().getColor(R.color.grey_700));
            }
        }

    }

    /**
     * Builds a single-stream pool with music-stream attributes and releases the previous pool. It
     * loads the start cue, then plays sound id 1 at full volume, with no loop and at normal rate,
     * once loading completes.
     */
    public void playSound() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        SoundPool pool = builder.build();
        mSoundPool = pool;
        pool.load(context, R.raw.audio_start_play, 1);

        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
        });
    }

    /**
     * Passing -1 stops every animation; notifyDataSetChanged rebinds all rows, so the previously
     * animated row is reset as well.
     */
    public void changePlayStatus(int pos) {
        animPos = pos;
        notifyDataSetChanged();
    }

    /**
     * No rebind happens here; speaker visibility follows the new languages on the next bind, while
     * taps use them at once.
     */
    public void changeLanguage(int from, int to) {
        this.from = from;
        this.to = to;
    }


    @Override
    public int getItemViewType(int position) {
        // Without data, every position is reported as a left row.
        if (mData == null) return ITEM_VIEW_TYPE_LEFT;
        return !((Transcribe) mData.get(position)).isConversationLeft() ?
                ITEM_VIEW_TYPE_RIGHT : ITEM_VIEW_TYPE_LEFT;
    }

    /**
     * True when the id is in the TTS language list held by the DataHandle singleton.
     */
    private boolean isSupportToSpeechLanguage(int lanId) {
        return DataHandle.getIns().getTtsLanguageList().contains(lanId);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the item, so inserting an item shifts the ids of every row
        // after it.
        return position;
    }
}
