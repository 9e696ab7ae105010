/*
 * Starts with a stored user id, switches the server environment from the login page, then logs in
 * to check the label on the More tab.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.LoginActivity;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.more.ChangeUrlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** From login: switch the server, stay on login, and More shows the stored environment. */
public class ChangeUrlTest extends AppRun {

	@Test
	public void switchFromLogin() throws Exception {
		UserPreference.putUserId(app(), "1001");
		ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity login = page.get();
		login.findViewById(R.id.change_url).performClick();
		Activity change = follow();
		assertTrue(change instanceof ChangeUrlActivity);
		// Pausing login by hand mimics it going to the background behind the change page; the
		// later resume must refresh the environment label.
		page.pause();
		change.findViewById(R.id.layout_url_test).performClick();
		// Choosing the test environment stores 1 and clears the user id, so the earlier login no
		// longer counts.
		assertEquals(1, UserPreference.getUrlConst(app()));
		assertEquals("", UserPreference.getUserId(app()));
		assertTrue(change.isFinishing());
		// Only the change page closes; login stays open underneath it.
		assertFalse(login.isFinishing());
		page.resume();
		assertEquals("测试环境", text(login, R.id.change_url));

		((EditText) login.findViewById(R.id.et_login_name)).setText("dongmen");
		((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
		// The system property still overrides the base URL, so this login reaches the stub server
		// whatever environment is stored.
		login.findViewById(R.id.login).performClick();
		MainActivity main = (MainActivity) follow();
		main.findViewById(R.id.layout_tab_more).performClick();
		assertEquals("测试环境", text(main.getLocalActivityManager().getActivity("Module4"), R.id.tv_change_url));
	}
}
