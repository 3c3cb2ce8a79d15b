/*
 * Keeps a row of tabs and a ViewPager in step. setViewPager builds one weighted tab per title and
 * subscribes to the pager. A tab tap goes through setCurrentTab to the pager, and the pager's page
 * changes come back through pageChangeListener. Both paths end in updateTabSelection, which
 * records currentTab, restyles every title and invalidates so that onDraw moves the underline. Tab
 * i always stands for page i.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nortalix.lib_common_ui.databinding.LayoutTabCustomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs tied to a ViewPager: a tap on a tab turns the pager, a page change
 * selects its tab, and the selected tab is underlined. Each tab can show a hint under its title.
 */
public class MySlidingTabLayout extends LinearLayout {

    /**
     * Bindings in tab order, so index i here is child i of this layout and page i of the pager.
     */
    private final List<LayoutTabCustomBinding> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int indicatorWidth;
    private ViewPager viewPager;
    /**
     * Index of the selected tab, read by onDraw and getCurrentTab.
     */
    private int currentTab;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public MySlidingTabLayout(Context context) {
        this(context, null);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default; without this line the indicator would never be
        // drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // A 2 dp by 20 dp underline converted to pixels; at a density of 3 that is 6 by 60.
        indicatorHeight = (int) (2 * density);
        indicatorWidth = (int) (20 * density);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.tab_indicator));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // Unsubscribing from the old pager first stops it from still changing the selection after
        // a switch to another pager.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = vp;
        removeAllViews();
        tabs.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++) {
            LayoutTabCustomBinding tab = LayoutTabCustomBinding.inflate(inflater, this, false);
            tab.tvTabTitle.setText(titles[i]);
            tab.tvTabTitleHint.setVisibility(GONE);
            tab.rtvMsgTip.setVisibility(GONE);
            tab.ivTabIcon.setVisibility(GONE);
            final int position = i;
            tab.getRoot().setOnClickListener(v -> setCurrentTab(position));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        vp.addOnPageChangeListener(pageChangeListener);
        // Selects the tab for the pager's current page, which need not be 0.
        updateTabSelection(vp.getCurrentItem());
    }

    /**
     * Setting the pager's item also fires onPageSelected when the page changes, so the selection
     * is updated twice with the same index. The direct call covers the case with no pager or no
     * page change.
     */
    public void setCurrentTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
        updateTabSelection(index);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Changes the title of one tab; an empty hint hides the hint line.
     */
    public void refreshTitle(int index, String title, String hint) {
        // Indices outside the built tabs are ignored.
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        LayoutTabCustomBinding tab = tabs.get(index);
        tab.tvTabTitle.setText(title);
        tab.tvTabTitleHint.setText(hint);
        tab.tvTabTitleHint.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    private void updateTabSelection(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == position;
            LayoutTabCustomBinding tab = tabs.get(i);
            tab.tvTabTitle.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.tab_text_selected : R.color.tab_text_unselected));
            tab.tvTabTitle.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before tabs exist or for an index past the last tab.
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        // Centres the underline under the tab and puts it flush with the bottom edge. For a tab
        // from 0 to 360 px and a 60 px indicator, the bar runs from 150 to 210 px.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
}
