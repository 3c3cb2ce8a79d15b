/*
 * Declares REST endpoints for Retrofit. Each method maps to one relative path and sends its
 * arguments as URL query values, as a caller-built RequestBody, or as multipart parts. Each
 * returns an RxJava Observable of BaseResponse wrapping the decoded payload. Paths resolve against
 * the base URL of the Retrofit instance that creates the proxy, and no request is sent until the
 * Observable is subscribed. The endpoints cover user and login, uploads, recordings and the
 * recycle bin, labels, transcription and translation, sharing and meeting summaries, updates,
 * orders and payment, enterprise accounts, search, messages and error reports.
 */
package com.nortalix.jvc.http;

import com.nortalix.common.model.AudioAllListBean;
import com.nortalix.common.model.AudioFiles;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.ConferenceSummaryBean;
import com.nortalix.common.model.Coupon;
import com.nortalix.common.model.CouponUsageRecordList;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.Model;
import com.nortalix.common.model.MsgList;
import com.nortalix.common.model.Order;
import com.nortalix.common.model.OrderList;
import com.nortalix.common.model.ShareStatus;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.UploadPercent;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.model.Vip;
import com.nortalix.common.model.WxPayModel;
import com.nortalix.lib_base.http.BaseResponse;
import com.nortalix.lib_common_ui.update.UpdateInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 用户信息
     */
    @GET("serviceLoginApp/userinfo/getInfo")
    Observable<BaseResponse<UserInfo>> userInfo();

    //----------------------------------------------------Login--------------------------------------------------------//
    @POST("service-login/user/permission")
    Observable<BaseResponse<List<Vip>>> vipList(@Query("userid") String userId);


    @POST("service-login/login/scanning")
    Observable<BaseResponse<List<Model>>> scan(@Query("userid") String userId,
                                               @Query("uuid") String uuid
    );

    //----------------------------------------------------file--------------------------------------------------------//
    @Multipart
    @POST("Other/allfile")
    Observable<BaseResponse<Model>> uploadFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("service-login/user/picture")
    Observable<BaseResponse<Model>> uploadFileHead(@Part MultipartBody.Part file);

    //----------------------------------------------------recording--------------------------------------------------------//
    @POST("serviceVideoApp/video/addRecord")
    Observable<BaseResponse<AudioInfo>> addRecord(@Body RequestBody requestBody);

    /**
     * number is a primitive int and is always sent; for example, 5 requests
     * getIndexVideoList?number=5.
     */
    @GET("serviceVideoApp/video/getIndexVideoList")
    Observable<BaseResponse<List<AudioInfo>>> getHomepageRecordList(@Query("number") int number);

    /**
     * 根据地址获取语音文件
     */
    @GET("serviceVideoApp/video/searchSite")
    Observable<BaseResponse<List<AudioInfo>>> searchAddress(@Query("site") String address);


    /**
     * A RequestBody parameter is passed through by Retrofit's built-in converter rather than the
     * Gson converter, so the caller fixes its media type and encoding; the same holds for
     * addRecord and editRecord.
     */
    @POST("serviceVideoApp/video/addLocal")
    Observable<BaseResponse<AudioInfo>> addLocalRecord(
            @Body RequestBody requestBody
    );

    /**
     * Takes no arguments, so the request carries only the path and whatever headers the client
     * adds.
     */
    @GET("serviceVideoApp/video/recordList")
    Observable<BaseResponse<List<AudioAllListBean.DataBean>>> recordList();

    /**
     * The id query value is always present because it is a primitive int; for example, 42 gives
     * recordDetails?id=42.
     */
    @GET("serviceVideoApp/video/recordDetails")
    Observable<BaseResponse<AudioInfo>> recordDetails(@Query("id") int id);

    /**
     * editRecord and delRecord take bodies, and delRecord decodes its data as a list of Integer.
     * The recycle-bin calls that follow send userid, sizer and searchcontent as query values, and
     * a null searchcontent is omitted from the URL.
     */
    @POST("serviceVideoApp/video/editRecord")
    Observable<BaseResponse<AudioInfo>> editRecord(@Body RequestBody requestBody);

    /**
     * 删除录音
     */
    @POST("serviceVideoApp/video/delRecord")
    Observable<BaseResponse<List<Integer>>> delRecord(@Body RequestBody requestBody);

    /**
     * 获取回收站 录音列表
     */
    @POST("service-video/video/recycleList")
    Observable<BaseResponse<List<AudioAllListBean.DataBean>>> recyclebinList(@Query("userid") String userId,
                                                                             @Query("sizer") int sizer,
                                                                             @Query("searchcontent") String searchcontent);


    /**
     * 恢复 录音列表
     */
    @POST("service-video/video/recoveryrecycle")
    Observable<BaseResponse<List<Model>>> recyclebinRecover(@Query("userid") String userId,
                                                            @Query("id") String id);


    /**
     * 删除 录音列表
     */
    @POST("service-video/video/delrecycle")
    Observable<BaseResponse<List<Model>>> recyclebinDelete(@Query("id") String id);

    /**
     * Sends userid and the int id as query values on a bodiless POST; the result decodes to a
     * single Model.
     */
    @POST("service-video/video/timestampauthentication")
    Observable<BaseResponse<Model>> timestamp(@Query("userid") String userId,
                                              @Query("id") int id);

    //----------------------------------------------------labels--------------------------------------------------------//
    @POST("serviceVideoApp/punctuation/addPunctuationVideoFile")
    Observable<BaseResponse<List<Label>>> addLabel(@Body RequestBody requestBody);

    /**
     * delLabels and modifyLabels take caller-built bodies and decode one Model, while addLabel
     * above decodes a list of Label.
     */
    @POST("serviceVideoApp/punctuation/delPunctuation")
    Observable<BaseResponse<Model>> delLabels(@Body RequestBody requestBody);

    @POST("serviceVideoApp/punctuation/replacePunctuation")
    Observable<BaseResponse<Model>> modifyLabels(@Body RequestBody requestBody);

    /**
     * The query name here is videoid, while transcribeResult uses video_id and
     * conferenceSummaryList uses videoId. Query names are sent verbatim, so each spelling must
     * stay as written to match what the server reads.
     */
    @GET("serviceVideoApp/punctuation/getPunctuation")
    Observable<BaseResponse<List<Label>>> getLabels(@Query("videoid") int videoId);


    //----------------------------------------------------transcribe--------------------------------------------------------//
    @GET("serviceVideoApp/video/videoFile")
    Observable<BaseResponse<List<Transcribe>>> transcribeResult(@Query("video_id") int videoId, @Query("videotype") int videotype);

    @POST("serviceVideoApp/video/phoneticTranscription")
    Observable<BaseResponse<Model>> transcribe(@Body RequestBody requestBody);

    /**
     * In the search, share, summary, order and enterprise calls that follow, string query values
     * are URL-encoded by Retrofit, so titles with spaces or non-ASCII text need no manual
     * escaping. Int values such as commodityid, page and pagenumber are always sent, and null
     * strings are dropped.
     */
    @POST("service-video/videofile/addvideofile")
    Observable<BaseResponse<Model>> addTranscibe(@Query("userid") String userId, @Body RequestBody requestBody);

    //----------------------------------------------------search--------------------------------------------------------//
    @GET("serviceVideoApp/video/searchTitle")
    Observable<BaseResponse<List<AudioInfo>>> searchTitle(@Query("title") String title);

    //----------------------------------------------------share--------------------------------------------------------//
    @POST("serviceVideoApp/share/getSign")
    Observable<BaseResponse<Model>> getSignForShare(@Body RequestBody requestBody);

    //----------------------------------------------------smartnotes--------------------------------------------------------//
    @POST("serviceVideoApp/shareremark/create")
    Observable<BaseResponse<Model>> getSignForShareSmartNotes(@Body RequestBody requestBody);

    /**
     * 会议纪要查询
     */
    @GET("serviceVideoApp/videoremarkinfo/list")
    Observable<BaseResponse<List<ConferenceSummaryBean>>> conferenceSummaryList(
            @Query("videoId") int videoId
    );

    /**
     * 删除会议纪要
     */
    @POST("serviceVideoApp/videoremarkinfo/delete")
    Observable<BaseResponse<Model>> conferenceSummaryDelete(
            @Body RequestBody requestBody
    );

    /**
     * 创建会议纪要
     */
    @POST("serviceVideoApp/videoremarkinfo/create")
    Observable<BaseResponse<ConferenceSummary>> conferenceSummaryAdd(
            @Body RequestBody requestBody
    );

    /**
     * 修改会议纪要
     */
    @POST("serviceVideoApp/videoremarkinfo/update")
    Observable<BaseResponse<Model>> conferenceSummaryModify(
            @Body RequestBody requestBody
    );

    /**
     * 查询分享状态
     */
    @GET("serviceVideoApp/shareremark/isshare")
    Observable<BaseResponse<ShareStatus>> isShare(
            @Query("videosId") int videosId
    );

    /**
     * 修改分享权限
     */
    @POST("serviceVideoApp/shareremark/author")
    Observable<BaseResponse<Model>> updateSharePermission(
            @Body RequestBody requestBody
    );

    /**
     * 修改分享状态
     */
    @POST("serviceVideoApp/shareremark/control")
    Observable<BaseResponse<Model>> updateShareStatus(
            @Body RequestBody requestBody
    );

    //----------------------------------------------------apk--------------------------------------------------------//
    /**
     * 获取升级信息
     */
    @GET("serviceVideoApp/apk/information")
    Observable<BaseResponse<UpdateInfo>> information(
            @Query("type") int type
    );

    //  --------------------------------------Pay--------------------
    /**
     * 商品列表
     */
    @POST("service-order/commodity/commoditylist")
    Observable<BaseResponse<List<Coupon>>> commodityList(
            @Query("userid") String userid
    );

    /**
     * 创建订单
     */
    @POST("service-order/order/webpaymthod")
    Observable<BaseResponse<String>> createOrder(@Query("enterpriseid") String enterprise_id,
                                                 @Query("identity") String identity,
                                                 @Query("userid") String user_id,
                                                 @Query("username") String account,
                                                 @Query("paytype") String paytype,
                                                 @Query("commodityid") int commodityid);

    /**
     * 创建订单 微信支付
     */
    @POST("service-order/order/wxpayorder")
    Observable<BaseResponse<WxPayModel>> createOrderByWechat(
            @Query("userid") String user_id,
            @Query("username") String account,
            @Query("paytype") String paytype,
            @Query("commodityid") int commodityid
    );

    /**
     * 支付宝订单再次支付
     */
    @POST("service-order/order/paymethodagain")
    Observable<BaseResponse<String>> orderPayAgainByAlipay(
            @Query("userid") String user_id,
            @Query("username") String account,
            @Query("outtradeno") String outTradeNo
    );

    /**
     * 微信订单再次支付
     */
    @POST("service-order/order/wxPayAgain")
    Observable<BaseResponse<WxPayModel>> orderPayAgainByWechat(
            @Query("userid") String user_id,
            @Query("paytype") String payType,
            @Query("orderNo") String outTradeNo
    );

    /**
     * 订单支付结果
     */
    @POST("service-order/order/payresult")
    Observable<BaseResponse<Order>> orderPayResult(@Query("enterpriseid") String enterprise_id,
                                                   @Query("identity") String identity,
                                                   @Query("userid") String user_id,
                                                   @Query("outtradeno") String out_trade_no);

    /**
     * 查询订单列表
     */
    @POST("service-order/order/orderlist")
    Observable<BaseResponse<OrderList>> orderList(@Query("userid") String user_id,
                                                  @Query("ordertype") int orderType,
                                                  @Query("page") int page,
                                                  @Query("pagenumber") int pageNumber);

    /**
     * 订单详情
     */
    @POST("service-order/order/orderdetails")
    Observable<BaseResponse<Order>> orderDetail(@Query("userid") String user_id,
                                                @Query("outtradeno") String out_trade_no);


    //----------------------------------------------------企业版--------------------------------------------------------//

    /**
     * 查询企业账号列表
     */
    @POST("service-login/enterprise/accountlist")
    Observable<BaseResponse<List<Identity>>> accountList(
            @Query("userid") String userid
    );


    /**
     * 修改企业账号
     */
    @POST("service-login/enterprise/replaceaccount")
    Observable<BaseResponse<Model>> replaceAccount(
            @Query("userid") String userid,
            @Query("id") int id,
            @Query("nickname") String nickname,
            @Query("pointauthority") String pointauthority
    );

    /**
     * 删除企业账号
     */
    @POST("service-socket/enterprise/delaccount")
    Observable<BaseResponse<Model>> delAccount(
            @Query("userid") String userid,
            @Query("id") int id
    );

    /**
     * 新增企业账号
     */
    @POST("service-login/enterprise/addaccount")
    Observable<BaseResponse<Model>> addAccount(
            @Query("userid") String userid,
            @Query("phone") String phone,
            @Query("nickname") String nickname,
            @Query("pwd") String pwd,
            @Query("pointauthority") String pointauthority
    );

    /**
     * 企业管理员查询账户余额
     */
    @POST("service-login/enterprise/getpoint")
    Observable<BaseResponse<CompanyInfo>> getCompanyInfo(
            @Query("userid") String userid
    );

    /**
     * 登陆成功 检查手机号是否有效
     */
    @POST("service-login/enterprise/effectivenessphone")
    Observable<BaseResponse<UserInfo>> effectivenessphone(
            @Query("userid") String userid,
            @Query("phone") String phone
    );


    //  --------------------------------------get Punctuation Video--------------------
    /**
     * 获取插入标点的录音内容
     */
    @POST("serviceVideoApp/video/optimizeVideo")
    Observable<BaseResponse<JSONObject>> queryOptimizeVideo(
            @Body RequestBody requestBody
    );


    /**
     * search videoFile
     */
    @GET("serviceVideoApp/video/searchVideoFile")
    Observable<BaseResponse<List<AudioInfo>>> searchVideoFile(
            @Query("transcription") String transcriptionName
    );

    /**
     * 搜索转写
     */
    @GET("serviceVideoApp/video/searchVideoFileList")
    Observable<BaseResponse<AudioFiles>> searchVideoFileList(@Query("transcription")
                                                             String transcriptionName, @Query("videoid") int videoid);


    /**
     * 根据参与人搜索录音文件
     */
    @GET("serviceVideoApp/video/searchParticipant")
    Observable<BaseResponse<List<AudioInfo>>> searchPeople(@Query("participant") String participant);

    /**
     * 根据主题搜索录音信息
     */
    @GET("serviceVideoApp/video/searchTheme")
    Observable<BaseResponse<List<AudioInfo>>> searchTheme(@Query("theme") String theme);


    /**
     * 获取转写进度
     */
    @GET("serviceVideoApp/videofile/progress")
    Observable<BaseResponse<Integer>> transcribeProgress(@Query("id") int id);

    /**
     * Decodes a list of Transcribe. The read timeout comes from whichever manager creates this
     * proxy, and RetrofitServiceManager documents its 600-second mode for whole-file translation
     * such as allfiletranslate below.
     */
    @POST("serviceVideoApp/videofile/fileTranslate")
    Observable<BaseResponse<List<Transcribe>>> translate(@Body RequestBody requestBody);

    /**
     * 修改录音名称
     */
    @POST("serviceVideoApp/videofile/updataFileName")
    Observable<BaseResponse<Model>> updatafilename(@Body RequestBody requestBody);

    /**
     * The serviceSocket prefix differs from the service-socket prefix used by delAccount and
     * stateMachineMonitor; both are resolved under the same base URL as written.
     */
    @POST("serviceSocket/delay/saveDelay")
    Observable<BaseResponse<Model>> saveDelay(@Body RequestBody requestBody);

    /**
     * 修改文字转写
     */
    @POST("serviceVideoApp/videofile/updataFile")
    Observable<BaseResponse<Model>> updataVideoTxt(@Body RequestBody requestBody);

    /**
     * 删除文件转写
     */
    @POST("serviceVideoApp/videofile/deleteFile")
    Observable<BaseResponse<Model>> deleteVideoTxt(@Body RequestBody requestBody);

    /**
     * Sends a caller-built body like the edit calls above. fileSize below passes a primitive long,
     * so the value is never omitted, and sizes beyond int range are sent intact.
     */
    @POST("serviceVideoApp/topVideo/replaceFileTop")
    Observable<BaseResponse<Model>> replacefiletop(@Body RequestBody requestBody);


    /**
     * 请求文件标点符号
     */
    @POST("serviceVideoApp/videofile/allFileTranslate")
    Observable<BaseResponse<List<Transcribe>>> allfiletranslate(@Body RequestBody requestBody);

    /**
     * 统计文件大小
     */
    @GET("serviceVideoApp/Other/picturesize")
    Observable<BaseResponse<Model>> fileSize(@Query("filesize") long filesize);

    /**
     * 获取消费列表
     */
    @POST("service-login/user/getconsumtionlist")
    Observable<BaseResponse<CouponUsageRecordList>> getConsumtionList(
            @Query("userid") String userId,
            @Query("uid") String uid,
            @Query("time") String time,
            @Query("page") int page,
            @Query("pagenumber") int pageNumber
    );


    /**
     * 获取推送消息列表
     */
    @POST("push/getallpushmessage")
    Observable<BaseResponse<MsgList>> getAllPushMessage(
            @Query("pushtype") String pushType,
            @Query("adminid") String user_id,
            @Query("page") int page,
            @Query("pagenumber") int pageNumber
    );

    /**
     * get percent
     */
    @POST("Other/percent")
    Observable<BaseResponse<UploadPercent>> uploadPercent(
            @Query("id") int id
    );

    /**
     * 发送错误邮件
     */
    @POST("service-login/user/sendErrorEmail")
    Observable<BaseResponse<List<Model>>> sendErrorEmail(
            @Query("content") String content,
            @Query("phone") String phone,
            @Query("email") String email,
            @Query("type") String type
    );

    /**
     * 上传设备日志文件
     */
    @Multipart
    @POST("serviceLoginApp/buglog/sendbuglog")
    Observable<BaseResponse<Model>> sendBugLog(@Part List<MultipartBody.Part> files);

    /**
     * 发送错误邮件（带图片地址）
     */
    @POST("service-login/captcha/sendErrorEmail")
    Observable<BaseResponse<List<Model>>> sendErrorEmail(
            @Query("content") String content,
            @Query("phone") String phone,
            @Query("email") String email,
            @Query("type") String type,
            @Query("imagesurl") String imagesurl
    );


    /**
     * 发送邮件文本
     */
    @Multipart
    @POST("service-login/captcha/sendErrorfile")
    Observable<BaseResponse<Model>> sendErrorfile(@Part List<MultipartBody.Part> files);


    /**
     * time is a primitive long and is always sent, while userid and stateGo are dropped when null.
     * The two sendErrorEmail overloads above use different paths and are told apart by argument
     * count, four or five strings. registerEnterprise below and addAccount send pwd as a query
     * value, which RetrofitServiceManager's request log replaces with ***.
     */
    @POST("service-socket/socket/stateMachineMonitor")
    Observable<BaseResponse<Model>> stateMachineMonitor(
            @Query("userid") String userid,
            @Query("stateGo") String stateGo,
            @Query("time") long time
    );

    /**
     * 注册企业
     */
    @POST("service-login/enterprise/registerenterprise")
    Observable<BaseResponse<UserInfo>> registerEnterprise(@Query("userid") String user_id,
                                                          @Query("company") String company,
                                                          @Query("dutyparagraph") String dutyparagraph,
                                                          @Query("contactsphone") String contactsphone,
                                                          @Query("region") String region,
                                                          @Query("detailedaddress") String detailedaddress,
                                                          @Query("enterpriseadminphone") String enterpriseadminphone,
                                                          @Query("pwd") String pwd);

    /**
     * 注册企业管理员
     */

    @POST("service-login/enterprise/registerenterpriseadmin")
    Observable<BaseResponse<Model>> registerEnterpriseAdmin(@Query("userid") String user_id,
                                                            @Query("enterpriseadminphone") String enterpriseadminphone,
                                                            @Query("captcha") String captcha);

}
