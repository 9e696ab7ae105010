/*
 * Compares the figures pages with what the stub server computes for the same date ranges, so most
 * expected values come from the server rather than from fixed numbers. ask posts straight to the
 * server with dongmen's user and salon ids and returns the reply's data object. types, bounties
 * and categories then compare that data with a page's views. periods gives the ranges of the three
 * period tabs, computed from the local date when the test runs. The constant arrays are parallel:
 * index i of a key array names the reply field for index i of a view array.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.consumption_record.ConsumptionRecordActivity;
import com.app.choumei_business.view.fenhong.FenhongActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The figures pages: their periods and custom ranges show what the server computed for them. */
public class FiguresTest extends AppRun {
	/**
	 * The views of one type row, in the order row joins their texts.
	 */
	private static final int[] TYPE_ROW = { R.id.tv_item_name, R.id.tv_consumption_number, R.id.tv_consumption_money };
	/**
	 * Indexes 0, 1 and 2 match the ranges at the same index of periods().
	 */
	private static final int[] PERIODS = { R.id.tv_today, R.id.tv_this_week, R.id.tv_this_month };
	/**
	 * KEYS[d] is the key for digit d, so a digit character c maps to KEYS[c - '0'].
	 */
	private static final int[] KEYS = { R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
			R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9 };
	/**
	 * Each key plus Price is the reply field shown in the view at the same index of BOUNTY_VIEWS.
	 */
	private static final String[] BOUNTIES = { "bounty", "waitBounty", "cancelBounty", "waitService", "notBounty" };
	private static final int[] BOUNTY_VIEWS = { R.id.already_reward, R.id.wait_reward, R.id.already_cancle,
			R.id.wait_service, R.id.not_reward };
	/**
	 * Each key plus Nums or Prices names a reply field. Index 0 is the total, which the page shows
	 * without a unit.
	 */
	private static final String[] CATEGORIES = { "use", "xiJianCui", "xiCui", "ranFa", "tangFa", "huFa", "taoCan",
			"duiHuan", "nanshikuaijian" };
	private static final int[] COUNTS = { R.id.tv_consume_count, R.id.tv_wash_cut_blow_count,
			R.id.tv_wash_blow_count, R.id.tv_hair_dye_count, R.id.tv_hair_perm_count, R.id.tv_hair_care_count,
			R.id.tv_hair_package_count, R.id.tv_exchange_count, R.id.tv_man_quick_count };
	private static final int[] AMOUNTS = { R.id.tv_consume_money, R.id.tv_wash_cut_blow_money,
			R.id.tv_wash_blow_money, R.id.tv_hair_dye_money, R.id.tv_hair_perm_moeny, R.id.tv_hair_care_money,
			R.id.tv_hair_package_money, R.id.tv_exchange_money, R.id.tv_man_quick_money };

