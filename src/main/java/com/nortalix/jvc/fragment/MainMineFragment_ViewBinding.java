/*
 * Binds MainMineFragment's view fields and click handlers from an inflated layout, and releases
 * them again. The constructor looks up each required view by id, casts it to the field's declared
 * type and assigns it to the target. Four views also get a debounced click listener that forwards
 * to target.onViewClicked, and those views are kept in fields so unbind can detach the listeners.
 * unbind may run once after construction: it nulls every bound field and listener, and a second
 * call throws.
 */
package com.nortalix.jvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.view.NumberRunningTextView;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public class MainMineFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private MainMineFragment target;

    /**
     * These four references exist so unbind can remove the listeners set in the constructor; the
     * bound fields on target are cleared separately.
     */
    private View view1631;
    private View view1137;
    private View view1165;
    private View view115c;

    public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is absent from source or the view is
        // not of the given class; the quoted string names the field in that error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivTopBg'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedCornerBitmap.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
        // tv_coupon_num is both a field and a click target, so it is looked up once as a plain
        // View, cast for the field, and that same instance carries the listener.
        view = Utils.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum' and method 'onViewClicked'");
        target.tvCouponNum = Utils.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'", NumberRunningTextView.class);
        view1631 = view;
        // Debouncing drops a repeat click that arrives before the first is handled; all four
        // listeners call the same onViewClicked, which must tell the views apart by the View
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tv_vip1, "field 'tvVip1'", TextView.class);
        target.tvVip3 = Utils.findRequiredViewAsType(source, R.id.tv_vip3, "field 'tvVip3'", TextView.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
        target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
        target.rvTools = Utils.findRequiredViewAsType(source, R.id.recyclerview_tools, "field 'rvTools'", RecyclerView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'rvService'", RecyclerView.class);
        // cl_head, cl_vip and cl_time are not stored on target; only their listener is wired, and
        // the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.cl_head, "method 'onViewClicked'");
        view1137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_vip, "method 'onViewClicked'");
        view1165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_time, "method 'onViewClicked'");
        view115c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainMineFragment target = this.target;
        // Clearing target before anything else makes a second unbind fail fast instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.ivTopBg = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivCompanyLogo = null;
        target.tvEndTime = null;
        target.tvCouponNum = null;
        target.tvCoupon = null;
        target.tvVip1 = null;
        target.tvVip3 = null;
        target.progress2 = null;
        target.tvStorage = null;
        target.rvTools = null;
        target.rvService = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the fragment through them.
        view1631.setOnClickListener(null);
        view1631 = null;
        view1137.setOnClickListener(null);
        view1137 = null;
        view1165.setOnClickListener(null);
        view1165 = null;
        view115c.setOnClickListener(null);
        view115c = null;
    }
}
