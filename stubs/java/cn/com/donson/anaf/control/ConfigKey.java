/*
 * Stand-in for the page framework's ConfigKey, written for this app from its callers. This
 * stand-in has no analog (canned) data: requests always go to the server, as the application
 * asks.
 */
package cn.com.donson.anaf.control;

public class ConfigKey {

	public static void setUseAnologData(boolean use) {
	}
}
