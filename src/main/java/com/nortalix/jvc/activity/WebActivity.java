/*
 * Shows one web page in a WebView under a shared toolbar, both set up from the launching intent's
 * extras in onCreate. The toolbar title comes from the "title" extra. When that extra is empty, it
 * comes from each title the WebChromeClient reports instead. The toolbar's back arrow closes the
 * screen, while the system back key first walks the WebView's history. onDestroy tears the WebView
 * down before the activity's own teardown.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityWebBinding;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_common_ui.databinding.CommonToolbarBinding;

/**
 * The in-app browser. Extras (see BaseAppUtils.startActivityForWeb): "url" to open, an optional
 * "title" for the toolbar (otherwise the page's own title), and "showTitle" false to hide the
 * toolbar. Back goes back in the page history first.
 */
@Route(path = MainAction.WEB)
public class WebActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by onBackPressed and onDestroy, so those two rely on onCreate
     * having run.
     */
    private ActivityWebBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        CommonToolbarBinding toolbar = CommonToolbarBinding.bind(findViewById(R.id.common_toolbar));

        // Without extras an empty bundle is used, which gives no title, a visible toolbar and no
        // page to load.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String title = extras.getString("title");
        toolbar.commonToolbar.setVisibility(extras.getBoolean("showTitle", true) ? View.VISIBLE : View.GONE);
        toolbar.tvTitle.setText(title);
        toolbar.llyBack.setOnClickListener(v -> finish());

        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setDomStorageEnabled(true);
        // Having a WebViewClient set keeps followed links loading inside this WebView.
        mBinding.webview.setWebViewClient(new WebViewClient());
        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra read above. Only when it is null or empty does the page's own
                // title fill the toolbar.
                if (TextUtils.isEmpty(title)) {
                    toolbar.tvTitle.setText(pageTitle);
                }
            }
        });
        String url = extras.getString("url");
        if (!TextUtils.isEmpty(url)) {
            mBinding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mBinding.webview.destroy();
        super.onDestroy();
    }
}
