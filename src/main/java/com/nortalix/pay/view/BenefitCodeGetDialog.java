/*
 * Builds and immediately shows a centred, non-cancellable dialog that tells the user what a
 * benefit code granted and until when. The constructor fills three text views from quota, type and
 * validTime, then wraps itself in a Dialog whose only exits are the confirm button and dismiss().
 */
package com.nortalix.pay.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.pay.R;

public class BenefitCodeGetDialog extends LinearLayout {

    private Context context;

    private TextView tvGetDetail, tvGetTime, tvSure;
    private int type;
    /**
     * Raw amount: type 0 formats it with BaseStringUtil.MbFormat, while any other type first
     * divides it by 1000, so 90000 becomes 90.0 before formatting.
     */
    private int quota;
    private String validTime;
    private Dialog dialog;

    public BenefitCodeGetDialog(Context context, int quota, int type, String validTime) {
        super(context);
        this.context = context;
        this.quota = quota;
        this.type = type;
        this.validTime = validTime;
        // 初始化布局
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // the dialog later shows this view itself.
        View view = inflate(context, R.layout.dialog_benefit_get, this);
        tvGetDetail = view.findViewById(R.id.tv_get_detail);
        tvGetTime = view.findViewById(R.id.tv_get_time);
        tvSure = view.findViewById(R.id.tv_sure);

        // type=0 存储 type=1 实时转写 其他 文件转写
        if (type == 0){
            tvGetDetail.setText(String.format(context.getString(R.string.code_convert_detail_storage), BaseStringUtil.MbFormat(quota)));
        }else if (type == 1){
            // 实时转写 分钟
            tvGetDetail.setText(String.format(context.getString(R.string.code_convert_detail_realtime_trans),BaseStringUtil.getOnePointWithoutZero(quota / 1000f)));
        }else{
            // 文件转写 分钟
            tvGetDetail.setText(String.format(context.getString(R.string.code_convert_detail_file_time_trans),BaseStringUtil.getOnePointWithoutZero(quota / 1000f)));
        }
        tvGetTime.setText(String.format(context.getString(R.string.code_convert_detail_limit_time),validTime));

        // When the Activity is finishing or destroyed, the texts are still set but no Dialog is
        // created, so dialog stays null.
        if (context != null && context instanceof Activity){
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }

        // 通过 Dialog 展示提示弹窗
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);

        Window dialogWnd = dialog.getWindow();
        // Without a window the dialog exists but is never shown, and the confirm button gets no
        // listener.
        if (dialogWnd == null) {
            return;
        }

        tvSure.setOnClickListener(v -> dialog.dismiss());

        // 点击 dialog 外部区域不关闭
        dialog.setCanceledOnTouchOutside(false);
        // 返回键不关闭 dialog
        dialog.setCancelable(false);
        // 设置 dialog 所在布局的位置
        dialogWnd.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 关闭 dialog
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
