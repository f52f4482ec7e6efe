package backend;

import com.caltenor.proto.Http;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the app's backend for local runs and tests: an HTTP server on 127.0.0.1 that
 * answers the app's API paths under /index/ (POST, body the Base64 of the request message; reply
 * the Base64 of Http.PbResponse), takes the Qiniu-style upload at /upload and serves the files
 * back at /files/&lt;key&gt;. Its state is in memory, seeded from stubs/server/backend-data.txt
 * (read relative to the working directory, the project root).
 */
public class BackendServer {
    private static final Pattern NAME = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"");
    private final HttpServer http;
    private final Backend backend;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        backend = new Backend(Paths.get("stubs/server/backend-data.txt"), "http://127.0.0.1:" + port());
        http.createContext("/index/", ex -> {
            String path = ex.getRequestURI().getPath().substring("/index/".length());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII).trim();
            Http.PbResponse res = backend.call(path, body,
                    ex.getRequestHeaders().getFirst("X-Uid"), ex.getRequestHeaders().getFirst("X-Session"));
            reply(ex, 200, "text/plain", Base64.getEncoder().encode(MessageNano.toByteArray(res)));
        });
        http.createContext("/upload", this::upload);
        http.createContext("/files/", ex -> {
            byte[] data = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            String type = URLConnection.guessContentTypeFromName(ex.getRequestURI().getPath());
            if (data == null) reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
            else reply(ex, 200, type == null ? "application/octet-stream" : type, data);
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1 at port (0: any free port) with fresh seeded state. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API host, for the system property app.api.host. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/index";
    }

    /** The upload host, for the system property app.upload.host; uploads are served at /files/. */
    public String uploadUrl() {
        return "http://127.0.0.1:" + port() + "/upload";
    }

    /** The SMS code last issued to phone (no SMS is sent), or null. */
    public String smsCode(String phone) {
        synchronized (backend) {
            return backend.smsCode(phone);
        }
    }

    /** For a test only: the billing side settles an unpaid trade (3 paid, with its times; 2 failed). */
    public void settleTrade(String tradeId, boolean paid) {
        synchronized (backend) {
            backend.settleTrade(tradeId, paid);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Takes a multipart/form-data POST with fields token, key and file; answers {"hash","key"}. */
    private void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] in = ex.getRequestBody().readAllBytes();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
            for (String part : new String(in, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = head < 0 ? null : NAME.matcher(part.substring(0, head));
                if (m == null || !m.find()) continue;
                String data = part.substring(head + 4);
                data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
                parts.put(m.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        String key;
        synchronized (backend) {
            key = parts.get("file") == null ? null : backend.acceptUpload(text(parts.get("token")), text(parts.get("key")));
        }
        if (key == null) {
            reply(ex, 401, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        files.put(key, parts.get("file"));
        String hash;
        try {
            hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(parts.get("file")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String json = "{\"hash\":\"" + hash + "\",\"key\":\"" + key.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        reply(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server by hand: the port is args[0], else the property backend.port, else 8765. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8765")));
        System.out.println("backend: API at " + server.baseUrl() + ", upload at " + server.uploadUrl());
        Thread.currentThread().join();
    }
}
