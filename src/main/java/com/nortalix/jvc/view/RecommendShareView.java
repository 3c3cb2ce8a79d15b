package com.nortalix.jvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The share panel under the name the older screens use; the panel itself is
 * common.view.RecommendShareView. The fields and onViewClicked are what the checked-in
 * RecommendShareView_ViewBinding names.
 */
public class RecommendShareView extends com.nortalix.common.view.RecommendShareView {

    TextView tvShareTitle;
    ConstraintLayout cl;
    TextView tvToShare;

    public RecommendShareView(Context context, AttributeSet attrs) {
        super(context);
    }

    void onViewClicked(View view) {
        onViewClick(view);
    }
}
