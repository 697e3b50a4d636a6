// Stand-in for Qiniu's cloud storage (the real one is not available): the upload and download
// endpoint the app's pictures, voice and files go to, on 127.0.0.1:8281, plain HTTP. The stand-in
// IM server starts it next to its own port and stops it with it.
package imserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One storage bucket, kept in {@link ImData} (files by key). Like Qiniu's form upload it takes a
 * multipart POST to "/" with the fields token, key (optional; the file's etag when absent) and
 * file, checks the upload token (accessKey:sign:policy, signed with this bucket's secret key,
 * within its deadline, the file within its fsizeLimit) and answers the policy's returnBody with
 * $(key), $(etag), $(fsize) and $(bucket) filled in (without one: {"hash","key"}); a refusal is
 * an HTTP error with {"error"}.
 * GET /&lt;key&gt; serves the stored bytes, which is what the download URLs point at.
 */
final class QiniuStandIn {

    /** The endpoint's port (the SDK stand-in's FixedZone.PORT). */
    static final int PORT = 8281;
    static final String BUCKET = "sim-chat";
    static final String ACCESS_KEY = "imserver-storage";
    /** Where stored files are downloaded from; the hosts file sends the name to 127.0.0.1. */
    static final String DOWNLOAD_BASE = "http://file.chatservice.example:" + PORT + "/";

    private final ImServer server;
    private final byte[] secretKey = new byte[20];
    private final AtomicLong requestIds = new AtomicLong();
    private HttpServer http;
    private ExecutorService executor;

    QiniuStandIn(ImServer server) {
        this.server = server;
        new SecureRandom().nextBytes(secretKey);
    }

    /** The download URL of the file stored under key. */
    static String url(String key) {
        return DOWNLOAD_BASE + key;
    }

    /**
     * An upload token for the bucket, valid for the given seconds, for files of at most
     * fsizeLimit bytes, whose successful upload answers returnBody (null: Qiniu's default answer).
     */
    String uploadToken(int seconds, int fsizeLimit, String returnBody) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + seconds);
        policy.addProperty("fsizeLimit", fsizeLimit);
        if (returnBody != null) {
            policy.addProperty("returnBody", returnBody);
        }
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        executor = serve(http, "imserver-storage", this::exchange);
    }

    /** Starts http with handler for every path, on daemon threads of this name; returns their pool. */
    static ExecutorService serve(HttpServer http, final String name, HttpHandler handler) {
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", handler);
        http.start();
        return executor;
    }

    void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod()) && "/".equals(exchange.getRequestURI().getPath())) {
                upload(exchange);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                download(exchange);
            } else {
                answer(exchange, 405, error("method not allowed"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(exchange, 599, error("server error"));
        } finally {
            exchange.close();
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        String key = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8");
        ImData.StoredFile file = server.getData().file(key);
        if (file == null) {
            answer(exchange, 404, error("Document not found"));
            return;
        }
        // one request per connection: a kept-alive connection would outlive this server between tests
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("Etag", "\"" + file.etag + "\"");
        exchange.sendResponseHeaders(200, file.bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(file.bytes);
        out.close();
        server.log("storage GET " + key + " (" + file.bytes.length + " bytes)");
    }

    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> form = type == null ? null : multipart(readAll(exchange.getRequestBody()), type);
        if (form == null) {
            answer(exchange, 400, error("invalid multipart format"));
            return;
        }
        byte[] token = form.get("token");
        if (token == null) {
            answer(exchange, 401, error("token not specified"));
            return;
        }
        JsonObject policy = verify(new String(token, StandardCharsets.UTF_8));
        if (policy == null) {
            answer(exchange, 401, error("bad token"));
            return;
        }
        if (!policy.has("deadline") || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            answer(exchange, 401, error("token out of date"));
            return;
        }
        if (!policy.has("scope") || !BUCKET.equals(policy.get("scope").getAsString().split(":")[0])) {
            answer(exchange, 631, error("no such bucket"));
            return;
        }
        byte[] data = form.get("file");
        if (data == null) {
            answer(exchange, 400, error("file not specified"));
            return;
        }
        if (policy.has("fsizeLimit") && data.length > policy.get("fsizeLimit").getAsLong()) {
            answer(exchange, 413, error("exceeds fsizeLimit"));
            return;
        }
        String etag = etag(data);
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : etag;
        server.getData().storeFile(key, etag, data);
        server.log("storage stored " + key + " (" + data.length + " bytes)");

        String body;
        if (policy.has("returnBody")) {
            body = policy.get("returnBody").getAsString()
                    .replace("$(key)", key)
                    .replace("$(etag)", etag)
                    .replace("$(fsize)", String.valueOf(data.length))
                    .replace("$(bucket)", BUCKET);
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("hash", etag);
            json.addProperty("key", key);
            body = json.toString();
        }
        answer(exchange, 200, body);
    }

    /** The token's put policy when it is signed with this bucket's keys, else null. */
    private JsonObject verify(String token) {
        String[] parts = token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return null;
        }
        try {
            return new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: 0x16 + SHA-1 for one 4 MB block, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) {
        int blockSize = 4 * 1024 * 1024;
        int blocks = (data.length + blockSize - 1) / blockSize;
        byte[] out = new byte[21];
        if (blocks <= 1) {
            out[0] = 0x16;
            System.arraycopy(sha1(data), 0, out, 1, 20);
        } else {
            byte[] all = new byte[20 * blocks];
            for (int i = 0; i < blocks; i++) {
                int from = i * blockSize;
                System.arraycopy(sha1(Arrays.copyOfRange(data, from, Math.min(data.length, from + blockSize))),
                        0, all, 20 * i, 20);
            }
            out[0] = (byte) 0x96;
            System.arraycopy(sha1(all), 0, out, 1, 20);
        }
        return base64(out);
    }

    private static byte[] sha1(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    static String error(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("error", text);
        return json.toString();
    }

    void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", "imserver-" + requestIds.incrementAndGet());
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
        if (status != 200) {
            server.log("storage refused " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + status + " " + json);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The fields of a multipart/form-data body by name; null when it is not one. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/form-data") || at < 0) {
            return null;
        }
        String boundaryText = contentType.substring(at + "boundary=".length()).split(";")[0].trim();
        if (boundaryText.startsWith("\"") && boundaryText.endsWith("\"") && boundaryText.length() > 1) {
            boundaryText = boundaryText.substring(1, boundaryText.length() - 1);
        }
        byte[] delimiter = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
        byte[] separator = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> fields = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            return null;
        }
        while (true) {
            int partStart = pos + delimiter.length;
            if (partStart + 2 > body.length || (body[partStart] == '-' && body[partStart + 1] == '-')) {
                return fields;
            }
            int headersEnd = indexOf(body, separator, partStart);
            int next = indexOf(body, delimiter, partStart);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                return null;
            }
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // the CRLF before the delimiter
            String name = null;
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    int n = header.indexOf("name=\"");
                    if (n >= 0) {
                        name = header.substring(n + 6, header.indexOf('"', n + 6));
                    }
                }
            }
            if (name != null && contentEnd >= headersEnd + 4) {
                fields.put(name, Arrays.copyOfRange(body, headersEnd + 4, contentEnd));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
