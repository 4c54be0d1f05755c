/*
 * Stand-in for the user's relay server (see ../shared/relay.md), for tests and the start command:
 * an in-memory relay on loopback over OkHttp's MockWebServer. It holds accounts, their computers
 * (label, online, agents, delegation setting) and each computer's chats with their messages, and
 * answers the routes the app calls from that state: /account/config (email_enabled), login,
 * logout, state, select, rename, revoke, password, link-email and delete; the email steps
 * register, verify, forgot, reset and resend, whose codes are "mailed" into the stand-in (lastCode);
 * and under /d/<computer>/api: agents, status, chats, chat, events (a live stream) and
 * settings/delegation. The account cookie rules are the relay's: login, verify and reset set
 * __Host-ar_account; every other route but config and the email steps answers 401 without a
 * cookie of a signed-in session. Push (PushChannel): /account/push/register, unregister and test,
 * and the /push/android WebSocket, which takes a registered phone's bearer token instead of the
 * cookie and sends frames for the account's chats and computers whose state changes here
 * (setChatState, setOnline, pushNotice; dropPush ends the sockets); a computer's own pushes
 * under api/notify (ntfy, automations, test). Not the relay itself: no devices are commanded, no
 * mail is sent, nothing reaches a phone but through its open socket.
 */
