/*
 * Stand-in for the page framework's DialogUtils, written for this app from its callers.
 */
package cn.com.donson.anaf.util;

import android.content.Context;
import android.widget.Toast;

public class DialogUtils {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}
}
