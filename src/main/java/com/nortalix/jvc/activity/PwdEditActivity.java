/*
 * Shows a password-entry box and pops a notice toast once the box reports its input as complete.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.ToastUtil;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class PwdEditActivity extends AppCompatActivity {
    @BindView(R.id.et_pwd)
    MNPasswordEditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_edit);
        // Binding must come after setContentView, because etPwd is looked up in the content that
        // call installs.
        ButterKnife.bind(this);

        etPwd.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s, boolean b) {
                // Only the boolean flag triggers the toast; plain text changes do nothing here.
                if (b) {
                    ToastUtil.showNotic(PwdEditActivity.this, "输入完成");
                }

            }
        });

    }
}
