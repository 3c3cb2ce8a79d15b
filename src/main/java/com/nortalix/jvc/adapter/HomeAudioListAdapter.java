/*
 * Binds audio list rows. Each bind pushes the row's model into the item's data binding and sends
 * clicks on the row and on the transcribe button to the shared item listener with the bound
 * position. It then looks up four child views and derives the upload overlay and the transcribe
 * button from the model's state and istranscribe values. The child views are held in adapter
 * fields, so each bind overwrites them and both refresh methods act on the row bound most
 * recently. refreshUploadAndTranscribeState must therefore run after the lookups, and it hands off
 * to refreshTranscribeBtn when the overlay is hidden.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_common_ui.CircularProgressView;

public class HomeAudioListAdapter extends MyBindingAdapterJustItem {
    /**
     * Kept so the refresh methods can read colors and strings from resources.
     */
    Context mContext;
    /**
     * Reassigned on every bind to the current row's view and read by both refresh methods, so it
     * is only meaningful right after a bind.
     */
    TextView tvTranscribe;
    ImageView ivTranscribe;
    CircularProgressView circularProgressView;
    TextView tvUploadState;

    public HomeAudioListAdapter(Context mContext, int layout){
        super(mContext, layout);
        this.mContext = mContext;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemBindingViewHolder) {

            // position + 1 > size is the same as position >= size, so a position past the end of
            // mData (for example 5 with 5 items) returns without binding anything.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                return;
            }

            // Later cast to AudioListBean, so every element of mData must be of that type.
            Object objectXmlModel = mData.get(position);


            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, objectXmlModel);
            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();

            // The lambda captures position at bind time. The row and the transcribe button report
            // to the same listener, which can tell them apart by the view it receives.
            holder.itemView.findViewById(R.id.cl).setOnClickListener(v->{
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            // These lookups must come before refreshUploadAndTranscribeState, which reads the
            // fields rather than the holder.
            tvTranscribe = (TextView)holder.itemView.findViewById(R.id.tv_transcribe_status);
            tvTranscribe.setOnClickListener(v->{
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            ivTranscribe = (ImageView) holder.itemView.findViewById(R.id.iv_more);
            circularProgressView = (CircularProgressView) holder.itemView.findViewById(R.id.progress_circular);
            tvUploadState = (TextView) holder.itemView.findViewById(R.id.tv_upload_state);

            refreshUploadAndTranscribeState((AudioListBean)objectXmlModel);

        }

    }

    /**
     * 刷新转写状态按钮
     */
    private void refreshTranscribeBtn(AudioListBean audioListBean){
        // istranscribe 0 or 3 shows the file_transcribe_todo button, 2 shows the icon, and any
        // other value shows the file_transcribed label.
        switch (audioListBean.t.getIstranscribe()){
            case 0:
            case 3:
                tvTranscribe.setVisibility(View.VISIBLE);
                tvTranscribe.setText(R.string.file_transcribe_todo);
                tvTranscribe.setBackgroundResource(R.drawable.btn_mine_vip);
                tvTranscribe.setTextColor(mContext.getResources().getColor(R.color.home_txt));
                ivTranscribe.setVisibility(View.GONE);
                ivTranscribe.setImageDrawable(null);
                break;

            case 2:
                // INVISIBLE rather than GONE, so the text view keeps its layout space while the
                // icon is shown.
                tvTranscribe.setVisibility(View.INVISIBLE);
                ivTranscribe.setVisibility(View.VISIBLE);
                ImageLoaderFactory.getLoader().displayImage(
                        ivTranscribe,
                        R.mipmap.transcribe,
                        R.mipmap.transcribe);
                break;

            // The background is removed and the text is grayed, and the icon is cleared so a
            // recycled row does not keep a stale image.
            default:
                tvTranscribe.setVisibility(View.VISIBLE);
                tvTranscribe.setText(R.string.file_transcribed);
                tvTranscribe.setBackground(null);
                tvTranscribe.setTextColor(mContext.getResources().getColor(R.color.dialog_cancel_gray));
                ivTranscribe.setVisibility(View.GONE);
                ivTranscribe.setImageDrawable(null);
                break;

        }
    }

    /**
     * 刷新上传状态
     */
    private void refreshUploadAndTranscribeState(AudioListBean audioListBean){
        // State 0 hides the overlay and shows the transcribe control, and 3 does the same after a
        // one-second delay. Every other state shows the progress overlay.
        switch (audioListBean.t.getState()){
            case 0:
                circularProgressView.setVisibility(View.GONE);
                tvUploadState.setVisibility(View.GONE);
                refreshTranscribeBtn(audioListBean);
                break;

            case 3:
                // Local copies are taken because later binds can reassign the fields during the
                // wait. The task puts this row's views back into the transcribe fields before
                // refreshTranscribeBtn reads them.
                final CircularProgressView progressView = circularProgressView;
                final TextView uploadStateView = tvUploadState;
                final TextView transcribeView = tvTranscribe;
                final ImageView transcribeIcon = ivTranscribe;
                // The Handler uses the current thread's looper. After 1000 ms it writes state 0
                // into the model, so a later rebind of this item takes the state 0 path.
                new Handler().postDelayed(() -> {
                    progressView.setVisibility(View.GONE);
                    uploadStateView.setVisibility(View.GONE);
                    tvTranscribe = transcribeView;
                    ivTranscribe = transcribeIcon;
                    refreshTranscribeBtn(audioListBean);
                    audioListBean.t.setState(0);
                },1*1000);
                break;


            default:
                circularProgressView.setVisibility(View.VISIBLE);
                tvUploadState.setVisibility(View.VISIBLE);

                circularProgressView.setProgress(audioListBean.t.getProgress());

                // The transcribe controls are hidden while the progress overlay is visible.
                tvTranscribe.setVisibility(View.INVISIBLE);
                ivTranscribe.setVisibility(View.GONE);
                ivTranscribe.setImageDrawable(null);

                int stateTextRes = 0;

                // States 1 and 2 share the audio_sync_ing label, 8 uses audio_upload_waiting and 4
                // uses audio_sync_fail.
                switch (audioListBean.t.getState()){
                    case 1:
                    case 2:
                        stateTextRes = R.string.audio_sync_ing;
                        break;

                    case 3:
                        stateTextRes = R.string.audio_sync_success;
                        break;

                    case 8:
                        stateTextRes = R.string.audio_upload_waiting;
                        break;

                    case 4:
                        stateTextRes = R.string.audio_sync_fail;
                        break;

                }


                // Example: progress 45 with state 8 gives "45%" at size 10, a line break, and then
                // the audio_upload_waiting text at size 8.
                SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                        .append(audioListBean.t.getProgress()+"%")
                        .setFontSize(10, true)
                        .append("\n")
                        .append(mContext.getResources().getString(stateTextRes))
                        .setFontSize(8, true).create();

                tvUploadState.setText(spannableStringBuilder);

                break;
        }
    }

}
