package com.caltenor.base.module.api;

import android.os.Handler;
import android.os.Looper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.apifactory.ApiException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one service call and hands its result to the callback on the main thread. Each go() runs a
 * fresh clone of the call, so the handler can go again after a reply or a cancel. An ApiException
 * keeps the server's code, an HTTP error gives its status, a network failure gives -1.
 */
public class ApiRequestHandler<T> {
    private final Call<T> call;
    private Call<T> running;
    private ApiCallback<T> callback;

    public ApiRequestHandler(Call<T> call) {
        this.call = call;
    }

    public ApiRequestHandler<T> setApiRequestCallback(ApiCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public ApiRequestHandler<T> go() {
        final Call<T> current = call.clone();
        running = current;
        current.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    deliver(current, true, response.body(), 0, null);
                } else {
                    deliver(current, false, null, response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                int code = t instanceof ApiException ? ((ApiException) t).getCode() : -1;
                deliver(current, false, null, code, t.getMessage());
            }
        });
        return this;
    }

    private void deliver(final Call<T> current, final boolean success, final T data,
                         final int code, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current.isCanceled() || callback == null) {
                    return;
                }
                if (success) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    public void cancel() {
        if (running != null) {
            running.cancel();
            running = null;
        }
    }

    public void destroy() {
        cancel();
        callback = null;
    }
}
