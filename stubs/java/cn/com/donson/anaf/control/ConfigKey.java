/*
 * Stand-in for the page framework's ConfigKey, written for this app from its callers. This
 * stand-in has no analog (canned) data: requests always go to the server.
 */
package cn.com.donson.anaf.control;

public class ConfigKey {
	private static boolean useAnologData = false;

	public static void setUseAnologData(boolean use) {
		useAnologData = use;
	}
}
