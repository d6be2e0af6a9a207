/*
 * Stand-in for the SDK's backend (account and pay centre), which cannot be had here: a small HTTP
 * server on 127.0.0.1 that the example and the tests start and point inner.gateway at.
 */
package com.dc.angry.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStandIn implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final AtomicLong nextOrderId = new AtomicLong(1);
    private final List<JSONObject> orders = new CopyOnWriteArrayList<>();

    public BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login", exchange -> handle(exchange, this::login));
        server.createContext("/order", exchange -> handle(exchange, this::order));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The order requests received, as sent.
     */
    public List<JSONObject> orders() {
        return orders;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * The same (service provider, uid) gets the same user id; an empty token is refused.
     */
    private JSONObject login(JSONObject request) {
        if (request.getString("token") == null || request.getString("token").isEmpty()) {
            return null;
        }
        String account = request.getString("service_provider") + ":" + request.getString("uid");
        JSONObject response = new JSONObject();
        response.put("user_id", userIds.computeIfAbsent(account, a -> String.valueOf(nextUserId.getAndIncrement())));
        return response;
    }

    private JSONObject order(JSONObject request) {
        orders.add(request);
        String orderId = "order-" + nextOrderId.getAndIncrement();
        JSONObject extra = new JSONObject();
        extra.put("sync_url", baseUrl() + "/pay/notify/" + orderId);
        JSONObject response = new JSONObject();
        response.put("order_id", orderId);
        response.put("extra", extra.toJSONString());
        return response;
    }

    private interface Handler {
        JSONObject answer(JSONObject request);
    }

    /**
     * Answers 200 with the handler's JSON, or 401 where it refuses (null).
     */
    private static void handle(HttpExchange exchange, Handler handler) throws IOException {
        JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject response = handler.answer(request);
        byte[] body = (response == null ? "{\"msg\":\"refused\"}" : response.toJSONString()).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(response == null ? 401 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
