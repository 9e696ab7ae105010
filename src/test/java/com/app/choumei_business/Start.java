/*
 * Runs the app once, the way a launcher would. It points the run at a server, builds the launcher
 * activity from the manifest, and prints the activity's name, the server URL and every visible
 * text of the first screen. print walks the view tree depth first.
 */
package com.app.choumei_business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.choumei_business.inject.PortBusiness;

import java.io.File;

import merchant.stub.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric (its host here), and prints the texts
 * the first screen shows. Without -Dmerchant.server.url it starts the stub merchant server.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		if (System.getProperty(PortBusiness.SERVER_URL) == null) {
			// Port 0 lets the system pick a free port, and the server's URL is then stored under
			// the same property checked above.
			MerchantServer server = MerchantServer.start(0, new File("stubs/merchant-data.json"));
			System.setProperty(PortBusiness.SERVER_URL, server.url());
		}
		// The application was made from the manifest; the launcher activity comes from it too.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup takes the activity through create, start and resume, so the first screen is laid
		// out before printing.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println(activity.getClass().getSimpleName() + " on " + System.getProperty(PortBusiness.SERVER_URL));
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible or gone view hides its whole subtree, so its children are not printed
		// either.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			// Empty text prints the hint in brackets, for example [name] for an empty field whose
			// hint is name. With no text and no hint, nothing is printed.
			if (text.length() > 0 || hint != null) {
				System.out.println(text.length() > 0 ? text : "[" + hint + "]");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
