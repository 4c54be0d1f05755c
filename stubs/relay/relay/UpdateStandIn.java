/*
 * Stand-in for the update server, for tests and the start command: plain http on loopback over
 * OkHttp's MockWebServer, reached only through the app's update server setting
 * (app_updates "source" = source()). It holds no key and signs nothing: the default signature is
 * base64 of 64 zero bytes, which the app's embedded key did not make, so the app refuses every
 * manifest it serves.
 */
package relay;

import java.io.IOException;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateStandIn implements AutoCloseable {
    private final MockWebServer server = new MockWebServer();
    /** The served manifest (null: the default for com.prisalin.teleply 1.0.28/39 and apk). */
    public volatile String manifest;
    /** The served .sig text. */
    public volatile String signature = Base64.getEncoder().encodeToString(new byte[64]);
    /** The served package's bytes, at /android/Teleply-1.0.28-39.apk. */
    public volatile byte[] apk = "teleply 1.0.28 (39)".getBytes();
    /** When above 0, the package's body comes this many bytes per 100 ms. */
    public volatile long throttle;
    /** Paths answered with another status, or redirected (302 to the value). */
    public final Map<String, Integer> status = new HashMap<>();
    public final Map<String, String> redirect = new HashMap<>();
    /** Each request answered, as "METHOD path status", oldest first. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    public UpdateStandIn() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                MockResponse response = answer(path);
                log.add(request.getMethod() + " " + path + " " + response.getStatus().split(" ")[1]);
                return response;
            }
        });
    }

    /** Starts serving on the loopback interface, on a free port. */
    public UpdateStandIn start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        return this;
    }

    /** The address the app's setting takes: http://<loopback host>:<port>/android/. */
    public String source() {
        return server.url("/android/").toString();
    }

    /** The package's address on the stand-in. */
    public String apkUrl() {
        return source() + "Teleply-1.0.28-39.apk";
    }

    /** Lower-case hex SHA-256 of bytes. */
    public static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String defaultManifest() throws JSONException {
        return new JSONObject().put("schema", 1).put("product", "android").put("package", "com.prisalin.teleply")
                .put("version", "1.0.28").put("code", 39).put("name", "Teleply-1.0.28-39.apk")
                .put("size", apk.length).put("sha256", sha256(apk)).put("urls", new JSONArray().put(apkUrl()))
                .put("notes", "修正若干问题").toString();
    }

    private MockResponse answer(String path) {
        if (redirect.containsKey(path)) {
            return new MockResponse().setResponseCode(302).setHeader("Location", redirect.get(path));
        }
        if (status.containsKey(path)) {
            return new MockResponse().setResponseCode(status.get(path));
        }
        try {
            switch (path) {
                case "/android/android-update.json":
                    return new MockResponse().setBody(manifest != null ? manifest : defaultManifest());
                case "/android/android-update.json.sig":
                    return new MockResponse().setBody(signature);
                case "/android/Teleply-1.0.28-39.apk":
                    return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                            .setBody(new Buffer().write(apk)).throttleBody(throttle > 0 ? throttle : Long.MAX_VALUE, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
