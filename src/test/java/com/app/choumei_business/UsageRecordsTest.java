package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.count.CountActivity;
import com.donson.refresh_list.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class UsageRecordsTest extends AppRun {

	@Test
	public void usageRecordsLoadPagesUntilThereAreNoMore() throws Exception {
		logIn("dongmen", "123456");
		ActivityController<CountActivity> shown = Robolectric.buildActivity(CountActivity.class).setup();
		CountActivity page = shown.get();
		RefreshListView list = page.findViewById(R.id.lv_count);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		assertEquals("洗吹造型|6210 1000 0026|￥25.00|2026-12-14 19:10:00", row(list, 0));
		// A drag that shows the last row, as the host's scroll reports it, loads page 2 under page 1.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		list.onScroll(list, 0, 20, 20);
		waitFor(() -> list.getAdapter().getCount() == 26);
		assertEquals("烫染护套餐|6210 1000 0006|￥388.00|2026-11-08 18:56:00", row(list, 20));
		// One more load (26 rows fill no second page, so the list won't ask; the page's listener
		// does): "没有更多数据" with code 3 steps the page back to 2, no toast, and stores dividend 2.
		UserPreference.putDividend(page, 1);
		ReflectionHelpers.<RefreshListView.OnLoadListener>getField(page, "load").onLoad();
		waitFor(() -> UserPreference.getDividend(page) == 2);
		assertEquals(2, (int) ReflectionHelpers.<Integer>getField(page, "page"));
		assertNotEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(26, list.getAdapter().getCount());
		// Back on the page after another (the host pauses and resumes it): page 1 again, not page 2 twice.
		ListAdapter loaded = list.getAdapter();
		shown.pause().stop().restart().start().resume();
		waitFor(() -> list.getAdapter() != loaded);
		assertEquals(20, list.getAdapter().getCount());
	}

	private static String row(RefreshListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder texts = new StringBuilder();
		for (int id : new int[] { R.id.tv_item_name, R.id.tv_item_ticket_no, R.id.tv_item_money, R.id.tv_item_time }) {
			texts.append(texts.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
		}
		return texts.toString();
	}
}
