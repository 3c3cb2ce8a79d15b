/*
 * A folder row view that inflates its binding into itself and fills in the name, the folder icon
 * (from a resource id or a Drawable) and the VIP tag image.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalix.jvc.databinding.ViewFolderNameItemBinding;

public class FolderItemView extends ConstraintLayout {

    Context context;

    ViewFolderNameItemBinding mBinding;

    /**
     * Only calls the superclass, so context and mBinding stay null and nothing is inflated.
     */
    public FolderItemView(@NonNull Context context) {
        super(context);
    }

    public FolderItemView(@NonNull Context context, String title, int icoResId, int vipIcoResId) {
        super(context, null);

        this.context = context;
        // attachToRoot true adds the inflated layout as a child of this ConstraintLayout.
        mBinding = ViewFolderNameItemBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.tvFolderName.setText(title);
        mBinding.ivFolderIcon.setImageResource(icoResId);
        mBinding.ivVipTag.setImageResource(vipIcoResId);
    }

    public FolderItemView(@NonNull Context context, String title, Drawable drawable, int vipIcoResId) {
        super(context, null);

        this.context = context;
        mBinding = ViewFolderNameItemBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.tvFolderName.setText(title);
        mBinding.ivFolderIcon.setImageDrawable(drawable);
        mBinding.ivVipTag.setImageResource(vipIcoResId);
    }
}
