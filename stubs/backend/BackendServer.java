/*
 * Answers the app's HTTP calls from memory and from its data folder. handle() cuts the path from
 * the raw URI, merges query and body fields into one map, and dispatches on the path to a method
 * that builds a reply map. sendJson sends every such reply with HTTP 200, so errors show only in
 * the envelope's code or WeChat's errcode; unknown paths get HTTP 404 and exceptions HTTP 500.
 * Sign-in by SMS runs the check image, then sendSms, then login, tied together by the sid cookie
 * and the mobile number.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend server, which can't be had: the main-domain endpoints of
 * api/ApiService, the check image at ApiConstants.VERIFY_URL, and the two WeChat OAuth endpoints
 * (/sns/oauth2/access_token, /sns/userinfo). It runs on 127.0.0.1 and keeps its state in memory:
 * check-image answers per session cookie, SMS codes it generates and logs instead of sending, users,
 * and WeChat codes and tokens. Lists and their files come from its data folder
 * (catalog.json there), which it also serves under /data/.
 *
 * Main-domain replies are the envelope {code, msg, data}, code 200 on success; WeChat replies are
 * WeChat's own JSON, with errcode/errmsg on failure. POST bodies are JSON objects (as the app's
 * Gson converter sends them) or form-encoded fields.
 *
 * Phone sign-in: /api/auth/loginByAly accepts a loginToken of the form "aly-" + the 11-digit
 * mobile number, e.g. "aly-13812345678", and signs that number in.
 *
 * WeChat sign-in: issueWechatCode() (or GET /stub/wechat/code) plays the WeChat app and issues an
 * auth code for one WeChat account that this server keeps; the code is good for one access token.
 *
 * The data folder is the system property zmt.backend.data, else stubs/backend/data under the working
 * directory. Start: {@code java backend.BackendServer [port]} prints the base URL; port 0 or none
 * takes a free port.
 */
public final class BackendServer {
    public static final String DATA_DIR_PROPERTY = "zmt.backend.data";

    private static final int OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int NOT_FOUND = 404;
    private static final int SERVER_ERROR = 500;

