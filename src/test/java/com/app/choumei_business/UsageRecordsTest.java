/*
 * Checks the usage-record list of CountActivity. It covers paging 20 rows at a time by dragging
 * the RefreshListView, the return to page 1 when the page comes back, and the no-more-data answer
 * with code 3. It also checks that CountListAdapter clears every cell of a recycled row. ROW lists
 * a row's four text views in the order their texts are joined with "|" in the expected strings.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.count.CountActivity;
import com.app.choumei_business.view.count.adapter.CountListAdapter;
import com.donson.refresh_list.RefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UsageRecordsTest extends AppRun {
	private static final int[] ROW = { R.id.tv_item_name, R.id.tv_item_ticket_no, R.id.tv_item_money, R.id.tv_item_time };

	@Test
	public void usageRecordsLoadTheSecondPageUnderTheFirst() throws Exception {
		logIn("dongmen", "123456");
		ActivityController<CountActivity> shown = Robolectric.buildActivity(CountActivity.class).setup();
		RefreshListView list = shown.get().findViewById(R.id.lv_count);
		// 20 rows make one full page, the number a load-more needs before the next page is asked
		// for.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		assertEquals("洗吹造型|6210 1000 0026|￥25.00|2026-12-14 19:10:00", row(list, 0, ROW));
		drag(list);
		// 26 is the 20 rows of page 1 plus the 6 of page 2 appended below them, so row 20 is the
		// first row of page 2.
		waitFor(() -> list.getAdapter().getCount() == 26);
		assertEquals("烫染护套餐|6210 1000 0006|￥388.00|2026-11-08 18:56:00", row(list, 20, ROW));
		// Back on the page after another (the host pauses and resumes it): page 1 again, not page 2 twice.
		ListAdapter loaded = list.getAdapter();
		// The full leave-and-return cycle. Passing requires a new adapter that holds one page
		// again, so paging restarts at page 1.
		shown.pause().stop().restart().start().resume();
		waitFor(() -> list.getAdapter() != loaded);
		assertEquals(20, list.getAdapter().getCount());
	}

	@Test
	public void noMoreDataStepsBackToAskForThatPageAgain() throws Exception {
		// Branch 202 has exactly one full page of uses.
		((ListView) logIn("qingliu", "654321").findViewById(R.id.lv_salon)).performItemClick(null, 1, 1);
		follow();
		CountActivity page = start(CountActivity.class);
		RefreshListView list = page.findViewById(R.id.lv_count);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		// The dividend is set to 1 before the drag, so only the answer to the failed load can turn
		// it into 2.
		UserPreference.putDividend(page, 1);
		drag(list);
		// "没有更多数据" with code 3: no toast, dividend 2 stored and its link shown.
		waitFor(() -> UserPreference.getDividend(page) == 2);
		assertNotEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fenhong).getVisibility());
		// Still 20 rows: the no-more answer adds nothing to the list.
		assertEquals(20, list.getAdapter().getCount());
		// The page stepped back, so the next drag asks for page 2 again.
		UserPreference.putDividend(page, 1);
		drag(list);
		waitFor(() -> UserPreference.getDividend(page) == 2);
	}

	@Test
	public void aRecycledRowShowsNothingOfItsLastRecord() throws Exception {
		JSONArray records = new JSONArray().put(new JSONObject().put("itemName", "洗吹造型")
				.put("ticketNo", "621010000026").put("money", 25).put("useTime", "2026-12-14 19:10:00"))
				.put(new JSONObject().put("money", 38));
		CountListAdapter adapter = new CountListAdapter(app(), records);
		ViewGroup list = new ListView(app());
		// getView(1) is handed row 0's filled view to reuse. Record 1 carries only money, so the
		// empty name, ticket and time cells show that the old text was cleared, not left behind.
		assertEquals("||￥38.00|", texts(adapter.getView(1, adapter.getView(0, null, list), list), ROW));
	}
}
