/*
 * Stand-in for the app's own CTB server: the few paths the table's engine can't answer alone
 * (accounts and codes, printing, signing in, wallet and orders, a test's book, classmates).
 * Purchases stay in force: nothing here gives VIP days or balance, score only for balance or for a
 * test's first book (its job's points); an order stays unpaid unless the wallet holds its price.
 */
package com.zaltatro.ctbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Specials {

    private Specials() {
    }

    static JsonObject answer(CtbServer s, Paths.Route r, Map<String, String> p, List<JsonObject> hits, JsonObject out) {
        List<JsonObject> all = r.coll == null ? null : s.coll(r.coll);
        JsonObject me = r.coll == null ? null : account(all, p);
        switch (r.op) {
            case "login": {
                String code = first(p, "loginCode", "code", "username", "telphone");
                String pwd = first(p, "password", "passwd");
                JsonObject a = byPhone(all, code);
                if (a == null || pwd == null || !pwd.equalsIgnoreCase(CtbServer.str(a, "password"))) {
                    return CtbServer.ret(1001, "账号或密码错误");
                }
                String token = s.newToken(r.coll + ":" + CtbServer.num(a, "id"));
                JsonObject datas = CtbServer.shown(a);
                datas.addProperty("token", token);
                out.addProperty("token", token);
                out.add("datas", datas);
                return out;
            }
            case "vcode": {
                String to = first(p, "toAddr", "telphone", "phone");
                if (to == null || to.isEmpty()) {
                    return CtbServer.ret(1002, "请输入手机号");
                }
                CtbServer.log("verification code for " + to + ": " + s.newVCode(to));
                return out;
            }
            case "reg": {
                String phone = first(p, "telphone", "phone");
                if (byPhone(all, phone) != null) {
                    return CtbServer.ret(1003, "该手机号已注册");
                }
                if (!s.checkVCode(phone, p.get("verifyCode"))) {
                    return CtbServer.ret(1004, "验证码错误");
                }
                JsonObject a = new JsonObject();
                int id = s.nextId(r.coll);
                a.addProperty("id", id);
                a.addProperty("studentId", id);
                a.addProperty("telphone", phone);
                a.addProperty("password", first(p, "password", "passwd"));
                copy(p, a, "sname", "studentName", "classid", "classname", "schoolid", "schoolname", "subjectId",
                        "segmentation");
                a.addProperty("studentName", p.get("sname"));
                // the app sends the class and school only: the grade and the area are theirs
                for (JsonObject c : s.coll("classes")) {
                    if (String.valueOf(CtbServer.num(c, "id")).equals(p.get("classID"))) {
                        a.addProperty("grade", CtbServer.num(c, "grade"));
                    }
                }
                for (JsonObject c : s.coll("schools")) {
                    if (String.valueOf(CtbServer.num(c, "id")).equals(p.get("schoolID"))) {
                        a.addProperty("area", CtbServer.num(c, "areaId"));
                    }
                }
                a.addProperty("regIcode", p.get("icode"));
                a.addProperty("icode", "IC" + (1000 + id));
                a.addProperty("createtime", CtbServer.now("yyyy-MM-dd HH:mm:ss"));
                a.addProperty("balance", 0);
                a.addProperty("score", 0);
                all.add(a);
                out.addProperty("studentID", String.valueOf(id));
                return out;
            }
            case "phone": {
                if (me == null) {
                    return CtbServer.ret(1, "没有找到记录");
                }
                String phone = first(p, "telphone", "loginName", "phone");
                JsonObject other = byPhone(all, phone);
                if (other != null && other != me) {
                    return CtbServer.ret(1003, "该手机号已注册");
                }
                if (!s.checkVCode(phone, p.get("verifyCode"))) {
                    return CtbServer.ret(1004, "验证码错误");
                }
                me.addProperty("telphone", phone);
                if (p.get("loginPwd") != null && !p.get("loginPwd").isEmpty()) {
                    me.addProperty("password", p.get("loginPwd"));
                }
                return out;
            }
            case "passwd":
                if (me == null) {
                    return CtbServer.ret(1, "没有找到记录");
                }
                if (!String.valueOf(p.get("oldPasswd")).equalsIgnoreCase(CtbServer.str(me, "password"))) {
                    return CtbServer.ret(1005, "原密码错误");
                }
                me.addProperty("password", p.get("passwd"));
                return out;
            case "reset": {
                String phone = first(p, "phone", "telphone", "loginName");
                JsonObject a = byPhone(all, phone);
                if (a == null) {
                    return CtbServer.ret(1006, "该手机号未注册");
                }
                if (!s.checkVCode(phone, p.get("verifyCode"))) {
                    return CtbServer.ret(1004, "验证码错误");
                }
                a.addProperty("password", p.get("passwd"));
                return out;
            }
            case "icode": {
                // the students the code invited; those a self-service exchange used are no longer spare
                int used = me == null ? 0 : CtbServer.num(me, "icodeUsed");
                out.addProperty("datas", hits.size());
                out.addProperty("surplusCount", hits.size() - used);
                out.addProperty("exchangeCount", used);
                return out;
            }
            case "pdf":
                return pdf(s, r, p, hits, out);
            case "sign":
            case "signinfo":
                return sign(s, r.op.equals("sign"), all, CtbServer.num(student(s, p), "id"), out);
            case "exchange": {
                JsonObject stu = student(s, p);
                JsonObject good = null;
                for (JsonObject g : all) {
                    if (String.valueOf(CtbServer.num(g, "id")).equals(first(p, "goodsId", "goodIds"))) {
                        good = g;
                    }
                }
                if (good == null) {
                    return CtbServer.ret(1, "没有找到记录");
                }
                int spent = CtbServer.num(stu, "icodeUsed");
                if (CtbServer.num(good, "type") == 4) {
                    // the self-service good takes three students the code invited, not used before
                    if (invited(s, stu) - spent < 3) {
                        return CtbServer.ret(2003, "邀请人数不足");
                    }
                    stu.addProperty("icodeUsed", spent + 3);
                }
                if (CtbServer.num(stu, "score") < CtbServer.num(good, "score")) {
                    return CtbServer.ret(2002, "积分不足");
                }
                stu.addProperty("score", CtbServer.num(stu, "score") - CtbServer.num(good, "score"));
                JsonObject used = new JsonObject();
                used.addProperty("studentId", CtbServer.num(stu, "id"));
                used.addProperty("kind", 2);
                used.addProperty("content", CtbServer.str(good, "name"));
                used.addProperty("scoreMsg", "-" + CtbServer.num(good, "score"));
                used.addProperty("date", CtbServer.now("yyyy-MM-dd HH:mm:ss"));
                s.coll("scores").add(0, used);
                out.addProperty("tscore", CtbServer.num(stu, "score"));
                return out;
            }
            case "recharge": {
                // balance into score, one point a cent; the response carries what is left of both
                JsonObject stu = student(s, p);
                int amount = Integer.parseInt(p.get("amount"));
                if (amount <= 0 || stu.get("balance").getAsInt() < amount) {
                    return CtbServer.ret(4100, "余额不足");
                }
                stu.addProperty("balance", stu.get("balance").getAsInt() - amount);
                stu.addProperty("score", CtbServer.num(stu, "score") + amount);
                JsonObject got = new JsonObject();
                got.addProperty("studentId", CtbServer.num(stu, "id"));
                got.addProperty("kind", 1);
                got.addProperty("content", "余额兑换积分");
                got.addProperty("scoreMsg", "+" + amount);
                got.addProperty("date", CtbServer.now("yyyy-MM-dd HH:mm:ss"));
                s.coll("scores").add(0, got);
                out.addProperty("balance", stu.get("balance").getAsInt());
                out.addProperty("tscore", CtbServer.num(stu, "score"));
                return out;
            }
            case "order": {
                JsonObject o = new JsonObject();
                int id = s.nextId(r.coll);
                o.addProperty("id", id);
                o.addProperty("orderNum", "CTB" + CtbServer.now("yyyyMMddHHmmss") + id);
                o.addProperty("studentId", CtbServer.num(student(s, p), "id"));
                o.add("detail", list(p.get("detail")));
                o.addProperty("totalPrice", Integer.parseInt(first(p, "totalPrice", "amount")));
                o.addProperty("tcode", p.get("tcode"));
                o.addProperty("status", 0);
                o.addProperty("ttime", CtbServer.now("yyyy-MM-dd HH:mm:ss"));
                all.add(0, o);
                out.add("datas", o);
                out.addProperty("balance", student(s, p).get("balance").getAsInt());
                return out;
            }
            case "pay": {
                JsonObject o = null;
                for (JsonObject x : all) {
                    if (String.valueOf(CtbServer.str(x, "orderNum")).equals(p.get("orderNum"))) {
                        o = x;
                    }
                }
                if (o == null) {
                    return CtbServer.ret(1, "没有找到订单");
                }
                JsonObject stu = student(s, p);
                int balance = stu.get("balance").getAsInt();
                JsonObject pay = new JsonObject();
                pay.addProperty("payType", p.get("payType"));
                pay.addProperty("balance", balance);
                out.add("datas", pay);
                if ("2".equals(p.get("payType"))) {
                    // a WeChat prepay: the order stays unpaid until WeChat (which can't be had) pays it
                    pay.addProperty("appid", "wx-stand-in");
                    pay.addProperty("mch_id", "stand-in");
                    pay.addProperty("prepay_id", "prepay-" + CtbServer.str(o, "orderNum"));
                    pay.addProperty("nonce_str", Long.toHexString(System.nanoTime()));
                    pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    pay.addProperty("sign", CtbServer.md5(CtbServer.str(o, "orderNum")));
                    return out;
                }
                if (balance < CtbServer.num(o, "totalPrice")) {
                    return withRet(out, 4100, "余额不足，订单未支付");
                }
                stu.addProperty("balance", balance - CtbServer.num(o, "totalPrice"));
                o.addProperty("status", 1);
                JsonObject trade = new JsonObject();
                trade.addProperty("studentId", CtbServer.num(stu, "id"));
                trade.addProperty("tinfo", "支付订单 " + CtbServer.str(o, "orderNum"));
                trade.addProperty("ttime", CtbServer.now("yyyy-MM-dd HH:mm:ss"));
                s.coll("trades").add(0, trade);
                pay.addProperty("balance", stu.get("balance").getAsInt());
                return out;
            }
            case "cash": {
                JsonObject stu = student(s, p);
                int amount = Integer.parseInt(p.get("amount"));
                if (amount <= 0 || stu.get("balance").getAsInt() < amount) {
                    return CtbServer.ret(2001, "余额不足");
                }
                stu.addProperty("balance", stu.get("balance").getAsInt() - amount);
                return out;
            }
            case "submit": {
                // marks the homework's answers against its questions: the right rate comes back
                if (hits.isEmpty()) {
                    return CtbServer.ret(1, "没有找到记录");
                }
                JsonArray answers = list(p.get("homeWorkInfo"));
                int right = 0;
                int total = 0;
                for (JsonObject hw : s.coll("homeworks")) {
                    if (!String.valueOf(CtbServer.num(hw, "hwId")).equals(p.get("homeWorkID")) || !hw.has("questions")) {
                        continue;
                    }
                    for (JsonElement e : hw.getAsJsonArray("questions")) {
                        JsonObject q = e.getAsJsonObject();
                        total++;
                        for (JsonElement a : answers) {
                            JsonObject ans = a.getAsJsonObject();
                            if (String.valueOf(CtbServer.str(ans, "topicID")).equals(CtbServer.str(q, "questionID"))) {
                                String given = String.valueOf(CtbServer.str(ans, "fanswer")).trim();
                                q.addProperty("fanswer", given);
                                q.addProperty("rightTag", given.equals(CtbServer.str(q, "cAnswer")) ? 1 : 0);
                            }
                        }
                        right += CtbServer.num(q, "rightTag");
                    }
                }
                float rate = total == 0 ? 0 : (float) right / total;
                for (JsonObject h : hits) {
                    h.addProperty("status", 1);
                    h.addProperty("rrate", rate);
                    h.addProperty("homeWorkInfo", p.get("homeWorkInfo"));
                }
                out.addProperty("RRate", String.valueOf(rate));
                return out;
            }
            case "config": {
                // each {key, value} the app sends replaces that key of the object's settings
                for (JsonElement e : list(p.get("config"))) {
                    String key = CtbServer.str(e.getAsJsonObject(), "key");
                    all.removeIf(c -> String.valueOf(CtbServer.num(c, "type")).equals(p.get("type"))
                            && String.valueOf(CtbServer.num(c, "objectId")).equals(p.get("objectId"))
                            && String.valueOf(key).equals(CtbServer.str(c, "akey")));
                    JsonObject c = new JsonObject();
                    c.addProperty("id", s.nextId(r.coll));
                    c.add("type", CtbServer.constant(p.get("type")));
                    c.add("objectId", CtbServer.constant(p.get("objectId")));
                    c.addProperty("akey", key);
                    c.addProperty("avalue", CtbServer.str(e.getAsJsonObject(), "value"));
                    all.add(c);
                }
                return out;
            }
            case "drop": {
                // takes the listed elements out of a record's list field
                String[] set = r.sets.get(0);
                List<String> gone = Arrays.asList(String.valueOf(p.get(set[1])).split(","));
                for (JsonObject h : hits) {
                    List<String> keep = new ArrayList<>(Arrays.asList(String.valueOf(CtbServer.str(h, set[0])).split(",")));
                    keep.removeAll(gone);
                    h.addProperty(CtbServer.field(h, set[0]), String.join(",", keep));
                }
                return hits.isEmpty() ? CtbServer.ret(1, "没有找到记录") : out;
            }
            case "jobs": {
                // the jobs, a test's until its book is produced; with countFlag 1 also their count
                // by subject (extra) and the student's open homework (verifyTag)
                hits.removeIf(h -> CtbServer.num(h, "jobType") == 2 && CtbServer.num(h, "status") == 1);
                out.add("datas", CtbServer.page(hits, p));
                if ("1".equals(p.get("countFlag"))) {
                    JsonObject extra = new JsonObject();
                    for (JsonObject h : hits) {
                        String subject = String.valueOf(CtbServer.num(h, "subjectId"));
                        int n = extra.has(subject) ? extra.get(subject).getAsInt() : 0;
                        extra.addProperty(subject, String.valueOf(n + 1));
                    }
                    int open = 0;
                    for (JsonObject j : all) {
                        if (String.valueOf(CtbServer.num(j, "studentId")).equals(p.get("userid"))
                                && CtbServer.num(j, "jobType") == 1 && CtbServer.num(j, "status") == 0) {
                            open++;
                        }
                    }
                    out.add("extra", extra);
                    out.addProperty("verifyTag", open);
                }
                return out;
            }
            case "produce": {
                // a test's wrong questions go into a new book, one record each; the first book of
                // the student's test produces its job and earns the job's points
                int book = 0;
                for (JsonObject x : s.coll("jobs")) {
                    book = Math.max(book, CtbServer.num(x, "ctbNum"));
                }
                for (JsonObject x : all) {
                    book = Math.max(book, CtbServer.num(x, "ctbNum"));
                }
                p.put("$ctbNum", String.valueOf(book + 1));
                int made = s.each(r, p).size();
                JsonObject stu = student(s, p);
                out.addProperty("ctbNUM", p.get("$ctbNum"));
                for (JsonObject j : s.coll("jobs")) {
                    if (CtbServer.num(j, "studentId") == CtbServer.num(stu, "id") && CtbServer.num(j, "jobType") == 2
                            && String.valueOf(CtbServer.num(j, "testId")).equals(p.get("testId")) && CtbServer.num(j, "status") == 0) {
                        j.addProperty("status", 1);
                        j.addProperty("ctbNum", p.get("$ctbNum"));
                        j.addProperty("ctbCount", String.valueOf(made));
                        int got = CtbServer.num(j, "ascore");
                        stu.addProperty("score", CtbServer.num(stu, "score") + got);
                        JsonObject earned = new JsonObject();
                        earned.addProperty("studentId", CtbServer.num(stu, "id"));
                        earned.addProperty("kind", 1);
                        earned.addProperty("content", "生成错题本：" + CtbServer.str(j, "testName"));
                        earned.addProperty("scoreMsg", "+" + got);
                        earned.addProperty("date", CtbServer.now("yyyy-MM-dd HH:mm:ss"));
                        s.coll("scores").add(0, earned);
                        out.addProperty("ascore", got);
                        out.addProperty("tips", "《" + CtbServer.str(j, "testName") + "》的错题本已生成，编号 " + p.get("$ctbNum"));
                    }
                }
                out.addProperty("tscore", CtbServer.num(stu, "score"));
                return out;
            }
            case "classmate": {
                // students of one class are classmates: the verdict on one not met before adds the pair
                for (String id : String.valueOf(p.get("classmateIds")).split(",")) {
                    JsonObject mate = null;
                    for (JsonObject x : s.coll("students")) {
                        if (id.trim().equals(String.valueOf(CtbServer.num(x, "id")))
                                && String.valueOf(CtbServer.num(x, "classid")).equals(p.get("classId"))) {
                            mate = x;
                        }
                    }
                    if (mate == null) {
                        return CtbServer.ret(1, "没有找到记录");
                    }
                    JsonObject pair = null;
                    for (JsonObject h : hits) {
                        if (id.trim().equals(String.valueOf(CtbServer.num(h, "studentId")))) {
                            pair = h;
                        }
                    }
                    if (pair == null) {
                        pair = new JsonObject();
                        pair.addProperty("id", s.nextId(r.coll));
                        pair.add("forId", CtbServer.constant(p.get("studentId")));
                        pair.add("classId", CtbServer.constant(p.get("classId")));
                        pair.addProperty("studentId", CtbServer.num(mate, "id"));
                        pair.addProperty("studentName", CtbServer.str(mate, "sname"));
                        all.add(pair);
                    }
                    pair.add("verify", CtbServer.constant(r.sets.get(0)[1].substring(1)));
                }
                return out;
            }
            case "in": {
                // the records of another kind that a record's list field names
                String[] set = r.sets.get(0);
                String[] target = set[1].split("\\.");
                JsonArray list = new JsonArray();
                if (!hits.isEmpty()) {
                    List<String> ids = Arrays.asList(String.valueOf(CtbServer.str(hits.get(0), set[0])).split(","));
                    for (JsonObject x : s.coll(target[0])) {
                        if (ids.contains(CtbServer.str(x, target[1]))) {
                            list.add(CtbServer.shown(x));
                        }
                    }
                }
                out.add(r.key, list);
                return out;
            }
            default:
                throw new IllegalStateException("no op " + r.op);
        }
    }

    /** The order's goods as the app sent them (JSON text), or an empty list. */
    private static JsonArray list(String json) {
        try {
            return json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonObject withRet(JsonObject out, int ret, String info) {
        out.addProperty("ret", ret);
        out.addProperty("retInfo", info);
        return out;
    }

    private static String first(Map<String, String> p, String... names) {
        for (String n : names) {
            if (p.get(n) != null) {
                return p.get(n);
            }
        }
        return null;
    }

    private static void copy(Map<String, String> p, JsonObject to, String... names) {
        for (String n : names) {
            if (p.get(n) != null) {
                to.add(n, CtbServer.constant(p.get(n)));
            }
        }
    }

    private static JsonObject byPhone(List<JsonObject> all, String phone) {
        for (JsonObject a : all) {
            if (phone != null && (phone.equals(CtbServer.str(a, "telphone")) || phone.equals(CtbServer.str(a, "logincode")))) {
                return a;
            }
        }
        return null;
    }

    /** The account a request names by its id parameter. */
    private static JsonObject account(List<JsonObject> all, Map<String, String> p) {
        String id = first(p, "studentId", "teacherId", "staffId");
        for (JsonObject a : all) {
            if (id != null && id.equals(String.valueOf(CtbServer.num(a, "id")))) {
                return a;
            }
        }
        return null;
    }

    private static int invited(CtbServer s, JsonObject stu) {
        int n = 0;
        for (JsonObject x : s.coll("students")) {
            if (String.valueOf(CtbServer.str(stu, "icode")).equals(CtbServer.str(x, "regIcode"))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject student(CtbServer s, Map<String, String> p) {
        return s.find("students", (int) Double.parseDouble(first(p, "studentId", "studentid")));
    }

    private static JsonObject sign(CtbServer s, boolean write, List<JsonObject> signs, int studentId, JsonObject out) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<String> days = new ArrayList<>();
        for (JsonObject x : signs) {
            if (CtbServer.num(x, "studentId") == studentId) {
                days.add(CtbServer.str(x, "date"));
            }
        }
        String today = day.format(new Date());
        if (write && !days.contains(today)) {
            JsonObject x = new JsonObject();
            x.addProperty("studentId", studentId);
            x.addProperty("date", today);
            signs.add(x);
            days.add(today);
        }
        int run = 0;
        long t = System.currentTimeMillis();
        if (!days.contains(today)) {
            t -= 86400000L;
        }
        while (days.contains(day.format(new Date(t - run * 86400000L)))) {
            run++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("days", run);
        info.addProperty("sign", days.contains(today) ? 1 : 0);
        info.addProperty("tdays", days.size());
        out.add("datas", info);
        return out;
    }

    /** Writes a small PDF naming the path, its parameters and the records it prints. */
    private static JsonObject pdf(CtbServer s, Paths.Route r, Map<String, String> p, List<JsonObject> hits, JsonObject out) {
        if (hits.isEmpty()) {
            return CtbServer.ret(1, "没有找到可打印的错题");
        }
        List<String> lines = new ArrayList<>();
        String what = r.key.equals("datas") ? "print" : r.key;
        lines.add("CTB stand-in print: " + what);
        p.forEach((k, v) -> {
            if (!k.toLowerCase().matches("rh.*|terminal.*|uul|adminid|token")) {
                lines.add(k + " = " + v);
            }
        });
        lines.add(hits.size() + " record(s) of " + r.coll + ":");
        for (JsonObject h : hits) {
            String line = CtbServer.shown(h).toString();
            lines.add(line.length() > 110 ? line.substring(0, 110) + "..." : line);
        }
        File f;
        try {
            f = File.createTempFile("print", ".pdf", s.filesDir());
            Files.write(f.toPath(), pdfBytes(lines));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String url = s.url() + "files/" + f.getName();
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s.nextId("pdfs"));
        rec.addProperty("pdfName", f.getName());
        rec.addProperty("url", url);
        rec.addProperty("studentid", first(p, "studentId", "teacherId"));
        rec.addProperty("subject", first(p, "subjectId", "subject"));
        rec.addProperty("createTime", CtbServer.now("yyyy-MM-dd HH:mm:ss"));
        s.coll("pdfs").add(0, rec);
        out.addProperty("PDFURL", url);
        out.addProperty("num", hits.size());
        out.addProperty("pageNum", 1 + hits.size() / 40);
        return out;
    }

    private static byte[] pdfBytes(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 9 Tf 40 800 Td 12 TL\n");
        for (String l : lines) {
            StringBuilder e = new StringBuilder();
            for (char c : l.toCharArray()) {
                e.append(c > 126 ? String.format("\\\\u%04x", (int) c) : c == '(' || c == ')' || c == '\\' ? "\\" + c : String.valueOf(c));
            }
            text.append('(').append(e).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) {
            pdf.append(String.format("%010d 00000 n \n", a));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * The one plain image every picture of the seed points at, and beside it (placeholder.zip) the
     * zip of it that a VIP upload's pictures are.
     */
    static void placeholder(File f) throws IOException {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, 120, 90);
        g.setColor(new Color(0x999999));
        g.drawRect(0, 0, 119, 89);
        g.dispose();
        ImageIO.write(img, "png", f);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(f.getParentFile(), "placeholder.zip")))) {
            zip.putNextEntry(new ZipEntry("1.png"));
            zip.write(Files.readAllBytes(f.toPath()));
        }
    }
}
