/*
 * Copies a fixed set of header pairs onto each outgoing OkHttp request before passing it down the
 * chain. Builder fills the interceptor's own map, and build returns that same instance, so the
 * headers are set up before the interceptor is installed.
 */
package com.nortalix.lib_base.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common headers (token, language, versions ...) to every request. Headers whose
 * value is null are left out.
 */
public class HttpCommonInterceptor implements Interceptor {
    /**
     * Insertion-ordered, so headers are applied in the order they were added; a repeated key keeps
     * its first position but takes the latest value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value the request already has under that name instead of
            // adding a second one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final HttpCommonInterceptor interceptor = new HttpCommonInterceptor();

        public Builder addHeaderParams(String key, String value) {
            if (value != null) {
                interceptor.headers.put(key, value);
            }
            return this;
        }

        public Builder addHeaderParams(String key, int value) {
            // Goes through the String overload; an int value is never null, so it is always added.
            return addHeaderParams(key, String.valueOf(value));
        }

        public HttpCommonInterceptor build() {
            return interceptor;
        }
    }
}
