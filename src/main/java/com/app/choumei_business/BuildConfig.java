package com.app.choumei_business;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
