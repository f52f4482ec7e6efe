/*
 * Retrofit asks each factory for a converter per body type; returning null for types that are not
 * MessageNano classes lets the next factory handle them.
 */
package com.caltenor.base.module.api.converter;

import android.util.Base64;

import com.google.protobuf.nano.MessageNano;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request bodies are the Base64 (no line breaks) of the message's bytes, as text/plain; replies go
 * through ProtoResponseBodyConverter.
 */
public final class ProtoConverterFactory extends Converter.Factory {
    /**
     * No charset is given, so OkHttp sends the string as UTF-8, which leaves Base64 text
     * unchanged.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");

    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    private static boolean isNano(Type type) {
        // Parameterized types are not Class objects, so a List of messages is not converted here.
        return type instanceof Class && MessageNano.class.isAssignableFrom((Class<?>) type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The cast holds because isNano has already checked the class.
        return isNano(type) ? new ProtoResponseBodyConverter<>((Class<MessageNano>) type) : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        if (!isNano(type)) {
            return null;
        }
        return new Converter<MessageNano, RequestBody>() {
            @Override
            public RequestBody convert(MessageNano value) {
                // NO_WRAP keeps the text on one line; every 3 bytes become 4 characters, so a
                // 30-byte message is sent as 40 characters.
                return RequestBody.create(TEXT,
                        Base64.encodeToString(MessageNano.toByteArray(value), Base64.NO_WRAP));
            }
        };
    }
}
