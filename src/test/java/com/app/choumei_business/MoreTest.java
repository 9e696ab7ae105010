/*
 * Checks the More tab. Each test logs in as dongmen, opens the tab and takes its page from the
 * group under the id Module4. moreTab keeps the logged-in main page in a field, so each test can
 * check whether it stays open. The update test drives the update check through a system property
 * naming the latest version, and clearUpdate removes it after every test so that no other test
 * sees it.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.LoginActivity;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.more.AboutActivity;
import com.app.choumei_business.view.more.ChangePWDActivity;
import com.app.choumei_business.view.more.ChangeUrlActivity;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MoreTest extends AppRun {
	private MainActivity main;

	@After
	public void clearUpdate() {
		System.clearProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY);
	}

	@Test
	public void rowsOpenTheirPagesOverMain() throws Exception {
		Activity more = moreTab();
		int[] rows = { R.id.layout_about_choumei, R.id.layout_change_pwd, R.id.layout_change_url };
		Class<?>[] pages = { AboutActivity.class, ChangePWDActivity.class, ChangeUrlActivity.class };
		for (int i = 0; i < 3; i++) {
			more.findViewById(rows[i]).performClick();
			// Each row opens its page over main, which stays open.
			assertSame(pages[i], follow().getClass());
			assertFalse(main.isFinishing());
		}
	}

	@Test
	public void logoutAsksThenClearsTheUserAndOpensLogin() throws Exception {
		Activity more = moreTab();
		more.findViewById(R.id.layout_logout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.tv_logout_cancle).performClick();
		// Cancel only closes the dialog: the user id and main both stay.
		assertFalse(dialog.isShowing());
		assertEquals("1001", UserPreference.getUserId(app()));
		assertFalse(main.isFinishing());

		more.findViewById(R.id.layout_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
		// Confirm clears the stored user id, opens login and closes main.
		assertEquals("", UserPreference.getUserId(app()));
		assertSame(LoginActivity.class, follow().getClass());
		assertTrue(main.isFinishing());
	}

	@Test
	public void updateRowTellsUnreachableLatestOrNewer() throws Exception {
		Activity more = moreTab();
		more.findViewById(R.id.layout_update_version).performClick();
		// With no latest version set, the check fails as if the server were unreachable.
		waitForToast("网络好像出了点问题~");
		System.setProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY, "1");
		more.findViewById(R.id.layout_update_version).performClick();
		waitForToast("恭喜你，已是最新版本");
		System.setProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY, "2");
		more.findViewById(R.id.layout_update_version).performClick();
		// With 2 the app offers the update in an alert whose message names the version. The wait
		// allows for the check to answer later.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "最新版本：2".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	private Activity moreTab() throws Exception {
		main = (MainActivity) logIn("dongmen", "123456");
		main.findViewById(R.id.layout_tab_more).performClick();
		return main.getLocalActivityManager().getActivity("Module4");
	}
}
