/*
 * Shows the user's memos as two paged lists, incomplete memos (status "0") in the first and
 * completed memos (status "1") in the second, filtered by whether the reminder tab or the memo tab
 * is selected. requestTabData clears both lists and starts both page loaders. Each page response
 * appends to list1 or list2, rebinds both adapters, refreshes visibility, and may open the
 * exact-alarm permission prompt or the one-time guide dialog. A selection mode, driven by ifChose
 * and the pick flag stored on each Memo, supports batch complete, restore, delete and copy. Status
 * changes keep system calendar events and local alarms in step, and a memo edited elsewhere is
 * briefly highlighted after the reload.
 */
package com.nortalix.memo.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.view.WrapContentLinearLayoutManager;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.CalendarReminderUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.view.FastBlur;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.R;
import com.nortalix.memo.adapter.MemoNewaAdapter;
import com.nortalix.memo.databinding.FragmentMainMemoNewBinding;
import com.nortalix.memo.http.MemoApi;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.util.MemoAlarmReminderManager;
import com.nortalix.memo.util.MemoCalendarIdManager;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;
import com.nortalix.memo.view.MemoHomeGuidePopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 便签风格-主页样式 */
public class MainMemoNewFragment extends BaseBindingFragment implements OnViewClickListener {

    /**
     * Request code passed to the exact-alarm settings page; the result is not read back through
     * it, because onResume checks the permission again when pendingExactAlarmPermissionCheck is
     * set.
     */
    private static final int REQ_EXACT_ALARM_PERMISSION = 18947;
    private static final int TAB_REMINDER = 0;
    private static final int TAB_MEMO = 1;

    /**
     * Set in initBindingAndViews, before any other method here runs.
     */
    private FragmentMainMemoNewBinding mBinding;
    private final CompositeDisposable mDis = new CompositeDisposable();
    /**
     * Handle of the newest incomplete-list page request. It starts out disposed so the first
     * scroll-to-end check can pass, and the scroll listeners only load another page while it
     * reports disposed, which blocks a second request while one is running.
     */
    private Disposable noPageDis = Disposables.disposed();
    private Disposable comPageDis = Disposables.disposed();

    /**
     * adapter1 shows list1 (incomplete) in recyclerView and adapter2 shows list2 (completed) in
     * recyclerView2; most selection code scans both adapters' mData.
     */
    private MemoNewaAdapter adapter1;
    private MemoNewaAdapter adapter2;

    private LinearLayoutManager linearLayoutManager1;
    private LinearLayoutManager linearLayoutManager2;

    /**
     * 1-based page numbers for the two lists, reset to 1 by requestTabData(true) and raised by the
     * scroll listeners before the next page is loaded.
     */
    private int noPage = 1;
    private int comPage = 1;
    private final int pageSize = 10;

    /**
     * Backing lists for the two adapters. Page responses append to them, status changes move memos
     * between them, and bindCurrentListData hands both to the adapters again after each change.
     */
    private ArrayList<Memo> list1 = new ArrayList<>();
    private ArrayList<Memo> list2 = new ArrayList<>();
    /**
     * Set once the last page of the incomplete list (isIncompleteAll) or of the completed list
     * (iscompleteAll) has arrived; later responses are then ignored and no further page is
     * requested.
     */
    private boolean isIncompleteAll;
    private boolean iscompleteAll;
    /**
     * Whether the completed list is expanded; the llCom header toggles it and
     * updateListVisibilityByCurrentTab reads it.
     */
    private boolean ifShowCom = true;
    /**
     * True while selection mode is on. In that mode every memo carries ifChose=true and taps
     * toggle the pick flag instead of opening the editor.
     */
    private boolean ifChose;
    /**
     * True when the app bar is within 150 px of fully collapsed, which is also when the toolbar is
     * shown.
     */
    private boolean isExpanded;
    /**
     * Kind of selection: -1 none, 0 only incomplete memos, 1 only completed memos, 2 both;
     * updateMod derives it and showStatus maps it to the action buttons.
     */
    private int mod = -1;
    /**
     * Set just before the exact-alarm settings page opens, and consumed by the next onResume,
     * which then rechecks the permission.
     */
    private boolean pendingExactAlarmPermissionCheck;
    /**
     * Both flags limit their prompts to one per fragment instance, even though the checks run
     * after every page response.
     */
    private boolean exactAlarmGuideShown;
    private boolean memoGuideHandled;
    private Dialog mMemoGuideDialog;

    private MemoHomeGuidePopup mMemoHomeGuidePopup;

    /**
     * Id of a memo just edited elsewhere, which should be highlighted after the reload; -1, or any
     * value of zero or less, means none.
     */
    private int pendingHighlightMemoId = -1;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending runnable that clears the highlight; it is kept so it can be replaced or removed
     * in onDestroy.
     */
    private Runnable clearHighlightRunnable;
    private int currentTab = TAB_REMINDER;

    public static MainMemoNewFragment newInstance() {
        return new MainMemoNewFragment();
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        // initView must run before loadData, because the page loaders write to adapter1 and
        // adapter2.
        mBinding = FragmentMainMemoNewBinding.inflate(inflater, container, false);
        initView();
        loadData();
        return mBinding.getRoot();
    }

    private void loadData() {
        // The empty view is shown first. In guest mode nothing is requested, so it stays visible.
        // Error handlers also pass this method as their retry action, so a retry restarts both
        // lists from page 1.
        mBinding.setNullViewVisible(true);
        if (DataHandle.getIns().isGuestMode()) {
            return;
        }
        updateTabView();
        requestTabData(true);
    }

