/*
 * Tests the change-password page against the stub server. The commit button is clickable only when
 * all three fields are filled. Local checks reject bad input in a fixed order without asking the
 * server, and the server decides whether the old password is right. A successful change holds for
 * later logins within the same test.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.LoginActivity;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.more.ChangePWDActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordTest extends AppRun {
	private static final int[] FIELDS = { R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_confirm_pwd };

	@Test
	public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
		MainActivity main = (MainActivity) logIn("dongmen", "123456");
		main.findViewById(R.id.layout_tab_more).performClick();
		// The More tab hosts its page as the local activity "Module4", and the change-password
		// entry sits on that page.
		main.getLocalActivityManager().getActivity("Module4").findViewById(R.id.layout_change_pwd).performClick();
		Activity page = follow();
		assertSame(ChangePWDActivity.class, page.getClass());
		fill(page, "123456", "abcdef", "");
		// An empty confirm field alone keeps the button unclickable.
		assertFalse(page.findViewById(R.id.btn_change_pwd_commit).isClickable());
		fill(page, "123456", "abcdef", "abcdef");
		assertTrue(page.findViewById(R.id.btn_change_pwd_commit).isClickable());
		page.findViewById(R.id.btn_change_pwd_commit).performClick();
		waitForToast(page.getString(R.string.pwd_change_succeed));
		assertTrue(page.isFinishing());

		// The stub server keeps the new password for the rest of the test, so the new password
		// logs in and the old one gets the server's error.
		assertSame(MainActivity.class, logIn("dongmen", "abcdef").getClass());
		LoginActivity login = start(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_name)).setText("dongmen");
		((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
		login.findViewById(R.id.login).performClick();
		waitForToast("用户名或密码错误");
	}

	@Test
	public void checksRunInOrderBeforeTheServerIsAsked() throws Exception {
		// A stored user id is enough for isLogin, so the page opens without a real login.
		UserPreference.putUserId(app(), "1001");
		ChangePWDActivity page = start(ChangePWDActivity.class);
		// Each case also fails every later check: only the first failing one speaks.
		Object[][] cases = { { "12345", "1234", "x y", R.string.old_password_err_msg },
				{ "1234567890123", "1234", "x y", R.string.old_password_err_msg },
				{ "123456789012", "12345", "x y", R.string.set_new_pw },
				{ "123456", "1234567890123", "x y", R.string.set_new_pw },
				{ "123456", "123456789012", "12345678901 ", R.string.msg_set_new_password_error },
				{ "123 456", "abcdef", "abcdef", R.string.contains_null } };
		for (Object[] c : cases) {
			fill(page, (String) c[0], (String) c[1], (String) c[2]);
			page.findViewById(R.id.btn_change_pwd_commit).performClick();
			assertEquals(page.getString((Integer) c[3]), ShadowToast.getTextOfLatestToast());
		}
		// After the rejected submits all three fields are empty, which is why the button ends
		// unclickable.
		for (int field : FIELDS) {
			assertEquals("", text(page, field));
		}
		assertFalse(page.findViewById(R.id.btn_change_pwd_commit).isClickable());

		// This input passes every local check, so the server judges the wrong old password and the
		// page stays open.
		fill(page, "654321", "abcdef", "abcdef");
		page.findViewById(R.id.btn_change_pwd_commit).performClick();
		waitForToast("原密码错误");
		assertFalse(page.isFinishing());
	}

	private static void fill(Activity page, String... values) {
		for (int i = 0; i < 3; i++) {
			((EditText) page.findViewById(FIELDS[i])).setText(values[i]);
		}
	}
}
