// Stand-in for the bank's TOTP server (can't be had here): the four ApiEndPoint paths, answered on 127.0.0.1
// from bank-data.json (channels, issued tokens, app versions); registered phones are kept in memory.
package bank;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BankServer {

    private interface Action {
        JsonObject answer(HttpExchange exchange, JsonObject body);
    }

    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BankServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/api/Totp/getChannelsInfo", "GET", this::channels);
        route("/api/Totp/Verification", "POST", this::verify);
        route("/api/Totp/RemovePhone", "POST", this::removePhone);
        route("/api/Auths/GetAppInfo", "GET", this::appInfo);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on the port (0: a free one) with the bundled bank-data.json. */
    public static BankServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts with the data file at dataFile, or the bundled bank-data.json when it is null. */
    public static BankServer start(int port, String dataFile) throws IOException {
        String text;
        if (dataFile != null) {
            text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        } else {
            InputStream in = BankServer.class.getResourceAsStream("bank-data.json");
            text = in != null ? readAll(in)
                    : new String(Files.readAllBytes(Paths.get("stubs/bank/bank/bank-data.json")), StandardCharsets.UTF_8);
        }
        return new BankServer(port, JsonParser.parseString(text).getAsJsonObject());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void route(String path, String method, Action action) {
        server.createContext(path, exchange -> {
            try {
                if (!exchange.getRequestURI().getPath().equals(path)) {
                    send(exchange, 404, apiError(100004, "No such endpoint"));
                } else if (!exchange.getRequestMethod().equals(method)) {
                    send(exchange, 405, apiError(100005, "Use " + method));
                } else if (missing(exchange, "IMEI") || missing(exchange, "Agent")) {
                    send(exchange, 406, apiError(100000, "Device headers IMEI and Agent are required"));
                } else {
                    JsonObject answer;
                    try {
                        JsonObject body = null;
                        if (method.equals("POST")) {
                            body = JsonParser.parseString(readAll(exchange.getRequestBody())).getAsJsonObject();
                        }
                        synchronized (this) {
                            answer = action.answer(exchange, body);
                        }
                    } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                            | NumberFormatException e) {
                        send(exchange, 400, apiError(100001, "Malformed JSON request"));
                        return;
                    }
                    send(exchange, 200, answer);
                }
            } finally {
                exchange.close();
            }
        });
    }

    private JsonObject channels(HttpExchange exchange, JsonObject body) {
        JsonObject out = result(0);
        JsonArray list = data.getAsJsonArray("channels").deepCopy();
        for (JsonElement channel : list) {
            channel.getAsJsonObject().addProperty("currentTime", System.currentTimeMillis());
        }
        out.add("channelList", list);
        return out;
    }

    private JsonObject verify(HttpExchange exchange, JsonObject body) {
        JsonObject token = token(body);
        if (token == null || !text(token, "loginId").equals(text(body, "loginId"))) {
            return result(1001);
        }
        if (!text(token, "activationCode").equals(text(body, "activationCode"))) {
            return result(1002);
        }
        if (!text(token, "phoneId").isEmpty()) {
            return result(1003);
        }
        token.addProperty("phoneId", text(body, "phoneId"));
        return result(0);
    }

    private JsonObject removePhone(HttpExchange exchange, JsonObject body) {
        JsonObject token = token(body);
        if (token == null) {
            return result(1001);
        }
        if (!text(token, "activationCode").equals(text(body, "activationCode"))) {
            return result(1002);
        }
        if (text(token, "phoneId").isEmpty() || !text(token, "phoneId").equals(text(body, "phoneId"))) {
            return result(1004);
        }
        token.remove("phoneId");
        return result(0);
    }

    private JsonObject appInfo(HttpExchange exchange, JsonObject body) {
        int[] version = version(exchange.getRequestHeaders().getFirst("AppVersion"));
        if (version == null) {
            return result(1005);
        }
        JsonObject out = result(0);
        out.addProperty("forceUpdate", compare(version, version(text(data, "minimumVersion"))) < 0);
        out.addProperty("newVersionIsAvailable", compare(version, version(text(data, "latestVersion"))) < 0);
        out.addProperty("version", text(data, "latestVersion"));
        out.addProperty("url", text(data, "updateUrl"));
        out.addProperty("contentMessage", text(data, "updateMessage"));
        return out;
    }

    /** The issued token with the request's channelId and tokenSerialNo, or null. */
    private JsonObject token(JsonObject body) {
        long channelId = body.has("channelId") ? body.get("channelId").getAsLong() : 0;
        for (JsonElement element : data.getAsJsonArray("tokens")) {
            JsonObject token = element.getAsJsonObject();
            if (token.get("channelId").getAsLong() == channelId
                    && text(token, "tokenSerialNo").equalsIgnoreCase(text(body, "tokenSerialNo"))) {
                return token;
            }
        }
        return null;
    }

    private JsonObject result(int code) {
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", code);
        if (code != 0) {
            JsonObject texts = data.getAsJsonObject("refusals").getAsJsonObject(String.valueOf(code));
            out.addProperty("responseDescFa", text(texts, "fa"));
            out.addProperty("responseDescEn", text(texts, "en"));
        }
        return out;
    }

    private static JsonObject apiError(int code, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.addProperty("text", text);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        out.add("messages", messages);
        return out;
    }

    private static int[] version(String value) {
        if (value == null || !value.trim().matches("\\d+(\\.\\d+)*")) {
            return null;
        }
        String[] parts = value.trim().split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i]);
        }
        return numbers;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0, y = i < b.length ? b[i] : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static boolean missing(HttpExchange exchange, String header) {
        return exchange.getRequestHeaders().getFirst(header) == null;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BankServer bank = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println("Bank server stand-in listening on " + bank.url());
    }
}
