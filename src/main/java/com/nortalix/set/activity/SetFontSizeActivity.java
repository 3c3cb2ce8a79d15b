/*
 * Shows a three-step font-size picker. It reads the saved scale factor from SPUtil under
 * "system_fontsize", with 1 as the default, and pushes that factor and the matching option index
 * into the activity-scoped view model. It also sizes three sample TextViews from the factor. A tap
 * handled by ClickProxy turns the option index back into a factor, saves it and restarts the app
 * from the main activity route. The view model must exist before the data-binding config and
 * initView read it.
 */
package com.nortalix.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.nortalix.architecture.page.DataBindingConfig;
import com.nortalix.architecture.ui.BaseActivity;
import com.nortalix.set.BR;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.set.R;
import com.nortalix.set.R2;
import com.nortalix.set.vm.SetFontSizeVM;

public class SetFontSizeActivity extends BaseActivity {

    @BindView(R2.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R2.id.tv_simplified_chinese)
    TextView tv1;

    @BindView(R2.id.tv_traditional_chinese)
    TextView tv2;

    @BindView(R2.id.tv_english)
    TextView tv3;

    private SetFontSizeVM vm;
    float fontSize;

    @Override
    protected void initViewModel() {
        vm = getActivityScopeViewModel(SetFontSizeVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // vm becomes the layout's vm variable and a new ClickProxy becomes its click variable, so
        // vm has to be assigned by initViewModel before this runs.
        return new DataBindingConfig(R.layout.activity_set_fontsize, BR.vm, vm)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences vm and the bound TextViews, so whatever assigns them has to have
        // run by this point.
        initView();
    }

    public void initView() {
        LinearLayout lly_back = findViewById(R.id.lly_back);
        lly_back.setOnClickListener(v -> finish());
        // The observers only log, and they are registered before the values are posted below, so
        // the initial values are logged too.
        vm.nowSelected.observe(this, integer -> {
            LogUtil.i(String.format("nowSelected => %s", integer));
        });
        vm.fontSize.observe(this, aFloat -> {
            LogUtil.i(String.format("fontSize => %s", aFloat));
        });
        // 1 is the default when nothing is saved; clickIndex only ever writes 1, 1.2 or 1.4.
        fontSize = (float) SPUtil.get("system_fontsize", 1f);
        vm.fontSize.postValue(fontSize);
        // Maps the factor back to an option index: 1 gives 0, 1.2 gives 1 and anything else gives
        // 2, so a saved 1.4 selects option 2.
        vm.nowSelected.postValue(fontSize == 1f ? 0 : fontSize == 1.2f?1:2);
        // Each sample size is the dimension in pixels divided by the factor; with a factor of 1.2,
        // a 48px dimension is set as 40px.
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13)/fontSize);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16)/fontSize);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20)/fontSize);
    }

    /**
     * Handed to the layout as its click binding variable, so its public methods are what the
     * layout can call.
     */
    public class ClickProxy {

        public void clickIndex(int index){
            // Index 0 gives 1, index 1 gives 1.2 and any other index gives 1.4.
            float f =  index == 0?1f:index == 1?1.2f:1.4f;
            vm.nowSelected.postValue(index);
            vm.fontSize.postValue(f);
            // Saving before the restart lets the next initView read the new factor.
            SPUtil.put("system_fontsize", f);
            // Restarts the main activity route with clear-top and clear-task flags, asking Android
            // to drop the current activity stack in favour of a fresh main screen.
            ARouterUtils.startWithActivity(SetFontSizeActivity.this, "/app/MainActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, null, 0, null);
        }
    }
}
