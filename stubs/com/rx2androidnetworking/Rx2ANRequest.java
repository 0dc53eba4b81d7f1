// Stand-in for Fast Android Networking's Rx2ANRequest and its builders, which no registry here
// serves: builds an OkHttp request (headers, path/query parameters, JSON/form/multipart body),
// runs it on AndroidNetworking's OkHttp client and parses the answer with Gson. A non-2xx answer,
// a connection error or an unparsable body fails with ANError.
package com.rx2androidnetworking;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import io.reactivex.Single;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * Every call here goes straight onto AndroidNetworking's shared OkHttp client, not through the
 * library's own prioritised request queue. A failure before OkHttp is reached, such as a malformed
 * URL, comes back as ANError "requestError" with code 0.
 */
public class Rx2ANRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static class Builder {
        private final String method;
        private String url;
        private final boolean multipart;
        private final List<String> headers = new ArrayList<>();
        private final List<String> query = new ArrayList<>();
        private final List<Object> parts = new ArrayList<>();
        private RequestBody body;

        Builder(String method, String url, boolean multipart) {
            this.method = method;
            this.url = url;
            this.multipart = multipart;
        }

        public Builder addHeaders(String name, String value) {
            headers.add(name);
            headers.add(value);
            return this;
        }

        public Builder addJSONObjectBody(JSONObject json) {
            body = RequestBody.create(String.valueOf(json), JSON);
            return this;
        }

        public Builder addApplicationJsonBody(Object object) {
            body = RequestBody.create(AndroidNetworking.GSON.toJson(object), JSON);
            return this;
        }

        public Builder addUrlEncodeFormBodyParameter(String name, String value) {
            parts.add(name);
            parts.add(value);
            return this;
        }

        public Builder addMultipartFile(String name, File file) {
            parts.add(name);
            parts.add(file);
            return this;
        }

        public Builder addPathParameter(String name, String value) {
            url = url.replace("{" + name + "}", String.valueOf(value));
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            query.add(name);
            query.add(value);
            return this;
        }

        /**
         * The priority is ignored and the builder is returned unchanged. The library uses it to
         * order queued requests, but this stub never queues them.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }

        Request request() {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (int i = 0; i < query.size(); i += 2) u.addQueryParameter(query.get(i), query.get(i + 1));
            Request.Builder r = new Request.Builder().url(u.build());
            for (int i = 0; i < headers.size(); i += 2) r.addHeader(headers.get(i), String.valueOf(headers.get(i + 1)));
            RequestBody b = body;
            if (multipart) {
                MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < parts.size(); i += 2) {
                    File f = (File) parts.get(i + 1);
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    m.addFormDataPart((String) parts.get(i), f.getName(),
                            RequestBody.create(f, MediaType.get(type != null ? type : "application/octet-stream")));
                }
                b = m.build();
            } else if (!parts.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (int i = 0; i < parts.size(); i += 2) form.add((String) parts.get(i), String.valueOf(parts.get(i + 1)));
                b = form.build();
            }
            if (b == null && !method.equals("GET")) b = RequestBody.create(new byte[0], null);
            return r.method(method, b).build();
        }
    }

    private final Builder builder;

    private Rx2ANRequest(Builder builder) {
        this.builder = builder;
    }

    private Call call() throws ANError {
        try {
            return AndroidNetworking.client.newCall(builder.request());
        } catch (RuntimeException e) {
            throw new ANError("requestError", 0, null, e);
        }
    }

    public <T> Single<T> getObjectSingle(Class<T> type) {
        return Single.fromCallable(() -> {
            Call call = call();
            try {
                return parse(call.execute(), type);
            } catch (IOException e) {
                throw new ANError("connectionError", 0, null, e);
            }
        });
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            call().enqueue(new Callback() {
                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        T result = parse(response, type);
                        main.post(() -> listener.onResponse(result));
                    } catch (ANError e) {
                        main.post(() -> listener.onError(e));
                    }
                }

                @Override
                public void onFailure(Call c, IOException e) {
                    main.post(() -> listener.onError(new ANError("connectionError", 0, null, e)));
                }
            });
        } catch (ANError e) {
            main.post(() -> listener.onError(e));
        }
    }

    private static <T> T parse(Response response, Class<T> type) throws ANError {
        String text;
        try (Response r = response) {
            text = r.body() != null ? r.body().string() : "";
        } catch (IOException e) {
            throw new ANError("connectionError", 0, null, e);
        }
        if (!response.isSuccessful()) throw new ANError("responseFromServerError", response.code(), text, null);
        try {
            T result = AndroidNetworking.GSON.fromJson(text, type);
            if (result != null) return result;
        } catch (RuntimeException e) {
            throw new ANError("parseError", response.code(), text, e);
        }
        throw new ANError("parseError", response.code(), text, null);
    }
}
