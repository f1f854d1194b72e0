/*
 * Turns an OkHttpUtils reply into an object: parseNetworkResponse reads the whole body as one
 * string and Gson maps it onto the class given at construction; subclasses handle the result.
 */
package com.dradera.breadfm.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * OkHttpUtils callback that parses the reply body as JSON into the given class with Gson.
 */
public abstract class JsonCallback<T> extends Callback<T> {

    private final Class<T> clazz;
    private final Gson gson = new Gson();

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        return gson.fromJson(response.body().string(), clazz);
    }
}
