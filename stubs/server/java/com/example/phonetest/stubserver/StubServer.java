/*
 * Stand-in for the app's CRM server, written for this project: the real server can't be had, so tests
 * (and manual runs) talk to this small in-memory replacement. It serves the account calls of
 * http.ApiService under http://127.0.0.1:<port>/v1/, the form calls of http.ActionHelper at /api.ashx,
 * a few plain HTML pages under /pages/ and the cloud storage that call recordings are uploaded to
 * under /storage/.
 * Seed data: stub-data.json on the classpath ("{server}" in it stands for http://127.0.0.1:<port>).
 */
package com.example.phonetest.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] INFO_FIELDS = {"BindMobile1", "BindMobile2", "BindCallbackMobile",
            "BindCallbackShowMobile", "CallbackCleanTime", "CallbackMinutesRemaining"};
    private static final String MSG_OTHER_DEVICE = "您的账号已在其他设备登录，请重新登录";
    private static final String MSG_EXPIRED = "账号已过期，请联系管理员续费";
    private static final String MSG_PWD_CHANGED = "密码已修改，请重新登录";
    private static final String MSG_NO_RESOURCE = "资源不存在或已处理";

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    // Server state, guarded by this; reset() puts it back to the seed.
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>(); // Account -> Password, ExpirationTime, UserInfo fields
    private final Map<String, String> sessions = new HashMap<>();          // live token -> Account
    private final Map<String, String> endedTokens = new HashMap<>();       // token the server ended -> reason
    private final Map<String, String> codes = new HashMap<>();             // Mobile -> last code sent
    private final Map<String, String> configs = new HashMap<>();           // Config/GetConfigByKey
    private final Map<String, String> pages = new HashMap<>();             // /pages/<name> -> HTML
    private final Map<String, List<JsonObject>> customers = new HashMap<>();   // Account -> its customers (CustomerInfo fields, LabelIds)
    private final Map<String, List<JsonObject>> callRecords = new HashMap<>(); // Account -> its call records (CallInfo fields, Id, RecordingUrl), oldest first
    private int lastId;                                                    // ids handed out by nextId()
    private final Map<String, String[]> uploadTokens = new HashMap<>();    // upload token -> {Account, Uuid}, used once
    private final Map<String, byte[]> storage = new HashMap<>();           // cloud storage: /storage/<key> -> file
    private boolean storageDown;                                           // the cloud storage is out of reach
    private final Map<String, List<JsonObject>> groups = new HashMap<>();      // Account -> its resource groups (Id, GroupName, Resources)
    private final Map<String, JsonObject> cardSettings = new HashMap<>();  // Account -> its call-sign setting (UpdateCardCallSignSettingReq fields)
    private final Map<String, JsonObject> callbackPlans = new HashMap<>(); // Account -> its callback plans (RecallCardsDetailReturnInfo fields)
    private String callbackUrl;                                            // CallbackUrl answered with a saved call-sign setting
    private JsonObject companyConfig;
    private JsonObject appAgreement;
    private int registerDays;
    private String minAppVersion;                                          // oldest app version /api.ashx checklogin accepts
    private boolean answering = true;                                      // false: requests get no answer (tests)

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), seeded from stub-data.json. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer server = new StubServer(http);
            server.reset();
            http.createContext("/", server::handle);
            http.createContext("/storage/", server::storage);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of the API: the ApiService paths are relative to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops every change (accounts, sessions, codes) and loads the seed data again. */
    public synchronized void reset() {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) throw new IllegalStateException("stub-data.json is not on the classpath");
            String text = new String(in.readAllBytes(), UTF_8).replace("{server}", "http://127.0.0.1:" + port());
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        accounts.clear();
        sessions.clear();
        endedTokens.clear();
        codes.clear();
        configs.clear();
        pages.clear();
        uploadTokens.clear();
        storage.clear();
        storageDown = false;
        registerDays = seed.get("RegisterExpiresInDays").getAsInt();
        minAppVersion = seed.get("MinAppVersion").getAsString();
        answering = true;
        for (JsonElement e : seed.getAsJsonArray("Accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.has("ExpiresInDays")) {
                account.addProperty("ExpirationTime", expiryInDays(account.remove("ExpiresInDays").getAsInt()));
            }
            accounts.put(account.get("Account").getAsString(), account);
        }
        companyConfig = seed.getAsJsonObject("CompanyConfig");
        appAgreement = seed.getAsJsonObject("AppAgreement");
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("Configs").entrySet()) {
            JsonElement v = c.getValue();
            configs.put(c.getKey(), v.isJsonPrimitive() ? v.getAsString() : gson.toJson(v));
        }
        for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("Pages").entrySet()) {
            pages.put(p.getKey(), p.getValue().getAsString());
        }
        lastId = seed.get("LastSeedId").getAsInt();
        byAccount(seed, "Customers", customers);
        byAccount(seed, "CallRecords", callRecords);
        byAccount(seed, "Groups", groups);
        cardSettings.clear();
        callbackPlans.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("CallbackPlans").entrySet()) {
            callbackPlans.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        callbackUrl = seed.get("CallbackUrl").getAsString();
    }

    /** A copy of the account's saved call-sign setting, or null, for tests. */
    public synchronized JsonObject cardSetting(String account) {
        JsonObject setting = cardSettings.get(account);
        return setting == null ? null : setting.deepCopy();
    }

    /** Loads a seed object of account -> array into a map of mutable lists. */
    private static void byAccount(JsonObject seed, String name, Map<String, List<JsonObject>> into) {
        into.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(name).entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) list.add(item.getAsJsonObject());
            into.put(e.getKey(), list);
        }
    }

    /** A fresh id for anything the server creates (customers, call records, ...). */
    private int nextId() {
        return ++lastId;
    }

    /** The account's list in a per-account store, created empty on first use. */
    private static List<JsonObject> of(Map<String, List<JsonObject>> store, String account) {
        return store.computeIfAbsent(account, a -> new ArrayList<>());
    }

    /** Copies of the account's customers, for tests. */
    public synchronized List<JsonObject> customers(String account) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject c : of(customers, account)) copy.add(c.deepCopy());
        return copy;
    }

    /** Copies of the account's call records, oldest first, for tests. */
    public synchronized List<JsonObject> callRecords(String account) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject r : of(callRecords, account)) copy.add(r.deepCopy());
        return copy;
    }

    /** The file the cloud storage keeps at this URL, or null. */
    public synchronized byte[] stored(String url) {
        String base = storageUrl();
        return url != null && url.startsWith(base) ? storage.get(url.substring(base.length())) : null;
    }

    /** Takes the cloud storage out of reach (uploads fail) or back. */
    public synchronized void storageDown(boolean down) {
        storageDown = down;
    }

    /** The last verification code sent to this phone (there is no SMS here), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The account's live token, or null when it has no session. */
    public synchronized String token(String account) {
        for (Map.Entry<String, String> s : sessions.entrySet()) {
            if (s.getValue().equals(account)) return s.getKey();
        }
        return null;
    }

    /** Whether requests get an answer; when not, each connection is closed unanswered (until reset()). */
    public synchronized void answer(boolean on) {
        answering = on;
    }

    public synchronized String password(String account) {
        JsonObject user = accounts.get(account);
        return user == null ? null : str(user, "Password");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = "application/json; charset=utf-8";
            byte[] out;
            synchronized (this) {
                if (!answering) return;
                String page = path.startsWith("/pages/") ? pages.get(path.substring("/pages/".length())) : null;
                if (page != null) {
                    type = "text/html; charset=utf-8";
                    out = page.getBytes(UTF_8);
                } else if (path.equals("/api.ashx")) {
                    out = gson.toJson(ashx(form(new String(body, UTF_8)))).getBytes(UTF_8);
                } else {
                    JsonObject resp;
                    try {
                        resp = api(path, ex.getRequestHeaders().getFirst("Token"), new String(body, UTF_8));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        resp = resp(500, null, "服务器内部错误");
                    }
                    out = gson.toJson(resp).getBytes(UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String path, String token, String body) {
        if (!path.startsWith("/v1/")) return resp(404, null, "接口不存在：" + path);
        String name = path.substring("/v1/".length());
        JsonObject req;
        try {
            JsonElement parsed = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            if (!parsed.isJsonObject()) return resp(400, null, "请求参数错误");
            req = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            return resp(400, null, "请求参数错误");
        }
        switch (name) {
            // called before login: no token needed
            case "User/Login": return login(req);
            case "User/SendCode": return sendCode(req);
            case "User/Register": return register(req);
            case "Config/GetAppAgreement": return ok(appAgreement.deepCopy());
            case "Config/GetConfigByKey": return configByKey(req);
            // need a live session
            case "User/GetUserInfo":
            case "User/UpdatePwd":
            case "User/GetDueDays":
            case "Company/GetCompanyConfig":
            case "Call/AddCallRecord":
            case "Customer/JoinCustomer":
            case "Call/GetUploadToken":
            case "Call/UpdateRecordingUrl":
            case "Group/GetGroupList":
            case "CompanyResource/GetCompanyResourceList":
            case "CompanyResource/GetCompanyResourceNumber":
            case "CompanyResource/SkipCompanyResource":
            case "CompanyResource/JoinHighSeas":
            case "Call/CallbackAdd":
            case "Call/GetCallStatistics":
            case "Card/CheckMobile":
            case "Card/RecallCardsDetail":
            case "Card/UpdateCardCallSignSetting":
                break;
            default: return resp(404, null, "接口不存在：" + name);
        }
        if (token != null && endedTokens.containsKey(token)) return resp(408, null, endedTokens.get(token));
        String account = token == null ? null : sessions.get(token);
        if (account == null) return resp(401, null, "请先登录");
        JsonObject user = accounts.get(account);
        if (expired(user)) {
            endSessions(account, MSG_EXPIRED);
            return resp(408, null, MSG_EXPIRED);
        }
        switch (name) {
            case "User/GetUserInfo": return ok(userInfo(user, null));
            case "User/GetDueDays": return ok(new JsonPrimitive(ChronoUnit.DAYS.between(LocalDate.now(), expiry(user).toLocalDate())));
            case "Company/GetCompanyConfig": return ok(companyConfig.deepCopy());
            case "Call/AddCallRecord": return addCallRecord(account, req);
            case "Customer/JoinCustomer": return joinCustomer(account, req);
            case "Call/GetUploadToken": return uploadToken(account);
            case "Call/UpdateRecordingUrl": return updateRecordingUrl(account, req);
            case "Group/GetGroupList": return groupList(account);
            case "CompanyResource/GetCompanyResourceList": return resourceList(account, req);
            case "CompanyResource/GetCompanyResourceNumber": return resourceNumber(of(groups, account));
            case "CompanyResource/SkipCompanyResource": return takeResource(account, req, "Skipped");
            case "CompanyResource/JoinHighSeas": return takeResource(account, req, "HighSeas");
            case "Call/CallbackAdd": return callbackAdd(user, req);
            case "Call/GetCallStatistics": return callStatistics(account, user);
            case "Card/CheckMobile": return checkMobile(account, req);
            case "Card/RecallCardsDetail": return recallCardsDetail(account, user, req);
            case "Card/UpdateCardCallSignSetting": return updateCardCallSignSetting(account, user, req);
            default: return updatePwd(account, user, req);
        }
    }

    private JsonObject login(JsonObject req) {
        String account = str(req, "Account");
        String password = str(req, "Password");
        JsonObject user = account == null ? null : accounts.get(account);
        if (user == null || password == null || !password.equals(str(user, "Password"))) return fail("账号或密码错误");
        if (expired(user)) return fail(MSG_EXPIRED);
        return resp(200, userInfo(user, newSession(account)), "登录成功");
    }

    private JsonObject sendCode(JsonObject req) {
        String mobile = str(req, "Mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) return fail("请输入正确的手机号");
        codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return resp(200, null, "验证码已发送");
    }

    private JsonObject register(JsonObject req) {
        String mobile = str(req, "Mobile");
        String code = str(req, "Code");
        String password = str(req, "Password");
        if (mobile == null || !mobile.matches("\\d{11}")) return fail("请输入正确的手机号");
        if (code == null || !code.equals(codes.get(mobile))) return fail("验证码错误");
        if (accounts.containsKey(mobile)) return fail("该手机号已注册");
        if (password == null || password.isEmpty()) return fail("请输入密码");
        codes.remove(mobile);
        JsonObject user = new JsonObject();
        user.addProperty("Account", mobile);
        user.addProperty("Password", password);
        user.addProperty("ExpirationTime", expiryInDays(registerDays));
        for (String field : INFO_FIELDS) user.add(field, JsonNull.INSTANCE);
        accounts.put(mobile, user);
        return resp(200, userInfo(user, newSession(mobile)), "注册成功");
    }

    private JsonObject updatePwd(String account, JsonObject user, JsonObject req) {
        String oldPwd = str(req, "OldPwd");
        String newPwd = str(req, "NewPwd");
        if (oldPwd == null || !oldPwd.equals(str(user, "Password"))) return fail("原密码错误");
        if (newPwd == null || newPwd.isEmpty()) return fail("请输入新密码");
        user.addProperty("Password", newPwd);
        endSessions(account, MSG_PWD_CHANGED);
        return resp(200, null, "密码修改成功");
    }

    /** Stores a finished call (CallInfo) as the account's call record; answers its Id. */
    private JsonObject addCallRecord(String account, JsonObject req) {
        String mobile = str(req, "Mobile");
        String start = str(req, "StartTime");
        String end = str(req, "EndTime");
        if (mobile == null || mobile.isEmpty() || start == null || end == null) return fail("通话记录不完整");
        JsonObject record = new JsonObject();
        record.addProperty("Id", nextId());
        for (String field : new String[]{"CallStatus", "Duration", "Mobile", "OutMobile", "StartTime", "EndTime", "CompanyResourcesId"}) {
            record.add(field, req.has(field) ? req.get(field) : JsonNull.INSTANCE);
        }
        record.add("RecordingUrl", JsonNull.INSTANCE);
        of(callRecords, account).add(record);
        return ok(record.get("Id"));
    }

    /** A one-use token to put one file into the cloud storage under a key starting with Uuid. */
    private JsonObject uploadToken(String account) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString();
        uploadTokens.put(token, new String[]{account, uuid});
        JsonObject info = new JsonObject();
        info.addProperty("Domain", storageUrl());
        info.addProperty("Token", token);
        info.addProperty("Uuid", uuid);
        return ok(info);
    }

    /** Sets a call record's RecordingUrl (UpdateRecordingUrlReq): a file in the storage, an own record. */
    private JsonObject updateRecordingUrl(String account, JsonObject req) {
        String url = str(req, "RecordingUrl");
        if (stored(url) == null) return fail("录音文件不存在");
        for (JsonObject record : of(callRecords, account)) {
            if (req.has("Id") && record.get("Id").equals(req.get("Id"))) {
                record.addProperty("RecordingUrl", url);
                return ok(null);
            }
        }
        return fail("通话记录不存在");
    }

    private String storageUrl() {
        return "http://127.0.0.1:" + port() + "/storage/";
    }

    /**
     * The cloud storage: PUT /storage/<key> with the header Token (an upload token whose Uuid
     * starts the key) keeps the body; GET /storage/<key> gives it back.
     */
    private void storage(HttpExchange ex) throws IOException {
        try {
            String key = ex.getRequestURI().getPath().substring("/storage/".length());
            byte[] body = ex.getRequestBody().readAllBytes();
            byte[] out = null;
            int status;
            synchronized (this) {
                if (storageDown) {
                    status = 503;
                } else if (ex.getRequestMethod().equals("GET")) {
                    out = storage.get(key);
                    status = out == null ? 404 : 200;
                } else if (ex.getRequestMethod().equals("PUT")) {
                    String[] grant = uploadTokens.remove(String.valueOf(ex.getRequestHeaders().getFirst("Token")));
                    status = grant == null || !key.startsWith(grant[1]) ? 401 : 200;
                    if (status == 200) storage.put(key, body);
                } else {
                    status = 405;
                }
            }
            ex.sendResponseHeaders(status, out == null ? -1 : out.length);
            if (out != null) ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /** Adds a customer (JoinCustomerReq) to the account: a name and a phone are needed. */
    private JsonObject joinCustomer(String account, JsonObject req) {
        String name = str(req, "Name");
        String mobile = str(req, "Mobile");
        if (name == null || name.isBlank()) return fail("请输入客户名称");
        if (mobile == null || mobile.isBlank()) return fail("请输入客户电话");
        JsonObject resource = req.has("Id") && !req.get("Id").isJsonNull() ? openResource(account, req.get("Id").getAsInt()) : null;
        if (req.has("Id") && !req.get("Id").isJsonNull() && resource == null) return fail(MSG_NO_RESOURCE);
        if (resource != null) resource.addProperty("Done", "Customer");
        JsonObject customer = new JsonObject();
        customer.addProperty("Id", nextId());
        customer.addProperty("CustomerName", name);
        customer.addProperty("CustomerMobile", mobile);
        customer.add("CustomerWechat", JsonNull.INSTANCE);
        customer.addProperty("CreateTime", LocalDateTime.now().format(TIME));
        customer.add("Remark", req.has("Remark") ? req.get("Remark") : JsonNull.INSTANCE);
        JsonElement labelIds = req.get("LabelIds");
        customer.add("LabelIds", labelIds != null && labelIds.isJsonArray() ? labelIds : new JsonArray());
        of(customers, account).add(customer);
        return ok(customer.get("Id"));
    }

    /** The account's groups with their counts: Total resources, RemainingNum still open (not skipped or taken). */
    private JsonObject groupList(String account) {
        JsonArray list = new JsonArray();
        for (JsonObject group : of(groups, account)) {
            JsonObject info = resourceNumber(List.of(group));
            JsonObject counts = info.getAsJsonObject("Data");
            counts.add("Id", group.get("Id"));
            counts.add("GroupName", group.get("GroupName"));
            list.add(counts);
        }
        return ok(list);
    }

    /** Open resources of a group after LastSortNum, by SortNum, PageSize of them; the group's counts ride along. */
    private JsonObject resourceList(String account, JsonObject req) {
        JsonObject group = null;
        for (JsonObject g : of(groups, account)) {
            if (req.has("CompanyGroupId") && g.get("Id").getAsInt() == req.get("CompanyGroupId").getAsInt()) group = g;
        }
        if (group == null) return fail("分组不存在");
        int last = req.has("LastSortNum") ? req.get("LastSortNum").getAsInt() : 0;
        int size = req.has("PageSize") ? req.get("PageSize").getAsInt() : 0;
        if (size <= 0) return fail("请求参数错误");
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("Resources")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.has("Done") && r.get("SortNum").getAsInt() > last) open.add(r);
        }
        open.sort((a, b) -> a.get("SortNum").getAsInt() - b.get("SortNum").getAsInt());
        JsonArray page = new JsonArray();
        for (JsonObject r : open.subList(0, Math.min(size, open.size()))) {
            JsonObject item = r.deepCopy();
            item.remove("SortNum");
            page.add(item);
            last = r.get("SortNum").getAsInt();
        }
        JsonObject resp = ok(page);
        JsonObject counts = resourceNumber(List.of(group)).getAsJsonObject("Data");
        resp.addProperty("LastSortNum", last);
        resp.add("RemainingNum", counts.get("RemainingNum"));
        resp.add("Total", counts.get("Total"));
        return resp;
    }

    /** CompanyResourceNumber over these groups. */
    private static JsonObject resourceNumber(List<JsonObject> of) {
        int total = 0;
        int remaining = 0;
        for (JsonObject group : of) {
            for (JsonElement r : group.getAsJsonArray("Resources")) {
                total++;
                if (!r.getAsJsonObject().has("Done")) remaining++;
            }
        }
        JsonObject number = new JsonObject();
        number.addProperty("RemainingNum", remaining);
        number.addProperty("Total", total);
        return ok(number);
    }

    /** The account's resource with this Id while it is still open, or null. */
    private JsonObject openResource(String account, int id) {
        for (JsonObject group : of(groups, account)) {
            for (JsonElement e : group.getAsJsonArray("Resources")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("Id").getAsInt() == id && !r.has("Done")) return r;
            }
        }
        return null;
    }

    /** Skips an open resource or takes it into the high seas (with its TagId and CallRemark): it leaves the list. */
    private JsonObject takeResource(String account, JsonObject req, String done) {
        JsonObject resource = req.has("Id") ? openResource(account, req.get("Id").getAsInt()) : null;
        if (resource == null) return fail(MSG_NO_RESOURCE);
        resource.addProperty("Done", done);
        if (req.has("TagId")) resource.add("TagId", req.get("TagId"));
        if (req.has("CallRemark")) resource.add("CallRemark", req.get("CallRemark"));
        return ok(null);
    }

    /** A carrier callback (card mode 3) is accepted only when the account has a bound callback number. */
    private JsonObject callbackAdd(JsonObject user, JsonObject req) {
        String callbackMobile = str(user, "BindCallbackMobile");
        if (callbackMobile == null || callbackMobile.isEmpty()) return fail("暂未开通回拨功能");
        String mobile = str(req, "Mobile");
        if (mobile == null || mobile.isBlank()) return fail("请输入电话");
        return resp(200, null, "回拨已发起，请等待来电");
    }

    /** Copies of the account's resource groups (resources left carry Done: Skipped, Customer or HighSeas), for tests. */
    public synchronized List<JsonObject> groups(String account) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject g : of(groups, account)) copy.add(g.deepCopy());
        return copy;
    }

    /**
     * Counts the account's call records started today, this week (from Monday) and this month: calls
     * (Total), numbers called (Count), connected calls (CallStatus 2), their talk seconds, and the
     * connected calls that went out on the account's callback number with their minutes (each started
     * minute counts).
     */
    private JsonObject callStatistics(String account, JsonObject user) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        String[] periods = {"Today", "Week", "Month"};
        int[][] counts = new int[3][6];
        List<Set<String>> mobiles = List.of(new HashSet<>(), new HashSet<>(), new HashSet<>());
        for (JsonObject r : of(callRecords, account)) {
            LocalDate day;
            try {
                day = LocalDateTime.parse(str(r, "StartTime"), TIME).toLocalDate();
            } catch (RuntimeException e) {
                continue;
            }
            boolean[] in = {day.equals(today), !day.isBefore(monday) && day.isBefore(monday.plusDays(7)),
                    YearMonth.from(day).equals(YearMonth.from(today))};
            boolean connected = r.has("CallStatus") && r.get("CallStatus").getAsInt() == 2;
            int seconds = r.has("Duration") && !r.get("Duration").isJsonNull() ? r.get("Duration").getAsInt() : 0;
            String out = str(r, "OutMobile");
            boolean callback = connected && out != null
                    && (out.equals(str(user, "BindCallbackShowMobile")) || out.equals(str(user, "BindCallbackMobile")));
            for (int p = 0; p < 3; p++) {
                if (!in[p]) continue;
                counts[p][0]++;
                mobiles.get(p).add(str(r, "Mobile"));
                if (connected) {
                    counts[p][2]++;
                    counts[p][3] += seconds;
                }
                if (callback) {
                    counts[p][4]++;
                    counts[p][5] += (seconds + 59) / 60;
                }
            }
        }
        JsonObject info = new JsonObject();
        for (int p = 0; p < 3; p++) {
            info.addProperty(periods[p] + "Total", counts[p][0]);
            info.addProperty(periods[p] + "Count", mobiles.get(p).size());
            info.addProperty(periods[p] + "ConnectCount", counts[p][2]);
            info.addProperty(periods[p] + "TalkTime", counts[p][3]);
            info.addProperty(periods[p] + "CallbackConnectCount", counts[p][4]);
            info.addProperty(periods[p] + "CallbackTalkTime", counts[p][5]);
        }
        return ok(info);
    }

    /**
     * Whether the account may set this number up as its own card: not when it is a whitelist card an
     * administrator bound to some account (an exclusive card), nor a card another account has set up.
     */
    private JsonObject checkMobile(String account, JsonObject req) {
        String mobile = str(req, "Mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        for (JsonObject a : accounts.values()) {
            if (mobile.equals(str(a, "BindMobile1")) || mobile.equals(str(a, "BindMobile2"))) return ok(new JsonPrimitive(false));
        }
        return ok(new JsonPrimitive(!cardOfOtherAccount(account, mobile)));
    }

    private boolean cardOfOtherAccount(String account, String mobile) {
        for (Map.Entry<String, JsonObject> s : cardSettings.entrySet()) {
            if (!s.getKey().equals(account)
                    && (mobile.equals(str(s.getValue(), "CallCard")) || mobile.equals(str(s.getValue(), "CallCard2")))) return true;
        }
        return false;
    }

    /** The callback plans of the account's bound callback number (the number asked for must be it). */
    private JsonObject recallCardsDetail(String account, JsonObject user, JsonObject req) {
        String bound = str(user, "BindCallbackShowMobile");
        if (bound == null || bound.isEmpty()) return fail("暂未开通回拨功能");
        if (!bound.equals(str(req, "BindCallbackMobile"))) return fail("回拨号码与账号绑定的不一致");
        JsonObject plans = callbackPlans.get(account);
        if (plans != null) return ok(plans.deepCopy());
        JsonObject none = new JsonObject();
        none.add("BindCallbackYsMobile", JsonNull.INSTANCE);
        none.add("Plans", new JsonArray());
        return ok(none);
    }

    /**
     * Keeps the account's call-sign setting: its cards (one at least; both when the cards switch, with a
     * positive count; the one it calls from when single), none set up by another account, the delay
     * (-1 for none). Answers the callback URL and the user info.
     */
    private JsonObject updateCardCallSignSetting(String account, JsonObject user, JsonObject req) {
        String card = str(req, "CallCard");
        String card2 = str(req, "CallCard2");
        boolean has1 = card != null && card.matches("1\\d{10}");
        boolean has2 = card2 != null && card2.matches("1\\d{10}");
        int times = req.has("ChangeCardTimes") ? req.get("ChangeCardTimes").getAsInt() : -1;
        int position = req.has("CallPosition") ? req.get("CallPosition").getAsInt() : 0;
        int keep = req.has("KeepTime") ? req.get("KeepTime").getAsInt() : -1;
        String error = null;
        if (!has1 && !has2) error = "请输入正确的手机号";
        else if (times > 0 ? !(has1 && has2) : times != -1) error = "自动换卡需要两张卡且次数大于0";
        else if (times == -1 && (position == 1 ? !has2 : !has1 || position != 0)) error = "请选择有号码的卡拨打";
        else if (keep < -1) error = "呼叫延时不正确";
        else if ((has1 && cardOfOtherAccount(account, card)) || (has2 && cardOfOtherAccount(account, card2))) error = "卡号已被其他账号使用";
        if (error != null) {
            JsonObject resp = fail(error);
            resp.addProperty("ErrMsg", error);
            return resp;
        }
        JsonObject setting = new JsonObject();
        for (String field : new String[]{"CallCard", "CallCard2", "KeepTime", "ChangeCardTimes", "CallPosition", "AppVersion"}) {
            setting.add(field, req.has(field) ? req.get(field) : JsonNull.INSTANCE);
        }
        cardSettings.put(account, setting);
        JsonObject info = new JsonObject();
        info.addProperty("CallbackUrl", callbackUrl);
        info.add("User", userInfo(user, null));
        return ok(info);
    }

    private JsonObject configByKey(JsonObject req) {
        String key = str(req, "Key");
        String value = key == null ? null : configs.get(key);
        if (value == null) return fail(key == null ? "请传入配置的Key" : "配置不存在：" + key);
        JsonObject info = new JsonObject();
        info.addProperty("Key", key);
        info.addProperty("Value", value);
        return ok(info);
    }

    /** A fresh token for the account; its earlier sessions end (one device at a time). */
    private String newSession(String account) {
        endSessions(account, MSG_OTHER_DEVICE);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), account);
        return token.toString();
    }

    private void endSessions(String account, String reason) {
        for (Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> s = it.next();
            if (s.getValue().equals(account)) {
                endedTokens.put(s.getKey(), reason);
                it.remove();
            }
        }
    }

    private static JsonObject userInfo(JsonObject user, String token) {
        JsonObject info = user.deepCopy();
        info.remove("Password");
        info.addProperty("Token", token);
        return info;
    }

    private static LocalDateTime expiry(JsonObject user) {
        return LocalDateTime.parse(str(user, "ExpirationTime"), TIME);
    }

    private static boolean expired(JsonObject user) {
        return expiry(user).isBefore(LocalDateTime.now());
    }

    /** The end (23:59:59) of the day that many days from today. */
    private static String expiryInDays(int days) {
        return LocalDate.now().plusDays(days).atTime(23, 59, 59).format(TIME);
    }

    private static String str(JsonObject obj, String name) {
        JsonElement e = obj.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static JsonObject ok(JsonElement data) {
        return resp(200, data, "成功");
    }

    private static JsonObject fail(String msg) {
        return resp(500, null, msg);
    }

    private static JsonObject resp(int ret, JsonElement data, String msg) {
        JsonObject resp = new JsonObject();
        resp.addProperty("Ret", ret);
        resp.add("Data", data == null ? JsonNull.INSTANCE : data);
        resp.addProperty("Msg", msg);
        return resp;
    }

    /**
     * The older form API (http.ActionHelper): a form post whose type names the call, answered as
     * [{"status":"y"|"n"|"n5","info":...,...}]. Every type names its account in hmLoginName; an
     * expired account gets n5 (log in again).
     */
    private JsonArray ashx(Map<String, String> form) {
        String type = form.getOrDefault("type", "");
        String account = form.get("hmLoginName");
        JsonObject user = account == null ? null : accounts.get(account);
        JsonObject answer;
        if (type.equals("login") && (user == null || !str(user, "Password").equals(form.get("hmLoginPass")))) {
            answer = status("n", "账号或密码错误");
        } else if (user == null) {
            answer = status("n", "账号不存在");
        } else if (expired(user)) {
            answer = status("n5", MSG_EXPIRED);
        } else {
            answer = ashx(type, account, user, form);
        }
        JsonArray out = new JsonArray();
        out.add(answer);
        return out;
    }

    private JsonObject ashx(String type, String account, JsonObject user, Map<String, String> form) {
        List<JsonObject> records = of(callRecords, account);
        JsonObject a = status("y", "成功");
        a.addProperty("hmLoginName", account);
        switch (type) {
            case "login":
                a.addProperty("ExpirationTime", str(user, "ExpirationTime"));
                return a;
            case "checklogin": { // the login is still good and the app (banbenhao) is not too old
                String version = form.get("banbenhao");
                if (version == null || !version.matches("\\d+(\\.\\d+)*") || compareVersions(version, minAppVersion) < 0) {
                    return status("n", "当前版本过低，请更新到最新版本");
                }
                return a;
            }
            case "getlist": { // the account's calls that started between two days (yyyy-MM-dd), both included
                LocalDate from, to;
                try {
                    from = LocalDate.parse(form.get("startDate"));
                    to = LocalDate.parse(form.get("endDate"));
                } catch (RuntimeException e) {
                    return status("n", "日期格式错误");
                }
                JsonArray list = new JsonArray();
                for (JsonObject r : records) {
                    LocalDate day = startOf(r).toLocalDate();
                    if (!day.isBefore(from) && !day.isAfter(to)) list.add(r.deepCopy());
                }
                a.add("list", list);
                return a;
            }
            case "getlistone": { // the call whose recording file is str, with the account's figures (resource calls, all calls) for its day, week and month
                String file = form.get("str");
                JsonObject record = null;
                for (JsonObject r : records) {
                    String url = str(r, "RecordingUrl");
                    if (url != null && file != null && !file.isEmpty() && url.endsWith("/" + file)) record = r;
                }
                if (record == null) return status("n", "录音文件不存在");
                LocalDate day = startOf(record).toLocalDate();
                int[] figures = new int[6];
                for (JsonObject r : records) {
                    LocalDate d = startOf(r).toLocalDate();
                    boolean[] within = {d.equals(day), d.with(DayOfWeek.MONDAY).equals(day.with(DayOfWeek.MONDAY)),
                            YearMonth.from(d).equals(YearMonth.from(day))};
                    boolean resource = r.has("CompanyResourcesId") && !r.get("CompanyResourcesId").isJsonNull();
                    for (int i = 0; i < 3; i++) {
                        if (within[i]) {
                            figures[2 * i + 1]++;
                            if (resource) figures[2 * i]++;
                        }
                    }
                }
                a.addProperty("startDate", str(record, "StartTime"));
                a.addProperty("endDate", str(record, "EndTime"));
                String[] names = {"jinriziyuan", "jinritotal", "benzhouziyuan", "benzhoutotal", "benyueziyuan", "benyuetotal"};
                for (int i = 0; i < names.length; i++) a.addProperty(names[i], String.valueOf(figures[i]));
                return a;
            }
            case "getphonelist": { // the account's calls to numbers holding str, newest first, page (from 1) of currcount
                String tel = form.getOrDefault("str", "");
                int page, size;
                try {
                    page = Integer.parseInt(form.get("page"));
                    size = Integer.parseInt(form.get("currcount"));
                } catch (RuntimeException e) {
                    return status("n", "分页参数错误");
                }
                if (page < 1 || size < 1) return status("n", "分页参数错误");
                List<JsonObject> matching = new ArrayList<>();
                for (int i = records.size() - 1; i >= 0; i--) {
                    String mobile = str(records.get(i), "Mobile");
                    if (mobile != null && mobile.contains(tel)) matching.add(records.get(i));
                }
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) list.add(matching.get(i).deepCopy());
                a.addProperty("page", page);
                a.addProperty("total", matching.size());
                a.add("list", list);
                return a;
            }
            case "gettwentyfour": { // the account's calls to the number (phone) that started in the last 24 hours
                String phone = form.get("phone");
                if (phone == null || phone.isEmpty()) return status("n", "请传入电话号码");
                LocalDateTime since = LocalDateTime.now().minusHours(24);
                JsonArray list = new JsonArray();
                for (JsonObject r : records) {
                    if (phone.equals(str(r, "Mobile")) && startOf(r).isAfter(since)) list.add(r.deepCopy());
                }
                a.addProperty("count", list.size());
                a.add("list", list);
                return a;
            }
            case "logphone": { // a call to phone from the own number str, starting now: stored as a call record
                String phone = form.get("phone");
                if (phone == null || phone.isEmpty()) return status("n", "请传入电话号码");
                String now = LocalDateTime.now().format(TIME);
                JsonObject call = new JsonObject();
                call.addProperty("CallStatus", 1);
                call.addProperty("Duration", 0);
                call.addProperty("Mobile", phone);
                call.addProperty("OutMobile", form.get("str"));
                call.addProperty("StartTime", now);
                call.addProperty("EndTime", now);
                a.add("Id", addCallRecord(account, call).get("Data"));
                return a;
            }
            default:
                return status("n", "未知的请求类型：" + type);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return form;
    }

    /** Compares dotted versions part by part as numbers (2.5 < 2.69). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static LocalDateTime startOf(JsonObject record) {
        return LocalDateTime.parse(str(record, "StartTime"), TIME);
    }

    private static JsonObject status(String status, String info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("info", info);
        return answer;
    }

    /** Runs the server by hand: java ... StubServer [port] (default 18091). */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18091);
        System.out.println("StubServer listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
