/*
 * Inflates a guide card that shows a title, a subtitle, an optional description and an image
 * resource given to the constructor. The one-argument constructor inflates nothing, so its fields
 * stay null.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;

public class GuideItemView extends ConstraintLayout {
    Context context;
    TextView tv_title;
    TextView tv_subtitle;
    TextView tv_desc;
    ImageView iv_guide;

    public GuideItemView(Context context) {
        super(context);
    }

    public GuideItemView(Context context, AttributeSet attrs, String title, String subtitle, String desc, int guide) {
        super(context, attrs);
        this.context = context;
        View v = inflate(context, R.layout.view_guide_item, this);
        tv_title = v.findViewById(R.id.tv_title);
        tv_subtitle = v.findViewById(R.id.tv_subtitle);
        tv_desc = v.findViewById(R.id.tv_desc);
        iv_guide = v.findViewById(R.id.iv_guide);

        tv_title.setText(title);
        tv_subtitle.setText(subtitle);
        // An empty description hides the text view, so no blank line is left in the card.
        tv_desc.setVisibility(BaseStringUtil.isStringEmpty(desc) ? GONE : VISIBLE);
        tv_desc.setText(desc);
        iv_guide.setImageResource(guide);
    }
}
