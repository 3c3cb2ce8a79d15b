/*
 * Builds request bodies for account operations such as logins, verification codes, phone or email
 * binding and changes, passwords, profile edits, company actions and logout, and sends them
 * through a Retrofit service that is created once and then reused. Most methods replace the
 * inherited map field with a fresh HashMap, put in only the keys that endpoint takes, turn it into
 * a body with mapToReqBody, and pass the call through the inherited observe. Each result is then
 * mapped by a PayLoad subclass that only delegates to PayLoad.apply, so unwrapping BaseResponse
 * follows PayLoad's rules. Because map is shared instance state, each method rebuilds it from
 * scratch rather than adding to keys left by an earlier call.
 */
package com.nortalix.account.http;

import android.content.Context;
import android.text.TextUtils;

import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.model.LoginBean;
import com.nortalix.common.model.Model;
import com.nortalix.common.model.UserInfo;
import com.nortalix.lib_base.http.BaseResponse;
import com.nortalix.lib_base.http.ObjectLoader;
import com.nortalix.lib_base.http.PayLoad;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AccountApi extends ObjectLoader {

    public AccountApiService apiService;

    public AccountApi(Context mContext) {
        super(mContext);
    }

    /**
     * The service is created on first use and stored in apiService, so later calls reuse the same
     * instance. A value assigned to the public field beforehand is used as it is.
     */
    private AccountApiService getApiService() {
        if (this.apiService == null) {
            this.apiService = new RetrofitServiceManager().create(AccountApiService.class);
        }
        return this.apiService;
    }

    /**
     * 登录
     *
     * @param type     请求语言（Accept-Language）
     * @param account  账号
     * @param intCode  国际区号
     * @param password 密码
     * @param captcha  验证码
     * @return
     */
    public Observable<LoginBean> login(String type, String account, String intCode, String password, String captcha) {
        // Assigning a new HashMap, rather than clearing the old one, drops keys from any earlier
        // request and leaves that earlier map object unchanged.
        map = new HashMap<>();
        map.put("username", account);
        // TextUtils.isEmpty is true for both null and "", so empty optional fields are left out of
        // the body rather than sent blank. username is always put, even when it is null.
        if (!TextUtils.isEmpty(intCode)) {
            map.put("intCode", intCode);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        if (!TextUtils.isEmpty(captcha)) {
            map.put("captcha", captcha);
        }
        // type goes into the Accept-Language header, not the body. mapToReqBody(map) is evaluated
        // here as an argument, before the Observable is returned.
        return observe(getApiService().login(type, mapToReqBody(map)))
                .map(new PayLoad<LoginBean>() {
                    @Override
                    public LoginBean apply(BaseResponse<LoginBean> response) {
                        return super.apply(response);
                    }
                });

    }

    // intCode is accepted but not sent
    public Observable<LoginBean> loginByPsd(String type, String account, String intCode, String password,boolean isphone) {
        map = new HashMap<>();
        map.put("username", account);
        // source is fixed at 0, as in googleLogin and loginBySmS. type is 0 for phone accounts and
        // 1 otherwise, so isphone false sends "type":1.
        map.put("source", 0);
        map.put("type", isphone?0:1);
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }

        return observe(getApiService().loginByPsd(type, mapToReqBody(map)))
                .map(new PayLoad<LoginBean>() {
                    @Override
                    public LoginBean apply(BaseResponse<LoginBean> response) {
                        return super.apply(response);
                    }
                });

    }

    /**
     * Sends the credential string with source 0 and posts to the same path that loginBySmS and
     * loginBySmSGmail use.
     */
    public Observable<LoginBean> googleLogin(String credential) {
        map = new HashMap<>();
        map.put("credential", credential);
        map.put("source", 0);

        return observe(getApiService().googleLogin(mapToReqBody(map)))
                .map(new PayLoad<LoginBean>() {
                    @Override
                    public LoginBean apply(BaseResponse<LoginBean> response) {
                        return super.apply(response);
                    }
                });

    }


    /**
     * 一键登录
     * @param accessToken
     * @return
     */
    public Observable<LoginBean> loginOneKey(String accessToken) {
        // Only the access token is sent, with no language header, username or source key.
        map = new HashMap<>();
        map.put("accessToken", accessToken);
        return observe(getApiService().loginOneKey(mapToReqBody(map)))
                .map(new PayLoad<LoginBean>() {
                    @Override
                    public LoginBean apply(BaseResponse<LoginBean> response) {
                        return super.apply(response);
                    }
                });
    }


    /**
     * 登录
     *
     * @param account  账号
     * @param code     验证码
     * @param isStutas 0手机登录、1邮箱登录
     * @return
     */
    public Observable<LoginBean> loginBySmS(String account, String code, int isStutas) {
        map = new HashMap<>();
        map.put("username", account);
        map.put("source", 0);
        // isStutas is copied unchanged into type, with no check that it is 0 or 1. All four keys
        // are always present, even when null.
        map.put("type", isStutas);
        map.put("verificationCode", code);
        return observe(getApiService().loginBySmS(mapToReqBody(map)))
                .map(new PayLoad<LoginBean>() {
                    @Override
                    public LoginBean apply(BaseResponse<LoginBean> response) {
                        return super.apply(response);
                    }
                });

    }
    /**
     * Same body as loginBySmS but without the source key, posted to the same path.
     */
    public Observable<LoginBean> loginBySmSGmail(String account, String code, int isStutas) {
        map = new HashMap<>();
        map.put("username", account);
        map.put("type", isStutas);
        map.put("verificationCode", code);
        return observe(getApiService().loginBySmSGmail(mapToReqBody(map)))
                .map(new PayLoad<LoginBean>() {
                    @Override
                    public LoginBean apply(BaseResponse<LoginBean> response) {
                        return super.apply(response);
                    }
                });

    }

    /**
     * Returns the raw HMAC-SHA256 of data under key, which is 32 bytes. Any exception, for example
     * from a null key that SecretKeySpec rejects, is caught and discarded, and the method returns
     * an empty array instead.
     */
    public byte[] hmacSHA256(byte[] key, String data) {
        try {
            Mac hmacSha256 = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key, "HmacSHA256");
            hmacSha256.init(secretKey);
            // getBytes() uses the platform default charset, so the bytes that are hashed depend on
            // that charset for non-ASCII input.
            return hmacSha256.doFinal(data.getBytes());
        } catch (Exception e) {
        }
        return new byte[0];
    }


    /**
     * 修改手机号 验证
     * @param phone
     * @param verificationCode
     * @return
     */
    public Observable<String> changePhoneToken(String phone, String verificationCode){
        // Sends the current phone and its code under old* keys and yields a String. changePhone
        // below sends the new phone under new* keys together with a separate token argument.
        map = new HashMap<>();
        map.put("oldPhone", phone);
        map.put("oldVerificationCode", verificationCode);

        return observe(getApiService().changePhoneToken(mapToReqBody(map)))
                .map(new PayLoad<String>() {
                    @Override
                    public String apply(BaseResponse<String> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 新的手机绑定接口
     * @param newPhone
     * @param verificationCode
     * @param token
     * @return
     */
    public Observable<Boolean> changePhone(String newPhone, String verificationCode, String token){
        map = new HashMap<>();
        map.put("newPhone", newPhone);
        map.put("token", token);
        map.put("newVerificationCode", verificationCode);

        return observe(getApiService().changePhone(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 修改邮箱 验证
     * @param email
     * @param verificationCode
     * @return
     */
    public Observable<String> changeEmailToken(String email, String verificationCode){
        // Mirrors changePhoneToken for email: the current address and its code go under old* keys.
        map = new HashMap<>();
        map.put("oldEmail", email);
        map.put("oldVerificationCode", verificationCode);

        return observe(getApiService().changeEmailToken(mapToReqBody(map)))
                .map(new PayLoad<String>() {
                    @Override
                    public String apply(BaseResponse<String> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 新的邮箱绑定接口
     * @param newEmail
     * @param verificationCode
     * @param token
     * @return
     */
    public Observable<Boolean> changeEmail(String newEmail, String verificationCode, String token){
        map = new HashMap<>();
        map.put("newEmail", newEmail);
        map.put("token", token);
        map.put("newVerificationCode", verificationCode);

        return observe(getApiService().changeEmail(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 绑定
     * @param email
     * @param verificationCode
     * @return
     */
    public Observable<Boolean> bindEmail(String email, String verificationCode){
        // Both values are sent as given, with no empty check on the client.
        map = new HashMap<>();
        map.put("email", email);
        map.put("verificationCode", verificationCode);

        return observe(getApiService().bindEmail(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 绑定
     * @param phone
     * @param verificationCode
     * @return
     */
    public Observable<Boolean> bindPhone(String phone, String verificationCode){
        // Same shape as bindEmail, using the phone key and the bind-phone endpoint.
        map = new HashMap<>();
        map.put("phone", phone);
        map.put("verificationCode", verificationCode);

        return observe(getApiService().bindPhone(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 注册
     *
     * @param account     账号
     * @param password    密码
     * @param code        验证码
     * @param oncePassword 一次性密码
     * @return
     */
    public Observable<LoginBean> register(String account,String intCode, String password, String oncePassword, String code) {
        map = new HashMap<>();
        map.put("username", account);
        // intCode is optional. password, captcha and oncePassword are always put, even when null,
        // and the service marks this endpoint @Deprecated.
        if (!TextUtils.isEmpty(intCode)){
            map.put("intCode", intCode);
        }
        map.put("password", password);
        map.put("captcha", code);
        map.put("oncePassword", oncePassword);
        return observe(getApiService().register(mapToReqBody(map)))
                .map(new PayLoad<LoginBean>() {
                    @Override
                    public LoginBean apply(BaseResponse<LoginBean> response) {
                        return super.apply(response);
                    }
                });
    }

    public Observable<Model> forgetPwd(String account, String password, String captcha) {
        map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        map.put("captcha", captcha);
        return observe(getApiService().forgetPwd(mapToReqBody(map)))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }

    public Observable<Boolean> modifyPwd(String account, String password ,String verificationCode) {
        map = new HashMap<>();
        // The account argument is sent under the key phone, alongside the new password and its
        // code.
        map.put("phone", account);
        map.put("password", password);
        map.put("verificationCode", verificationCode);
        return observe(getApiService().modifyPwd(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * Only the new password is sent, with no old password or verification code in the body.
     */
    public Observable<Model> setNewPwd(String newPassword) {
        map = new HashMap<>();
        map.put("password", newPassword);
        return observe(getApiService().setNewPwd(mapToReqBody(map)))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param type          验证码类型
     * @param loginWithCode true发送带签名的手机验证码，false发送邮箱验证码
     * @param username      支持邮箱手机号
     * @return
     */
    public Observable<Boolean> sendCode(int type, boolean loginWithCode, String username) {
        // Builds username and smsType first, then picks the endpoint. With loginWithCode true, the
        // body also carries signature and goes to sendPhoneCodeWithSign; otherwise it goes
        // unsigned to sendEmailCode.
        map = new HashMap<>();
        map.put("username", username);
        map.put("smsType", type);
        if (loginWithCode){
            map.put("signature",  hmacSHA256("YOUR_HMAC_KEY".getBytes(),"wedo@"+ BaseAppUtils.getVersionName()+"@"+username));
        }
        Observable<BaseResponse<Boolean>> booleanObservable;
        AccountApiService instance = getApiService();
        if (loginWithCode){
            // map is complete before this branch, so whichever endpoint is chosen receives the
            // same keys.
            booleanObservable= instance.sendPhoneCodeWithSign(mapToReqBody(map));
        }else {
            booleanObservable= instance.sendEmailCode(mapToReqBody(map));
        }
        return observe(booleanObservable)
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 发送邮箱验证码 验证码接口分开了目前
     * @param type          验证码类型
     * @param username      支持邮箱手机号
     * @return
     */
    public Observable<Boolean> sendEmailCode(int type, String username) {
        // Gives the same request as sendCode with loginWithCode false.
        map = new HashMap<>();
        map.put("username", username);
        map.put("smsType", type);
        return observe(getApiService().sendEmailCode(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    public Observable<Model> breakconnect(String openid){

        // Uses a local map instead of the shared field, so the field keeps whatever the previous
        // call left in it. openid goes out as uid, and type is always 1.
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("uid",openid);
        map1.put("type",1);

        return observe(getApiService().breakconnect(mapToReqBody(map1)))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }


    /**
     * 保存用户信息
     *
     * @param avatarUrl nickname birthday gender isAutomaticUpload
     * @return
     */
    public Observable<UserInfo>modifyUserInfo(String avatarUrl, String nickName, String birthday, int sex,int isAutomaticUpload) {
        map = new HashMap<>();
        // Text fields are put only when BaseStringUtil reports them non-empty. gender and
        // isAutomaticUpload are always put, so both are sent on every call, even when only the
        // nickname changes.
        if (!BaseStringUtil.isStringEmpty(avatarUrl))
            map.put("avatar", avatarUrl);
        if (!BaseStringUtil.isStringEmpty(birthday))
            map.put("birthday", birthday);
        if (!BaseStringUtil.isStringEmpty(nickName))
            map.put("nickname", nickName);
        map.put("gender", sex);
        map.put("isAutomaticUpload", isAutomaticUpload);
        return observe(getApiService().modifyUserInfo(mapToReqBody(map)))
                .map(new PayLoad<UserInfo>() {
                    @Override
                    public UserInfo apply(BaseResponse<UserInfo> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * 保存用户头像
     *
     * @param imgUrl
     * @return
     */
    public Observable<Model> modifyUserHead(String imgUrl) {
        // Sends the image URL as the img query parameter instead of a JSON body, so map is not
        // touched.
        return observe(getApiService().modifyUserHead(imgUrl))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }

    public Observable<Boolean> bindPhoneOrEmail(boolean isPhone, String intCode,String email, String verificationCode) {
        map = new HashMap<>();
        map.put("email", email);
        map.put("verificationCode", verificationCode);

        // email is always put under the email key, whatever isPhone is; isPhone only decides
        // whether intCode is added. The request posts to the same path as bindEmail.
        if (isPhone){
            map.put("intCode", intCode);
        }

        return observe(getApiService().bindPhoneOrEmail(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * account and captcha are sent as given, with no empty check.
     */
    public Observable<Model> accountVerify(String account, String captcha) {
        map = new HashMap<>();
        map.put("account", account);
        map.put("captcha", captcha);
        return observe(getApiService().accountVerify(mapToReqBody(map)))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * Both values are sent unconditionally, even when null or empty.
     */
    public Observable<Boolean> cancellation(String username,String verificationCode) {
        map = new HashMap<>();
        map.put("username", username);
        map.put("verificationCode", verificationCode);
        return observe(getApiService().cancellation(mapToReqBody(map)))
                .map(new PayLoad<Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Boolean> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * All seven values go as query parameters rather than a body, and imge is sent under the name
     * image. Retrofit leaves out a query parameter whose value is null.
     */
    public Observable<Model> companyModify(String userid, String imge, String company, String dutyparagraph, String contactsphone, String region, String detailedaddress){
        return observe(getApiService().companyModify(userid, imge, company, dutyparagraph, contactsphone, region, detailedaddress))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * Sends only userid, as a query parameter, and map is not touched.
     */
    public Observable<Model> companyLogout(String userid){
        return observe(getApiService().companyLogout(userid))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }

    /**
     * Same shape as companyLogout but posts to a different endpoint.
     */
    public Observable<Model> quitCompany(String userid){
        return observe(getApiService().quitCompany(userid))
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }


    /**
     * 退出登录
     *
     */
    public Observable<Model> logout() {
        // Takes no arguments and sends no body.
        return observe(getApiService().logout())
                .map(new PayLoad<Model>() {
                    @Override
                    public Model apply(BaseResponse<Model> response) {
                        return super.apply(response);
                    }
                });
    }

}
