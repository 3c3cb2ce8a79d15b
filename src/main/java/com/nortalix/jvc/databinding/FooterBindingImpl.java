package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app and lib_base share one resource table, so layout/footer is the lib_base layout and its
 * binding is the lib_base one; this is that binding under the app's name, so that lib_base's
 * FooterBinding.inflate still gets a FooterBinding of its own package.
 */
public class FooterBindingImpl extends com.nortalix.lib_base.databinding.FooterBindingImpl {
    public FooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
