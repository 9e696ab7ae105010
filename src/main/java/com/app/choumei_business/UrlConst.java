/*
 * Picks server addresses by an environment index stored through UserPreference: 0 to 3 select the
 * same slot of urlPrefix, shangMengUrl and urlSuffix, matching URL, TEST_URL, DEV_URL and UAT_URL.
 * setContext must run before any getter, since each getter reads the index through the context it
 * saves.
 */
package com.app.choumei_business;

import android.content.Context;
import android.util.Log;

import com.app.choumei_business.util.UserPreference;

public class UrlConst {
	public static final int URL = 0;
	public static final int TEST_URL = 1;
	public static final int DEV_URL = 2;
	public static final int UAT_URL = 3;

	private final static String[] urlPrefix = {
			"https://api.salonapp.example/merchant/",
			"https://test-api.salonapp.example/merchant/",
			"https://dev-api.salonapp.example/merchant/",
			"https://uat-api.salonapp.example/merchant/"

	};
	private final static String[] shangMengUrl = {
			"http://m.portal.example/module/record/explain.html",
			"http://test-m.portal.example/module/record/explain.html" ,
			"http://dev-m.portal.example/module/record/explain.html",
			"http://uat-m.portal.example/module/record/explain.html"};
	
	private final static String[] urlSuffix = { "", "", "", "" };
	public static String SoftDealURL = "http://m.portal.example/module/more/merchantproto.html";

	private static Context context;

	public static void setContext(Context context) {
		UrlConst.context = context;
		Log.e("devtag", UserPreference.getUrlConst(context) + "");
		// -1 means no choice stored; replacing it with 0 keeps the getters' array lookups in
		// range, since index -1 would throw ArrayIndexOutOfBoundsException.
		if (UserPreference.getUrlConst(context) == -1) {
			UserPreference.putUrlConst(context, 0);
		}
	}

	public static String getPortUrl() {
		return urlPrefix[UserPreference.getUrlConst(context)];
	}
	public static String getShangmengUrl() {
		// The explanation page of the stored environment, indexed like getPortUrl.
		return shangMengUrl[UserPreference.getUrlConst(context)];
	}
	
	public static String getUrls() {
		return urlSuffix[UserPreference.getUrlConst(context)];
	}

}
