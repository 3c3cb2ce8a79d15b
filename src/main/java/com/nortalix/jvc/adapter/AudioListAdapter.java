/*
 * Binds a sectioned list of recordings, in which header rows carry a title and item rows wrap an
 * AudioInfo in t, and tracks which recordings the user has picked. convert fills one row and then
 * calls refreshUploadAndTranscribeState, which either shows the upload progress panel or hands off
 * to refreshTranscribeState for the transcribe button and progress. Selection lives in three
 * places kept in step: selectIds, selectAudios and each AudioInfo's pick flag; onSelected, reset
 * and selectAll update all three, report to the OnSelectModeChangeListener and redraw the whole
 * list. The row view fields are reassigned on every convert call, so the refresh helpers act only
 * on the row being bound.
 */
package com.nortalix.jvc.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.jvc.listener.OnSelectModeChangeListener;
import com.nortalix.jvc.util.FakeTransHelper;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ScrollBarUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioListAdapter extends BaseSectionQuickAdapter<AudioListBean, BaseViewHolder> implements SwipedSelectItemTouchCallBack.OnItemTouchListener {
    /**
     * Row views cached by convert for the private helpers; they always point at the row bound most
     * recently, so they are meaningful only during a convert call.
     */
    private ImageView tvTranscribe, ivTranscribe, ivProgress, ivHasSummary, ivPodcast;
    private ConstraintLayout clProgress;
    private TextView tvProgress;
    /**
     * Picked recordings as id strings and as objects, kept in parallel by onSelected, reset and
     * selectAll and handed to the listener as these same lists.
     */
    private final List<String> selectIds = new ArrayList<>();
    private final List<AudioInfo> selectAudios = new ArrayList<>();
    public BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private int clickPosition = -1;
    private boolean mIsLocal = false;
    private OnSelectModeChangeListener onSelectModeChangeListener;
    /**
     * True while at least one item is picked; while it is set, rows hide the mark, summary,
     * podcast and cloud icons, the upload progress panel and the transcribe button.
     */
    private boolean isSelectMode = false;
    private TextView tvRecycleBinLeft;
    private int curFolderId;
    private ImageView ivTitleGenerating;

    /**
     * 是否为单选模式
     */
    private final boolean isSingleSelectMode;
    /**
     * Same list passed to the base class; the selection methods index it with the same positions
     * they use on mData and getData().
     */
    private final List<AudioListBean> mDataBean;

    /**
     * Leaves mIsLocal false; the other constructor sets it, and it is only forwarded to the
     * listener in changeMode.
     */
    public AudioListAdapter(int layoutResId, int sectionHeadResId, List<AudioListBean> data, boolean isSingleSelectMode) {
        super(layoutResId, sectionHeadResId, data);
        this.mDataBean = data;
        this.isSingleSelectMode = isSingleSelectMode;
    }

    public AudioListAdapter(int layoutResId, int sectionHeadResId, List<AudioListBean> data, boolean isLocal, boolean isSingleSelectMode) {
        super(layoutResId, sectionHeadResId, data);
        this.mDataBean = data;
        this.mIsLocal = isLocal;
        this.isSingleSelectMode = isSingleSelectMode;
    }

    public int getCurFolderId() {
        return curFolderId;
    }

    public void setCurFolderId(int curFolderId) {
        this.curFolderId = curFolderId;
    }

    /**
     * Stores the listener only in the public mOnItemClickListener field; this override does not
     * call super.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AudioListBean item) {
        helper.setText(R.id.item_list_tatle, item.header);
        // The header stays visible only when a next row exists and is not itself a header, so a
        // section with no items hides its title; for rows [header, header, item] the first is
        // hidden and the second shown. The position check comes first so the last row never reads
        // past the end of the list.
        helper.setVisible(R.id.item_list_tatle, helper.getAdapterPosition() != getItemCount() - 1 && !mDataBean.get(helper.getAdapterPosition() + 1).isHeader);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioListBean item) {
        tvTranscribe = helper.itemView.findViewById(R.id.tv_transcribe_status);
        ivTranscribe = helper.itemView.findViewById(R.id.iv_more);
        clProgress = helper.itemView.findViewById(R.id.cl_progress);
        tvProgress = helper.itemView.findViewById(R.id.tv_progress);
        ivProgress = helper.itemView.findViewById(R.id.iv_progress);
        ivHasSummary = helper.itemView.findViewById(R.id.iv_has_summary);
        ivPodcast = helper.itemView.findViewById(R.id.iv_podcast);
        ivTitleGenerating = helper.itemView.findViewById(R.id.iv_title_generating);
        tvRecycleBinLeft = helper.itemView.findViewById(R.id.tv_recycle_bin_left);


        ConstraintLayout cl0 = helper.itemView.findViewById(R.id.cl);
        ConstraintLayout cl1 = helper.itemView.findViewById(R.id.cl_1);
        CheckBox cbSelect = helper.itemView.findViewById(R.id.cb_select);
        TextView itemInfoAddress = helper.itemView.findViewById(R.id.item_info_address);
        ImageView ivCloud = helper.itemView.findViewById(R.id.iv_cloud);
        ImageView ivMark = helper.itemView.findViewById(R.id.iv_marked);
        ImageView ivTag = helper.itemView.findViewById(R.id.iv_tag);
        // Outside select mode the checkbox is hidden; in single-select mode only the picked row
        // shows it, in multi-select mode every row does.
        cbSelect.setVisibility(isSelectMode ? ((item.t.isPick() || !isSingleSelectMode) ? View.VISIBLE : View.GONE) : View.GONE);
        cbSelect.setChecked(item.t.isPick());
        ivMark.setVisibility(item.t.hasMarked() && !isSelectMode ? View.VISIBLE : View.GONE);
        ivHasSummary.setVisibility(item.t.isExistAiSummary() && !isSelectMode ? View.VISIBLE : View.GONE);
        ivPodcast.setVisibility(item.t.isExistAiPodcast() && !isSelectMode ? View.VISIBLE : View.GONE);
        // The icon is tinted with the colour of the last tag group whose id is 5 or more, so ids
        // 2, 7, 9 give the colour of 9; if every id is below 5 it stays white.
        if (item.t.getTagGroupList() != null && item.t.getTagGroupList().size() > 0) {
            ivTag.setVisibility(View.VISIBLE);
            int tagColor = Color.WHITE;
            for (int i = 0; i < item.t.getTagGroupList().size(); i++) {
                if (item.t.getTagGroupList().get(i).getId() >= 5) {
                    tagColor = Color.parseColor(item.t.getTagGroupList().get(i).getColour());
                }
            }
            ivTag.setImageDrawable(ScrollBarUtil.tintDrawable(mContext.getDrawable(R.mipmap.ic_audio_tag), tagColor));
        } else {
            // INVISIBLE rather than GONE, so the row keeps the icon's space.
            ivTag.setVisibility(View.INVISIBLE);
        }

        // Only in the recycle bin folder is the time-left label shown; it turns red when
        // getTimeLeft() is below 259200 and grey otherwise.
        if (curFolderId == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id) {
            tvRecycleBinLeft.setVisibility(View.VISIBLE);
            tvRecycleBinLeft.setText(DateUtil.ssTime2Days(item.t.getTimeLeft()));

            if (item.t.getTimeLeft() < 259200) {
                tvRecycleBinLeft.setTextColor(mContext.getResources().getColor(R.color.red_600));
            } else {
                tvRecycleBinLeft.setTextColor(mContext.getResources().getColor(R.color.grey_600));
            }
        } else {
            tvRecycleBinLeft.setVisibility(View.GONE);
        }

        /*
         * 转写
         */
        helper.addOnClickListener(R.id.tv_transcribe_status);

        // Title status 2 swaps the title for an animated placeholder and fixed text; the other
        // branch colours the title through spans built by getSpanUtils.
        if (item.t.getTitleStatus() == 2) {
            ivTitleGenerating.setVisibility(View.VISIBLE);
            ImageLoaderFactory.getLoader().displayImage(ivTitleGenerating, R.drawable.gif_title_generation, R.drawable.gif_title_generation);
            helper.setTextColor(R.id.item_name, mContext.getResources().getColor(R.color.color_2591DF));
            helper.setText(R.id.item_name, mContext.getResources().getString(R.string.title_generating));
        } else {
            ivTitleGenerating.setVisibility(View.GONE);
            helper.setText(R.id.item_name, getSpanUtils(R.color.txt_black, item.t).create());
        }

        // Side margins are 15dp; the last row gets a 100dp bottom margin instead of 15dp, leaving
        // room below the end of the list.
        LayoutUtil.setMargins(cl0,
                DensityUtil.dp2px(mContext, 15),
                0,
                DensityUtil.dp2px(mContext, 15),
                helper.getAbsoluteAdapterPosition() == mData.size() - 1
                        ? DensityUtil.dp2px(mContext, 100)
                        : DensityUtil.dp2px(mContext, 15));
        helper.setText(R.id.item_info_tv, DateUtil.utc2LocalZ(item.t.getAddtime(), DateUtil.MM_DD_HH_MM));
        if (BaseStringUtil.isStringEmpty(item.t.getSite())) {
            itemInfoAddress.setVisibility(View.GONE);
        } else {
            itemInfoAddress.setVisibility(View.VISIBLE);
            itemInfoAddress.setText(item.t.getSite());
        }
        // The duration is divided by 1000 before formatting; a row without audio info shows
        // 00:00:00.
        helper.setText(R.id.item_info_duration, item.t.getAudioInfo() != null ? DateUtil.numberToTimeWithCheck(item.t.getAudioInfo().getAudioTimeDuration() / 1000) : "00:00:00");

        /*
         * 更多
         */
        helper.addOnClickListener(R.id.iv_more);
        // The cloud icon appears only for recordings that are not local, and never in select mode.
        ivCloud.setVisibility(item.t.isLocalAudio() || isSelectMode ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.cl);
        helper.addOnClickListener(R.id.cl_1);
        // A long press toggles selection of this row; returning false leaves the event unconsumed.
        cl1.setOnLongClickListener(v -> {
            onSelected(helper.getAdapterPosition());
            return false;
        });

        // Runs last because it relies on the view fields assigned at the top of convert.
        refreshUploadAndTranscribeState(item);
    }

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * A full cloud counts the same as a file that is too large. State NONE, or select mode, hides
     * the panel and delegates to refreshTranscribeState. A finished sync, whether it succeeded or
     * failed, is shown once and then reset to NONE on the model, so later binds take the first
     * branch. Any other state shows the upload percentage.
     */
    private void refreshUploadAndTranscribeState(AudioListBean item) {

        boolean isAutomaticUpload = (boolean) SPUtil.get("isAutomaticUpload", false);
        boolean isCloudFull = (boolean) SPUtil.get("userCloudFull", false);
        boolean isFileTooLarge = isCloudFull || DataHandle.getIns().isFileTooLarge(item.t.getLocal_path());

        if (item.t.getState() == MyEnum.AUDIO_UPLOAD_STATE.NONE.type || isSelectMode) {
            clProgress.setVisibility(View.GONE);
            refreshTranscribeState(item, isAutomaticUpload, isFileTooLarge);
        } else {
            if (item.t.getState() == MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD_SUCCESS.type
                    || item.t.getState() == MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD_FAIL.type) {
                clProgress.setVisibility(View.GONE);
                refreshTranscribeState(item, isAutomaticUpload, isFileTooLarge);
                //重置上传状态
                item.t.setState(MyEnum.AUDIO_UPLOAD_STATE.NONE.type);
            } else {
                clProgress.setVisibility(View.VISIBLE);
                // && binds tighter than ||, so this reads (auto upload and file fits) or already
                // transcribed; only then is the full upload percentage shown.
                if (isAutomaticUpload && !isFileTooLarge || item.t.getIstranscribe() == MyEnum.TRANS_STATE.TRANSCRIBED.type) {
                    tvProgress.setText(item.t.getProgress() + "%");
                    ImageLoaderFactory.getLoader().displayImage(ivProgress, R.drawable.ic_anim_uoloading, R.drawable.ic_anim_uoloading);
                } else {
                    // Otherwise the percentage is halved, so progress 80 shows as 40%, and the
                    // transcription animation is used instead.
                    tvProgress.setText(item.t.getProgress() / 2 + "%");
                    ImageLoaderFactory.getLoader().displayImage(ivProgress, R.drawable.ic_anim_transcrible, R.drawable.ic_anim_transcrible);
                }

                tvTranscribe.setVisibility(View.INVISIBLE);
                ivTranscribe.setVisibility(View.GONE);
                ivTranscribe.setImageDrawable(null);
            }
        }
    }

    /**
     * In select mode the button and panel are both hidden. Waiting or syncing shows the panel
     * without changing its text. A failed sync hides both; the call from the success-or-fail
     * branch happens before the state is reset, so it lands here. Otherwise the transcription
     * state decides what is shown.
     */
    private void refreshTranscribeState(AudioListBean item, boolean isAutomaticUpload, boolean isFileTooLarge) {
        AudioInfo audioInfo = item.t;
        int transStatus = audioInfo.getIstranscribe();
        if (isSelectMode) {
            tvTranscribe.setVisibility(View.INVISIBLE);
            clProgress.setVisibility(View.GONE);
        } else {
            if (audioInfo.getState() == MyEnum.AUDIO_UPLOAD_STATE.WAITING.type || audioInfo.getState() == MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD.type) {
                tvTranscribe.setVisibility(View.INVISIBLE);
                clProgress.setVisibility(View.VISIBLE);
            } else if (audioInfo.getState() == MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD_FAIL.type) {
                tvTranscribe.setVisibility(View.INVISIBLE);
                clProgress.setVisibility(View.GONE);
            } else {
                if (transStatus == MyEnum.TRANS_STATE.ON_TRANS.type) {
                    tvTranscribe.setVisibility(View.INVISIBLE);
                    clProgress.setVisibility(View.VISIBLE);

                    if (isAutomaticUpload && !isFileTooLarge) {
                        // The estimate comes from the start time and the audio duration, or 0
                        // without audio info; the progressFrom50 variant is used when auto upload
                        // is off or the file is too large.
                        tvProgress.setText(FakeTransHelper.progress(audioInfo.getStartTranTime(), audioInfo.getAudioInfo() != null ? audioInfo.getAudioInfo().getAudioTimeDuration() : 0) + "%");
                    } else {
                        tvProgress.setText(FakeTransHelper.progressFrom50(audioInfo.getStartTranTime(), audioInfo.getAudioInfo() != null ? audioInfo.getAudioInfo().getAudioTimeDuration() : 0) + "%");
                    }
                    ImageLoaderFactory.getLoader().displayImage(ivProgress, R.drawable.ic_anim_transcrible, R.drawable.ic_anim_transcrible);
                } else if (transStatus == MyEnum.TRANS_STATE.NOT_TRANS.type || transStatus == MyEnum.TRANS_STATE.TRANS_FAIL.type) {
                    tvTranscribe.setVisibility(View.VISIBLE);
                    //判断是否是回收站录音,回收站录音不能转写
                    for (int i = 0; item.t.getTagGroupList() != null && i < item.t.getTagGroupList().size(); i++) {
                        if (item.t.getTagGroupList().get(i).getId() == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id) {
                            tvTranscribe.setVisibility(View.INVISIBLE);
                            tvRecycleBinLeft.setText(DateUtil.ssTime2Days(item.t.getTimeLeft()));
                            tvRecycleBinLeft.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    clProgress.setVisibility(View.GONE);
                    ivTranscribe.setVisibility(View.GONE);
                    ivTranscribe.setImageDrawable(null);
                } else {
                    tvTranscribe.setVisibility(View.INVISIBLE);
                    clProgress.setVisibility(View.GONE);
                    ivTranscribe.setVisibility(View.GONE);
                    ivTranscribe.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Highlights each non-overlapping match of keywords in the title in yellow. Both strings are
     * lowercased, so matching ignores case and a highlighted title is shown in lowercase. The
     * fallback branch keeps the original title. Each loop pass appends the text before the match,
     * then the match, then drops both. Title "team meeting" with keywords "ee" gives "team m",
     * then highlighted "ee", then "ting".
     */
    private SpanUtils getSpanUtils(int color, AudioInfo item) {
        SpanUtils spanUtils = new SpanUtils();
        String title = BaseStringUtil.isStringEmpty(item.getTitle()) ? "" : item.getTitle().toLowerCase();
        String keywords = BaseStringUtil.isStringEmpty(item.getKeywords()) ? "" : item.getKeywords().toLowerCase();

        if ((!BaseStringUtil.isStringEmpty(keywords)) && title.contains(keywords)) {
            while ((!BaseStringUtil.isStringEmpty(keywords)) && title.contains(keywords)) {
                spanUtils.append(title.substring(0, title.indexOf(keywords)))
                        .setForegroundColor(mContext.getResources().getColor(color));
                spanUtils.append(title.substring(title.indexOf(keywords), title.indexOf(keywords) + keywords.length()))
                        .setForegroundColor(mContext.getResources().getColor(R.color.yellow_txt));
                title = title.substring(title.indexOf(keywords) + keywords.length());
            }
            spanUtils.append(title).setForegroundColor(mContext.getResources().getColor(color));
        } else {
            spanUtils.append(item.getTitle()).setForegroundColor(mContext.getResources().getColor(color));
        }
        return spanUtils;
    }

    /**
     * Negative positions are ignored. In single-select mode every pick is cleared and this row is
     * toggled: tapping the picked row leaves nothing picked, and tapping another row replaces the
     * pick. In multi-select mode the row is toggled in both lists. The position must be an item
     * row, since t is read.
     */
    @Override
    public void onSelected(int position) {
        if (position < 0) return;
        if (isSingleSelectMode) {
            // selectAudios is emptied before the toggle, so a deselect leaves both lists empty.
            selectAudios.clear();
            for (int i = 0; i < getData().size(); i++) {
                if (!getData().get(i).isHeader) getData().get(i).t.setPick(false);
            }
            if (selectIds.contains(mData.get(position).t.getId() + "")) {
                selectIds.remove(mData.get(position).t.getId() + "");
                mData.get(position).t.setPick(false);
            } else {
                selectIds.clear();
                selectAudios.add(mDataBean.get(position).t);
                selectIds.add(mData.get(position).t.getId() + "");
                mData.get(position).t.setPick(true);
            }
            isSelectMode = selectIds.size() != 0;
        } else {
            if (selectIds.contains(mData.get(position).t.getId() + "")) {
                selectIds.remove(mData.get(position).t.getId() + "");
                selectAudios.remove(mDataBean.get(position).t);
            } else {
                // Picks are capped at 20; a further pick shows a toast and returns without
                // notifying the listener or redrawing.
                if (selectIds.size() >= 20) {
                    ToastUtil.showShort(R.string.file_max_select_count);
                    return;
                }
                selectIds.add(mData.get(position).t.getId() + "");
                selectAudios.add(mDataBean.get(position).t);
            }
            isSelectMode = selectIds.size() != 0;
            // The flag is flipped rather than set, so it relies on matching the row's membership
            // in selectIds.
            mData.get(position).t.setPick(!mData.get(position).t.isPick());
        }
        if (onSelectModeChangeListener != null) {
            // The listener receives the toggled row's id and the live selection lists.
            onSelectModeChangeListener.changeMode(mIsLocal, mData.get(position).t.getId() + "", selectAudios, selectIds);
        }
        notifyDataSetChanged();
    }

    public void setOnSelectModeChangeListener(OnSelectModeChangeListener onSelectModeChangeListener) {
        this.onSelectModeChangeListener = onSelectModeChangeListener;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    /**
     * Leaves select mode, drops all picks and redraws every row.
     */
    public void reset() {
        isSelectMode = false;
        selectIds.clear();
        selectAudios.clear();
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isHeader) getData().get(i).t.setPick(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Picks every item row, ignoring the 20 cap and single-select mode, and returns the count.
     * isSelectMode becomes true only when more than one row is picked, so a single item is picked
     * without entering select mode. The listener gets an empty id.
     */
    public int selectAll() {
        selectIds.clear();
        selectAudios.clear();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isHeader) continue;
            getData().get(i).t.setPick(true);
            selectAudios.add(mDataBean.get(i).t);
            selectIds.add(mDataBean.get(i).t.getId() + "");
        }
        isSelectMode = selectIds.size() > 1;
        if (onSelectModeChangeListener != null) {
            onSelectModeChangeListener.changeMode(mIsLocal, "", selectAudios, selectIds);
        }
        notifyDataSetChanged();
        return selectIds.size();
    }
}
