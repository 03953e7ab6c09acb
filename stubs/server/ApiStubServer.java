// Stand-in for the app's own API server (the calls of com/melvevel/api/ApiService.kt), which can't be had here.
// Start it alone: java stubs/server/ApiStubServer.java 8080 stubs/server/data
// (port 0 = any free port; a third argument names the file that sign-in posts are appended to).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers GET /NAME with the data file NAME (or NAME.json) of its data folder, with each "${base}" in a
 * JSON file replaced by this server's own address; stores what POST /sign-in sends.
 */
public final class ApiStubServer {
    private final HttpServer http;
    private final File dataDir;
    private final File signInLog;
    private final List<Map<String, String>> signIns = Collections.synchronizedList(new ArrayList<>());

    private ApiStubServer(HttpServer http, File dataDir, File signInLog) {
        this.http = http;
        this.dataDir = dataDir;
        this.signInLog = signInLog;
    }

    public static ApiStubServer start(int port, File dataDir) throws IOException {
        return start(port, dataDir, new File(System.getProperty("java.io.tmpdir"), "api-stub-sign-in.log"));
    }

    public static ApiStubServer start(int port, File dataDir, File signInLog) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStubServer server = new ApiStubServer(http, dataDir, signInLog);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The base address, ending in "/", that the app's base_URL preference takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The forms posted to sign-in so far, oldest first. */
    public List<Map<String, String>> signIns() {
        synchronized (signIns) {
            return new ArrayList<>(signIns);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if ("POST".equals(ex.getRequestMethod()) && "sign-in".equals(path)) {
                signIn(ex);
                return;
            }
            File file = new File(dataDir, path);
            if (!file.isFile()) file = new File(dataDir, path + ".json");
            boolean inside = file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator);
            if (!"GET".equals(ex.getRequestMethod()) || path.isEmpty() || !inside || !file.isFile()) {
                send(ex, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String name = file.getName();
            if (name.endsWith(".json")) {
                String text = new String(body, StandardCharsets.UTF_8).replace("${base}", url());
                send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                        : "application/octet-stream", body);
            }
        } finally {
            ex.close();
        }
    }

    private void signIn(HttpExchange ex) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        signIns.add(fields);
        synchronized (this) {
            Files.writeString(signInLog.toPath(), form + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        send(ex, 200, "application/json", "{\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        ApiStubServer server = args.length > 2 ? start(port, data, new File(args[2])) : start(port, data);
        System.out.println("API stand-in server at " + server.url() + " serving " + data + ", sign-in log " + server.signInLog);
    }
}
