/*
 * Walks the pages a user reaches from the More tab and checks which of them stay open at each
 * step. About and the agreement open over main, and the back key and the back row each close only
 * the top page. Choosing an environment stores it, clears the user id and opens login. It also
 * closes both the change page and main, so login is the only page left.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.LoginActivity;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.more.AboutActivity;
import com.app.choumei_business.view.more.ChangeUrlActivity;
import com.app.choumei_business.view.more.SoftDealActivity;

import org.junit.Test;

/**
 * Pages through the app: login -> main -> More -> About -> agreement -> back -> back; then
 * switching the server from More opens login as the new root.
 */
public class PageFlowTest extends AppRun {
	// The system attaches a tab page to MainActivity (Robolectric alone does not).
	@Test
	public void walkAndSwitchServerFromMore() throws Exception {
		MainActivity main = (MainActivity) logIn("dongmen", "123456");
		main.findViewById(R.id.layout_tab_more).performClick();
		Activity more = main.getLocalActivityManager().getActivity("Module4");
		// The label shows the stored environment's name.
		assertEquals("正式环境", text(more, R.id.tv_change_url));

		more.findViewById(R.id.layout_about_choumei).performClick();
		AboutActivity about = (AboutActivity) follow();
		about.findViewById(R.id.layout_soft_protocol).performClick();
		SoftDealActivity deal = (SoftDealActivity) follow();
		assertFalse(about.isFinishing());
		deal.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(deal.isFinishing());
		assertFalse(about.isFinishing());
		about.findViewById(R.id.layout_back).performClick();
		assertTrue(about.isFinishing());
		assertFalse(main.isFinishing());

		more.findViewById(R.id.layout_change_url).performClick();
		ChangeUrlActivity change = (ChangeUrlActivity) follow();
		change.findViewById(R.id.layout_url_uat).performClick();
		// The UAT row stores environment 3.
		assertEquals(3, UserPreference.getUrlConst(app()));
		assertEquals("", UserPreference.getUserId(app()));
		LoginActivity login = (LoginActivity) follow();
		assertTrue(change.isFinishing());
		assertTrue(main.isFinishing());
		assertFalse(login.isFinishing());
		assertEquals("模拟环境", text(login, R.id.change_url));
	}
}
