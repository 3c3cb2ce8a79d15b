/*
 * Wraps one LoadingDialog whose message can be changed while it is shown. The first showDialog
 * call builds and shows the dialog, sets the message width to 130dp and centers the text. Later
 * calls reuse it and only replace the text. hideDialog keeps the dialog, so showDialogView can
 * show it again.
 */
package com.nortalix.lib_base.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalix.lib_base.R;

public class ProgressDialog {
    private TextView messageView;
    private LoadingDialog dialog;
    public ProgressDialog(){

    }

    public void showDialog(Context context,String text) {
        showDialog(context,text,null);
    }

    public void showDialog(Context context,String text,DialogInterface.OnCancelListener listener) {
        // The dialog is built only once; listener and first text apply only then, and later calls
        // skip this block.
        if(dialog == null) {
            dialog = new LoadingDialog(context, R.style.LoadingDialog);
            dialog.setContentView(R.layout.layout_loadingdialog);

            messageView =  (TextView)dialog.findViewById(R.id.message);
            if(!TextUtils.isEmpty(text)){
                messageView.setText(text);
            }else {
                messageView.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) messageView.getLayoutParams(); //取控件textView当前的布局参数
            // Converts 130dp to pixels for the current density, so the text box has the same
            // physical width on every screen.
            linearParams.width = dp2px(context, 130f);// 控件的宽强制设成130dp
            linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

            messageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件


            messageView.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            // Back cancels and calls the listener, but an outside touch does not.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(listener);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            dialog.getWindow().setAttributes(lp);

            dialog.show();
        }

        // Runs on every call, so repeated calls update the text of the dialog that already exists.
        messageView.setText(text);

    }

    public void hideDialog() {
        if(dialog != null && dialog.isShowing()) {
            // The dialog reference is kept, so a later showDialog will not rebuild it.
            dialog.dismiss();
        }
    }
    public void showDialogView(){

        if(dialog != null){
            dialog.show();
        }
    }


    public LoadingDialog getDialog(){
        return dialog;
    }


    public void setMessage(String message){
        // Null or empty messages are ignored, so the current text stays.
        if(messageView != null && !TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
    }

    public  static  int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 130dp gives
        // 357.5, plus 0.5 is 358.0, so the result is 358.
        return  (int) (dpValue * scale + 0.5f);
    }

}
