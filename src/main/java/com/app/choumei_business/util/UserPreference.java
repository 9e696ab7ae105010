/*
 * Keeps the logged-in user's data in the private SharedPreferences file named by USER, with one
 * static put/get pair per key, plus a permission number held only in a static field. Every put
 * opens an editor on that file, writes one key and commits; every get first checks that the key
 * exists and returns null for strings or 0 for ints when it does not. Both skip their work if the
 * preferences object is null. clearUser overwrites the login keys in a single commit.
 */
package com.app.choumei_business.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户缓存 此类用已SharedPreferences缓存用户信息
 */
public class UserPreference {
	private static final String USER = "user";
	private static final String URL_CONST = "urlConst";
	private static final String USER_ID = "userId";
	private static final String USER_NAME = "userName";
	private static final String SHOP_NAME = "shopName";
	private static final String NEW_SHOP_NAME = "new_shop_name";
	private static final String BRANCHS = "branchs";
	private static final String SUPER_ADMIN = "superAdmin";
	private static final String SALON_ID = "salonid";
	private static final String DIVIDEND = "dividend";
	
	/* 登陆用户的权限 */
	private static int STATE_NUM = 0;

	/**
	 * Every method goes through this, so all of them share the one file and its keys.
	 */
	private static SharedPreferences getUserPreference(Context context) {
		return context.getSharedPreferences(USER, Context.MODE_PRIVATE);
	}

	public static void clearUser(Context context) {
		SharedPreferences user = getUserPreference(context);

		if (user == null) {
			return;
		}

		SharedPreferences.Editor editor = user.edit();
		// Keys are overwritten with empty strings and zeros, not removed, so after clearing,
		// getUserId and the other string getters return an empty string rather than null.
		editor.putString(USER_ID, "");
		editor.putString(USER_NAME, "");
		editor.putString(SHOP_NAME, "");
		editor.putInt(SUPER_ADMIN, 0);
		editor.putString(BRANCHS, "");
		editor.putString(SALON_ID, "");
		editor.putInt(DIVIDEND, 0);
		// NEW_SHOP_NAME and URL_CONST are not touched and survive a clear.
		editor.commit();
	}
	public static void putDividend(Context context, int dividend) {
		SharedPreferences user = getUserPreference(context);
		
		if (user == null) {
			return;
		}
		
		SharedPreferences.Editor editor = user.edit();
		editor.putInt(DIVIDEND, dividend);
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		editor.commit();
	}
	
	public static int getDividend(Context context) {
		SharedPreferences user = getUserPreference(context);
		
		// A missing key and a stored 0 both read as 0.
		if (user == null || !user.contains(DIVIDEND)) {
			return 0;
		}
		
		return user.getInt(DIVIDEND, 0);
	}
	
	public static void putSalonId(Context context, String salonId) {
		SharedPreferences user = getUserPreference(context);

		if (user == null) {
			return;
		}

		SharedPreferences.Editor editor = user.edit();
		editor.putString(SALON_ID, salonId);
		editor.commit();
	}
	public static String getSalonId(Context context) {
		SharedPreferences user = getUserPreference(context);

		if (user == null || !user.contains(SALON_ID)) {
			// null here means no salon id was ever stored; after clearUser the value is an empty
			// string instead.
			return null;
		}

		return user.getString(SALON_ID, null);
	}
	
	public static void putAllSalon(Context context, String branchs) {
		SharedPreferences user = getUserPreference(context);

		if (user == null) {
			return;
		}

		SharedPreferences.Editor editor = user.edit();
		editor.putString(BRANCHS, branchs);
		editor.commit();
	}
	public static String getAllSalon(Context context) {
		SharedPreferences user = getUserPreference(context);

		if (user == null || !user.contains(BRANCHS)) {
			return null;
		}

		return user.getString(BRANCHS, null);
	}
	
