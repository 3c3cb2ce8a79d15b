/*
 * Shows one user's identities in a list, split between two tabs by identity type, and reports the
 * row the user picks to the host activity. getInstance stores the position and user info in the
 * arguments, and initView reads them back. initView then sets up the RecyclerView and adapter and
 * fills the shared list through refresh(List), which filters by position. A tap marks one row as
 * selected and passes that Identity to OnFragmentInteractionListener.itemClick, while refresh()
 * clears the marks. reqUserinfo fetches the user again, stores it locally and feeds a rebuilt
 * identity list through the same filter.
 */
package com.nortalix.jvc.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortalix.common.model.Identity;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AccountAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class IdentityListFragment extends BaseFragment {
    /**
     * Set in onAttach and cleared in onDetach, so a tap handled while detached reaches no
     * listener.
     */
    private OnFragmentInteractionListener mListener;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    AutoSwipeRefreshView swipe;

    /**
     * Tab index that picks the filter in refresh(List).
     */
    int position;

    AccountAdapter adapter;
    /**
     * Rows shown by the adapter. refresh(List) appends to it and the click handler indexes it by
     * adapter position, so it must match what the adapter was last given.
     */
    List<Identity> list = new ArrayList<>();
    CompositeDisposable mDis = new CompositeDisposable();
    UserInfo userInfo ;
    /**
     * Scratch list that reqUserinfo clears and rebuilds on each successful response before
     * filtering it.
     */
    List<Identity> identityList= new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the listener, or the fragment fails at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * position and userInfo also go into the arguments, so a fragment that the system recreates
     * gets them back. Position 0 keeps identities whose type is not "1", position 1 keeps only
     * type "1", and any other position keeps none.
     */
    public static IdentityListFragment getInstance(int position, UserInfo userInfo) {
        IdentityListFragment identityListFragment = new IdentityListFragment();
        identityListFragment.position = position;
        identityListFragment.userInfo=userInfo;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("userinfo", userInfo);
        identityListFragment.setArguments(args);
        return identityListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Argument values replace the fields set in getInstance, and the current field is only
            // the fallback when the key is missing.
            position = getArguments().getInt("position", position);
            userInfo = (UserInfo) getArguments().getSerializable("userinfo");
        }
        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1, R.color.autoswiperefresh_color_2, R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        // Pull-to-refresh stays off, and only its colours are set.
        swipe.setEnabled(false);
        // userInfo comes from getInstance, or this line throws NullPointerException.
        List<Identity>identityEntities  =userInfo.getIdentityEntities();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                activity, activity.getResources().getDrawable(R.color.line_bg),10));

        adapter =new AccountAdapter(activity, R.layout.item_identity);
        recyclerView.setAdapter(adapter);
        // Single selection: every row is cleared first, then the tapped one is marked, and the
        // whole list is redrawn before the host hears of it.
        adapter.setOnItemClickListener((v,i)->{
            for(Identity identity:list){
                identity.setSelect(false);
            }
            list.get(i).setSelect(true);
            adapter.notifyDataSetChanged();

            if(mListener!=null){
                mListener.itemClick(list.get(i));
            }
        });
        adapter.setmDate(list);
        // Example: identities of types "1", "2", "1" give two rows at position 1 and one row at
        // position 0.
        refresh(identityEntities);
    }

    private void initData() {
        // Empties the rows and hands the empty list to the adapter.
        list.clear();
        adapter.setmDate(list);
    }


    /*
    *@Description: 重新获取用户信息
    */
    private void reqUserinfo() {
        new Api(activity).userInfo().subscribe(userInfo -> {
            SQLiteDataBaseManager sqLiteDataBaseManager = new SQLiteDataBaseManager(activity);
            // The stored user is replaced: the old row is deleted before the fresh one is
            // inserted.
            sqLiteDataBaseManager.deleteUserInfo();
            sqLiteDataBaseManager.insertUserInfo(userInfo);
            this.userInfo=userInfo;
            identityList.clear();

            // Personal identity of type "1" built from the user's own id, nickname and image, with
            // enterprise and admin ids "0", so only the tab at position 1 will show it.
            Identity identity = new Identity();
            identity.setUserid(String.valueOf(userInfo.getUser_id()));
            identity.setIdentity("1");
            identity.setEnterpriseid("0");
            identity.setAdminid("0");
            identity.setCompany(userInfo.getNickname());
            identity.setCompanyimage(userInfo.getImg());
            identity.setUsernickname(userInfo.getNickname());
            // The personal entry and the server's identities are shown only when the server
            // returned at least one identity. With none, the rows stay as they were.
            if(userInfo.getIdentityEntities()!=null&&userInfo.getIdentityEntities().size()>0){
                identityList.add(identity);
                identityList.addAll(userInfo.getIdentityEntities());
                refresh(identityList);
            }
        }, throwable -> {
            // Fault errors go to AppUtils.checkCode. Any other error goes to AppUtils.show with a
            // callback that repeats this whole request.
            if (throwable instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, throwable, () -> {
                    reqUserinfo();
                });
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whatever has been added to mDis.
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    private void refresh(List<Identity> result) {
        LogUtil.i("result:" + result.size());
        for(Identity identity:result){
            // Types are compared with equals, so only the exact string "1" counts as type "1".
            if((position==0&&!identity.getIdentity().equals("1"))||(position==1&&identity.getIdentity().equals("1"))){
                list.add(identity);
            }
        }
        adapter.setmDate(list);
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * <p>Description:Activity和Fragment数据的交互接口</p>
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Identity the user tapped, after it has been marked as selected.
         */
        void itemClick(Identity s);
    }

    /*
    *@Description: 清除所有选中状态
    */
    public void refresh(){
        // Clears only the marks and redraws just the rows that were selected. The listener is not
        // told.
        for(int i=0;i<list.size();i++){
            if(list.get(i).isSelect()){
                list.get(i).setSelect(false);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
