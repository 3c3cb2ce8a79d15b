package com.nortalix.account.http;

import com.nortalix.common.model.LoginBean;
import com.nortalix.common.model.Model;
import com.nortalix.common.model.UserInfo;
import com.nortalix.lib_base.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApiService {

    /**
     * 发送手机验证码
     *
     * @param params
     * @return
     */
    @POST("auth-service/passport/phone/send-sms")
    Observable<BaseResponse<Boolean>> sendPhoneCode(@Body RequestBody params);

    /**
     * 发送手机 验证码
     * @param params
     * @return
     */
    @POST("auth-service/passport/app/phone/sms")
    Observable<BaseResponse<Boolean>> sendPhoneCodeWithSign(@Body RequestBody params);

    /**
     * 发送邮箱 验证码
     * @param params
     * @return
     */
    @POST("auth-service/passport/email/send-sms")
    Observable<BaseResponse<Boolean>> sendEmailCode(@Body RequestBody params);


    /**
     * 登录-账号密码
     *
     * @param params
     * {
     *     "username": "string", //登录账号
     *     "password": "string", //密码
     * }
     * @return
     */
    @POST("auth-service/passport/app/login-by-password")
    Observable<BaseResponse<LoginBean>> loginByPsd(@Header("Accept-Language")String type, @Body RequestBody params);

    /**
     * google登录
     * @param params
     * @return
     */
    @POST("auth-service/passport/app/login-by-sms")
    Observable<BaseResponse<LoginBean>> googleLogin(@Body RequestBody params);


    /**
     *  原登录接口
     * @param type
     * @param params
     * @return
     */
    @POST("serviceLoginApp/user/login")
    Observable<BaseResponse<LoginBean>> login(@Header("Accept-Language")String type, @Body RequestBody params);

    /**
     * 一键登录
     *
     * @param params {"accessToken":"xxxx"}
     * @return
     */
    @POST("auth-service/passport/app/login-by-sign")
    Observable<BaseResponse<LoginBean>> loginOneKey(@Body RequestBody params);


    /**
     * 登录-验证码
     *
     */
    @POST("auth-service/passport/app/login-by-sms")
    Observable<BaseResponse<LoginBean>> loginBySmS(@Body RequestBody params);

    /**
     * 登录-验证码
     *
     */
    @POST("auth-service/passport/app/login-by-sms")
    Observable<BaseResponse<LoginBean>> loginBySmSGmail(@Body RequestBody params);

    /**
     * 更换手机号确认
     * @param params
     * @return
     */
    @POST("service-user/user/app/sign/change-phone")
    Observable<BaseResponse<String>> changePhoneToken(@Body RequestBody params);

    /**
     * 绑定新的手机号
     *
     * @param params
     * @return
     */
    @POST("service-user/user/app/change-phone")
    Observable<BaseResponse<Boolean>> changePhone(@Body RequestBody params);

    /**
     * 更换邮箱确认
     *
     * @param params
     * @return
     */
    @POST("service-user/user/app/sign/change-email")
    Observable<BaseResponse<String>> changeEmailToken(@Body RequestBody params);

    /**
     * 绑定新的邮箱
     *
     * @param params
     * @return
     */
    @POST("service-user/user/app/change-email")
    Observable<BaseResponse<Boolean>> changeEmail(@Body RequestBody params);

    /**
     * 绑定邮箱
     *
     * @param params
     * @return
     */
    @POST("service-user/user/sms/bind-email")
    Observable<BaseResponse<Boolean>> bindEmail(@Body RequestBody params);

    /**
     * 绑定手机号
     *
     * @param params
     * @return
     */
    @POST("service-user/user/sms/bind-phone")
    Observable<BaseResponse<Boolean>> bindPhone(@Body RequestBody params);

    /**
     * 注册
     *
     * @param params {
     *               "username": "string", //账号
     *               "intCode": "string", //国际区号
     *               "password": "string", //密码
     *               "captcha": "string", //验证码
     *               "oncePassword": "string" //一次性密码
     *               }
     * @return
     */
    @Deprecated
    @POST("serviceLoginApp/user/reg")
    Observable<BaseResponse<LoginBean>> register(@Body RequestBody params);

    /**
     * 忘记密码
     *
     * @param params {
     *               "username": "string", //账号
     *               "password": "string", //密码
     *               "captcha": "string" //验证码
     *               }
     * @return
     */
    @Deprecated
    @POST("serviceLoginApp/user/forgetPwd")
    Observable<BaseResponse<Model>> forgetPwd(@Body RequestBody params);

    /**
     * 重置密码
     *
     * @param params                        {"password":"string","phone":"string","verificationCode":"string"}
     * @return
     */
    @POST("service-user/user/phone-sms/password")
    Observable<BaseResponse<Boolean>> modifyPwd(@Body RequestBody params);

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @POST("serviceLoginApp/user/changePasswordNew")
    Observable<BaseResponse<Model>> setNewPwd(@Body RequestBody params);

    /**
     * 修改头像
     *
     * @param imgUrl
     * @return
     */
    @POST("service-login/user/editImg")
    Observable<BaseResponse<Model>> modifyUserHead(@Query("img") String imgUrl);

    /**
     * 修改用户信息
     *
     * @return
     */
    @POST("service-user/user/info")
    Observable<BaseResponse<UserInfo>> modifyUserInfo(@Body RequestBody params);

    /**
     * 绑定手机号或者邮箱
     *
     * @param params
     * @return
     */
    @POST("service-user/user/sms/bind-email")
    Observable<BaseResponse<Boolean>> bindPhoneOrEmail(@Body RequestBody params);

    /**
     * 断开连接
     *
     * @param params
     * @return
     */
    @POST("serviceSocket/socket/breakconnect")
    Observable<BaseResponse<Model>> breakconnect(@Body RequestBody params);

    /**
     * 图形验证码认证
     *
     * @param params
     * @return
     */
    @POST("serviceLoginApp/captcha/isTrueForCaptcha")
    Observable<BaseResponse<Model>> accountVerify(@Body RequestBody params);

    /**
     * 注销账号
     *
     * @param params        {"username":"string","verificationCode":"string"}
     * @return
     */
    @POST("auth-service/passport/logoff")
    Observable<BaseResponse<Boolean>> cancellation(@Body RequestBody params);

    /**
     * 修改企业信息
     *
     * @param userid
     * @param detailedaddress
     * @return
     */
    @POST("service-login/enterprise/modifyenterprise")
    Observable<BaseResponse<Model>> companyModify(@Query("userid") String userid, @Query("image") String imge, @Query("company") String company, @Query("dutyparagraph") String dutyparagraph, @Query("contactsphone") String contactsphone, @Query("region") String region, @Query("detailedaddress") String detailedaddress);

    /**
     * 登出企业
     *
     * @param userid
     * @return
     */
    @POST("service-socket/enterprise/cancellationenterprise")
    Observable<BaseResponse<Model>> companyLogout(@Query("userid") String userid);

    /**
     * 退出企业
     *
     * @param userid
     * @return
     */
    @POST("service-login/enterprise/quitenterprise")
    Observable<BaseResponse<Model>> quitCompany(@Query("userid") String userid);

    /**
     * 登出
     *
     * @return
     */
    @POST("auth-service/passport/app/logout")
    Observable<BaseResponse<Model>> logout();

}
