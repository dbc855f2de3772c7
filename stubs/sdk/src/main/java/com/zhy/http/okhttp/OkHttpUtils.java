// Stand-in for the com.zhy okhttputils library: get(), post() and postString() builders whose
// requests are run by okhttp3; the Callback's results and errors arrive on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    public static RequestBuilder post() {
        return new RequestBuilder("POST");
    }

    public static RequestBuilder postString() {
        return new RequestBuilder("POST_STRING");
    }

    public static class RequestBuilder {
        private final String method;
        private String url;
        private Map<String, String> params = new LinkedHashMap<>();
        private Map<String, String> headers = new LinkedHashMap<>();
        private String content = "";

        RequestBuilder(String method) {
            this.method = method;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public RequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Returns the builder itself, and execute is then called on it; in the okhttputils
         * library, build() returns a RequestCall, and execute is called on that.
         */
        public RequestBuilder build() {
            return this;
        }

        private Request request() {
            Request.Builder builder = new Request.Builder();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            if ("GET".equals(method)) {
                // GET sends the params as the query string
                HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                return builder.url(urlBuilder.build()).get().build();
            }
            RequestBody body;
            if ("POST".equals(method)) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                body = form.build();
            } else {
                // Here the body's media type comes from a Content-Type header. The library's
                // postString builder takes it from mediaType() instead, with the same text/plain
                // utf-8 default.
                String type = headers.get("Content-Type");
                body = RequestBody.create(MediaType.parse(type != null ? type : "text/plain;charset=utf-8"), content);
            }
            return builder.url(url).post(body).build();
        }

        public void execute(final Callback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            client.newCall(request()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(main, callback, call, e);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code: " + response.code());
                        }
                        // parsed here on the worker thread, delivered on the main thread
                        final Object result = callback.parseNetworkResponse(response, 0);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, 0);
                            }
                        });
                    } catch (Exception e) {
                        sendError(main, callback, call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void sendError(Handler main, final Callback callback, final Call call, final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, 0);
                }
            });
        }
    }
}