package relay;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ServerSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelayStandIn implements Closeable {
    public static final String COOKIE = "__Host-ar_account";
    /** How many hunks of a diff chat/diff answers at a time. */
    public static final int DIFF_PAGE = 2;

    /** An account: its sign-in name and password, email and computers. */
    public static final class Account {
        public final String name;
        public String password;
        public String email;
        public final List<Computer> computers = new ArrayList<>();
        /** The phones registered for push (account/push/register): each token (64 hex) with its {label, language, version, platform, environment}. */
        public final Map<String, JSONObject> push = new LinkedHashMap<>();

        Account(String name, String password, String email) {
            this.name = name;
            this.password = password;
            this.email = email;
        }
    }

    /** A computer: id (32 lowercase hex), label, online, its agents and its chats by id. */
    public static final class Computer {
        public final String id;
        public String label;
        public boolean online;
        /** The computer's delegation_infer setting (settings/delegation). */
        public boolean delegationInfer;
        /** The desktop app's version its status reports. */
        public String version = "1.0";
        public final List<JSONObject> agents = new ArrayList<>();
        public final Map<String, Chat> chats = new LinkedHashMap<>();
        /** Each agent app's usage windows (api/usage: kind, name, used_percent, resets_at), and Codex's reset credits (id, title, expires_at). */
        public final Map<String, List<JSONObject>> usage = new LinkedHashMap<>();
        public final List<JSONObject> resetCredits = new ArrayList<>();
        /** usage/codex-reset answers by request_id: a repeated id gets its answer again, no second credit used. */
        public final Map<String, JSONObject> resets = new LinkedHashMap<>();
        /** The names Claude offers per setting (claude/catalog: model, effort; mode: the session's mode_options), the chat's own selected. */
        public final Map<String, List<String>> claudeCatalog = new LinkedHashMap<>();
        /** The computer's files the composer may reference: each place (folder path) with its files' names (files/places, files/list). */
        public final Map<String, List<String>> files = new LinkedHashMap<>();
        /** The skills the composer may reference (composer/references kind skill). */
        public final List<String> skills = new ArrayList<>();
        /** The models Codex offers (id, name, efforts, default_effort): a Codex chat's session answers them as its catalog. */
        public final List<JSONObject> codexModels = new ArrayList<>();
        /** The models DeepSeek offers (deepseek/models: groups {id, name, models [{id, name, reasoning {efforts [{id, name}]}}]}) and its permission presets (deepseek/permissions: options {value, name, description}). */
        public final List<JSONObject> deepseekModels = new ArrayList<>();
        public final List<JSONObject> deepseekPermissions = new ArrayList<>();
        /** agents/codex/new only hands the request on (dispatching, no chat id yet); new/state then answers the chat it made. */
        public boolean newDispatching;
        /** The files the composer uploaded (files/upload): each one's meta by id ({id, name, size, app, id of its chat or draft}) and its bytes. */
        public final Map<String, JSONObject> uploads = new LinkedHashMap<>();
        public final Map<String, byte[]> uploadBytes = new LinkedHashMap<>();
        /** The voice dictionary (voice/terms): its entries {word, category, note, wrong [..], reading} and the learned corrections {word, heard, updated_at}. A transcript is tidied by putting each entry's word in place of its wrong spellings. */
        public final List<JSONObject> voiceTerms = new ArrayList<>();
        public final List<JSONObject> voiceLearned = new ArrayList<>();
        /** False for a computer without a recognizer (voice/status answers 404). */
        public boolean voice = true;
        /** The dictations streamed to it (voice/stream/start): each sid's PCM so far and whether it asked for tidy. */
        public final Map<String, java.io.ByteArrayOutputStream> voiceStreams = new LinkedHashMap<>();
        public final Set<String> voiceTidy = new HashSet<>();
        /** True for a desktop that answers a saved original (voice/terms {text}) with {ok} only, no dictionary. */
        public boolean voiceTermsBare;
        /** False for a desktop without agents/<app>/files/upload (it answers 没有这个接口, the app falls back to files/upload). */
        public boolean agentUploads = true;
        /** The computer's own notifications (api/notify): ntfy pushes on or off, which automations push (codex, failed, off) and the recent pushes {time, text}, newest first (five kept). */
        public boolean ntfy;
        public String automations = "codex";
        public final List<JSONObject> recentPushes = new ArrayList<>();

        Computer(String id, String label, boolean online) {
            this.id = id;
            this.label = label;
            this.online = online;
        }
    }

    /** A chat of one agent app, newest message last. */
    public static final class Chat {
        public final String app;
        public final String id;
        public final String title;
        public String status = "idle";
        public long updated;
        /** Archived chats leave api/chats and show in chat/archived (since archivedAt, seconds). */
        public boolean archived;
        public long archivedAt;
        public long created;
        /** How often the computer was asked to show the chat (agents/<app>/open). */
        public int opened;
        /** Set while Codex on the computer is not taken over by the relay: open answers codex_not_taken. */
        public boolean notTaken;
        /** The project folder the chat runs in ("" for none). */
        public String folder = "";
        /** The id of the chat this one is a sub-chat of ("" for a top-level chat). */
        public String parent = "";
        /** The chat's kind ("subagent" for an agent's sub-chat read through its parent, "" else). */
        public String kind = "";
        /** The task cards (titles) Claude still offers on the computer's screen: session answers them as on_screen tasks. */
        public final List<String> tasks = new ArrayList<>();
        /** The agent's requests waiting on the user (approvals, questions: id, kind, status); answer marks one answered. */
        public final List<JSONObject> questions = new ArrayList<>();
        /** DeepSeek's interactions waiting on the user (event approval/request, eventId, request: toolName, reason, displayReason); deepseek/approval answers one and it leaves. */
        public final List<JSONObject> interactions = new ArrayList<>();
        /** The request_id of the new-chat request (agents/<app>/new) that made the chat ("" for none). */
        public String request = "";
        public final List<JSONObject> messages = new ArrayList<>();
        /** The chat's settings (Claude's by claude/setting: model, effort, mode by name; Codex's as a send carries them), which its session answers. */
        public final JSONObject settings = new JSONObject();
        /** Each send's (and answer's) request_id and what became of it (accepted, queued, removed): agents/<app>/requests (receipt) answers it. */
        public final Map<String, String> requests = new LinkedHashMap<>();
        /** The sends queued behind the running turn ({id, text, status, request_id}), oldest first: session answers them. */
        public final List<JSONObject> queued = new ArrayList<>();
        /** The command the running turn is running ("" for none): session reports it (killable), kill-command ends it. */
        public String command = "";
        /** The plan the agent proposes ({id, text, ready}; null for none), which session answers: a send with its plan_id carries it out, a send in plan mode revises it. */
        public JSONObject plan;
        /** DeepSeek's permission preset for the chat (deepseek/permission): session answers it with its name. */
        public String permission = "";
        /** Claude's question on the computer's screen ({title, progress, choices, nav, other}, each choice and nav button with its token; null for none): session answers it, claude/choose presses a token. */
        public JSONObject prompt;
        /** The chat's files by path (id): the bytes each holds, which chat/files lists, file/meta describes, file/text reads and api/file hands out (file/pdf, file/zip and file/resource too). */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The turns' diffs kept on the chat: each change's ref with its hunks (unified diff text, "@@" first), which chat/diff answers DIFF_PAGE at a time. */
        public final Map<String, List<String>> diffs = new LinkedHashMap<>();
        /** The chat's state as push reports it (working, waiting, done, failed, idle; setChatState sets it), the step it is at while working ("" for none), since when it is in that state, when its turn began and ended (seconds; 0 for none). */
        public String pushState = "idle";
        public String step = "";
        public long since;
        public long turn;
        public long ended;

        Chat(String app, String id, String title, long updated) {
            this.app = app;
            this.id = id;
            this.title = title;
            this.updated = updated;
            this.created = updated;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Signed-in sessions: cookie value to account. */
    private final Map<String, Account> sessions = new LinkedHashMap<>();
    /** Registrations waiting for their code: email to password. */
    private final Map<String, String> pending = new LinkedHashMap<>();
    /** Emails with a password reset waiting for its code. */
    private final Set<String> resets = new HashSet<>();
    /** The last code "mailed" to each email. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final MockWebServer server = new MockWebServer();
    /** What /account/config answers as email_enabled. */
    public boolean emailEnabled = true;
    /** The socket of the connection the calling thread serves (an events stream writes on it). */
    private final ThreadLocal<Socket> connection = new ThreadLocal<>();
    /** The bytes of the request the calling thread serves when it is an octet-stream upload (else null). */
    private final ThreadLocal<byte[]> uploaded = new ThreadLocal<>();
    /** The push side: the boot id, each account's frame log and the phones' open sockets. */
    private final PushChannel push = new PushChannel();
    /** False for a relay without Android push: /account/push/* and /push/android answer 404 not_found. */
    public boolean pushEnabled = true;
    /** dropStreams() counts up: the open events streams see it and break off. */
    private int drops;
    private boolean closed;
    /** The next sends (and Codex answers, DeepSeek model picks) whose reply is lost (recorded, then answered 504 relay_timeout, as a relay that timed out waiting). */
    public int lostReplies;
    /** The next sends the computer never gets (answered 504 relay_timeout, nothing recorded: requests answers unknown). */
    public int lostSends;
    /** Each request answered, as "METHOD path status", oldest first (a test reads it while requests still come in). */
    public final List<String> log = new CopyOnWriteArrayList<>();

    public RelayStandIn() {
        // Accepted sockets tell the thread that reads them which connection it serves.
        server.setServerSocketFactory(new ServerSocketFactory() {
            @Override
            public ServerSocket createServerSocket() throws IOException {
                return new ServerSocket() {
                    @Override
                    public Socket accept() throws IOException {
                        Socket accepted = new Socket() {
                            @Override
                            public InputStream getInputStream() throws IOException {
                                connection.set(this);
                                return super.getInputStream();
                            }
                        };
                        implAccept(accepted);
                        return accepted;
                    }
                };
            }

            @Override
            public ServerSocket createServerSocket(int port) throws IOException {
                throw new IOException("unbound server sockets only");
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog) throws IOException {
                throw new IOException("unbound server sockets only");
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
                throw new IOException("unbound server sockets only");
            }
        });
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (RelayStandIn.this) {
                    MockResponse response;
                    try {
                        response = answer(request);
                    } catch (JSONException error) {
                        response = error(400, "bad_request", "请求内容无效");
                    }
                    if (response.getSocketPolicy() != SocketPolicy.DISCONNECT_AFTER_REQUEST) { // an events stream logs itself when opened
                        log.add(request.getMethod() + " " + request.getRequestUrl().encodedPath() + " " + response.getStatus().split(" ")[1]);
                    }
                    return response;
                }
            }
        });
    }

    /** Starts serving on the loopback interface, on a free port. */
    public RelayStandIn start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        return this;
    }

    /** The origin the app is pointed at, http://<loopback host>:<port>. */
    public String origin() {
        HttpUrl url = server.url("/");
        return url.scheme() + "://" + url.host() + ":" + url.port();
    }

    @Override
    public void close() throws IOException {
        synchronized (this) {
            closed = true;
            notifyAll();
            push.drop(0);
        }
        server.shutdown();
    }

    public synchronized Account addAccount(String name, String password, String email) {
        Account account = new Account(name, password, email);
        accounts.put(name, account);
        return account;
    }

    /** A session signed in for the account, as a login makes; returns the cookie's value. */
    public synchronized String signIn(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    /** The Set-Cookie value the relay sends for a session (Secure, HttpOnly, host-only, Path=/). */
    public static String cookie(String token) {
        return COOKIE + "=" + token + "; Path=/; Max-Age=2592000; Secure; HttpOnly; SameSite=Lax";
    }

    /** The account with this name or email, or null (none, or deleted); its sessions' count. */
    public synchronized Account find(String name) {
        return account(name);
    }

    public synchronized int sessions(Account account) {
        return (int) sessions.values().stream().filter(signedIn -> signedIn == account).count();
    }

    /** The last code mailed to the email (registration, reset or link-email), or null. */
    public synchronized String lastCode(String email) {
        return codes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public synchronized Computer addComputer(Account account, String id, String label, boolean online) {
        Computer computer = new Computer(id, label, online);
        account.computers.add(computer);
        return computer;
    }

    /** An agent the computer offers (agents[] of /api/agents): its cards id.v1, built in (legacy: the app's own model and mode chips), the settings it takes (Codex: model, effort, mode), how it takes a send (Claude queues none). */
    public synchronized void addAgent(Computer computer, String id, String name) throws JSONException {
        boolean claude = id.equals("claude");
        computer.agents.add(new JSONObject().put("id", id).put("name", new JSONObject().put("zh", name).put("en", name))
                .put("order", computer.agents.size()).put("protocol", 1).put("ui", new JSONObject().put("card_layout", id + ".v1"))
                .put("legacy", List.of("codex", "claude", "deepseek").contains(id)).put("min_protocol", 1)
                .put("capabilities", new JSONObject().put("archive", true).put("restore", true).put("delete", true).put("search", true).put("open", true)
                        .put("new", true).put("new_projectless", true).put("fork", true).put("stop", true).put("steer", true).put("queue", !claude)
                        .put("answer", true).put("approve", true).put("attachments", true).put("settings", new JSONArray(claude ? List.of("model", "effort", "permission", "mode") : List.of("model", "effort", "mode")))
                        .put("send_modes", new JSONArray(claude ? List.of("send", "steer") : List.of("send", "steer", "queue")))));
    }

    public synchronized Chat addChat(Computer computer, String app, String id, String title) {
        Chat chat = new Chat(app, id, title, System.currentTimeMillis());
        computer.chats.put(id, chat);
        return chat;
    }

    public synchronized void addMessage(Chat chat, String role, String text) throws JSONException {
        chat.messages.add(new JSONObject().put("id", "m" + (chat.messages.size() + 1)).put("role", role)
                .put("text", text).put("time", System.currentTimeMillis() / 1000));
        chat.updated = System.currentTimeMillis();
        notifyAll();
    }

    /** Breaks off every open events stream (the connection drops mid-stream, as a network loss does). */
    public synchronized void dropStreams() {
        drops++;
        notifyAll();
    }

    /**
     * The chat's state changes on its computer (working, waiting, done, failed or idle; step: what
     * a working chat does, e.g. grep, "" for none): its list status follows (running while working
     * or waiting, else idle), a turn begins when it starts working or waiting from another state and
     * ends (ended) at done or failed, and a chat frame goes to the account's phones.
     */
    public synchronized void setChatState(Chat chat, String state, String step) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        boolean active = state.equals("working") || state.equals("waiting");
        boolean wasActive = chat.pushState.equals("working") || chat.pushState.equals("waiting");
        if (!state.equals(chat.pushState)) chat.since = now;
        if (active && !wasActive) {
            chat.turn = now;
            chat.ended = 0;
        }
        if (state.equals("done") || state.equals("failed")) chat.ended = now;
        if (state.equals("idle")) {
            chat.turn = 0;
            chat.ended = 0;
        }
        chat.pushState = state;
        chat.step = step;
        chat.status = active ? "running" : "idle";
        for (Account account : accounts.values()) for (Computer computer : account.computers) {
            if (computer.chats.get(chat.id) == chat) push.send(account, null, chatFrame(computer, chat));
        }
    }

    /** The computer goes online or offline: a computer frame goes to the account's phones. */
    public synchronized void setOnline(Computer computer, boolean online) throws JSONException {
        computer.online = online;
        for (Account account : accounts.values()) {
            if (account.computers.contains(computer)) push.send(account, null, computerFrame(computer));
        }
    }

    /** A notice for the account's phones about the computer: {type notice, notice {device, title, body}}. */
    public synchronized void pushNotice(Computer computer, String title, String body) throws JSONException {
        for (Account account : accounts.values()) {
            if (account.computers.contains(computer)) push.send(account, null, new JSONObject().put("type", "notice")
                    .put("notice", new JSONObject().put("device", computer.id).put("title", title).put("body", body)));
        }
    }

    /** Ends every open push socket with a close frame of code (1001: the app retries), or cuts them for code 0 (the app's onFailure, as a network loss); how many there were. */
    public synchronized int dropPush(int code) {
        return push.drop(code);
    }

    /** The frames sent to the account's phones so far (chat, computer, notice and test; each with seq and boot), oldest first. */
    public synchronized List<JSONObject> pushFrames(Account account) {
        return push.frames(account);
    }

    /** How many push sockets of the account's phones are open. */
    public synchronized int pushSockets(Account account) {
        return push.open(account);
    }

    /** This stand-in's boot id (the boot of its frames; a since of another boot gets a snapshot). */
    public String pushBoot() {
        return push.boot;
    }

    /**
     * An events stream (chunked text/event-stream, written on the connection itself): the chat's
     * snapshot as frame 1, then an update frame (seq + 1) with the messages added since, each time
     * addMessage wakes it; a comment line each second finds a stream the app has closed. It ends
     * when the app closes it, the stand-in closes or dropStreams() breaks it off (no last chunk).
     */
    private MockResponse stream(Chat chat, HttpUrl url) throws JSONException {
        Socket socket = connection.get();
        int drop = drops;
        int sent = chat.messages.size();
        JSONObject frame = new JSONObject().put("protocol", 1).put("type", "snapshot").put("seq", 1).put("app", chat.app).put("id", chat.id)
                .put("chat", new JSONObject().put("id", chat.id).put("app", chat.app).put("messages", new JSONArray(chat.messages)));
        try {
            OutputStream out = socket.getOutputStream();
            out.write("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream\r\nTransfer-Encoding: chunked\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            log.add("GET " + url.encodedPath() + " 200");
            for (int seq = 2; drop == drops && !closed; ) {
                byte[] data = (frame == null ? ":\n\n" : "data: " + frame + "\n\n").getBytes(StandardCharsets.UTF_8);
                out.write((Integer.toHexString(data.length) + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(data);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                wait(1000);
                frame = chat.messages.size() == sent ? null : new JSONObject().put("protocol", 1).put("type", "update").put("seq", seq++)
                        .put("app", chat.app).put("id", chat.id).put("messages", new JSONArray(chat.messages.subList(sent, chat.messages.size())));
                sent = chat.messages.size();
            }
        } catch (IOException | InterruptedException ended) {
            // The app closed the stream.
        }
        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
    }

    private MockResponse answer(RecordedRequest request) throws JSONException {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (!"2".equals(request.getHeader("X-Teleply-Protocol"))) {
            return error(400, "protocol", "协议版本不对");
        }
        String method = request.getMethod();
        String contentType = String.valueOf(request.getHeader("Content-Type"));
        boolean octets = contentType.startsWith("application/octet-stream") || contentType.startsWith("audio/");
        uploaded.set(octets ? request.getBody().readByteArray() : null);
        JSONObject body = "POST".equals(method) && request.getBodySize() > 0 && !octets
                ? new JSONObject(request.getBody().readUtf8()) : new JSONObject();
        if (path.equals("/account/config")) {
            return json(new JSONObject().put("email_enabled", emailEnabled));
        }
        if (path.equals("/push/android")) {
            return pushSocket(request, url);
        }
        if (path.equals("/account/login") && method.equals("POST")) {
            Account account = account(body.optString("name"));
            if (account == null || !account.password.equals(body.optString("password"))) {
                return error(401, "bad_login", "账号或密码不对");
            }
            return signedIn(account);
        }
        String step = path.substring(Math.min(path.length(), "/account/".length()));
        if (path.startsWith("/account/") && method.equals("POST") && List.of("register", "verify", "forgot", "reset", "resend").contains(step)) {
            return mailStep(step, body);
        }
        String token = token(request.getHeader("Cookie"));
        Account account = token == null ? null : sessions.get(token);
        if (account == null) {
            return error(401, "login_required", "请先登录");
        }
        switch (path) {
            case "/account/state": {
                JSONArray devices = new JSONArray();
                for (Computer computer : account.computers) {
                    devices.put(new JSONObject().put("id", computer.id).put("label", computer.label)
                            .put("connectable", computer.online));
                }
                return json(new JSONObject().put("email", account.email).put("devices", devices));
            }
            case "/account/select":
            case "/account/rename":
            case "/account/revoke": {
                Computer computer = computer(account, body.optString("id"));
                if (computer == null) {
                    return error(404, "no_device", "没有这台电脑");
                }
                if (path.equals("/account/select")) {
                    return json(new JSONObject().put("url", "/d/" + computer.id + "/"));
                }
                if (path.equals("/account/rename")) {
                    computer.label = body.optString("label");
                } else {
                    account.computers.remove(computer);
                }
                return ok();
            }
            case "/account/password":
            case "/account/link-email":
            case "/account/delete": {
                if (!account.password.equals(body.optString(path.equals("/account/delete") ? "password" : "old"))) {
                    return error(400, "wrong_password", "当前密码不对");
                }
                if (path.equals("/account/link-email")) {
                    // Nothing in the app confirms the new address, so it takes effect at once.
                    String email = body.optString("email").trim().toLowerCase(Locale.ROOT);
                    Account other = account(email);
                    if (other != null && other != account) {
                        return error(409, "email_taken", "这个邮箱已经注册过了");
                    }
                    account.email = email;
                    mail(email);
                    return ok();
                }
                // A new password or a deleted account ends all of the account's sessions.
                sessions.values().removeIf(signedIn -> signedIn == account);
                if (path.equals("/account/delete")) {
                    accounts.remove(account.name);
                } else {
                    account.password = body.optString("password");
                }
                return ok();
            }
            case "/account/logout":
                sessions.remove(token);
                return ok();
            case "/account/push/register": { // {token (64 hex), platform android, environment, label (≤ 40), version, language}: the phone may open /push/android with the token
                if (!pushEnabled) return error(404, "not_found", "没有这个接口");
                String phone = body.optString("token");
                if (!phone.matches("[0-9a-f]{64}") || !body.optString("platform").equals("android")) return error(400, "bad_push", "推送登记无效");
                String label = body.optString("label");
                account.push.put(phone, new JSONObject().put("label", label.substring(0, Math.min(40, label.length()))).put("language", body.optString("language"))
                        .put("version", body.optString("version")).put("platform", "android").put("environment", body.optString("environment")));
                return ok();
            }
            case "/account/push/unregister": { // {token}: the phone is forgotten (its open sockets stay until they close; a new one gets 401)
                if (!pushEnabled) return error(404, "not_found", "没有这个接口");
                if (account.push.remove(body.optString("token")) == null) return error(404, "no_push", "这台手机没有登记推送");
                return ok();
            }
            case "/account/push/test": { // {token}: a test frame {type test, title, body} on that phone's sockets (logged, so a resume from since gets it too)
                if (!pushEnabled) return error(404, "not_found", "没有这个接口");
                String phone = body.optString("token");
                if (!account.push.containsKey(phone)) return error(404, "no_push", "这台手机没有登记推送");
                push.send(account, phone, new JSONObject().put("type", "test").put("title", "遥应测试通知").put("body", "中转能把通知推到这台手机了"));
                return json(new JSONObject().put("ok", true).put("text", push.open(phone) > 0 ? "已发出测试通知，看看手机" : "已发出，手机连上中转后会收到"));
            }
            default:
                break;
        }
        if (path.startsWith("/d/")) {
            String[] parts = path.split("/", 4);
            Computer computer = parts.length < 4 ? null : computer(account, parts[2]);
            if (computer == null) {
                return error(404, "no_device", "没有这台电脑");
            }
            if (!computer.online) {
                return error(503, "device_offline", "电脑不在线");
            }
            return device(computer, parts[3], url, method.equals("POST") ? body : null);
        }
        return error(404, "not_found", "没有这个接口");
    }

    private MockResponse device(Computer computer, String route, HttpUrl url, JSONObject body) throws JSONException {
        switch (route) {
            case "api/settings/delegation":
                // A POST sets the value (delegation_infer required); a GET reads it.
                if (body != null) {
                    computer.delegationInfer = body.getBoolean("delegation_infer");
                }
                return json(new JSONObject().put("delegation_infer", computer.delegationInfer));
            case "api/agents":
                return json(new JSONObject().put("agents", new JSONArray(computer.agents)).put("list_apps", "multi"));
            case "api/status":
                return json(new JSONObject().put("ok", true).put("version", computer.version).put("label", computer.label));
            case "api/chats": {
                String app = param(url, "app", "all");
                int limit = Integer.parseInt(param(url, "limit", "40"));
                String query = param(url, "query", "");
                // sort updated (default) or created, newest first; status "all" or one chat status;
                // the cursor is the offset of the next page in the filtered list.
                String status = param(url, "status", "all");
                boolean created = param(url, "sort", "updated").equals("created");
                int offset = Integer.parseInt(param(url, "cursor", "0"));
                JSONArray items = new JSONArray();
                List<Chat> chats = new ArrayList<>(computer.chats.values());
                chats.sort((a, b) -> created ? Long.compare(b.created, a.created) : Long.compare(b.updated, a.updated));
                chats.removeIf(chat -> chat.archived || !chat.parent.isEmpty() || !(app.equals("all") || List.of(app.split(",")).contains(chat.app))
                        || !(query.isEmpty() || chat.title.contains(query)) || !(status.equals("all") || chat.status.equals(status)));
                for (Chat chat : chats.subList(Math.min(offset, chats.size()), Math.min(offset + limit, chats.size()))) {
                    // A chat's sub-chats: their count, how many run, the first 3 (chats/children pages the rest).
                    List<Chat> kids = children(computer, chat);
                    JSONArray first = new JSONArray();
                    for (Chat kid : kids.subList(0, Math.min(3, kids.size()))) first.put(summary(kid));
                    items.put(summary(chat).put("child_count", kids.size()).put("children", first)
                            .put("child_running", kids.stream().filter(kid -> kid.status.equals("running")).count()));
                }
                boolean more = offset + limit < chats.size();
                return json(new JSONObject().put("items", items).put("next_cursor", more ? String.valueOf(offset + limit) : "").put("has_more", more));
            }
            case "api/chat": {
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                if (chat == null) {
                    return error(404, "no_chat", "没有这个对话");
                }
                int n = Integer.parseInt(param(url, "n", "50"));
                int end = chat.messages.size(); // before: the page ends before that message
                while (url.queryParameter("before") != null && end > 0 && !chat.messages.get(--end).optString("id").equals(param(url, "before", ""))) { }
                for (int i = 0; i < chat.messages.size(); i++) { // around: the page holds that message in its middle
                    if (chat.messages.get(i).optString("id").equals(param(url, "around", null))) end = Math.min(chat.messages.size(), Math.max(0, i - n / 2) + n);
                }
                List<JSONObject> page = chat.messages.subList(Math.max(0, end - n), end);
                return json(new JSONObject().put("id", chat.id).put("app", chat.app).put("title", chat.title)
                        .put("status", chat.status).put("messages", new JSONArray(page)).put("has_more", end > n)
                        .put("has_newer", end < chat.messages.size()).put("next_cursor", end > n ? page.get(0).optString("id") : ""));
            }
            case "api/events": {
                // The chat's live stream, kept open on this connection (see stream).
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                if (chat == null) {
                    return error(404, "no_chat", "没有这个对话");
                }
                return stream(chat, url);
            }
            case "api/chat/archive": case "api/chat/unarchive": case "api/chat/delete": {
                // {app, id}: archive (refused while running), unarchive or delete (archived only) the chat.
                Chat chat = body == null ? null : chat(computer, body.optString("id"), body.optString("app"));
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                if (route.endsWith("/delete") && !chat.archived) return error(400, "not_archived", "先归档再删除");
                if (route.endsWith("/archive") && chat.status.equals("running")) return error(400, "running", "对话正在运行");
                if (route.endsWith("/delete")) computer.chats.remove(chat.id);
                chat.archived = route.endsWith("/archive");
                chat.archivedAt = chat.archived ? System.currentTimeMillis() / 1000 : 0;
                return json(new JSONObject().put("ok", true).put("app", chat.app).put("id", chat.id).put("archived", chat.archived));
            }
            case "api/chat/archived": {
                JSONArray items = new JSONArray();
                for (Chat chat : computer.chats.values()) {
                    if (chat.archived) items.put(new JSONObject().put("app", chat.app).put("id", chat.id).put("title", chat.title)
                            .put("folder", "").put("archived_at", chat.archivedAt).put("can_delete", true).put("can_restore", true));
                }
                return json(new JSONObject().put("items", items).put("problems", new JSONArray()).put("apps", new JSONArray().put("codex")).put("deletable", new JSONArray().put("codex")));
            }
            case "api/chat/search": {
                // The chat's messages whose text holds query, oldest first (one page).
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                JSONArray items = new JSONArray();
                for (JSONObject message : chat.messages) if (message.optString("text").contains(param(url, "query", ""))) items.put(message);
                return json(new JSONObject().put("items", items).put("next_cursor", "").put("has_more", false));
            }
            case "api/agents/codex/open": case "api/chat/open": {
                // {app, id}: the computer shows the chat (opened counts how often).
                Chat chat = body == null ? null : chat(computer, body.optString("id"), body.optString("app"));
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                if (chat.notTaken) return error(409, "codex_not_taken", "Codex 还没交给遥应");
                chat.opened++;
                return json(new JSONObject().put("ok", true).put("app", chat.app).put("id", chat.id));
            }
            case "api/chat/projects": {
                // The sidebar's tree: each app's chats by folder (the first 5 of each, newest first).
                JSONObject apps = new JSONObject();
                List<Chat> chats = new ArrayList<>(computer.chats.values());
                chats.sort((a, b) -> Long.compare(b.updated, a.updated));
                for (Chat chat : chats) {
                    JSONObject app = apps.has(chat.app) ? apps.getJSONObject(chat.app) : new JSONObject().put("app", chat.app).put("projects", new JSONObject());
                    apps.put(chat.app, app);
                    JSONObject project = app.getJSONObject("projects").optJSONObject(chat.folder);
                    if (project == null) {
                        project = new JSONObject().put("key", chat.folder).put("projectless", chat.folder.isEmpty()).put("count", 0).put("items", new JSONArray())
                                .put("name", chat.folder.isEmpty() ? "无项目" : chat.folder.substring(chat.folder.lastIndexOf('/') + 1));
                        app.getJSONObject("projects").put(chat.folder, project);
                    }
                    project.put("count", project.getInt("count") + 1);
                    if (project.getJSONArray("items").length() < 5) {
                        project.getJSONArray("items").put(summary(chat));
                    }
                }
                JSONArray tree = new JSONArray();
                for (String key : apps.keySet()) {
                    JSONObject app = apps.getJSONObject(key);
                    JSONArray projects = new JSONArray();
                    for (String folder : app.getJSONObject("projects").keySet()) {
                        projects.put(app.getJSONObject("projects").getJSONObject(folder));
                    }
                    tree.put(app.put("projects", projects));
                }
                return json(new JSONObject().put("apps", tree));
            }
            case "api/chats/children": {
                // app, id, offset, limit: a page of the chat's sub-chats, oldest first.
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                List<Chat> kids = children(computer, chat);
                int offset = Math.min(Integer.parseInt(param(url, "offset", "0")), kids.size()), end = Math.min(offset + Integer.parseInt(param(url, "limit", "50")), kids.size());
                JSONArray items = new JSONArray();
                for (Chat kid : kids.subList(offset, end)) items.put(summary(kid));
                return json(new JSONObject().put("items", items).put("has_more", end < kids.size()).put("next_cursor", ""));
            }
            case "api/chats/unlink": {
                // {app, id}: the sub-chat leaves its parent (listed on its own again).
                Chat chat = body == null ? null : chat(computer, body.optString("id"), body.optString("app"));
                if (chat == null || chat.parent.isEmpty()) return json(new JSONObject().put("ok", false).put("text", "不是子对话"));
                chat.parent = "";
                return json(new JSONObject().put("ok", true));
            }
            case "api/agents/codex/send": {
                // {id, text, request_id, ...}: the text joins the chat as the user's message (with its request_id); accepted.
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "codex");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                synchronized (this) {
                    if (lostSends > 0) { lostSends--; return error(504, "relay_timeout", "电脑没有及时回应"); }
                    if (chat.status.equals("running") && body.optString("intent").equals("queue")) { // behind the running turn
                        chat.queued.add(new JSONObject().put("id", "q" + (chat.requests.size() + 1)).put("text", body.optString("text")).put("status", "queued").put("request_id", body.optString("request_id")));
                        chat.requests.put(body.optString("request_id"), "queued");
                        return json(new JSONObject().put("accepted", true).put("request_id", body.optString("request_id")).put("delivery_state", "queued"));
                    }
                    if (!body.optString("plan_id").isEmpty()) { // the plan card's 执行计划: the waiting plan runs (no message joins)
                        if (chat.plan == null || !chat.plan.optBoolean("ready") || !chat.plan.optString("id").equals(body.optString("plan_id"))) return error(409, "plan_gone", "这个计划已经不在了");
                        chat.plan.put("ready", false);
                        setChatState(chat, "working", "");
                        chat.requests.put(body.optString("request_id"), "accepted");
                        return json(new JSONObject().put("accepted", true).put("request_id", body.optString("request_id")).put("delivery_state", "accepted"));
                    }
                    addMessage(chat, "user", body.optString("text"));
                    chat.messages.get(chat.messages.size() - 1).put("request_id", body.optString("request_id")).putOpt("references", body.optJSONArray("references")).putOpt("attachments", body.optJSONArray("attachments"));
                    JSONObject settings = body.optJSONObject("settings"); // the settings bound to this send (model, effort, mode) become the chat's
                    for (String key : settings == null ? List.<String>of() : settings.keySet()) chat.settings.put(key, settings.get(key));
                    if (chat.plan != null && chat.plan.optBoolean("ready") && chat.settings.optString("mode").equals("plan")) { // 继续修改: the user's text revises the plan (a new id)
                        chat.plan = new JSONObject().put("id", chat.plan.optString("id") + "r").put("text", chat.plan.optString("text") + "\n\n已按「" + body.optString("text") + "」修改。").put("ready", true);
                    }
                    chat.requests.put(body.optString("request_id"), "accepted");
                    if (lostReplies > 0) { lostReplies--; return error(504, "relay_timeout", "电脑没有及时回应"); }
                }
                return json(new JSONObject().put("accepted", true).put("request_id", body.optString("request_id")).put("delivery_state", "accepted"));
            }
            case "api/agents/codex/files/upload": case "api/files/upload": { // app, id|draft, name; the file's bytes (≤ 20 MiB): kept under a new id for the chat (or a new chat's draft); answers its meta
                if (route.startsWith("api/agents/") && !computer.agentUploads) return error(404, "not_found", "没有这个接口");
                byte[] bytes = uploaded.get() == null ? new byte[0] : uploaded.get();
                String chatId = param(url, "id", "");
                if (chatId.isEmpty() ? param(url, "draft", "").isEmpty() : !computer.chats.containsKey(chatId)) return error(404, "no_chat", "没有这个对话");
                if (bytes.length > 20 << 20) return error(413, "too_large", "文件太大，最多 20 MB");
                synchronized (this) {
                    String id = "u" + (computer.uploads.size() + 1);
                    JSONObject meta = new JSONObject().put("id", id).put("name", param(url, "name", "file")).put("size", bytes.length).put("app", param(url, "app", ""))
                            .put(chatId.isEmpty() ? "draft" : "chat", chatId.isEmpty() ? param(url, "draft", "") : chatId);
                    computer.uploads.put(id, meta);
                    computer.uploadBytes.put(id, bytes);
                    return json(meta);
                }
            }
            case "api/agents/codex/session": case "api/agents/claude/session": case "api/agents/deepseek/session": case "api/agents/testing/session": case "api/chat/session": { // the chat's session/control: its state, the tasks on screen
                Chat chat = computer.chats.get(param(url, "id", ""));
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                return json(session(computer, chat));
            }
            case "api/codex/image": { // id[&thumb=1]: a picture a message of the computer holds, as a PNG made here (8x6, its thumbnail 4x3)
                for (Chat chat : computer.chats.values()) for (JSONObject message : chat.messages) {
                    JSONArray images = message.optJSONArray("images");
                    for (int i = 0; images != null && i < images.length(); i++) if (images.getJSONObject(i).optString("id").equals(param(url, "id", ""))) return png(url.queryParameter("thumb") != null ? 4 : 8);
                }
                return error(404, "no_image", "没有这张图片");
            }
            case "api/file/thumb": { // app, id, file, w[, v]: a file of the chat's messages, its thumbnail a PNG made here (w wide)
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                for (JSONObject message : chat == null ? List.<JSONObject>of() : chat.messages) {
                    JSONArray files = message.optJSONArray("files");
                    for (int i = 0; files != null && i < files.length(); i++) if (files.getJSONObject(i).optString("path").equals(param(url, "file", ""))) return png(Integer.parseInt(param(url, "w", "8")));
                }
                return error(404, "no_file", "没有这个文件");
            }
            case "api/file/pdf": { // app, id, file: the chat's file as PDF (a PDF as it is; an Office file rendered here as a one-page PDF naming it)
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                String file = param(url, "file", "");
                byte[] bytes = chat == null ? null : chatFile(chat, file);
                if (bytes == null) return error(404, "no_file", "没有这个文件");
                String ext = file.substring(file.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (ext.equals("pdf")) return bytes(bytes, "application/pdf");
                if (!List.of("doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "rtf").contains(ext)) return error(415, "no_pdf", "这个文件不能转成 PDF");
                return bytes(pdf(file.substring(Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\')) + 1)), "application/pdf");
            }
            case "api/file/zip": { // app, id, file: the ZIP file's index (entries: name, size, dir), read here from its bytes
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                byte[] bytes = chat == null ? null : chatFile(chat, param(url, "file", ""));
                if (bytes == null) return error(404, "no_file", "没有这个文件");
                JSONArray entries = new JSONArray();
                try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(bytes))) {
                    for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        long size = zip.transferTo(OutputStream.nullOutputStream());
                        entries.put(new JSONObject().put("name", entry.getName()).put("size", size).put("dir", entry.isDirectory()));
                    }
                } catch (IOException e) {
                    return error(422, "bad_zip", "压缩包读不了");
                }
                if (entries.length() == 0) return error(422, "bad_zip", "压缩包读不了");
                return json(new JSONObject().put("entries", entries).put("count", entries.length()));
            }
            case "api/file/resource": { // app, id, file, path: a file the HTML file names by a path relative to its folder (no "..")
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                String file = param(url, "file", "").replace('\\', '/');
                String path = param(url, "path", "");
                if (path.isEmpty() || path.startsWith("/") || List.of(path.split("/")).contains("..")) return error(400, "bad_path", "资源路径不对");
                byte[] bytes = chat == null ? null : chatFile(chat, file.substring(0, file.lastIndexOf('/') + 1) + path);
                if (bytes == null) return error(404, "no_file", "没有这个文件");
                return bytes(bytes, "application/octet-stream");
            }
            case "api/usage": { // each app's windows (codex with its reset credits, claude, the others under agents), now in ms
                JSONObject agents = new JSONObject();
                for (String app : computer.usage.keySet()) if (!app.equals("codex") && !app.equals("claude")) agents.put(app, usage(computer, app));
                return json(new JSONObject().put("codex", usage(computer, "codex")).put("claude", usage(computer, "claude")).put("agents", agents).put("now", System.currentTimeMillis()));
            }
            case "api/usage/codex-reset": { // {request_id, confirmed, credit_id}: uses the credit, Codex's windows back to 0 %
                JSONObject done = computer.resets.get(body == null ? "" : body.optString("request_id"));
                if (done != null) return json(done);
                JSONObject credit = computer.resetCredits.stream().filter(c -> c.optString("id").equals(body.optString("credit_id"))).findFirst().orElse(null);
                if (credit == null || !body.optBoolean("confirmed")) return error(400, "bad_request", "没有这个重置额度");
                computer.resetCredits.remove(credit);
                for (JSONObject window : computer.usage.getOrDefault("codex", List.of())) window.put("used_percent", 0);
                done = new JSONObject().put("outcome", "reset").put("text", "已恢复 Codex 的用量限额").put("usage", usage(computer, "codex"));
                computer.resets.put(body.optString("request_id"), done);
                return json(done);
            }
            case "api/voice/terms": { // GET: the dictionary; {text}: the dictionary as its original (a line a word, "word=wrong1,wrong2"; # a comment), each kept word keeps its category, note and reading
                if (body == null) return json(dictionary(computer));
                Map<String, JSONObject> old = new LinkedHashMap<>();
                for (JSONObject entry : computer.voiceTerms) old.put(entry.optString("word"), entry);
                computer.voiceTerms.clear();
                for (String line : body.optString("text").split("\n")) {
                    if (line.isBlank() || line.trim().startsWith("#")) continue;
                    String[] parts = line.split("=", 2);
                    String word = parts[0].trim();
                    JSONArray wrong = new JSONArray();
                    for (String spelling : parts.length < 2 ? new String[0] : parts[1].split("[,，、]")) if (!spelling.isBlank()) wrong.put(spelling.trim());
                    JSONObject was = old.get(word);
                    computer.voiceTerms.add(new JSONObject().put("word", word).put("wrong", wrong).put("category", was == null ? "" : was.optString("category"))
                            .put("note", was == null ? "" : was.optString("note")).put("reading", was == null ? "" : was.optString("reading")));
                }
                return json(computer.voiceTermsBare ? new JSONObject().put("ok", true) : dictionary(computer));
            }
            case "api/voice/terms/entry": { // {word, category, note, wrong [..], reading, old}: old "" adds the word, else the entry old becomes this one
                String old = body.optString("old");
                JSONObject same = voiceTerm(computer, body.optString("word"));
                if (old.isEmpty() ? same != null : same != null && !old.equals(body.optString("word"))) return error(409, "duplicate", "这个词已经在词典里了");
                JSONObject entry = new JSONObject().put("word", body.optString("word")).put("category", body.optString("category")).put("note", body.optString("note"))
                        .put("wrong", body.optJSONArray("wrong") == null ? new JSONArray() : body.optJSONArray("wrong")).put("reading", body.optString("reading"));
                JSONObject was = old.isEmpty() ? null : voiceTerm(computer, old);
                if (!old.isEmpty() && was == null) return error(404, "no_term", "词典里没有这个词");
                if (was == null) computer.voiceTerms.add(entry);
                else computer.voiceTerms.set(computer.voiceTerms.indexOf(was), entry);
                return json(dictionary(computer));
            }
            case "api/voice/terms/remove": { // {word}: the entry leaves the dictionary
                JSONObject was = voiceTerm(computer, body.optString("word"));
                if (was == null) return error(404, "no_term", "词典里没有这个词");
                computer.voiceTerms.remove(was);
                return json(dictionary(computer));
            }
            case "api/voice/terms/learn": { // {heard, typed, dismiss}: the correction heard → typed is learned; dismiss forgets it (no longer suggested)
                computer.voiceLearned.removeIf(l -> l.optString("word").equals(body.optString("typed")) && l.optString("heard").equals(body.optString("heard")));
                if (!body.optBoolean("dismiss")) computer.voiceLearned.add(new JSONObject().put("word", body.optString("typed")).put("heard", body.optString("heard")).put("updated_at", System.currentTimeMillis()));
                return json(dictionary(computer));
            }
            case "api/claude/catalog": { // {app, id}: the names Claude offers, the chat's setting selected
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "claude");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                return json(new JSONObject().put("catalog", claudeCatalog(computer, chat)));
            }
            case "api/claude/setting": { // {id, kind, name, value}: the chat's setting of that kind becomes name (one Claude offers)
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "claude");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                if (!computer.claudeCatalog.getOrDefault(body.optString("kind"), List.of()).contains(body.optString("name"))) return error(400, "bad_setting", "Claude 没有这个选项");
                chat.settings.put(body.optString("kind"), body.optString("name"));
                return json(new JSONObject().put("state", session(computer, chat)).put("catalog", claudeCatalog(computer, chat)));
            }
            case "api/agents/codex/answer": case "api/agents/testing/answer": { // {id, question_id, answers, request_id}: the request is answered (a decision accept/decline for an approval); testing is a generic agent
                Chat chat = body == null ? null : chat(computer, body.optString("id"), route.split("/")[2]);
                JSONObject question = chat == null ? null : chat.questions.stream().filter(q -> q.optString("id").equals(body.optString("question_id"))).findFirst().orElse(null);
                if (question == null || question.optString("status").equals("answered")) return error(409, "question_gone", "这个请求已经不在了");
                String decision = body.optJSONObject("answers") == null ? "" : body.getJSONObject("answers").optJSONArray("decision") == null ? "" : body.getJSONObject("answers").getJSONArray("decision").optString(0);
                String text = !question.optString("kind").equals("approval") ? "答案已提交" : decision.equals("accept") ? "已允许本次操作" : "已拒绝本次操作";
                synchronized (this) {
                    question.put("status", "answered").put("answers", body.optJSONObject("answers"));
                    chat.requests.put(body.optString("request_id"), "accepted");
                    if (lostReplies > 0) { lostReplies--; return error(504, "relay_timeout", "电脑没有及时回应"); }
                }
                return json(new JSONObject().put("ok", true).put("accepted", true).put("request_id", body.optString("request_id")).put("text", text));
            }
            case "api/agents/deepseek/answer": { // deepseek/approval {id, event_id, choice allowed-once|rejected, request_id}: the approval is answered and leaves
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "deepseek");
                JSONObject interaction = chat == null ? null : chat.interactions.stream().filter(i -> i.optString("eventId").equals(body.optString("event_id"))).findFirst().orElse(null);
                if (interaction == null) return error(409, "approval_gone", "这个请求已经不在了");
                synchronized (this) { chat.interactions.remove(interaction); }
                String text = body.optString("choice").equals("allowed-once") ? "已允许本次操作" : "已拒绝本次操作";
                return json(new JSONObject().put("ok", true).put("accepted", true).put("request_id", body.optString("request_id")).put("text", text));
            }
            case "api/deepseek/models": // the models DeepSeek offers, by provider
                return json(new JSONObject().put("groups", new JSONArray(computer.deepseekModels)));
            case "api/deepseek/permissions": // DeepSeek's permission presets
                return json(new JSONObject().put("options", new JSONArray(computer.deepseekPermissions)));
            case "api/deepseek/model": { // {id, settings {provider, model, reasoningEffort}}: the chat's settings become these (a model DeepSeek offers)
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "deepseek");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                JSONObject settings = body.optJSONObject("settings") == null ? new JSONObject() : body.getJSONObject("settings");
                JSONObject model = null;
                for (JSONObject group : computer.deepseekModels) for (int i = 0; i < group.getJSONArray("models").length(); i++)
                    if (group.getJSONArray("models").getJSONObject(i).optString("id").equals(settings.optString("model"))) model = group.getJSONArray("models").getJSONObject(i);
                if (model == null) return error(400, "bad_model", "DeepSeek 没有这个模型");
                synchronized (this) { // the sent settings replace the chat's
                    for (String key : new ArrayList<>(chat.settings.keySet())) chat.settings.remove(key);
                    for (String key : settings.keySet()) chat.settings.put(key, settings.get(key));
                    if (lostReplies > 0) { lostReplies--; return error(504, "relay_timeout", "电脑没有及时回应"); }
                }
                return json(new JSONObject().put("ok", true).put("request_id", body.optString("request_id")).put("text", "已切换到 " + model.optString("name")));
            }
            case "api/deepseek/permission": { // {id, preset, confirmed}: the chat's permission becomes the preset
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "deepseek");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                JSONObject preset = computer.deepseekPermissions.stream().filter(o -> o.optString("value").equals(body.optString("preset"))).findFirst().orElse(null);
                if (preset == null) return error(400, "bad_permission", "DeepSeek 没有这个权限");
                chat.permission = preset.optString("value");
                return json(new JSONObject().put("ok", true).put("request_id", body.optString("request_id")).put("text", "已改为 " + preset.optString("name")));
            }
            case "api/agents/codex/new": { // {request_id, folder, text, projectless?}: a chat in the folder, text its first message (its title the text's start); accepted with its id
                if (body == null || body.optString("text").isBlank()) return error(400, "no_text", "请输入首条消息");
                for (Chat made : computer.chats.values()) if (made.request.equals(body.optString("request_id"))) return json(new JSONObject().put("state", "accepted").put("id", made.id).put("app", made.app).put("request_id", made.request));
                String text = body.optString("text");
                Chat chat = addChat(computer, "codex", "n" + (computer.chats.size() + 1), text.substring(0, Math.min(20, text.length())));
                chat.folder = body.optString("folder");
                chat.request = body.optString("request_id");
                addMessage(chat, "user", text);
                JSONObject settings = body.optJSONObject("settings"); // the new chat's model and effort, as a send's become the chat's
                for (String key : settings == null ? List.<String>of() : settings.keySet()) chat.settings.put(key, settings.get(key));
                if (computer.newDispatching) return json(new JSONObject().put("state", "dispatching").put("app", chat.app).put("request_id", chat.request));
                return json(new JSONObject().put("state", "accepted").put("id", chat.id).put("app", chat.app).put("request_id", chat.request).put("title", chat.title));
            }
            case "api/agents/codex/new/state": { // request_id: accepted with the chat it made, else unknown
                for (Chat chat : computer.chats.values()) if (!chat.request.isEmpty() && chat.request.equals(param(url, "request_id", ""))) return json(new JSONObject().put("state", "accepted").put("id", chat.id).put("app", chat.app).put("request_id", chat.request));
                return json(new JSONObject().put("state", "unknown").put("request_id", param(url, "request_id", "")));
            }
            case "api/agents/codex/new/options": // the agent's models (codexModels: id, label, efforts [{id}], default_effort) and the chats' folders as projects
            case "api/chat/folders": { // the folders the computer's chats run in
                JSONArray folders = new JSONArray();
                Set<String> seen = new HashSet<>();
                for (Chat chat : computer.chats.values()) if (!chat.folder.isEmpty() && seen.add(chat.folder)) folders.put(new JSONObject().put("path", chat.folder).put("name", chat.folder.substring(chat.folder.lastIndexOf('/') + 1)));
                return json(route.endsWith("folders") ? new JSONObject().put("folders", new JSONObject().put("items", folders)) : new JSONObject().put("models", newModels(computer)).put("note", "").put("projects", folders));
            }
            case "api/files/places": { // app, id: the computer's places (folders)
                JSONArray items = new JSONArray();
                for (String place : computer.files.keySet()) items.put(new JSONObject().put("name", place.substring(place.lastIndexOf('\\') + 1)).put("path", place).put("kind", "folder"));
                return json(new JSONObject().put("items", items));
            }
            case "api/files/list": { // app, id, path, offset: the folder's files
                List<String> names = computer.files.get(param(url, "path", ""));
                if (names == null) return error(404, "no_folder", "没有这个文件夹");
                JSONArray items = new JSONArray();
                for (String name : names) items.put(new JSONObject().put("name", name).put("path", param(url, "path", "") + "\\" + name).put("kind", "file"));
                return json(new JSONObject().put("path", param(url, "path", "")).put("items", items).put("next_offset", ""));
            }
            case "api/chat/files": { // app, id, message: the chat's files (its file store), each as file/meta describes it
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                JSONArray items = new JSONArray();
                if (chat != null) for (Map.Entry<String, byte[]> file : chat.files.entrySet()) items.put(fileMeta(file.getKey(), file.getValue()));
                return json(new JSONObject().put("items", items));
            }
            case "api/file/meta": case "api/file/text": case "api/file": { // app, id, file: one of the chat's files: its description, its text (decoded as the computer does: BOM, UTF-8, else GB18030; at most 1 MiB), its bytes
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                byte[] bytes = chat == null ? null : chat.files.get(param(url, "file", ""));
                if (bytes == null) return error(404, "not_found", "找不到文件");
                JSONObject meta = fileMeta(param(url, "file", ""), bytes);
                if (route.equals("api/file")) return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/octet-stream").setBody(new okio.Buffer().write(bytes));
                if (route.equals("api/file/meta")) return json(meta);
                if (!meta.getString("kind").equals("text") && !meta.optString("view").equals("sheet")) return error(415, "not_text", "这个文件不是文本");
                String[] decoded = decodeText(bytes);
                boolean truncated = decoded[0].length() > 1048576;
                return json(new JSONObject().put("text", truncated ? decoded[0].substring(0, 1048576) : decoded[0]).put("encoding", decoded[1])
                        .put("truncated", truncated).put("total_size", bytes.length).put("lang", meta.optString("lang")));
            }
            case "api/chat/diff": { // app, id, ref, offset: DIFF_PAGE hunks of the change's diff from offset, next the offset after them (null on the last page)
                Chat chat = chat(computer, param(url, "id", ""), param(url, "app", ""));
                List<String> hunks = chat == null ? null : chat.diffs.get(param(url, "ref", ""));
                if (hunks == null) return error(404, "no_diff", "没有这个差异");
                int offset = Math.min(Integer.parseInt(param(url, "offset", "0")), hunks.size());
                int end = Math.min(offset + DIFF_PAGE, hunks.size());
                return json(new JSONObject().put("ref", param(url, "ref", "")).put("offset", offset).put("hunks", new JSONArray(hunks.subList(offset, end)))
                        .put("next", end < hunks.size() ? (Object) end : JSONObject.NULL));
            }
            case "api/composer/references": { // app, id, kind chat|skill, query: the computer's other chats (title holding query) or its skills
                JSONArray items = new JSONArray();
                String query = param(url, "query", "");
                if (param(url, "kind", "").equals("skill")) {
                    for (String skill : computer.skills) if (skill.contains(query)) items.put(new JSONObject().put("kind", "skill").put("id", skill).put("name", skill));
                } else {
                    for (Chat chat : computer.chats.values()) if (!chat.id.equals(param(url, "id", "")) && chat.title.contains(query)) items.put(new JSONObject().put("kind", "chat").put("id", chat.id).put("app", chat.app).put("title", chat.title));
                }
                return json(new JSONObject().put("items", items).put("scan_id", "scan-1").put("next_offset", ""));
            }
            case "api/agents/codex/requests": case "api/agents/codex/receipt": { // id, request_id: what the computer recorded for that send (receipt: answer), else unknown
                Chat chat = chat(computer, param(url, "id", ""), "codex");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                String id = param(url, "request_id", "");
                return json(new JSONObject().put("id", chat.id).put("request_id", id).put("state", chat.requests.getOrDefault(id, "unknown")));
            }
            case "api/agents/codex/queue": { // {id, item_id, action promote|remove}: the queued send runs now (joins the chat) or leaves the queue
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "codex");
                JSONObject item = chat == null ? null : chat.queued.stream().filter(q -> q.optString("id").equals(body.optString("item_id"))).findFirst().orElse(null);
                if (item == null) return error(404, "no_item", "队列里没有这条");
                synchronized (this) {
                    chat.queued.remove(item);
                    boolean promote = body.optString("action").equals("promote");
                    if (promote) addMessage(chat, "user", item.optString("text"));
                    chat.requests.put(item.optString("request_id"), promote ? "accepted" : "removed");
                }
                return json(new JSONObject().put("ok", true).put("queued", new JSONArray(chat.queued)));
            }
            case "api/agents/claude/choose": { // claude/task {id, title, button start|here|dismiss}: the card on the computer's screen is pressed and leaves it; claude/next below
                Chat chat = body == null ? null : computer.chats.get(body.optString("id"));
                // claude/choose {id, token}: the choice (or nav button) of Claude's question with that token is pressed, the question leaves the screen and a choice joins the chat as the user's message.
                if (body != null && body.has("token")) {
                    JSONObject pressed = null;
                    for (String list : List.of("choices", "nav")) {
                        JSONArray items = chat == null || chat.prompt == null ? null : chat.prompt.optJSONArray(list);
                        for (int i = 0; items != null && i < items.length(); i++) if (items.getJSONObject(i).optString("token").equals(body.optString("token"))) pressed = items.getJSONObject(i).put("list", list);
                    }
                    if (pressed == null) return error(409, "choice_gone", "电脑上已经没有这个选项了");
                    synchronized (this) { chat.prompt = null; }
                    if (pressed.optString("list").equals("choices")) addMessage(chat, "user", pressed.optString("label"));
                    return json(new JSONObject().put("ok", true).put("text", "已选：" + pressed.optString("label")));
                }
                // claude/next {id, tool_id, index, label}: the open next-step card of that tool takes the action, which joins the chat as the user's message.
                JSONObject next = chat == null ? null : chat.messages.stream().filter(m -> m.optString("role").equals("next") && m.optString("tool_id").equals(body.optString("tool_id")) && body.has("tool_id")).findFirst().orElse(null);
                if (next != null && !next.optBoolean("open")) return error(409, "next_gone", "这一步已经选过了");
                if (next != null) {
                    synchronized (this) { next.put("open", false); }
                    addMessage(chat, "user", body.optString("label"));
                    return json(new JSONObject().put("ok", true).put("text", "已选：" + body.optString("label")));
                }
                if (chat == null || !chat.tasks.contains(body.optString("title"))) return error(409, "task_gone", "电脑上已经没有这个任务了");
                if (chat.status.equals("running")) return error(409, "busy", "Claude 还在运行，这一轮结束后再按");
                synchronized (this) { chat.tasks.remove(body.optString("title")); }
                String text = Map.of("start", "已开始新任务", "here", "已在这个对话里做", "dismiss", "已不要这个任务").getOrDefault(body.optString("button"), "已按下");
                return json(new JSONObject().put("ok", true).put("pressed", body.optString("button")).put("text", text));
            }
            case "api/agents/codex/fork": { // {id, request_id, prompt}: a new chat holding the source's messages, then the prompt sent in it; a desktop older than 1.0 has no fork route
                if (computer.version.compareTo("1.0") < 0) return error(404, "not_found", "没有这个接口");
                Chat source = body == null ? null : chat(computer, body.optString("id"), "codex");
                if (source == null) return json(new JSONObject().put("ok", false).put("error", "没有这个对话"));
                Chat fork = addChat(computer, "codex", "f" + (computer.chats.size() + 1), "分叉：" + source.title);
                fork.folder = source.folder;
                for (JSONObject message : source.messages) fork.messages.add(new JSONObject(message.toString()));
                if (!body.optString("prompt").isBlank()) addMessage(fork, "user", body.optString("prompt"));
                return json(new JSONObject().put("ok", true).put("id", fork.id).put("title", fork.title).put("prompt_sent", !body.optString("prompt").isBlank()));
            }
            case "api/agents/codex/stop": { // {id}: the running turn ends (the chat idles)
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "codex");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                boolean running = chat.status.equals("running");
                setChatState(chat, "idle", "");
                return json(new JSONObject().put("ok", running).put("text", running ? "已停止" : "没有在运行"));
            }
            case "api/agents/codex/kill-command": { // {id}: the running turn's command ends
                Chat chat = body == null ? null : chat(computer, body.optString("id"), "codex");
                if (chat == null) return error(404, "no_chat", "没有这个对话");
                boolean killed = !chat.command.isEmpty();
                chat.command = "";
                return json(new JSONObject().put("ok", killed).put("killed", killed).put("text", killed ? "已结束命令" : "没有在运行的命令"));
            }
            case "api/notify": // the computer's notifications: configured, server, ntfy {on, topic, server, listening, last_seen}, automations, recent [{time, text}]
                return json(new JSONObject().put("configured", computer.ntfy).put("server", "https://ntfy.example")
                        .put("ntfy", new JSONObject().put("on", computer.ntfy).put("topic", "teleply-" + computer.id.substring(0, 8)).put("server", "https://ntfy.example")
                                .put("listening", computer.ntfy ? 1 : 0).put("last_seen", computer.recentPushes.isEmpty() ? "" : computer.recentPushes.get(0).optString("time")))
                        .put("automations", computer.automations).put("recent", new JSONArray(computer.recentPushes)));
            case "api/notify/ntfy": { // {on}: ntfy pushes on (a first push is sent) or off
                if (body == null || !body.has("on")) return error(400, "bad_request", "请求内容无效");
                computer.ntfy = body.getBoolean("on");
                if (computer.ntfy) recentPush(computer, "已打开推送");
                return json(new JSONObject().put("ok", true).put("text", computer.ntfy ? "已打开，刚推了一条" : "已关掉"));
            }
            case "api/notify/automations": { // {mode}: which automations push (codex, failed or off)
                String mode = body == null ? "" : body.optString("mode");
                if (!List.of("codex", "failed", "off").contains(mode)) return error(400, "bad_mode", "没有这个选项");
                computer.automations = mode;
                return json(new JSONObject().put("ok", true).put("text", "已保存"));
            }
            case "api/notify/test": { // a test push through ntfy (recorded in recent); refused while ntfy is off
                if (!computer.ntfy) return json(new JSONObject().put("ok", false).put("text", "推送还没打开"));
                recentPush(computer, "测试推送");
                return json(new JSONObject().put("ok", true).put("text", "刚推了一条，看看手机"));
            }
            case "api/voice/status": // 404: the computer has no recognizer
                return computer.voice ? json(new JSONObject().put("ok", true)) : error(404, "not_found", "没有这个接口");
            case "api/voice/stream/start": { // tidy 1|0: a new stream's sid
                if (!computer.voice) return error(404, "not_found", "没有这个接口");
                String sid = "s" + (computer.voiceStreams.size() + 1);
                computer.voiceStreams.put(sid, new java.io.ByteArrayOutputStream());
                if (param(url, "tidy", "1").equals("1")) computer.voiceTidy.add(sid);
                return json(new JSONObject().put("sid", sid));
            }
            case "api/voice/stream/chunk": case "api/voice/stream/end": case "api/voice/stream/cloud": case "api/voice/stream/cancel": { // sid; chunk: PCM bytes (partial, final so far); end: the transcript (text, raw, tidied); cloud: the cloud's of the same audio; cancel: the stream leaves
                String sid = param(url, "sid", "");
                java.io.ByteArrayOutputStream pcm = computer.voiceStreams.get(sid);
                if (pcm == null) return error(404, "no_stream", "没有这段录音");
                if (route.endsWith("/cancel")) {
                    computer.voiceStreams.remove(sid);
                    return ok();
                }
                if (route.endsWith("/chunk")) {
                    byte[] bytes = uploaded.get() == null ? new byte[0] : uploaded.get();
                    pcm.write(bytes, 0, bytes.length);
                    String[] heard = recognize(pcm.toByteArray(), STREAM_LOUDNESS);
                    return json(new JSONObject().put("final", heard[0]).put("partial", heard[1]));
                }
                String[] heard = recognize(pcm.toByteArray(), route.endsWith("/cloud") ? CLOUD_LOUDNESS : STREAM_LOUDNESS);
                return transcript(computer, heard[0] + heard[1], computer.voiceTidy.contains(sid));
            }
            case "api/voice": { // app, provider, model[, tidy]; a WAV (16 kHz mono PCM): the cloud's transcript (text, raw, tidied)
                if (!computer.voice) return error(404, "not_found", "没有这个接口");
                byte[] wav = uploaded.get() == null ? new byte[0] : uploaded.get();
                byte[] pcm = wav.length >= 44 && new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF") ? java.util.Arrays.copyOfRange(wav, 44, wav.length) : wav;
                String[] heard = recognize(pcm, CLOUD_LOUDNESS);
                return transcript(computer, heard[0] + heard[1], !param(url, "tidy", "1").equals("0"));
            }
            default:
                return error(404, "not_found", "没有这个接口");
        }
    }

    /**
     * The stand-in's recognizer's words: each one a tone of its own pitch (Hz). A test or the start
     * speaks a word as its tone for 0.4 s (two parts) and parts silence between words.
     */
    public static final Map<String, Integer> VOICE_WORDS = new LinkedHashMap<>();
    static {
        String[] words = {"把", "发票", "按", "月份", "整理", "让", "扣德克斯", "看看", "好"};
        for (int i = 0; i < words.length; i++) VOICE_WORDS.put(words[i], 300 + 100 * i);
    }
    /** The loudness (RMS of a part) the computer's own recognizer (the stream) hears from; the cloud's (voice, stream/cloud) hears quieter speech too. */
    public static final int STREAM_LOUDNESS = 2000;
    public static final int CLOUD_LOUDNESS = 300;

    /**
     * What the recognizer hears in 16 kHz mono 16-bit PCM: each 0.2 s part's pitch, counted by its
     * zero crossings, picks the nearest word (within 50 Hz); a part quieter than loudness is silence
     * and ends a word. Answers {final: the words ended so far, partial: the word still going on}.
     */
    static String[] recognize(byte[] pcm, int loudness) {
        java.nio.ShortBuffer samples = java.nio.ByteBuffer.wrap(pcm).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        StringBuilder heard = new StringBuilder();
        String word = "";
        for (int start = 0; start + 3200 <= samples.limit(); start += 3200) {
            double sum = 0;
            int crossings = 0;
            for (int i = start; i < start + 3200; i++) {
                sum += (double) samples.get(i) * samples.get(i);
                if (i > start && (samples.get(i - 1) < 0) != (samples.get(i) < 0)) crossings++;
            }
            String part = "";
            if (Math.sqrt(sum / 3200) >= loudness) {
                int pitch = crossings * 5 / 2;
                for (Map.Entry<String, Integer> entry : VOICE_WORDS.entrySet()) if (Math.abs(entry.getValue() - pitch) <= 50) part = entry.getKey();
            }
            if (!part.equals(word)) {
                heard.append(word);
                word = part;
            }
        }
        return new String[] {heard.toString(), word};
    }

    /** A transcript as the voice routes answer it: text (tidied when asked: each dictionary entry's word in place of its wrong spellings), raw, tidied. */
    private static MockResponse transcript(Computer computer, String raw, boolean tidy) throws JSONException {
        String text = raw;
        for (JSONObject term : tidy ? computer.voiceTerms : List.<JSONObject>of()) {
            JSONArray wrong = term.optJSONArray("wrong");
            for (int i = 0; wrong != null && i < wrong.length(); i++) if (!wrong.optString(i).isEmpty()) text = text.replace(wrong.optString(i), term.optString("word"));
        }
        return json(new JSONObject().put("text", text).put("raw", raw).put("tidied", !text.equals(raw)));
    }

    /** Codex's models as new/options lists them for a new chat: each with its label and its efforts as items. */
    private static JSONArray newModels(Computer computer) throws JSONException {
        JSONArray models = new JSONArray();
        for (JSONObject model : computer.codexModels) {
            JSONArray efforts = new JSONArray();
            JSONArray ids = model.optJSONArray("efforts");
            for (int i = 0; ids != null && i < ids.length(); i++) efforts.put(new JSONObject().put("id", ids.get(i)));
            models.put(new JSONObject().put("id", model.optString("id")).put("label", model.optString("name")).put("efforts", efforts).put("default_effort", model.optString("default_effort")));
        }
        return models;
    }

    /** The chat's session as its session route answers it (Claude's settings with their labels, the modes it offers; Codex's models as its catalog). */
    private static JSONObject session(Computer computer, Chat chat) throws JSONException {
        JSONArray modes = new JSONArray();
        for (String mode : computer.claudeCatalog.getOrDefault("mode", List.of())) modes.put(new JSONObject().put("name", mode));
        return new JSONObject().putOpt("catalog", chat.app.equals("codex") ? new JSONObject().put("models", new JSONArray(computer.codexModels)) : null).put("mode_options", modes).put("id", chat.id).put("app", chat.app).put("status", chat.status)
                .put("running", chat.status.equals("running")).put("available", true).put("on_screen", true).put("tasks", new JSONArray(chat.tasks)).put("questions", new JSONArray(chat.questions)).put("interactions", new JSONArray(chat.interactions))
                .put("queued", new JSONArray(chat.queued)).put("queue_available", true).putOpt("plan", chat.plan).putOpt("prompt", chat.prompt)
                .put("command", new JSONObject().put("running", !chat.command.isEmpty()).put("can_kill", true).put("text", chat.command))
                .put("capabilities_now", new JSONObject().put("kill_command", true)).put("settings", chat.settings).put("model_label", chat.settings.optString("model")).put("effort_label", chat.settings.optString("effort"))
                .putOpt("permission", chat.app.equals("deepseek") ? chat.permission : null) // DeepSeek's permission preset with its name
                .putOpt("permission_name", chat.app.equals("deepseek") ? computer.deepseekPermissions.stream().filter(o -> o.optString("value").equals(chat.permission)).map(o -> o.optString("name")).findFirst().orElse("") : null);
    }

    /** Claude's catalog for the chat: model_id, then each setting's names, the chat's own selected. */
    private static JSONObject claudeCatalog(Computer computer, Chat chat) throws JSONException {
        JSONObject catalog = new JSONObject().put("model_id", chat.settings.optString("model"));
        for (Map.Entry<String, List<String>> setting : computer.claudeCatalog.entrySet()) {
            JSONArray names = new JSONArray();
            for (String name : setting.getValue()) names.put(new JSONObject().put("name", name).put("selected", name.equals(chat.settings.optString(setting.getKey()))));
            catalog.put(setting.getKey(), names);
        }
        return catalog;
    }

    /** An app's usage as api/usage reports it: available while the computer has its windows (Codex also its reset credits). */
    private static JSONObject usage(Computer computer, String app) throws JSONException {
        List<JSONObject> windows = computer.usage.get(app);
        JSONObject usage = new JSONObject().put("available", windows != null).put("windows", new JSONArray(windows == null ? List.of() : windows));
        return app.equals("codex") ? usage.put("resets", new JSONObject().put("available", computer.resetCredits.size()).put("items", new JSONArray(computer.resetCredits))) : usage;
    }

    /** The voice dictionary as voice/terms answers it: its original text, its entries, the categories, the learned corrections and, from them, the words corrected but not yet in it (suggest: word, count). */
    private static JSONObject dictionary(Computer computer) throws JSONException {
        StringBuilder text = new StringBuilder();
        for (JSONObject entry : computer.voiceTerms) {
            JSONArray wrong = entry.optJSONArray("wrong");
            text.append(entry.optString("word"));
            for (int i = 0; wrong != null && i < wrong.length(); i++) text.append(i == 0 ? "=" : ",").append(wrong.optString(i));
            text.append('\n');
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject learned : computer.voiceLearned) {
            if (voiceTerm(computer, learned.optString("word")) == null) counts.merge(learned.optString("word"), 1, Integer::sum);
        }
        JSONArray suggest = new JSONArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) suggest.put(new JSONObject().put("word", count.getKey()).put("count", count.getValue()));
        return new JSONObject().put("text", text.toString()).put("structured", true).put("categories", new JSONArray(List.of("人名", "公司", "术语")))
                .put("entries", new JSONArray(computer.voiceTerms)).put("learned", new JSONArray(computer.voiceLearned)).put("suggest", suggest);
    }

    /** The dictionary's entry for word, else null. */
    private static JSONObject voiceTerm(Computer computer, String word) {
        return computer.voiceTerms.stream().filter(entry -> entry.optString("word").equals(word)).findFirst().orElse(null);
    }

    /** The computer's chat with that id if it is the app's, else null. */
    private static Chat chat(Computer computer, String id, String app) {
        Chat chat = computer.chats.get(id);
        return chat != null && chat.app.equals(app) ? chat : null;
    }

    /** The chat's sub-chats, oldest first. */
    private static List<Chat> children(Computer computer, Chat parent) {
        List<Chat> kids = new ArrayList<>();
        for (Chat chat : computer.chats.values()) if (chat.parent.equals(parent.id) && !chat.archived) kids.add(chat);
        kids.sort((a, b) -> Long.compare(a.created, b.created));
        return kids;
    }

    /** The email steps (no cookie): email, +password for register/reset, +pin for verify/reset. */
    private MockResponse mailStep(String step, JSONObject body) throws JSONException {
        String email = body.optString("email").trim().toLowerCase(Locale.ROOT);
        Account account = account(email);
        boolean codeOk = body.optString("pin").equals(codes.get(email));
        switch (step) {
            case "register":
                if (account != null) {
                    return error(409, "email_taken", "这个邮箱已经注册过了");
                }
                pending.put(email, body.optString("password"));
                mail(email);
                return ok();
            case "verify":
                if (!pending.containsKey(email) || !codeOk) {
                    return error(400, "bad_code", "验证码不对");
                }
                return signedIn(addAccount(email, pending.remove(email), email));
            case "forgot":
                // Unknown emails are answered alike, but nothing is mailed.
                if (account != null) {
                    resets.add(email);
                    mail(email);
                }
                return ok();
            case "reset":
                if (account == null || !resets.contains(email) || !codeOk) {
                    return error(400, "bad_code", "验证码不对");
                }
                resets.remove(email);
                account.password = body.optString("password");
                return signedIn(account);
            default: // resend
                if (pending.containsKey(email) || resets.contains(email)) {
                    mail(email);
                }
                return ok();
        }
    }

    /** "Mails" a fresh random 6-digit code to the email: it becomes lastCode(email). */
    private void mail(String email) {
        codes.put(email, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
    }

    /** An ok answer that signs the account in: a new session, its cookie set. */
    private MockResponse signedIn(Account account) throws JSONException {
        return ok().addHeader("Set-Cookie", cookie(signIn(account)));
    }

    private static MockResponse ok() throws JSONException {
        return json(new JSONObject().put("ok", true));
    }

    private static JSONObject summary(Chat chat) throws JSONException {
        String preview = chat.messages.isEmpty() ? "" : chat.messages.get(chat.messages.size() - 1).optString("text");
        return new JSONObject().put("id", chat.id).put("app", chat.app).put("title", chat.title)
                .put("status", chat.status).put("preview", preview).put("updated", chat.updated).put("created", chat.created).put("parent", chat.parent).put("kind", chat.kind);
    }

    /**
     * GET /push/android[?since=<boot>:<seq>] with Authorization: Bearer <token> of a registered
     * phone: the WebSocket upgrade (logged 101), which then sends what the phone missed (see
     * PushChannel) and every later frame; an unknown or missing token answers 401.
     */
    private MockResponse pushSocket(RecordedRequest request, HttpUrl url) {
        if (!pushEnabled) return error(404, "not_found", "没有这个接口");
        String header = String.valueOf(request.getHeader("Authorization"));
        String phone = header.startsWith("Bearer ") ? header.substring("Bearer ".length()).trim() : "";
        Account owner = null;
        for (Account account : accounts.values()) if (account.push.containsKey(phone)) owner = account;
        if (owner == null) return error(401, "push_unknown", "这台手机没有登记推送");
        Account account = owner;
        WebSocketListener listener = push.listener(this, connection.get(), account, phone, url.queryParameter("since"), () -> {
            // The account's snapshot: a computer frame per computer, a chat frame per chat not idle.
            List<JSONObject> frames = new ArrayList<>();
            try {
                for (Computer computer : account.computers) {
                    frames.add(computerFrame(computer));
                    for (Chat chat : computer.chats.values()) if (!chat.pushState.equals("idle")) frames.add(chatFrame(computer, chat));
                }
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
            return frames;
        });
        return new MockResponse().withWebSocketUpgrade(listener);
    }

    /** Records a push the computer sent (time HH:mm, text) as the newest of its five recent ones. */
    private static void recentPush(Computer computer, String text) throws JSONException {
        computer.recentPushes.add(0, new JSONObject().put("time", new java.text.SimpleDateFormat("HH:mm", Locale.ROOT).format(new java.util.Date())).put("text", text));
        while (computer.recentPushes.size() > 5) computer.recentPushes.remove(5);
    }

    /** A chat frame: {type chat, chat {device, label, app, chat, title, state, step, since, turn, ended}} (turn, ended only when set). */
    private static JSONObject chatFrame(Computer computer, Chat chat) throws JSONException {
        return new JSONObject().put("type", "chat").put("chat", new JSONObject().put("device", computer.id).put("label", computer.label)
                .put("app", chat.app).put("chat", chat.id).put("title", chat.title).put("state", chat.pushState).put("step", chat.step)
                .put("since", chat.since).putOpt("turn", chat.turn > 0 ? chat.turn : null).putOpt("ended", chat.ended > 0 ? chat.ended : null));
    }

    /** A computer frame: {type computer, computer {device, label, online}}. */
    private static JSONObject computerFrame(Computer computer) throws JSONException {
        return new JSONObject().put("type", "computer").put("computer", new JSONObject().put("device", computer.id).put("label", computer.label).put("online", computer.online));
    }

    /** The account signed in to by its name or its email. */
    private Account account(String name) {
        for (Account account : accounts.values()) {
            if (account.name.equals(name) || account.email.equalsIgnoreCase(name)) {
                return account;
            }
        }
        return null;
    }

    private static Computer computer(Account account, String id) {
        for (Computer computer : account.computers) {
            if (computer.id.equals(id)) {
                return computer;
            }
        }
        return null;
    }

    private static String param(HttpUrl url, String name, String fallback) {
        String value = url.queryParameter(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The value of the account cookie in a Cookie header, or null. */
    private static String token(String header) {
        if (header == null) {
            return null;
        }
        for (String pair : header.split(";")) {
            String trimmed = pair.trim();
            if (trimmed.startsWith(COOKIE + "=")) {
                return trimmed.substring(COOKIE.length() + 1);
            }
        }
        return null;
    }

    /** The bytes of the chat's file named file (its path, either separator), null when the chat holds none such. */
    private static byte[] chatFile(Chat chat, String file) {
        byte[] bytes = chat.files.get(file);
        return bytes != null ? bytes : chat.files.get(file.replace('/', '\\'));
    }

    /** A one-page PDF (US letter) whose page shows title, made here as the computer's Office would render it. */
    public static byte[] pdf(String title) {
        String text = title.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static MockResponse bytes(byte[] body, String type) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(new okio.Buffer().write(body));
    }

    /** The views of the files a chat holds, by extension (file/meta's view; none: a download). */
    private static final Map<String, String> FILE_VIEWS = new LinkedHashMap<>();
    static {
        for (String ext : "txt log".split(" ")) FILE_VIEWS.put(ext, "text");
        for (String ext : "md markdown".split(" ")) FILE_VIEWS.put(ext, "markdown");
        for (String ext : "py js ts kt java c h cpp go rs rb sh sql json yaml yml toml xml html css".split(" ")) FILE_VIEWS.put(ext, "code");
        for (String ext : "csv tsv".split(" ")) FILE_VIEWS.put(ext, "sheet");
        for (String ext : "png jpg jpeg gif webp bmp".split(" ")) FILE_VIEWS.put(ext, "image");
        FILE_VIEWS.put("pdf", "pdf");
        FILE_VIEWS.put("zip", "archive");
        for (String ext : "mp3 wav m4a ogg".split(" ")) FILE_VIEWS.put(ext, "audio");
        for (String ext : "mp4 webm mov".split(" ")) FILE_VIEWS.put(ext, "video");
    }

    /** file/meta of one of a chat's files: id and path, name, size, kind (text, image, pdf, download), view, lang (code), modified, v. */
    private static JSONObject fileMeta(String path, byte[] bytes) throws JSONException {
        String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String view = FILE_VIEWS.getOrDefault(ext, "");
        String kind = view.equals("text") || view.equals("markdown") || view.equals("code") ? "text" : view.equals("image") || view.equals("pdf") ? view : "download";
        JSONObject meta = new JSONObject().put("id", path).put("path", path).put("name", name).put("size", bytes.length).put("kind", kind)
                .put("modified", 1765000000L).put("v", Integer.toHexString(java.util.Arrays.hashCode(bytes)));
        if (!view.isEmpty()) meta.put("view", view);
        if (view.equals("code")) meta.put("lang", ext);
        if (List.of("doc", "xls", "ppt", "pptx", "odt", "rtf").contains(ext)) meta.put("preview", "pdf"); // file/pdf renders these (the phone draws docx, xlsx itself)
        return meta;
    }

    /** A file's text and its encoding as the computer reads it: a byte-order mark, else strict UTF-8, else GB18030. */
    private static String[] decodeText(byte[] bytes) {
        if (bytes.length >= 3 && (bytes[0] & 255) == 0xEF && (bytes[1] & 255) == 0xBB && (bytes[2] & 255) == 0xBF) return new String[] {new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8), "utf-8-sig"};
        try {
            return new String[] {StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(bytes)).toString(), "utf-8"};
        } catch (java.nio.charset.CharacterCodingException e) {
            return new String[] {new String(bytes, java.nio.charset.Charset.forName("GB18030")), "gb18030"};
        }
    }

    /** A width x 3/4 width PNG in one colour. */
    private static MockResponse png(int width) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, width * 3 / 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < width * 3 / 4; y++) image.setRGB(x, y, 0x3366cc);
        okio.Buffer body = new okio.Buffer();
        try {
            javax.imageio.ImageIO.write(image, "png", body.outputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(body);
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private static MockResponse error(int status, String code, String message) {
        try {
            return json(new JSONObject().put("code", code).put("error", message)).setResponseCode(status);
        } catch (JSONException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
