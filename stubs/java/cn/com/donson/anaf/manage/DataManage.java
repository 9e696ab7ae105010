/*
 * Stand-in for the page framework's DataManage, written for this app from its callers: the page
 * data of each page, by page key (the page's class name).
 */
package cn.com.donson.anaf.manage;

import java.util.HashMap;
import java.util.Map;

import cn.com.donson.anaf.model.bean.MyBean;

public class DataManage {
	private static final Map<String, MyBean> pageData = new HashMap<String, MyBean>();

	public static MyBean LookupPageData(String key) {
		MyBean data = pageData.get(key);
		if (data == null) {
			data = new MyBean();
			pageData.put(key, data);
		}
		return data;
	}
}
