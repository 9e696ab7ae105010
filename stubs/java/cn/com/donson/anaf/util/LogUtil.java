/*
 * Stand-in for the page framework's LogUtil, written for this app from its callers.
 */
package cn.com.donson.anaf.util;

import android.util.Log;

public class LogUtil {
	public static boolean isShowLog = false;

	public static void e(String msg) {
		if (isShowLog) {
			Log.e("LogUtil", msg);
		}
	}
}
