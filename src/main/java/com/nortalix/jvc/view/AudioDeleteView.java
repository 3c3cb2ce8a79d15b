/*
 * Provides the content of a bottom sheet that lists delete choices. The two-argument constructor
 * inflates the layout, binds the fields and takes the Context as MyOnClickListener. setType shows
 * the rows that match a source type. Any option click is ignored when AntiShake.check reports it.
 * Otherwise the click closes the dialog given through setDialog and calls the matching listener
 * method; cancel only closes the dialog.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class AudioDeleteView extends ConstraintLayout {

    BottomSheetDialog dialog;
    /**
     * Set from the context in the two-argument constructor; each dispatch checks it for null.
     */
    public MyOnClickListener myOnClickListener;

    @BindView(R.id.audio_delete_local)
    TextView tvDeleteLocal;
    @BindView(R.id.audio_delete_local_device)
    TextView tvDeleteLocalDevice;
    @BindView(R.id.audio_delete_local_cloud)
    TextView tvDeleteLocalCloud;
    @BindView(R.id.audio_delete_local_cloud_device)
    TextView tvDeleteLocalDeviceCloud;
    @BindView(R.id.tv_cancel_delete)
    TextView tvDeleteCancel;
    @BindView(R.id.line_audio_delete_local)
    View lineDelete2;
    @BindView(R.id.line_audio_delete_local_device)
    View lineDelete3;
    @BindView(R.id.line_audio_delete_local_cloud)
    View lineDelete4;

    /**
     * This constructor neither inflates the layout nor binds fields or the listener, so the views
     * and myOnClickListener stay null with it.
     */
    public AudioDeleteView(Context context) {
        super(context);
    }


    public AudioDeleteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // inflate attaches the layout to this view and returns it, so binding runs over the view's
        // own children.
        ButterKnife.bind(inflate(context, R.layout.include_delete_select, this));
        myOnClickListener = (MyOnClickListener) context;
    }


    @OnClick({R.id.audio_delete_local, R.id.audio_delete_local_device, R.id.audio_delete_local_cloud, R.id.audio_delete_local_cloud_device, R.id.tv_cancel_delete})
    public void onViewClicked(View view) {
        // A click is dropped when AntiShake.check(view) returns true, before the dialog is
        // touched.
        if (AntiShake.check(view)) {
            return;
        }
        // The dialog closes before dispatch for every option, cancel included, and only when
        // setDialog supplied one that is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        int i = view.getId();
        if (i == R.id.audio_delete_local) {//仅删除本地
            if (myOnClickListener != null) {
                myOnClickListener.deleteLocal();
            }
        } else if (i == R.id.audio_delete_local_device) {
            if (myOnClickListener != null) {
                myOnClickListener.deleteLocalDevice();
            }
        } else if (i == R.id.audio_delete_local_cloud) {
            if (myOnClickListener != null) {
                myOnClickListener.deleteLocalCloud();
            }
        } else if (i == R.id.audio_delete_local_cloud_device) {
            if (myOnClickListener != null) {
                myOnClickListener.deleteLocalDeviceCloud();
            }
        } else if (i == R.id.tv_cancel_delete) {

        }
    }

    /**
     * 根据类型显示对应的删除选项
     *
     * @param sourceType
     */
    public void setType(int sourceType) {
        // Types 2 and 4 show the device row. Type 4's last call makes both cloud rows visible
        // again, so it ends with device, cloud and device-cloud shown. Type 1 leaves only the
        // local row and type 3 only the cloud row among those it sets. Other values change
        // nothing, and views a branch doesn't name keep their earlier visibility.
        if (sourceType == 2) {
            LayoutUtil.viewsGone(View.VISIBLE, tvDeleteLocalDevice, lineDelete2);
            LayoutUtil.viewsGone(View.GONE, tvDeleteLocalCloud, lineDelete3, tvDeleteLocalDeviceCloud, lineDelete4);
        } else if (sourceType == 4) {
            LayoutUtil.viewsGone(View.VISIBLE, tvDeleteLocalDevice, lineDelete2);
            LayoutUtil.viewsGone(View.GONE, tvDeleteLocalCloud, lineDelete3, tvDeleteLocalDeviceCloud, lineDelete4);
            LayoutUtil.viewsGone(View.VISIBLE, tvDeleteLocalCloud, lineDelete3, tvDeleteLocalDeviceCloud, lineDelete4);
        } else if (sourceType == 1) {
            LayoutUtil.viewsGone(View.GONE, tvDeleteLocalDevice, lineDelete2, tvDeleteLocalCloud, lineDelete3, tvDeleteLocalDeviceCloud, lineDelete4);
            LayoutUtil.viewsGone(View.VISIBLE, tvDeleteLocal);
        } else if (sourceType == 3) {
            LayoutUtil.viewsGone(View.GONE, tvDeleteLocal, tvDeleteLocalDevice, lineDelete2, tvDeleteLocalCloud, lineDelete3, tvDeleteLocalDeviceCloud, lineDelete4);
            LayoutUtil.viewsGone(View.VISIBLE, tvDeleteLocalCloud);
        }
    }

    /**
     * Without this call, or with null, clicks still dispatch but the sheet stays open.
     */
    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public interface MyOnClickListener {
        void deleteLocalDevice();

        void deleteLocal();

        void deleteLocalCloud();

        void deleteLocalDeviceCloud();
    }
}
