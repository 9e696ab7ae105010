/*
 * Logs in as an admin with two branches against the stub server, checks the branch list that
 * SuperAdminLoginActivity shows, picks the second branch and checks what is stored and which page
 * opens.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.verify.SuperAdminLoginActivity;

import org.json.JSONArray;
import org.junit.Test;

/** A branch admin chooses a branch. */
public class BranchTest extends AppRun {

	@Test
	public void chooseSecondBranch() throws Exception {
		SuperAdminLoginActivity branches = (SuperAdminLoginActivity) logIn("qingliu", "654321");
		ListView list = (ListView) branches.findViewById(R.id.lv_salon);
		// Both branches must be laid out as rows; the first row's text is found by id.
		assertEquals(2, list.getChildCount());
		assertEquals("青柳美发总店", text(branches, R.id.tv_choose_item));
		assertEquals("青柳美发南街店", ((TextView) list.getChildAt(1).findViewById(R.id.tv_choose_item)).getText().toString());
		// Picking position 1 must store that branch's name and id and put it first in the stored
		// branch list, with the other branch after it.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("青柳美发南街店", UserPreference.getShopName(app()));
		assertEquals("202", UserPreference.getSalonId(app()));
		JSONArray stored = new JSONArray(UserPreference.getAllSalon(app()));
		assertEquals(2, stored.length());
		assertEquals("202", stored.getJSONObject(0).optString("salonid"));
		assertEquals("201", stored.getJSONObject(1).optString("salonid"));
		// The chosen branch leads to the main page, and the chooser finishes behind it.
		assertTrue(follow() instanceof MainActivity);
		assertEquals(2, UserPreference.getDividend(app()));
		assertTrue(branches.isFinishing());
	}
}
