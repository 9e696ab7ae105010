/*
 * Stand-in for the page framework's MyBean, written for this app from its callers: a map of named
 * values (request params, page data) whose toString lists them.
 */
package cn.com.donson.anaf.model.bean;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class MyBean extends LinkedHashMap<String, Object> {

	public JSONObject getJSONObject(String key) {
		Object value = get(key);
		return value instanceof JSONObject ? (JSONObject) value : null;
	}
}