    private static final String SESSION_COOKIE = "sid";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");
    private static final Pattern VIDEO_TAG = Pattern.compile("<video\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern VIDEO_LINK = Pattern.compile("[^\\s\"'<>()=]+\\.(?:mp4|m3u8|mov|webm)(?:\\?[^\\s\"'<>()]*)?", Pattern.CASE_INSENSITIVE);

    private static final String[][] PAGES = {
            {"kefu", "Customer service"},
            {"privacy_policy", "Privacy policy"},
            {"question", "Questions and answers"},
            {"share", "Share"},
            {"user_agreement", "User agreement"},
    };

    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final File dataDir;
    private final JsonObject catalog;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    // session id -> answer of its check image
    private final Map<String, Integer> checkAnswers = new ConcurrentHashMap<>();
    // mobile -> SMS code not yet used
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<User> users = new ArrayList<>();
    private long nextUid = 10001;
    private WechatUser wechatUser;
    // WeChat auth code -> account, and WeChat access token -> account
    private final Map<String, WechatUser> wechatCodes = new ConcurrentHashMap<>();
    private final Map<String, WechatUser> wechatTokens = new ConcurrentHashMap<>();

    public BackendServer() throws IOException {
        this(new File(System.getProperty(DATA_DIR_PROPERTY, "stubs/backend/data")));
    }

    public BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        try (Reader reader = Files.newBufferedReader(new File(this.dataDir, "catalog.json").toPath(), StandardCharsets.UTF_8)) {
            this.catalog = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /**
     * Starts listening on 127.0.0.1 at port, 0 for a free one.
     */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Several threads: getShortVideo may fetch a page from this same server.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "BackendServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The URL to give the app as zmt.base.url, e.g. "http://127.0.0.1:41234/".
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * What the WeChat app hands back after the user agrees: an auth code for this server's WeChat
     * account.
     */
    public synchronized String issueWechatCode() {
        if (wechatUser == null) {
            wechatUser = new WechatUser();
            wechatUser.openid = "o" + newId();
            wechatUser.unionid = "u" + newId();
            wechatUser.nickname = "WeChat user";
            wechatUser.headimgurl = baseUrl + "data/stickers/star.png";
        }
        String code = newId();
        wechatCodes.put(code, wechatUser);
        log("WeChat auth code issued: " + code);
        return code;
    }

    /**
     * The SMS code last sent to mobile and not yet used, or null: what the user reads on the phone.
     */
    public String getSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * The answer of the check image last served to the session named by cookie (a Cookie header
     * value such as "sid=..."), or null: what the user reads off the image.
     */
    public String getCheckAnswer(String cookie) {
        Integer answer = checkAnswers.get(String.valueOf(sessionId(cookie)));
        return answer == null ? null : String.valueOf(answer);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println(backend.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The app's URLs may carry a doubled slash (base URL ending in "/" + path starting with
            // "/"); URI would read "//api/..." as a host, so the path is cut from the raw text.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
            Map<String, String> p = params(ex, q < 0 ? null : target.substring(q + 1));
            switch (path) {
                case "/api/common/verify":
                    verify(ex);
                    break;
                case "/api/common/sendSms":
                    sendJson(ex, sendSms(p, sessionId(ex.getRequestHeaders().getFirst("Cookie"))));
                    break;
                case "/api/auth/login":
                    sendJson(ex, login(p));
                    break;
                case "/api/auth/loginByAly":
                    sendJson(ex, loginByAly(p));
                    break;
                case "/api/auth/loginByWx":
                    sendJson(ex, loginByWx(p));
                    break;
                case "/video/config/appInfo":
                    sendJson(ex, appInfo());
                    break;
                case "/video/tools/getFontList":
                    sendJson(ex, list(p, materials("fonts")));
                    break;
                case "/video/tools/getStickerList":
                    sendJson(ex, list(p, materials("stickers")));
                    break;
                case "/video/tools/getColorList":
                    sendJson(ex, list(p, colors()));
                    break;
                case "/video/tools/getBgMusicList":
                    sendJson(ex, list(p, music()));
                    break;
                case "/video/tools/getShortVideo":
                    sendJson(ex, shortVideo(p));
                    break;
                case "/sns/oauth2/access_token":
                    sendJson(ex, wechatAccessToken(p));
                    break;
                case "/sns/userinfo":
                    sendJson(ex, wechatUserInfo(p));
                    break;
                case "/stub/wechat/code":
                    sendJson(ex, Collections.singletonMap("code", issueWechatCode()));
                    break;
                default:
                    if (path.startsWith("/data/")) {
                        serveFile(ex, path.substring("/data/".length()));
                    } else if (path.startsWith("/page/")) {
                        servePage(ex, path.substring("/page/".length()));
                    } else {
                        send(ex, NOT_FOUND, "application/json; charset=utf-8", json(reply(NOT_FOUND, "No such path: " + path, null)));
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, SERVER_ERROR, "application/json; charset=utf-8", json(reply(SERVER_ERROR, "Server error: " + e, null)));
        } finally {
            ex.close();
        }
    }

    // ---- check image and SMS ----

    private void verify(HttpExchange ex) throws IOException {
        String sid = sessionId(ex.getRequestHeaders().getFirst("Cookie"));
        if (sid == null) {
            sid = newId();
        }
        int a = 1 + random.nextInt(9);
        int b = 1 + random.nextInt(9);
        checkAnswers.put(sid, a + b);
        // Sent with every image: the app stores the cookie from each one it loads.
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly");
        send(ex, OK, "image/png", checkImage(a + "+" + b + "=?"));
    }

    private byte[] checkImage(String text) throws IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        g.drawString(text, 12, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private Map<String, Object> sendSms(Map<String, String> p, String sid) {
        String mobile = p.get("mobile");
        String answer = p.get("code");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return reply(BAD_REQUEST, "Invalid mobile number", null);
        }
        if (answer == null || answer.isEmpty()) {
            return reply(BAD_REQUEST, "Enter the result shown in the check image", null);
        }
        Integer expected = sid == null ? null : checkAnswers.get(sid);
        if (expected == null) {
            return reply(UNAUTHORIZED, "The check image has expired, tap it for a new one", null);
        }
        if (!answer.trim().equals(String.valueOf(expected))) {
            return reply(BAD_REQUEST, "Wrong result for the check image", null);
        }
        String smsCode = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, smsCode);
        log("SMS to " + mobile + ": your code is " + smsCode);
        return reply(OK, "ok", new LinkedHashMap<>());
    }

    // ---- sign-in ----

    private Map<String, Object> login(Map<String, String> p) {
        String mobile = p.get("mobile");
        String smsCode = p.get("sms_code");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return reply(BAD_REQUEST, "Invalid mobile number", null);
        }
        String expected = smsCodes.get(mobile);
        if (expected == null) {
            return reply(BAD_REQUEST, "Request an SMS code first", null);
        }
        if (!expected.equals(smsCode == null ? null : smsCode.trim())) {
            return reply(BAD_REQUEST, "Wrong SMS code", null);
        }
        smsCodes.remove(mobile);
        return session(userByMobile(mobile));
    }

    private Map<String, Object> loginByAly(Map<String, String> p) {
        String loginToken = p.get("loginToken");
        String mobile = loginToken != null && loginToken.startsWith("aly-") ? loginToken.substring(4) : null;
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return reply(UNAUTHORIZED, "Invalid phone sign-in token", null);
        }
        return session(userByMobile(mobile));
    }

