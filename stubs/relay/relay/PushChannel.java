/*
 * The push side of the relay stand-in (see RelayStandIn and ../shared/relay.md, /push/android): the
 * relay's boot id (random per stand-in), each account's frame log (seq 1..n of this boot) and the
 * phones' open sockets by their token. A frame sent goes into the account's log and out on the
 * sockets it is for (every registered phone of the account, or one token's for a test frame). A
 * socket that opens gets what it missed first: the frames after its since when since names this
 * boot, else the account's current snapshot (RelayStandIn makes it), each carrying the log's last
 * seq. Not locked itself: RelayStandIn calls it under its own lock, which the sockets' callbacks
 * (on MockWebServer's threads) take as well.
 */
package relay;

import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

final class PushChannel {
    /** One frame of an account's log and the token it is for (null: all the account's phones). */
    private static final class Sent {
        final String token;
        final JSONObject frame;

        Sent(String token, JSONObject frame) {
            this.token = token;
            this.frame = frame;
        }
    }

    /** This stand-in's boot id (16 hex): a since of another boot gets a snapshot, not a replay. */
    final String boot;
    /** Each account's frames in the order sent: frame i has seq i + 1. */
    private final Map<RelayStandIn.Account, List<Sent>> logs = new LinkedHashMap<>();
    /** The open sockets by the token they authenticated with. */
    private final Map<String, List<WebSocket>> sockets = new LinkedHashMap<>();
    /** The connection each open socket runs on (a cut closes it: a server-side WebSocket cannot cancel). */
    private final Map<WebSocket, Socket> connections = new LinkedHashMap<>();

    PushChannel() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        boot = hex.toString();
    }

    /** Stamps the frame with the account's next seq and this boot, logs it and sends it to token's sockets (null: all the account's phones'). */
    JSONObject send(RelayStandIn.Account account, String token, JSONObject frame) throws JSONException {
        List<Sent> log = logs.computeIfAbsent(account, key -> new ArrayList<>());
        frame.put("seq", log.size() + 1).put("boot", boot);
        log.add(new Sent(token, frame));
        for (String phone : token == null ? new ArrayList<>(account.push.keySet()) : List.of(token)) {
            for (WebSocket socket : sockets.getOrDefault(phone, List.of())) socket.send(frame.toString());
        }
        return frame;
    }

    /** The account's frames so far (test frames too), oldest first. */
    List<JSONObject> frames(RelayStandIn.Account account) {
        List<JSONObject> frames = new ArrayList<>();
        for (Sent sent : logs.getOrDefault(account, List.of())) frames.add(sent.frame);
        return frames;
    }

    /** How many sockets are open for the account's phones. */
    int open(RelayStandIn.Account account) {
        int count = 0;
        for (String phone : account.push.keySet()) count += sockets.getOrDefault(phone, List.of()).size();
        return count;
    }

    /** How many sockets are open for this token. */
    int open(String token) {
        return sockets.getOrDefault(token, List.of()).size();
    }

    /**
     * Ends every open socket: with a close frame of code (1001: the relay goes away, the app
     * retries), or for code 0 by cutting the connection (the app's onFailure, as a network loss).
     * Returns how many there were.
     */
    int drop(int code) {
        List<WebSocket> all = new ArrayList<>();
        for (List<WebSocket> open : sockets.values()) all.addAll(open);
        sockets.clear();
        for (WebSocket socket : all) {
            Socket connection = connections.remove(socket);
            if (code > 0) {
                socket.close(code, "relay going away");
                continue;
            }
            try {
                if (connection != null) connection.close();
            } catch (IOException alreadyClosed) {
                // Nothing left to cut.
            }
        }
        return all.size();
    }

    /**
     * The listener of a socket the account's phone opens with token: once open (under lock) it
     * joins token's sockets and gets the frames after since's seq when since is "<boot>:<seq>"
     * of this boot (those for all phones or for token), else snapshot's frames stamped with the
     * log's last seq. A close from the phone is answered and the socket leaves. connection is the
     * socket's own connection (dropped by a cut).
     */
    WebSocketListener listener(Object lock, Socket connection, RelayStandIn.Account account, String token, String since, Supplier<List<JSONObject>> snapshot) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (lock) {
                    sockets.computeIfAbsent(token, key -> new ArrayList<>()).add(webSocket);
                    connections.put(webSocket, connection);
                    List<Sent> log = logs.computeIfAbsent(account, key -> new ArrayList<>());
                    int colon = since == null ? -1 : since.lastIndexOf(':');
                    long after = -1;
                    if (colon > 0 && since.substring(0, colon).equals(boot)) {
                        try {
                            after = Long.parseLong(since.substring(colon + 1));
                        } catch (NumberFormatException notSeq) {
                            after = -1;
                        }
                    }
                    if (after >= 0) {
                        for (int i = (int) Math.min(after, log.size()); i < log.size(); i++) {
                            Sent sent = log.get(i);
                            if (sent.token == null || sent.token.equals(token)) webSocket.send(sent.frame.toString());
                        }
                        return;
                    }
                    for (JSONObject frame : snapshot.get()) {
                        try {
                            webSocket.send(frame.put("seq", log.size()).put("boot", boot).toString());
                        } catch (JSONException impossible) {
                            throw new IllegalStateException(impossible);
                        }
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                gone(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                gone(webSocket);
            }

            private void gone(WebSocket webSocket) {
                synchronized (lock) {
                    List<WebSocket> open = sockets.get(token);
                    if (open != null) open.remove(webSocket);
                    connections.remove(webSocket);
                }
            }
        };
    }
}
