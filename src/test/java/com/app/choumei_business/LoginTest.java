/*
 * Logs in through the real login screen with the stub server's accounts. fill types a name and a
 * password and taps the login button. The tests check which page each account reaches and what the
 * login stored in UserPreference. They also check that empty input, a wrong password and an
 * unreachable server all keep the user on the login page.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.LoginActivity;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.verify.SuperAdminLoginActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in from the login screen. */
public class LoginTest extends AppRun {

	private static void fill(LoginActivity login, String user, String password) {
		((EditText) login.findViewById(R.id.et_login_name)).setText(user);
		((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
		login.findViewById(R.id.login).performClick();
	}

	@Test
	public void merchantLandsOnMain() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		fill(login, "dongmen", "123456");
		Activity main = follow();
		assertTrue(main instanceof MainActivity);
		// The login page closes once the next page starts.
		assertTrue(login.isFinishing());
		assertEquals("1001", UserPreference.getUserId(app()));
		assertEquals("王丽", UserPreference.getUserName(app()));
		assertEquals("东门美发店", UserPreference.getShopName(app()));
		// Dividend 2 is the value that shows the dividend links on the figures pages.
		assertEquals(2, UserPreference.getDividend(app()));
	}

	@Test
	public void branchAdminLandsOnBranchList() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		fill(login, "qingliu", "654321");
		assertTrue(follow() instanceof SuperAdminLoginActivity);
		assertTrue(login.isFinishing());
		// The branch list is stored as JSON array text, and its second entry is branch 202.
		JSONArray branchs = new JSONArray(UserPreference.getAllSalon(app()));
		assertEquals(2, branchs.length());
		assertEquals("202", branchs.getJSONObject(1).optString("salonid"));
	}

	@Test
	public void errorsStayOnLogin() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		fill(login, "dongmen", "");
		// An empty password is caught on the device, with a toast and no request.
		assertEquals(login.getString(R.string.name_emptey), ShadowToast.getTextOfLatestToast());
		// A request would show its loading dialog.
		assertNull(ShadowDialog.getLatestDialog());
		fill(login, "dongmen", "wrong");
		waitForToast("用户名或密码错误");
		// Stopping the server makes the next request fail on the network, which shows the
		// network-error toast.
		server.stop();
		fill(login, "dongmen", "123456");
		waitForToast(login.getString(R.string.msg_net_error_list));
		assertFalse(login.isFinishing());
		// None of the three failed tries started another page.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void deleteIconsClearTheirFields() {
		LoginActivity login = start(LoginActivity.class);
		for (int[] ids : new int[][] { { R.id.et_login_name, R.id.iv_login_name_del },
				{ R.id.et_login_pwd, R.id.iv_login_pwd_del } }) {
			View icon = login.findViewById(ids[1]);
			// Each delete icon is hidden while its field is empty and shown once the field has
			// text. Clicking it clears the field and hides the icon again.
			assertEquals(View.GONE, icon.getVisibility());
			((EditText) login.findViewById(ids[0])).setText("x");
			assertEquals(View.VISIBLE, icon.getVisibility());
			icon.performClick();
			assertEquals("", text(login, ids[0]));
			assertEquals(View.GONE, icon.getVisibility());
		}
	}
}
