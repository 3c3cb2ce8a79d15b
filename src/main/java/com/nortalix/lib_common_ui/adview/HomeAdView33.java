/*
 * Runs an auto-scrolling image carousel of adverts with one dot indicator per advert. updateView
 * copies the advert list, builds one ImageView and one dot per entry, resets the ViewPager adapter
 * and restarts the timer. The timer runs on a background executor and bumps currentItem every 3
 * seconds, then posts to a main-thread Handler that moves the pager. The page listener keeps
 * currentItem, the highlighted dot and the click target in step with the visible page. The
 * callback must be set before any tap is forwarded, and onStop ends the timer.
 */
package com.nortalix.lib_common_ui.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_common_ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeAdView33 extends LinearLayout {
    private ViewPager viewPager;
    /**
     * Holds one page per advert, where index i is the image for list entry i; the adapter serves
     * pages from here.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Holds one indicator per advert, using the same indices as views.
     */
    private List<View> dots = new ArrayList<View>();
    private View dot;

    private LinearLayout dotLayout;
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Written both by the scroll thread and by the page listener on the main thread.
     */
    private int currentItem;
    private FrameLayout frameView;

    /**
     * Copy of the last non-empty advert list passed to updateView; getCount reads its size.
     */
    private List<AdvertInfo> list = new ArrayList<>();

    private Context context;
    private AdviewCallback callback;

    public HomeAdView33(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.advert_layout_33, this);

        dotLayout = findViewById(R.id.dotLayout);
        viewPager = findViewById(R.id.vp);

        try {
            // The list is still empty at this point, so the pager starts with zero pages until
            // updateView runs.
            viewPager.setAdapter(new MyAdapter());
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
            Log.e("tag",e.getLocalizedMessage());
        }
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * 判断是否为空
     */
    public static boolean isStringEmpty(String str) {
        // Also treats the literal text "null" and "(null)" as empty, not only null and "".
        return str == null || str.equals("") || str.equals("null") || str.equals("(null)");
    }

    //刷新控件
    public void updateView(List<AdvertInfo> advertInfoList, boolean isCacheFile) {
        Log.i("tag", "====updateView====" + advertInfoList.size());
        // An empty list leaves the previous adverts, dots and timer as they were.
        if (advertInfoList.size() == 0) {
            return;
        }
        list.clear();
        list.addAll(advertInfoList);

        views.clear();
        int count = list.size();

        for (int i = 0; i < count; i++) {
            AdvertInfo advertInfo = list.get(i);
            ImageView image = new ImageView(context);
            // isCacheFile picks the locally stored file path instead of the pic1 value.
            ImageLoaderFactory.getLoader().displayImage(image, isCacheFile ? advertInfo.getFilePath() : advertInfo.getPic1());

            image.setScaleType(ImageView.ScaleType.FIT_XY);
            views.add(image);

            // The first page is shown without a selection event, so its tap handler is attached
            // here; it forwards only when that advert's pic1 is non-empty.
            if (views.size() == 1) {
                views.get(0).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Log.i("tag", "=pos11=");
                        if (!isStringEmpty(list.get(0).getPic1())) {
                            callback.gotoAdDetail(0);
                        }

                    }
                });
            }
        }

        // Rebuilds the indicators from scratch, all in the normal state, one for each advert.
        dots.removeAll(dots);
        dotLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            dot = new View(getContext());
            // Sizes are in pixels: a 20x20 dot with 5 px on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5, 0, 5, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.dot_normal);
            dotLayout.addView(dot);

            dots.add(dot);
        }

        // A fresh adapter makes the pager re-read the page count and the views for the new list.
        viewPager.setAdapter(new MyAdapter());
        onStart();
    }

    //刷新控件
    public void updateView(List<AdvertInfo> advertInfoList) {
        Log.i("tag", "====updateView====" + advertInfoList.size());
        if (advertInfoList.size() == 0) {
            return;
        }
        list.clear();
        list.addAll(advertInfoList);

        views.clear();
        int count = list.size();

        for (int i = 0; i < count; i++) {
            AdvertInfo advertInfo = list.get(i);
            ImageView image = new ImageView(context);

            // Unlike the other overload, this one prefers pic1 and falls back to the file path
            // only when pic1 is empty, and it crops images instead of stretching them.
            ImageLoaderFactory.getLoader().displayImage(image, isStringEmpty(advertInfo.getPic1()) ? advertInfo.getFilePath() : advertInfo.getPic1());

            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(image);

            if (views.size() == 1) {
                views.get(0).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Log.i("tag", "=pos11=");
                        if (!isStringEmpty(list.get(0).getPic1())) {
                            callback.gotoAdDetail(0);
                        }

                    }
                });
            }
        }

        dots.removeAll(dots);
        dotLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5, 0, 5, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.dot_normal);
            dotLayout.addView(dot);

            dots.add(dot);
        }

        viewPager.setAdapter(new MyAdapter());
        onStart();
    }

    public void setCallback(AdviewCallback callback) {
        this.callback = callback;
    }

    public void onStart() {
        Log.i("tag", "=onStart=" + views.size());
        // Shuts down any earlier executor first, so at most one scroll timer created here runs at
        // a time.
        onStop();
        // With zero or one page there is nothing to rotate, so no timer is started.
        if (views.size() <= 1) {
            return;
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first advance comes after 1 second and later ones every 3 seconds.
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3, TimeUnit.SECONDS);
    }

    public void onStop() {
        if (scheduledExecutorService != null) {
            // shutdown stops further periodic runs; a later onStart creates a new executor.
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * The count comes from list while the pages come from views; updateView keeps both the same
     * size.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its view itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            if (views.size() == 0) {
                return null;
            }

            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }
    }

    private class ScrollTask implements Runnable {

        public void run() {
            synchronized (viewPager) {
                // Runs off the main thread and wraps around; with 3 pages, 0→1→2→0. The pager
                // itself is only touched through the handler.
                currentItem = (currentItem + 1) % views.size();
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the view and runs
     * setCurrentItem there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentItem);
        }
    };

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(final int position) {
            // Syncs currentItem with manual swipes so the next timer tick continues from the page
            // the user chose.
            currentItem = position;
            if (list.get(position) != null) {
                isStringEmpty(list.get(position).getTitle());
            }

            if (list != null || list.size() > 0) {
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setBackgroundResource(R.drawable.dot_normal);
                }
                // Only the dot for the selected page is shown as focused.
                dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            }

            // Replaces this page's tap handler on each selection; unlike page 0's first handler,
            // it forwards the position without checking pic1.
            views.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Log.i("tag", "=pos=" + position);
                    callback.gotoAdDetail(position);
                }
            });
        }

    }

    /**
     * Receives the index of the tapped advert within the list last passed to updateView.
     */
    public interface AdviewCallback {
        void gotoAdDetail(int pos);
    }
}
