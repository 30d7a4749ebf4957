/*
 * Stand-in for the OA server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the four requests of the app (auth/checkVersion, auth/login, receipt/apply,
 * reim/detail/getMoney) in the app's protocol, from the data file stubs/oa-data.json.
 *
 * A request is {"req": cipher} and an answer {"code", "msg", "data": cipher}, where cipher is the
 * Base64 of the JSON text under AES/ECB/PKCS5Padding with the key that the app shares.
 *
 * Run: java oaserver.OaServer [data file] [port]
 */
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class OaServer {
    static final String SUCCESS = "200";
    static final String TOKEN_FAIL = "401";
    static final String FAIL = "500";
    private static final SecretKeySpec KEY = new SecretKeySpec("oa-android-key16".getBytes(StandardCharsets.UTF_8), "AES");

    private final JsonObject data;
    /** The tokens that login issued, each with its userId. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    OaServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Paths.get(args[0]) : Paths.get("stubs/oa-data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 12306);
        System.out.println("OA server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        OaServer oa = new OaServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", oa::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(body);
            JsonObject outer = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            JsonObject req = outer.has("req") ? JsonParser.parseString(decrypt(outer.get("req").getAsString())).getAsJsonObject() : new JsonObject();
            answer = answer(exchange.getRequestURI().getPath(), req,
                    exchange.getRequestHeaders().getFirst("token"), exchange.getRequestHeaders().getFirst("userId"));
        } catch (Exception e) {
            answer = reply(FAIL, "请求有误: " + e, null);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a request on path, or null for a path that this server does not serve. */
    JsonObject answer(String path, JsonObject req, String token, String userId) {
        switch (path) {
            case "/auth/checkVersion":
                JsonObject version = new JsonObject();
                version.add("number", data.get("version"));
                return reply(SUCCESS, "", version);
            case "/auth/login":
                return login(req);
            case "/receipt/apply":
            case "/reim/detail/getMoney":
                if (token == null || userId == null || !userId.equals(tokens.get(token))) {
                    return reply(TOKEN_FAIL, "登录已过期，请重新登录", null);
                }
                return path.equals("/receipt/apply") ? suppliers(req) : money(req);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject req) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("userName").getAsString().equals(text(req, "userName"))
                    && user.get("password").getAsString().equals(text(req, "password"))) {
                JsonObject session = user.deepCopy();
                session.remove("password");
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.get("userId").getAsString());
                session.addProperty("token", token);
                return reply(SUCCESS, "", session);
            }
        }
        return reply(FAIL, "账号或密码错误", null);
    }

    /** The suppliers whose name holds the asked name and whose ifVisible and storeId match. */
    private JsonObject suppliers(JsonObject req) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            String name = supplier.get("name").getAsString();
            if (name.contains(text(req, "name")) && matches(req, supplier, "ifVisible") && matches(req, supplier, "storeId")) {
                JsonObject row = new JsonObject();
                row.add("id", supplier.get("id"));
                row.addProperty("name", name);
                found.add(row);
            }
        }
        return reply(SUCCESS, "", found);
    }

    /** The salary batch of that batchNo and type as moneyBase and moneyColBase, or []. */
    private JsonObject money(JsonObject req) {
        for (JsonElement element : data.getAsJsonArray("salaryBatches")) {
            JsonObject batch = element.getAsJsonObject();
            if (!batch.get("batchNo").getAsString().equals(text(req, "batchNo"))
                    || !batch.get("type").getAsString().equals(text(req, "type"))) {
                continue;
            }
            JsonArray moneyColBase = new JsonArray();
            for (JsonElement column : batch.getAsJsonArray("columns")) {
                JsonObject col = new JsonObject();
                col.add("xchsXmName", column);
                moneyColBase.add(col);
            }
            JsonArray moneyBase = new JsonArray();
            for (JsonElement staff : batch.getAsJsonArray("staff")) {
                JsonObject row = new JsonObject();
                row.add("storeJc", batch.get("storeJc"));
                row.add("xchsStaffName", staff.getAsJsonObject().get("name"));
                row.add("xchsStaffBmName", staff.getAsJsonObject().get("bm"));
                JsonArray moneyDataList = new JsonArray();
                for (JsonElement value : staff.getAsJsonObject().getAsJsonArray("values")) {
                    JsonObject cell = new JsonObject();
                    cell.add("value", value);
                    moneyDataList.add(cell);
                }
                row.add("moneyDataList", moneyDataList);
                moneyBase.add(row);
            }
            JsonObject money = new JsonObject();
            money.add("moneyBase", moneyBase);
            money.add("moneyColBase", moneyColBase);
            return reply(SUCCESS, "", money);
        }
        return reply(SUCCESS, "", new JsonArray());
    }

    private static String text(JsonObject req, String key) {
        return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsString() : "";
    }

    /** A value that the request leaves out matches every row. */
    private static boolean matches(JsonObject req, JsonObject row, String key) {
        return !req.has(key) || text(req, key).equals(row.get(key).getAsString());
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.addProperty("data", encrypt(data.toString()));
        }
        return answer;
    }

    static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text) {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
