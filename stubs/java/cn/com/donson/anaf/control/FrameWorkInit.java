/*
 * Stand-in for the page framework's FrameWorkInit, written for this app from its callers. The
 * stand-in takes no configuration: the application hands it an empty one.
 */
package cn.com.donson.anaf.control;

import java.util.Properties;

public class FrameWorkInit {

	public static void init(Properties properties) {
	}
}
