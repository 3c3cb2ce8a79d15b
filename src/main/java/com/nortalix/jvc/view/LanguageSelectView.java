/*
 * Serves as bottom-sheet content that shows the source language, the target language when
 * transcribeType is 2, and a record button. Language codes 0, 1 and 2 are kept in languageFrom and
 * languageTo. Clicks first close the dialog given to setDialog, then call LanguageSelectListener.
 * After the user picks a language, the caller must call refresh to store the code and update the
 * label.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.IncludeLanguageSelectBinding;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class LanguageSelectView extends ConstraintLayout {
    Context context;
    BottomSheetDialog dialog;
    public LanguageSelectListener languageSelectListener;
    //0：简体中文，1：英语，2：日语
    int languageFrom = 0;
    /**
     * Starts at 1, but the constructor does not set the labels, so the text shows these defaults
     * only after refresh is called.
     */
    int languageTo = 1;
    int transcribeType;

    ConstraintLayout clSource;
    ConstraintLayout clTo;

    private IncludeLanguageSelectBinding binding;
    TextView tvSource;
    TextView tvTo;

    public LanguageSelectView(Context context) {
        super(context);
    }

    public LanguageSelectView(Context context, AttributeSet attrs, int transcribeType) {
        super(context, attrs);
        this.context = context;
        View view = inflate(context, R.layout.include_language_select, this);
        binding = IncludeLanguageSelectBinding.bind(view);

        clSource = binding.clSource;
        clTo = binding.clTo;

        tvSource = binding.tvSource;
        tvTo = binding.tvTo;

        binding.clSource.setOnClickListener(v -> onViewClicked(v));
        binding.clTo.setOnClickListener(v -> onViewClicked(v));
        binding.tvRecord.setOnClickListener(v -> onViewClicked(v));

        this.transcribeType = transcribeType;

        // Only type 2 shows the target row, and that type also sends both languages when recording
        // starts.
        if (transcribeType == 2) {
            clTo.setVisibility(VISIBLE);
        } else {
            clTo.setVisibility(GONE);
        }
    }

    public void onViewClicked(View view) {
        if (AntiShake.check(view)) {
            return;
        }

        // The dialog is closed before the listener runs, so a listener that opens another sheet
        // does not stack it over this one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        int i = view.getId();
        if (i == R.id.cl_source) {
            if (languageSelectListener != null) {
                languageSelectListener.selectLanguage(true, languageFrom);
            }
        } else if (i == R.id.cl_to) {
            if (languageSelectListener != null) {
                languageSelectListener.selectLanguage(false, languageTo);
            }
        } else if (i == R.id.tv_record) {
            if (languageSelectListener != null) {
                // Type 2 passes source and target codes and other types pass only the source, so
                // startRecord receives one or two values and must check the array length.
                if(transcribeType == 2){
                    languageSelectListener.startRecord(languageFrom,languageTo);
                }else{
                    languageSelectListener.startRecord(languageFrom);
                }
            }
        }
    }

    public void setLanguageSelectListener(LanguageSelectListener languageSelectListener) {
        this.languageSelectListener = languageSelectListener;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Stores the code in the field chosen by isFrom and shows the matching name, so the next tap
     * on either row reports the value just set.
     */
    public void refresh(boolean isFrom, int language) {
        if (isFrom) {
            languageFrom = language;
            tvSource.setText(nameIds(language));
        } else {
            languageTo = language;

            tvTo.setText(nameIds(language));
        }
    }

    public interface LanguageSelectListener {
        void selectLanguage(boolean isFrom, int language);

        /**
         * A varargs parameter lets one method take either a source code alone or a source and a
         * target code.
         */
        void startRecord(int... language);
    }

    /**
     * Maps codes 0, 1 and 2 to string resources; any other code returns 0.
     */
    private int nameIds(int transcribeLanguage) {
        switch (transcribeLanguage) {
            case 0:
                return R.string.language_simplified_chinese;
            case 1:
                return R.string.language_english;
            case 2:
                return R.string.language_japanese;
        }
        return 0;
    }
}
