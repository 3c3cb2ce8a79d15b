/*
 * Shows a centred, cancelable Dialog whose content is this panel, where the user picks a
 * recognition language and, when the mode rows are visible, basic or separate mode before
 * confirming. Choices live in language and videoType and are mirrored by giving the tapped row a
 * selected right-hand drawable and its siblings an unselected one. Every tap reaches onViewClicked
 * through the bindings. Confirming passes both values to s2tStart and dismisses, and
 * show(audioType) resets the mode and hides the mode rows when it is 0.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;

public class AudioS2tHomeDialog extends ConstraintLayout {
    /**
     * Language code sent on confirm: "cn", "en" or "jp", starting at "cn".
     */
    String language = "cn";
    /**
     * Mode sent on confirm: 0 for basic, 1 for separate; show overwrites it with its argument.
     */
    int videoType = 1;

    public static final int Speech2Text_normal = 1;
    public static final int Speech2Text_advanced = 2;

    @BindView(R2.id.tv_1)
    TextView tvCn;
    @BindView(R2.id.tv_2)
    TextView tvEn;
    @BindView(R2.id.tv_3)
    TextView tvJp;

    @BindView(R2.id.radio_1)
    TextView tvBasic;
    @BindView(R2.id.radio_2)
    TextView tvSeparate;
    @BindView(R2.id.group)
    Group group;
    @BindView(R2.id.iv_notic)
    ImageView ivNotic;

    Dialog dialog;

    public AudioS2TListener audioS2TListener;

    Drawable dSel, dUnsel;


    public interface AudioS2TListener {
        void s2tStart(String language, int videoType);

        void s2tNotic();

    }

    public AudioS2tHomeDialog(Context context) {
        super(context);
    }

    /**
     * Inflates nothing, binds no views and creates no dialog; only the three-argument constructor
     * builds the panel.
     */
    public AudioS2tHomeDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AudioS2tHomeDialog(Context context, AttributeSet attrs, AudioS2TListener audioS2TListener) {
        super(context, attrs);
        View view = inflate(context, R.layout.include_audio_s2t_home_black, this);
        // Attaches the layout to this and binds this, which fills the view fields and routes all
        // eight click ids to onViewClicked.
        ButterKnife.bind(view);

        dialog = new Dialog(context, R.style.DialogTheme);

        this.audioS2TListener = audioS2TListener;

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Without a window construction stops here, so the two drawables below stay null.
        if (window == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        window.setGravity(Gravity.CENTER);

        dSel = context.getResources().getDrawable(R.mipmap.ic_select);
        // Bounds must be set because setCompoundDrawables draws each drawable at its existing
        // bounds.
        dSel.setBounds(0,0,dSel.getMinimumWidth(),dSel.getMinimumHeight());
        dUnsel = context.getResources().getDrawable(R.mipmap.ic_disselect);
        dUnsel.setBounds(0,0,dUnsel.getMinimumWidth(),dUnsel.getMinimumHeight());

    }


    @OnClick({R2.id.tv_1, R2.id.tv_2, R2.id.tv_3, R2.id.radio_1, R2.id.radio_2,
            R2.id.iv_notic,R2.id.tv_cancel_file_operate,R2.id.tv_sure_file_operate})
    public void onViewClicked(View view) {
        // Each row branch marks the tapped row selected and its siblings unselected, then stores
        // its value; the listener hears nothing until the confirm text.
        int i = view.getId();
        if (i == R.id.tv_1) {
            tvCn.setCompoundDrawables(null, null, dSel, null);
            tvEn.setCompoundDrawables(null, null, dUnsel, null);
            tvJp.setCompoundDrawables(null, null, dUnsel, null);
            language = "cn";

        } else if (i == R.id.tv_2) {
            tvCn.setCompoundDrawables(null, null, dUnsel, null);
            tvEn.setCompoundDrawables(null, null, dSel, null);
            tvJp.setCompoundDrawables(null, null, dUnsel, null);
            language = "en";

        } else if (i == R.id.tv_3) {
            tvCn.setCompoundDrawables(null, null, dUnsel, null);
            tvEn.setCompoundDrawables(null, null, dUnsel, null);
            tvJp.setCompoundDrawables(null, null, dSel, null);
            language = "jp";

        } else if (i == R.id.radio_1) {
            tvBasic.setCompoundDrawables(null, null, dSel, null);
            tvSeparate.setCompoundDrawables(null, null, dUnsel, null);
            videoType = 0;

        } else if (i == R.id.radio_2) {
            tvBasic.setCompoundDrawables(null, null, dUnsel, null);
            tvSeparate.setCompoundDrawables(null, null, dSel, null);
            videoType = 1;

        } else if (i == R.id.iv_notic) {
            if (audioS2TListener != null) {
                audioS2TListener.s2tNotic();
            }

        } else if (i == R.id.tv_cancel_file_operate) {
            dialog.dismiss();

        } else if (i == R.id.tv_sure_file_operate) {
            if (audioS2TListener != null) {
                audioS2TListener.s2tStart(language, videoType);
            }
            dialog.dismiss();

        }
    }

    public void show(int audioType) {
        // Example: show(0) sets videoType to 0 and hides the mode group, so confirm sends basic;
        // any other value shows the group and is sent unchanged until a mode row is tapped.
        videoType = audioType;
        group.setVisibility(audioType == 0 ? GONE : VISIBLE);
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }


}
