/*
 * Filters transcription records as the user types and hands the chosen record back to the caller.
 * If the activity opens with extras, it reads the record list from a static field on
 * RecordInfoActivity, and any search word passed in is put in the input box and searched at once.
 * Each text change trims the input, stores it in searchText and runs search. search narrows the
 * list by substring on two text fields and switches between the result list and an empty-state
 * view. Tapping a result returns it, with the current search word, through setResult and closes
 * the screen.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.SearchResultAadapter;
import com.nortalix.jvc.databinding.ActivitySearchContentDetailsBinding;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;

@Route(path = RecordAction.RECORD_SEARCH_CONTENT)
public class SearchContentDetailsActivity extends BaseSwipeBackActivity implements OnViewClickListener {


    private ActivitySearchContentDetailsBinding mBinding;

    /**
     * 列表中所有记录
     */
    private ArrayList<Transcribe> transcribeList;

    /**
     * 展示搜索结果
     */
    private SearchResultAadapter adapter;
    /**
     * Holds the last trimmed input. It is returned along with a chosen result, and it decides
     * whether the keyboard reopens when the window regains focus; isEmpty treats a null value from
     * the extras as empty.
     */
    private String searchText = "";

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColorWithFit(R.color.home_bgcolor, R.color.home_bgcolor, true);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setClickListener(this);


        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAadapter(this, R.layout.item_search_result);
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The result carries the tapped record together with the search word in force at
                // the moment of the tap.
                bundle.putSerializable("selectedTranscribe", (Transcribe) adapter.getItem(position));
                bundle.putString("searchText", searchText);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The list is taken only when extras are present, and filterTranscribeList
                // iterates over it, so every non-empty search depends on this assignment.
                transcribeList = RecordInfoActivity.staticList;
                // 获取传递过来的搜索关键字，自动搜索
                searchText = bundle.getString("searchText");

                // The text is set here, before the watcher below is attached, so afterTextChanged
                // does not fire and search has to be called explicitly once.
                if (!TextUtils.isEmpty(searchText)) {
                    mBinding.etSearch.setText(searchText);
                    search(searchText);
                }

            }
        }


        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The field and the filter both use the trimmed text, so "  ab " searches for
                // "ab", while clearing the box yields an empty word that hides both views.
                searchText = editable.toString().trim();
                search(editable.toString().trim());
            }
        });
        KeyboardUtils.showSoftInput(mBinding.etSearch);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard reopens on focus only while no search word is set, so results already on
        // screen are not covered.
        if (hasFocus && TextUtils.isEmpty(searchText)) {
            KeyboardUtils.showSoftInput(mBinding.etSearch);
        }
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_content_details;
    }


    /**
     * Empty input hides the list and the empty-state message alike instead of showing every
     * record. Non-empty input passes the word to the adapter, refilters, and then refreshes the
     * list.
     */
    private void search(String searchText) {
        if (!TextUtils.isEmpty(searchText)) {
            adapter.setSearchText(searchText);
            filterTranscribeList(searchText);
            adapter.notifyDataSetChanged();
        } else {
            mBinding.emptyMessageTextView.nullView.setVisibility(View.GONE);
            mBinding.recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick(View view) {
        if (AntiShake.check(this)) {
            return;
        }

        if (view.getId() == mBinding.textSearchCancel.getId()) {
            back();
        }
    }

    private void filterTranscribeList(String filterText) {
        ArrayList<Transcribe> resultList = new ArrayList<>();
        // Matching is a case-sensitive substring test on getTranslate first, then getOnebest. With
        // the word "ab", a record whose onebest is "xaby" matches but one reading "AB" does not.
        for (Transcribe transcribe : transcribeList) {
            if (transcribe.getTranslate().contains(filterText) || transcribe.getOnebest().contains(filterText)) {
                resultList.add(transcribe);
            }
        }

        // With no hits, the adapter is given an empty list so the previous matches do not stay in
        // it.
        if (resultList.isEmpty()) {
            showEmptyMessage();
        } else {
            adapter.setmDate(resultList);
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.emptyMessageTextView.nullView.setVisibility(View.GONE);
        }
    }

    private void showEmptyMessage() {
        adapter.setmDate(new ArrayList<Transcribe>());
        mBinding.recyclerview.setVisibility(View.GONE);
        mBinding.emptyMessageTextView.nullView.setVisibility(View.VISIBLE);
    }


}
