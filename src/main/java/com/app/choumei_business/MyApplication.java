/*
 * Starts the process: writes the -1 environment index, lets UrlConst replace it, keeps itself in
 * the static instance returned by getInstance, turns framework logging on and initialises the
 * framework with an empty Properties object and setUseAnologData(false).
 */
package com.app.choumei_business;

import android.app.Application;

import cn.com.donson.anaf.control.ConfigKey;
import cn.com.donson.anaf.control.FrameWorkInit;
import cn.com.donson.anaf.util.LogUtil;

import com.app.choumei_business.util.UserPreference;

import java.util.Properties;

public class MyApplication extends Application {
	public boolean isGetNotice = true;
	public static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must precede setContext, which turns -1 into 0.
		UserPreference.putUrlConst(getApplicationContext(), -1);
		UrlConst.setContext(getApplicationContext());
		instance = this;
		LogUtil.isShowLog = true;
		init();
		

	}
	public static MyApplication getInstance() {
		return instance;
	}

	private void init() {
		Properties config = new Properties();
		FrameWorkInit.init(config);
		ConfigKey.setUseAnologData(false);
	}

}
