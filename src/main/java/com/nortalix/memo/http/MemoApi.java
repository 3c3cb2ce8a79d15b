/*
 * Wraps the memo endpoints of MemoApiService as RxJava observables. Write calls copy Memo fields
 * into the inherited map, turn it into a request body with mapToReqBody, and pass the Retrofit
 * observable to observe; read calls forward their arguments as query values. Each result is then
 * mapped through a PayLoad, which turns the BaseResponse into its payload type. One service proxy
 * is built on first use and shared by all calls on an instance.
 */
package com.nortalix.memo.http;

import android.content.Context;

import com.alibaba.android.arouter.utils.TextUtils;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.model.Model;
import com.nortalix.lib_base.http.BaseResponse;
import com.nortalix.lib_base.http.ObjectLoader;
import com.nortalix.lib_base.http.PayLoad;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.model.MemoBean;
import com.nortalix.memo.model.MemoMonth;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemoApi extends ObjectLoader {

    /**
     * Public and filled lazily by getApiService; a proxy assigned here beforehand is used instead
     * of creating one.
     */
    public MemoApiService apiService;


    /**
     * Creates the Retrofit proxy through RetrofitServiceManager on the first call and returns the
     * cached one afterwards.
     */
    private MemoApiService getApiService() {
        if (apiService == null) {
            apiService = new RetrofitServiceManager().create(MemoApiService.class);
        }
        return apiService;
    }

    public MemoApi(Context context) {
        super(context);
    }

    /**
     * Posts a new memo; the response payload is an Integer.
     */
    public Observable<Integer> addMemo(Memo memo) {
        // A fresh map per call, so keys from an earlier request, such as remindTime or
        // audioTransId, are not sent again.
        map = new HashMap<>();
        map.put("colour", memo.getColour());
        // The videoId goes under audioId first; the branch below replaces it when the memo has its
        // own audioId.
        map.put("audioId", memo.getVideoId());
        map.put("isRemind", memo.getIsRemind());
        // Reformats remindTime from one DateUtil pattern to another; an unset time reaches
        // DateUtil as an empty string because the getter maps null to "".
        map.put("remindTime", DateUtil.convertToCustomFormat(memo.getRemindTime(), DateUtil.YYYY_MM_DD_T_HH_MM_SS, DateUtil.YYYY_MM_DD_HH_MM_SS));
        map.put("content", memo.getContent());
        map.put("memoUrl", memo.getMemoUrl());
        map.put("localPath", memo.getLocalPath());
        map.put("addMemoTime", memo.getAddMemoTime());
        // Example: videoId 7 and audioId 0 send audioId 7 and no audioTransId; audioId 12 sends
        // audioId 12 plus audioTransId, since HashMap.put overwrites the earlier value.
        if (memo.getAudioId() != 0) {
            map.put("audioId", memo.getAudioId());
            map.put("audioTransId", memo.getAudioTransId());
        }

        // The anonymous PayLoad only calls super.apply, so it behaves like a plain
        // PayLoad<Integer>.
        return observe(getApiService().addMemo(mapToReqBody(map))).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    /**
     * Posts to the AI endpoint with fewer fields: no colour, remindTime, memoUrl or localPath, and
     * the payload is a Memo rather than an Integer.
     */
    public Observable<Memo> addAiMemo(Memo memo) {
        map = new HashMap<>();
        map.put("audioId", memo.getVideoId());
        map.put("isRemind", memo.getIsRemind());
        map.put("content", memo.getContent());
        map.put("addMemoTime", memo.getAddMemoTime());
        // Same audioId override as in addMemo.
        if (memo.getAudioId() != 0) {
            map.put("audioId", memo.getAudioId());
            map.put("audioTransId", memo.getAudioTransId());
        }

        return observe(getApiService().addAIMemo(mapToReqBody(map))).map(new PayLoad<>());

    }

    /**
     * Patches the memo identified by memoId and returns the Memo payload.
     */
    public Observable<Memo> editMemo(Memo memo) {
        map = new HashMap<>();
        map.put("colour", memo.getColour());
        map.put("isRemind", memo.getIsRemind());
        // remindTime is sent only when isRemind is exactly 1; any other value leaves the key out
        // entirely.
        if (memo.getIsRemind() == 1) {
            // Uses the YYYY_MM_DD_T_T_HH_MM_SS source pattern, not the one addMemo uses.
            String time = DateUtil.convertToCustomFormat(memo.getRemindTime(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, DateUtil.YYYY_MM_DD_HH_MM_SS);
            // If conversion yields an empty string, the raw remindTime is sent unchanged;
            // otherwise the reformatted value is passed through DateUtil.utc2Local first.
            if (TextUtils.isEmpty(time)) {
                map.put("remindTime", memo.getRemindTime());
            } else {
                map.put("remindTime", DateUtil.utc2Local(time, DateUtil.YYYY_MM_DD_HH_MM_SS));
            }
        }
        map.put("content", memo.getContent());
        map.put("aiContent", memo.getAiContent());
        map.put("memoId", memo.getId());
        map.put("status", memo.getStatus());
        map.put("addMemoTime", memo.getAddMemoTime());
        map.put("memoUrl", memo.getMemoUrl());
        map.put("localPath", memo.getLocalPath());
        map.put("advanceMinutes", memo.getAdvanceMinutes());

        return observe(getApiService().editMemo(mapToReqBody(map))).map(new PayLoad<Memo>() {
            @Override
            public Memo apply(BaseResponse<Memo> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    public Observable<Model> delMemo(Memo memo) {
        map = new HashMap<>();
        map.put("memoId", memo.getId());

        // The id travels as its decimal string in the memoId query, so 42 becomes "42".
        return observe(getApiService().delMemo(memo.getId() + "")).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    public Observable<Model> delBatchMemo(ArrayList<Integer> memoIds) {
        // Retrofit adds one memoIds query value per list element, so [3, 5] yields
        // memoIds=3&memoIds=5; an empty list sends no memoIds value.
        return observe(getApiService().delBatchMemo(memoIds)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    /**
     * Sets one status on several memos at once, sending both the id list and the status in the
     * JSON body.
     */
    public Observable<Memo> ptchMemo(ArrayList<Integer> memoIds, int status) {
        map = new HashMap<>();
        map.put("memoIds", memoIds);
        map.put("status", status);

        return observe(getApiService().ptchMemo(mapToReqBody(map))).map(new PayLoad<Memo>() {
            @Override
            public Memo apply(BaseResponse<Memo> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    public Observable<Memo> memoDetail(int memoId) {
        return observe(getApiService().memoDetail(memoId)).map(new PayLoad<Memo>() {
            @Override
            public Memo apply(BaseResponse<Memo> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    public Observable<MemoBean> memoList(int page, int size, String timestamp, int memoStatus) {
        // timestamp travels as the startTime query and memoStatus as type, per
        // MemoApiService.memoList.
        return observe(getApiService().memoList(page, size, timestamp, memoStatus)).map(new PayLoad<MemoBean>() {
            @Override
            public MemoBean apply(BaseResponse<MemoBean> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    public Observable<List<MemoMonth>> memoMonthList(String timestamp) {
        // timestamp is sent as the remindTime query.
        return observe(getApiService().memoMonthList(timestamp)).map(new PayLoad<List<MemoMonth>>() {
            @Override
            public List<MemoMonth> apply(BaseResponse<List<MemoMonth>> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    public Observable<MemoBean> allMemoList(int page, int pageSize, String content, String isRemind, String status, String isExpired) {
        return observe(getApiService().allMemoList(page, pageSize, content, isRemind, status, isExpired)).map(new PayLoad<MemoBean>() {
            @Override
            public MemoBean apply(BaseResponse<MemoBean> baseEntity) {
                return super.apply(baseEntity);
            }
        });
    }

    /**
     * Same list-page endpoint as the overload below, but isRemind is always sent, since an int
     * can't be omitted.
     */
    public Observable<MemoBean> memoListPage(int page, int pageSize, String status, int isRemind, String content) {
        return observe(getApiService().memoListPage(page, pageSize, status, isRemind, content)).map(new PayLoad<MemoBean>() {
            @Override
            public MemoBean apply(BaseResponse<MemoBean> baseEntity) {
                return super.apply(baseEntity);
            }
        });

    }


    /**
     * Sends no isRemind at all, for lists not filtered by reminder.
     */
    public Observable<MemoBean> memoListPage(int page, int pageSize, String status, String content) {
        return observe(getApiService().memoListPage(page, pageSize, status, content)).map(new PayLoad<MemoBean>() {
            @Override
            public MemoBean apply(BaseResponse<MemoBean> baseEntity) {
                return super.apply(baseEntity);
            }
        });

    }
}
