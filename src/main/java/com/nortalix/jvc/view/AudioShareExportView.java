/*
 * Builds the export-choice panel shown inside a dialog. The constructor inflates the layout, sends
 * its clicks to onViewClick, and colors the translated and combined entries by whether a
 * translation exists. Each click is debounced, then turned into a content type for the listener
 * set through setMyOnExportSelectListener. The dialog must be passed in through setDialog for the
 * cancel button to close it.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.AudioShareContentTypeBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class AudioShareExportView extends BaseDialogViewWrapper implements OnViewClickListener {

    private MyOnExportSelectListener myOnClickListener;
    private boolean isTranslated;
    private  AudioShareContentTypeBinding mBinding;

    public AudioShareExportView(Context context, boolean isTranslated) {
        super(context);

        mBinding= AudioShareContentTypeBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(this);

        this.isTranslated = isTranslated;
        TextView tvExportTranslate = mBinding.tvExportTranslate;
        Resources resources = context.getResources();
        // The translate and all entries get one color when isTranslated is true and another when
        // it is false; in the false case their clicks also do nothing.
        tvExportTranslate.setTextColor( isTranslated?resources.getColor(R.color.gray_3):resources.getColor(R.color.color_cc));
        TextView tvExportAll = mBinding.tvExportAll;
        tvExportAll.setTextColor( isTranslated?resources.getColor(R.color.gray_3):resources.getColor(R.color.color_cc));

    }

    @Override
    public void onViewClick(View view) {
        if(AntiShake.check(view)){
            return;
        }

        // Without a listener every click, cancel included, is logged and dropped, so the listener
        // must be set before the dialog is shown.
        if(myOnClickListener == null){
            LogUtil.e("clickListener is null");
            return;
        }

        int id = view.getId();
        if(id == R.id.cl_export_text){
            myOnClickListener.toExport(0);
        }else if(id == R.id.cl_export_translate){
            // Reported only when a translation exists; with isTranslated false, a tap on this
            // entry or on the all entry does nothing and leaves the dialog open.
            if(isTranslated){
                myOnClickListener.toExport(1);
            }

        }else if(id == R.id.cl_export_all){
            if(isTranslated){
                myOnClickListener.toExport(2);
            }

        }else if(id == R.id.iv_cancel){

            if(mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }


    public void setMyOnExportSelectListener(MyOnExportSelectListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnExportSelectListener {
        /**
         * AudioShareExportView进行弹框用
         * 去导出内容
         * @param contentType 0_原文  1_译文  2_原文译文
         */
        void toExport(int contentType);

    }
}
