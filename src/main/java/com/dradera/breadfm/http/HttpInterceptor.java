/*
 * Redirects HTTP traffic to a server named at run time. As an OkHttp interceptor, it rebuilds each
 * request with its URL passed through rewrite. Code that does not use OkHttp can call rewrite
 * directly.
 */
package com.dradera.breadfm.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one place that reads the system property "breadfm.server" (for example
 * "http://127.0.0.1:43210"): when it is set, every request is sent to that scheme, host and port,
 * keeping its path and query. When it is not set, URLs stand as written.
 */
public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Every request is rebuilt, even when rewrite returns the URL unchanged.
        return chain.proceed(request.newBuilder().url(rewrite(request.url().toString())).build());
    }

    /**
     * The same redirect for URLs that do not go through an OkHttp client (downloads, images, the
     * player). Strings that are not http(s) URLs, such as local file paths, come back unchanged.
     */
    public static String rewrite(String url) {
        // Read on each call, so setting or clearing the property affects the very next request.
        String server = System.getProperty("breadfm.server");
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (server == null || server.isEmpty() || httpUrl == null) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException if the property is not a valid http(s) URL;
        // when it names no port, the scheme's default port is used.
        HttpUrl target = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
