/*
 * Declares the app's HTTP API as a Retrofit interface. It covers user accounts, audio records and
 * their transcription, translation, AI summaries, chat and podcasts, tags and folders, notices,
 * orders and payments, device benefits and enterprise accounts. Each method maps to one endpoint,
 * and no method has a body. Retrofit builds the implementation, turning annotated parameters into
 * the query string, path segments, request body or multipart parts. Every call yields an RxJava
 * Observable of BaseResponse wrapping a typed payload. Nothing is sent until that Observable is
 * subscribed, and each subscription issues its own request.
 */
package com.nortalix.common.http;

import com.alibaba.fastjson.JSONObject;
import com.nortalix.common.model.AudioAllListBean;
import com.nortalix.common.model.ActivityPicBean;
import com.nortalix.common.model.AiChatBean;
import com.nortalix.common.model.AiRecordTxt;
import com.nortalix.common.model.AiServerBean;
import com.nortalix.common.model.AiSummaryInfoBean;
import com.nortalix.common.model.AiTitleBean;
import com.nortalix.common.model.AudioFiles;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioNewAllListBean;
import com.nortalix.common.model.BannerBean;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.ConversationLimitBean;
import com.nortalix.common.model.CouponUsageRecordList;
import com.nortalix.common.model.DeviceMsgBean;
import com.nortalix.common.model.FolderListBean;
import com.nortalix.common.model.FunctionListBean;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.IsHaveNew;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.LeftTimeBean;
import com.nortalix.common.model.MarkListBean;
import com.nortalix.common.model.Model;
import com.nortalix.common.model.MsgList;
import com.nortalix.common.model.MyCardsList;
import com.nortalix.common.model.MyOrderList;
import com.nortalix.common.model.OrderList;
import com.nortalix.common.model.NoticeListBean;
import com.nortalix.common.model.OtaUpdateBean;
import com.nortalix.common.model.PodcastBenefitCountBean;
import com.nortalix.common.model.PodcastListBean;
import com.nortalix.common.model.PresetLanguageBean;
import com.nortalix.common.model.PricePackageList;
import com.nortalix.common.model.RefreshBean;
import com.nortalix.common.model.TagColorBean;
import com.nortalix.common.model.TransKeyBean;
import com.nortalix.common.model.TransTimeListBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.TranscribeListBean;
import com.nortalix.common.model.UploadPercent;
import com.nortalix.common.model.UserInfo;
import com.nortalix.lib_base.http.BaseResponse;
import com.nortalix.lib_common_ui.update.UpdateInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 获取用户信息
     **/
    @GET("service-user/user/info")
    Observable<BaseResponse<UserInfo>> userInfo();


    /**
     * 获取TTS语言列表
     */
    @GET("service-audio/system/tts/language-list")
    Observable<BaseResponse<List<TagColorBean>>> getTtsList();
    /**
     * 获取TTS的腾讯和AI密钥
     */
    @GET("service-audio/system/tts/tencent-and-ai-key")
    Observable<BaseResponse<TransKeyBean.DataBean>> getTtsTencentAndAiKey(@Query("language") int from);

    /**
     * 获取腾讯云COS临时授权
     */
    @GET("service-audio/system/tencent-cos-assume-role")
    Observable<BaseResponse<String>> reqQCloudToken();

    /**
     * 海外获取腾讯云COS临时授权
     */
    @GET("service-audio/system/overseas/tencent-cos-assume-role")
    Observable<BaseResponse<String>> reqOverSeaQCloudToken();

    /**
     * 获取阿里云OSS临时授权
     */
    @GET("service-audio/system/ali-oss-assume-role")
    Observable<BaseResponse<String>> reqOssToken();

    /**
     * 获取资源用的腾讯云COS临时授权
     */
    @GET("service-audio/system/resource/tencent-cos-assume-role")
    Observable<BaseResponse<String>> reqUpdateQCloudToken();

    /**
     * 提交音频转写
     **/
    @POST("service-audio/asr/auto-speech-recognition")
    Observable<BaseResponse<Model>> speechToText(@Body RequestBody requestBody);

    /**
     * 提交音频转写 v2
     **/
    @POST("service-audio/asr/v2/auto-speech-recognition")
    Observable<BaseResponse<Model>> speechToTextLocal(@Body RequestBody requestBody);

    /**
     * 获取用户云空间信息
     **/
    @GET("service-user/user/left-time-space")
    Observable<BaseResponse<LeftTimeBean>> getLeftTimeSpace();


    /**
     * 根据id获取音频详情
     **/
    @GET("service-audio/audio/file/v2/detail")
    Observable<BaseResponse<AudioInfo>> recordDetails(@Query("audioId") int audioId);
    /**
     * 获取转写进度
     **/
    @GET("service-audio/asr/v2/progress/{audioId}")
    Observable<BaseResponse<Integer>> transcribeProgress(@Path("audioId") int audioId);

    /**
     * 音频重命名
     **/
    @PATCH("service-audio/audio/file/v2/rename-record")
    Observable<BaseResponse<AudioInfo>> renameRecord(@Body RequestBody requestBody);

    /**
     * 更新音频信息
     **/
    @PATCH("service-audio/audio/file/v2/update-record")
    Observable<BaseResponse<AudioInfo>> updateRecord(@Body RequestBody requestBody);

    /**
     * 查询和获取音频转写数据
     **/
    @GET("service-audio/asr/content")
    Observable<BaseResponse<TranscribeListBean>> transcribeResult(@Query("audioId") int id, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 批量获取音频转写内容
     **/
    @GET("service-audio/asr/content/batch")
    Observable<BaseResponse<List<AiRecordTxt>>> getAiRecordTxt(@Query("audioIds") int[] ids);

    /**
     * 更新说话人名称
     **/
    @PUT("service-audio/asr/content/update-speaker-name")
    Observable<BaseResponse<Model>> updateSpeakerName(@Body RequestBody requestBody);

    /**
     * 全文翻译
     **/
    @POST("service-audio/audio/translation/full-text")
    Observable<BaseResponse<Object>> allfiletranslate(@Body RequestBody requestBody);

    /**
     * 实时翻译
     **/
    @POST("service-external/audio/translation/real-time")
    Observable<BaseResponse<String>> realTimeTranslate(@Body RequestBody requestBody);


    /**
     * 获取用户默认语言
     **/
    @GET("service-user/user/default-language")
    Observable<BaseResponse<PresetLanguageBean>> getPresetLanguage();

    /**
     * 批量删除转写内容
     **/
    @DELETE("service-audio/asr/content/batch-delete")
    Observable<BaseResponse<Model>> MutiDelete(@Query("audioTransIdList") List<String> audioTransIdList, @Query("updateAudioTransIdList") List<String> updateAudioTransIdList);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped. The code travels as a URL-encoded query value. The payload is a
     * fastjson JSONObject rather than a bean, so callers read its fields by key and get no
     * compile-time check of their names.
     */
    @GET("/service-audio/privilege/verify-earphone-code")
    Observable<BaseResponse<JSONObject>> verifyEarphoneCode(@Query("code") String code);

    /**
     * Also rooted at the host because of the leading slash. The payload is a boxed Boolean, so a
     * caller that unboxes it straight into a boolean throws a NullPointerException whenever the
     * response carries no data.
     */
    @GET("/service-audio/macAddress/available")
    Observable<BaseResponse<Boolean>> isMacAddressAvailable(@Query("macAddress") String macAddress);

    /**
     * The MAC address and any other fields go in the caller-built RequestBody, which Retrofit
     * sends unchanged. That body's media type and encoding are whatever the caller gave it. The
     * Boolean payload carries the same unboxing caution as isMacAddressAvailable.
     */
    @POST("/service-audio/macAddress/convert")
    Observable<BaseResponse<Boolean>> convertMacBenefit(@Body RequestBody requestBody);

    /**
     * Takes no parameters, so the request identifies nothing by itself. Whatever the server checks
     * against must come from headers or interceptors configured outside this interface. Like its
     * neighbours it uses a host-rooted path.
     */
    @GET("/service-audio/privilege/earphone-code-record")
    Observable<BaseResponse<Boolean>> hasConvertedEarphoneRecord();

    /**
     * Returns an untyped JSONObject like verifyEarphoneCode. Code written against one result can
     * therefore read the other by key in the same way. The code to convert is sent in the request
     * body rather than the query string, unlike verifyEarphoneCode.
     */
    @POST("/service-audio/privilege/convert-earphone-code")
    Observable<BaseResponse<JSONObject>> convertEarphoneCode(@Body RequestBody requestBody);

    /**
     * 批量更新转写内容
     **/
    @POST("service-audio/asr/content/batch-update")
    Observable<BaseResponse<List<Transcribe>>> MutiEditContentWithResult(@Body RequestBody requestBody);

    /**
     * 批量新增备注
     **/
    @POST("service-audio/audio/remark/v2/batch-insert")
    Observable<BaseResponse<Model>> MutiInsert(@Body RequestBody requestBody);

    /**
     * 获取会议列表
     **/
    @GET("service-audio/audio/remark/v2/list")
    Observable<BaseResponse<List<ConferenceSummary>>> conferenceSummaryListNew(@Query("audioId") int ids);

    /**
     * 删除
     **/
    @DELETE("service-audio/audio/remark/v2/delete")
    Observable<BaseResponse<Model>> conferenceSummaryDelete(@Query("audioTransIds") List<String> ids, @Query("audioId") int audioId);

    /**
     * 排序
     **/
    @POST("service-audio/audio/remark/sort")
    Observable<BaseResponse<Model>> conferenceSummarySort(@Body RequestBody requestBody);


    /**
     * 修改文字转写
     */
    @POST("serviceVideoApp/videofile/updataFile")
    Observable<BaseResponse<Model>> updataVideoTxt(@Body RequestBody requestBody);

    /**
     * 修改会议纪要
     */
    @POST("serviceVideoApp/videoremarkinfo/update")
    Observable<BaseResponse<Model>> conferenceSummaryModify(@Body RequestBody requestBody);

    /**
     * 修改会议总结
     **/
    @PATCH("service-audio/ai/summary/v2/edit")
    Observable<BaseResponse<Model>> editSummaryDetail(@Body RequestBody requestBody);

    /**
     * 获取会议纪要
     **/
    @GET("service-audio/ai/summary/v2/info")
    Observable<BaseResponse<AiSummaryInfoBean>> getAiSummaryDetail(@Query("audioId") int audioId);

    /**
     * 获取会议纪要签名
     **/
    @POST("service-audio/ai/summary/v3/sign")
    Observable<BaseResponse<String>> getAiSummarySign(@Body RequestBody requestBody);

    /**
     * 获取会议标题
     **/
    @GET("service-audio/ai/title/info")
    Observable<BaseResponse<AiTitleBean>> getAiTitle(@Query("audioId") int audioId);

    /**
     * 重新生成大标题
     **/
    @POST("service-audio/ai/title/generation-title")
    Observable<BaseResponse<Model>> generateAiTitle(@Body RequestBody requestBody);

    /**
     * Shares its path with sendAiChatQuestion, and only the HTTP method tells them apart: PATCH
     * edits an existing chat entry, while POST submits a new question. The Object payload leaves
     * the converter free to produce whatever shape the JSON has, so callers must cast or inspect
     * it.
     */
    @PATCH("service-audio/ai/chat")
    Observable<BaseResponse<Object>> editAiChat(@Body RequestBody requestBody);
    /**
     * Batch form of editAiChat on the sub-path batch. Which entries are edited and how they are
     * identified is decided entirely by the RequestBody the caller builds.
     */
    @PATCH("service-audio/ai/chat/batch")
    Observable<BaseResponse<Object>> editAiChatBatch(@Body RequestBody requestBody);


    /**
     * 扫码登录
     **/
    @POST("service-login/login/scanning")
    Observable<BaseResponse<List<Model>>> scan(@Query("userid") String id, @Query("uuid") String uuid);

    /**
     * 修改用户信息
     **/
    @POST("service-user/user/info")
    Observable<BaseResponse<UserInfo>> modifyUserInfo(@Body RequestBody requestBody);

    /**
     * 更新版本
     **/
    @GET("service-audio/system/apk")
    Observable<BaseResponse<UpdateInfo>> information(@Query("type") int type);

    /**
     * 获取分享链接
     **/
    @POST("service-audio/share/v2/url")
    Observable<BaseResponse<Model>> getSignForShareNew(@Body RequestBody requestBody);

    /**
     * 获取所有录音列表
     **/
    @GET("service-audio/tag/audio/v2/all")
    Observable<BaseResponse<AudioNewAllListBean.DataBean>> getRecordList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("trans") Object status, @Query("isSync") Object isSync);

    /**
     * 获取本地录音信息
     **/
    @GET("service-audio/tag/audio/v2/local")
    Observable<BaseResponse<List<AudioInfo>>> getLocalRecordList(@Query("id") List<Integer> ids);

    /**
     * 获取腾讯和AI语音识别key
     */
    @GET("service-audio/system/tencent-and-ai-asr-key")
    Observable<BaseResponse<TransKeyBean>> getTencentAndAiKey(@Query("from") int from, @Query("to") int to);


    /**
     * 获取腾讯云AI配置
     */
    @GET("service-audio/system/tencent-ai-deepseek")
    Observable<BaseResponse<AiServerBean>> reqQCloudAiToken();

    /**
     * 获取翻译状态
     **/
    @GET("service-audio/audio/translation/status/{id}")
    Observable<BaseResponse<Integer>> getTransStatus(@Path("id") int id);

    /**
     * 新增录音
     **/
    @POST("service-audio/audio/file/v2/upload")
    Observable<BaseResponse<AudioInfo>> addRecord(@Body RequestBody requestBody);

    /**
     * The earphone details are sent as a POST body. The matching unbindEarphone sends its MAC
     * address as a query parameter instead. A caller changing one of them should not assume the
     * other accepts the same format.
     */
    @POST("service-audio/system/bind-earphone")
    Observable<BaseResponse<Boolean>> bindEarphone(@Body RequestBody requestBody);

    @DELETE("service-audio/system/unbind-earphone")
    Observable<BaseResponse<Boolean>> unbindEarphone(@Query("macAddress") String macAddress);

    /**
     * Host-rooted path (leading slash) under the user service. The language choice travels in the
     * request body. The result is the generic Model type, so only success or failure is normally
     * of interest.
     */
    @POST("/service-user/user/asr-language")
    Observable<BaseResponse<Model>> setTransLang(@Body RequestBody requestBody);

    /**
     * The headset status comes back as a bare Integer whose meaning is defined by the server.
     * Unboxing it into an int throws if the response has no data. The path is host-rooted.
     */
    @GET("/service-audio/system/headset")
    Observable<BaseResponse<Integer>> getHeadSetStatus();

    /**
     * Unlike the neighbouring system endpoints this path is relative, so it keeps any path part of
     * the base URL. The Integer payload identifies a translation engine by a server-defined code.
     */
    @GET("service-audio/audio/translation/util")
    Observable<BaseResponse<Integer>> getTranslateEngine();

    /**
     * 删除文件夹
     **/
    @DELETE("service-audio/tag/delete/{tagId}")
    Observable<BaseResponse<Model>> delFolder(@Path("tagId") String tagId);

    /**
     * 批量删除文件夹
     **/
    @DELETE("service-audio/tag/delete-list")
    Observable<BaseResponse<Model>> delMutiFolder(@Query("tagIds") List<Integer> tagIds);

    /**
     * 删除录音
     **/
    @DELETE("service-audio/audio/file/delete")
    Observable<BaseResponse<Model>> delRecord(@Query("audioIds") List<String> audioIds);


    /**
     * 删除录音 从账号上删除录音 音频还存在手机上
     **/
    @DELETE("service-audio/audio/file/delete-cloud")
    Observable<BaseResponse<Model>> delRecordCloud(@Query("audioIds") List<String> audioIds);

    /**
     * 删除录音 本地删除 不从账号上删除
     **/
    @DELETE("service-audio/audio/file/delete-local")
    Observable<BaseResponse<Model>> delRecordLocal(@Query("audioIds") List<String> audioIds);


    /**
     * 删除录音 本地和云都删除
     **/
    @DELETE("service-audio/audio/file/delete-local-cloud")
    Observable<BaseResponse<Model>> delRecordLocalAndCloud(@Query("audioIds") List<String> audioIds);


    /**
     * 删除回收站 从账号上删除
     **/
    @DELETE("service-audio/audio/file/delete-trash")
    Observable<BaseResponse<Model>> delRecycleCloud(@Query("audioIds") List<String> audioIds);

    /**
     * 从回收站批量恢复到云端
     **/
    @PUT("service-audio/sync/recycle-to-cloud-batch")
    Observable<BaseResponse<Model>> revertRecord(@Body RequestBody requestBody);


    /**
     * @Description: 音频同步到云端
     */
    @PUT("service-audio/sync/local-to-cloud")
    Observable<BaseResponse<Model>> syncFiles(@Body RequestBody requestBody);

    /**
     * @Description: 音频添加到文件夹
     */
    @POST("service-audio/tag/audio")
    Observable<BaseResponse<Model>> addFileToFolder(@Body RequestBody requestBody);

    /**
     * @Description: 音频移出文件夹
     */
    @DELETE("service-audio/tag/audio/delete")
    Observable<BaseResponse<Model>> moveFileOut(@Query("audioIds") List<String> audioIds);

    /**
     * @Description: 音频添加到星标
     */
    @POST("service-audio/tag/audio/asterisk")
    Observable<BaseResponse<Model>> addFileToStart(@Body RequestBody requestBody);

    /**
     * @Description: 音频取消星标
     */
    @DELETE("service-audio/tag/asterisk-list/delete")
    Observable<BaseResponse<Model>> removeFromStar(@Query("audioIds") List<String> audioIds);

    /**
     * @Description: 获取标签
     */
    @GET("service-audio/tag/info-list")
    Observable<BaseResponse<List<FolderListBean>>> getFolderList();

    /**
     * @Description: 获取个人标签
     */
    @GET("service-audio/tag/v2/personal")
    Observable<BaseResponse<List<FolderListBean>>> getPersonalFolderList();

    /**
     * @Description: 新建标签
     */
    @POST("service-audio/tag/add")
    Observable<BaseResponse<Object>> createFolder(@Body RequestBody requestBody);

    /**
     * @Description: 获取标签颜色
     */
    @GET("service-audio/tag/colour/list")
    Observable<BaseResponse<List<TagColorBean>>> getColorList();

    /**
     * @Description: 编辑标签名称
     */
    @POST("service-audio/tag/update")
    Observable<BaseResponse<Model>> updateFolderName(@Body RequestBody requestBody);

    /**
     * @Description: 编辑标签排序
     */
    @POST("service-audio/tag/update-order")
    Observable<BaseResponse<Model>> updateTagOrder(@Body RequestBody requestBody);


    /**
     * @Description: 获取云端录音
     */
    @GET("service-audio/tag/audio/v2/cloud")
    Observable<BaseResponse<AudioNewAllListBean.DataBean>> getCloudList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("language") String language, @Query("searchContent") String searchContent);

    /**
     * @Description: 获取所有录音
     */
    @GET("service-audio/tag/audio/v2/all")
    Observable<BaseResponse<AudioNewAllListBean.DataBean>> getAllRecordList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("tagId") int tagId, @Query("language") String language, @Query("searchContent") String searchContent);

    /**
     * @Description: 按标签获取云端录音
     */
    @GET("service-audio/tag/audio/v2/cloud")
    Observable<BaseResponse<AudioNewAllListBean.DataBean>> getCloudList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("tagId") int tagId, @Query("language") String language, @Query("searchContent") String searchContent);


    /**
     * @Description: 获取回收站录音
     */
    @GET("service-audio/tag/audio/v2/recycle-bin")
    Observable<BaseResponse<AudioNewAllListBean.DataBean>> getRecycleBinList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * @Description: 创建音频信息
     */
    @POST("service-audio/audio/file/v2/create")
    Observable<BaseResponse<Integer>> createAudioInfo(@Body RequestBody requestBody);

    /**
     * 获取消息列表
     */
    @GET("service-audio/notify/list")
    Observable<BaseResponse<NoticeListBean.DataBean.MessageListBean>> getAllNewNotice(@Query("page") int page, @Query("pageSize") int pageSize, @Query("isRead") Integer isRead);

    /**
     * 查询是否有未读消息
     */
    @GET("service-audio/notify/unread-sys-per")
    Observable<BaseResponse<IsHaveNew.DataDTO>> getIsHaveNotice();

    /**
     * 获取活动消息列表
     */
    @GET("service-audio/notify/activity-list")
    Observable<BaseResponse<NoticeListBean.DataBean.MessageListBean>> getAllSysNotice(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 删除消息
     */
    @POST("service-audio/notify/deleteMes")
    Observable<BaseResponse<Model>> deleteNotice(@Body RequestBody requestBody);

    /**
     * 消息标记已读
     */
    @POST("service-audio/notify/read")
    Observable<BaseResponse<Model>> readNotice(@Body RequestBody requestBody);

    /**
     * 全部消息标记已读
     */
    @POST("service-audio/notify/read-all")
    Observable<BaseResponse<Model>> readAllNotice();

    /**
     * 删除推送别名
     */
    @DELETE("service-audio/system/jpush/alias")
    Observable<BaseResponse<Model>> deleteAlias();

    /**
     * 删除会议纪要
     */
    @DELETE("service-audio/ai/summary/delete/{audioId}")
    Observable<BaseResponse<Object>> delAiSummary(@Path("audioId") int audioId);

    /**
     * 生成会议纪要
     */
    @POST("service-audio/ai/summary/v2/store")
    Observable<BaseResponse<Model>> getAiSummaryLarge(@Body RequestBody requestBody);

    /**
     * 清除会议纪要状态
     */
    @DELETE("service-audio/ai/summary/v2/clean-status")
    Observable<BaseResponse<Model>> cleanAiSummaryStatus(@Query("audioId") int audioId);

    /**
     * 上传操作日志
     */
    @POST("service-user/user/operate-log")
    Observable<BaseResponse<Object>> postLog(@Body RequestBody requestBody);

    /**
     * 获取活动图片
     */
    @GET("service-audio/system/activity/picture")
    Observable<BaseResponse<ActivityPicBean>> getActivityPicture();

    /**
     * 获取耳机年度会员活动图片
     */
    @GET("service-audio/notify/activity/earphone-year-vip")
    Observable<BaseResponse<ActivityPicBean>> getEarphoneVipPicture();

    /**
     * 获取活动可用
     */
    @GET("service-audio/system/activity/available")
    Observable<BaseResponse<ActivityPicBean>> checkActivityAvailable();

    /**
     * 获取播客
     */
    @GET("service-audio/ai/podcast/list")
    Observable<BaseResponse<PodcastListBean>> getPodcastList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取AI问答历史对话
     */
    @GET("service-audio/ai/chat/list")
    Observable<BaseResponse<List<AiChatBean>>> getAiChatList(@QueryMap Map<String, Integer> map);

    /**
     * 检测AI问答是否可用
     */
    @GET("service-audio/ai/chat/check")
    Observable<BaseResponse<Boolean>> getAiChatCheck();


    /**
     * 提交ai问答
     */
    @POST("service-audio/ai/chat")
    Observable<BaseResponse<Object>> sendAiChatQuestion(@Body RequestBody requestBody);

    /**
     * 生成播客
     */
    @POST("service-audio/ai/podcast")
    Observable<BaseResponse<Object>> genePodcast(@Body RequestBody requestBody);

    /**
     * 上传图片给ai对话
     */
    @POST("service-audio/ai/chat/picture")
    Observable<BaseResponse<Object>> sendAiChatImage(@Body RequestBody requestBody);

    /**
     * 获取双语对话剩余次数
     */
    @GET("service-audio/system/bilingual-count")
    Observable<BaseResponse<ConversationLimitBean>> getBilingualCount();

    /**
     * 添加图片标签
     */
    @POST("service-audio/audio/image/create")
    Observable<BaseResponse<Integer>> addImgTag(@Body RequestBody requestBody);

    /**
     * 删除图片标签
     */
    @DELETE("service-audio/audio/image/delete/{id}")
    Observable<BaseResponse<Model>> deleteImgTag(@Path("id") String delId);


    /**
     * 获取播客可用次数
     */
    @GET("service-audio/ai/podcast/check-use-count")
    Observable<BaseResponse<PodcastBenefitCountBean>> checkPodcastAvailable(@Query("audioId") int audioId);

    /**
     * 获取用户卡包信息
     */
    @GET("service-audio/privilege/list")
    Observable<BaseResponse<MyCardsList>> getCards(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 获取订单列表
     */
    @GET("service-audio/charge/order-list")
    Observable<BaseResponse<MyOrderList>> getOrderList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取系统价格套餐
     */
    @GET("service-audio/charge/price-package-list")
    Observable<BaseResponse<List<PricePackageList>>> getPricePackageList(@Query("category") int category, @Query("platform") int platform);


    /**
     * 获取用户当前套餐类型
     */
    @GET("service-audio/charge/user-price-package")
    Observable<BaseResponse<Integer>> getCurPackageType();

    /**
     * 继续支付订单
     */
    @GET("service-audio/charge/continue-order/{payOrderNo}")
    Observable<BaseResponse<String>> continuePayOrder(@Path("payOrderNo") String payOrderNo);

    /**
     * 关闭订单
     */
    @PUT("service-audio/charge/close-order/{payOrderNo}")
    Observable<BaseResponse<Object>> closeOrder(@Path("payOrderNo") String payOrderNo);

    /**
     * 关闭未完成订单支付
     */
    @PUT("/service-audio/charge/close-payment")
    Observable<BaseResponse<String>> closePay(@Query("orderNo") String orderNo, @Query("paymentType") int paymentType);

    /**
     * 创建订单
     */
    @POST("service-audio/charge/create-order")
    Observable<BaseResponse<String>> createOrderNew(@Body RequestBody requestBody);

    /**
     * 支付订单
     */
    @POST("service-audio/charge/pay-order")
    Observable<BaseResponse<String>> payOrderNew(@Body RequestBody requestBody);

    /**
     * 兑换设备权益
     */
    @POST("service-audio/privilege/earphone-mac-bt-code")
    Observable<BaseResponse<Object>> convertDeviceCode(@Body RequestBody requestBody);

    /**
     * 查询当前设备权益
     */
    @GET("service-audio/privilege/earphone-mac-bt-code-record-check")
    Observable<BaseResponse<DeviceMsgBean>> checkCurrentDeviceBenefit(@Query("macAddress") String macAddress);

    /**
     * 耳机配置
     */
    @GET("service-audio/system/earphone-config")
    Observable<BaseResponse<List<DeviceMsgBean>>> getEarphoneConfig();

    /**
     * 兑换卡
     */
    @POST("service-audio/privilege/convert")
    Observable<BaseResponse<JSONObject>> convertCode(@Body RequestBody requestBody);

    /**
     * 更新功能列表
     */
    @PATCH("service-user/user/functional")
    Observable<BaseResponse<FunctionListBean>> updateFunctionList(@Body RequestBody requestBody);

    /**
     * 检查是否有赠送
     */
    @GET("service-audio/gift/available")
    Observable<BaseResponse<ActivityPicBean>> checkAvailableGift();

    /**
     * 获取配置功能列表
     */
    @GET("service-user/user/functional")
    Observable<BaseResponse<FunctionListBean>> getFunctionList();

    /**
     * 检查云空间是否足够
     */
    @GET("service-user/user/check/cloud-size")
    Observable<BaseResponse<Object>> checkCloudSize(@Query("fileSize") long fileSize);

    /**
     * 清空回收站
     */
    @DELETE("service-audio/audio/file/delete-trash/all")
    Observable<BaseResponse<Model>> delAllRecordCloud();

    /**
     * 获取时长记录列表
     */
    @GET("service-user/user/record-time-list/{type}")
    Observable<BaseResponse<TransTimeListBean>> getTransTimeList(@Path("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取标注
     */
    @GET("service-audio/audio/mark/list")
    Observable<BaseResponse<List<MarkListBean>>> getMarkList(@Query("audioId") int audioId);

    /**
     * 新建标注
     */
    @POST("service-audio/audio/mark/save")
    Observable<BaseResponse<Object>> saveMark(@Body RequestBody requestBody);

    /**
     * 更新标注
     */
    @PUT("service-audio/audio/mark/update")
    Observable<BaseResponse<Object>> updateMark(@Body RequestBody requestBody);

    /**
     * 删除标注
     */
    @DELETE("service-audio/audio/mark/delete")
    Observable<BaseResponse<Object>> deleteMark(@Query("markIds") List<String> markIds);

    /**
     * 保存ASR结果
     */
    @POST("service-audio/asr/content")
    Observable<BaseResponse<Object>> saveAsrContent(@Body RequestBody requestBody);

    /**
     * 获取轮播图
     */
    @GET("service-audio/system/carousel/list")
    Observable<BaseResponse<List<BannerBean>>> getMineBannerWithVersion();

    /**
     * 语音分离
     */
    @GET("service-audio/audio/separate")
    Observable<BaseResponse<Model>> separate(@Query("audioId") int audioId, @Query("speakerNo") int speakerNo);

    /**
     * 查询语音分离
     */
    @GET("service-audio/audio/separate/status/{audioId}")
    Observable<BaseResponse<Integer>> getVideoSeparateStatus(@Path("audioId") int audioId);

    /**
     * 更新语音分离
     */
    @PUT("service-audio/audio/separate/update/{audioId}")
    Observable<BaseResponse<Model>> updateVideoSeparate(@Path("audioId") int audioId);

    /**
     * 获取火山引擎配置
     */
    @GET("service-audio/system/volcano-config-v2")
    Observable<BaseResponse<String>> volcanoConfig();

    /**
     * 获取翻译配置信息
     */
    @GET("service-audio/system/translation-config-info")
    Observable<BaseResponse<String>> getTranslationConfigInfo();

    /**
     * 查询上传进度
     */
    @POST("Other/percent")
    Observable<BaseResponse<UploadPercent>> uploadPercent(@Query("id") int id);

    /**
     * 获取ota更新
     */

    @GET("service-audio/system/ota/update")
    Observable<BaseResponse<OtaUpdateBean>> getOtaUpdate(@Query("hardwareVersion") String hardwareVersion, @Query("softwareVersion") double softwareVersion);

    /**
     * 设置翻译语言
     **/
    @POST("service-user/user/translate-language")
    Observable<BaseResponse<Model>> setTranslateFromTo(@Body RequestBody requestBody);

    /**
     * Takes no parameters and returns a list of AudioAllListBean.DataBean, the same element type
     * recyclebinList uses. This lets one adapter or mapper serve both the record list and the
     * recycle-bin list from the serviceVideoApp service.
     */
    @GET("serviceVideoApp/video/recordList")
    Observable<BaseResponse<List<AudioAllListBean.DataBean>>> recordList();

    /**
     * 刷新token
     */
    @POST("auth-service/passport/refresh-token")
    Observable<BaseResponse<RefreshBean>> refreshToken();

    /**
     * 查询订单列表
     */
    @POST("service-order/order/orderlist")
    Observable<BaseResponse<OrderList>> orderList(@Query("userid") String user_id,
                                                  @Query("ordertype") int orderType,
                                                  @Query("page") int page,
                                                  @Query("pagenumber") int pageNumber);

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
            @Query("id") String id,
            @Query("nickname") String nickname,
            @Query("pointauthority") String pointauthority
    );

    /**
     * 删除企业账号
     */
    @POST("service-socket/enterprise/delaccount")
    Observable<BaseResponse<Model>> delAccount(
            @Query("userid") String userid,
            @Query("id") String id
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
     * 上传头像
     */
    @Multipart
    @POST("service-login/user/picture")
    Observable<BaseResponse<Model>> uploadFileHead(@Part MultipartBody.Part file);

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

    //------------------------ older record screens: search, recycle bin, labels, top, share ------------------------//
    @GET("serviceVideoApp/video/searchTitle")
    Observable<BaseResponse<List<AudioInfo>>> searchTitle(@Query("title") String title);

    /**
     * Matches on transcribed text through the query key transcription. Retrofit URL-encodes the
     * value, and a null value drops the parameter entirely, so what the server returns for a
     * missing key is up to it.
     */
    @GET("serviceVideoApp/video/searchVideoFile")
    Observable<BaseResponse<List<AudioInfo>>> searchVideoFile(@Query("transcription") String transcriptionName);

    /**
     * Uses the same transcription key as searchVideoFile but narrows the search to one record
     * through videoid. Because of that it returns a single AudioFiles object rather than a list of
     * AudioInfo.
     */
    @GET("serviceVideoApp/video/searchVideoFileList")
    Observable<BaseResponse<AudioFiles>> searchVideoFileList(@Query("transcription") String transcriptionName, @Query("videoid") int videoid);

    /**
     * The Java name says people, but the request sends the query key participant to the
     * searchParticipant endpoint. The result is a list of matching AudioInfo records.
     */
    @GET("serviceVideoApp/video/searchParticipant")
    Observable<BaseResponse<List<AudioInfo>>> searchPeople(@Query("participant") String participant);

    /**
     * The address text is sent under the query key site. A null address omits the parameter, so
     * the request then carries no filter at all.
     */
    @GET("serviceVideoApp/video/searchSite")
    Observable<BaseResponse<List<AudioInfo>>> searchAddress(@Query("site") String address);

    /**
     * Sends the theme text under the query key theme and returns matching records as a list of
     * AudioInfo. Like the other search methods, it does nothing until the Observable is
     * subscribed.
     */
    @GET("serviceVideoApp/video/searchTheme")
    Observable<BaseResponse<List<AudioInfo>>> searchTheme(@Query("theme") String theme);

    /**
     * Declares POST yet passes everything as query parameters. Retrofit therefore sends an empty
     * body, and the filters are visible in the URL. sizer is sent as a decimal string of the int.
     * A null searchcontent is left out rather than sent empty.
     */
    @POST("service-video/video/recycleList")
    Observable<BaseResponse<List<AudioAllListBean.DataBean>>> recyclebinList(@Query("userid") String userId,
                                                                             @Query("sizer") int sizer,
                                                                             @Query("searchcontent") String searchcontent);

    /**
     * The id is sent as a String query value. Any list or separator format for several ids is up
     * to the caller and the server, since Retrofit only URL-encodes the string. The payload is a
     * list of Model.
     */
    @POST("service-video/video/recoveryrecycle")
    Observable<BaseResponse<List<Model>>> recyclebinRecover(@Query("userid") String userId, @Query("id") String id);

    /**
     * Unlike recyclebinRecover this sends no userid, only the record id. The empty POST body rule
     * described for recyclebinList applies here too.
     */
    @POST("service-video/video/delrecycle")
    Observable<BaseResponse<List<Model>>> recyclebinDelete(@Query("id") String id);

    /**
     * Label deletion is described entirely by the caller's RequestBody. The response is a generic
     * Model carrying no label data, so a caller needs getLabels to see the resulting state.
     */
    @POST("serviceVideoApp/punctuation/delPunctuation")
    Observable<BaseResponse<Model>> delLabels(@Body RequestBody requestBody);

    /**
     * Replaces label data through a POST body. As with delLabels, the returned Model does not echo
     * the updated labels.
     */
    @POST("serviceVideoApp/punctuation/replacePunctuation")
    Observable<BaseResponse<Model>> modifyLabels(@Body RequestBody requestBody);

    /**
     * Reads the labels of one record, selected by the int videoid query value. The list returned
     * is what delLabels, modifyLabels and addLabel operate on.
     */
    @GET("serviceVideoApp/punctuation/getPunctuation")
    Observable<BaseResponse<List<Label>>> getLabels(@Query("videoid") int videoId);

    /**
     * Unlike the other label writes, this returns a list of Label. A caller can take the server's
     * resulting labels directly from the response instead of calling getLabels again.
     */
    @POST("serviceVideoApp/punctuation/addPunctuationVideoFile")
    Observable<BaseResponse<List<Label>>> addLabel(@Body RequestBody requestBody);

    /**
     * Combines a query parameter with a body: userid goes into the URL while the transcription
     * content goes in the RequestBody. Moving userid into the body would need the request to be
     * built differently.
     */
    @POST("service-video/videofile/addvideofile")
    Observable<BaseResponse<Model>> addTranscibe(@Query("userid") String userId, @Body RequestBody requestBody);

    /**
     * Returns the translated segments as a list of Transcribe, the same type that
     * MutiEditContentWithResult returns. The text to translate and the target language travel in
     * the request body.
     */
    @POST("serviceVideoApp/videofile/fileTranslate")
    Observable<BaseResponse<List<Transcribe>>> translate(@Body RequestBody requestBody);

    /**
     * Record edits go to the serviceVideoApp path, while renameRecord and updateRecord use
     * service-audio with PATCH. This one is a POST, and it likewise returns the updated AudioInfo.
     */
    @POST("serviceVideoApp/video/editRecord")
    Observable<BaseResponse<AudioInfo>> editRecord(@Body RequestBody requestBody);

    /**
     * Sets a record's pinned position through a body-only POST. The returned Model carries no
     * list, so the caller must refresh any ordering it displays.
     */
    @POST("serviceVideoApp/topVideo/replaceFileTop")
    Observable<BaseResponse<Model>> replacefiletop(@Body RequestBody requestBody);

    /**
     * Shares the name pattern of getSignForShareNew but targets the serviceVideoApp share path.
     * Both return a generic Model, so the caller must pick the method matching the record's
     * backend.
     */
    @POST("serviceVideoApp/share/getSign")
    Observable<BaseResponse<Model>> getSignForShare(@Body RequestBody requestBody);

    /**
     * The long filesize is sent as its decimal string, for example 1048576 becomes
     * filesize=1048576. It travels in the query string of a GET, so no body is involved.
     */
    @GET("serviceVideoApp/Other/picturesize")
    Observable<BaseResponse<Model>> fileSize(@Query("filesize") long filesize);
}
