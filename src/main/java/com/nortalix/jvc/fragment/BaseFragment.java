/*
 * Gives the older fragments a shared lifecycle. They register with EventBus in onCreate and
 * unregister in onDestroy. On each new view they inflate the layout, bind ButterKnife, and then
 * run the three init hooks. The binding is released in onDestroyView, so a fragment whose view is
 * recreated binds again. The init hooks run after binding, so they can use the bound fields.
 */
package com.nortalix.jvc.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nortalix.common.model.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the older fragments: inflates getLayoutId(), binds the ButterKnife fields, then calls
 * initImmersionBar, initToolBar and initView. Each fragment receives EventBus events on the main
 * thread through onEventMainThread while it exists.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until onAttach.
     */
    protected Context mContext;
    /** The host screen, from onAttach. */
    protected Activity activity;
    /**
     * Holds the binding of the current view; cleared in onDestroyView.
     */
    private Unbinder mUnbinder;

    /**
     * The layout resource that onCreateView inflates.
     */
    public abstract int getLayoutId();

    public abstract void initImmersionBar();

    public abstract void initToolBar();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // getActivity is used rather than a cast of context, so activity may be null if the
        // fragment is not hosted by an activity.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false, because the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the hooks can use the bound view fields.
        initImmersionBar();
        initToolBar();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so the field is cleared after use and checked before.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @return true when the fragment handled Back itself
     */
    public boolean onBackPressed() {
        // The default leaves Back to the host.
        return false;
    }

    /**
     * The subscriber method EventBus needs on a registered class; the default does nothing, so
     * subclasses override it to react to events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean bean) {
    }
}