    private Map<String, Object> loginByWx(Map<String, String> p) {
        String unionid = p.get("wx_unionid");
        String openid = p.get("wx_openid");
        WechatUser account;
        synchronized (this) {
            account = wechatUser;
        }
        // Only an account that the WeChat stand-in below knows can sign in.
        if (account == null || !account.unionid.equals(unionid) || !account.openid.equals(openid)) {
            return reply(UNAUTHORIZED, "Unknown WeChat account", null);
        }
        User user;
        synchronized (this) {
            user = find(u -> unionid.equals(u.unionid));
            if (user == null) {
                user = newUser();
                user.unionid = unionid;
                user.nick_name = p.get("nick_name");
                user.head_img = p.get("head_image");
            }
        }
        return session(user);
    }

    private synchronized User userByMobile(String mobile) {
        User user = find(u -> mobile.equals(u.mobile));
        if (user == null) {
            user = newUser();
            user.mobile = mobile;
            user.nick_name = "User " + mobile.substring(mobile.length() - 4);
        }
        return user;
    }

    private User find(java.util.function.Predicate<User> test) {
        for (User user : users) {
            if (test.test(user)) {
                return user;
            }
        }
        return null;
    }

    private User newUser() {
        User user = new User();
        user.uid = nextUid++;
        users.add(user);
        log("New user " + user.uid);
        return user;
    }

    private Map<String, Object> session(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", newId());
        data.put("member_info", user);
        return reply(OK, "ok", data);
    }

    // ---- WeChat ----

