/*
 * Builds a Retrofit instance over an OkHttp client whose read and write timeouts depend on a long
 * or short flag, and hands out service proxies from it through create. The client adds a header
 * interceptor first, then a logging interceptor. The logging interceptor records the request URL,
 * method, body and headers, the elapsed time and the response text, masking the pwd query value
 * and the token header. Token, identity and enterpriseid are read from preferences when the client
 * is built and passed to the header interceptor as values. getInstance returns a lazily built
 * default-timeout manager, and callers that need long timeouts construct their own with true.
 */
package com.nortalix.common.http;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.nortalix.common.util.StringUtil;
import com.nortalix.lib_base.http.HttpCommonInterceptor;
import com.nortalix.lib_base.http.MyGsonConverterFactory;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.crash.CrashHandler;

import io.sentry.SentryLevel;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class RetrofitServiceManager {

    /**
     * Connect timeout in seconds, shared by both timeout modes.
     */
    public static final int DEFAULT_CONNECT_TIME_OUT = 5;
    /**
     * Read and write timeout in seconds when isLong is false, which is also the no-argument
     * default.
     */
    public static final int DEFAULT_READ_TIME_OUT = 120;
    /**
     * Read and write timeout of the long-running calls (whole-file translation)
     */
    public static final int LONG_READ_TIME_OUT = 600;

    /**
     * Seconds used for both the read and the write timeout; it is assigned in the constructor
     * before getOkHttpClient reads it.
     */
    private final int readTimeOut;

    /**
     * Built once in the constructor; every proxy from create shares its client, interceptors and
     * base URL.
     */
    private Retrofit mRetrofit;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation thread-safe without explicit locking.
     */
    private static class SingletonHolder {
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    /**
     * 获取RetrofitServiceManager
     */
    public static RetrofitServiceManager getInstance() {
        // Always the default 120-second manager; a long-timeout manager is never returned here.
        return SingletonHolder.INSTANCE;
    }

    /**
     * The constructor is public, so other instances can exist beside the singleton, each with its
     * own client.
     */
    public RetrofitServiceManager() {
        // Delegates with false, so a directly constructed manager also gets 120-second read and
        // write timeouts.
        this(false);
    }

    /**
     * @param isLong true for a client whose read and write timeouts are LONG_READ_TIME_OUT
     */
    public RetrofitServiceManager(boolean isLong) {
        // Must be assigned before getOkHttpClient runs below, because that method reads
        // readTimeOut; for example, isLong true gives 600-second read and write timeouts.
        readTimeOut = isLong ? LONG_READ_TIME_OUT : DEFAULT_READ_TIME_OUT;
        // The base URL is read once and stays fixed for this instance's lifetime.
        String url = StringUtil.getHttpUrl();
        LogUtil.i("url=" + url);
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended; if
        // url already ends in a slash, the result has two. The RxJava2 adapter lets service
        // methods return Observable.
        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient(true))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .baseUrl(url + "/")
                .build();
    }


    /**
     * set Okhttp client
     */
    public OkHttpClient getOkHttpClient(boolean is_need_log) {
        // 定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // 设置超时
        httpClientBuilder.connectTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS);
        // Write shares the read timeout, so uploads in long mode also get 600 seconds.
        httpClientBuilder.writeTimeout(readTimeOut, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(readTimeOut, TimeUnit.SECONDS);

        // 设置拦截器
        HttpCommonInterceptor httpCommonInterceptor = buildCommonInterceptor();
        // Application interceptors run in the order they are added, so the LogInterceptor sees the
        // request as the header interceptor passes it on.
        httpClientBuilder.addInterceptor(httpCommonInterceptor);
        // Only an explicit false leaves out logging; the constructor always passes true.
        if (is_need_log) {
            httpClientBuilder.addInterceptor(new LogInterceptor());
        }
        return httpClientBuilder.build();
    }

    /**
     * 设置拦截器
     */
    public HttpCommonInterceptor buildCommonInterceptor() {
        // 请求头部信息
        String token = (String) SPUtil.get("token", "");
        // The defaults are an empty token, identity 1 and enterpriseid 0 when nothing is stored;
        // each cast expects SPUtil to return the same type as the default given.
        String identity = (String) SPUtil.get("identity", "1");
        String enterpriseid = (String) SPUtil.get("enterpriseid", "0");

        // Logs only whether a token exists, printing *** in place of any non-empty value.
        LogUtil.i("token:" + (token == null || token.isEmpty() ? "" : "***"));
        // header信息动态添加
        HttpCommonInterceptor httpCommonInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams("token", token)
                .addHeaderParams("Accept-Language", MultiLanguageUtil.getInstance().getLanguage())
                .addHeaderParams("MobileType", 1)
                .addHeaderParams("SysVersion", Build.VERSION.RELEASE)
                .addHeaderParams("AppVersion", BaseAppUtils.getVersionCode())
                .addHeaderParams("identity", identity)
                .addHeaderParams("enterpriseid", enterpriseid)
                .build();
        return httpCommonInterceptor;
    }

    public <T> T create(final Class<T> service) {
        // Each call builds a new proxy; a method's HTTP call runs only when its returned
        // Observable is subscribed.
        return mRetrofit.create(service);
    }


    /**
     * unicode转UTF-8
     */
    public static String unicodeToUTF_8(String theString) {
        // A null input is returned as null.
        if (theString == null) {
            return null;
        }
        // Prints the raw input to standard output on every call.
        System.out.println("src: " + theString);

        char aChar;
        StringBuilder outBuffer = new StringBuilder();
        // x is advanced inside the body, by 6 for an escape and by 1 otherwise.
        for (int x = 0; x < theString.length(); ) {
            aChar = theString.charAt(x);
            if (x + 6 <= theString.length() && aChar == '\\' && theString.charAt(x + 1) == 'u') {
                // skip "\\u" and read the 4 hex digits
                x += 2;
                // The assignment inside the argument leaves x just past the four hex digits after
                // substring takes x to x+4.
                String hex = theString.substring(x, x = x + 4);
                try {
                    // Each escape yields one UTF-16 char, so a character outside the BMP arrives
                    // as two escapes and comes out as two chars.
                    outBuffer.append((char) Integer.parseInt(hex, 16));
                } catch (NumberFormatException e) {
                    e.fillInStackTrace();
                    outBuffer.append("\\u").append(hex);
                }
            } else {
                outBuffer.append(theString.charAt(x));
                x++;
            }
        }
        return outBuffer.toString();
    }

    /**
     * RequestBody转字符串
     */
    private static String bodyToString(final RequestBody request) {
        // A null body, as on a GET request, gives an empty string; a body whose write throws
        // IOException gives the literal text did not work.
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                // The whole body is copied into memory and decoded as UTF-8, so a multipart upload
                // is read in full for the log.
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * okhttp Interceptor
     * 打印返回的json数据拦截器
     */
    private class LogInterceptor implements Interceptor {

        /**
         * Builds one log block around the call: request details before proceed, then the elapsed
         * time and response text after it, logged at error level. The response is then parsed as
         * JSON only to choose the form of a second info line.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            request.newBuilder()
                    .addHeader("Cookie", "aaaa");
            StringBuffer httpSb = new StringBuffer();
            // The pwd value is masked before decoding. Percent-escapes are then decoded for
            // readability, and URLDecoder also turns + into a space.
            String requestUrl = maskedUrl(request.url());
            requestUrl = URLDecoder.decode(requestUrl, "utf-8");
            String requestMethod = request.method();
            String requestBody = bodyToString(request.body());
            // Only the token header is masked; every other header is logged as sent.
            String requestHeader = maskedHeaders(request.headers()).toString();
            httpSb.append("|---------------------------- START ------------------------------").append("\n")
                    .append("|Request_url:" + requestUrl).append("\n")
                    .append("|Request_method:" + requestMethod).append("\n")
                    .append("|Request-body:" + requestBody).append("\n")
                    .append("|Request-header:" + requestHeader).append("\n");
            // The timing covers the rest of the chain, including the network exchange, and uses
            // nanoTime so that wall-clock changes do not skew it.
            long startTime = System.nanoTime();
            Response response = chain.proceed(request);
            long duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
            httpSb.append("|耗时:" + duration + "ms").append("\n");
            syso("|headers==========");
            response.headers();
            BufferedSource source = response.body().source();
            // Requesting Long.MAX_VALUE buffers the entire body. Reading a clone of the buffer
            // leaves the original bytes unread for the caller's converter.
            source.request(Long.MAX_VALUE);
            String responseString = unicodeToUTF_8(source.buffer().clone().readString(StandardCharsets.UTF_8));
            httpSb.append("|Response:" + responseString).append("\n")
                    .append("|---------------------------- END ------------------------------");
            LogUtil.e(httpSb.toString());
            try {
                // A body that is not a JSON object, including an empty one, ends in the catch and
                // is logged raw; otherwise the fastjson re-serialized form is logged.
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(responseString);
                LogUtil.i("result==" + json.toString());
                json.containsKey("code");
            } catch (RuntimeException e) {
                LogUtil.i("result==" + responseString);
            }
            // The response is returned with its body still unconsumed from the caller's point of
            // view.
            return response;
        }
    }

    /**
     * Sends a Sentry ERROR message built from the request fields declared below, adding the stored
     * user id, token and login account under the request details.
     */
    private void sentryMessage() {
        JsonObject error = new JsonObject();
        JsonObject errorInfo = new JsonObject();

        JsonObject requestInfo = new JsonObject();
        requestInfo.addProperty("url", requestUrl);
        requestInfo.addProperty("method", requestMethod);
        requestInfo.addProperty("body", requestBody);
        requestInfo.addProperty("header", requestHeader);

        errorInfo.add("request", requestInfo);
        errorInfo.addProperty("duration", duration);
        errorInfo.addProperty("response", result);
        errorInfo.addProperty("uid", (String) SPUtil.get("user_id", ""));
        errorInfo.addProperty("token", (String) SPUtil.get("token", ""));
        errorInfo.addProperty("account", (String) SPUtil.get("login_account", ""));

        error.addProperty("运行环境", "release");
        error.addProperty("异常类型", "http请求异常");
        error.add("异常信息", errorInfo);
        BaseAppUtils.sentryMessage(error.toString(), SentryLevel.ERROR);

    }

    private static void syso(String string) {
    }

    /**
     * Returns the URL unchanged unless it has a pwd parameter; setQueryParameter replaces every
     * pwd value with a single ***.
     */
    private static String maskedUrl(HttpUrl url) {
        if (url.queryParameter("pwd") == null) {
            return url.toString();
        }
        return url.newBuilder().setQueryParameter("pwd", "***").build().toString();
    }

    /**
     * set replaces all token headers with one *** value; headers without a token are returned as
     * they are.
     */
    private static Headers maskedHeaders(Headers headers) {
        if (headers.get("token") == null) {
            return headers;
        }
        return headers.newBuilder().set("token", "***").build();
    }


    /**
     * Request and response details read by sentryMessage.
     */
    String requestUrl;
    String requestMethod;
    String requestBody;
    String requestHeader;
    String result;
    long duration;

    /**
     * 获取设备信息
     */
    private static String getDeviceInfo() {
        // Flattens the crash handler's device map into a JSON object; a null or empty map yields
        // an empty object.
        HashMap<String, String> infos = CrashHandler.getInstance().collectDeviceInfo_(BaseAppUtils.getContext());
        JSONObject jsonObject = new JSONObject();
        try {
            if (infos != null) {
                if (infos.size() > 0) {
                    for (Map.Entry<String, String> entry : infos.entrySet()) {
                        // An exception from put is swallowed, which leaves only the entries added
                        // before it.
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Exception e) {

        }
        LogUtil.i("DeviceInfo:" + jsonObject.toString());
        return jsonObject.toString();
    }
}
