// Stand-in for the app's community server (not part of this program): a small HTTP server on the
// JDK's com.sun.net.httpserver. It decrypts what VSAsyncRequestEntity posts and answers the
// actions its data file holds, per package name:
//   java -cp target/classes:<gson jar> communityserver.CommunityServer [port] [data file]
package communityserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import secure.crypto.des.util.DesKeyGenerator;

public class CommunityServer {

    /** The key seed VSAsyncRequestEntity encrypts with. */
    private static final String KEY_SEED = "YOUR_PRIVATE_KEY_SEED";
    public static final int DEFAULT_PORT = 8080;
    public static final String DEFAULT_DATA = "stubs/communityserver/community-data.json";

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] key;
    private String lastAction;
    private JsonObject lastRequest;

    private CommunityServer(int port, File dataFile) throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        key = DesKeyGenerator.generateKey(KEY_SEED, 3, "UTF-8").getBytes("UTF-8");
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    /** Starts a server on the port (0: a free one) with the actions of the data file. */
    public static CommunityServer start(int port, File dataFile) throws Exception {
        CommunityServer communityServer = new CommunityServer(port, dataFile);
        communityServer.server.start();
        return communityServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The action (path) of the last request. */
    public synchronized String getLastAction() {
        return lastAction;
    }

    /** The decrypted fields of the last request. */
    public synchronized JsonObject getLastRequest() {
        return lastRequest;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath();
        JsonObject request;
        try {
            request = JsonParser.parseString(decrypt(readAll(exchange.getRequestBody())))
                    .getAsJsonObject();
        } catch (Exception e) {
            System.out.println(action + ": cannot read the request: " + e);
            send(exchange, 400, "{\"retCode\":0,\"msg\":\"bad request\"}");
            return;
        }
        synchronized (this) {
            lastAction = action;
            lastRequest = request;
        }
        System.out.println(action + " " + request);
        if (!data.has(action)) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "{\"retCode\":0,\"msg\":\"unknown action\"}");
            return;
        }
        JsonElement pkgName = request.get("pkgName");
        JsonObject packages = data.getAsJsonObject(action);
        JsonObject response = new JsonObject();
        if (pkgName != null && packages.has(pkgName.getAsString())) {
            response.addProperty("retCode", 1);
            for (Map.Entry<String, JsonElement> field : packages.getAsJsonObject(pkgName.getAsString()).entrySet()) {
                response.add(field.getKey(), field.getValue());
            }
        } else {
            response.addProperty("retCode", 0);
            response.addProperty("msg", "unknown package");
        }
        send(exchange, HttpURLConnection.HTTP_OK, new Gson().toJson(response));
    }

    /** The other end of TripleDesEncryptor.encrypt: Base64 text of DESede/ECB/PKCS5Padding. */
    private String decrypt(byte[] body) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        byte[] encrypted = Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim());
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        CommunityServer communityServer = start(port, dataFile);
        System.out.println("Community server on port " + communityServer.getPort() + " with " + dataFile);
    }
}
