/*
 * Stand-in for the update service's UmengUpdateAgent, written for this app from its callers only.
 * The newest version is the JVM system property "update.latest.versionCode"; nothing is
 * downloaded.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	public static final String LATEST_VERSION_PROPERTY = "update.latest.versionCode";

	private static UmengUpdateListener updateListener;

	/**
	 * Answers later on the main thread, so a listener set right after this call still gets the
	 * answer: 0 with the newer version, 1 when the app is the newest, 3 when the property is
	 * absent or not a number.
	 */
	public static void update(Context context) {
		final Context ctx = context;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				int status = 3;
				UpdateResponse response = null;
				String latestText = System.getProperty(LATEST_VERSION_PROPERTY);
				try {
					if (latestText != null) {
						int latest = Integer.parseInt(latestText.trim());
						int current = ctx.getPackageManager()
								.getPackageInfo(ctx.getPackageName(), 0).versionCode;
						if (latest > current) {
							status = 0;
							response = new UpdateResponse(latest);
						} else {
							status = 1;
						}
					}
				} catch (NumberFormatException e) {
					status = 3;
				} catch (PackageManager.NameNotFoundException e) {
					status = 3;
				}
				if (updateListener != null) {
					updateListener.onUpdateReturned(status, response);
				}
			}
		});
	}

	/**
	 * Ignored here; in the Umeng SDK, false stops the SDK's own popup so the listener alone acts.
	 */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	/**
	 * Ignored here; the SDK reports status 2 when off Wi-Fi, which this stub never does.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	/** The stand-in downloads nothing, so the listener is never called. */
	public static void setDownloadListener(UmengDownloadListener listener) {
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage("最新版本：" + response.versionCode)
				.setPositiveButton("知道了", null)
				.show();
	}
}
