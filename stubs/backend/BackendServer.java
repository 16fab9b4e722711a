/*
 * Stand-in for the app's own back end (the portal, service and api hosts and the report downloads), which can't be
 * had here. A small local HTTP server on the JDK's com.sun.net.httpserver: it keeps in memory what the app posts
 * (users and their company databases, audiences and groups, products, product groups, units, stores, invoices,
 * treasury documents, bank accounts, POS devices, company info, web users and their free-invoice counts, reports,
 * notices) and answers every call of app.remote.RemoteService, GeneralApi, OfflineApi, NoticeApi, the web-user/SMS
 * client and the report downloads from that data, in the JSON shapes of the app's request/response classes
 * (GenericResponse for api/v2, bare bodies for the others). CheckOfflineMobile and SaveOfflineMobile are licence
 * calls: they always answer "no premium". The SSO page (/sso/authorize) is a plain sign-in form against the users
 * kept here. Paths are matched without regard to case. Setup calls for tests and the start command live under
 * /stub/ (users, stores, notices, the SMS outbox).
 *
 * Start: java stubs.backend.BackendServer [port]   (port 0 or none: a free port; prints the base URL)
 * or in code: BackendServer s = BackendServer.start(0); s.baseUrl(); s.stop();
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Each request has its leading slashes stripped and its body read, then route runs under a lock on
 * this server, so the in-memory maps change for one request at a time even with four worker
 * threads. route tries the /stub/, sign-in page and report-download prefixes first, then the calls
 * that need no session, by path suffix. Otherwise it finds the Session by the x-user-token header
 * and works on that user's Company tables. Rows are keyed by a code their Table hands out, and
 * fields are looked up whatever their case. Any RuntimeException comes back as a 400 in the api/v2
 * error envelope.
 */
public final class BackendServer {

    static final int PAGE_SIZE = 100;
    static final int FREE_INVOICES = 100;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    // users by lower-case user name; company databases by lock serial; sessions by token
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, String> ssoCodes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> webUsers = new LinkedHashMap<>();      // by mobile number
    final Map<String, JsonObject> offlineUsers = new LinkedHashMap<>();  // Abra offline users by mobile number
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> smsOutbox = new ArrayList<>();
    final Map<String, String> noticeTokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    long nextUserCode = 1;
    long nextWebUserId = 1;
    int nextSerial = 1;

    static final class Session {
        final String userKey;
        final String lockSerial;
        Session(String userKey, String lockSerial) { this.userKey = userKey; this.lockSerial = lockSerial; }
    }

    /** One company database: its info and its tables. */
    static final class Company {
        final String lockSerial;
        JsonObject info = new JsonObject();
        final Map<String, Table> tables = new LinkedHashMap<>();
        Company(String lockSerial) { this.lockSerial = lockSerial; }
        Table table(String name) { return tables.computeIfAbsent(name, n -> new Table()); }
    }

    /** Rows keyed by their code; the code key keeps the case the app sent ("Code" or "code"). */
    static final class Table {
        final LinkedHashMap<Long, JsonObject> rows = new LinkedHashMap<>();
        long next = 1;

        long insert(JsonObject row, String codeName) {
            String key = keyOf(row, codeName);
            long code = asLong(row.get(key), 0);
            if (code <= 0 || rows.containsKey(code)) code = next;
            next = Math.max(next, code + 1);
            row.addProperty(key, code);
            rows.put(code, row);
            return code;
        }

        boolean update(JsonObject row, String codeName) {
            long code = asLong(row.get(keyOf(row, codeName)), 0);
            if (!rows.containsKey(code)) return false;
            rows.put(code, row);
            return true;
        }

        long max(String field) {
            long m = 0;
            for (JsonObject r : rows.values()) m = Math.max(m, asLong(get(r, field), 0));
            return m;
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app's setting takes, with its trailing slash. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        System.out.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    static final class Reply {
        final int code; final byte[] body; final String type; final Map<String, String> headers = new LinkedHashMap<>();
        Reply(int code, byte[] body, String type) { this.code = code; this.body = body; this.type = type; }
    }

