// The config server replacement: a small HTTP server on 127.0.0.1 answering ApiConfig's
// api/queryConfigByKey for the posted form field `key` from a JSON file of configs
// ({key: {code, msg, closeAd, vacation, obj}}); an unknown key gets HTTP 404.
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    private final HttpServer server;
    private final JsonObject configs;

    private ConfigServer(HttpServer server, JsonObject configs) {
        this.server = server;
        this.configs = configs;
    }

    /** Starts serving the configs of that file; port 0 takes any free port. */
    public static ConfigServer start(File configsJson, int port) throws IOException {
        JsonObject configs;
        try (Reader reader = Files.newBufferedReader(configsJson.toPath(), StandardCharsets.UTF_8)) {
            configs = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer cs = new ConfigServer(server, configs);
        server.createContext("/", cs::handle);
        server.start();
        return cs;
    }

    /** The base url to give ApiConfig (system property twister.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = readBody(ex.getRequestBody());
        if (!ex.getRequestURI().getPath().endsWith("api/queryConfigByKey")) {
            answer(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
        } else if (!"POST".equals(ex.getRequestMethod())) {
            answer(ex, 405, "{\"code\":405,\"msg\":\"POST only\"}");
        } else {
            String key = null;
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && "key".equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                    key = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
            if (key != null && configs.has(key) && configs.get(key).isJsonObject()) {
                answer(ex, 200, configs.get(key).toString());
            } else {
                answer(ex, 404, "{\"code\":404,\"msg\":\"unknown key\"}");
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Usage: ConfigServer <configs.json> [port]; serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : "stubs/configserver/configs.json");
        ConfigServer cs = start(file, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("config server at " + cs.baseUrl());
    }
}
