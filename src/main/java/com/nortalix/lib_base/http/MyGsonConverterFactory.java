/*
 * Supplies Retrofit with Gson-based converters. A response is parsed to a JSON tree, loses its
 * data field when the code is not "0", and is then bound to the declared return type. Request
 * objects are serialized to a UTF-8 JSON body.
 */
package com.nortalix.lib_base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters for the server's JSON. An answer with an error code has its data dropped before
 * binding, since error answers may carry data of another shape (often ""); PayLoad then raises
 * the error from the code.
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                JsonElement json = JsonParser.parseString(body.string());
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    JsonElement code = object.get("code");
                    // Only a primitive code is compared, as a string, so numeric 0 and "0" both
                    // count as success; a missing, object or array code leaves data in place.
                    // Example: {"code":"1001","data":""} becomes {"code":"1001"}, and data binds
                    // to null instead of Gson having to fit "" into the data type.
                    if (code != null && code.isJsonPrimitive() && !"0".equals(code.getAsString())) {
                        object.remove("data");
                    }
                }
                return gson.fromJson(json, TypeToken.get(type).getType());
            } finally {
                // Runs even when parsing or binding throws, so the response body is released on
                // every path.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
