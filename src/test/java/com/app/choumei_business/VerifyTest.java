/*
 * Drives the verify tab's keypad and the ticket-result page. Digits typed on the btn0 to btn9
 * buttons show grouped by four, rl_cancel deletes one digit per touch or repeats while held, and
 * delete_button clears the field. btn_check then either toasts, shows an error tip, or opens
 * VerifyActivityResult. Other tests cover the title taken from the stored branch, the
 * branch-choice link for a multi-branch account, and redeeming a ticket twice or after another
 * client has redeemed it.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.verify.SuperAdminLoginActivity;
import com.app.choumei_business.view.verify.VerifyActivity;
import com.app.choumei_business.view.verify.VerifyActivityResult;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class VerifyTest extends AppRun {

	@Test
	public void keypadGroupsDeletesAndChecksATicket() throws Exception {
		Activity verify = verifyTab();
		// For this single-branch account the branch link is hidden; state2LinksToBranchChoice
		// checks the other case.
		assertEquals(View.GONE, verify.findViewById(R.id.tv_title_right).getVisibility());
		type(verify, "621010000101");
		assertEquals("6210 1000 0101", text(verify, R.id.et_verify));
		// Held: one digit at once, one more at 300 ms and every 50 ms after, until released.
		touch(verify, MotionEvent.ACTION_DOWN);
		// Held for 375 ms, three digits go: one at once, one at 300 ms and one at 350 ms. The 500
		// ms after release must remove no more, so 12 digits less 3 leaves 9, shown as "6210 1000
		// 0".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(375));
		touch(verify, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("6210 1000 0", text(verify, R.id.et_verify));
		touch(verify, MotionEvent.ACTION_DOWN);
		// A quick touch removes exactly one digit, leaving 8.
		touch(verify, MotionEvent.ACTION_UP);
		assertEquals("6210 1000", text(verify, R.id.et_verify));
		verify.findViewById(R.id.delete_button).performClick();
		assertEquals("", text(verify, R.id.et_verify));
		// An empty number is not sent; the ticket prompt comes only as a toast.
		verify.findViewById(R.id.btn_check).performClick();
		assertEquals(verify.getString(R.string.choumei_ticket), ShadowToast.getTextOfLatestToast());

		type(verify, "621010009999");
		verify.findViewById(R.id.btn_check).performClick();
		// An unknown number shows the server's message twice, as a toast and in the rl_tip banner.
		waitForToast("券码不存在");
		assertEquals(View.VISIBLE, verify.findViewById(R.id.rl_tip).getVisibility());
		assertEquals("券码不存在", text(verify, R.id.tip));

		verify.findViewById(R.id.delete_button).performClick();
		Activity result = check(verify, "621010000101");
		assertEquals("精剪洗剪吹", text(result, R.id.pro_name));
		assertEquals("￥38", text(result, R.id.pro_price));
		assertEquals("6210 1000 0101", text(result, R.id.pro_pass));
		assertEquals(result.getString(R.string.nosize), text(result, R.id.tv_item_userdate));
		assertEquals(View.GONE, result.findViewById(R.id.tv_item_benzhu).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.tv_item_benzhu_name).getVisibility());
	}

	@Test
	public void titleComesFromShopInfoOfTheStoredBranch() throws Exception {
		// The ids are stored directly, without a login, so the title must come from
		// VerifyActivity's own request for that branch.
		UserPreference.putUserId(app(), "1002");
		UserPreference.putSalonId(app(), "202");
		ActivityController<VerifyActivity> shown = Robolectric.buildActivity(VerifyActivity.class).setup();
		waitFor(() -> "青柳美发南街店".equals(text(shown.get(), R.id.tv_title_verify)));
		// Another branch stored meanwhile: back on the page, its name.
		UserPreference.putSalonId(app(), "201");
		// Pause and resume only, so the title must be requested again on resume.
		shown.pause().resume();
		waitFor(() -> "青柳美发总店".equals(text(shown.get(), R.id.tv_title_verify)));
	}

	@Test
	public void state2LinksToBranchChoice() throws Exception {
		((ListView) logIn("qingliu", "654321").findViewById(R.id.lv_salon)).performItemClick(null, 1, 1);
		Activity verify = ((MainActivity) follow()).getLocalActivityManager().getActivity("Module1");
		assertEquals("青柳美发南街店", text(verify, R.id.tv_title_verify));
		View branches = verify.findViewById(R.id.tv_title_right);
		assertEquals(View.VISIBLE, branches.getVisibility());
		branches.performClick();
		assertSame(SuperAdminLoginActivity.class, follow().getClass());
	}

	@Test
	public void redeemedTicketCannotBeUsedAgain() throws Exception {
		Activity verify = verifyTab();
		Activity result = check(verify, "621010000101");
		result.findViewById(R.id.Buyer_yes).performClick();
		waitForToast(result.getString(R.string.success));
		assertTrue(result.isFinishing());

		verify.findViewById(R.id.delete_button).performClick();
		result = check(verify, "621010000101");
		// A second check of a redeemed number still opens the result page, but it warns with
		// cannotuser and Buyer_yes no longer responds.
		assertEquals(result.getString(R.string.cannotuser), ShadowToast.getTextOfLatestToast());
		assertFalse(result.findViewById(R.id.Buyer_yes).isClickable());
	}

	@Test
	public void redeemErrorShowsTheServerMessageAndStays() throws Exception {
		Activity verify = verifyTab();
		// A 16-digit number, so the grouping must give four blocks of four.
		Activity result = check(verify, "6210100001030001");
		assertEquals("6210 1000 0103 0001", text(result, R.id.pro_pass));
		assertEquals("含洗剪吹、染发、护发各一次", text(result, R.id.tv_item_benzhu));
		assertEquals(View.VISIBLE, result.findViewById(R.id.tv_item_benzhu_name).getVisibility());
		// Another client redeems it first: a second check of the number still typed.
		Activity other = check(verify, "");
		other.findViewById(R.id.Buyer_yes).performClick();
		waitFor(other::isFinishing);

		// The older page, now out of date, tries to redeem: the refusal is toasted and the page
		// stays open.
		result.findViewById(R.id.Buyer_yes).performClick();
		waitForToast("该券已使用或已过期");
		assertFalse(result.isFinishing());
	}

	private static Activity verifyTab() throws Exception {
		return ((MainActivity) logIn("dongmen", "123456")).getLocalActivityManager().getActivity("Module1");
	}

	/**
	 * Each character selects the button whose id name is "btn" followed by it, looked up at run
	 * time, so only the digits 0 to 9 have buttons.
	 */
	private static void type(Activity verify, String digits) {
		for (char c : digits.toCharArray()) {
			verify.findViewById(verify.getResources().getIdentifier("btn" + c, "id", verify.getPackageName()))
					.performClick();
		}
	}

	private static Activity check(Activity verify, String ticket) throws Exception {
		type(verify, ticket);
		verify.findViewById(R.id.btn_check).performClick();
		Activity result = follow();
		assertSame(VerifyActivityResult.class, result.getClass());
		return result;
	}

	private static void touch(Activity verify, int action) {
		// Down and up are separate calls so that a test can hold the key by letting time pass
		// between them.
		verify.findViewById(R.id.rl_cancel).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}
}
