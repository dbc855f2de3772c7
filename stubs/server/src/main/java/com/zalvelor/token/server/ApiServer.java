/*
 * Stands in for the app's backend server (HttpKit.Api at the api.host setting): the endpoints the
 * app calls, answered in the envelope of the app's models ({"code","message","success","data"})
 * from in-memory members, SMS codes, tokens, wallets, orders and uploads. Products, ads, notices and
 * tasks come from catalogue.json beside this class, their pictures (/img/..) from img/ beside it.
 * Outside services it does not have: the SMS service (a code goes to the log and to lastCode),
 * WeChat's code exchange (an auth code stands for its WeChat user) and billing (an RMB order gets a
 * pay request and stays unpaid).
 */
package com.zalvelor.token.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ApiServer {

    /** A member's state: login token, wallet tokens, invitations, uploads, orders and token logs. */
    public static class Member {
        public int id;
        public String phone, openId, token, nickname, portrait, realName, idCard, payPwd, invitCode;
        public boolean realNameAuth;
        public double wallet;
        public int inviteCount;
        public Member invitedBy;
        public final List<JSONObject> uploads = new ArrayList<>();
        public final List<JSONObject> orders = new ArrayList<>();
        public final List<JSONObject> tokenLogs = new ArrayList<>();
    }

    interface Route {
        JSONObject answer(Member m, Map<String, String> p, JSONObject body);
    }

    private final HttpServer http;
    private final String host;
    private final JSONObject catalogue;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final Random random = new Random();
    private int logSeq;

    /** Starts listening on 127.0.0.1:port (0: any free port). */
    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + getPort();
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            // the catalogue's paths ("/img/..") point at this server
            catalogue = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8).replace("\"/", "\"" + host + "/"));
        }
        routes.put("/ma/bind/phone", this::bindPhone);
        routes.put("/member/myinfo", (m, p, b) -> ok(user(m)));
        routes.put("/member/confimIN", this::confirmInvitation);
        routes.put("/member/realname/auth", (m, p, b) -> {
            m.realName = p.get("realname");
            m.idCard = p.get("idcard");
            m.realNameAuth = true;
            return ok(login(m));
        });
        routes.put("/ma/set/payPwd", (m, p, b) -> {
            m.payPwd = p.get("payPwd");
            m.realName = p.get("realName");
            m.idCard = p.get("idCard");
            m.realNameAuth = true;
            return ok(null);
        });
        routes.put("/ma/verify/payPwd", (m, p, b) -> m.payPwd == null ? fail("403025", "未设置交易密码")
                : m.payPwd.equals(p.get("payPwd")) ? ok(null) : fail("400", "支付密码错误"));
        routes.put("/index/index", (m, p, b) -> ok(index(m)));
        routes.put("/index/data", (m, p, b) -> ok(sportData(m)));
        routes.put("/data/upload", this::upload);
        routes.put("/platformData/getData", (m, p, b) -> ok(platform()));
        routes.put("/wallet/my", (m, p, b) -> ok(wallet(m)));
        routes.put("/wallet/tokenRanking", (m, p, b) -> ok(ranking(m, Comparator.comparingDouble(x -> -x.wallet))));
        routes.put("/wallet/toTokenUploadRanking", (m, p, b) -> ok(ranking(m, Comparator.comparingInt(x -> -x.uploads.size()))));
        routes.put("/task/taskList", (m, p, b) -> ok(tasks(m)));
        routes.put("/task/taskInvitation", (m, p, b) -> ok(invitation(m)));
        routes.put("/shop/index", (m, p, b) -> ok(shop(p)));
        routes.put("/shop/product", (m, p, b) -> {
            JSONObject product = product(p.get("id"));
            return product == null ? fail("400", "商品不存在") : ok(product);
        });
        routes.put("/order/createOrder", this::createOrder);
        routes.put("/order/list", (m, p, b) -> {
            JSONArray list = new JSONArray();
            for (int i = m.orders.size() - 1; i >= 0; i--) list.add(m.orders.get(i));
            return ok(list);
        });
        routes.put("/order/getOrderState", (m, p, b) -> {
            JSONObject order = order(m, p.get("orderNo"));
            return order == null ? fail("400", "订单不存在") : ok(order);
        });
        http.createContext("/", this::handle);
        http.createContext("/img/", this::image);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value of the app's api.host setting. */
    public String getHost() {
        return host;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to the phone and not yet used. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The member with this phone or WeChat openId, or null. */
    public synchronized Member member(String phoneOrOpenId) {
        for (Member m : members) {
            if (phoneOrOpenId.equals(m.phone) || phoneOrOpenId.equals(m.openId)) return m;
        }
        return null;
    }

    public synchronized Member member(int id) {
        for (Member m : members) {
            if (m.id == id) return m;
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject answer;
        try {
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JSONObject json = null;
            if (type != null && type.contains("json")) json = JSON.parseObject(body);
            else p.putAll(params(body));
            synchronized (this) {
                answer = answer(ex.getRequestURI().getPath(), p, json);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail("500", "服务器错误");
        }
        byte[] out = JSON.toJSONString(answer == null ? fail("404", "接口不存在") : answer,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A GET of /img/..: the PNG of that path beside catalogue.json, else the JSON 404. */
    private void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        InputStream in = path.endsWith(".png") ? ApiServer.class.getResourceAsStream(path.substring(1)) : null;
        if (in == null || !"GET".equals(ex.getRequestMethod())) {
            handle(ex);
            return;
        }
        byte[] out;
        try (InputStream png = in) {
            out = read(png);
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String path, Map<String, String> p, JSONObject body) {
        if (path.startsWith("/ma/send/code/")) return sendCode(path.substring("/ma/send/code/".length()));
        if (path.equals("/ma/login/phone")) return loginPhone(p);
        if (path.equals("/ma/login/wechart")) return loginWechat(p.get("code"));
        Route route = routes.get(path);
        if (route == null) return null;
        Member m = null;
        for (Member x : members) {
            if (x.token != null && x.token.equals(p.get("token"))) m = x;
        }
        if (m == null || p.containsKey("memberId") && !String.valueOf(m.id).equals(p.get("memberId"))) {
            return fail("400107", "Token已失效");
        }
        return route.answer(m, p, body);
    }

    private JSONObject sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    /** Uses up the phone's code when it matches. */
    private boolean checkCode(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    private JSONObject loginPhone(Map<String, String> p) {
        String phone = p.get("phone");
        if (!checkCode(phone, p.get("verifyCode"))) return fail("400", "验证码错误");
        Member m = member(phone);
        boolean register = m == null;
        if (register) {
            m = newMember("用户" + phone.substring(phone.length() - 4));
            m.phone = phone;
        }
        return ok(newToken(m, register));
    }

    private JSONObject loginWechat(String code) {
        if (code == null || code.isEmpty()) return fail("400", "微信授权失败");
        String openId = "wx_" + code;
        Member m = member(openId);
        boolean register = m == null;
        if (register) {
            m = newMember("微信用户");
            m.openId = openId;
        }
        return ok(newToken(m, register));
    }

    private Member newMember(String nickname) {
        Member m = new Member();
        m.id = 10001 + members.size();
        m.nickname = nickname;
        m.portrait = catalogue.getString("portrait");
        do {
            m.invitCode = String.format("%06d", random.nextInt(1000000));
        } while (invited(m.invitCode) != null);
        members.add(m);
        credit(m, catalogue.getIntValue("registerToken"), "REGISTER", "注册奖励");
        return m;
    }

    /** Each login replaces the member's token, so an older one answers 400107. */
    private JSONObject newToken(Member m, boolean register) {
        m.token = UUID.randomUUID().toString().replace("-", "");
        JSONObject data = login(m);
        data.put("register", register);
        return data;
    }

    private JSONObject login(Member m) {
        JSONObject d = new JSONObject();
        d.put("id", m.id);
        d.put("token", m.token);
        d.put("phone", m.phone);
        d.put("openId", m.openId);
        return d;
    }

    private JSONObject user(Member m) {
        JSONObject d = new JSONObject();
        d.put("id", m.id);
        d.put("nickname", m.nickname);
        d.put("portrait", m.portrait);
        d.put("phone", m.phone);
        d.put("openId", m.openId);
        d.put("realName", m.realName);
        d.put("realNameAuth", m.realNameAuth);
        d.put("payPwd", m.payPwd != null);
        return d;
    }

    private JSONObject bindPhone(Member m, Map<String, String> p, JSONObject body) {
        String phone = p.get("phone");
        if (!checkCode(phone, p.get("verifyCode"))) return fail("400", "验证码错误");
        Member other = member(phone);
        if (other != null && other != m) return fail("400", "该手机号已绑定其他账号");
        m.phone = phone;
        return ok(login(m));
    }

    private Member invited(String code) {
        for (Member m : members) {
            if (m.invitCode.equals(code)) return m;
        }
        return null;
    }

    private JSONObject confirmInvitation(Member m, Map<String, String> p, JSONObject body) {
        Member inviter = invited(p.get("invitCode"));
        if (inviter == null || inviter == m) return fail("400", "邀请码不存在");
        if (m.invitedBy != null) return fail("400", "已填写过邀请码");
        m.invitedBy = inviter;
        inviter.inviteCount++;
        if (inviter.inviteCount <= catalogue.getIntValue("inviteLimit")) {
            credit(inviter, task("INVITATION_CODE").getIntValue("rewardToken"), "INVITATION", "邀请奖励");
        }
        return ok(null);
    }

    private JSONObject invitation(Member m) {
        int limit = catalogue.getIntValue("inviteLimit");
        JSONObject d = new JSONObject();
        d.put("code", m.invitCode);
        d.put("inviteCount", m.inviteCount);
        d.put("totleCount", limit);
        d.put("surplus", Math.max(0, limit - m.inviteCount));
        return d;
    }

    /** Each upload is one contribution and earns the catalogue's uploadToken. */
    private JSONObject upload(Member m, Map<String, String> p, JSONObject body) {
        if (body == null || body.getJSONArray("data") == null) return fail("400", "数据为空");
        body.put("createDate", System.currentTimeMillis());
        m.uploads.add(body);
        credit(m, catalogue.getIntValue("uploadToken"), "UPLOAD", "数据贡献");
        return ok(null);
    }

    /** The latest walk (step, distance in km, heat) and heart-rate readings uploaded. */
    private JSONObject sportData(Member m) {
        JSONObject d = new JSONObject();
        JSONObject heart = new JSONObject();
        d.put("distance", "0");
        d.put("step", 0);
        d.put("heat", "0");
        heart.put("rate", 0);
        d.put("heartRate", heart);
        boolean walk = false;
        for (int i = m.uploads.size() - 1; i >= 0; i--) {
            for (Object o : m.uploads.get(i).getJSONArray("data")) {
                JSONObject r = (JSONObject) o;
                if (!walk && r.containsKey("step")) {
                    walk = true;
                    d.put("step", r.getIntValue("step"));
                    d.put("distance", BigDecimal.valueOf(r.getDoubleValue("distance")).divide(BigDecimal.valueOf(1000), 1, RoundingMode.HALF_UP).toPlainString());
                    d.put("heat", BigDecimal.valueOf(r.getDoubleValue("heat")).setScale(1, RoundingMode.HALF_UP).toPlainString());
                }
                if (!heart.containsKey("pickDate") && r.containsKey("rate")) {
                    heart.put("rate", r.getIntValue("rate"));
                    heart.put("pickDate", r.getString("pickDate"));
                }
            }
        }
        return d;
    }

    private void credit(Member m, double amount, String type, String title) {
        m.wallet += amount;
        JSONObject log = new JSONObject();
        log.put("id", ++logSeq);
        log.put("memberId", m.id);
        log.put("token", (int) amount);
        log.put("changeTypeEnum", type);
        log.put("title", title);
        log.put("createDate", System.currentTimeMillis());
        m.tokenLogs.add(log);
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Tokens granted (positive logs) on the day (null: any day) and of the type (null: any type). */
    private static int granted(Member m, LocalDate on, String type) {
        int sum = 0;
        for (JSONObject log : m.tokenLogs) {
            if (log.getIntValue("token") > 0 && (on == null || on.equals(day(log.getLongValue("createDate"))))
                    && (type == null || type.equals(log.getString("changeTypeEnum")))) {
                sum += log.getIntValue("token");
            }
        }
        return sum;
    }

    private static String number(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private JSONObject index(Member m) {
        int countToday = 0;
        for (JSONObject u : m.uploads) {
            if (LocalDate.now().equals(day(u.getLongValue("createDate")))) countToday++;
        }
        JSONObject member = new JSONObject();
        member.put("memberId", m.id);
        member.put("token", number(m.wallet));
        member.put("tokenToday", String.valueOf(granted(m, LocalDate.now(), null)));
        member.put("countToday", String.valueOf(countToday));
        member.put("tokenHistory", String.valueOf(granted(m, null, null)));
        member.put("countHistory", String.valueOf(m.uploads.size()));
        JSONArray products = new JSONArray();
        for (Object id : catalogue.getJSONArray("recommend")) products.add(product(String.valueOf(id)));
        JSONObject d = new JSONObject();
        d.put("member", member);
        d.put("notices", catalogue.getJSONArray("notices"));
        d.put("indexHeaderAd", catalogue.getJSONArray("indexHeaderAd"));
        d.put("indexFooterAd", catalogue.getJSONArray("indexFooterAd"));
        d.put("products", products);
        return d;
    }

    private JSONObject platform() {
        int total = 0, yesterday = 0, uploads = 0, uploadTokens = 0;
        for (Member m : members) {
            total += granted(m, null, null);
            yesterday += granted(m, LocalDate.now().minusDays(1), null);
            uploads += m.uploads.size();
            uploadTokens += granted(m, null, "UPLOAD");
        }
        JSONObject d = new JSONObject();
        d.put("grantTotalToken", total);
        d.put("yesterdayToken", yesterday);
        d.put("historyContribution", uploads);
        d.put("historyContributionToken", uploadTokens);
        return d;
    }

    private JSONObject wallet(Member m) {
        JSONObject w = new JSONObject();
        w.put("id", m.id);
        w.put("token", m.wallet);
        w.put("tokenUsable", m.wallet);
        w.put("tokenLock", 0);
        w.put("tokenContribution", m.uploads.size());
        JSONArray logs = new JSONArray();
        for (int i = m.tokenLogs.size() - 1; i >= 0; i--) logs.add(m.tokenLogs.get(i));
        JSONObject d = new JSONObject();
        d.put("wallet", w);
        d.put("tokenLogs", logs);
        return d;
    }

    /** All members in the order given (top 50), and the asking member's own rank. */
    private JSONObject ranking(Member me, Comparator<Member> order) {
        List<Member> sorted = new ArrayList<>(members);
        sorted.sort(order.thenComparingInt(x -> x.id));
        JSONArray total = new JSONArray(), mine = new JSONArray();
        for (int i = 0; i < sorted.size(); i++) {
            Member m = sorted.get(i);
            JSONObject r = new JSONObject();
            r.put("rank", i + 1);
            r.put("nickName", m.nickname);
            r.put("portrait", m.portrait);
            r.put("tokenUsable", m.wallet);
            if (i < 50) total.add(r);
            if (m == me) mine.add(r);
        }
        JSONObject d = new JSONObject();
        d.put("memberRanking", mine);
        d.put("totalRanking", total);
        return d;
    }

    private JSONObject task(String strategyCode) {
        for (Object t : catalogue.getJSONArray("tasks")) {
            if (strategyCode.equals(((JSONObject) t).getString("strategyCode"))) return (JSONObject) t;
        }
        return null;
    }

    private JSONArray tasks(Member m) {
        JSONArray list = new JSONArray();
        for (Object o : catalogue.getJSONArray("tasks")) {
            JSONObject t = (JSONObject) ((JSONObject) o).clone();
            String code = String.valueOf(t.getString("strategyCode"));
            t.put("done", code.equals("INVITATION_CODE") ? m.inviteCount > 0
                    : code.equals("BIND_DEVICE") ? !m.uploads.isEmpty()
                    : code.equals("BING_THIRD_ACCOUNT") && m.openId != null);
            list.add(t);
        }
        return list;
    }

    /** The catalogue's product with its sale count, which counts the paid orders' quantities. */
    private JSONObject product(String id) {
        for (Object o : catalogue.getJSONArray("products")) {
            JSONObject product = (JSONObject) o;
            if (product.getString("id").equals(id)) {
                int sold = product.getIntValue("saleCount");
                for (Member m : members) {
                    for (JSONObject order : m.orders) {
                        JSONObject item = order.getJSONArray("orderItems").getJSONObject(0);
                        if ("SUCCESS".equals(order.getString("orderPayState")) && id.equals(item.getString("productId"))) {
                            sold += item.getIntValue("quantity");
                        }
                    }
                }
                JSONObject copy = (JSONObject) product.clone();
                copy.put("saleCount", String.valueOf(sold));
                return copy;
            }
        }
        return null;
    }

    private JSONObject shop(Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("pageNumber", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JSONArray all = catalogue.getJSONArray("products"), products = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            products.add(product(all.getJSONObject(i).getString("id")));
        }
        JSONObject d = new JSONObject();
        d.put("ads", catalogue.getJSONArray("shopAds"));
        d.put("products", products);
        return d;
    }

    private JSONObject order(Member m, String orderNo) {
        for (JSONObject order : m.orders) {
            if (order.getString("orderNo").equals(orderNo)) return order;
        }
        return null;
    }

    /**
     * Checks the order against the catalogue. A TOKEN order is paid from the wallet at once; an RMB
     * order answers a WeChat pay request and stays unpaid (billing stand-in).
     */
    private JSONObject createOrder(Member m, Map<String, String> p, JSONObject body) {
        JSONObject product = product(p.get("products[0].productId"));
        int quantity = Integer.parseInt(p.getOrDefault("products[0].quantity", "0"));
        String moneyType = p.get("moneyType");
        boolean tokenPay = "TOKEN".equals(moneyType);
        if (product == null || quantity < 1 || !tokenPay && !"RMB".equals(moneyType)
                || isEmpty(p.get("address.name")) || isEmpty(p.get("address.phone")) || isEmpty(p.get("address.address"))) {
            return fail("400", "订单信息不完整");
        }
        if (!m.realNameAuth) return fail("403024", "用户未认证");
        if (m.payPwd == null) return fail("403025", "未设置交易密码");
        BigDecimal unit = product.getBigDecimal(tokenPay ? "token" : "price");
        BigDecimal money = unit.multiply(BigDecimal.valueOf(quantity)).add(product.getBigDecimal(tokenPay ? "tokenFreight" : "rmbFreight"));
        if (money.compareTo(new BigDecimal(p.getOrDefault("orderMoney", "-1"))) != 0) return fail("400", "订单金额有误");
        if (tokenPay && m.wallet < money.doubleValue()) return fail("400", "余额不足");

        JSONObject item = new JSONObject();
        item.put("productId", product.getString("id"));
        item.put("productName", product.getString("name"));
        item.put("productImg", product.getString("thumbnail"));
        item.put("slogan", product.getString("slogan"));
        item.put("quantity", quantity);
        item.put("price", unit);
        JSONObject address = new JSONObject();
        address.put("name", p.get("address.name"));
        address.put("phone", p.get("address.phone"));
        address.put("address", p.get("address.address"));
        JSONObject order = new JSONObject();
        order.put("orderNo", System.currentTimeMillis() + String.format("%04d", random.nextInt(10000)));
        order.put("moneyType", tokenPay ? "GOB" : "RMB");
        order.put("price", money);
        order.put("quantity", quantity);
        JSONArray items = new JSONArray();
        items.add(item);
        order.put("orderItems", items);
        order.put("address", address);
        order.put("remark", p.get("remark"));
        order.put("phone", catalogue.getString("servicePhone"));
        order.put("expressCompany", "");
        order.put("expressNo", "");
        order.put("createDate", System.currentTimeMillis());
        if (tokenPay) {
            credit(m, -money.doubleValue(), "ORDER", "兑换" + product.getString("name"));
            order.put("orderPayState", "SUCCESS");
            order.put("orderState", "待发货");
        } else {
            // WeChat Pay issues the prepayId from its unified order and checks a sign made with
            // the merchant key over the sorted fields. Here the prepayId is random and the sign is
            // a UUID of the fields' JSON, so this request cannot start a real WeChat payment.
            JSONObject pay = new JSONObject();
            pay.put("appId", catalogue.getString("wxAppId"));
            pay.put("partnerId", catalogue.getString("wxPartnerId"));
            pay.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.put("packageValue", "Sign=WXPay");
            pay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", UUID.nameUUIDFromBytes(pay.toJSONString().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase());
            order.put("wxPayUnified", pay);
            order.put("orderPayState", "NOPAY");
            order.put("orderState", "待付款");
        }
        m.orders.add(order);
        return ok(order);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JSONObject ok(Object data) {
        JSONObject a = fail("200", "成功");
        a.put("success", true);
        a.put("data", data);
        return a;
    }

    private static JSONObject fail(String code, String message) {
        JSONObject a = new JSONObject();
        a.put("code", code);
        a.put("message", message);
        a.put("success", false);
        return a;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> p = new HashMap<>();
        if (query == null || query.isEmpty()) return p;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return p;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
