/*
 * Answers who is logged in from the user id that UserPreference stores, through one shared
 * instance. The login state is nothing more than a non-empty stored id.
 */
package com.app.choumei_business.business;

import android.content.Context;
import android.text.TextUtils;

import com.app.choumei_business.util.UserPreference;

/**
 * The logged-in user as stored on this device.
 */
public class LocalBusiness {
	private static final LocalBusiness instance = new LocalBusiness();

	public static LocalBusiness getInstance() {
		return instance;
	}

	public String getUserId(Context context) {
		return UserPreference.getUserId(context);
	}

	/** A user id is stored; clearUser leaves "" behind, which is no login. */
	public boolean isLogin(Context context) {
		return !TextUtils.isEmpty(getUserId(context));
	}
}
