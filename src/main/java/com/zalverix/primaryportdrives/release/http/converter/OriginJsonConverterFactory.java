/*
 * Retrofit converter factory that, for every request and response type, looks up a Gson
 * TypeAdapter and wraps it in the OriginJson request or response converter. One Gson instance,
 * fixed at creation, serves both directions, and the no-argument create uses a default Gson.
 */
package com.zalverix.primaryportdrives.release.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class OriginJsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static OriginJsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static OriginJsonConverterFactory create(Gson gson) {
        // Rejected early so that a null Gson fails when the factory is built rather than on the
        // first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }

        return new OriginJsonConverterFactory(gson);
    }

    private final Gson gson;

    private OriginJsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is looked up each time Retrofit asks for a converter, so each declared
        // response type gets a Gson adapter of its own.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new OriginJsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new OriginJsonRequestBodyConverter<>(gson, adapter);
    }
}