	/**
	 * Stored under the superAdmin key; clearUser resets it to 0, the same value an absent key
	 * returns.
	 */
	public static void putUserState(Context context, int superAdmin) {
		SharedPreferences user = getUserPreference(context);

		if (user == null) {
			return;
		}

		SharedPreferences.Editor editor = user.edit();
		editor.putInt(SUPER_ADMIN, superAdmin);
		editor.commit();
	}
	public static int getUserState(Context context) {
		SharedPreferences user = getUserPreference(context);

		if (user == null || !user.contains(SUPER_ADMIN)) {
			return 0;
		}

		return user.getInt(SUPER_ADMIN, 0);
	}

	/************
	 * 用户ID
	 ************/

	public static void putUserId(Context context, String userId) {
		SharedPreferences user = getUserPreference(context);

		if (user == null) {
			return;
		}

		SharedPreferences.Editor editor = user.edit();
		editor.putString(USER_ID, userId);
		editor.commit();
	}

	public static String getUserId(Context context) {
		SharedPreferences user = getUserPreference(context);

		if (user == null || !user.contains(USER_ID)) {
			return null;
		}

		return user.getString(USER_ID, null);
	}

	/********** 获取用户名 ************/

	public static void putUserName(Context context, String userName) {
		SharedPreferences user = getUserPreference(context);

		if (user == null) {
			return;
		}

		SharedPreferences.Editor editor = user.edit();
		editor.putString(USER_NAME, userName);
		editor.commit();
	}

	public static String getUserName(Context context) {
		SharedPreferences user = getUserPreference(context);

		if (user == null || !user.contains(USER_NAME)) {
			return null;
		}

		return user.getString(USER_NAME, null);
	}

	/********** 获取机构名 ************/

	public static void putShopName(Context context, String shopName) {
		SharedPreferences user = getUserPreference(context);

		if (user == null) {
			return;
		}

		SharedPreferences.Editor editor = user.edit();
		editor.putString(SHOP_NAME, shopName);
		editor.commit();
	}

	public static String getShopName(Context context) {
		SharedPreferences user = getUserPreference(context);

		if (user == null || !user.contains(SHOP_NAME)) {
			return null;
		}

		return user.getString(SHOP_NAME, null);
	}

	/** 获取登录权限的标识符 */
	public static int getStateNum() {
		
		// Reads the in-memory value set by setStateNum, with no Context needed.
		return STATE_NUM;
	}

	public static void setStateNum(int num) {
		
		UserPreference.STATE_NUM = num;
	}
	/** 保存切换商店的名字 */
	public static void putNewShopName(Context context, String salonName) {
		SharedPreferences user = getUserPreference(context);
		
		if (user == null) {
			return;
		}
		
		SharedPreferences.Editor editor = user.edit();
		// Kept under its own key, apart from SHOP_NAME, so the name saved at login and the
		// switched shop name are stored side by side.
		editor.putString(NEW_SHOP_NAME, salonName);
		editor.commit();
	}
	/**获取切换商店的名字*/
	public static String getNewShopName(Context context) {
		SharedPreferences user = getUserPreference(context);
		
		if (user == null || !user.contains(NEW_SHOP_NAME)) {
			return null;
		}
		
		return user.getString(NEW_SHOP_NAME, null);
	}
	/**
	 * index is stored as an int under URL_CONST; no range is checked.
	 */
	public static void putUrlConst(Context context,int index) {
		SharedPreferences user = getUserPreference(context);
		
		if (user == null) {
			return;
		}
		
		SharedPreferences.Editor editor = user.edit();
		editor.putInt(URL_CONST, index);
		editor.commit();
	}
	public static int getUrlConst(Context context) {
		SharedPreferences user = getUserPreference(context);
		
		if (user == null || !user.contains(URL_CONST)) {
			// With no stored value the result is 0, the same as a stored 0.
			return 0;
		}
		
		return user.getInt(URL_CONST, -1);
	}
}
