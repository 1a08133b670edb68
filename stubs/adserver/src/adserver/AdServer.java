// Stand-in for the remote config host ads.example: a small HTTPS file server on 127.0.0.1:443
// that serves the files under the folder named by the system property adserver.root (this
// folder), read again at each request. Surefire starts it as a JUnit listener, so it runs for the
// whole test JVM and is up before Robolectric installs its own security provider. The app's
// URLs reach it through -Djdk.net.hosts.file=hosts and the trust store ads.example.p12.
package adserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.runner.notification.RunListener;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer extends RunListener {
    public AdServer() throws Exception {
        String root = System.getProperty("adserver.root");
        char[] password = "adserver".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(Paths.get(root, "ads.example.p12").toFile())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keys.getKeyManagers(), null, null);
        // Builds the TLS engine now, while the JVM's own providers are in place; without this the
        // app's fetches fail once Robolectric has installed its provider.
        sslContext.createSSLEngine();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", exchange -> {
            Path file = Paths.get(System.getProperty("adserver.root"), exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }
}
