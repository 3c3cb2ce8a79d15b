/*
 * Serves as a language picker page with a back button and rows for codes 0, 1 and 2, each row with
 * a check mark. The constructor stores isFrom and the starting code and draws the marks. Each
 * click first closes the given BottomSheetDialog, then updates the code if it changed. It then
 * always reports isFrom and the current code to LanguageSelect2Listener.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.IncludeLanguageSelect2Binding;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class LanguageSelectView2 extends ConstraintLayout {
    BottomSheetDialog dialog;
    public LanguageSelect2Listener languageSelect2Listener;
    private IncludeLanguageSelect2Binding binding;
    boolean isFrom;
    ImageView ivBack;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    /**
     * The constructor overwrites this default with its language argument.
     */
    int language = 1;//简中、英语、日语

    public LanguageSelectView2(Context context) {
        super(context);
    }

    public LanguageSelectView2(Context context, AttributeSet attrs, boolean isFrom, int language) {
        super(context, attrs);
        View view = inflate(context, R.layout.include_language_select_2, this);
        binding = IncludeLanguageSelect2Binding.bind(view);

        iv1 = binding.iv1;
        iv2 = binding.iv2;
        iv3 = binding.iv3;
        iv4 = binding.iv4;

        ivBack = binding.ivBackValid;
        binding.ivBackValid.setOnClickListener(v -> onViewClicked(v));
        binding.cl1.setOnClickListener(v -> onViewClicked(v));
        binding.cl3.setOnClickListener(v -> onViewClicked(v));
        binding.cl4.setOnClickListener(v -> onViewClicked(v));

        this.isFrom = isFrom;
        this.language = language;

        refresh();
    }

    /**
     * Sets only iv1, iv3 and iv4 to match codes 0, 1 and 2, so a code outside 0 to 2 hides all
     * three marks.
     */
    private void refresh() {
        iv1.setVisibility(language == 0 ? VISIBLE : GONE);
        iv3.setVisibility(language == 1 ? VISIBLE : GONE);
        iv4.setVisibility(language == 2 ? VISIBLE : GONE);
    }

    public void onViewClicked(View view) {
        if (AntiShake.check(view)) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        int id = view.getId();
        // Back leaves the code unchanged but still reaches the report below, so the caller gets
        // the current value.
        if (id == R.id.iv_back_valid) {
            // back only reports the current language
        } else if (id == R.id.cl_1) {
            //简体中文
            if (language != 0) {
                language = 0;
                refresh();
            }
        } else if (id == R.id.cl_3) {
            //英语
            if (language != 1) {
                language = 1;
                refresh();
            }
        } else if (id == R.id.cl_4) {
            //日语
            if (language != 2) {
                language = 2;
                refresh();
            }
        }

        // The report is sent on every click that passes the AntiShake check, whether or not the
        // code changed.
        if (languageSelect2Listener != null) {
            languageSelect2Listener.language(isFrom, language);
        }
    }

    public void setLanguageSelect2Listener(LanguageSelect2Listener languageSelect2Listener) {
        this.languageSelect2Listener = languageSelect2Listener;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public interface LanguageSelect2Listener {
        void language(boolean isFrom, int language);
    }
}
