/*
 * Before each test, a vertical LinearLayout becomes the content of a fresh activity, and the view
 * under test is added to it. Each test then checks the view's visible state. The wheel is checked
 * for its current item and change events, and the pinyin helpers for how they sort city lists. The
 * swipe-back layout must finish the activity, and the circle page indicator must draw its dots and
 * forward page changes. The remaining-time rings are checked for their progress values. Layout and
 * drawing are driven by waiting for a width above zero, and by calling draw with plain or
 * recording Canvas objects.
 */
package com.nortalix.lib_common_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortalix.host.Host;
import com.nortalix.lib_common_ui.CitySelect.util.PinyinCompare;
import com.nortalix.lib_common_ui.CitySelect.util.PinyinUtils;
import com.nortalix.lib_common_ui.swipebacklayout.SwipeBackLayout;
import com.nortalix.lib_common_ui.viewpagerindicator.CirclePageIndicator;
import com.nortalix.lib_common_ui.wheelview.WheelView;
import com.nortalix.lib_common_ui.wheelview.adapter.WheelViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The shared views, each placed on a screen as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private AppCompatActivity activity;
    /**
     * The root that each test adds its view to; being the activity's content, it gets laid out, so
     * the children get real sizes.
     */
    private LinearLayout screen;

    @Before
    public void setUp() {
        activity = Host.show(AppCompatActivity.class, new Intent()).get();
        screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);
    }

    /** A wheel of hours: shows the current item, moves on request and tells its listeners; out-of-range stays put. */
    @Test
    public void wheelShowsAndChangesItsItem() {
        WheelView wheel = new WheelView(activity);
        screen.addView(wheel);
        // Twenty-four items, 00 to 23, with a TextView reused when one is passed in.
        wheel.setViewAdapter(new WheelViewAdapter() {
            @Override
            public int getItemsCount() {
                return 24;
            }

            @Override
            public View getItem(int index, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                view.setText(String.format("%02d", index));
                return view;
            }

            @Override
            public View getEmptyItem(View convertView, ViewGroup parent) {
                return null;
            }

            // The observers are ignored because the data never changes during the test.
            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
            }
        });
        List<String> changes = new ArrayList<>();
        // Each change is recorded as "old>new", so one list shows both how many changes there were
        // and their values.
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));

        wheel.setCurrentItem(9);
        // 24 is one past the last index (0 to 23), so the wheel is expected to ignore it and fire
        // no change.
        wheel.setCurrentItem(24);

        assertEquals(9, wheel.getCurrentItem());
        // The first child is expected to hold the text the adapter made for index 9.
        assertEquals("09", ((TextView) wheel.getChildAt(0)).getText().toString());
        // Only the move from 0 to 9 is recorded; the out-of-range call fired nothing.
        assertEquals(List.of("0>9"), changes);
    }

    /** Cities under their pinyin first letters, sorted A-Z as the account list sorts names; index letters capitals first. */
    @Test
    public void citySelectSortsByPinyin() {
        List<String> cities = new ArrayList<>(Arrays.asList("上海", "北京", "成都", "Adelaide", "广州"));
        // The sort key is the first letter of the pinyin initials, for example 上海 to "sh" to S,
        // giving the keys A, B, C, G and S in the expected order.
        cities.sort(Comparator.comparing(c -> PinyinUtils.getFirstLetter(PinyinUtils.getPinYinHeadChar(c))));

        assertEquals(List.of("Adelaide", "北京", "成都", "广州", "上海"), cities);
        assertEquals("sh", PinyinUtils.getPinYinHeadChar("上海"));
        assertEquals("beijing", PinyinUtils.getPinYin("北京"));
        // addList is expected to order the characters without regard to case, with each capital
        // before its lowercase form: A, a, B, c.
        assertEquals(List.of('A', 'a', 'B', 'c'), new PinyinCompare().addList("cBaA".toCharArray()));
    }

    /** Swipe-back wraps the screen's content and, sent away, slides it out and finishes the screen. */
    @Test
    public void swipeBackSlidesTheScreenAwayAndFinishesIt() {
        SwipeBackLayout layout = new SwipeBackLayout(activity);
        layout.attachToActivity(activity);
        // The layout must have a width before it can scroll the page off screen.
        Host.waitUntil(() -> layout.getWidth() > 0, 2000);
        assertTrue(layout.getChildAt(0).findViewById(android.R.id.content) != null);

        // Starts sliding the content off screen; the activity finishes only once the slide
        // completes.
        layout.scrollToFinishActivity();

        // Each frame draws the window, as the device's renderer does, which moves the page on.
        View window = activity.getWindow().getDecorView();
        // Polls for up to 5 s, drawing a frame each time, until the activity reports that it is
        // finishing.
        assertTrue(Host.waitUntil(() -> {
            window.draw(new Canvas());
            return activity.isFinishing();
        }, 5000));
        // The content's left edge equals the layout's width, meaning it has slid fully out to the
        // right.
        assertEquals(layout.getWidth(), layout.getChildAt(0).getLeft());
    }

    /** One dot per page with the current page's dot filled; page changes reach the screen's listener. */
    @Test
    public void pageIndicatorDrawsADotPerPageAndFollowsThePager() {
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        // Three pages; each page is a TextView that instantiateItem returns itself, so
        // isViewFromObject can compare by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText("Page " + position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        CirclePageIndicator indicator = new CirclePageIndicator(activity);
        // Fixed sizes give the indicator room to draw its three dots.
        screen.addView(indicator, new LinearLayout.LayoutParams(300, 40));
        screen.addView(pager, new LinearLayout.LayoutParams(300, 300));
        // The indicator takes the pager's page changes, and the listener set next receives them
        // through the indicator.
        indicator.setViewPager(pager);
        int[] selected = {-1};
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });
        // Drawing needs the indicator's width, so the test waits until it has been laid out.
        Host.waitUntil(() -> indicator.getWidth() > 0, 2000);

        // false turns off the smooth scroll, so page 2 is selected at once.
        pager.setCurrentItem(2, false);
        List<Integer> dots = new ArrayList<>();
        // This Canvas only records the paint color of each circle drawn, so the dots can be
        // counted and compared.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, @NonNull Paint paint) {
                dots.add(paint.getColor());
            }
        });

        assertEquals(2, selected[0]);
        assertEquals(3, dots.size());
        assertEquals(dots.get(0), dots.get(1));
        // Exactly three circles are expected, with the last in a color unlike the first two.
        assertTrue(!dots.get(2).equals(dots.get(0)));
    }

    /** The three remaining-time rings out of 30 hours: 3 hours is a tenth, none still shows a sliver, more is full. */
    @Test
    public void remainingTimeRingsScaleToThirtyHours() {
        TotalRemainingTimeView view = new TotalRemainingTimeView(activity);
        screen.addView(view);

        // The three values go to the common, file and realtime rings, and 30 hours maps to 300: 3
        // h gives 3/30 × 300 = 30; 0 still shows 1; 60 h is capped at 300.
        view.setRemainingTime(TotalRemainingTimeView.TIME_3_HOUR, 0, 2 * TotalRemainingTimeView.TIME_30_HOUR);

        assertEquals(30, ((CircularProgressView) view.findViewById(R.id.cpv_common)).getProgress());
        assertEquals(1, ((CircularProgressView) view.findViewById(R.id.cpv_file)).getProgress());
        assertEquals(300, ((CircularProgressView) view.findViewById(R.id.cpv_realtime)).getProgress());
    }
}
