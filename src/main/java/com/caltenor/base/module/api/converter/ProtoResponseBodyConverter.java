/*
 * Turns a Retrofit response body into a nano protobuf message of type T. convert reads the body as
 * text, decodes it into an Http.PbResponse envelope, and only when the envelope code is 200 merges
 * its body bytes into a new T. Any other code, and any exception inside the decoding block, comes
 * out as ApiException.
 */
package com.caltenor.base.module.api.converter;

import com.caltenor.apifactory.ApiException;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.proto.Http;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ProtoResponseBodyConverter<T extends MessageNano> implements
        Converter<ResponseBody, T> {
    private final Class<T> typeClass;

    ProtoResponseBodyConverter(Class<T> typeClass) {
        this.typeClass = typeClass;
    }

    /**
     * Needs T to have an accessible no-argument constructor; a reflection failure here is caught
     * in convert and rewrapped with code 204.
     */
    private T getNanoProtoInstance() {
        try {
            return typeClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Nanoproto instantiation failed", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        String responseString = responseBody.string();

        try {
            // The body is a Base64-encoded PbResponse that wraps the actual message
            Http.PbResponse response = Http.PbResponse.parseFrom(Base64Utils.decodeBase64(
                    responseString));
            if (response.code != 200) {
                throw new ApiException(response.message, response.code);
            } else {
                return MessageNano.mergeFrom(getNanoProtoInstance(), response.body);
            }

        } catch (Exception e) {
            // Rethrowing first keeps the server's code and message; other failures, such as an
            // unparsable envelope, become code 204 with the exception's message.
            if (e instanceof ApiException) {
                throw e;
            }
            throw new ApiException(e.getMessage(), 204);
        } finally {
            responseBody.close();
        }
    }
}
