/*
 * Stand-in for the page framework's FrameWorkInit, written for this app from its callers: keeps
 * the configuration the application hands it.
 */
package cn.com.donson.anaf.control;

import java.util.Properties;

public class FrameWorkInit {
	private static Properties config = new Properties();

	public static void init(Properties properties) {
		config = properties;
	}
}
