/*
 * Checks that starting the application resets the stored server choice to 0, and that the launch
 * intent in the manifest opens LoginActivity. It also checks that the server-switch label on that
 * page follows the stored choice and is read again on every resume, not only when the page is
 * created.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The application and launcher page named by the manifest. */
public class StartTest extends AppRun {

	@Test
	public void startResetsServerAndOpensLogin() throws Exception {
		assertTrue(app() instanceof MyApplication);
		// A non-zero choice is stored first, so the assertion after onCreate shows a reset rather
		// than a default value.
		UserPreference.putUrlConst(app(), 2);
		// What the system runs when the process starts.
		app().onCreate();
		assertEquals(0, UserPreference.getUrlConst(app()));

		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class, launch).setup();
		LoginActivity login = page.get();
		assertEquals(View.VISIBLE, login.findViewById(R.id.login).getVisibility());
		assertEquals("正式环境", text(login, R.id.change_url));

		UserPreference.putUrlConst(app(), 3);
		// Only pause and resume run here, so the new label shows that the page reads the stored
		// choice again on resume.
		page.pause().resume();
		assertEquals("模拟环境", text(login, R.id.change_url));
	}
}
