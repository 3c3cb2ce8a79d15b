// Stand-in for NewbieGuide's Builder: shows the pages one after another over the window, at most showCounts times per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private static final String PREFS = "NewbieGuide";
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private int showCounts = 1;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        if (activity == null || pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (shown >= showCounts) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.post(() -> showPage(root, 0));
    }

    private void showPage(final ViewGroup root, final int index) {
        if (index >= pages.size()) {
            return;
        }
        final View page = pages.get(index).createView(activity, root);
        page.setOnClickListener(v -> {
            root.removeView(page);
            showPage(root, index + 1);
        });
        root.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
