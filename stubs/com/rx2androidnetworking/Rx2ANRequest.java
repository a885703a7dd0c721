// Stand-in for Fast Android Networking's Rx2ANRequest (library not served): real HTTP through
// HttpURLConnection with Gson. The system property "totp.bank.url" (e.g. http://127.0.0.1:8080)
// replaces the origin https://totp.bank.example so requests reach a local server.
package com.rx2androidnetworking;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Builder fixes the method, URL, headers and optional JSON body; each subscription to
 * getObjectObservable then makes one blocking call. A status outside 2xx, an I/O failure or a Gson
 * parse failure ends that call as an ANError carrying an errorCode and an errorDetail.
 */
public class Rx2ANRequest {

    static final String BANK_ORIGIN = "https://totp.bank.example";
    public static final String BANK_URL_PROPERTY = "totp.bank.url";

    private static final Gson GSON = new Gson();

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final String body;
    private final String contentType;

    private Rx2ANRequest(Builder builder) {
        method = builder.method;
        url = builder.url;
        headers = builder.headers;
        body = builder.body;
        contentType = builder.contentType;
    }

    public <T> Observable<T> getObjectObservable(Class<T> type) {
        return Observable.fromCallable(() -> execute(type));
    }

    private <T> T execute(Class<T> type) throws ANError {
        HttpURLConnection connection = null;
        int code;
        String response;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            response = read(in);
        } catch (IOException e) {
            // The body is "" (not null) so callers reach the "connectionError" case.
            throw new ANError(0, "", "connectionError", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (code < 200 || code >= 300) {
            throw new ANError(code, response, "responseFromServerError", null);
        }
        try {
            return GSON.fromJson(response, type);
        } catch (JsonParseException e) {
            throw new ANError(0, null, "parseError", e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static class Builder {

        private final String method;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String body;
        private String contentType = "application/json; charset=utf-8";

        Builder(String method, String url) {
            this.method = method;
            String origin = System.getProperty(BANK_URL_PROPERTY);
            this.url = origin != null && url.startsWith(BANK_ORIGIN)
                    ? origin + url.substring(BANK_ORIGIN.length()) : url;
        }

        /**
         * Each JSON field of the object (Gson names; null fields left out) becomes a header.
         */
        public Builder addHeaders(Object headerObject) {
            if (headerObject != null) {
                for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(headerObject).getAsJsonObject().entrySet()) {
                    if (!field.getValue().isJsonNull()) {
                        headers.put(field.getKey(), field.getValue().getAsString());
                    }
                }
            }
            return this;
        }

        public Builder addHeaders(String key, String value) {
            if (value != null) {
                headers.put(key, value);
            }
            return this;
        }

        public Builder addApplicationJsonBody(Object bodyObject) {
            body = GSON.toJson(bodyObject);
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
