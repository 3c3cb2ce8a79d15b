/*
 * Declares the Retrofit endpoints of the memo service, each returning an RxJava Observable of a
 * BaseResponse wrapper. Create, edit and status changes take a prebuilt RequestBody; deletion,
 * detail and list calls pass their values as query parameters. MemoApi builds the bodies and maps
 * the responses. The paths are relative, so they resolve against the base URL of the Retrofit
 * instance that creates the proxy.
 */
package com.nortalix.memo.http;

import com.nortalix.common.model.Model;
import com.nortalix.lib_base.http.BaseResponse;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.model.MemoBean;
import com.nortalix.memo.model.MemoMonth;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both memoListPage overloads hit the same list-page path and differ only in whether isRemind is
 * sent. delBatchMemo sends a DELETE with the ids as repeated memoIds queries rather than a body.
 * Several query names differ from the argument names MemoApi uses: memoList takes startTime and
 * type, memoMonthList takes remindTime, and memoDetail takes id.
 */
public interface MemoApiService {
    //新增备忘录
    @POST("service-memo/memo/generation")
    Observable<BaseResponse<Integer>> addMemo(@Body RequestBody requestBody);


    //新增AI备忘录
    @POST("service-memo/ai-memo/generation")
    Observable<BaseResponse<Memo>> addAIMemo(@Body RequestBody requestBody);


    //修改备忘录
    @PATCH("service-memo/memo")
    Observable<BaseResponse<Memo>> editMemo(@Body RequestBody requestBody);


    //删除备忘录
    @DELETE("service-memo/memo")
    Observable<BaseResponse<Model>> delMemo(@Query("memoId") String memoId);


    //批量删除备忘录
    @DELETE("service-memo/memo/batch-delete")
    Observable<BaseResponse<Model>> delBatchMemo(@Query("memoIds") ArrayList<Integer> memoIds);



    //更新备忘录的状态
    @PATCH("service-memo/memo/status")
    Observable<BaseResponse<Memo>> ptchMemo(@Body RequestBody requestBody);


    //获取备忘录详情
    @GET("service-memo/memo/detail")
    Observable<BaseResponse<Memo>> memoDetail(@Query("id") int memoId);


    //分页获取备忘录
    @GET("service-memo/memo/list")
    Observable<BaseResponse<MemoBean>> memoList(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("startTime") String startTime,
            @Query("type") int type
    );

    //获取月度备忘录列表
    @GET("service-memo/memo/month-list")
    Observable<BaseResponse<List<MemoMonth>>> memoMonthList(
            @Query("remindTime") String remindTime
    );

    //分页获取全部备忘录
    @GET("service-memo/memo/all-list")
    Observable<BaseResponse<MemoBean>> allMemoList(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("content") String content,
            @Query("isRemind") String isRemind,
            @Query("status") String status,
            @Query("isExpired") String isExpired
    );

    //分页获取备忘录
    @GET("service-memo/memo/list-page")
    Observable<BaseResponse<MemoBean>> memoListPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("status") String status,
            @Query("isRemind") int isRemind,
            @Query("content") String content
    );

    //分页获取备忘录
    @GET("service-memo/memo/list-page")
    Observable<BaseResponse<MemoBean>> memoListPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("status") String status,
            @Query("content") String content
    );
}
