/*
 * Shows one page of membership packages as a horizontal list with scrolling turned off.
 * getInstance stores the tab index and the caller's package list directly in fields. initView
 * hands that list to a VipAdapter and logs each entry. Nothing is loaded here; the content is
 * whatever list was passed in.
 */
package com.nortalix.jvc.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortalix.common.model.UserInfo;
import com.nortalix.common.model.VipSelect;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.VipAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MembershipPackageFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    VipAdapter adapter;

    int position;

    /**
     * getInstance replaces this list with the one it is given; the empty default applies only if
     * the fragment is created another way.
     */
    List<VipSelect> vipList=new ArrayList<>();

    SQLiteDataBaseManager manager;
    UserInfo userInfo;

    Bundle bundle;

    public static MembershipPackageFragment getInstance(int sectionNumber, List<VipSelect> vipList) {
        MembershipPackageFragment fragment = new MembershipPackageFragment();
        fragment.position = sectionNumber;
        fragment.vipList=vipList;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_membership_package;
    }

    @Override
    public void initView() {
        // Used as the layout manager, with horizontal orientation and scrolling disabled, so the
        // packages sit side by side and cannot be swiped.
        NoScrollRecyclerView linearLayoutManager=new NoScrollRecyclerView(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为一个一维的水平滚动的表
        linearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new VipAdapter(mContext,R.layout.item_membership_package_binding);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position) -> {
        });

        // Set once; nothing in this fragment updates the adapter if vipList changes later.
        adapter.setmDate(vipList);

        LogUtil.i("view:"+position+";"+vipList.size());
        for(VipSelect vip:vipList){
            LogUtil.i(vip.toString());
        }

        adapter.getItemCount();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initImmersionBar() {

    }
}
