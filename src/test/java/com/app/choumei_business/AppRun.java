/*
 * Base for the app's Robolectric tests. Before each test it starts the stub merchant server from
 * the data file and points PortBusiness at it through the system property; after each test it
 * stops the server and clears the property. Requests answer from worker threads, so follow, settle
 * and waitForToast spin the main looper until a condition holds. The other helpers drive screens,
 * such as logging in, picking a date or dragging a list, and read texts back.
 */
package com.app.choumei_business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;

import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.view.LoginActivity;
import com.donson.refresh_list.RefreshListView;

import java.io.File;
import java.time.LocalDate;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;

import merchant.stub.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against a fresh stub merchant server, and does the host's part:
 * a started activity is built from its recorded intent, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
	protected MerchantServer server;

	@Before
	public void startServer() throws Exception {
		server = MerchantServer.start(0, new File("stubs/merchant-data.json"));
		// Must be set before any page sends a request; startBusiness reads the property on every
		// call.
		System.setProperty(PortBusiness.SERVER_URL, server.url());
		// Pages left open by an earlier test in this sandbox.
		PageManage.quit();
	}

	@After
	public void stopServer() {
		server.stop();
		// Cleared so that code run later without this base falls back to UrlConst.
		System.clearProperty(PortBusiness.SERVER_URL);
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	protected static <T extends Activity> T start(Class<T> page) {
		return start(page, new Intent(app(), page));
	}

	protected static <T extends Activity> T start(Class<T> page, Intent intent) {
		// setup() takes the activity through create, start and resume and makes it visible, so it
		// is ready for clicks.
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	/** Builds the activity the app started last, after the requests in flight have answered. */
	protected static Activity follow() throws Exception {
		// Peeks first, so the intent is consumed only once it exists.
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app()).getNextStartedActivity();
		// Builds the target from the intent's component class and passes the same intent, so its
		// extras reach the new activity as in a real launch.
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Runs the main looper until the condition holds: the app's requests answer from other threads. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// A 10 s limit makes a request that never answers fail the test instead of hanging it.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// idle runs the main-thread tasks posted so far, including the answers that
			// PortBusiness posts from its worker threads.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			// The short sleep gives the worker threads time to finish before the next pass.
			Thread.sleep(10);
		}
	}

	protected static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Logs in from the login screen and builds the page that login opens. */
	protected static Activity logIn(String user, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_name)).setText(user);
		((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
		login.findViewById(R.id.login).performClick();
		return follow();
	}

	/** Picks the date in the date dialog the view opens, and confirms it. */
	protected static void pick(Activity page, int opener, String date) {
		page.findViewById(opener).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		LocalDate day = LocalDate.parse(date);
		// DatePicker months start at 0 while LocalDate months start at 1, so month 3 is passed as
		// 2.
		dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the confirm click posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until no dialog shows: the loading dialog closes when the request has answered. */
	protected static void settle() throws InterruptedException {
		waitFor(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Having no dialog at all counts as settled, as does a dialog that has been dismissed.
			return dialog == null || !dialog.isShowing();
		});
	}

	/** A drag that shows the last row, as the host's scroll reports it: the list may ask for the next page. */
	protected static void drag(RefreshListView list) {
		int rows = list.getAdapter().getCount();
		// The touch state comes first, so the scroll that follows counts as a user drag.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// Arguments are first visible 0, visible count rows and total rows, which puts the last
		// row in view.
		list.onScroll(list, 0, rows, rows);
	}

	/** The texts of a list row's views, joined by "|". */
	protected static String row(ListView list, int position, int... ids) {
		// A null convertView makes the adapter build a fresh row, independent of what the list has
		// laid out.
		return texts(list.getAdapter().getView(position, null, list), ids);
	}

	/** The texts of a row's views, joined by "|". */
	protected static String texts(View row, int... ids) {
		StringJoiner texts = new StringJoiner("|");
		for (int id : ids) {
			texts.add(((TextView) row.findViewById(id)).getText());
		}
		return texts.toString();
	}
}
