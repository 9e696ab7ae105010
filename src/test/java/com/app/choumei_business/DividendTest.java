/*
 * Checks the dividend pages against the stub server. Each test except the explanation one logs in,
 * starts a page and lets its requests answer. It then reads views through text and row, where row
 * joins several view texts with "|". The private helpers stand for user input: pull sends a raw
 * downward touch, filter opens the filter dialog, and query picks two dates and presses query.
 * Both filter and query keep the list's adapter first and wait until a different one is set,
 * because each reload installs a new adapter; a reload that kept the old adapter would leave that
 * wait unmet.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.fenhong.ExplainActivity;
import com.app.choumei_business.view.fenhong.FenhongActivity;
import com.app.choumei_business.view.fenhong.PointsRecord;
import com.app.choumei_business.view.fenhong.RecommendActivity;
import com.donson.refresh_list.RefreshListView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The dividend pages: home, recommended users and their consumption, points record, explanation. */
public class DividendTest extends AppRun {

	@Test
	public void dividendHomeShowsTheCodeAndOpensItsFourPages() throws Exception {
		logIn("dongmen", "123456");
		FenhongActivity page = start(FenhongActivity.class);
		// The grid is clicked only after the code is shown, because the first two intents must
		// carry it as their mycode extra.
		waitFor(() -> "DM1010".equals(text(page, R.id.my_recommend)));
		GridView grid = page.findViewById(R.id.show_info);
		// Both arrays are indexed by grid position; positions 0 and 1 open the same page and
		// differ only by action.
		Class<?>[] opens = { RecommendActivity.class, RecommendActivity.class, PointsRecord.class,
				ExplainActivity.class };
		String[] actions = { "my_user", "user_consume_info", null, null };
		for (int i = 0; i < 4; i++) {
			// A null view with position and id i is enough to reach the grid's item listener.
			grid.performItemClick(null, i, i);
			// Takes the oldest started intent off the queue, so each pass reads the intent of its
			// own click.
			Intent intent = shadowOf(app()).getNextStartedActivity();
			assertEquals(opens[i].getName(), intent.getComponent().getClassName());
			assertEquals(actions[i], intent.getAction());
			// Only the two recommend pages get the code; the points and explanation pages get no
			// mycode extra.
			assertEquals(i < 2 ? "DM1010" : null, intent.getStringExtra("mycode"));
		}
	}

	@Test
	public void recommendedUsersAndTheirConsumption() throws Exception {
		logIn("dongmen", "123456");
		RecommendActivity page = start(RecommendActivity.class,
				new Intent("my_user").putExtra("mycode", "DM1010"));
		RefreshListView list = page.findViewById(R.id.recommend_info);
		settle();
		assertEquals(page.getString(R.string.my_user_num), text(page, R.id.tv_consume_title));
		query(page, "2026-10-01", "2026-12-31");
		// The header counts all 26 (rowNum); the list (under its header row) shows the first 20.
		assertEquals("26", text(page, R.id.total_money));
		// 21 is 20 rows plus the header row at position 0.
		assertEquals(21, list.getAdapter().getCount());
		drag(list);
		// 27 is 26 users plus the header: the drag appended the second page's 6 rows.
		waitFor(() -> list.getAdapter().getCount() == 27);
		// Position 21 is the first row of the second page.
		assertEquals("13900000021|已消费|2026-12-05 10:45:00",
				row(list, 21, R.id.tel_consume_num, R.id.tv_isconsume, R.id.tv_consume_time));
		// A query reloads page 1, and the list loads page 2 again.
		query(page, "2026-10-01", "2026-12-31");
		assertEquals(21, list.getAdapter().getCount());
		drag(list);
		waitFor(() -> list.getAdapter().getCount() == 27);
		// Filter: not yet consumed (useStatus 2). Opening it reloads page 1, not page 2 again.
		filter(page);
		// Back to 21: the reload that opening the filter starts replaced both pages with page 1.
		assertEquals(21, list.getAdapter().getCount());
		assertEquals(page.getString(R.string.noconsume), text(page, R.id.consume_info));
		query(page, "2026-10-01", "2026-12-31");
		// With the not-consumed filter the same range counts 18 users.
		assertEquals("18", text(page, R.id.total_money));
		// The title switches to the consumption list, with the money total in the header.
		page.findViewById(R.id.ll_title).performClick();
		ListView change = page.findViewById(R.id.lv_change_user);
		assertEquals(View.VISIBLE, change.getVisibility());
		// Item 1 of the title list switches to the consumption list.
		change.performItemClick(null, 1, 1);
		settle();
		assertEquals(page.getString(R.string.total_money), text(page, R.id.tv_consume_title));
		query(page, "2026-10-01", "2026-12-31");
		// The header now holds the money total, prefixed with ￥, instead of a user count.
		assertEquals("￥3999.6", text(page, R.id.total_money));
		assertEquals(21, list.getAdapter().getCount());
		assertEquals("13900000003|￥168.0|东门美发店|2026-11-16 14:10:00",
				row(list, 1, R.id.tv_tel_num, R.id.tv_money, R.id.tv_salon_name, R.id.tv_record_time));
		// Filter: this salon's customers (status 2), then a narrower range.
		filter(page);
		assertEquals(page.getString(R.string.mysalon_user), text(page, R.id.consume_info));
		query(page, "2026-10-01", "2026-12-31");
		assertEquals("￥1999.8", text(page, R.id.total_money));
		// 12 rows plus the header, so row 12 is the last one.
		assertEquals(13, list.getAdapter().getCount());
		assertEquals("13900000026|东门美发店", row(list, 12, R.id.tv_tel_num, R.id.tv_salon_name));
		query(page, "2026-10-01", "2026-11-30");
		assertEquals("￥1167.9", text(page, R.id.total_money));
		// The narrower range leaves 7 rows plus the header.
		assertEquals(8, list.getAdapter().getCount());
	}

