/*
 * A row view that shows a text label and an icon image. Only the three-argument constructor
 * inflates and fills the binding; after the one-argument constructor mBinding stays null.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalix.jvc.databinding.ViewNoiseControlItemBinding;

public class NoiseControlItemView extends ConstraintLayout {
    ViewNoiseControlItemBinding mBinding;

    Context context;

    public NoiseControlItemView(Context mcontext) {
        super(mcontext);
    }

    public NoiseControlItemView(Context mcontext, String str, int imgId) {
        super(mcontext, null);
        context = mcontext;
        mBinding = ViewNoiseControlItemBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.tvName.setText(str);
        mBinding.ivIcon.setImageResource(imgId);
    }

}
