/*
 * A full-screen pager that shows the images of a conference summary or transcribe passed in the
 * intent, with an "n/total" indicator. Tapping an image closes the screen. The title's right icon
 * confirms, deletes the current image on the server, broadcasts the deletion and removes the page,
 * and the screen closes once no images are left. imageUrlList and the adapter's view list must
 * stay aligned index by index, and curIndex points into both.
 */
package com.nortalix.jvc.activity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityMyPhotoBrowseBinding;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.ViewPagerFix;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPhotoBrowseActivity extends BaseSwipeBackActivity {
    private ViewPagerFix viewPager;
    private RelativeLayout container;
    private TextView tvIndicator;
    private MyPagerAdapter myPagerAdapter;
    /**
     * The adapter keeps this same list object, so its removeItem also shrinks this list.
     */
    private List<View> views;
    List<Transcribe.TagImgBean> imageUrlList;
    private ActivityMyPhotoBrowseBinding binding;
    HeadTitleLinearView titleView;
    /**
     * Index of the shown page, updated by onPageSelected and used by the delete action.
     */
    private int curIndex;

    @Override
    public void initToolBar() {
        // 设置状态栏和导航栏颜色
        BarUtils.setStatusAndNavBarColor(R.color.black, R.color.black);

    }
    @Override
    public void initView() {

        binding = DataBindingUtil.setContentView(this,R.layout.activity_my_photo_browse);
        titleView = binding.titleView;
        initData();
    }

    private void initData(){

        titleView.setRightIconListener(v -> {
            DialogUtils.showDialogWithBtnIds(MyPhotoBrowseActivity.this, R.string.reminder, R.string.delete_img_tip, null, (ctx, builder, dialog1, which, viewId, editText) -> {
                // The id is read before the removals below shift the list.
                int id = imageUrlList.get(curIndex).getId();
                new Api(MyPhotoBrowseActivity.this)
                        .deleteImgTag(id + "")
                        .subscribe((model)->{
                            // Posts event code 75 with the deleted id through EventBus so other
                            // subscribers can drop that image.
                            EventBus.getDefault().post(new EventBean<>(75, id));
                            // Both lists lose the same index, which keeps images and pages
                            // aligned.
                            imageUrlList.remove(curIndex);
                            myPagerAdapter.removeItem(curIndex);

                            if (imageUrlList.size() == 0){
                                finish();
                            }
                        });
            }, true,true, R.string.cancel,R.string.delete);
        });

        views = new ArrayList<>();
        viewPager = findViewById(R.id.viewPager);
        tvIndicator = findViewById(R.id.indicator);
        container = findViewById(R.id.container);

        // Keeps three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);

        // The conference-summary extra is used when present; otherwise the transcribe extra is
        // used.
        if(getIntent().getSerializableExtra("conferenceSummary") != null){
            imageUrlList = ((ConferenceSummary) getIntent().getSerializableExtra("conferenceSummary")).getImageList();
        }else {
            imageUrlList = ((Transcribe) getIntent().getSerializableExtra("transcribe")).getImageList();
        }

        // The delete icon is hidden only when showDelete is passed as false; without the extra it
        // shows.
        if(!getIntent().getBooleanExtra("showDelete",true)){
            titleView.getRightIcon().setVisibility(View.GONE);
        }

        // Every page view is built up front, one per image, and the adapter only attaches and
        // detaches them.
        for (int i = 0; i < imageUrlList.size(); i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.item_adapter_image, null);
            PhotoView imageView = view.findViewById(R.id.photo_view);
            loadImage(imageUrlList.get(i).getImageUrl(),imageView);
            imageView.setOnClickListener(v -> finish());
            views.add(view);
        }
        tvIndicator.setVisibility(View.VISIBLE);
        myPagerAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(myPagerAdapter);
        // The start page comes from "pos" (default 0), and the indicator reads the page back, so
        // pos 2 of 5 images shows "3/5".
        viewPager.setCurrentItem(getIntent().getIntExtra("pos",0));
        tvIndicator.setText((viewPager.getCurrentItem() + 1) + "/" + views.size());
        // Set here because the page listener is added only afterwards and does not report this
        // first page.
        curIndex = viewPager.getCurrentItem();

        // Touches on the surrounding container are forwarded so swipes work outside the pager's
        // own bounds.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当在容器中监听到触摸事件
                // 将触摸事件传递给ViewPager
                return viewPager.dispatchTouchEvent(event);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curIndex = position;
                tvIndicator.setText((position + 1) + "/" + views.size());
            }

        });
    }

    /**
     * 加载图片到指定控件
     *
     * @param img      资源
     * @param imageView
     */
    private void loadImage(Object img, ImageView imageView) {
        // Null input does nothing; only String, Integer and Uri sources are loaded, any other type
        // is ignored, and a failed load shows the fail image.
        if (img == null || imageView == null)
            return;
        if (img instanceof String) {
            Glide.with(this).load(img.toString()).error(R.mipmap.ic_img_load_fail).into(imageView);
        } else if (img instanceof Integer) {
            Glide.with(this).load((Integer) img).error(R.mipmap.ic_img_load_fail).into(imageView);
        } else if (img instanceof Uri) {
            Glide.with(this).load((Uri) img).error(R.mipmap.ic_img_load_fail).into(imageView);
        }
    }

    public class MyPagerAdapter extends PagerAdapter {
        private List<View> viewList;


        public MyPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }
        @Override
        public int getCount() { return viewList.size(); }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position){
            return super.getPageTitle(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
        /**
         * The indicator shows pos + 1 over the new count, so deleting index 1 of 3 shows "2/2".
         */
        public void removeItem(int pos) {
            viewList.remove(pos);
            tvIndicator.setText((pos + 1) + "/" + viewList.size());
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged,
            // so the removed view disappears.
            return POSITION_NONE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_photo_browse;
    }

}
