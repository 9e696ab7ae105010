/*
 * Drives the tab bar and back key of MainActivity after a login. Each tab click must swap the
 * single page embedded in containerBody and recolour the four tab labels. The back key must finish
 * the activity only when it is pressed twice within two seconds. TABS, TEXTS and PAGES are
 * parallel arrays, indexed by tab position.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.consumption_record.RecordsConsumptionActivity;
import com.app.choumei_business.view.more.MoreActivity;
import com.app.choumei_business.view.reward.RewardActivity;
import com.app.choumei_business.view.verify.VerifyActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TabsTest extends AppRun {
	private static final int[] TABS = { R.id.layout_tab_verify, R.id.layout_tab_count, R.id.layout_tab_reward,
			R.id.layout_tab_more };
	private static final int[] TEXTS = { R.id.tv_tab_verify, R.id.tv_tab_count, R.id.tv_tab_reward, R.id.tv_tab_more };
	private static final Class<?>[] PAGES = { VerifyActivity.class, RecordsConsumptionActivity.class,
			RewardActivity.class, MoreActivity.class };

	@Test
	public void eachTabEmbedsItsPageAndHighlightsItself() throws Exception {
		MainActivity main = (MainActivity) logIn("dongmen", "123456");
		for (int tab = 3; tab >= 0; tab--) {
			main.findViewById(TABS[tab]).performClick();
			// The tab's request answers and its loading dialog closes.
			waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
			Activity page = main.getLocalActivityManager().getCurrentActivity();
			assertSame(PAGES[tab], page.getClass());
			ViewGroup body = main.findViewById(R.id.containerBody);
			// Exactly one child: switching tabs must replace the previous tab's view, not add to
			// it.
			assertEquals(1, body.getChildCount());
			// The one view in the body must be the decor view of the current activity, which ties
			// the view on screen to the page class asserted above.
			assertSame(page.getWindow().getDecorView(), body.getChildAt(0));
			for (int t = 0; t < 4; t++) {
				// Only the clicked tab's label takes title_background; the other three must keep
				// tab_text.
				assertEquals(main.getColor(t == tab ? R.color.title_background : R.color.tab_text),
						((TextView) main.findViewById(TEXTS[t])).getCurrentTextColor());
			}
		}
	}

	@Test
	public void backTwiceWithinTwoSecondsQuits() throws Exception {
		MainActivity main = (MainActivity) logIn("dongmen", "123456");
		back(main);
		assertEquals(main.getString(R.string.msg_quit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// 2001 ms lies past the two-second window, so the second press counts as a first press
		// again and shows a second toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
		back(main);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		// 1900 ms lies inside the window opened by the second press, so the third press finishes
		// the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		back(main);
		assertTrue(main.isFinishing());
	}

	/**
	 * Sends both down and up, as a real press does; the default back handling in Android acts on
	 * the up event.
	 */
	private static void back(Activity page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