	@Test
	public void consumptionByTypeForPeriodsAndRanges() throws Exception {
		MainActivity main = (MainActivity) logIn("dongmen", "123456");
		// Today's figures: a ticket redeemed through the verify tab first.
		Activity verify = main.getLocalActivityManager().getCurrentActivity();
		for (char digit : "621010000101".toCharArray()) {
			// '6' - '0' is 6, so the digit 6 presses btn6.
			verify.findViewById(KEYS[digit - '0']).performClick();
		}
		verify.findViewById(R.id.btn_check).performClick();
		// follow returns the page that the check started, and its confirm button redeems the
		// ticket.
		follow().findViewById(R.id.Buyer_yes).performClick();
		waitForToast(main.getString(R.string.success));
		main.findViewById(R.id.layout_tab_count).performClick();
		Activity page = main.getLocalActivityManager().getCurrentActivity();
		ListView list = page.findViewById(R.id.lv_records_consumption);
		settle();
		// One order for 38: the ticket just redeemed is today's only consumption.
		assertEquals("1|38", text(page, R.id.records_total_number) + "|" + text(page, R.id.records_total_money));
		// Row 0 is not a type, so the first type sits at row 1.
		assertEquals("洗剪吹|1单|￥38", row(list, 1, TYPE_ROW));
		// Starts at 1 because today was checked above with fixed values.
		for (int i = 1; i < 3; i++) {
			page.findViewById(PERIODS[i]).performClick();
			settle();
			types(page, periods()[i][0], periods()[i][1]);
		}
		page.findViewById(R.id.tv_other_day).performClick();
		// Custom shows only the leading row until a range is picked.
		assertEquals(1, list.getAdapter().getCount());
		pick(page, R.id.layout_start_time, "2026-11-01");
		pick(page, R.id.layout_end_time, "2026-11-30");
		settle();
		types(page, "2026-11-01", "2026-11-30");
		// Row 8 is the eighth type of the range.
		assertEquals("男士快剪|2单|￥39.8", row(list, 8, TYPE_ROW));
		// A start after the end: a toast, and no request.
		pick(page, R.id.layout_start_time, "2026-12-01");
		waitForToast(page.getString(R.string.choose_time_err));
		// A request would show a ProgressDialog, so none here means the page did not ask.
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// Still the total of the previous range.
		assertEquals("15", text(page, R.id.records_total_number));
		// Today, then custom again: the dates picked before are gone, so a start date alone asks nothing.
		page.findViewById(PERIODS[0]).performClick();
		settle();
		page.findViewById(R.id.tv_other_day).performClick();
		pick(page, R.id.layout_start_time, "2026-11-01");
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertEquals("0", text(page, R.id.records_total_number));
		// Dividend 2: the dividend link.
		assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fenhong_records).getVisibility());
		page.findViewById(R.id.tv_fenhong_records).performClick();
		assertTrue(follow() instanceof FenhongActivity);
	}

	@Test
	public void bountyTotalsForPeriodsAndRanges() throws Exception {
		MainActivity main = (MainActivity) logIn("dongmen", "123456");
		main.findViewById(R.id.layout_tab_reward).performClick();
		Activity page = main.getLocalActivityManager().getCurrentActivity();
		// Unlike the consumption test, today is compared against the server too, so i starts at 0.
		for (int i = 0; i < 3; i++) {
			page.findViewById(PERIODS[i]).performClick();
			bounties(page, periods()[i][0], periods()[i][1]);
		}
		page.findViewById(R.id.tv_other_day).performClick();
		// The end defaults to today.
		pick(page, R.id.layout_start_time, "2026-11-01");
		bounties(page, "2026-11-01", periods()[0][0]);
		pick(page, R.id.layout_end_time, "2026-11-30");
		bounties(page, "2026-11-01", "2026-11-30");
		pick(page, R.id.layout_end_time, "2026-10-31");
		waitForToast(page.getString(R.string.choose_time_err));
		// The rejected end leaves the figures of the last valid range.
		bounties(page, "2026-11-01", "2026-11-30");
	}

	@Test
	public void consumptionByCategory() throws Exception {
		logIn("dongmen", "123456");
		Activity page = start(ConsumptionRecordActivity.class);
		for (int i = 0; i < 3; i++) {
			page.findViewById(PERIODS[i]).performClick();
			settle();
			// Each period tab must show the newUseList data for that tab's range.
			categories(page, ask("newUseList", periods()[i][0], periods()[i][1]));
		}
		assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fenhong).getVisibility());
		page.findViewById(R.id.tv_other_day).performClick();
		pick(page, R.id.layout_start_time, "2026-10-01");
		pick(page, R.id.layout_end_time, "2026-10-31");
		settle();
		// No use in the range: the empty image instead of the figures.
		assertEquals(View.GONE, page.findViewById(R.id.layout_not_emptey).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.iv_emptey).getVisibility());
		pick(page, R.id.layout_end_time, "2026-11-30");
		settle();
		assertEquals(View.VISIBLE, page.findViewById(R.id.layout_not_emptey).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.iv_emptey).getVisibility());
		categories(page, ask("newUseList", "2026-10-01", "2026-11-30"));
		// Fixed values on top of the server comparison, so a server and a page that are wrong in
		// the same way still fail.
		assertEquals("2024.8|1单|￥39.8", text(page, R.id.tv_consume_money) + "|"
				+ text(page, R.id.tv_wash_blow_count) + "|" + text(page, R.id.tv_man_quick_money));
		// A salon that isn't the user's: error code 1 stores dividend 1, which hides the dividend link.
		UserPreference.putSalonId(page, "201");
		// Changing the end sends a request for salon 201 with the new range.
		pick(page, R.id.layout_end_time, "2026-11-29");
		waitForToast("门店不存在");
		assertEquals(1, UserPreference.getDividend(page));
		assertEquals(View.GONE, page.findViewById(R.id.tv_fenhong).getVisibility());
		// The figures are hidden after the error as well.
		assertEquals(View.GONE, page.findViewById(R.id.layout_not_emptey).getVisibility());
	}

	/** Today, this week (from Monday) and this month, each up to today. */
	private static String[][] periods() {
		// LocalDate.now uses the default time zone, and toString prints each date as
		// year-month-day, the form ask sends. with(DayOfWeek.MONDAY) stays inside the ISO week: on
		// a Wednesday it gives two days earlier, and on a Monday it gives today. withDayOfMonth(1)
		// gives the first day of the month.
		LocalDate today = LocalDate.now();
		return new String[][] { { "" + today, "" + today }, { "" + today.with(DayOfWeek.MONDAY), "" + today },
				{ "" + today.withDayOfMonth(1), "" + today } };
	}

	/** What the server computes for dongmen's salon over the range: its reply's data. */
	private JSONObject ask(String type, String from, String to) throws Exception {
		// The path is the server URL followed by Index/ and the request type, for example
		// consumeStat.
		HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "Index/" + type).openConnection();
		// Enabling output makes HttpURLConnection send a POST carrying the body below.
		c.setDoOutput(true);
		// The form body carries the ids that login stored for dongmen. It holds only letters,
		// digits, dashes and form signs, so the default charset encodes it the same.
		c.getOutputStream().write(("userId=1001&salonid=101&startTime=" + from + "&endTime=" + to).getBytes());
		// optJSONObject gives null when the reply has no data object; categories reads null as all
		// zeros.
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
				.optJSONObject("data");
	}

	private void types(Activity page, String from, String to) throws Exception {
		JSONObject data = ask("consumeStat", from, to);
		JSONArray types = data.getJSONArray("types");
		assertEquals(data.getString("totalNum") + "|" + data.getString("totalConsum"),
				text(page, R.id.records_total_number) + "|" + text(page, R.id.records_total_money));
		ListView list = page.findViewById(R.id.lv_records_consumption);
		// The list has one row more than there are types: the leading row before them.
		assertEquals(types.length() + 1, list.getAdapter().getCount());
		for (int i = 0; i < types.length(); i++) {
			JSONObject t = types.getJSONObject(i);
			// The page formats each type as its name, its count with 单, and its price with ￥.
			assertEquals(t.getString("typeName") + "|" + t.getString("num") + "单|￥" + t.getString("price"),
					row(list, i + 1, TYPE_ROW));
		}
		// The nothing view shows exactly when the server lists no types.
		assertEquals(types.length() == 0, page.findViewById(R.id.rl_nothing).getVisibility() == View.VISIBLE);
	}

	private void bounties(Activity page, String from, String to) throws Exception {
		// settle first lets the page's own request go out; the wait then allows the bounty views
		// to update after it.
		settle();
		JSONObject data = ask("bountyList", from, to);
		waitFor(() -> {
			for (int i = 0; i < 5; i++) {
				// optString gives empty text for a missing field, so a missing price must show as
				// an empty view.
				if (!data.optString(BOUNTIES[i] + "Price").equals(text(page, BOUNTY_VIEWS[i]))) {
					return false;
				}
			}
			return true;
		});
	}

	private static void categories(Activity page, JSONObject data) throws Exception {
		for (int i = 0; i < 9; i++) {
			// Null data, from a reply without a data object, means every count and amount must
			// read 0.
			String count = data == null ? "0" : data.getJSONObject("nums").getString(CATEGORIES[i] + "Nums");
			String amount = data == null ? "0" : data.getJSONObject("prices").getString(CATEGORIES[i] + "Prices");
			// The total at index 0 is bare; the other views carry 单 and ￥.
			assertEquals(i == 0 ? count : count + "单", text(page, COUNTS[i]));
			assertEquals(i == 0 ? amount : "￥" + amount, text(page, AMOUNTS[i]));
		}
	}
}
