/*
 * Stand-in for the page framework's FRequestEntity, written for this app from its callers.
 */
package cn.com.donson.anaf.inject;

import org.json.JSONObject;

public class FRequestEntity {

	/**
	 * What a next-page request carries: the last response, whose array under key the new page's
	 * rows are appended to.
	 */
	public static class ListRequestParams {
		public final JSONObject lastResponse;
		public final String key;

		public ListRequestParams(JSONObject lastResponse, String key) {
			this.lastResponse = lastResponse;
			this.key = key;
		}
	}
}
