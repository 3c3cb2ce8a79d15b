/*
 * Checks that HttpCommonInterceptor, added to an OkHttp client as an application interceptor,
 * merges the headers it was built with into each outgoing request. The request keeps its own
 * headers as well. A network interceptor saves the request exactly as it leaves the client into a
 * one-slot array. The assertions read that saved request after the call has finished.
 */
package com.nortalix.lib_base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpCommonInterceptorTest {

    /** Every request leaves with the common headers besides its own: numbers as text, null values left out. */
    @Test
    public void addsTheCommonHeadersToEveryRequest() throws Exception {
        HttpCommonInterceptor common = new HttpCommonInterceptor.Builder()
                .addHeaderParams("token", "t-123")
                .addHeaderParams("MobileType", 1)
                .addHeaderParams("enterpriseid", (String) null)
                .build();
        // A lambda cannot assign a local variable, so the network interceptor writes the request
        // into this one-slot array instead.
        Request[] sent = new Request[1];
        // OkHttp runs application interceptors before network interceptors, so the request saved
        // here already carries the common headers.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(common)
                .addNetworkInterceptor(chain -> chain.proceed(sent[0] = chain.request()))
                .build();

        Request request = new Request.Builder().url(StubServer.get().baseUrl() + "/libtest/headers")
                .header("X-Call", "kept").build();
        try (Response response = client.newCall(request).execute()) {
            // Only a completed call matters here; a 404 still shows that the request went out over
            // the network, so the network interceptor ran.
            assertEquals(404, response.code());
        }

        assertEquals("t-123", sent[0].header("token"));
        assertEquals("1", sent[0].header("MobileType"));
        assertEquals("kept", sent[0].header("X-Call"));
        assertNull(sent[0].header("enterpriseid"));
    }
}
