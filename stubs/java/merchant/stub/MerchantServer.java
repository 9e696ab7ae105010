/*
 * A stand-in for the app's merchant server, for runs and tests. It answers the app's requests
 * (POST base + "Index/" + type, form fields in the body, a JSON object back) from a data file
 * loaded into memory at start; state changes (redeemed tickets, new uses, new passwords) stay in
 * memory and the file is never written. Uses only the JDK and org.json.
 */
package merchant.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MerchantServer {
	private static final String NO_MORE = "没有更多数据";
	/** The newUseList categories; a ticket's "category" is one of these. */
	private static final String[] CATEGORIES = { "xiJianCui", "xiCui", "ranFa", "tangFa", "huFa",
			"taoCan", "duiHuan", "nanshikuaijian" };
	/** A bounty's "status" is one of these; its price adds to status + "Price". */
	private static final String[] BOUNTY_STATUSES = { "bounty", "waitBounty", "cancelBounty",
			"waitService", "notBounty" };

	private final HttpServer server;
	private final JSONObject db;

	private MerchantServer(HttpServer server, JSONObject db) {
		this.server = server;
		this.db = db;
	}

	/** Starts a server on 127.0.0.1 (port 0 picks a free port) serving the data file's contents. */
	public static MerchantServer start(int port, File dataFile) throws IOException {
		JSONObject db;
		try {
			db = new JSONObject(Files.readString(dataFile.toPath(), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
		}
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		MerchantServer s = new MerchantServer(http, db);
		http.createContext("/Index/", s::handle);
		http.start();
		return s;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	/** Arguments: port dataFilePath. Prints the URL and serves until killed. */
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: MerchantServer port dataFile");
			System.exit(2);
		}
		System.out.println(start(Integer.parseInt(args[0]), new File(args[1])).url());
	}

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String text;
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String type = ex.getRequestURI().getPath().substring("/Index/".length());
			text = reply(type, form(body)).toString();
		} catch (Exception e) {
			status = 500;
			text = "stub error: " + e;
		}
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", status == 200
				? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> form(String body) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
					URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}

	private synchronized JSONObject reply(String type, Map<String, String> p) throws JSONException {
		if (type.equals("login")) {
			return login(p);
		}
		JSONObject user = find("merchants", "userId", p.get("userId"));
		if (user == null) {
			return error("2", "登录已过期，请重新登录");
		}
		if (type.equals("upMerPassWord")) {
			return upMerPassWord(user, p);
		}
		JSONObject salon = salonOf(user, p.get("salonid"));
		if (salon == null) {
			return error("1", "门店不存在");
		}
		switch (type) {
		case "selectBranch":
			return ok().put("dividend", salon.optInt("dividend")).put("data", new JSONObject()
					.put("salonid", salon.opt("salonid")).put("shopName", salon.optString("shopName")));
		case "getShopInfo":
			return ok().put("dividend", salon.optInt("dividend"))
					.put("data", new JSONObject().put("shopName", salon.optString("shopName")));
		case "checkTicket":
			return checkTicket(salon, p);
		case "useTicket":
			return useTicket(salon, p);
		case "useList":
			return useList(salon, p);
		case "newUseList":
			return newUseList(salon, p);
		case "consumeStat":
			return consumeStat(salon, p);
		case "bountyList":
			return bountyList(salon, p);
		case "getRecommendedCode":
			return ok().put("data", new JSONObject().put("code", salon.optString("code")));
		case "getRecommendUser":
			return recommendUser(salon, p);
		case "getBranchConsumeDes":
			return branchConsumeDes(salon, p);
		case "getBranchScoreDes":
			return page(rows("scoreRecords", salon), p, "id", "msg", "add_time", "score");
		default:
			return error("1", "未知请求");
		}
	}

	private JSONObject login(Map<String, String> p) throws JSONException {
		JSONObject user = find("merchants", "user", p.get("cmMerUser"));
		if (user == null || !user.optString("password").equals(p.get("cmMerPwd"))) {
			return error("1", "用户名或密码错误");
		}
		JSONArray branchs = new JSONArray();
		JSONArray ids = user.optJSONArray("salons");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject salon = find("salons", "salonid", ids.optString(i));
			branchs.put(new JSONObject().put("salonid", salon.opt("salonid"))
					.put("shopName", salon.optString("shopName")));
		}
		JSONObject first = find("salons", "salonid", ids.optString(0));
		JSONObject data = new JSONObject().put("userId", user.optString("userId"))
				.put("userName", user.optString("userName"))
				.put("shopName", first.optString("shopName"))
				.put("salonid", first.opt("salonid"))
				.put("branchs", branchs);
		return ok().put("superAdmin", user.optInt("superAdmin"))
				.put("dividend", first.optInt("dividend")).put("data", data);
	}

	private JSONObject upMerPassWord(JSONObject user, Map<String, String> p) throws JSONException {
		if (!user.optString("password").equals(p.get("cmMerOldPass"))) {
			return error("1", "原密码错误");
		}
		user.put("password", p.get("cmMerNewPass"));
		return ok();
	}

	private JSONObject checkTicket(JSONObject salon, Map<String, String> p) throws JSONException {
		JSONObject t = ticketOf(salon, p.get("cmTicketNo"));
		if (t == null) {
			return error("1", "券码不存在");
		}
		JSONObject data = new JSONObject();
		for (String key : new String[] { "ticketNo", "itemName", "itemMoney", "itemMoneyOri",
				"itemType", "extra", "remark", "itemLimitTime" }) {
			data.put(key, t.opt(key));
		}
		return ok().put("data", data.put("isEffective", usable(t) ? 1 : 2)
				.put("userId", t.optString("buyer")));
	}

	private JSONObject useTicket(JSONObject salon, Map<String, String> p) throws JSONException {
		JSONObject t = ticketOf(salon, p.get("cmTicketNo"));
		if (t == null) {
			return error("1", "券码不存在");
		}
		if (!usable(t)) {
			return error("1", "该券已使用或已过期");
		}
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		db.getJSONArray("uses").put(new JSONObject().put("ticketNo", t.optString("ticketNo"))
				.put("salonid", salon.opt("salonid")).put("useTime", now));
		return ok();
	}

	private JSONObject useList(JSONObject salon, Map<String, String> p) throws JSONException {
		List<JSONObject> uses = rows("uses", salon);
		// Newest first; for equal times the later entry (a use recorded just now) comes first.
		Collections.reverse(uses);
		uses.sort(Comparator.comparing((JSONObject u) -> u.optString("useTime")).reversed());
		int size = number(p, "num", 20);
		int from = (number(p, "page", 1) - 1) * size;
		if (from < 0 || size <= 0 || from >= uses.size()) {
			return error(salon.optInt("dividend") == 2 ? "3" : "1", NO_MORE);
		}
		JSONArray data = new JSONArray();
		for (JSONObject u : uses.subList(from, Math.min(from + size, uses.size()))) {
			JSONObject t = find("tickets", "ticketNo", u.optString("ticketNo"));
			data.put(new JSONObject().put("itemName", t.optString("itemName"))
					.put("ticketNo", t.optString("ticketNo"))
					.put("money", amount(money(t, "itemMoney")))
					.put("useTime", u.optString("useTime"))
					.put("extra", t.optString("extra"))
					.put("salonName", salon.optString("shopName")));
		}
		return ok().put("dividend", salon.optInt("dividend")).put("data", data);
	}

	private JSONObject newUseList(JSONObject salon, Map<String, String> p) throws JSONException {
		Map<String, Integer> nums = new HashMap<>();
		Map<String, BigDecimal> prices = new HashMap<>();
		for (String c : CATEGORIES) {
			nums.put(c, 0);
			prices.put(c, BigDecimal.ZERO);
		}
		int total = 0;
		BigDecimal totalPrice = BigDecimal.ZERO;
		for (JSONObject t : usedTickets(salon, p.get("startTime"), p.get("endTime"))) {
			String c = t.optString("category");
			BigDecimal m = money(t, "itemMoney");
			total++;
			totalPrice = totalPrice.add(m);
			if (nums.containsKey(c)) {
				nums.put(c, nums.get(c) + 1);
				prices.put(c, prices.get(c).add(m));
			}
		}
		JSONObject reply = ok().put("dividend", salon.optInt("dividend"));
		if (total == 0) {
			return reply;
		}
		JSONObject n = new JSONObject().put("useNums", total);
		JSONObject m = new JSONObject().put("usePrices", amount(totalPrice));
		for (String c : CATEGORIES) {
			n.put(c + "Nums", nums.get(c));
			m.put(c + "Prices", amount(prices.get(c)));
		}
		return reply.put("data", new JSONObject().put("nums", n).put("prices", m));
	}

	private JSONObject consumeStat(JSONObject salon, Map<String, String> p) throws JSONException {
		Map<Integer, JSONObject> types = new TreeMap<>();
		int total = 0;
		BigDecimal totalPrice = BigDecimal.ZERO;
		for (JSONObject t : usedTickets(salon, p.get("startTime"), p.get("endTime"))) {
			BigDecimal m = money(t, "itemMoney");
			total++;
			totalPrice = totalPrice.add(m);
			JSONObject type = types.computeIfAbsent(t.optInt("typeid"), id -> new JSONObject());
			type.put("typeid", t.optInt("typeid")).put("typeName", t.optString("itemType"))
					.put("num", type.optInt("num") + 1)
					.put("price", amount(money(type, "price").add(m)));
		}
		return ok().put("data", new JSONObject().put("totalNum", total)
				.put("totalConsum", amount(totalPrice)).put("dividend", salon.optInt("dividend"))
				.put("types", new JSONArray(types.values())));
	}

	private JSONObject bountyList(JSONObject salon, Map<String, String> p) throws JSONException {
		Map<String, BigDecimal> sums = new HashMap<>();
		for (String s : BOUNTY_STATUSES) {
			sums.put(s, BigDecimal.ZERO);
		}
		for (JSONObject b : rows("bounties", salon)) {
			String s = b.optString("status");
			if (sums.containsKey(s) && inRange(b.optString("time"), p.get("startTime"), p.get("endTime"))) {
				sums.put(s, sums.get(s).add(money(b, "price")));
			}
		}
		JSONObject data = new JSONObject();
		for (String s : BOUNTY_STATUSES) {
			data.put(s + "Price", amount(sums.get(s)));
		}
		return ok().put("data", data);
	}

	private JSONObject recommendUser(JSONObject salon, Map<String, String> p) throws JSONException {
		int useStatus = number(p, "useStatus", 1);
		List<JSONObject> matching = new ArrayList<>();
		for (JSONObject r : rows("recommendUsers", salon)) {
			if (inRange(r.optString("recommendTime"), p.get("timeStart"), p.get("timeEnd"))
					&& (useStatus == 1 || r.optInt("status") == useStatus)) {
				matching.add(r);
			}
		}
		JSONObject reply = page(matching, p, "id", "mobile", "status", "recommendTime");
		return isOk(reply) ? reply.put("rowNum", matching.size()) : reply;
	}

	private JSONObject branchConsumeDes(JSONObject salon, Map<String, String> p) throws JSONException {
		int status = number(p, "status", 1);
		String here = salon.optString("salonid");
		List<JSONObject> matching = new ArrayList<>();
		BigDecimal total = BigDecimal.ZERO;
		for (JSONObject r : rows("consumeRecords", salon)) {
			boolean inHere = r.optString("consumeSalonid").equals(here);
			if (inRange(r.optString("recommendTime"), p.get("timeStart"), p.get("timeEnd"))
					&& (status == 1 || (status == 2) == inHere)) {
				matching.add(r);
				total = total.add(money(r, "priceall"));
			}
		}
		JSONObject reply = page(matching, p, "id", "mobile", "salonname", "recommendTime", "priceall");
		return isOk(reply) ? reply.put("total", amount(total)) : reply;
	}

	/**
	 * The id-cursor paging of the dividend lists: act 1 gives the "limit" rows with id above the
	 * "id" cursor (none left is an error), any other act the first "limit" rows. set is 1 when no
	 * row matches at all, else 2.
	 */
	private static JSONObject page(List<JSONObject> rows, Map<String, String> p, String... fields)
			throws JSONException {
		rows.sort(Comparator.comparingLong((JSONObject r) -> r.optLong("id")));
		int limit = number(p, "limit", 20);
		boolean more = number(p, "act", -1) == 1;
		long cursor = number(p, "id", -1);
		JSONArray data = new JSONArray();
		for (JSONObject r : rows) {
			if (data.length() < limit && (!more || r.optLong("id") > cursor)) {
				JSONObject row = new JSONObject();
				for (String f : fields) {
					row.put(f, r.opt(f));
				}
				data.put(row);
			}
		}
		if (more && data.length() == 0) {
			return error("1", NO_MORE);
		}
		return ok().put("set", rows.isEmpty() ? 1 : 2).put("data", data);
	}

	/** The tickets behind the salon's uses whose day lies in [start, end]. */
	private List<JSONObject> usedTickets(JSONObject salon, String start, String end) {
		List<JSONObject> tickets = new ArrayList<>();
		for (JSONObject u : rows("uses", salon)) {
			if (inRange(u.optString("useTime"), start, end)) {
				tickets.add(find("tickets", "ticketNo", u.optString("ticketNo")));
			}
		}
		return tickets;
	}

	private JSONObject ticketOf(JSONObject salon, String ticketNo) {
		JSONObject t = find("tickets", "ticketNo", ticketNo);
		return t != null && t.optString("salonid").equals(salon.optString("salonid")) ? t : null;
	}

	/** Usable: never used, and its limit day ("0" for none) is not yet past. */
	private boolean usable(JSONObject t) {
		if (find("uses", "ticketNo", t.optString("ticketNo")) != null) {
			return false;
		}
		String limit = t.optString("itemLimitTime", "0");
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return limit.equals("0") || day(limit).compareTo(today) >= 0;
	}

	/** The salon named by salonid among the user's salons; none given means the user's first. */
	private JSONObject salonOf(JSONObject user, String salonid) {
		JSONArray ids = user.optJSONArray("salons");
		if (salonid == null || salonid.isEmpty() || salonid.equals("null")) {
			salonid = ids.optString(0);
		}
		for (int i = 0; i < ids.length(); i++) {
			if (ids.optString(i).equals(salonid)) {
				return find("salons", "salonid", salonid);
			}
		}
		return null;
	}

	private JSONObject find(String table, String key, String value) {
		JSONArray rows = db.optJSONArray(table);
		for (int i = 0; value != null && i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			if (row.optString(key).equals(value)) {
				return row;
			}
		}
		return null;
	}

	/** The rows of a table that belong to the salon, in file order. */
	private List<JSONObject> rows(String table, JSONObject salon) {
		List<JSONObject> list = new ArrayList<>();
		JSONArray rows = db.optJSONArray(table);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			if (row.optString("salonid").equals(salon.optString("salonid"))) {
				list.add(row);
			}
		}
		return list;
	}

	private static String day(String time) {
		return time.length() > 10 ? time.substring(0, 10) : time;
	}

	/** Compares by day; a missing bound is open. */
	private static boolean inRange(String time, String start, String end) {
		String d = day(time);
		return (start == null || start.isEmpty() || d.compareTo(day(start)) >= 0)
				&& (end == null || end.isEmpty() || d.compareTo(day(end)) <= 0);
	}

	private static int number(Map<String, String> p, String key, int fallback) {
		try {
			return Integer.parseInt(p.get(key).trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private static BigDecimal money(JSONObject o, String key) {
		return new BigDecimal(o.optString(key, "0"));
	}

	/** Amounts go out as plain JSON numbers: 88, 88.5. */
	private static Number amount(BigDecimal v) {
		BigDecimal s = v.stripTrailingZeros();
		return s.scale() <= 0 ? (Number) s.longValue() : (Number) s.doubleValue();
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("code", "0");
	}

	private static boolean isOk(JSONObject reply) {
		return reply.optString("code").equals("0");
	}

	private static JSONObject error(String code, String msg) throws JSONException {
		return new JSONObject().put("code", code).put("msg", msg);
	}
}
