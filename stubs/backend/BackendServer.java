/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the app's API
 * (HomeApi, LoginApi) from what it stores of the app's own requests and from a small data file
 * (data.json beside this file). It reads each request the way the app signs it and signs each answer
 * the way the app's response decryption expects, both through the app's own cipher code
 * (FNativeTool). Request parameter names stay the app's own: the server works on their values.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.lib.kit.net.common.NetCommon;
import cn.renlenor.fcore.ntv.FNativeTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public final class BackendServer {
    private final ServerSocket http;
    private final java.util.concurrent.ExecutorService workers = java.util.concurrent.Executors.newCachedThreadPool();
    /** The app's open connections, closed with the server so that a stopped server answers no more. */
    private final List<Socket> clients = new ArrayList<>();
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, Answer>> routes = new LinkedHashMap<>();

    /** Users by id, as the server keeps them. */
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Everything the app sent, oldest first: path and parameter values. */
    public final List<Request> requests = new ArrayList<>();
    /** The feedback the app sent: each one's parameter values. */
    public final List<List<String>> feedback = new ArrayList<>();
    /** The files the app uploaded, by the name their part carried. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The files the server hands out, by name; the hot apps' download links name them. */
    public final Map<String, byte[]> downloads = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextUserId = 1000;
    private boolean visitorsVip;

    /** Makes the visitors the server creates from now on VIP users. */
    public synchronized void setVisitorsVip(boolean vip) {
        visitorsVip = vip;
    }

    /** Whether the server still has a user with this id. */
    public synchronized boolean hasUser(int id) {
        return users.containsKey(id);
    }

    /** Purchase tokens that the store confirms as paid; the server takes no other. */
    private final java.util.Set<String> paidTokens = new java.util.HashSet<>();

    /** The store confirms this purchase token as paid, so a purchase check with it succeeds. */
    public synchronized void confirmPurchase(String purchaseToken) {
        paidTokens.add(purchaseToken);
    }

    /** Forgets every user, so their logins have expired. */
    public synchronized void expireLogins() {
        users.clear();
    }
    /** SMS codes sent and not used yet, each with the account (the request's values) it logs in. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Random random = new Random();

    public static final class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    /** An answer: the API's code, message and data. */
    public static final class Answer {
        final int code;
        final String msg;
        final Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Answer ok(Object data) {
            return new Answer(200, "success", data);
        }

        static Answer fail(int code, String msg) {
            return new Answer(code, msg, null);
        }
    }

    /** Where the server's files are downloaded from. */
    private static final String DOWNLOADS = "/downloads/";

    /** The host name the app is given for the server (see {@link #pointAppHere}). */
    public static final String APP_HOST = "backend.test";
    /** The system property holding the port of the server started last. */
    private static final String PORT_PROPERTY = "wkabd.backend.port";

    /**
     * Points the app at the stand-in server; call before the app starts. The app signs its
     * requests and decrypts the answers only for its base URL's scheme and host on the default port,
     * so its base URL (the setting NetCommon reads) is a host name of its own without a port, and the
     * JVM's proxy selector, which the app's HTTP client follows, sends that host's requests to the
     * server started last. A base URL set beforehand is left as it is.
     */
    public static synchronized void pointAppHere() {
        if (System.getProperty(NetCommon.BASE_URL_PROPERTY, "").isEmpty()) {
            System.setProperty(NetCommon.BASE_URL_PROPERTY, "http://" + APP_HOST + "/");
        }
        if (System.getProperty(PORT_PROPERTY + ".proxy") != null) return;
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String port = System.getProperty(PORT_PROPERTY);
                if (APP_HOST.equals(uri.getHost()) && port != null) {
                    return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", Integer.parseInt(port))));
                }
                return previous != null ? previous.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        System.setProperty(PORT_PROPERTY + ".proxy", "installed");
    }

    /** Starts a server on a free port of 127.0.0.1; the app's requests go to it from now on. */
    public static BackendServer start() throws IOException {
        return new BackendServer(Paths.get("stubs", "backend", "data.json"));
    }

    private BackendServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        http = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        routes();
        Thread accept = new Thread(this::accept, "backend");
        accept.setDaemon(true);
        accept.start();
        System.setProperty(PORT_PROPERTY, Integer.toString(http.getLocalPort()));
    }

    /** The server's own address, for links it hands out (uploaded files). */
    public String url() {
        return "http://127.0.0.1:" + http.getLocalPort() + "/";
    }

    /** Points the app at this server (before the app starts). */
    public BackendServer asAppServer() {
        pointAppHere();
        return this;
    }

    public void stop() {
        try {
            http.close();
            synchronized (clients) {
                for (Socket client : clients) client.close();
            }
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
        System.clearProperty(PORT_PROPERTY);
    }

    /**
     * A small HTTP/1.1 server of its own: the app's signed GET queries carry characters ('|') that
     * the JDK's built-in server refuses in a request line, and a real web server takes.
     */
    private void accept() {
        while (!http.isClosed()) {
            try {
                Socket client = http.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                workers.execute(() -> serve(client));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client; InputStream in = new java.io.BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                String[] request = line.split(" ");
                int length = 0;
                String type = null;
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int colon = h.indexOf(':');
                    if (colon > 0 && h.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                        length = Integer.parseInt(h.substring(colon + 1).trim());
                    }
                    if (colon > 0 && h.substring(0, colon).trim().equalsIgnoreCase("Content-Type")) {
                        type = h.substring(colon + 1).trim();
                    }
                }
                // Only Content-Length frames a body here, so a chunked request body, which
                // HTTP/1.1 servers accept, is read as empty and its bytes are then parsed as the
                // next request line.
                byte[] body = in.readNBytes(length);
                // a request through the proxy names the whole URL; the path starts after the host
                String target = (request.length > 1 ? request[1] : "/").replaceFirst("^[a-z]+://[^/]*", "");
                int q = target.indexOf('?');
                String path = q < 0 ? target : target.substring(0, q);
                boolean download = path.startsWith(DOWNLOADS);
                byte[] file = download ? downloads.get(path.substring(DOWNLOADS.length())) : null;
                byte[] answer = download ? (file == null ? new byte[0] : file)
                        : handle(path, request[0], q < 0 ? null : target.substring(q + 1), type, body);
                // a file the server doesn't hold is refused
                out.write(((download && file == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                        + "\r\nContent-Type: " + (download ? "application/octet-stream" : "text/plain; charset=utf-8")
                        + "\r\nContent-Length: " + answer.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(answer);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private void routes() {
        routes.put("api/login/loginvisitor", this::loginVisitor);
        routes.put("api/user/getinfo", p -> withUser(p, Answer::ok));
        routes.put("api/login/requestcode", this::requestCode);
        routes.put("api/login/login", this::login);
        routes.put("api/user/bindgoogletoken", p -> withUser(p, u -> {
            u.add("pushTokens", gson.toJsonTree(values(p)));
            return Answer.ok(null);
        }));
        routes.put("api/user/alert", p -> Answer.ok(data.get("alert")));
        routes.put("api/tools/getpackage", p -> {
            com.google.gson.JsonArray hot = data.getAsJsonArray("hotApps").deepCopy();
            for (JsonElement app : hot) {
                JsonObject o = app.getAsJsonObject();
                o.addProperty("downUrl", url() + DOWNLOADS.substring(1) + o.get("downUrl").getAsString());
            }
            return Answer.ok(hot);
        });
        routes.put("api/tools/phonecate", p -> Answer.ok(data.get("phoneCategories")));
        routes.put("api/tools/upgrade", p -> Answer.ok(data.get("upgrade")));
        routes.put("api/user/delete", p -> withUser(p, u -> {
            users.remove(u.get("id").getAsInt());
            return Answer.ok(null);
        }));
        routes.put("api/user/feedback", p -> withUser(p, u -> {
            feedback.add(values(p));
            return Answer.ok(null);
        }));
        routes.put("api/file/uploadtopublic", p -> {
            JsonObject file = new JsonObject();
            file.addProperty("url", url() + "files/" + (files.size() - 1));
            return p.isEmpty() ? Answer.fail(400, "no file") : Answer.ok(file);
        });
        routes.put("api/vip/getgoodslist", p -> Answer.ok(data.get("goods")));
        routes.put("api/order/googleauth", p -> withUser(p, u -> checkPurchase(p, u)));
        routes.put("api/vip/getpayresult", p -> withUser(p, u -> checkPurchase(p, u)));
    }

    /**
     * A visitor is the device the app names: the same request values log in the same user, and so
     * does a request that names a visitor's id, as the app sends it once it holds that user.
     */
    private Answer loginVisitor(Map<String, String> p) {
        String device = gson.toJson(new java.util.TreeMap<>(p));
        for (JsonObject u : users.values()) {
            if (u.has("device") && (device.equals(u.get("device").getAsString()) || p.containsValue(u.get("id").getAsString()))) return Answer.ok(u);
        }
        JsonObject u = data.getAsJsonObject("visitor").deepCopy();
        int id = nextUserId++;
        u.addProperty("id", id);
        u.addProperty("token", "t" + id + "x" + Integer.toHexString(device.hashCode()));
        u.addProperty("device", device);
        if (visitorsVip) {
            u.addProperty("isVip", 1);
            u.addProperty("vipStatus", 1);
        }
        users.put(id, u);
        return Answer.ok(u);
    }

    /**
     * "Sends" an SMS code for the number the request names (its values: the number and its area
     * code); the account it logs in is those values, area code first.
     */
    private Answer requestCode(Map<String, String> p) {
        List<String> v = values(p);
        Collections.sort(v);
        String code;
        do {
            code = Integer.toString(100000 + random.nextInt(900000));
        } while (smsCodes.containsKey(code));
        smsCodes.put(code, String.join(" ", v));
        return new Answer(200, data.get("codeSent").getAsString(), null);
    }

    /** The SMS code last sent for [phone] and not used yet; null when there is none. */
    public synchronized String smsCode(String phone) {
        String found = null;
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (Arrays.asList(e.getValue().split(" ")).contains(phone)) found = e.getKey();
        }
        return found;
    }

    /**
     * Logs in the account one of the request's values proves: an SMS code the server sent (used up
     * by it), or a Google ID token (a JWT whose claims name the account). The same account logs in
     * the same user.
     */
    private Answer login(Map<String, String> p) {
        for (String value : p.values()) {
            String phone = smsCodes.remove(value);
            if (phone != null) return Answer.ok(account("phone:" + phone, phone));
            JsonObject claims = googleClaims(value);
            if (claims != null) return Answer.ok(account("google:" + claims.get("sub").getAsString(), claims.get("name").getAsString()));
        }
        return Answer.fail(10030, data.get("codeWrong").getAsString());
    }

    private JsonObject account(String account, String name) {
        for (JsonObject u : users.values()) {
            if (u.has("account") && account.equals(u.get("account").getAsString())) return u;
        }
        JsonObject u = data.getAsJsonObject("account").deepCopy();
        int id = nextUserId++;
        u.addProperty("id", id);
        u.addProperty("name", name);
        u.addProperty("nickname", name);
        u.addProperty("token", "t" + id + "x" + Integer.toHexString(account.hashCode()));
        u.addProperty("account", account);
        users.put(id, u);
        return u;
    }

    /** The claims of a Google ID token (header.claims.signature, base64url); null for any other value. */
    private JsonObject googleClaims(String value) {
        String[] parts = value.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            JsonObject claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
            return claims != null && "https://accounts.google.com".equals(claims.has("iss") ? claims.get("iss").getAsString() : null)
                    && claims.has("sub") && claims.has("name") ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A purchase check: the user becomes VIP when a purchase token among the request's values is one
     * the store confirmed; any other token is refused with 10020.
     */
    private Answer checkPurchase(Map<String, String> p, JsonObject u) {
        for (String v : p.values()) {
            if (paidTokens.contains(v)) {
                u.addProperty("isVip", 1);
                u.addProperty("vipStatus", 1);
                u.addProperty("vipType", 1);
                u.addProperty("vipExpireTime", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
                return Answer.ok(null);
            }
        }
        return Answer.fail(10020, data.get("purchaseRefused").getAsString());
    }

    /** The user whose id or token is among the request's values; 10010 when there is none. */
    Answer withUser(Map<String, String> p, Function<JsonObject, Answer> then) {
        Collection<String> v = p.values();
        for (JsonObject u : users.values()) {
            if (v.contains(u.get("id").getAsString()) || v.contains(u.get("token").getAsString())) {
                return then.apply(u);
            }
        }
        return Answer.fail(10010, data.get("loginExpired").getAsString());
    }

    private static List<String> values(Map<String, String> p) {
        return new ArrayList<>(p.values());
    }

    private byte[] handle(String target, String method, String query, String type, byte[] requestBody) throws IOException {
        String path = target.replaceFirst("^/+", "");
        Map<String, String> params = type != null && type.startsWith("multipart/")
                ? readParts(requestBody, type) : read(method, query, requestBody);
        Answer answer;
        synchronized (this) {
            requests.add(new Request(path, params));
            Function<Map<String, String>, Answer> route = routes.get(path.toLowerCase());
            answer = route == null ? Answer.fail(404, "no such api") : route.apply(params);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", answer.code);
        body.addProperty("msg", answer.msg);
        JsonElement json = gson.toJsonTree(answer.data);
        body.add("data", json);
        return FNativeTool.INSTANCE.method1(gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
    }

    /** The request's parameters: the signed value (after the first '=') of the query or form body. */
    private Map<String, String> read(String method, String query, byte[] requestBody) throws IOException {
        String raw = query;
        if (!"GET".equals(method)) raw = new String(requestBody, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.indexOf('=') < 0) return params;
        String signed = raw.substring(raw.indexOf('=') + 1);
        String json = FNativeTool.INSTANCE.method2(signed);
        if (json == null) json = FNativeTool.INSTANCE.method2(URLDecoder.decode(signed, "UTF-8"));
        if (json == null) return params;
        Map<String, String> parsed = gson.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
        if (parsed != null) params.putAll(parsed);
        return params;
    }


    /** A multipart upload: each part's name with its size; the parts' bytes go to {@link #files}. */
    private Map<String, String> readParts(byte[] body, String type) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, String> params = new LinkedHashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            byte[] bytes = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            files.put(key, bytes);
            params.put(key, String.valueOf(bytes.length));
        }
        return params;
    }

}
