/*
 * Lists time-usage records of one type page by page, under the remaining time. newInstance packs
 * the type and remaining time into arguments, and onCreate reads them into mType and mLeftTime.
 * initBindingAndViews shows the remaining hours, wires up the list and requests the first page. A
 * scroll listener requests the next page when scrolling stops on the last item, guarded by
 * mLoading (a request is in flight) and mLoadAll (all records are fetched). Each page of up to 20
 * records is appended to mDataTime, and the whole list is handed to the adapter.
 */
package com.nortalix.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.TransTimeListBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.adapter.SpaceDetailAdapter;
import com.nortalix.pay.databinding.FragmentTransTimeDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class TransTimeDetailFragment extends BaseBindingFragment {

    /**
     * Bundle keys for the type and the remaining time.
     */
    private static final String LIST_TYPE = "param1";
    private static final String LEFT_TIME = "param2";

    private int mType;
    private long mLeftTime;

    /**
     * Type values a caller can pass to newInstance. The value is forwarded unchanged to
     * getRecordTimeList.
     */
    public static final int TIME_TYPE_REAL = 0;
    public static final int TIME_TYPE_FILE = 1;
    public static final int TIME_TYPE_COMM = 2;

    private final List<TransTimeListBean.DetailBean> mDataTime = new ArrayList<>();

    private SpaceDetailAdapter mAdapter;

    private FragmentTransTimeDetailBinding mBinding;
    /**
     * Becomes true once mPage * 20 reaches the reported total.
     */
    private boolean mLoadAll;
    /**
     * One-based page index, incremented before each follow-up request.
     */
    private int mPage = 1;
    /**
     * True while a request is outstanding, so repeated idle scroll events cannot send the same
     * page twice.
     */
    private boolean mLoading;

    public TransTimeDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type Parameter 1.
     * @param leftTime Parameter 2.
     * @return A new instance of fragment TransTimeDetailFragment.
     */
    public static TransTimeDetailFragment newInstance(int type, long leftTime) {
        TransTimeDetailFragment fragment = new TransTimeDetailFragment();
        Bundle args = new Bundle();
        args.putInt(LIST_TYPE, type);
        args.putLong(LEFT_TIME, leftTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(LIST_TYPE);
            mLeftTime = getArguments().getLong(LEFT_TIME);
        }
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentTransTimeDetailBinding.inflate(inflater, container, false);

        mBinding.tvTimeType.setText(getResources().getString(R.string.current_available_time));
        mBinding.tvTimeRemain.setText(BaseStringUtil.getHourStr(mLeftTime,"h"));

        // The 10800 threshold is compared in the same unit that is passed to getHourStr.
        if (mLeftTime < 10800)
            mBinding.tvTimeRemain.setTextColor(getResources().getColor(R.color.red2));

        mAdapter = new SpaceDetailAdapter(mContext,R.layout.item_trans_time_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvTimeList.setLayoutManager(linearLayoutManager);
        mAdapter.isShowFooter(false);
        mBinding.rvTimeList.setAdapter(mAdapter);

        mBinding.rvTimeList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed on every scroll, so the idle check sees the latest last visible position.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, with 20 items loaded and position 19 last visible, 19 + 1 equals
                // 20, so page 2 is requested unless a load is running or everything is loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1
                        == mAdapter.getItemCount() && !mLoadAll && !mLoading) {

                    ++mPage;
                    getData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        getData();
        return mBinding.getRoot();
    }

    private void getData() {
        mLoading = true;
        new Api(mContext).getRecordTimeList(mPage,20,mType).subscribe(transTimeListBean -> {
            mLoading = false;
            // For example, with a total of 45, pages 1 and 2 give 20 and 40, which are below 45.
            // Page 3 gives 60 >= 45, so loading stops.
            mLoadAll = mPage * 20 >= transTimeListBean.getTotal();
            mDataTime.addAll(transTimeListBean.getData());
            mAdapter.setmDate(mDataTime);
            // The empty icon depends only on the first page. The binding check covers a response
            // that arrives after clearBinding has nulled it.
            if (mPage == 1 && mDataTime.isEmpty()) {
                if (mBinding != null)
                    mBinding.ivEmpty.setVisibility(View.VISIBLE);
            }
        },thr->{
            mLoading = false;
            // The retry calls getData with an unchanged mPage, so the failed page is requested
            // again rather than skipped.
            AppUtils.show(mContext, thr, this::getData);
        });
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }
}
