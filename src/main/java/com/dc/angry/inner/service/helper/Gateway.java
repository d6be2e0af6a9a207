/*
 * Each post is a Tasker step that opens an HttpURLConnection on a new thread and completes the
 * await there. So callbacks of the returned task run on that thread, not the caller's. baseUrl
 * comes from config parsing through the JSONCreator constructor.
 */
package com.dc.angry.inner.service.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;
import com.dc.angry.base.task.Tasker;
import com.dc.angry.utils.common.UIHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's backend at the config's inner.gateway: JSON posts, sent off the main thread.
 */
final class Gateway {

    private final String baseUrl;

    @JSONCreator
    Gateway(@JSONField(name = "gateway") String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Fails with an IOException when the backend cannot be reached or does not answer 200.
     */
    Tasker<JSONObject> post(String path, JSONObject body) {
        // Starting from empty() means nothing is sent until the task is awaited, and each await
        // sends a new request.
        return Tasker.<JSONObject>empty().<JSONObject>hookMap((v, await) -> UIHandler.INSTANCE.runOnSubThread(() -> {
            try {
                // baseUrl and path are joined as plain text with no separator added.
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // For a non-200 answer the body comes from the error stream, which can be null and
                // then gives empty body text.
                InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream();
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status != 200) {
                    // Thrown inside the try, so the catch below sends it to onError like any other
                    // failure.
                    throw new IOException(path + " answered " + status + ": " + text);
                }
                await.onSuccess(JSON.parseObject(text));
            } catch (IOException | RuntimeException e) {
                await.onError(e);
            }
        }));
    }
}
