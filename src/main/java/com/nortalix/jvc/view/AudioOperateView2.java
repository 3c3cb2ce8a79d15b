/*
 * Fills a white-background audio detail view with an audio's title, creation time, duration and
 * place. It also offers two pairs of share buttons plus delete and close. All work happens in the
 * seven-argument constructor. It inflates and binds the layout, prepares two sets of left icons
 * and writes the text fields. It then enables or greys out each share pair according to its flag.
 * Every enabled tap goes to the one caller-supplied listener, and setDialog stores the bottom
 * sheet holding the view.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LayoutUtil;

public class AudioOperateView2 extends ConstraintLayout {

    Context context;

    @BindView(R2.id.tv_audio_name)
    TextView tvAudioName;
    @BindView(R2.id.tv_share_url)
    TextView tvShareUrl;
    @BindView(R2.id.tv_share_txt)
    TextView tvShareTxt;
    @BindView(R2.id.tv_share_url_)
    TextView tvShareUrl_;
    @BindView(R2.id.tv_share_txt_)
    TextView tvShareTxt_;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_duration)
    TextView tvDuration;
    @BindView(R2.id.tv_close)
    ImageView tvClose;

    BottomSheetDialog dialog;

    AudioInfo audioInfo;

    boolean isLocalAudio;

    View.OnClickListener onClickListener;

    /**
     * When true, the first share pair (tvShareUrl, tvShareTxt) is greyed out and gets no click
     * listener; isList2DateNull does the same for the underscored pair.
     */
    boolean isList1DateNull = false;
    boolean isList2DateNull = false;

    /**
     * drawable1 and drawable2 are the normal left icons and the underscored ones the greyed icons;
     * both pairs of buttons share these same instances.
     */
    Drawable drawable1;
    Drawable drawable2;
    Drawable drawable1_;
    Drawable drawable2_;



    /**
     * Only calls super: nothing is inflated or bound, and all fields keep their defaults.
     */
    public AudioOperateView2(Context context) {
        super(context);
    }


    public AudioOperateView2(Context context, AttributeSet attrs,
                             AudioInfo audioInfo, boolean isLocalAudio, boolean isList1DateNull, boolean isList2DateNull,
                             View.OnClickListener onClickListener ) {
        super(context, attrs);
        this.context = context;
        this.audioInfo = audioInfo;
        this.isList1DateNull = isList1DateNull;
        this.isList2DateNull = isList2DateNull;


        View view = inflate(context, R.layout.include_audio_operate_white_bg, this);
        ButterKnife.bind(view);

        //设置图片大小
        drawable1 = context.getResources().getDrawable(R.mipmap.audio_info_pop_share_1);
        drawable1_ = context.getResources().getDrawable(R.mipmap.audio_info_pop_share_1_);

        drawable2 = context.getResources().getDrawable(R.mipmap.audio_info_pop_share_2);
        drawable2_ = context.getResources().getDrawable(R.mipmap.audio_info_pop_share_2_);


        // setCompoundDrawables draws with the bounds already on each drawable, so each gets bounds
        // of its minimum size; without bounds the icons would not show.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable1_.setBounds(0, 0, drawable1_.getMinimumWidth(), drawable1_.getMinimumHeight());

        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        drawable2_.setBounds(0, 0, drawable2_.getMinimumWidth(), drawable2_.getMinimumHeight());



        tvAudioName.setText(audioInfo.getTitle());
        // addtime is converted from UTC to local time in the MM_DD_HH_MM pattern.
        tvCreateTime.setText(DateUtil.utc2Local(audioInfo.getAddtime(), DateUtil.MM_DD_HH_MM));
        // Integer division by 1000 before formatting, e.g. 95500 becomes 95, dropping the
        // remainder.
        tvDuration.setText(DateUtil.numberToTime(audioInfo.getFiletime() / 1000));
        // TextUtils.isEmpty is true for null or empty, which hides the address row; otherwise it
        // shows the site text.
        if (TextUtils.isEmpty(audioInfo.getSite())) {
            tvAddress.setVisibility(GONE);
        } else {
            tvAddress.setText(audioInfo.getSite());
        }

        this.isLocalAudio = isLocalAudio;
        this.onClickListener = onClickListener;


        // Close and delete get the listener in every case.
        tvClose.setOnClickListener(onClickListener);
        tvDelete.setOnClickListener(onClickListener);


        //第一组按钮是否可以使用
        if (isList1DateNull) {
            // Disabled state: grey text, grey icons and isBtnCanClick(false), with no listener
            // attached, so taps never reach onClickListener.
            tvShareUrl.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
            tvShareTxt.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
            tvShareUrl.setCompoundDrawables(drawable1_, null, null, null);
            tvShareTxt.setCompoundDrawables(drawable2_, null, null, null);
            LayoutUtil.isBtnCanClick(false, tvShareUrl, tvShareTxt);

        } else {
            // Enabled state: black text, normal icons, clickable, and the shared listener
            // attached.
            tvShareUrl.setTextColor(context.getResources().getColor(R.color.txt_black));
            tvShareTxt.setTextColor(context.getResources().getColor(R.color.txt_black));
            tvShareUrl.setCompoundDrawables(drawable1, null, null, null);
            tvShareTxt.setCompoundDrawables(drawable2, null, null, null);
            LayoutUtil.isBtnCanClick(true, tvShareUrl, tvShareTxt);
            tvShareUrl.setOnClickListener(onClickListener);
            tvShareTxt.setOnClickListener(onClickListener);
        }
        //第二组按钮是否可以使用
        if (isList2DateNull) {
            // Same handling for the underscored pair, driven by isList2DateNull.
            tvShareTxt_.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
            tvShareUrl_.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
            tvShareUrl_.setCompoundDrawables(drawable1_, null, null, null);
            tvShareTxt_.setCompoundDrawables(drawable2_, null, null, null);

            LayoutUtil.isBtnCanClick(false, tvShareUrl_, tvShareTxt_);
        } else {
            tvShareUrl_.setTextColor(context.getResources().getColor(R.color.txt_black));
            tvShareTxt_.setTextColor(context.getResources().getColor(R.color.txt_black));
            tvShareUrl_.setCompoundDrawables(drawable1, null, null, null);
            tvShareTxt_.setCompoundDrawables(drawable2, null, null, null);

            LayoutUtil.isBtnCanClick(true, tvShareUrl_, tvShareTxt_);
            tvShareUrl_.setOnClickListener(onClickListener);
            tvShareTxt_.setOnClickListener(onClickListener);
        }
    }

    /**
     * Stores the bottom sheet that hosts this view.
     */
    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