	@Test
	public void pointsRecordLoadsMoreAndRefreshes() throws Exception {
		logIn("dongmen", "123456");
		PointsRecord page = start(PointsRecord.class);
		RefreshListView list = page.findViewById(R.id.lv_record);
		// The adapter stays null until the first load answers. This list has no header row, so 20
		// is exactly page 1.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		drag(list);
		// 23 is page 1's 20 plus 3 from page 2; row 20 is the first of those.
		waitFor(() -> list.getAdapter().getCount() == 23);
		assertEquals("推荐用户首次消费|2026-12-06 10:00:00|20",
				row(list, 20, R.id.record_info, R.id.tv_time, R.id.tv_grade));
		// A pull down from the top reloads page 1.
		ListAdapter loaded = list.getAdapter();
		pull(list);
		waitFor(() -> list.getAdapter() != loaded);
		assertEquals(20, list.getAdapter().getCount());
	}

	@Test
	public void pointsRecordOfASalonWithoutRecordsShowsTheBackground() throws Exception {
		logIn("qingliu", "654321");
		// Stored after logIn so that the page reads salon 201, a branch with no records.
		UserPreference.putSalonId(app(), "201");
		PointsRecord page = start(PointsRecord.class);
		settle();
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_background).getVisibility());
		RefreshListView list = page.findViewById(R.id.lv_record);
		assertEquals(View.INVISIBLE, list.getVisibility());
		// A pull gets the same answer and ends: the next pull, once the branch has records, shows them.
		list.setVisibility(View.VISIBLE);
		pull(list);
		waitFor(() -> list.getVisibility() == View.INVISIBLE);
		UserPreference.putSalonId(app(), "202");
		// The same kind of pull on branch 202 shows its 2 records, so the earlier empty answer
		// left pulling usable.
		pull(list);
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void explanationShowsTheStoredEnvironmentsPage() throws Exception {
		// Stored before start because the page builds its URL from the stored environment.
		UserPreference.putUrlConst(app(), UrlConst.DEV_URL);
		WebView web = start(ExplainActivity.class).findViewById(R.id.wv_explain);
		assertEquals("http://dev-m.portal.example/module/record/explain.html", shadowOf(web).getLastLoadedUrl());
		// A followed link stays in the page.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://dev-m.portal.example/a"));
		assertEquals("http://dev-m.portal.example/a", shadowOf(web).getLastLoadedUrl());
	}

	/** A pull down from the top of the list. */
	private static void pull(RefreshListView list) {
		// A down at y 10 and an up at y 100, with no move in between and both at event time 0,
		// make a 90-pixel downward pull.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
	}

	/** Opens the filter, which queries at once, and takes its second choice. */
	private static void filter(Activity page) throws Exception {
		// Looks up recommend_info, so this helper works only on RecommendActivity.
		ListView list = page.findViewById(R.id.recommend_info);
		ListAdapter before = list.getAdapter();
		page.findViewById(R.id.rl_all).performClick();
		// The dialog's button is clicked only after the reload that opening the filter starts has
		// set its adapter.
		waitFor(() -> list.getAdapter() != before);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_second).performClick();
	}

	/** Picks the two dates in their date dialogs and queries. */
	private static void query(Activity page, String from, String to) throws Exception {
		pick(page, R.id.rl_start_time, from);
		pick(page, R.id.rl_end_time, to);
		ListView list = page.findViewById(R.id.recommend_info);
		// Taken before the click, so the wait cannot mistake the old adapter for the answer.
		ListAdapter before = list.getAdapter();
		page.findViewById(R.id.query_button).performClick();
		waitFor(() -> list.getAdapter() != before);
	}
}