    private Map<String, Object> wechatAccessToken(Map<String, String> p) {
        if (isEmpty(p.get("appid"))) {
            return wechatError(41002, "appid missing");
        }
        // WeChat itself checks appid and secret against the registered app; here any non-empty
        // values pass.
        if (isEmpty(p.get("secret"))) {
            return wechatError(41004, "appsecret missing");
        }
        if (isEmpty(p.get("code"))) {
            return wechatError(41008, "missing code");
        }
        if (!"authorization_code".equals(p.get("grant_type"))) {
            return wechatError(40002, "invalid grant_type");
        }
        WechatUser account = wechatCodes.remove(p.get("code"));
        if (account == null) {
            return wechatError(40029, "invalid code");
        }
        String accessToken = newId();
        wechatTokens.put(accessToken, account);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("access_token", accessToken);
        // Tokens issued here never expire, whatever expires_in says, and the refresh token is not
        // kept, so it can't be used. WeChat's own tokens expire and can be refreshed.
        r.put("expires_in", 7200);
        r.put("refresh_token", newId());
        r.put("openid", account.openid);
        r.put("scope", "snsapi_userinfo");
        r.put("unionid", account.unionid);
        return r;
    }

    private Map<String, Object> wechatUserInfo(Map<String, String> p) {
        WechatUser account = p.get("access_token") == null ? null : wechatTokens.get(p.get("access_token"));
        if (account == null) {
            return wechatError(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!account.openid.equals(p.get("openid"))) {
            return wechatError(40003, "invalid openid");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("openid", account.openid);
        r.put("nickname", account.nickname);
        r.put("sex", 0);
        r.put("province", "");
        r.put("city", "");
        r.put("country", "");
        r.put("headimgurl", account.headimgurl);
        r.put("privilege", new ArrayList<>());
        r.put("unionid", account.unionid);
        return r;
    }

    private static Map<String, Object> wechatError(int errcode, String errmsg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("errcode", errcode);
        r.put("errmsg", errmsg);
        return r;
    }

    // ---- settings, lists and files ----

    private Map<String, Object> appInfo() {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String[] page : PAGES) {
            data.put(page[0], baseUrl + "page/" + page[0]);
        }
        return reply(OK, "ok", data);
    }

    private Map<String, Object> list(Map<String, String> p, List<Map<String, Object>> all) {
        int page;
        int limit;
        try {
            page = Integer.parseInt(p.getOrDefault("page", "1"));
            limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        } catch (NumberFormatException e) {
            return reply(BAD_REQUEST, "Invalid page or limit", null);
        }
        if (page < 1 || limit < 1) {
            return reply(BAD_REQUEST, "Invalid page or limit", null);
        }
        long from = Math.min((long) (page - 1) * limit, all.size());
        long to = Math.min(from + limit, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", new ArrayList<>(all.subList((int) from, (int) to)));
        return reply(OK, "ok", data);
    }

    // Fonts and stickers: MaterialItem {id, name, logo, file_src}.
    private List<Map<String, Object>> materials(String kind) {
        List<Map<String, Object>> items = new ArrayList<>();
        int id = 1;
        for (JsonElement e : catalog.getAsJsonArray(kind)) {
            JsonObject entry = e.getAsJsonObject();
            String file = entry.get("file").getAsString();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id++);
            item.put("name", entry.get("name").getAsString());
            item.put("logo", dataUrl(entry.has("logo") ? entry.get("logo").getAsString() : file));
            item.put("file_src", dataUrl(file));
            items.add(item);
        }
        return items;
    }

    // AlbumItem {color}: hex without '#'.
    private List<Map<String, Object>> colors() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("colors")) {
            items.add(Collections.singletonMap("color", e.getAsString()));
        }
        return items;
    }

    // MusicItem {music_id, title, second, size, is_collect, music_src}.
    private List<Map<String, Object>> music() {
        List<Map<String, Object>> items = new ArrayList<>();
        int id = 1;
        for (JsonElement e : catalog.getAsJsonArray("music")) {
            JsonObject entry = e.getAsJsonObject();
            String file = entry.get("file").getAsString();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("music_id", id++);
            item.put("title", entry.get("title").getAsString());
            item.put("second", entry.get("second").getAsString());
            item.put("size", String.valueOf(new File(dataDir, file).length()));
            item.put("is_collect", 0);
            item.put("music_src", dataUrl(file));
            items.add(item);
        }
        return items;
    }

    private String dataUrl(String file) {
        return baseUrl + "data/" + file;
    }

    private void serveFile(HttpExchange ex, String relative) throws IOException {
        File file = new File(dataDir, relative).getCanonicalFile();
        if (!file.getPath().startsWith(dataDir.getPath() + File.separator) || !file.isFile()) {
            send(ex, NOT_FOUND, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, OK, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "html":
                return "text/html; charset=utf-8";
            case "json":
                return "application/json; charset=utf-8";
            case "png":
                return "image/png";
            case "ttf":
                return "font/ttf";
            case "mp3":
                return "audio/mpeg";
            case "mp4":
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }

    private void servePage(HttpExchange ex, String name) throws IOException {
        for (String[] page : PAGES) {
            if (page[0].equals(name)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head>"
                        + "<body><h1>" + page[1] + "</h1><p>This page is served by the stand-in backend server.</p></body></html>";
                send(ex, OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, NOT_FOUND, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- short video ----

    /**
     * Opens the first link in url (the shared text may hold more than the link) and answers the
     * first video address in that page.
     */
    private Map<String, Object> shortVideo(Map<String, String> p) {
        Matcher link = LINK.matcher(p.getOrDefault("url", ""));
        if (!link.find()) {
            return reply(BAD_REQUEST, "No link found in the text", null);
        }
        String html;
        URL pageUrl;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(link.group()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("User-Agent", "Mozilla/5.0");
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                return reply(BAD_REQUEST, "The link could not be opened (HTTP " + status + ")", null);
            }
            try (InputStream in = conn.getInputStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            pageUrl = conn.getURL();
        } catch (IOException | IllegalArgumentException e) {
            return reply(BAD_REQUEST, "The link could not be opened: " + e.getMessage(), null);
        }
        String video = firstVideo(html);
        if (video == null) {
            return reply(NOT_FOUND, "No video found at this link", null);
        }
        try {
            String url = URI.create(pageUrl.toString()).resolve(video.replace("&amp;", "&")).toString();
            return reply(OK, "ok", Collections.singletonMap("url", url));
        } catch (IllegalArgumentException e) {
            return reply(NOT_FOUND, "No usable video address at this link", null);
        }
    }

    // The earlier of a <video src="..."> and a link ending in a video extension.
    private static String firstVideo(String html) {
        Matcher tag = VIDEO_TAG.matcher(html);
        Matcher file = VIDEO_LINK.matcher(html);
        boolean hasTag = tag.find();
        boolean hasFile = file.find();
        if (hasTag && (!hasFile || tag.start() <= file.start())) {
            return tag.group(1);
        }
        return hasFile ? file.group() : null;
    }

    // ---- HTTP helpers ----

    // Query parameters, then the body's fields: a JSON object (the app's @Body maps) or form-encoded.
    private static Map<String, String> params(HttpExchange ex, String query) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(query, p);
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseForm(body, p);
            }
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.put(key, value);
        }
    }

    // The session id in a Cookie header value, or null.
    private static String sessionId(String cookie) {
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String c = part.trim();
                if (c.startsWith(SESSION_COOKIE + "=") && c.length() > SESSION_COOKIE.length() + 1) {
                    return c.substring(SESSION_COOKIE.length() + 1);
                }
            }
        }
        return null;
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private byte[] json(Object body) {
        return gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, OK, "application/json; charset=utf-8", json(body));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String newId() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void log(String message) {
        System.out.println("[BackendServer] " + message);
    }

    // member_info of a sign-in, as app.model.UserInfo names it; unionid stays on the server.
    private static final class User {
        long uid;
        String mobile;
        String nick_name;
        String head_img;
        int is_vip;
        long vip_expire_time;
        transient String unionid;
    }

    private static final class WechatUser {
        String openid;
        String unionid;
        String nickname;
        String headimgurl;
    }
}