    private void loadIncompleteMemoList() {
        // Requests page noPage of incomplete memos ("0") for the current tab (1 for reminder, 0
        // for memo). The subscription is stored in noPageDis, so a reset can cancel it and the
        // scroll listener can tell whether it has ended.
        mDis.add(noPageDis = new MemoApi(mActivity).memoListPage(noPage, pageSize, "0", getCurrentTabIsRemind(), "")
                .subscribe(bean -> {
                    // The footer is shown again on each response and only hidden below once the
                    // last page has arrived.
                    adapter1.isShowFooter(true);
                    mBinding.refreshLayout.setRefreshing(false);
                    // A response that arrives after the list is already complete is dropped, so no
                    // page is appended twice.
                    if (!isIncompleteAll) {
                        // Checks whether this page reaches the total. With total 23: page 2 gives
                        // 20 >= 23, false; page 3 gives 30 >= 23, true, so loading stops.
                        isIncompleteAll = noPage * pageSize >= bean.getTotal();
                        list1.addAll(bean.getRecords());
                        // While selection mode is on, memos on the new page must also show their
                        // selectors. The loop marks the whole list, old entries included.
                        if (ifChose) {
                            for (Memo memo : list1) {
                                memo.setIfChose(true);
                            }
                        }
                        bindCurrentListData();
                        // The footer is hidden only when everything is loaded and at least one
                        // memo exists; an empty final result keeps it.
                        if (isIncompleteAll && list1.size() > 0) {
                            adapter1.isShowFooter(false);
                        }
                        // Runs after the rebind so that a highlighted memo on this page becomes
                        // visible.
                        applyEditHighlightIfNeeded();
                    }
                    // These steps run even when the response was ignored. Both guide checks return
                    // at once after their first success.
                    updateListVisibilityByCurrentTab();
                    maybeShowExactAlarmPermissionGuide();
                    tryShowMemoGuide();
                }, throwable -> {
                    mBinding.refreshLayout.setRefreshing(false);
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    // HTTP errors go to AppUtils.checkCode; any other failure shows an error with
                    // loadData as the retry, which reloads both lists from scratch.
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(mActivity);
                    } else {
                        AppUtils.show(mActivity, throwable, this::loadData);
                    }
                }));
    }

    private void loadCompleteMemoList() {
        // Mirror of loadIncompleteMemoList for completed memos ("1"), using comPage, comPageDis,
        // iscompleteAll, list2 and adapter2.
        mDis.add(comPageDis = new MemoApi(mActivity).memoListPage(comPage, pageSize, "1", getCurrentTabIsRemind(), "")
                .subscribe(bean -> {
                    adapter2.isShowFooter(true);
                    mBinding.refreshLayout.setRefreshing(false);
                    if (!iscompleteAll) {
                        // The same end-of-data test as for the incomplete list, e.g. comPage 1
                        // with total 8 gives 10 >= 8, so one page is enough.
                        iscompleteAll = comPage * pageSize >= bean.getTotal();
                        list2.addAll(bean.getRecords());
                        if (ifChose) {
                            for (Memo memo : list2) {
                                memo.setIfChose(true);
                            }
                        }
                        bindCurrentListData();
                        if (iscompleteAll && list2.size() > 0) {
                            adapter2.isShowFooter(false);
                        }
                        applyEditHighlightIfNeeded();
                    }
                    updateListVisibilityByCurrentTab();
                    maybeShowExactAlarmPermissionGuide();
                    tryShowMemoGuide();
                }, throwable -> {
                    mBinding.refreshLayout.setRefreshing(false);
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(mActivity);
                    } else {
                        AppUtils.show(mActivity, throwable, this::loadData);
                    }
                }));
    }

    /**
     * Called after every page response. The guide opens once, on the first response that finds at
     * least one memo loaded, unless the stored "memo_home_guide_show" flag says it was already
     * seen.
     */
    private void tryShowMemoGuide() {
        if (memoGuideHandled) {
            return;
        }
        Boolean hasShownGuide = (Boolean) SPUtil.get("memo_home_guide_show", false);
        if (hasShownGuide) {
            // memoGuideHandled caches the decision, so preferences are read again only until it is
            // set.
            memoGuideHandled = true;
            return;
        }
        if (!isAdded() || mActivity == null) {
            return;
        }
        // With no memos loaded the guide is left for a later response; memoGuideHandled stays
        // false so it can be retried.
        if (list1.isEmpty() && list2.isEmpty()) {
            return;
        }
        memoGuideHandled = true;
        showMemoGuideView();
    }

    private void showMemoGuideView() {
        // The popup and its dialog are built once and reused. The dialog can't be cancelled by
        // Back or by an outside tap, so closing it is up to the popup, which receives the dialog
        // through setDialog.
        if (mMemoHomeGuidePopup == null) {
            mMemoHomeGuidePopup = MemoHomeGuidePopup.create(mActivity);
            mMemoGuideDialog = new Dialog(mActivity, R.style.MemoGuideDialogTheme);
            mMemoGuideDialog.setContentView(mMemoHomeGuidePopup);
            mMemoGuideDialog.setCanceledOnTouchOutside(false);
            mMemoGuideDialog.setCancelable(false);

            Window window = mMemoGuideDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setAttributes(getGuideLayoutParams(lp));
                applyGuideFullscreen(window);
            }

            mMemoHomeGuidePopup.setDialog(mMemoGuideDialog);
        }

        if (!mMemoGuideDialog.isShowing()) {
            mMemoGuideDialog.show();
            // Size and fullscreen flags are applied again after show(), because the window
            // attributes may be reset when the dialog is shown.
            Window window = mMemoGuideDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                applyGuideFullscreen(window);
            }
            // Posted so the blur runs after the popup has been laid out and has a real width and
            // height to capture.
            mMemoHomeGuidePopup.post(this::applyGuideFrostedBackground);
        }
    }

    /**
     * Makes the given attributes fill the screen in both directions; when null, it returns fresh
     * default attributes, which keep their own default size.
     */
    private WindowManager.LayoutParams getGuideLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return new WindowManager.LayoutParams();
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    /**
     * Sets the dim and blur behind the guide and lets its content draw under the status bar, the
     * navigation bar and the display cutout. On API 31 and later it uses FLAG_BLUR_BEHIND with
     * radius 56 and a light dim of 0.06; older versions get only a stronger dim of 0.22.
     */
    private void applyGuideFullscreen(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            setBlurBehindRadiusCompat(lp, 56);
            lp.dimAmount = 0.06f;
        } else {
            lp.dimAmount = 0.22f;
        }
        window.setAttributes(lp);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN and LAYOUT_HIDE_NAVIGATION let the content reach under the
            // transparent system bars without hiding them; LAYOUT_STABLE keeps the insets steady
            // while the bars change.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }

    /**
     * Sets the public blurBehindRadius field by reflection, so this compiles against SDKs that
     * lack the field. Any failure is swallowed and leaves the flag and dim from
     * applyGuideFullscreen in effect.
     */
    private void setBlurBehindRadiusCompat(WindowManager.LayoutParams lp, int radius) {
        try {
            Field blurBehindRadius = WindowManager.LayoutParams.class.getField("blurBehindRadius");
            blurBehindRadius.setInt(lp, radius);
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * Builds a frosted background for the guide popup. It draws the activity's decor view into a
     * bitmap the size of the popup, blurs a quarter-size copy, scales it back up, and puts a dark
     * layer on top.
     */
    private void applyGuideFrostedBackground() {
        if (mActivity == null || mMemoHomeGuidePopup == null) {
            return;
        }
        try {
            // Math.max keeps the bitmap at least 1x1, because createBitmap throws on a zero size
            // if layout has not happened yet.
            int outWidth = Math.max(1, mMemoHomeGuidePopup.getWidth());
            int outHeight = Math.max(1, mMemoHomeGuidePopup.getHeight());
            View decor = mActivity.getWindow().getDecorView();
            // If the activity window has not been laid out, nothing can be captured, so the popup
            // keeps its current background.
            if (decor == null || decor.getWidth() <= 0 || decor.getHeight() <= 0) {
                return;
            }

            int[] popupLoc = new int[2];
            int[] decorLoc = new int[2];
            mMemoHomeGuidePopup.getLocationOnScreen(popupLoc);
            decor.getLocationOnScreen(decorLoc);

            // Offset of the popup inside the decor view. Translating the canvas by the negative
            // offset makes the pixels under the popup land at (0,0) in the bitmap.
            int originX = popupLoc[0] - decorLoc[0];
            int originY = popupLoc[1] - decorLoc[1];

            Bitmap source = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            canvas.translate(-originX, -originY);
            decor.draw(canvas);

            // Blurring a quarter-size copy is cheaper, and scaling it back up smooths it further;
            // e.g. a 1080x2340 popup is blurred at 270x585 with radius 1, then restored to
            // 1080x2340.
            int scaledWidth = Math.max(1, outWidth / 4);
            int scaledHeight = Math.max(1, outHeight / 4);
            Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
            Bitmap blurred = FastBlur.doBlur(scaled, 1, true);
            Bitmap finalBitmap = Bitmap.createScaledBitmap(blurred, outWidth, outHeight, true);

            BitmapDrawable blurDrawable = new BitmapDrawable(getResources(), finalBitmap);
            blurDrawable.setDither(true);
            // 0x66 alpha is about 40% black over the blur, so the guide stays readable.
            ColorDrawable overlay = new ColorDrawable(0x66000000);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{blurDrawable, overlay});
            mMemoHomeGuidePopup.setBackground(layerDrawable);

            // createScaledBitmap can return its input when the size does not change (e.g. a 1x1
            // source), and the blur may return its input as well. Each intermediate bitmap is
            // recycled only if it isn't the one another step returned or the one now shown as the
            // background.
            if (source != finalBitmap && !source.isRecycled()) {
                source.recycle();
            }
            if (scaled != source && scaled != blurred && scaled != finalBitmap && !scaled.isRecycled()) {
                scaled.recycle();
            }
            if (blurred != scaled && blurred != finalBitmap && !blurred.isRecycled()) {
                blurred.recycle();
            }
        } catch (Throwable ignore) {
            // Any failure during capture or blur falls back to a plain background of about 20%
            // black.
            mMemoHomeGuidePopup.setBackgroundColor(0x33000000);
        }
    }

    private void initView() {
        // Each RecyclerView gets its own layout manager, because the scroll listeners below read
        // the last visible position from the matching manager.
        linearLayoutManager1 = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager2 = new WrapContentLinearLayoutManager(mActivity);

        mBinding.recyclerView.setLayoutManager(linearLayoutManager1);
        mBinding.recyclerView2.setLayoutManager(linearLayoutManager2);

        adapter1 = new MemoNewaAdapter(mContext, R.layout.item_memo_new);
        adapter2 = new MemoNewaAdapter(mContext, R.layout.item_memo_new);

        mBinding.recyclerView.setAdapter(adapter1);
        mBinding.recyclerView2.setAdapter(adapter2);
        // A long press toggles the selection, or enters selection mode, through
        // handleMemoLongPressSelection. NO_POSITION is skipped because the item may be leaving the
        // list.
        adapter1.setOnMemoLongClickListener((view, position) -> {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Memo memo = adapter1.getItem(position);
            handleMemoLongPressSelection(memo);
        });
        adapter2.setOnMemoLongClickListener((view, position) -> {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Memo memo = adapter2.getItem(position);
            handleMemoLongPressSelection(memo);
        });
        mBinding.tvTabRemind.setOnClickListener(view -> switchTab(TAB_REMINDER));
        mBinding.tvTabMemo.setOnClickListener(view -> switchTab(TAB_MEMO));

        //添加AppBarLayout展开和收起事件监听
        mBinding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The bar counts as collapsed when the offset is within 150 px of its full height. For
            // a height of 600 the cut-off is -450: an offset of -500 sets isExpanded to true and
            // shows the toolbar, and -300 hides it. The views are touched only when that state
            // flips.
            if (isExpanded != (verticalOffset <= -(appBarLayout.getHeight()) + 150)) {
                isExpanded = verticalOffset > -(appBarLayout.getHeight()) + 150 ? false : true;
                //展开状态下隐藏
                mBinding.toolbar.setVisibility(verticalOffset > -(appBarLayout.getHeight()) + 150 ? View.GONE : View.VISIBLE);
            }
        });

        //设置RecyclerView侧滑
        SwipedSelectItemTouchCallBack callBack = new SwipedSelectItemTouchCallBack();
        callBack.setOnItemTouchListener(adapter1);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);

        SwipedSelectItemTouchCallBack callBack1 = new SwipedSelectItemTouchCallBack();
        callBack1.setOnItemTouchListener(adapter2);
        ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(callBack1);
        itemTouchHelper1.attachToRecyclerView(mBinding.recyclerView2);


        // Swiping an incomplete item selects it. In selection mode it toggles the pick within the
        // 20-item limit and leaves selection mode when nothing is picked; otherwise it enters
        // selection mode with this memo picked. Both lists are redrawn, because selection state
        // spans both.
        callBack.setOnItemTouchListener(new SwipedSelectItemTouchCallBack.OnItemTouchListener() {
            @Override
            public void onSelected(int position) {
                if (!isValidMemoPosition(adapter1, position)) {
                    return;
                }

                if (ifChose) {
                    Memo selectMemo = adapter1.getItem(position);
                    if (!toggleMemoSelectionIfAllowed(selectMemo, null)) {
                        return;
                    }
                    if (isAllPickFalse()) {//如果没有选中项目
                        updateMemoChosenState(false);
                        ifChose = false;
                        mBinding.llDel.setVisibility(View.GONE);
                        mBinding.tvFinish.setVisibility(View.GONE);
                    }
                } else {//如果当前不是选择模式，则选中当前项并开启选择模式
                    updateMemoChosenState(true);
                    Memo selectMemo = adapter1.getItem(position);
                    selectMemo.setPick(!selectMemo.isPick());
                    ifChose = true;
                    mBinding.llDel.setVisibility(View.VISIBLE);
                    mBinding.tvFinish.setVisibility(View.VISIBLE);
                    updateMod();
                }
                updateMod();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        });
        // The same swipe behaviour for the completed list, reading memos from adapter2.
        callBack1.setOnItemTouchListener(new SwipedSelectItemTouchCallBack.OnItemTouchListener() {
            @Override
            public void onSelected(int position) {
                if (!isValidMemoPosition(adapter2, position)) {
                    return;
                }

                if (ifChose) {
                    Memo selectMemo = adapter2.getItem(position);
                    if (!toggleMemoSelectionIfAllowed(selectMemo, null)) {
                        return;
                    }
                    if (isAllPickFalse()) {//如果没有选中项目
                        updateMemoChosenState(false);
                        ifChose = false;
                        mBinding.llDel.setVisibility(View.GONE);
                        mBinding.tvFinish.setVisibility(View.GONE);
                    }
                } else {//如果当前不是选择模式，则选中当前项并开启选择模式
                    updateMemoChosenState(true);
                    Memo selectMemo = adapter2.getItem(position);
                    selectMemo.setPick(!selectMemo.isPick());
                    ifChose = true;
                    mBinding.llDel.setVisibility(View.VISIBLE);
                    mBinding.tvFinish.setVisibility(View.VISIBLE);
                }
                updateMod();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        });


        // Loads the next incomplete page when scrolling stops on the last row (the footer), the
        // footer is shown, more pages remain and the previous page request has ended.
        // lastVisibleItem is refreshed on every scroll.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter1.getItemCount()
                        && adapter1.isShowFooter()
                        && !isIncompleteAll
                        && noPageDis.isDisposed()) {
                    LogUtil.i("recyclerView1 more data");
                    // The page is raised before the request, and there is no rollback if the
                    // request fails.
                    noPage++;
                    loadIncompleteMemoList();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager1.findLastVisibleItemPosition();
            }
        });
        // The same next-page logic for the completed list, using comPage, comPageDis and
        // iscompleteAll.
        mBinding.recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter2.getItemCount()
                        && adapter2.isShowFooter()
                        && !iscompleteAll
                        && comPageDis.isDisposed()) {
                    LogUtil.i("recyclerView2 more data");
                    comPage++;
                    loadCompleteMemoList();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager2.findLastVisibleItemPosition();
            }
        });
        // Pull-to-refresh ends selection mode and reloads both lists from page 1 for the current
        // tab.
        mBinding.refreshLayout.setOnRefreshListener(() -> {
            clearSelectionState();
            requestTabData(true);
            mBinding.imageCom.setImageResource(R.mipmap.memo_up);
            updateListVisibilityByCurrentTab();
        });
        adapter1.setOnItemClickListener((view, position) -> {
            // The colour marker on an incomplete memo marks it complete. When the memo has a
            // calendar event recorded under "memo_clander_ids" and isn't expired, calendar read
            // and write permission must be granted first, so changeMemoStatus can delete that
            // event; if permission is refused, nothing happens.
            if (view.getId() == R.id.imageView_color) {
                HashSet<String> hashSet = (HashSet<String>) SPUtil.get("memo_clander_ids", new HashSet<String>());
                if (hashSet.contains("" + adapter1.getItem(position).getId()) && adapter1.getItem(position).getIsExpired() != 1) {
                    RxPermissionUtils.getIns(getActivity(), new PermissionCallback() {
                        @Override
                        public void requestError(Throwable throwable) {
                        }

                        @Override
                        public void granted(boolean granted) {
                            if (!granted) return;
                            changeMemoStatus(position);
                        }

                        @Override
                        public void withoutAskNeverAgain() {
                        }

                        @Override
                        public void withAskNeverAgain() {
                        }
                    }).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
                } else {
                    changeMemoStatus(position);
                }
            } else if (view.getId() == R.id.cl) {
                if (ifChose) {
                    Memo selectMemo = adapter1.getItem(position);
                    if (!toggleMemoSelectionIfAllowed(selectMemo, view)) {
                        return;
                    }
                    if (isAllPickFalse()) {//如果没有选中项目
                        updateMemoChosenState(false);
                        ifChose = false;
                        mBinding.llDel.setVisibility(View.GONE);
                        mBinding.tvFinish.setVisibility(View.GONE);
                    }
                    updateMod();
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    return;
                }

                if (!AntiShake.check(adapter1)) {
                    Bundle bundle = new Bundle();
                    Memo memo = adapter1.getItem(position);
                    memo.setIfEdit(true);
                    bundle.putSerializable("memo", memo);
                    ARouterUtils.startWithActivity(mActivity, "/memo/MemoEditActivity", bundle);
                }
            } else if (view.getId() == R.id.cb_select) {
                if (ifChose) {
                    Memo selectMemo = adapter1.getItem(position);
                    if (!toggleMemoSelectionIfAllowed(selectMemo, view)) {
                        return;
                    }
                    if (isAllPickFalse()) {//如果没有选中项目
                        updateMemoChosenState(false);
                        ifChose = false;
                        mBinding.llDel.setVisibility(View.GONE);
                        mBinding.tvFinish.setVisibility(View.GONE);
                    }
                }
                updateMod();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        });
        // Click handling for completed memos. It matches the incomplete list, except that the
        // colour marker restores the memo to incomplete.
        adapter2.setOnItemClickListener((view, position) -> {
            if (view.getId() == R.id.cl) {
                if (ifChose) {
                    Memo selectMemo = adapter2.getItem(position);
                    if (!toggleMemoSelectionIfAllowed(selectMemo, view)) {
                        return;
                    }
                    if (isAllPickFalse()) {//如果没有选中项目
                        updateMemoChosenState(false);
                        ifChose = false;
                        mBinding.llDel.setVisibility(View.GONE);
                        mBinding.tvFinish.setVisibility(View.GONE);
                    }
                    updateMod();
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    return;
                }
                if (!AntiShake.check(adapter2)) {
                    Bundle bundle = new Bundle();
                    Memo memo = adapter2.getItem(position);
                    memo.setIfEdit(true);
                    bundle.putSerializable("memo", memo);
                    ARouterUtils.startWithActivity(mActivity, "/memo/MemoEditActivity", bundle);
                }
            } else if (view.getId() == R.id.imageView_color) {
                HashSet<String> hashSet = (HashSet<String>) SPUtil.get("memo_clander_ids", new HashSet<String>());
                // Restoring a memo that had a calendar event and isn't expired re-creates that
                // event right away with addCalendar, once calendar permission is granted. Without
                // the recorded event, only the status changes.
                if (hashSet.contains("" + adapter2.getItem(position).getId()) && adapter2.getItem(position).getIsExpired() != 1) {
                    RxPermissionUtils.getIns(getActivity(), new PermissionCallback() {
                        @Override
                        public void requestError(Throwable throwable) {
                        }

                        @Override
                        public void granted(boolean granted) {
                            if (!granted) return;
                            changeMemoStatus0(position);
                            addCalendar(adapter2.getItem(position));
                        }

                        @Override
                        public void withoutAskNeverAgain() {
                        }

                        @Override
                        public void withAskNeverAgain() {
                        }
                    }).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
                } else {
                    changeMemoStatus0(position);
                }
            } else if (view.getId() == R.id.cb_select) {
                if (ifChose) {
                    Memo selectMemo = adapter2.getItem(position);
                    if (!toggleMemoSelectionIfAllowed(selectMemo, view)) {
                        return;
                    }
                    if (isAllPickFalse()) {//如果没有选中项目
                        updateMemoChosenState(false);
                        ifChose = false;
                        mBinding.llDel.setVisibility(View.GONE);
                        mBinding.tvFinish.setVisibility(View.GONE);
                    }
                }
                updateMod();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        });

        // Collapses or expands the completed list and flips the arrow icon;
        // updateListVisibilityByCurrentTab keeps this choice when it shows the list again.
        mBinding.llCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ifShowCom) {
                    mBinding.imageCom.setImageResource(R.mipmap.memo_down);
                    mBinding.recyclerView2.setVisibility(View.GONE);
                } else {
                    mBinding.imageCom.setImageResource(R.mipmap.memo_up);
                    mBinding.recyclerView2.setVisibility(View.VISIBLE);

                }
                ifShowCom = !ifShowCom;
            }
        });

        mBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion runs only from the dialog's confirm button; cancel does nothing. The
                // cast holds because getSelectedMemoIds builds an ArrayList.
                DialogUtils.showDeleteDialog(mContext,
                        R.string.reminder,
                        mContext.getString(R.string.memo_list_delete_notic_content),
                        (context, builder, dialog, which, id, editText) -> {
                        },
                        (context, builder, dialog, which, id, editText) -> {
                            delBatchMemo((ArrayList<Integer>) getSelectedMemoIds());
                        },
                        true, true, R.string.tips_cancel, R.string.delete, 1);
            }
        });
        mBinding.itemFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every picked memo complete (status 1) on the server; the lists are
                // refreshed through event 69 once that succeeds.
                ptchBatchMemo((ArrayList<Integer>) getSelectedMemoIds(), 1);

            }
        });
        mBinding.itemCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy comes before clearing, because clearing resets the pick flags that
                // copySelectedMemoContent reads.
                copySelectedMemoContent();
                clearSelectionState();
            }
        });

        mBinding.itemRecovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the picked memos to incomplete (status 0). Each picked completed memo
                // that has a reminder (isRemind 1) and isn't expired also asks for calendar
                // permission, so its event can be added again.
                ptchBatchMemo((ArrayList<Integer>) getSelectedMemoIds(), 0);
                for (Memo memo : adapter2.mData) {
                    for (int id : getSelectedMemoIds()) {
                        if (memo.getId() == id) {//选中的是已完成,并且设置过提醒
                            if (memo.getIsRemind() == 1 && memo.getIsExpired() == 0) {
                                RxPermissionUtils.getIns(getActivity(), new PermissionCallback() {
                                    @Override
                                    public void requestError(Throwable throwable) {
                                    }

                                    @Override
                                    public void granted(boolean granted) {
                                        if (!granted) return;
                                        addCalendar(memo);
                                    }

                                    @Override
                                    public void withoutAskNeverAgain() {
                                    }

                                    @Override
                                    public void withAskNeverAgain() {
                                    }
                                }).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
                            }

                        }
                    }


                }

            }
        });

        mBinding.llMemoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.startWithActivity(mActivity, "/memo/MemoSearchActivity");
            }
        });

        mBinding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves selection mode by hand: it hides the bars, drops ifChose on every memo,
                // clears picks and rebinds both lists.
                mBinding.tvFinish.setVisibility(View.GONE);
                mBinding.llDel.setVisibility(View.GONE);
                updateMemoChosenState(false);
                ifChose = false;
                clearMemoPickState();
                bindCurrentListData();
            }
        });
    }

    //当单条记录恢复时,重新添加到日历
    public void addCalendar(Memo bean) {
        // Creates a calendar event at the memo's remind time, converted from UTC to a local
        // timestamp. The title is the first 15 characters of the content, e.g. a 40-character memo
        // gets its first 15 characters as the title. With advanceMinutes above 0 it adds a second
        // event that many minutes earlier (10 minutes means time - 600000 ms), but only if that
        // moment is still in the future.
        CalendarReminderUtils.toOpenCalendarPermission((Activity) mContext, ok -> {
            if (ok) {
                long time = DateUtil.getTimestampFromDate(
                        DateUtil.utc2LocalZ(bean.getRemindTime(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS);
                String content = bean.getContent();
                String title = content.length() > 15 ? content.substring(0, 15) : content;
                long calendarId = CalendarReminderUtils.addCalendarEvent(mContext, title, content, time, 0, 1);
                //添加过后,保存calendarId和memoId用作删除、修改使用
                int advanceMinutes = Math.max(0, bean.getAdvanceMinutes());
                if (advanceMinutes > 0) {
                    long advanceTime = time - advanceMinutes * 60L * 1000L;
                    if (advanceTime > System.currentTimeMillis()) {
                        CalendarReminderUtils.addCalendarEvent(mContext, title + "（提前提醒）", content, advanceTime, 0, 1);
                    }
                }
                // The memo id is stored in the shared "memo_clander_ids" set, which the click
                // handlers check, and the returned calendarId is recorded against the memo. Only
                // the main event's id is recorded.
                HashSet<String> hashSet = (HashSet<String>) SPUtil.get("memo_clander_ids", new HashSet<String>());
                hashSet.add("" + bean.getId());
                SPUtil.put("memo_clander_ids", hashSet);

                MemoCalendarIdManager.addMemoCalendarId(bean.getId(), calendarId);
            }
        });
    }

    //将选择的便签全部标记为已完成或者未完成
    private void ptchBatchMemo(ArrayList<Integer> ids, int status) {
        // Sends the new status for all ids in one request. On success it posts event 1007 with
        // true and event 69, and this class answers 69 by refreshing. A non-HTTP failure offers a
        // retry with the same ids and status.
        mDis.add(new MemoApi(mContext).ptchMemo(ids, status).subscribe(memo -> {
            EventBus.getDefault().post(new EventBean<>(1007, true));
            EventBus.getDefault().post(new EventBean<>(69));
            mBinding.tvFinish.setVisibility(View.GONE);
        }, throwable -> {
            LogUtil.i("throwable:" + throwable.toString());
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(mContext);
            } else {
                AppUtils.show(mContext, throwable, () -> ptchBatchMemo(ids, status));
            }
        }));
    }

    //批量删除便签
    private void delBatchMemo(ArrayList<Integer> ids) {
        // On success it refreshes the list, cancels the local alarm for each deleted id, and
        // deletes calendar events by title for the memos still marked as picked.
        mDis.add(new MemoApi(mContext).delBatchMemo(ids).subscribe(model -> {
            ToastUtil.showShort(getString(R.string.audio_delete_success));
            EventBus.getDefault().post(new EventBean<>(1007, true));
            //删除便签完成执行的事件
            EventBus.getDefault().post(new EventBean<>(69));
            mBinding.refreshLayout.autoRefresh();
            mBinding.tvFinish.setVisibility(View.GONE);
            for (Integer id : ids) {
                MemoAlarmReminderManager.cancelReminder(mContext, id);
            }

            for (Memo selectedMemo : getSelectedMemos()) {
                delCalendar(selectedMemo);
            }
        }, throwable -> {
            LogUtil.i("throwable:" + throwable.toString());
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(mContext);
            } else {
                AppUtils.show(mContext, throwable, () -> delBatchMemo(ids));
            }
        }));
    }

    /**
     * Collects the ids of picked memos from both adapters, incomplete first; its size drives the
     * 20-item limit and the copy button.
     */
    private List<Integer> getSelectedMemoIds() {
        List<Integer> ids = new ArrayList<>();
        for (Memo memo : adapter1.mData) {
            if (memo.isPick()) {
                ids.add(memo.getId());
            }
        }

        for (Memo memo : adapter2.mData) {
            if (memo.isPick()) {
                ids.add(memo.getId());
            }
        }
        return ids;
    }

    /**
     * Returns the picked Memo objects in the same order as getSelectedMemoIds.
     */
    private List<Memo> getSelectedMemos() {
        List<Memo> memos = new ArrayList<>();
        for (Memo memo : adapter1.mData) {
            if (memo.isPick()) {
                memos.add(memo);
            }
        }

        for (Memo memo : adapter2.mData) {
            if (memo.isPick()) {
                memos.add(memo);
            }
        }
        return memos;
    }

    private void click2CreateMemo() {
        ARouterUtils.startWithActivity(mActivity, "/memo/MemoCreateActivity");
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!pendingExactAlarmPermissionCheck) {
            return;
        }
        pendingExactAlarmPermissionCheck = false;
        if (mActivity == null) {
            return;
        }
        if (MemoAlarmReminderManager.canScheduleExactAlarms(mActivity)) {
            syncLocalReminderForLoadedMemos();
            LogUtil.d("MainMemoNewFragment", "exact alarm permission granted, resync loaded memo reminders");
        } else {
            LogUtil.d("MainMemoNewFragment", "exact alarm permission still denied");
        }
    }

    @Override
    public void clearBinding() {

    }

    /**
     * Offers, at most once per fragment instance, to open the exact-alarm settings page when any
     * loaded memo needs that permission for its reminder. Confirming sets
     * pendingExactAlarmPermissionCheck so onResume can recheck; cancelling clears it.
     */
    private void maybeShowExactAlarmPermissionGuide() {
        if (exactAlarmGuideShown) {
            return;
        }
        if (!isAdded() || mActivity == null) {
            return;
        }
        if (findNeedExactAlarmPermissionMemo() == null) {
            return;
        }
        exactAlarmGuideShown = true;
        DialogUtils.showDialogWithBtnIds(
                mActivity,
                R.string.reminder,
                getString(R.string.memo_exact_alarm_permission_tip),
                (context, builder, dialog, which, id, editText) -> pendingExactAlarmPermissionCheck = false,
                (context, builder, dialog, which, id, editText) -> {
                    pendingExactAlarmPermissionCheck = true;
                    MemoAlarmReminderManager.requestExactAlarmPermissionPage(mActivity, REQ_EXACT_ALARM_PERMISSION);
                },
                true,
                true,
                R.string.cancel,
                R.string.memo_exact_alarm_go_open);
    }

    /**
     * Returns the first memo, incomplete before completed, for which MemoAlarmReminderManager
     * wants the exact-alarm permission, or null when none does.
     */
    private Memo findNeedExactAlarmPermissionMemo() {
        for (Memo memo : list1) {
            if (MemoAlarmReminderManager.shouldGuideExactAlarmPermission(mActivity, memo)) {
                return memo;
            }
        }
        for (Memo memo : list2) {
            if (MemoAlarmReminderManager.shouldGuideExactAlarmPermission(mActivity, memo)) {
                return memo;
            }
        }
        return null;
    }

    private void syncLocalReminderForLoadedMemos() {
        for (Memo memo : list1) {
            MemoAlarmReminderManager.syncReminder(mContext, memo);
        }
        for (Memo memo : list2) {
            MemoAlarmReminderManager.syncReminder(mContext, memo);
        }
    }

    @Override
    public void onEventMainThread(EventBean bean) {
        super.onEventMainThread(bean);
        // Event 69 asks for a reload. With a Memo payload, that memo is marked for highlighting
        // and the matching tab is selected before the refresh; switchTabByMemo does not request
        // data itself, unlike switchTab.
        if (bean.getFrom() == 69) {
            if (bean.getT() != null && bean.getT() instanceof Memo) {
                Memo editedMemo = (Memo) bean.getT();
                pendingHighlightMemoId = editedMemo.getId();
                switchTabByMemo(editedMemo);
                mBinding.refreshLayout.autoRefresh();
            } else {
                mBinding.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Called after every page load until a highlight is applied. It looks in list1 first and then
     * list2, marks the first memo found, and schedules the highlight to clear; if the memo isn't
     * loaded yet, a later page can still find it.
     */
    private void applyEditHighlightIfNeeded() {
        if (pendingHighlightMemoId <= 0) {
            return;
        }
        int index1 = findMemoIndex(list1, pendingHighlightMemoId);
        if (index1 >= 0) {
            list1.get(index1).setEditedHighlight(true);
            bindCurrentListData();
            scheduleClearHighlight();
            return;
        }
        int index2 = findMemoIndex(list2, pendingHighlightMemoId);
        if (index2 >= 0) {
            list2.get(index2).setEditedHighlight(true);
            bindCurrentListData();
            scheduleClearHighlight();
        }
    }

    /**
     * Linear search by id; returns -1 when the id is absent.
     */
    private int findMemoIndex(List<Memo> memos, int memoId) {
        for (int i = 0; i < memos.size(); i++) {
            if (memos.get(i).getId() == memoId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only one clear is pending at a time: a new schedule removes the previous runnable. After one
     * second it clears the flag in both lists and resets pendingHighlightMemoId to -1, so later
     * page loads stop re-applying it.
     */
    private void scheduleClearHighlight() {
        if (clearHighlightRunnable != null) {
            uiHandler.removeCallbacks(clearHighlightRunnable);
        }
        clearHighlightRunnable = () -> {
            if (pendingHighlightMemoId <= 0) {
                return;
            }
            clearHighlightById(list1, pendingHighlightMemoId);
            clearHighlightById(list2, pendingHighlightMemoId);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            pendingHighlightMemoId = -1;
        };
        uiHandler.postDelayed(clearHighlightRunnable, 1000L);
    }

    private void clearHighlightById(List<Memo> memos, int memoId) {
        for (Memo memo : memos) {
            if (memo.getId() == memoId) {
                memo.setEditedHighlight(false);
                break;
            }
        }
    }




    /**
     * Marks an incomplete memo complete and updates the list before the request finishes. On
     * success it drops the recorded calendar id, resyncs the local alarm, deletes the calendar
     * event when the memo is in the stored set, and moves the memo to the top of list2. On failure
     * the status goes back to 0, and the retry looks the memo up again by the same position.
     */
    private void changeMemoStatus(int position) {
        Memo memo = adapter1.getItem(position);
        memo.setStatus(1);
        mDis.add(new MemoApi(mContext).editMemo(memo).subscribe(it -> {
            MemoCalendarIdManager.removeMemoCalendarId(memo.getId());
            MemoAlarmReminderManager.syncReminder(mContext, memo);
            HashSet<String> hashSet = (HashSet<String>) SPUtil.get("memo_clander_ids", new HashSet<String>());
            if (hashSet.contains("" + memo.getId())) {
                delCalendar(memo);
            }
            removeMemoById(list1, memo.getId());
            list2.add(0, memo);
            bindCurrentListData();
            updateListVisibilityByCurrentTab();
        }, throwable -> {
            memo.setStatus(0);
            LogUtil.i("throwable:" + throwable.toString());
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(mContext);
            } else {
                AppUtils.show(mContext, throwable, () -> changeMemoStatus(position));
            }
        }));

    }

    /**
     * Deletes calendar events by title, built the same way addCalendar builds it (the first 15
     * characters of the content), so the two must stay in step.
     */
    public void delCalendar(Memo bean) {
        String content = bean.getContent();
        String title = content.length() > 15 ? content.substring(0, 15) : content;
        CalendarReminderUtils.deleteCalendarEvent(mContext, title);
    }

    /**
     * Mirror of changeMemoStatus that restores a completed memo: status 0 is set first and
     * reverted to 1 on failure, and on success the memo moves to the top of list1. Calendar
     * re-creation is left to the caller.
     */
    private void changeMemoStatus0(int position) {
        Memo memo = adapter2.getItem(position);
        memo.setStatus(0);
        mDis.add(new MemoApi(mContext).editMemo(memo).subscribe(it -> {
            MemoCalendarIdManager.removeMemoCalendarId(memo.getId());
            MemoAlarmReminderManager.syncReminder(mContext, memo);
            removeMemoById(list2, memo.getId());
            list1.add(0, memo);
            bindCurrentListData();
            updateListVisibilityByCurrentTab();
        }, throwable -> {
            memo.setStatus(1);
            LogUtil.i("throwable:" + throwable.toString());
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(mContext);
            } else {
                AppUtils.show(mContext, throwable, () -> {
                    changeMemoStatus0(position);
                });
            }
        }));
    }

    /**
     * Sets ifChose on every loaded memo, switching the selectors on or off, and posts event 1007
     * with the opposite value.
     */
    private void updateMemoChosenState(boolean chose) {
        for (Memo memo : list1) {
            memo.setIfChose(chose);
        }
        for (Memo memo : list2) {
            memo.setIfChose(chose);
        }
        EventBus.getDefault().post(new EventBean<>(1007, !chose));
    }

    /**
     * Flips the memo's pick flag unless 20 memos are already picked and this one isn't among them.
     * With 20 picked, tapping a 21st shows the limit toast and returns false, while tapping one of
     * the 20 unpicks it. A null memo returns false.
     */
    private boolean toggleMemoSelectionIfAllowed(Memo memo, View view) {
        if (memo == null) {
            return false;
        }
        if (getSelectedMemoIds().size() > 19 && !memo.isPick()) {
            restoreCheckBoxState(view, memo);
            ToastUtil.showToastCenter(mContext, "最多可选择20个文件");
            return false;
        }
        memo.setPick(!memo.isPick());
        restoreCheckBoxState(view, memo);
        return true;
    }

    /**
     * A CheckBox flips itself on click, so its checked state is reset from the model after any
     * decision. For other views this does nothing.
     */
    private void restoreCheckBoxState(View view, Memo memo) {
        if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(memo != null && memo.isPick());
        }
    }

    /**
     * Guards swipe positions, which can be stale or -1 (NO_POSITION) once the data has changed.
     */
    private boolean isValidMemoPosition(MemoNewaAdapter adapter, int position) {
        return adapter != null && adapter.mData != null
                && position != RecyclerView.NO_POSITION
                && position >= 0
                && position < adapter.mData.size();
    }

    /**
     * True when no memo in either adapter is picked; callers then leave selection mode.
     */
    private boolean isAllPickFalse() {
        for (Memo memo : adapter1.mData) {
            if (memo.isPick()) {
                return false;
            }
        }

        for (Memo memo : adapter2.mData) {
            if (memo.isPick()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets mod from which adapters hold picks: both give 2, only incomplete gives 0, only
     * completed gives 1, neither gives -1. It then updates the action bar.
     */
    private void updateMod() {
        boolean adapter1HasPick = false;
        for (Memo memo : adapter1.mData) {
            if (memo.isPick()) {
                adapter1HasPick = true;
                break;
            }
        }

        boolean adapter2HasPick = false;
        for (Memo memo : adapter2.mData) {
            if (memo.isPick()) {
                adapter2HasPick = true;
                break;
            }
        }

        if (adapter1HasPick && adapter2HasPick) {
            mod = 2;
            showStatus(mod);
        } else if (adapter1HasPick) {
            mod = 0;
            showStatus(mod);
        } else if (adapter2HasPick) {
            mod = 1;
            showStatus(mod);
        } else {
            mod = -1;
            showStatus(mod);
        }
    }

    private void showStatus(int status) {
        LogUtil.e("aaaaa", "mod:" + status);
        // Copy is offered only when exactly one memo is picked, in any mode. The default case
        // hides it again, together with the other actions.
        boolean singleMemoSelected = getSelectedMemoIds().size() == 1;
        mBinding.itemCopy.setVisibility(singleMemoSelected ? View.VISIBLE : View.GONE);
        switch (status) {//选中的是进行中
            // Finish applies only to incomplete picks and recovery only to completed picks, so a
            // mixed selection (2) shows neither and leaves delete, and copy when one memo is
            // picked.
            case 0:
                mBinding.itemFinish.setVisibility(View.VISIBLE);
                mBinding.itemRecovery.setVisibility(View.GONE);
                break;
            case 1://选中的是已完成
                mBinding.itemFinish.setVisibility(View.GONE);
                mBinding.itemRecovery.setVisibility(View.VISIBLE);
                break;
            case 2://两者都有
                mBinding.itemFinish.setVisibility(View.GONE);
                mBinding.itemRecovery.setVisibility(View.GONE);
                break;
            default:
                mBinding.itemFinish.setVisibility(View.GONE);
                mBinding.itemRecovery.setVisibility(View.GONE);
                mBinding.itemCopy.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Selecting the tab already shown does nothing. Otherwise selection ends, the tab styling
     * changes and both lists reload from page 1 with the new reminder filter.
     */
    private void switchTab(int tab) {
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        clearSelectionState();
        updateTabView();
        requestTabData(true);
    }

    private void updateTabView() {
        boolean isReminderTab = currentTab == TAB_REMINDER;
        mBinding.tvTabRemind.setBackgroundResource(isReminderTab ? R.drawable.bg_white_c8 : android.R.color.transparent);
        mBinding.tvTabMemo.setBackgroundResource(isReminderTab ? android.R.color.transparent : R.drawable.bg_white_c8);
        mBinding.tvTabRemind.setTypeface(null, isReminderTab ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        mBinding.tvTabMemo.setTypeface(null, isReminderTab ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
    }

    private void bindCurrentListData() {
        adapter1.setmDate(list1);
        adapter2.setmDate(list2);
    }

    /**
     * Reminder filter sent with each page request: 1 for the reminder tab, 0 for the memo tab.
     */
    private int getCurrentTabIsRemind() {
        return currentTab == TAB_REMINDER ? 1 : 0;
    }

    /**
     * With reset, CompositeDisposable.remove disposes the running page requests, so a late
     * response can't append to the cleared lists. Pages, end flags and lists then start over, and
     * the adapters are rebound empty before both first pages are requested.
     */
    private void requestTabData(boolean reset) {
        if (reset) {
            mDis.remove(noPageDis);
            mDis.remove(comPageDis);
            isIncompleteAll = false;
            iscompleteAll = false;
            noPage = 1;
            comPage = 1;
            list1.clear();
            list2.clear();
            bindCurrentListData();
        }
        loadIncompleteMemoList();
        loadCompleteMemoList();
    }

    /**
     * Visibility follows the adapters' data. The incomplete section collapses (GONE) when empty,
     * while the completed header and list turn INVISIBLE and keep their space. When not empty, the
     * completed list follows ifShowCom, and the empty view appears only when both counts are zero.
     */
    private void updateListVisibilityByCurrentTab() {
        int ingCount = adapter1 != null && adapter1.mData != null ? adapter1.mData.size() : 0;
        int comCount = adapter2 != null && adapter2.mData != null ? adapter2.mData.size() : 0;
        if (ingCount > 0) {
            mBinding.textIng.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.textIng.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        if (comCount > 0) {
            mBinding.llCom.setVisibility(View.VISIBLE);
            mBinding.recyclerView2.setVisibility(ifShowCom ? View.VISIBLE : View.GONE);
        } else {
            mBinding.llCom.setVisibility(View.INVISIBLE);
            mBinding.recyclerView2.setVisibility(View.INVISIBLE);
        }
        mBinding.setNullViewVisible(ingCount + comCount == 0);
    }

    /**
     * Full exit from selection mode: it clears ifChose everywhere, clears picks, resets mod to -1,
     * hides the action bars and redraws both lists.
     */
    private void clearSelectionState() {
        ifChose = false;
        mBinding.tvFinish.setVisibility(View.GONE);
        mBinding.llDel.setVisibility(View.GONE);
        updateMemoChosenState(false);
        clearMemoPickState();
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    private void clearMemoPickState() {
        for (Memo memo : list1) {
            memo.setPick(false);
        }
        for (Memo memo : list2) {
            memo.setPick(false);
        }
        mod = -1;
        showStatus(mod);
    }

    /**
     * Joins the text of the picked memos with a blank line between them, using aiContent when
     * present and content otherwise, and skipping memos whose text is empty. E.g. "A" and "B"
     * become "A\n\nB". Nothing is copied when all are empty.
     */
    private void copySelectedMemoContent() {
        List<Memo> selectedMemos = getSelectedMemos();
        if (selectedMemos.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (Memo memo : selectedMemos) {
            String content = BaseStringUtil.isStringEmpty(memo.getAiContent()) ? memo.getContent() : memo.getAiContent();
            if (BaseStringUtil.isStringEmpty(content)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n\n");
            }
            builder.append(content);
        }
        if (builder.length() == 0) {
            return;
        }
        BaseStringUtil.putTextIntoClipShowCenter(mContext, builder.toString());
    }

    /**
     * Outside selection mode, a long press enters it with this memo picked, which is set directly
     * rather than toggled. Inside it, the press toggles like a tap, within the 20-item limit.
     */
    private void handleMemoLongPressSelection(Memo memo) {
        if (memo == null) {
            return;
        }
        if (ifChose) {
            if (!toggleMemoSelectionIfAllowed(memo, null)) {
                return;
            }
            if (isAllPickFalse()) {
                updateMemoChosenState(false);
                ifChose = false;
                mBinding.llDel.setVisibility(View.GONE);
                mBinding.tvFinish.setVisibility(View.GONE);
            }
        } else {
            updateMemoChosenState(true);
            memo.setPick(true);
            ifChose = true;
            mBinding.llDel.setVisibility(View.VISIBLE);
            mBinding.tvFinish.setVisibility(View.VISIBLE);
        }
        updateMod();
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    /**
     * Removes only the first memo with the id and returns; an absent id leaves the list unchanged.
     */
    private void removeMemoById(List<Memo> memos, int id) {
        for (int i = 0; i < memos.size(); i++) {
            if (memos.get(i).getId() == id) {
                memos.remove(i);
                return;
            }
        }
    }

    /**
     * Chooses the tab from the memo's isRemind flag, 1 for reminders and anything else for memos,
     * and only updates state and styling; the caller's refresh reloads the data.
     */
    private void switchTabByMemo(Memo memo) {
        int targetTab = memo.getIsRemind() == 1 ? TAB_REMINDER : TAB_MEMO;
        if (currentTab == targetTab) {
            return;
        }
        currentTab = targetTab;
        clearSelectionState();
        updateTabView();
    }

    @Override
    public void onDestroy() {
        // The pending highlight clear and the guide dialog are released before the fragment is
        // gone, and disposing mDis cancels every request still running so no callback touches the
        // binding afterwards.
        if (clearHighlightRunnable != null) {
            uiHandler.removeCallbacks(clearHighlightRunnable);
        }
        if (mMemoGuideDialog != null && mMemoGuideDialog.isShowing()) {
            mMemoGuideDialog.dismiss();
        }
        mDis.dispose();
        super.onDestroy();
    }
}
