// Stand-in for the log service's upload-token endpoint (the real one is not available): the HTTPS
// address the About screen's log upload asks for its storage token, on 127.0.0.1:443 under the
// name www.upload-service.example (hosts file), with the certificate in
// stubs/im-server/upload-service.p12. The stand-in IM server starts it next to the storage
// stand-in and stops it with it.
package imserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * GET /bugly/qiniu/api/upload_tokens.php answers {"token": ...}: an upload token of the storage
 * stand-in made as request 1051 makes one (same validity, the server's size limit, the answer the
 * client reads), so the log file's upload reaches the storage. Other paths are 404.
 */
final class UploadTokenStandIn {

    /** HTTPS's port: the app's address names none. Binding it needs root or CAP_NET_BIND_SERVICE. */
    static final int PORT = 443;
    static final String PATH = "/bugly/qiniu/api/upload_tokens.php";
    /** The certificate and key for www.upload-service.example (the tests' trust store holds the certificate). */
    static final String KEY_STORE = "stubs/im-server/upload-service.p12";
    private static final char[] KEY_STORE_PASSWORD = "imserver".toCharArray();

    private final ImServer server;
    private HttpsServer https;
    private ExecutorService executor;

    UploadTokenStandIn(ImServer server) {
        this.server = server;
    }

    /** Starts listening; when the port or the key store can't be had, says why and serves nothing. */
    void listen() {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                keys.load(in, KEY_STORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            System.out.println("[imserver] upload token service not started (port " + PORT + ", " + KEY_STORE + "): " + e);
            https = null;
            return;
        }
        executor = QiniuStandIn.serve(https, "imserver-upload-tokens", this::exchange);
    }

    void stop() {
        if (https != null) {
            https.stop(0);
            executor.shutdownNow();
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                server.storage.answer(exchange, 404, QiniuStandIn.error("not found"));
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                server.storage.answer(exchange, 405, QiniuStandIn.error("method not allowed"));
            } else {
                int sizeLimit;
                synchronized (server.getData()) {
                    sizeLimit = server.getData().uploadSizeLimit;
                }
                JsonObject json = new JsonObject();
                json.addProperty("token", server.storage.uploadToken(UploadHandlers.TOKEN_SECONDS, sizeLimit,
                        UploadHandlers.RETURN_BODY));
                server.storage.answer(exchange, 200, json.toString());
            }
        } finally {
            exchange.close();
        }
    }
}
