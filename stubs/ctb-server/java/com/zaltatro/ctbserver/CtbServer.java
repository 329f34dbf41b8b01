/*
 * Stand-in for the app's own CTB server (the server at NetWorkLibConfig.ctbServerPath), which can't
 * be had here. It keeps its records in memory, seeded from stubs/ctb-server/seed.json, and answers
 * the paths of the network library from the table in Paths with a small engine; only the few
 * special paths (login, codes, passwords, printing, purchases) have code of their own.
 */
package com.zaltatro.ctbserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CtbServer {

    /** Request fields every CTB request carries (BaseCTBRequest); they are never stored. */
    private static final Set<String> BASE = new TreeSet<>(Arrays.asList("rhv", "rhs", "rhtl",
            "terminaltag", "terminalname", "terminalsys", "uul", "adminid", "token", "curpage",
            "pagesize", "multipart"));
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    private final Map<String, Paths.Route> routes = Paths.table();
    /** token -> "student:id" / "teacher:id", only tokens this stand-in gave. */
    private final Map<String, String> tokens = new HashMap<>();
    /** phone -> last code sent by sendVCode. */
    private final Map<String, String> vcodes = new HashMap<>();
    private final Random random = new Random();
    private final File files;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private HttpServer http;
    private String base;

    public CtbServer() throws IOException {
        files = Files.createTempDirectory("ctb-server").toFile();
    }

    /** Starts on 127.0.0.1 at the given port (0: the system chooses); returns this. */
    public CtbServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        log("CTB stand-in listening at " + base);
        return this;
    }

    /** Stops serving and drops the files it kept. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        for (File f : files.listFiles()) {
            f.delete();
        }
        files.delete();
    }

    /** The root to give the app as the system property "ctb.server". */
    public String url() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        new CtbServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---- what only a test may do: purchases are never granted by a path ----

    /** Gives the student VIP days (a test's own call; no path of the stand-in does this). */
    public synchronized void grantVipDays(int studentId, int days) {
        JsonObject s = find("students", studentId);
        int left = num(s, "vipDays") + days;
        s.addProperty("vipDays", left);
        JsonObject role = new JsonObject();
        role.addProperty("studentId", studentId);
        role.addProperty("type", 1);
        role.addProperty("name", "VIP");
        role.addProperty("days", left);
        role.addProperty("expired", 1);
        role.addProperty("createTime", now("yyyy-MM-dd"));
        role.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis() + left * 86400000L)));
        role.addProperty("levelEndTime", role.get("endTime").getAsString());
        List<JsonObject> roles = coll("roles");
        roles.removeIf(r -> num(r, "studentId") == studentId);
        roles.add(role);
    }

    /** Puts money (in the unit of the goods' prices) into the student's wallet (a test's own call). */
    public synchronized void grantBalance(int studentId, int amount) {
        JsonObject s = find("students", studentId);
        s.addProperty("balance", s.get("balance").getAsInt() + amount);
    }

    /** The last code sent to this phone (what the SMS would have carried). */
    public synchronized String lastVCode(String phone) {
        return vcodes.get(phone);
    }

    /** The records of a kind, as the stand-in holds them now. */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(coll(kind));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                File f = new File(files, path.substring(6));
                if (!f.isFile() || !f.getParentFile().equals(files)) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String ext = f.getName().replaceAll(".*\\.", "");
                    send(ex, 200, ext.equals("pdf") ? "application/pdf" : ext.equals("png") ? "image/png"
                            : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(f.toPath()));
                }
                return;
            }
            Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parse(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p);
            } else if (body.length > 0) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
            JsonObject out;
            synchronized (this) {
                try {
                    out = answer(path, p);
                } catch (IllegalArgumentException e) {
                    // an id that names no record, a number that isn't one
                    out = ret(1, "参数错误: " + e.getMessage());
                }
            }
            if (out.has("$html")) {
                log(path + " " + logged(p) + " -> page");
                send(ex, 200, "text/html;charset=utf-8", out.get("$html").getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            out.addProperty("RHS", p.get("rhs"));
            out.addProperty("RHTL", System.currentTimeMillis());
            log(path + " " + logged(p) + " -> ret " + out.get("ret"));
            send(ex, out.get("ret").getAsInt() == 9404 ? 404 : 200, "application/json;charset=utf-8",
                    GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Parameter names are matched without case (the map is case-insensitive). */
    private static void parse(String query, Map<String, String> p) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty() || eq == 0) {
                continue;
            }
            put(p, decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A name sent twice keeps both values, joined by a comma; an empty one gives way (a request's
     * teacherID and its base's empty teacherId are one name here).
     */
    private static void put(Map<String, String> p, String name, String value) {
        p.merge(name, value, (a, b) -> a.isEmpty() ? b : b.isEmpty() ? a : a + "," + b);
    }

    /**
     * Form fields become parameters; each file is kept and its parameter is the file's link. A
     * field sent beside a file of its name (the phone's paths of the zipped pictures) gives way.
     */
    private void multipart(byte[] body, String boundary, Map<String, String> p) throws IOException {
        Map<String, String> kept = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int at = text.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            String head = text.substring(start, headEnd);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            if (fileName != null) {
                String ext = fileName.replaceAll(".*\\.", "").toLowerCase();
                put(kept, name, keep(data, "." + (ext.matches("[a-z0-9]{1,5}") ? ext : "bin")));
            } else if (name != null) {
                put(p, name, new String(data, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
        p.putAll(kept);
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
    }

    /** Keeps bytes as a served file, returns its link. */
    private String keep(byte[] data, String suffix) throws IOException {
        File f = File.createTempFile("upload", suffix, files);
        Files.write(f.toPath(), data);
        return base + "files/" + f.getName();
    }

    private static String logged(Map<String, String> p) {
        Map<String, String> s = new TreeMap<>(p);
        s.keySet().removeIf(k -> BASE.contains(k.toLowerCase()) && !k.equalsIgnoreCase("token") || k.startsWith("$"));
        s.replaceAll((k, v) -> k.toLowerCase().matches(".*(passw|pwd).*") ? "***" : v);
        return s.toString();
    }

    static void log(String line) {
        System.out.println("[ctb-server] " + line);
    }

    // ---- engine ----

    private JsonObject answer(String path, Map<String, String> p) {
        Paths.Route r = routes.get(path);
        if (r == null) {
            log("UNKNOWN PATH " + path);
            return ret(9404, "unknown path " + path);
        }
        String token = p.get("token");
        if (token != null && !token.isEmpty() && !tokens.containsKey(token)) {
            return ret(3006, "登录已失效，请重新登录");
        }
        if (token != null && tokens.containsKey(token)) {
            p.put("$me", tokens.get(token).replaceAll(".*:", ""));
        }
        if (r.vip && !vip(p)) {
            return ret(4001, "没有权限，请开通会员");
        }
        if (r.tutor && !tutored(p)) {
            return ret(4001, "没有权限，请先报名辅导");
        }
        JsonObject out = ret(0, "成功");
        for (String[] c : r.consts) {
            String v = c[1].startsWith(":") ? c[1].substring(1) : p.get(c[1]);
            if (v != null) {
                out.add(c[0], constant(v));
            }
        }
        List<JsonObject> hits = r.coll == null ? new ArrayList<>() : select(r, p);
        switch (r.op) {
            case "list":
                out.add(r.key, page(hits, p));
                return out;
            case "one":
                if (hits.isEmpty()) {
                    return ret(1, "没有找到记录");
                }
                return out(out, r, hits.get(0));
            case "count":
                out.addProperty(r.key, hits.size());
                return out;
            case "add":
                return out(out, r, add(r, p));
            case "each":
                List<JsonObject> made = each(r, p);
                return made.isEmpty() ? ret(1, "没有找到记录") : out(out, r, made.get(0));
            case "set":
                if (hits.isEmpty()) {
                    return ret(1, "没有找到记录");
                }
                hits.forEach(h -> assign(h, r, p));
                return out(out, r, hits.get(0));
            case "del":
                if (hits.isEmpty()) {
                    return ret(1, "没有找到记录");
                }
                coll(r.coll).removeAll(hits);
                return out;
            case "ok":
                return out;
            case "page":
                // an HTML page, not the JSON envelope: the record's field is the whole body
                out.addProperty("$html", hits.isEmpty() || str(hits.get(0), r.key) == null ? "" : str(hits.get(0), r.key));
                return out;
            default:
                return Specials.answer(this, r, p, hits, out);
        }
    }

    /** Whether the request's menu is open to it: no menu, or a student with VIP days left. */
    private boolean vip(Map<String, String> p) {
        String menu = p.get("menuId");
        if (menu == null || menu.isEmpty() || menu.equals("0")) {
            return true;
        }
        String id = p.get("studentId") == null || p.get("studentId").isEmpty() ? p.get("$me") : p.get("studentId");
        return id != null && num(find("students", (int) Double.parseDouble(id)), "vipDays") > 0;
    }

    /** Whether the student has tutoring: course records of the request's student. */
    private boolean tutored(Map<String, String> p) {
        String id = p.get("studentId") == null || p.get("studentId").isEmpty() ? p.get("$me") : p.get("studentId");
        for (JsonObject c : coll("courses")) {
            if (id != null && String.valueOf(num(c, "studentId")).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A record of the request's fields, with what the route writes, first in its kind. */
    JsonObject add(Paths.Route r, Map<String, String> p) {
        JsonObject rec = new JsonObject();
        p.forEach((k, v) -> {
            if (!BASE.contains(k.toLowerCase()) && !k.startsWith("$") && !v.isEmpty()) {
                rec.add(k, constant(v));
            }
        });
        rec.addProperty("id", nextId(r.coll));
        p.put("$id", rec.get("id").getAsString());
        assign(rec, r, p);
        if (!has(rec, "createTime")) {
            rec.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        }
        coll(r.coll).add(0, rec);
        return rec;
    }

    /**
     * add, once for each element of the list the route's first written field takes ("1001,1002,");
     * a parameter listing as many elements ("2,2,") gives each record its own.
     */
    List<JsonObject> each(Paths.Route r, Map<String, String> p) {
        String list = p.getOrDefault(r.sets.get(0)[1], "");
        String[] first = list.isEmpty() ? new String[0] : list.split(",");
        List<JsonObject> made = new ArrayList<>();
        for (int i = 0; i < first.length; i++) {
            Map<String, String> one = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, String> e : p.entrySet()) {
                String[] v = e.getValue().split(",");
                one.put(e.getKey(), v.length == first.length ? v[i] : e.getValue());
            }
            made.add(add(r, one));
        }
        return made;
    }

    private static String key(Paths.Route r) {
        return r.key.replaceAll("=.*", "");
    }

    /** A record's answer: the record (datas), its field (key=f), its id (key) or nothing (-). */
    private static JsonObject out(JsonObject out, Paths.Route r, JsonObject rec) {
        if (r.key.contains("=")) {
            out.add(key(r), rec.get(field(rec, r.key.replaceAll(".*=", ""))));
        } else if (r.key.equals("datas")) {
            out.add("datas", shown(rec));
        } else if (!r.key.equals("-")) {
            out.add(r.key, rec.get("id"));
        }
        return out;
    }

    /** The records of the route's kind that match every filter the request fills. */
    List<JsonObject> select(Paths.Route r, Map<String, String> p) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rec : coll(r.coll)) {
            boolean ok = true;
            for (String[] f : r.filters) {
                boolean fixed = f[2].startsWith(":");
                String want = fixed ? f[2].substring(1) : p.get(f[2]);
                if (want == null || want.isEmpty() || (want.equals("0") && !f[1].equals("?=") || want.equals("-1"))
                        && !f[1].equals("==") && !fixed) {
                    continue;
                }
                String have = str(rec, f[0]);
                if (have == null) {
                    ok = false;
                } else if (f[1].contains("=")) {
                    ok = intersects(have, want);
                } else if (f[1].equals("~")) {
                    ok = have.contains(want);
                } else {
                    int c = have.matches("-?\\d+") && want.matches("-?\\d+") ? Long.compare(Long.parseLong(have), Long.parseLong(want))
                            : have.substring(0, Math.min(have.length(), want.length())).compareTo(want);
                    ok = f[1].equals(">") ? c >= 0 : c <= 0;
                }
                if (!ok) {
                    break;
                }
            }
            if (ok) {
                hits.add(rec);
            }
        }
        return hits;
    }

    /** Lists match by any shared element: "3" matches "1,3", ids "2,3" match 3. */
    private static boolean intersects(String have, String want) {
        List<String> a = Arrays.asList(have.split(","));
        for (String w : want.split(",")) {
            if (a.contains(w.trim())) {
                return true;
            }
        }
        return false;
    }

    static JsonArray page(List<JsonObject> hits, Map<String, String> p) {
        int size = p.containsKey("pagesize") ? Integer.parseInt(p.get("pagesize")) : 0;
        int from = size <= 0 ? 0 : Math.max(0, Integer.parseInt(p.getOrDefault("curpage", "1")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < hits.size() && (size <= 0 || i < from + size); i++) {
            out.add(shown(hits.get(i)));
        }
        return out;
    }

    /** A record as the app gets it: never with its password. */
    static JsonObject shown(JsonObject rec) {
        if (!rec.has("password")) {
            return rec;
        }
        JsonObject copy = rec.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** The table's spelling of a field wins over a parameter's spelling of it. */
    private void assign(JsonObject rec, Paths.Route r, Map<String, String> p) {
        for (String[] s : r.sets) {
            String[] at = s[1].split("@");
            String v = s[1].startsWith(":") ? s[1].substring(1)
                    : s[1].equals("$now") ? now("yyyy-MM-dd HH:mm:ss") : p.get(at[0]);
            if (v == null || v.isEmpty() && has(rec, s[0]) && rec.get(field(rec, s[0])).isJsonPrimitive()
                    && rec.get(field(rec, s[0])).getAsJsonPrimitive().isNumber()) {
                continue;
            }
            rec.remove(field(rec, s[0]));
            if (at.length > 1) {
                JsonArray list = new JsonArray();
                for (String e : v.split(",")) {
                    JsonObject o = new JsonObject();
                    o.addProperty(at[1], e);
                    list.add(o);
                }
                rec.add(s[0], list);
            } else {
                rec.add(s[0], constant(v));
            }
        }
    }

    /** Numbers stay numbers in the JSON, everything else is a string. */
    static JsonElement constant(String v) {
        return v.matches("-?(0|[1-9]\\d{0,8})(\\.\\d+)?") ? JsonParser.parseString(v) : GSON.toJsonTree(v);
    }

    // ---- records ----

    private static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 16);

    private void seed() throws IOException {
        String text;
        try (InputStream in = CtbServer.class.getResourceAsStream("/seed.json")) {
            text = new String(readAll(in), StandardCharsets.UTF_8);
        }
        File img = new File(files, "placeholder.png");
        Specials.placeholder(img);
        text = text.replace("{img}", base + "files/placeholder.png").replace("{base}", base);
        // The seed's dates stand as seen on SEED_DAY; they move with today, so that "the last week"
        // or "this month" finds the same records on any day.
        long shift = ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now());
        Matcher date = Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(text);
        StringBuffer shifted = new StringBuffer();
        while (date.find()) {
            date.appendReplacement(shifted, LocalDate.parse(date.group()).plusDays(shift).toString());
        }
        text = date.appendTail(shifted).toString();
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> list = coll(e.getKey());
            e.getValue().getAsJsonArray().forEach(j -> list.add(j.getAsJsonObject()));
        }
    }

    List<JsonObject> coll(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String kind, int id) {
        for (JsonObject rec : coll(kind)) {
            if (num(rec, "id") == id) {
                return rec;
            }
        }
        throw new IllegalArgumentException("no " + kind + " " + id);
    }

    int nextId(String kind) {
        int max = 0;
        for (JsonObject rec : coll(kind)) {
            max = Math.max(max, num(rec, "id"));
        }
        return max + 1;
    }

    /** The record's own spelling of a field (matched without case), or the name as given. */
    static String field(JsonObject rec, String name) {
        for (String k : rec.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return name;
    }

    static boolean has(JsonObject rec, String name) {
        return rec.has(field(rec, name));
    }

    static String str(JsonObject rec, String name) {
        JsonElement e = rec.get(field(rec, name));
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject rec, String name) {
        String s = str(rec, name);
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static JsonObject ret(int ret, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("retInfo", info);
        return o;
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    String newToken(String who) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, who);
        return t;
    }

    String newVCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        vcodes.put(to, code);
        return code;
    }

    /** A code is good once: the check uses it up. */
    boolean checkVCode(String to, String code) {
        return code != null && code.equals(vcodes.get(to)) && vcodes.remove(to) != null;
    }

    File filesDir() {
        return files;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
