/*
 * Robolectric shadow whose only method answers false for any context and intent.
 * LocalActivityManager therefore always treats the intent as an ordinary activity.
 */
package com.app.choumei_business;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: on SDK 35 ActivityGroup's LocalActivityManager asks whether an intent is an SDK
 * sandbox activity, which Robolectric can't answer; no intent of this app is one.
 */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
