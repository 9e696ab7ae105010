/*
 * Starts main with user id 9999, which the stub server rejects with code 2. It then waits for the
 * session dialog that this answer brings up and confirms it.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.app.choumei_business.util.ChangeDialog;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.LoginActivity;
import com.app.choumei_business.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A tab's request answers code "2"; the dialog's confirm logs out to login. */
public class SessionTest extends AppRun {
	// The system attaches a tab page to MainActivity (Robolectric alone does not).
	@Test
	public void expiredSessionReturnsToLogin() throws Exception {
		// Stored before start, so the first tab request carries it.
		UserPreference.putUserId(app(), "9999");
		MainActivity main = start(MainActivity.class);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.tv_change_commit).performClick();
		// Confirming clears the user id, opens login and closes main.
		assertEquals("", UserPreference.getUserId(app()));
		assertTrue(follow() instanceof LoginActivity);
		assertTrue(main.isFinishing());
	}
}
