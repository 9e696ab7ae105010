/*
 * Stand-in for the page framework's PageManage, written for this app from its callers: opens and
 * closes pages by page key (the page's class name), keeping the open pages in order.
 */
package cn.com.donson.anaf.manage;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageManage {
	private static final List<Activity> pages = new ArrayList<Activity>();

	public static void opened(Activity page) {
		if (!openPages().contains(page)) {
			pages.add(page);
		}
	}

	/** The open pages, oldest first; pages finished meanwhile are dropped. */
	private static List<Activity> openPages() {
		for (Iterator<Activity> it = pages.iterator(); it.hasNext();) {
			Activity page = it.next();
			if (page.isFinishing() || page.isDestroyed()) {
				it.remove();
			}
		}
		return pages;
	}

	private static Activity current() {
		List<Activity> open = openPages();
		return open.get(open.size() - 1);
	}

	/** Opens the page as the new root and closes the others. */
	public static void toPage(String key) {
		Activity from = current();
		from.startActivity(new Intent().setClassName(from, key));
		quit();
	}

	public static void toPageKeepOldPageState(String key) {
		toPageKeepOldPageState(key, new Intent());
	}

	/** Opens the page over the current one, with the intent's action and extras. */
	public static void toPageKeepOldPageState(String key, Intent intent) {
		Activity from = current();
		from.startActivity(intent.setClassName(from, key));
	}

	public static void goBack() {
		current().finish();
	}

	/** Closes the pages above the page of key, or opens it as the new root when it isn't open. */
	public static void goBack2PageDataKey(String key) {
		List<Activity> open = openPages();
		for (int i = open.size() - 1; i >= 0; i--) {
			if (open.get(i).getClass().getName().equals(key)) {
				for (Activity above : new ArrayList<Activity>(open.subList(i + 1, open.size()))) {
					above.finish();
				}
				return;
			}
		}
		toPage(key);
	}

	/** Closes every page. */
	public static void quit() {
		for (Activity page : new ArrayList<Activity>(openPages())) {
			page.finish();
		}
		pages.clear();
	}
}
