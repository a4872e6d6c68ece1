/*
 * Replaces the app's own servers (www.service-a.example, service-b.example, service-c.example,
 * api.example, newsfeed.example) for runs and tests here. The app reaches it as its HTTP proxy
 * (the JVM's http.proxyHost/http.proxyPort), so requests arrive with absolute URIs and are routed
 * on their path and query alone. The three service hosts are reached over HTTPS through its HTTPS
 * proxy (https.proxyHost/https.proxyPort at tlsProxyPort()): each CONNECT tunnel ends at a TLS
 * server with a self-signed certificate for those hosts (keyStore(), which the host trusts through
 * javax.net.ssl.trustStore), routed the same way. Its content (launch configs, a seed user, news
 * and video lists, live items, articles, and the HTML pages that the web views open) comes from
 * data.json beside this file; users and SMS codes live in memory. A GET for a stored page is
 * answered with it as text/html before the JSON routes.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReplacementServer {

    /* 列表与快讯每页条数 */
    private static final int PAGE_SIZE = 10;
    /* keyStore() 的口令 */
    public static final String KEY_STORE_PASSWORD = "changeit";

    /* appid -> 启动配置 */
    private final JSONObject configs;
    /* "路径[?channel=频道]" -> 列表条目 */
    private final JSONObject lists;
    /* 快讯，按 id 顺序排列 */
    private final JSONArray live;
    /* "路径?id=编号" 或 "路径?channel=频道" -> 文章 HTML */
    private final JSONObject articles;
    /* "路径" 或 "路径?channel=频道" -> 网页 HTML */
    private final JSONObject pages;

    /* 手机号 -> 用户（含密码 pwd） */
    private final Map<String, JSONObject> users = new HashMap<>();
    /* 手机号 -> 已发出的验证码 */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1;
    private HttpServer server;
    private HttpsServer tlsServer;
    private ServerSocket tlsProxy;

    public ReplacementServer(File dataFile) {
        JSONObject data;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        configs = data.getJSONObject("configs");
        lists = data.getJSONObject("lists");
        live = data.getJSONArray("live");
        articles = data.getJSONObject("articles");
        pages = data.getJSONObject("pages");
        for (int i = 0; i < data.getJSONArray("users").size(); i++) {
            JSONObject user = data.getJSONArray("users").getJSONObject(i);
            users.put(user.getString("phone"), user);
            nextUserId = Math.max(nextUserId, user.getIntValue("id") + 1);
        }
    }

    /**
     * Listens on 127.0.0.1; port 0 picks a free port. Returns the port in use.
     */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        try {
            tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            tlsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            tlsProxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tlsServer.createContext("/", this::handle);
        tlsServer.start();
        daemon(() -> {
            while (true) {
                try {
                    Socket client = tlsProxy.accept();
                    daemon(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return server.getAddress().getPort();
    }

    /**
     * The port of the HTTPS proxy on 127.0.0.1.
     */
    public int tlsProxyPort() {
        return tlsProxy.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
        try {
            tlsProxy.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A PKCS12 store (password KEY_STORE_PASSWORD) with a self-signed certificate for the three
     * service hosts, made once per JVM with the JDK's keytool; the system property
     * replacement.keyStore keeps its path.
     */
    public static synchronized File keyStore() throws IOException {
        String made = System.getProperty("replacement.keyStore");
        if (made != null) {
            return new File(made);
        }
        File file = File.createTempFile("replacement", ".p12");
        file.delete();
        file.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", KEY_STORE_PASSWORD,
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "365", "-dname", "CN=service-b.example",
                "-ext", "SAN=dns:www.service-a.example,dns:service-b.example,dns:service-c.example")
                .redirectErrorStream(true).start();
        readBody(keytool.getInputStream());
        try {
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        System.setProperty("replacement.keyStore", file.getPath());
        return file;
    }

    /**
     * A server-side TLS context with the key in keyStore().
     */
    public static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, KEY_STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Reads a CONNECT request head up to its empty line, answers 200 and then joins the
     * connection to the TLS server in both directions.
     */
    private void tunnel(Socket client) {
        try (Socket in = client; Socket out = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
            InputStream head = in.getInputStream();
            for (int matched = 0; matched < 4; ) {
                int b = head.read();
                if (b < 0) {
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> copy(out, in));
            copy(in, out);
        } catch (IOException e) {
            // the client or the TLS server closed the connection
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed the connection
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        boolean post = "POST".equals(exchange.getRequestMethod());
        Map<String, String> params = parseForm(post ? readBody(exchange.getRequestBody()) : uri.getRawQuery());
        String page = post ? null : pages.getString(params.get("channel") == null ? uri.getPath() : uri.getPath() + "?channel=" + params.get("channel"));
        JSONObject answer = null;
        try {
            if (page == null) {
                answer = route((post ? "POST " : "GET ") + uri.getPath(), uri.getPath(), params);
            }
        } catch (NumberFormatException e) {
            answer = fail("参数错误");
        }
        String text = page != null ? page : answer == null ? "Not Found" : answer.toJSONString();
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page != null ? "text/html; charset=utf-8"
                : answer == null ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(page == null && answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Returns the JSON answer, or null for a request the app never makes (HTTP 404).
     */
    private JSONObject route(String request, String path, Map<String, String> p) {
        switch (request) {
            case "POST /index.php/Admin/interface/get":
                JSONObject config = configs.getJSONObject(p.get("appid"));
                return config == null ? fail("应用不存在") : ok(config);
            case "POST /api/user/getyzm":
                return sendCode(p.get("phone"));
            case "POST /api/user/register":
                return register(p.get("phone"), p.get("code"), p.get("pwd"));
            case "POST /api/user/login":
                return login(p.get("phone"), p.get("pwd"));
            case "POST /api/user/forgetpwd":
                return resetPassword(p.get("phone"), p.get("code"), p.get("pwd"));
            case "POST /api/":
                return "App.Mixed_Silver.Kx".equals(p.get("service")) ? liveAfter(p.get("id")) : fail("未知服务");
            case "GET /api/mixed/getlist":
            case "GET /api/person":
            case "GET /api/pearvideo/getList":
            case "GET /api/fund/zytd":
            case "GET /api/fund/tzal":
                return listPage(p.get("channel") == null ? path : path + "?channel=" + p.get("channel"), p.get("page"));
            case "GET /api/mixed/art":
            case "GET /api/unityclub/content":
                String html = articles.getString(path + "?id=" + p.get("id"));
                return html == null ? fail("文章不存在") : ok(html);
            case "GET /api/fortunevc/jbgl":
                String content = articles.getString(path + "?channel=" + p.get("channel"));
                return content == null ? fail("文章不存在") : ok(new JSONObject().fluentPut("content", content));
            default:
                return null;
        }
    }

    /**
     * 短信网关的替身：验证码打印在控制台上。
     */
    private JSONObject sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码: " + code);
        return ok(null, "发送成功");
    }

    private JSONObject register(String phone, String code, String pwd) {
        if (code == null || !code.equals(codes.get(phone))) {
            return fail("验证码错误");
        }
        if (users.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        codes.remove(phone);
        JSONObject user = new JSONObject();
        user.put("phone", phone);
        user.put("pwd", pwd);
        user.put("name", "用户" + phone.substring(phone.length() - 4));
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("id", nextUserId++);
        user.put("sex", "保密");
        user.put("logo_time", now());
        users.put(phone, user);
        return ok(null, "注册成功");
    }

    private JSONObject login(String phone, String pwd) {
        JSONObject user = users.get(phone);
        if (user == null || !user.getString("pwd").equals(pwd)) {
            return fail("账号或密码错误");
        }
        user.put("logo_time", now());
        JSONObject answer = user.clone();
        answer.remove("pwd");
        return ok(answer);
    }

    private JSONObject resetPassword(String phone, String code, String pwd) {
        if (code == null || !code.equals(codes.get(phone))) {
            return fail("验证码错误");
        }
        if (!users.containsKey(phone)) {
            return fail("该用户不存在");
        }
        codes.remove(phone);
        users.get(phone).put("pwd", pwd);
        return ok(null, "重置成功");
    }

    /**
     * The page of live items that follow the one with the given id ("0": from the first).
     */
    private JSONObject liveAfter(String id) {
        int from = "0".equals(id) ? 0 : -1;
        for (int i = 0; i < live.size() && from < 0; i++) {
            if (live.getJSONObject(i).getString("id").equals(id)) {
                from = i + 1;
            }
        }
        if (from < 0) {
            return fail("无效的id");
        }
        List<Object> page = live.subList(from, Math.min(from + PAGE_SIZE, live.size()));
        JSONObject data = new JSONObject();
        data.put("id", page.isEmpty() ? id : ((JSONObject) page.get(page.size() - 1)).getString("id"));
        data.put("list", page);
        return ok(data);
    }

    /**
     * Page "page" (1-based, default 1) of the stored list; past the end an empty list.
     */
    private JSONObject listPage(String key, String page) {
        JSONArray items = lists.getJSONArray(key);
        if (items == null) {
            return fail("频道不存在");
        }
        int from = Math.min(Math.max((page == null ? 1 : Integer.parseInt(page)) - 1, 0) * PAGE_SIZE, items.size());
        return ok(items.subList(from, Math.min(from + PAGE_SIZE, items.size())));
    }

    private static JSONObject ok(Object data) {
        return ok(data, "success");
    }

    private static JSONObject ok(Object data, String msg) {
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static JSONObject fail(String msg) {
        JSONObject answer = new JSONObject();
        answer.put("code", 400);
        answer.put("msg", msg);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }
}