    Reply json(int code, Object body) {
        String text = body instanceof JsonElement ? gson.toJson((JsonElement) body) : gson.toJson(body);
        return new Reply(code, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    Reply ok(Object body) { return json(200, body); }

    /** api/v2 envelope: GenericResponse {Data, Message, Description, Error}. */
    Reply v2(Object data) {
        JsonObject o = new JsonObject();
        o.add("Data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        o.addProperty("Message", "");
        o.addProperty("Description", "");
        o.addProperty("Error", false);
        return ok(o);
    }

    Reply v2Error(int code, String message) {
        JsonObject o = new JsonObject();
        o.add("Data", JsonNull.INSTANCE);
        o.addProperty("Message", message);
        o.addProperty("Description", message);
        o.addProperty("Error", true);
        return json(code, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(ex, path, path.toLowerCase(Locale.ROOT), text);
            }
        } catch (RuntimeException e) {
            reply = v2Error(400, String.valueOf(e.getMessage()));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (reply.type != null) ex.getResponseHeaders().add("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(reply.body); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private JsonObject obj(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private Reply route(HttpExchange ex, String path, String p, String text) {
        String method = ex.getRequestMethod();
        // set-up calls and the sign-in page
        if (p.startsWith("stub/")) return stubCall(p.substring(5), method, text, ex);
        if (p.startsWith("sso/authorize")) return ssoAuthorize(ex, method, text);
        if (p.startsWith("reports/") && method.equals("GET")) return download(p);

        // calls that need no session
        if (p.endsWith("generalapi/loginuser")) return loginUser(obj(text));
        if (p.endsWith("generalapi/loginabrasso")) return loginSso(obj(text));
        if (p.endsWith("generalapi/getclouduserlist")) return cloudUserList(obj(text));
        if (p.endsWith("generalapi/getloginseyagh")) return loginSeyagh(obj(text));
        if (p.endsWith("cloud/getnoticelist")) return noticeList(ex, obj(text));
        if (p.endsWith("savecustomer")) return saveCustomer(obj(text));
        if (p.endsWith("sendnotify")) return sendNotify(obj(text));
        if (p.endsWith("seyaghapi/checkofflinemobile")) return checkOfflineMobile(obj(text));
        if (p.endsWith("seyaghapi/saveofflinemobile")) return saveOfflineMobile(obj(text));
        if (p.endsWith("seyaghapi/getabraofflineuser")) return getOfflineUser(obj(text));
        if (p.endsWith("seyaghapi/createabraofflineuser")) return createOfflineUser(obj(text));
        if (p.endsWith("seyaghapi/updateabraofflineuser")) return updateOfflineUser(obj(text));
        if (p.endsWith("sendsms")) return sendSms(obj(text));
        if (p.endsWith("registerwebuser")) return registerWebUser(obj(text));
        if (p.endsWith("validatewebuser")) return validateWebUser(obj(text));

        // the portal: every other call acts on the company database of the session
        Session s = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("x-user-token")));
        if (s == null) return v2Error(401, "session expired");
        Company c = companies.get(s.lockSerial);
        JsonObject user = users.get(s.userKey);
        JsonObject b = obj(text);

        if (p.startsWith("companyimage/usersign/")) return userSign(path);
        switch (p) {
            case "generalapi/getcompanyinfo": return ok(companyInfo(c));
            case "generalapi/updatecompanyinfo": c.info = b; return ok(resultBody(true, ""));
            case "generalapi/getmaxcustomercode": return ok(String.valueOf(c.table("audience").max("Code") + 1));
            case "generalapi/getuser": return ok(userResponse(user));
            case "generalapi/savereport": return saveReport(c, b);
            case "generalapi/getreportcomboinnerlist": return comboList(c, b);

            case "api/v2/general/correspondentgroup/getlist": return v2(list(c.table("group"), b, null));
            case "api/v2/general/correspondentgroup/create": return v2(c.table("group").insert(b, "Code"));
            case "api/v2/general/correspondentgroup/update": return updated(c.table("group"), b);
            case "api/v2/general/correspondentgroup/delete": return deleteGroup(c, b);
            case "api/v2/general/correspondentgroup/get": return getOne(c.table("group"), b);

            case "api/v2/general/audience/getlist": return v2(list(c.table("audience"), b, null));
            case "api/v2/general/audience/create": return v2(c.table("audience").insert(audience(c, b), "Code"));
            case "api/v2/general/audience/update": return updated(c.table("audience"), audience(c, b));
            case "api/v2/general/audience/delete": return deleteAudience(c, b);
            case "api/v2/general/audience/get": return getOne(c.table("audience"), b);

            case "api/v2/warehouse/productgroup/getitems": return v2(productGroups(c, b));
            case "api/v2/warehouse/productgroup/insert": return v2(c.table("productGroup").insert(b, "Code"));
            case "api/v2/warehouse/productgroup/update": return updated(c.table("productGroup"), b);
            case "api/v2/warehouse/productgroup/delete": return deleteProductGroup(c, b);
            case "api/v2/warehouse/productgroup/get": return getOne(c.table("productGroup"), b);

            case "api/v2/warehouse/product/getlist": return v2(productList(c, b));
            case "api/v2/warehouse/product/create": return v2(c.table("product").insert(product(c, b), "Code"));
            case "api/v2/warehouse/product/update": return updated(c.table("product"), product(c, b));
            case "api/v2/warehouse/product/get": return getProduct(c, b);
            case "api/v2/warehouse/product/delete": return deleted(c.table("product"), b);
            case "api/v2/warehouse/product/getmaxid": return v2(maxProductId(c, b));

            case "api/v2/warehouse/unit/getlist": return v2(list(c.table("unit"), b, null));
            case "api/v2/warehouse/unit/create": return v2(c.table("unit").insert(b, "Code"));
            case "api/v2/warehouse/unit/update": return updated(c.table("unit"), b);
            case "api/v2/warehouse/unit/delete": return deleteUnit(c, b);
            case "api/v2/warehouse/unit/get": return getOne(c.table("unit"), b);

            case "api/v2/warehouse/store/getitems": return v2(storeList(c, b));

            case "api/v2/treasury/pos/getlist": return v2(list(c.table("pos"), b, null));
            case "api/v2/treasury/pos/create": return v2(treasuryInsert(c, c.table("pos"), pos(c, b)));
            case "api/v2/treasury/pos/update": return updated(c.table("pos"), pos(c, b));
            case "api/v2/treasury/pos/delete": return deleted(c.table("pos"), b);
            case "api/v2/treasury/pos/get": return getOne(c.table("pos"), b);

            case "api/v2/treasury/bankaccount/getlist": return v2(list(c.table("bank"), b, null));
            case "api/v2/treasury/bankaccount/create": return v2(treasuryInsert(c, c.table("bank"), b));
            case "api/v2/treasury/bankaccount/update": return updated(c.table("bank"), b);
            case "api/v2/treasury/bankaccount/delete": return deleteBank(c, b);
            case "api/v2/treasury/bankaccount/get": return getOne(c.table("bank"), b);

            case "api/v2/treasury/document/getlist": return v2(documentList(c, b));
            case "api/v2/treasury/document/getitemlist": return v2(documentItems(c, b));
            case "api/v2/treasury/document/getmaxnumber": return v2(c.table("document").max("Number") + 1);
            case "api/v2/treasury/shopreceipt/create": return v2(createDocument(c, user, b, 1));
            case "api/v2/treasury/shoppayment/create": return v2(createDocument(c, user, b, 2));
            case "api/v2/treasury/document/delete":
                return c.table("document").rows.remove(asLong(get(b, "TrsDocumentSerial"), -1)) != null ? v2(true) : v2Error(404, "not found");

            case "api/v2/sale/invoiceitem/getlist": return v2(invoiceItems(c, b));
            case "api/v2/sale/shopinvoice/create": return v2(createInvoice(c, user, b));
            case "api/v2/sale/shopinvoice/update": return updateInvoice(c, user, b);

            case "saleapi/getmaxfactornumber": return ok(maxFactorNumber(c, b));
            case "saleapi/getfactor": return getFactor(c, b);
            case "saleapi/deletefactor": return deleteFactors(c, b);
            case "saleapi/getsalefactorlist": return ok(saleFactorList(c, b));
            case "saleapi/getfactortrs": return ok(factorTrs(c, b));
            case "saleapi/getfactortrspos": return ok(factorTrsPos(c, b));
            case "saleapi/getproductpriceswithstock": return ok(productPrices(c, b));
            case "saleapi/getproductlinkedgroup": return ok(linkedGroupProducts(c, b));

            case "api/v2/general/profile/updatepicthumb": user.add("PicThumb", get(b, "picThumb")); return v2(true);
            case "api/v2/general/profile/updatesign": user.add("Sign", get(b, "Sign")); return v2(true);
            default: return v2Error(404, "no such call: " + path);
        }
    }

    // ---- users, sessions, sign-in ----

    /** Creates a user and its first company database (set-up call, also what sign-up on the portal does). */
    JsonObject addUser(JsonObject b) {
        String name = str(b, "UserName");
        if (name == null || name.isBlank()) throw new IllegalArgumentException("UserName is required");
        String key = name.toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) throw new IllegalArgumentException("user exists: " + name);
        JsonObject u = new JsonObject();
        u.addProperty("UserCode", nextUserCode++);
        u.addProperty("UserName", name);
        u.addProperty("Password", str(b, "Password"));
        u.addProperty("MobileNo", str(b, "MobileNo"));
        u.addProperty("Email", str(b, "Email"));
        u.addProperty("IsAdminUser", true);
        u.addProperty("RegDateLocal", today());
        u.addProperty("ExpireDate", LocalDate.now().plusYears(1).toString());
        JsonArray serials = new JsonArray();
        u.add("LockSerials", serials);
        users.put(key, u);
        String company = str(b, "CompanyName");
        addCompany(u, company == null ? name : company);
        return u;
    }

    Company addCompany(JsonObject user, String companyName) {
        String serial = String.format(Locale.ROOT, "%08d", nextSerial++);
        Company c = new Company(serial);
        c.info.addProperty("Name", companyName);
        c.info.addProperty("OwnerName", str(user, "UserName"));
        c.info.addProperty("MobileNo", str(user, "MobileNo"));
        c.info.addProperty("IsReal", true);
        JsonObject store = new JsonObject();
        store.addProperty("Code", 1);
        store.addProperty("Name", "Main store");
        store.addProperty("StoreType", 1);
        c.table("store").insert(store, "Code");
        companies.put(serial, c);
        user.getAsJsonArray("LockSerials").add(serial);
        return c;
    }

    private JsonObject findUser(String name, String password) {
        if (name == null) return null;
        JsonObject u = users.get(name.toLowerCase(Locale.ROOT));
        if (u == null || !String.valueOf(str(u, "Password")).equals(String.valueOf(password))) return null;
        return u;
    }

    /** LoginBody {UserName, Password, Info}; Info may carry {"TempRouteSerial": serial} to choose the database. */
    private Reply loginUser(JsonObject b) {
        JsonObject u = findUser(str(b, "UserName"), str(b, "Password"));
        if (u == null) return json(401, loginError("wrong user name or password"));
        String serial = null;
        for (String k : new String[]{"Info", "RouteSerial"}) {
            String info = str(b, k);
            if (info != null && info.trim().startsWith("{")) {
                String s = str(obj(info), "TempRouteSerial");
                if (s != null && !s.isBlank()) serial = s;
            }
        }
        return login(u, serial);
    }

    private Reply login(JsonObject u, String serial) {
        JsonArray serials = u.getAsJsonArray("LockSerials");
        if (serial == null) serial = serials.get(0).getAsString();
        boolean owned = false;
        for (JsonElement e : serials) owned |= e.getAsString().equals(serial);
        if (!owned) return json(403, loginError("no such database for this user"));
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(str(u, "UserName").toLowerCase(Locale.ROOT), serial));
        Company c = companies.get(serial);
        JsonObject r = new JsonObject();
        r.addProperty("SessionId", token);
        r.addProperty("LockSerial", serial);
        r.add("UserCode", u.get("UserCode"));
        r.add("UserName", u.get("UserName"));
        r.add("MobileNo", u.get("MobileNo"));
        r.add("EmailAddress", u.get("Email"));
        r.add("IsAdminUser", u.get("IsAdminUser"));
        r.add("CompanyName", c.info.get("Name"));
        r.add("ExpireDate", u.get("ExpireDate"));
        r.addProperty("ExpireDateLocal", jalali(LocalDate.parse(str(u, "ExpireDate"))));
        r.addProperty("IsExpiredDate", LocalDate.parse(str(u, "ExpireDate")).isBefore(LocalDate.now()));
        r.addProperty("RemainedExpireDays",
                java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(u, "ExpireDate"))));
        r.addProperty("CurrentYear", LocalDate.now().getYear());
        r.addProperty("LoginByToken", false);
        r.addProperty("HasSale", true);
        r.addProperty("HasTreasury", true);
        r.addProperty("UserDateTime", LocalDateTime.now().toString());
        return ok(r);
    }

    private JsonObject loginError(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("ErrorMessage", message);
        return r;
    }

    /** SsoLoginBody {Code, RedirectUri, ClientId}: the code the sign-in page handed out. */
    private Reply loginSso(JsonObject b) {
        String userKey = ssoCodes.remove(String.valueOf(str(b, "Code")));
        if (userKey == null) return json(401, loginError("invalid code"));
        return login(users.get(userKey), null);
    }

    /** The sign-in page: GET shows a form, POST checks the user and redirects to redirect_uri?code=... */
    private Reply ssoAuthorize(HttpExchange ex, String method, String text) {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        if (method.equals("POST")) q.putAll(form(text));
        String redirect = q.getOrDefault("redirect_uri", "");
        if (method.equals("POST") || q.containsKey("username")) {
            JsonObject u = findUser(q.get("username"), q.get("password"));
            if (u != null) {
                String code = UUID.randomUUID().toString().replace("-", "");
                ssoCodes.put(code, str(u, "UserName").toLowerCase(Locale.ROOT));
                String sep = redirect.contains("?") ? "&" : "?";
                Reply r = new Reply(302, new byte[0], null);
                r.headers.put("Location", redirect + sep + "continue=false&code=" + code
                        + (q.containsKey("state") ? "&state=" + q.get("state") : ""));
                return r;
            }
        }
        StringBuilder h = new StringBuilder("<html><body><form method='post'>");
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (e.getKey().equals("username") || e.getKey().equals("password")) continue;
            h.append("<input type='hidden' name='").append(esc(e.getKey())).append("' value='")
                    .append(esc(e.getValue())).append("'/>");
        }
        h.append("<input name='username'/><input name='password' type='password'/>")
                .append("<button type='submit'>Sign in</button></form></body></html>");
        return new Reply(200, h.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** GetCloudUserListBody {MobileNo}: the company databases of the users with that mobile number. */
    private Reply cloudUserList(JsonObject b) {
        String mobile = str(b, "MobileNo");
        JsonArray out = new JsonArray();
        for (JsonObject u : users.values()) {
            if (mobile == null || !mobile.equals(str(u, "MobileNo"))) continue;
            for (JsonElement s : u.getAsJsonArray("LockSerials")) {
                Company c = companies.get(s.getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("LockSerial", c.lockSerial);
                r.add("NameTarafH", u.get("UserName"));
                r.add("EtebarAz", u.get("RegDateLocal"));
                r.addProperty("EtebarTa", jalali(LocalDate.parse(str(u, "ExpireDate"))));
                r.addProperty("IsExpiredDate", LocalDate.parse(str(u, "ExpireDate")).isBefore(LocalDate.now()));
                r.add("CompanyName", c.info.get("Name"));
                out.add(r);
            }
        }
        return ok(out);
    }

    /** Company info as the portal gives it: a company without logo or stamp has them as empty Base64 text. */
    private JsonObject companyInfo(Company c) {
        JsonObject i = c.info.deepCopy();
        for (String k : new String[]{"FileImage", "Stamp64"}) {
            JsonElement e = get(i, k);
            if (e == null || e.isJsonNull()) i.addProperty(k, "");
        }
        return i;
    }

    private JsonObject userResponse(JsonObject u) {
        JsonObject r = new JsonObject();
        r.add("UserCode", u.get("UserCode"));
        r.add("UserName", u.get("UserName"));
        r.add("Reg_DateMLocal", u.get("RegDateLocal"));
        r.add("IsAdminUser", u.get("IsAdminUser"));
        r.addProperty("IsActiveUser", true);
        r.add("UserTelNo", u.get("MobileNo"));
        r.add("UserMobile", u.get("MobileNo"));
        r.add("UserEmail", u.get("Email"));
        r.add("PicThumb", u.get("PicThumb"));
        r.add("FileImage", u.get("PicThumb"));
        r.addProperty("HasPicThumb", str(u, "PicThumb") != null);
        r.addProperty("HasSign", str(u, "Sign") != null);
        return r;
    }

    private Reply userSign(String path) {
        String[] parts = path.split("/");
        String serial = parts[parts.length - 2];
        String userCode = parts[parts.length - 1].replaceAll("(?i)\\.jpg$", "");
        for (JsonObject u : users.values()) {
            if (!String.valueOf(asLong(u.get("UserCode"), -1)).equals(userCode)) continue;
            boolean owned = false;
            for (JsonElement e : u.getAsJsonArray("LockSerials")) owned |= e.getAsString().equals(serial);
            String sign = str(u, "Sign");
            if (owned && sign != null) return new Reply(200, Base64.getMimeDecoder().decode(sign), "image/jpeg");
        }
        return new Reply(404, new byte[0], null);
    }

    // ---- notices, install registration, web users, SMS, premium ----

    /** {Key}: the service's own login; the session token it returns opens the notice list. */
    private Reply loginSeyagh(JsonObject b) {
        String token = UUID.randomUUID().toString();
        noticeTokens.put(token, String.valueOf(str(b, "Key")));
        JsonObject r = new JsonObject();
        r.addProperty("Token", token);
        r.addProperty("SessionId", token);
        r.addProperty("UserName", "device");
        r.addProperty("LoginType", 1);
        r.addProperty("SystemDate", today());
        r.addProperty("SystemTime", LocalDateTime.now().toLocalTime().withNano(0).toString());
        r.addProperty("SystemFullTime", LocalDateTime.now().withNano(0).toString());
        return ok(r);
    }

    private Reply noticeList(HttpExchange ex, JsonObject b) {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("(?i)^bearer ", "");
        if (!noticeTokens.containsKey(auth)) return json(401, new JsonArray());
        JsonArray out = new JsonArray();
        int row = 1;
        for (JsonObject n : notices) {
            if (get(n, "IsActive") != null && !get(n, "IsActive").getAsBoolean()) continue;
            JsonObject c = n.deepCopy();
            c.addProperty("__RowNo_", row++);
            out.add(c);
        }
        for (JsonElement e : out) e.getAsJsonObject().addProperty("__Rc", out.size());
        return ok(out);
    }

    /** SaveCustomerRequest {customer, Key}: registers an install; answers its id as text. */
    private Reply saveCustomer(JsonObject b) {
        JsonObject c = b.has("customer") && b.get("customer").isJsonObject() ? b.getAsJsonObject("customer") : b;
        c.addProperty("Id", customers.size() + 1);
        customers.add(c);
        return ok(String.valueOf(customers.size()));
    }

    /** SendNotifyRequest: the newest active notice for that app, as a push message. */
    private Reply sendNotify(JsonObject b) {
        for (int i = notices.size() - 1; i >= 0; i--) {
            JsonObject n = notices.get(i);
            if (get(n, "IsActive") != null && !get(n, "IsActive").getAsBoolean()) continue;
            JsonObject r = new JsonObject();
            r.add("ID", n.get("Code"));
            r.add("Title", n.get("Subject"));
            r.add("Body", n.get("Body"));
            r.add("Icon", n.get("PicUrl"));
            r.add("BigIcon", n.get("PicUrl"));
            r.add("Url", n.get("WebLink"));
            return ok(r);
        }
        return new Reply(204, new byte[0], null);
    }

    /**
     * A licence check: this stand-in never grants premium. The app reads ErrorCode 0 and 4 as premium, so the
     * refusal carries another code.
     */
    private Reply checkOfflineMobile(JsonObject b) {
        JsonObject r = new JsonObject();
        r.addProperty("Result", false);
        r.addProperty("Message", "no premium");
        r.addProperty("ErrorCode", 1);
        return ok(r);
    }

    /** Setting premium is a purchase: refused. */
    private Reply saveOfflineMobile(JsonObject b) {
        JsonObject r = new JsonObject();
        r.addProperty("Message", "no premium");
        r.add("Data", JsonNull.INSTANCE);
        r.addProperty("ErrorCode", 1);
        r.addProperty("Result", false);
        return ok(r);
    }

    private Reply getOfflineUser(JsonObject b) {
        JsonObject u = offlineUsers.get(String.valueOf(str(b, "MobileNo")));
        if (u == null) return new Reply(204, new byte[0], null);
        return ok(u);
    }

    private Reply createOfflineUser(JsonObject b) {
        String mobile = String.valueOf(str(b, "MobileNo"));
        if (offlineUsers.containsKey(mobile)) return ok(syResult(false, "user exists"));
        JsonObject u = b.deepCopy();
        u.addProperty("IsPurchased", false);
        offlineUsers.put(mobile, u);
        return ok(syResult(true, ""));
    }

    private Reply updateOfflineUser(JsonObject b) {
        String mobile = String.valueOf(str(b, "MobileNo"));
        JsonObject old = offlineUsers.get(mobile);
        if (old == null) return ok(syResult(false, "no such user"));
        JsonObject u = b.deepCopy();
        u.add("IsPurchased", old.get("IsPurchased"));   // purchases are not made through this call
        offlineUsers.put(mobile, u);
        return ok(syResult(true, ""));
    }

    private JsonObject syResult(boolean result, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Message", message);
        r.add("Data", JsonNull.INSTANCE);
        r.add("ErrorCode", result ? JsonNull.INSTANCE : new JsonPrimitive(1));
        r.addProperty("Result", result);
        return r;
    }

    /** SmsModel {Key, MobileNo, Pattern, Message, Parameter[]}: kept in the outbox (read by /stub/sms). */
    private Reply sendSms(JsonObject b) {
        String mobile = str(b, "MobileNo");
        if (mobile == null || mobile.isBlank()) return json(400, "no mobile number");
        JsonObject m = b.deepCopy();
        m.addProperty("Id", smsOutbox.size() + 1);
        smsOutbox.add(m);
        return ok(true);
    }

    /** WebUserModel {Key, webuser {Name, UserName, PassWord, TelNo, AppCode}}: answers the web user id as text. */
    private Reply registerWebUser(JsonObject b) {
        JsonObject w = b.has("webuser") && b.get("webuser").isJsonObject() ? b.getAsJsonObject("webuser") : b;
        String tel = String.valueOf(str(w, "TelNo"));
        JsonObject old = webUsers.get(tel);
        if (old != null) return ok(String.valueOf(asLong(old.get("WebUserId"), 0)));
        JsonObject u = w.deepCopy();
        u.addProperty("WebUserId", nextWebUserId++);
        u.addProperty("FreeInvoiceCount", FREE_INVOICES);
        webUsers.put(tel, u);
        return ok(String.valueOf(asLong(u.get("WebUserId"), 0)));
    }

    /** WebUserIdentityModel {WebUserId, Key}: whether that web user exists. */
    private Reply validateWebUser(JsonObject b) {
        String id = String.valueOf(str(b, "WebUserId"));
        for (JsonObject u : webUsers.values())
            if (String.valueOf(asLong(u.get("WebUserId"), 0)).equals(id)) return ok(true);
        return ok(false);
    }

    // ---- generic table calls ----

    private Reply updated(Table t, JsonObject b) {
        return t.update(b, "Code") ? v2(true) : v2Error(404, "not found");
    }

    private Reply deleted(Table t, JsonObject b) {
        long code = asLong(get(b, "Code"), -1);
        return t.rows.remove(code) != null ? v2(true) : v2Error(404, "not found");
    }

    /**
     * Bank accounts and POS devices take their codes from one sequence (the device keeps both in its BANK table), so the
     * account code of a voucher's bank article names one of them.
     */
    private long treasuryInsert(Company c, Table t, JsonObject row) {
        Table bank = c.table("bank"), pos = c.table("pos");
        if ((t == bank ? pos : bank).rows.containsKey(asLong(get(row, "Code"), 0))) row.remove("Code");
        bank.next = pos.next = Math.max(bank.next, pos.next);
        long code = t.insert(row, "Code");
        bank.next = pos.next = Math.max(bank.next, pos.next);
        return code;
    }

    private Reply getOne(Table t, JsonObject b) {
        JsonObject row = t.rows.get(asLong(get(b, "Code"), -1));
        return row == null ? v2Error(404, "not found") : v2(row);
    }

    /** {RecordCount, Result}: rows passing Filter (Field^Value^op^kind, groups of four are ANDed), sorted, paged. */
    JsonObject list(Table t, JsonObject b, Predicate<JsonObject> extra) {
        return page(new ArrayList<>(t.rows.values()), b, extra);
    }

    JsonObject page(List<JsonObject> rows, JsonObject b, Predicate<JsonObject> extra) {
        List<JsonObject> hits = new ArrayList<>();
        Predicate<JsonObject> f = filter(str(b, "Filter"));
        for (JsonObject r : rows) if (f.test(r) && (extra == null || extra.test(r))) hits.add(r);
        String search = str(b, "search");
        if (search != null && !search.isBlank()) hits.removeIf(r -> !contains(str(r, "Name"), search));
        sort(hits, str(b, "Sort"));
        long pageNo = asLong(get(b, "PageNo"), 0);
        List<JsonObject> shown = hits;
        if (pageNo > 0) {
            int from = (int) Math.min(hits.size(), (pageNo - 1) * PAGE_SIZE);
            shown = hits.subList(from, Math.min(hits.size(), from + PAGE_SIZE));
        }
        JsonObject r = new JsonObject();
        r.addProperty("RecordCount", hits.size());
        JsonArray a = new JsonArray();
        shown.forEach(a::add);
        r.add("Result", a);
        return r;
    }

    static Predicate<JsonObject> filter(String f) {
        Predicate<JsonObject> p = r -> true;
        if (f == null || f.isBlank()) return p;
        String[] parts = f.split("\\^", -1);
        for (int i = 0; i + 2 < parts.length; i += 4) {
            String field = parts[i].trim(), value = parts[i + 1], op = parts[i + 2].trim().toLowerCase(Locale.ROOT);
            p = p.and(r -> {
                JsonElement e = get(r, field);
                String v = e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (v == null) return false;
                switch (op) {
                    case "contains": return contains(v, value);
                    case "startswith": return v.toLowerCase(Locale.ROOT).startsWith(value.toLowerCase(Locale.ROOT));
                    case ">": case ">=": case "<": case "<=": {
                        int c = compare(v, value);
                        return op.equals(">") ? c > 0 : op.equals(">=") ? c >= 0 : op.equals("<") ? c < 0 : c <= 0;
                    }
                    case "<>": case "!=": return !v.equalsIgnoreCase(value);
                    default: return v.equalsIgnoreCase(value);
                }
            });
        }
        return p;
    }

    static void sort(List<JsonObject> rows, String sort) {
        if (sort == null || sort.isBlank()) return;
        String s = sort.trim();
        boolean desc = s.toLowerCase(Locale.ROOT).endsWith(" desc");
        String field = s.replaceAll("(?i)\\s+(asc|desc)$", "").replace("[", "").replace("]", "").trim();
        Comparator<JsonObject> c = (a, b) -> {
            JsonElement x = get(a, field), y = get(b, field);
            String xs = x == null || x.isJsonNull() ? "" : x.getAsString(), ys = y == null || y.isJsonNull() ? "" : y.getAsString();
            return compare(xs, ys);
        };
        rows.sort(desc ? c.reversed() : c);
    }

    static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    static boolean contains(String v, String part) {
        return v != null && v.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    // ---- parties and groups ----

    private JsonObject audience(Company c, JsonObject b) {
        if (str(b, "Name") == null) {
            String n = ((str(b, "FirstName") == null ? "" : str(b, "FirstName")) + " "
                    + (str(b, "LastName") == null ? "" : str(b, "LastName"))).trim();
            b.addProperty("Name", n);
        }
        if (str(b, "RegDateLocal") == null) b.addProperty("RegDateLocal", today());
        JsonObject g = c.table("group").rows.get(asLong(get(b, "GroupCode"), -1));
        if (g != null) b.add("GroupName", g.get("Name"));
        return b;
    }

    private Reply deleteAudience(Company c, JsonObject b) {
        long code = asLong(get(b, "Code"), -1);
        for (JsonObject inv : c.table("invoice").rows.values())
            if (asLong(get(inv, "CorrespondentCode"), -2) == code) return v2Error(400, "party has invoices");
        return deleted(c.table("audience"), b);
    }

    private Reply deleteGroup(Company c, JsonObject b) {
        long code = asLong(get(b, "Code"), -1);
        for (JsonObject a : c.table("audience").rows.values())
            if (asLong(get(a, "GroupCode"), -2) == code) return v2Error(400, "group is in use");
        return deleted(c.table("group"), b);
    }

    // ---- store ----

    /** The groups as the app's Kala_Grp rows (Code, Name, ParentCode, ID). */
    private JsonObject productGroups(Company c, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        String selected = str(b, "selectedCode");
        for (JsonObject g : c.table("productGroup").rows.values()) {
            if (selected != null && !selected.isBlank() && !selected.equals(String.valueOf(asLong(get(g, "Code"), 0))))
                continue;
            JsonObject k = new JsonObject();
            k.add("Code", get(g, "Code"));
            k.add("Name", get(g, "Name"));
            k.add("ParentCode", get(g, "ParentCode"));
            k.add("ID", get(g, "Id"));
            rows.add(k);
        }
        return page(rows, b, null);
    }

    private Reply deleteProductGroup(Company c, JsonObject b) {
        long code = asLong(get(b, "Code"), -1);
        for (JsonObject p : c.table("product").rows.values())
            if (asLong(get(p, "GroupCode"), -2) == code) return v2Error(400, "group has products");
        return deleted(c.table("productGroup"), b);
    }

    private Reply deleteUnit(Company c, JsonObject b) {
        long code = asLong(get(b, "code"), -1);
        for (JsonObject p : c.table("product").rows.values())
            if (asLong(get(p, "UnitCode"), -2) == code) return v2Error(400, "unit is in use");
        return c.table("unit").rows.remove(code) != null ? v2(true) : v2Error(404, "not found");
    }

    private Reply deleteBank(Company c, JsonObject b) {
        long code = asLong(get(b, "Code"), -1);
        for (JsonObject p : c.table("pos").rows.values())
            if (asLong(get(p, "BankAccountCode"), -2) == code) return v2Error(400, "bank account has POS devices");
        return deleted(c.table("bank"), b);
    }

    /** A POS device names the bank account it is linked to, as the portal gives it. */
    private JsonObject pos(Company c, JsonObject b) {
        JsonObject bank = c.table("bank").rows.get(asLong(get(b, "BankAccountCode"), -1));
        if (bank != null) b.add("BankAccountName", get(bank, "Name"));
        return b;
    }

    private JsonObject product(Company c, JsonObject b) {
        JsonObject g = c.table("productGroup").rows.get(asLong(get(b, "GroupCode"), -1));
        if (g != null) b.add("GroupName", get(g, "Name"));
        JsonObject u = c.table("unit").rows.get(asLong(get(b, "UnitCode"), -1));
        if (u != null) b.add("UnitName", get(u, "name"));
        return b;
    }

    /** The product of the Code asked for; the Id (shenaseh) only when no Code is given, as one Id may recur across groups. */
    private Reply getProduct(Company c, JsonObject b) {
        String id = str(b, "Id");
        long code = asLong(get(b, "Code"), -1);
        for (JsonObject p : c.table("product").rows.values())
            if (code >= 0 ? asLong(get(p, "Code"), -2) == code : id != null && id.equals(str(p, "Id")))
                return v2(withStock(c, p, 0));
        return v2Error(404, "not found");
    }

    private JsonObject productList(Company c, JsonObject b) {
        long group = asLong(get(b, "GroupCode"), 0);
        long store = asLong(get(b, "StoreCode"), 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.table("product").rows.values())
            if (group <= 0 || asLong(get(p, "GroupCode"), -1) == group) rows.add(withStock(c, p, store));
        return page(rows, b, null);
    }

    /** How many products that group holds, as text: what the app's local getProductCount counts and writes as the new product's Id. */
    private String maxProductId(Company c, JsonObject b) {
        long group = asLong(get(b, "productGroupCode"), 0);
        long count = 0;
        for (JsonObject p : c.table("product").rows.values())
            if (asLong(get(p, "GroupCode"), -1) == group) count++;
        return String.valueOf(count);
    }

    /** Stock of a product: what the invoices brought in less what they took out (per store when one is given). */
    double stock(Company c, long productCode, long store) {
        double s = 0;
        for (JsonObject inv : c.table("invoice").rows.values()) {
            if (store > 0 && asLong(get(inv, "StoreCode"), store) != store) continue;
            int sign = stockSign(asLong(get(inv, "DocumentTypeParentCode"), 0));
            for (JsonObject it : items(inv))
                if (asLong(get(it, "ProductCode"), -1) == productCode) s += sign * asDouble(get(it, "Qty"));
        }
        return s;
    }

    /** Document types as the app numbers invoices (FactorType): 2 sale, 1 purchase, 8 sale return, 7 purchase return. */
    static int stockSign(long type) {
        if (type == 1 || type == 8) return 1;
        if (type == 2 || type == 7) return -1;
        return 0;
    }

    private JsonObject withStock(Company c, JsonObject p, long store) {
        JsonObject r = p.deepCopy();
        long code = asLong(get(p, "Code"), -1);
        r.addProperty("InventoryAll", stock(c, code, 0));
        r.addProperty("InventoryInStore", stock(c, code, store));
        return r;
    }

    private JsonObject storeList(Company c, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>(c.table("store").rows.values());
        String search = str(b, "search");
        if (search != null && !search.isBlank()) rows.removeIf(r -> !contains(str(r, "name"), search));
        JsonObject r = new JsonObject();
        r.addProperty("RecordCount", rows.size());
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        r.add("Result", a);
        return r;
    }

    /** ProductPriceFilter: the products that can be sold, with price, unit and stock in the store. */
    private JsonArray productPrices(Company c, JsonObject b) {
        long store = asLong(get(b, "StoreCode"), 0);
        String search = str(b, "Search");
        String barcode = str(b, "Barcode");
        boolean canSale = get(b, "CanSale") == null || get(b, "CanSale").getAsBoolean();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.table("product").rows.values()) {
            if (canSale && get(p, "CanSale") != null && !get(p, "CanSale").isJsonNull() && !get(p, "CanSale").getAsBoolean())
                continue;
            if (search != null && !search.isBlank() && !contains(str(p, "Name"), search) && !contains(str(p, "Id"), search))
                continue;
            if (barcode != null && !barcode.isBlank() && !barcode.equals(str(p, "Id")) && !barcode.equals(str(p, "TechnicalCode")))
                continue;
            JsonObject r = new JsonObject();
            long code = asLong(get(p, "Code"), -1);
            r.addProperty("Stock", stock(c, code, store));
            for (String k : new String[]{"Code", "Name", "Id", "BuyPrice", "SalePrice", "TaxTypeCode", "TaxTypeName", "UnitCode",
                    "UnitName", "UnitDecimalCount", "TaxInPrice", "CanReturn", "CanSale", "OrderCountAlarm", "TechnicalCode",
                    "Weight", "Volume", "IsServices"})
                r.add(k, get(p, k));
            r.addProperty("UnitCount", 1);
            r.addProperty("Discount", 0);
            r.addProperty("IsWeightBarcode", false);
            r.add("Barcodes", new JsonArray());
            r.add("SecondUnits", new JsonArray());
            r.addProperty("Tax", 0);
            r.addProperty("Toll", 0);
            rows.add(r);
        }
        sort(rows, str(b, "Sort"));
        long pageNo = asLong(get(b, "PageNo"), 0);
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++)
            if (pageNo <= 0 || (i >= (pageNo - 1) * PAGE_SIZE && i < pageNo * PAGE_SIZE)) out.add(rows.get(i));
        return out;
    }

    /** GetGroupProductsBody {Code, Filter, PageNo, Sort}: the products of a group; ProductId is the code the app reads back. */
    private JsonArray linkedGroupProducts(Company c, JsonObject b) {
        long group = asLong(get(b, "Code"), -1);
        JsonObject g = c.table("productGroup").rows.get(group);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.table("product").rows.values()) {
            if (asLong(get(p, "GroupCode"), -2) != group) continue;
            JsonObject r = new JsonObject();
            r.add("ProductId", get(p, "Code"));
            r.add("ProductName", get(p, "Name"));
            r.add("GroupName", g == null ? JsonNull.INSTANCE : get(g, "Name"));
            r.addProperty("GroupCode", String.valueOf(group));
            rows.add(r);
        }
        JsonObject paged = page(rows, b, null);
        JsonArray out = paged.getAsJsonArray("Result");
        for (JsonElement e : out) e.getAsJsonObject().add("__RC", paged.get("RecordCount"));
        return out;
    }

    // ---- invoices ----

    static List<JsonObject> items(JsonObject inv) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(inv, "Items");
        if (e != null && e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) if (i.isJsonObject()) out.add(i.getAsJsonObject());
        return out;
    }

    static List<JsonObject> settlements(JsonObject inv) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(inv, "Settlements");
        if (e != null && e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) if (i.isJsonObject()) out.add(i.getAsJsonObject());
        return out;
    }

    /** CreateInvoiceBody: kept with a new Serial (and Number when none was given); answers the Serial. */
    private long createInvoice(Company c, JsonObject user, JsonObject b) {
        Table t = c.table("invoice");
        b.remove("Serial");
        long type = asLong(get(b, "DocumentTypeParentCode"), 0);
        if (asLong(get(b, "Number"), 0) <= 0) b.addProperty("Number", maxNumber(c, type) + 1);
        if (str(b, "DateLocal") == null) b.addProperty("DateLocal", today());
        prepareInvoice(c, user, b);
        return t.insert(b, "Serial");
    }

    private Reply updateInvoice(Company c, JsonObject user, JsonObject b) {
        Table t = c.table("invoice");
        JsonObject old = t.rows.get(asLong(get(b, "Serial"), -1));
        if (old == null) return v2Error(404, "not found");
        b.add("RegDateLocal", old.get("RegDateLocal"));
        prepareInvoice(c, user, b);
        t.update(b, "Serial");
        return v2(true);
    }

    private void prepareInvoice(Company c, JsonObject user, JsonObject b) {
        long index = 1;
        for (JsonObject it : items(b)) {
            if (asLong(get(it, "Code"), 0) <= 0) it.addProperty("Code", index);
            if (get(it, "Index") == null || get(it, "Index").isJsonNull()) it.addProperty("Index", index);
            index++;
        }
        if (str(b, "RegDateLocal") == null) b.addProperty("RegDateLocal", today());
        b.addProperty("EditDateLocal", today());
        b.add("UserName", user.get("UserName"));
        if (str(b, "CorrespondentTitle") == null) {
            JsonObject a = c.table("audience").rows.get(asLong(get(b, "CorrespondentCode"), -1));
            if (a != null) b.add("CorrespondentTitle", get(a, "Name"));
        }
    }

    long maxNumber(Company c, long type) {
        long m = 0;
        for (JsonObject inv : c.table("invoice").rows.values())
            if (type <= 0 || asLong(get(inv, "DocumentTypeParentCode"), 0) == type) m = Math.max(m, asLong(get(inv, "Number"), 0));
        return m;
    }

    /** The number the next invoice of that type takes. */
    private long maxFactorNumber(Company c, JsonObject b) {
        return maxNumber(c, asLong(get(b, "documentTypeCode"), 0)) + 1;
    }

    /** The app sends a line's SumPrice net of its discount (price × count − discount) and no price. */
    static double net(JsonObject it) {
        return asDouble(get(it, "SumPrice")) + asDouble(get(it, "Tax")) + asDouble(get(it, "Toll"));
    }

    static double unitPrice(JsonObject it) {
        double qty = asDouble(get(it, "Qty"));
        return qty == 0 ? 0 : (asDouble(get(it, "SumPrice")) + asDouble(get(it, "Discount"))) / qty;
    }

    /** One invoice as the app's GetSaleFactorListResponse row. */
    private JsonObject saleFactorRow(Company c, JsonObject inv) {
        JsonObject r = new JsonObject();
        long type = asLong(get(inv, "DocumentTypeParentCode"), 0);
        r.add("FactorSerial", get(inv, "Serial"));
        r.add("FactorNumber", get(inv, "Number"));
        r.add("FactorDatePersian", get(inv, "DateLocal"));
        r.add("FactorDate", get(inv, "DateLocal"));
        r.add("FactorTime", get(inv, "Time"));
        r.add("StoreCode", get(inv, "StoreCode"));
        JsonObject store = c.table("store").rows.get(asLong(get(inv, "StoreCode"), -1));
        r.add("StoreName", store == null ? JsonNull.INSTANCE : get(store, "name"));
        r.add("CustomerCode", get(inv, "CorrespondentCode"));
        r.add("CustomerName", get(inv, "CorrespondentTitle"));
        r.add("CustomerNameWithDesc", get(inv, "CorrespondentTitle"));
        r.add("CustomerMobile", get(inv, "CorrespondentTel"));
        r.add("Summery", get(inv, "Summary"));
        r.add("ProductDeliveryAddress", get(inv, "ProductDeliveryAddress"));
        r.add("FactorRegDateLocal", get(inv, "RegDateLocal"));
        r.add("FactorRegDate", get(inv, "RegDateLocal"));
        r.add("FactorEditDateLocal", get(inv, "EditDateLocal"));
        r.add("FactorEditDate", get(inv, "EditDateLocal"));
        r.add("CustomerComment", get(inv, "Summary"));
        r.addProperty("FactorState", asLong(get(inv, "DocumentTypeParentCode"), 0));
        String date = str(inv, "DateLocal");
        if (date != null && date.length() >= 4) r.addProperty("Year", asLong(new JsonPrimitive(date.substring(0, 4)), 0));
        r.add("UserNameInsertDocument", get(inv, "UserName"));
        r.addProperty("DocumentTypeCode", type);
        r.addProperty("FactorTypeParentCode", type);
        r.addProperty("IsSaleDocument", type == 2);
        r.addProperty("IsEffectInventory", stockSign(type) != 0);
        r.addProperty("StateInOut", stockSign(type));
        r.addProperty("IsShop", true);
        r.add("IsCanceled", get(inv, "IsCanceled") == null ? new JsonPrimitive(false) : get(inv, "IsCanceled"));
        double sum = 0, discount = 0, tax = 0, toll = 0;
        List<JsonObject> its = items(inv);
        for (JsonObject it : its) {
            sum += asDouble(get(it, "SumPrice"));
            discount += asDouble(get(it, "Discount"));
            tax += asDouble(get(it, "Tax"));
            toll += asDouble(get(it, "Toll"));
        }
        r.addProperty("CountDetail", its.size());
        r.addProperty("SumDiscountDetail", Math.round(discount));
        r.addProperty("SumTaxDetail", tax);
        r.addProperty("SumTollDetail", toll);
        r.addProperty("SumValueAdded", tax + toll);
        r.addProperty("TotalPrice", sum + tax + toll);
        double paid = 0;
        for (JsonObject s : settlements(inv)) paid += asDouble(get(s, "Amount"));
        r.addProperty("SumPriceInOut", paid);
        return r;
    }

    private JsonArray saleFactorList(Company c, JsonObject b) {
        long type = asLong(get(b, "DocumentTypeCode"), 0);
        long parent = asLong(get(b, "DocumentTypeParentCode"), 0);
        long customer = asLong(get(b, "CustomerCode"), 0);
        long store = asLong(get(b, "StoreCode"), 0);
        String from = str(b, "FromDate"), to = str(b, "ToDate");
        JsonElement canceled = get(b, "IsCanceled");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inv : c.table("invoice").rows.values()) {
            long t = asLong(get(inv, "DocumentTypeParentCode"), 0);
            if ((type > 0 && t != type) || (parent > 0 && t != parent)) continue;
            if (customer > 0 && asLong(get(inv, "CorrespondentCode"), -1) != customer) continue;
            if (store > 0 && asLong(get(inv, "StoreCode"), -1) != store) continue;
            String d = str(inv, "DateLocal");
            if (from != null && !from.isBlank() && (d == null || d.compareTo(from) < 0)) continue;
            if (to != null && !to.isBlank() && (d == null || d.compareTo(to) > 0)) continue;
            if (canceled != null && !canceled.isJsonNull()) {
                boolean ic = get(inv, "IsCanceled") != null && !get(inv, "IsCanceled").isJsonNull() && get(inv, "IsCanceled").getAsBoolean();
                if (ic != canceled.getAsBoolean()) continue;
            }
            rows.add(saleFactorRow(c, inv));
        }
        if (str(b, "Sort") == null) rows.sort(Comparator.comparingLong((JsonObject r) -> asLong(get(r, "FactorSerial"), 0)).reversed());
        JsonObject paged = page(rows, b, null);
        return paged.getAsJsonArray("Result");
    }

    /** GetFactorBody {FactorSerial}: InvoiceWithArticles {Header, Artikles}. */
    private Reply getFactor(Company c, JsonObject b) {
        JsonObject inv = c.table("invoice").rows.get(asLong(get(b, "FactorSerial"), -1));
        if (inv == null) return json(404, loginError("no such invoice"));
        JsonObject h = new JsonObject();
        h.add("FactorSerial", get(inv, "Serial"));
        h.add("FactorNumber", get(inv, "Number"));
        h.add("DocumentTypeCode", get(inv, "DocumentTypeParentCode"));
        h.add("CustomerCode", get(inv, "CorrespondentCode"));
        h.add("CustomerDesc", get(inv, "CorrespondentTitle"));
        h.add("EtcTel", get(inv, "CorrespondentTel"));
        h.add("ProductDeliveryAddress", get(inv, "ProductDeliveryAddress"));
        h.add("Summery", get(inv, "Summary"));
        h.add("FactorDatePersian", get(inv, "DateLocal"));
        h.add("FactorTime", get(inv, "Time"));
        h.add("StoreCode", get(inv, "StoreCode"));
        h.add("IsReturnFromCancel", get(inv, "IsReturnFromCanceled"));
        h.add("SaleSystemCode", get(inv, "ShopSystemCode"));
        String d = str(inv, "DateLocal");
        if (d != null && d.length() >= 4) h.addProperty("Year", asLong(new JsonPrimitive(d.substring(0, 4)), 0));
        JsonArray arts = new JsonArray();
        for (JsonObject it : items(inv)) {
            JsonObject a = new JsonObject();
            JsonObject p = c.table("product").rows.get(asLong(get(it, "ProductCode"), -1));
            a.add("Index", get(it, "Index"));
            a.add("Code", get(it, "Code"));
            a.add("ProductCode", get(it, "ProductCode"));
            a.add("ProductId", get(it, "ProductId"));
            a.add("ProductName", p == null ? JsonNull.INSTANCE : get(p, "Name"));
            a.add("UnitCode", get(it, "UnitCode"));
            a.add("Amount", get(it, "Qty"));
            a.add("AmountInMainUnit", get(it, "Qty"));
            a.add("SumPrice", get(it, "SumPrice"));
            a.add("Discount", get(it, "Discount"));
            a.add("Tax", get(it, "Tax"));
            a.add("Toll", get(it, "Toll"));
            a.addProperty("NetPrice", net(it));
            a.addProperty("Price", unitPrice(it));
            a.addProperty("MainPrice", unitPrice(it));
            a.add("ProductSerialNumber", get(it, "ProductSerialNumber"));
            a.add("TrackingCode", get(it, "ProductTrackingCode"));
            a.add("TrackingDate", get(it, "ProductTrackingDate"));
            a.add("ExpireDate", get(it, "ProductExpireDate"));
            a.add("PropertyCode", get(it, "ProductPropertyCode"));
            a.add("ArticleBaseCode", get(it, "BaseCode"));
            if (p != null) a.addProperty("Stock", Math.round(stock(c, asLong(get(p, "Code"), -1), 0)));
            arts.add(a);
        }
        JsonObject r = new JsonObject();
        r.add("Header", h);
        r.add("Artikles", arts);
        return ok(r);
    }

    /** DeleteInvoiceBody {FactorSerials}: removes them. */
    private Reply deleteFactors(Company c, JsonObject b) {
        JsonArray serials = get(b, "FactorSerials") != null && get(b, "FactorSerials").isJsonArray()
                ? get(b, "FactorSerials").getAsJsonArray() : new JsonArray();
        JsonArray errors = new JsonArray(), done = new JsonArray(), codes = new JsonArray();
        for (JsonElement s : serials) {
            if (c.table("invoice").rows.remove(s.getAsLong()) != null) done.add("deleted " + s.getAsLong());
            else { errors.add("no invoice " + s.getAsLong()); codes.add(404); }
        }
        JsonObject r = resultBody(errors.size() == 0, String.valueOf(done.size()));
        r.add("FinalMessage", done);
        r.add("ErrorMessage", errors);
        r.add("ErrorDescription", errors.deepCopy());
        r.add("ErrorCode", codes);
        return ok(r);
    }

    private JsonObject resultBody(boolean result, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("Result", result);
        r.addProperty("ReturnValue", value);
        r.add("FinalMessage", new JsonArray());
        r.add("ErrorMessage", new JsonArray());
        r.add("ErrorDescription", new JsonArray());
        r.add("ErrorCode", new JsonArray());
        return r;
    }

    /** GetInvoiceDetailsBody: the invoice lines (RemoteRizFactor) of the invoices that pass it. */
    private JsonObject invoiceItems(Company c, JsonObject b) {
        long serial = asLong(get(b, "Serial"), 0);
        long type = asLong(get(b, "DocumentTypeCode"), 0);
        String from = str(b, "FromDateLocal"), to = str(b, "ToDateLocal");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inv : c.table("invoice").rows.values()) {
            if (serial > 0 && asLong(get(inv, "Serial"), -1) != serial) continue;
            if (type > 0 && asLong(get(inv, "DocumentTypeParentCode"), -1) != type) continue;
            String d = str(inv, "DateLocal");
            if (from != null && !from.isBlank() && (d == null || d.compareTo(from) < 0)) continue;
            if (to != null && !to.isBlank() && (d == null || d.compareTo(to) > 0)) continue;
            for (JsonObject it : items(inv)) {
                JsonObject r = new JsonObject();
                JsonObject p = c.table("product").rows.get(asLong(get(it, "ProductCode"), -1));
                JsonObject u = c.table("unit").rows.get(asLong(get(it, "UnitCode"), -1));
                for (String k : new String[]{"Index", "Code", "ProductCode", "ProductId", "ProductPropertyCode", "ProductSerialNumber",
                        "UnitCode", "SumPrice", "Tax", "Toll", "Discount", "Qty", "BaseCode"})
                    r.add(k, get(it, k));
                r.add("ExpireDate", get(it, "ProductExpireDate"));
                r.add("TrackingCode", get(it, "ProductTrackingCode"));
                r.add("TrackingDate", get(it, "ProductTrackingDate"));
                r.add("ProductName", p == null ? JsonNull.INSTANCE : get(p, "Name"));
                r.add("UnitName", u == null ? JsonNull.INSTANCE : get(u, "name"));
                r.add("QtyInMainUnit", get(it, "Qty"));
                r.addProperty("Price", unitPrice(it));
                r.addProperty("MainPrice", unitPrice(it));
                r.addProperty("NetPrice", net(it));
                r.add("DocumentSerial", get(inv, "Serial"));
                r.add("DocumentNumber", get(inv, "Number"));
                r.add("DocumentDateLocal", get(inv, "DateLocal"));
                r.add("DocumentDate", get(inv, "DateLocal"));
                r.add("CorrespondentCode", get(inv, "CorrespondentCode"));
                r.add("CorrespondentName", get(inv, "CorrespondentTitle"));
                r.add("DocumentTypeCode", get(inv, "DocumentTypeParentCode"));
                r.add("StoreCode", get(inv, "StoreCode"));
                r.add("Summary", get(inv, "Summary"));
                rows.add(r);
            }
        }
        return page(rows, b, null);
    }

    /** The settlements of an invoice as GetFactorTrsResponse rows. */
    private JsonArray factorTrs(Company c, JsonObject b) {
        JsonObject inv = c.table("invoice").rows.get(asLong(get(b, "FactorSerial"), -1));
        JsonArray out = new JsonArray();
        if (inv == null) return out;
        long code = 1;
        for (JsonObject s : settlements(inv)) {
            JsonObject r = new JsonObject();
            r.addProperty("Code", code++);
            r.add("CashDeskCode", get(s, "CashDeskCode"));
            JsonObject pos = c.table("pos").rows.get(asLong(get(s, "PosCode"), -1));
            r.add("BankCode", pos == null ? JsonNull.INSTANCE : get(pos, "BankAccountCode"));
            r.add("BankName", pos == null ? JsonNull.INSTANCE : get(pos, "BankAccountName"));
            r.add("TrackingCode", get(s, "TrackingCode"));
            r.add("TrackingDate", get(s, "TrackingDateLocal"));
            r.add("TrsType", get(s, "Type"));
            r.add("Price", get(s, "Amount"));
            r.add("FactorSerial", get(inv, "Serial"));
            r.add("CustomerCode", get(inv, "CorrespondentCode"));
            r.addProperty("TrsOperationType", stockSign(asLong(get(inv, "DocumentTypeParentCode"), 0)) < 0 ? 1 : 2);
            out.add(r);
        }
        return out;
    }

    /** {factorSerial}: the settlements of an invoice as InvoicePayment rows. */
    private JsonArray factorTrsPos(Company c, JsonObject b) {
        JsonObject inv = c.table("invoice").rows.get(asLong(get(b, "factorSerial"), -1));
        JsonArray out = new JsonArray();
        if (inv == null) return out;
        long code = 1;
        for (JsonObject s : settlements(inv)) {
            JsonObject r = new JsonObject();
            r.addProperty("Code", code++);
            r.add("Mablagh", get(s, "Amount"));
            r.add("TrackingCode", get(s, "TrackingCode"));
            r.add("TrackingDate", get(s, "TrackingDateLocal"));
            r.add("Summery", get(inv, "Summary"));
            r.add("CodeSanad", get(inv, "Serial"));
            String d = str(inv, "DateLocal");
            r.addProperty("SalMali", d != null && d.length() >= 4 ? asLong(new JsonPrimitive(d.substring(0, 4)), 0) : 0);
            // The app reads CodeBankPos -1 as cash (settlement Type 1) and takes the cash desk from CodePayment.
            boolean cash = asLong(get(s, "Type"), 0) == 1;
            r.add("CodePayment", cash ? get(s, "CashDeskCode") : get(s, "Type"));
            r.addProperty("PaymentName", String.valueOf(asLong(get(s, "Type"), 0)));
            JsonObject pos = c.table("pos").rows.get(asLong(get(s, "PosCode"), -1));
            r.add("CodeBankPos", cash ? new JsonPrimitive(-1) : get(s, "PosCode"));
            r.add("BankName", pos == null ? JsonNull.INSTANCE : get(pos, "BankAccountName"));
            r.add("CustomerCode", get(inv, "CorrespondentCode"));
            r.addProperty("TrsOperationType", stockSign(asLong(get(inv, "DocumentTypeParentCode"), 0)) < 0 ? 1 : 2);
            out.add(r);
        }
        return out;
    }

    // ---- treasury documents ----

    /** CreateTransactionBody {number, dateLocal, summary, items}: a receipt (1) or payment (2) document, kept with its party's CorrespondentCode. */
    private long createDocument(Company c, JsonObject user, JsonObject b, int kind) {
        Table t = c.table("document");
        JsonObject d = new JsonObject();
        long number = asLong(get(b, "number"), 0);
        d.addProperty("Number", number > 0 ? number : t.max("Number") + 1);
        String date = str(b, "dateLocal") == null ? today() : str(b, "dateLocal");
        d.addProperty("DateLocal", date);
        d.addProperty("Date", date);
        d.addProperty("RegDateLocal", today());
        d.addProperty("Summary", str(b, "summary"));
        d.addProperty("Description", str(b, "summary"));
        d.addProperty("TrsOperationTypeCode", kind);
        d.addProperty("IsConfirm", true);
        d.add("IssuerUserName", user.get("UserName"));
        d.add("IssuerUserCode", user.get("UserCode"));
        if (date.length() >= 4) d.addProperty("FiscalYear", asLong(new JsonPrimitive(date.substring(0, 4)), 0));
        double amount = 0;
        String from = null, to = null, party = null;
        JsonArray items = new JsonArray();
        JsonElement in = get(b, "items");
        if (in != null && in.isJsonArray()) for (JsonElement e : in.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject it = e.getAsJsonObject();
            amount += asDouble(get(it, "Amount"));
            for (String side : new String[]{"Cash", "Bank"}) {
                JsonElement s = get(it, side);
                if (s == null || !s.isJsonObject()) continue;
                JsonObject so = s.getAsJsonObject();
                party = first(party, str(so, kind == 1 ? "FromCorrespondentCode" : "ToCorrespondentCode"));
                if (kind == 1) { from = first(from, str(so, "FromCorrespondentName")); to = first(to, first(str(so, "ToCashDeskName"), str(so, "ToBankAccountName"))); }
                else { to = first(to, str(so, "ToCorrespondentName")); from = first(from, first(str(so, "FromCashDeskName"), str(so, "FromBankAccountName"))); }
            }
            items.add(it.deepCopy());
        }
        d.addProperty("Amount", amount);
        d.addProperty("From", from);
        d.addProperty("To", to);
        if (party != null) d.addProperty("CorrespondentCode", asLong(new JsonPrimitive(party), 0));
        d.add("Items", items);
        return t.insert(d, "Serial");
    }

    private static String first(String a, String b) { return a != null ? a : b; }

    private JsonObject documentList(Company c, JsonObject b) {
        String from = str(b, "FromDateLocal"), to = str(b, "ToDateLocal");
        String selected = str(b, "SelectedSerials");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : c.table("document").rows.values()) {
            String date = str(d, "DateLocal");
            if (from != null && !from.isBlank() && (date == null || date.compareTo(from) < 0)) continue;
            if (to != null && !to.isBlank() && (date == null || date.compareTo(to) > 0)) continue;
            if (selected != null && !selected.isBlank()
                    && !List.of(selected.split(",")).contains(String.valueOf(asLong(get(d, "Serial"), 0)))) continue;
            JsonObject r = d.deepCopy();
            r.remove("Items");
            rows.add(r);
        }
        return page(rows, b, null);
    }

    /** GetTrsArticlesBody {TrsDocumentSerial}: the document's articles (Article rows). */
    private JsonObject documentItems(Company c, JsonObject b) {
        JsonObject d = c.table("document").rows.get(asLong(get(b, "TrsDocumentSerial"), -1));
        List<JsonObject> rows = new ArrayList<>();
        if (d != null) {
            long code = 1;
            for (JsonElement e : d.getAsJsonArray("Items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("Code", code++);
                a.add("Amount", get(it, "Amount"));
                a.add("BaseAmount", get(it, "Amount"));
                a.add("CurrencyTypeCode", get(it, "CurrencyTypeCode"));
                a.add("CurrencyTypeName", get(it, "CurrencyTypeName"));
                a.add("CurrencyRate", get(it, "CurrencyRate"));
                a.add("Summary", get(it, "Summary"));
                a.add("TrackingDate", get(it, "TrackingDate"));
                JsonElement tc = get(it, "TrackingCode");
                a.add("TrackingCode", tc != null && tc.isJsonPrimitive() && tc.getAsString().matches("\\d+") ? tc : JsonNull.INSTANCE);
                a.add("TrsOperationTypeCode", get(d, "TrsOperationTypeCode"));
                JsonElement cash = get(it, "Cash"), bank = get(it, "Bank");
                if (cash != null && cash.isJsonObject()) {
                    JsonObject o = cash.getAsJsonObject();
                    a.addProperty("CashDeskCode", asLong(first(get(o, "ToCashDeskCode"), get(o, "FromCashDeskCode")), 0));
                    a.add("CashDeskName", first(get(o, "ToCashDeskName"), get(o, "FromCashDeskName")));
                    a.addProperty("CorrespondentCode", asLong(first(get(o, "FromCorrespondentCode"), get(o, "ToCorrespondentCode")), 0));
                    a.add("CorrespondentName", first(get(o, "FromCorrespondentName"), get(o, "ToCorrespondentName")));
                }
                if (bank != null && bank.isJsonObject()) {
                    JsonObject o = bank.getAsJsonObject();
                    a.addProperty("BankAccountCode", asLong(first(get(o, "ToBankAccountCode"), get(o, "FromBankAccountCode")), 0));
                    a.add("BankAccountName", first(get(o, "ToBankAccountName"), get(o, "FromBankAccountName")));
                    a.addProperty("CorrespondentCode", asLong(first(get(o, "FromCorrespondentCode"), get(o, "ToCorrespondentCode")), 0));
                    a.add("CorrespondentName", first(get(o, "FromCorrespondentName"), get(o, "ToCorrespondentName")));
                    a.add("Commission", get(o, "Commission"));
                }
                a.add("FromTo", get(a, "CorrespondentName"));
                rows.add(a);
            }
        }
        return page(rows, b, null);
    }

    private static JsonElement first(JsonElement a, JsonElement b) {
        return a != null && !a.isJsonNull() ? a : b == null ? JsonNull.INSTANCE : b;
    }

    // ---- reports ----

    /** Combo lists of the report form: 4532 document types, 4533 sale systems, 4534 parties. */
    private Reply comboList(Company c, JsonObject b) {
        String combo = String.valueOf(str(b, "ComboCode"));
        List<String[]> items = new ArrayList<>();
        items.add(new String[]{"-1", "*"});
        switch (combo) {
            case "4532":
                for (long t : new long[]{1, 2, 3, 7, 8, 17}) items.add(new String[]{String.valueOf(t), String.valueOf(t)});
                break;
            case "4533":
                java.util.TreeSet<Long> systems = new java.util.TreeSet<>();
                for (JsonObject inv : c.table("invoice").rows.values()) {
                    long s = asLong(get(inv, "ShopSystemCode"), 0);
                    if (s > 0) systems.add(s);
                }
                for (long s : systems) items.add(new String[]{String.valueOf(s), String.valueOf(s)});
                break;
            case "4534":
                for (JsonObject a : c.table("audience").rows.values())
                    items.add(new String[]{String.valueOf(asLong(get(a, "Code"), 0)), str(a, "Name")});
                break;
            default:
                return json(404, new JsonArray());
        }
        String search = str(b, "Search");
        if (search != null && !search.isBlank()) items.removeIf(i -> !contains(i[1], search));
        JsonArray out = new JsonArray();
        for (String[] i : items) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", i[0]);
            o.addProperty("Name", i[1]);
            o.addProperty("__RC", items.size());
            out.add(o);
        }
        return ok(out);
    }

    /**
     * SaveReportBody: builds the report (the invoices in the date range, type, sale system and party the parameters
     * give) as a file kept under reports/, and answers its path for the download.
     */
    private Reply saveReport(Company c, JsonObject b) {
        Map<String, String> params = new LinkedHashMap<>();
        JsonElement ps = get(b, "parameters");
        if (ps != null && ps.isJsonArray()) for (JsonElement e : ps.getAsJsonArray())
            if (e.isJsonObject()) params.put(String.valueOf(str(e.getAsJsonObject(), "Name")), str(e.getAsJsonObject(), "Value"));
        String from = params.get("AzDate"), to = params.get("TaDate");
        long type = asLong(params.get("Fc_State") == null ? null : new JsonPrimitive(params.get("Fc_State")), -1);
        long system = asLong(params.get("SaleSystem") == null ? null : new JsonPrimitive(params.get("SaleSystem")), -1);
        long party = asLong(params.get("Fc_Code_TarafH") == null ? null : new JsonPrimitive(params.get("Fc_Code_TarafH")), -1);
        List<String> lines = new ArrayList<>();
        lines.add("Report " + String.valueOf(str(b, "reportName") == null ? str(b, "reportId") : str(b, "reportName")));
        lines.add("From " + (from == null || from.isBlank() ? "-" : from) + " to " + (to == null || to.isBlank() ? "-" : to));
        lines.add("Serial  Number  Date  Type  Party  Total");
        double total = 0;
        int count = 0;
        for (JsonObject inv : c.table("invoice").rows.values()) {
            String d = str(inv, "DateLocal");
            if (from != null && !from.isBlank() && (d == null || d.compareTo(from) < 0)) continue;
            if (to != null && !to.isBlank() && (d == null || d.compareTo(to) > 0)) continue;
            if (type > 0 && asLong(get(inv, "DocumentTypeParentCode"), 0) != type) continue;
            if (system > 0 && asLong(get(inv, "ShopSystemCode"), 0) != system) continue;
            if (party > 0 && asLong(get(inv, "CorrespondentCode"), 0) != party) continue;
            double sum = 0;
            for (JsonObject it : items(inv)) sum += net(it);
            total += sum;
            count++;
            lines.add(asLong(get(inv, "Serial"), 0) + "  " + asLong(get(inv, "Number"), 0) + "  " + d + "  "
                    + asLong(get(inv, "DocumentTypeParentCode"), 0) + "  " + asLong(get(inv, "CorrespondentCode"), 0)
                    + "  " + String.format(Locale.ROOT, "%.0f", sum));
        }
        lines.add("Invoices " + count + "  Total " + String.format(Locale.ROOT, "%.0f", total));
        String format = str(b, "format") == null ? "pdf" : str(b, "format").toLowerCase(Locale.ROOT);
        String name = "reports/" + c.lockSerial + "-" + UUID.randomUUID().toString().substring(0, 8) + "." + format;
        files.put(name, format.equals("pdf") ? Pdf.of(lines) : String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return ok(name);
    }

    private Reply download(String p) {
        byte[] f = files.get(p);
        if (f == null) return new Reply(404, new byte[0], null);
        return new Reply(200, f, p.endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
    }

    // ---- set-up calls (tests and the start command) ----

    private Reply stubCall(String what, String method, String text, HttpExchange ex) {
        JsonObject b = obj(text);
        switch (what) {
            case "users": {
                if (method.equals("GET")) {
                    JsonArray a = new JsonArray();
                    users.values().forEach(u -> { JsonObject c = u.deepCopy(); c.remove("Password"); a.add(c); });
                    return ok(a);
                }
                JsonObject u = addUser(b).deepCopy();
                u.remove("Password");
                return ok(u);
            }
            case "companies": {
                JsonObject u = users.get(String.valueOf(str(b, "UserName")).toLowerCase(Locale.ROOT));
                if (u == null) return json(404, loginError("no such user"));
                return ok(addCompany(u, str(b, "CompanyName")).lockSerial);
            }
            case "stores": {
                Company c = companies.get(String.valueOf(str(b, "LockSerial")));
                if (c == null) return json(404, loginError("no such database"));
                b.remove("LockSerial");
                return ok(c.table("store").insert(b, "Code"));
            }
            case "notices": {
                if (method.equals("GET")) { JsonArray a = new JsonArray(); notices.forEach(a::add); return ok(a); }
                b.addProperty("Code", notices.size() + 1);
                if (b.get("IsActive") == null) b.addProperty("IsActive", true);
                b.addProperty("RegDateTime", LocalDateTime.now().withNano(0).toString());
                notices.add(b);
                return ok(b.get("Code"));
            }
            case "sms": {
                String mobile = form(ex.getRequestURI().getRawQuery()).get("mobile");
                JsonArray a = new JsonArray();
                for (JsonObject m : smsOutbox) if (mobile == null || mobile.equals(str(m, "MobileNo"))) a.add(m);
                return ok(a);
            }
            case "customers": { JsonArray a = new JsonArray(); customers.forEach(a::add); return ok(a); }
            case "webusers": { JsonArray a = new JsonArray(); webUsers.values().forEach(a::add); return ok(a); }
            default: return json(404, loginError("no such set-up call"));
        }
    }

    // ---- helpers ----

    /** A field by name, whatever its case (the app sends both "Code" and "code"). */
    static JsonElement get(JsonObject o, String name) {
        if (o == null) return null;
        JsonElement e = o.get(name);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(name)) return en.getValue();
        return null;
    }

    static String keyOf(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(name)) return en.getKey();
        return name;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long asLong(JsonElement e, long dflt) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return dflt;
        try {
            return (long) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return dflt;
        }
    }

    static double asDouble(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** Today in the app's local (Persian) calendar, yyyy/MM/dd. */
    static String today() { return jalali(LocalDate.now()); }

    static String jalali(LocalDate g) {
        int[] sumDays = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = g.getYear(), gm = g.getMonthValue(), gd = g.getDayOfMonth();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + sumDays[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format(Locale.ROOT, "%04d/%02d/%02d", jy, jm, jd);
    }

    static Map<String, String> form(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isBlank()) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A one-page PDF of text lines (Helvetica; text outside Latin-1 is written as '?'). */
    static final class Pdf {
        static byte[] of(List<String> lines) {
            StringBuilder content = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
            for (String l : lines) {
                StringBuilder t = new StringBuilder();
                for (char ch : l.toCharArray()) {
                    if (ch == '(' || ch == ')' || ch == '\\') t.append('\\').append(ch);
                    else t.append(ch < 256 ? ch : '?');
                }
                content.append('(').append(t).append(") Tj T*\n");
            }
            content.append("ET");
            String[] objs = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objs.length; i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
            for (int o : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
            pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
