/*
 * Sends one form-encoded POST per RequestEntity on a new thread and answers its IBusinessHandle on
 * the main thread. startBusiness builds the URL and the body on the caller's thread and may show a
 * loading dialog. post then fetches the reply, and deliver, run through a main-looper Handler,
 * closes the dialog and chooses error or success. Any IO or JSON failure leaves the reply null,
 * which deliver reports as a network error. For a next page, merge folds the new rows into the
 * previous response so that adapters already holding that array see them.
 */
package com.app.choumei_business.inject;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.donson.anaf.inject.FRequestEntity;

import com.app.choumei_business.R;
import com.app.choumei_business.UrlConst;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests to the merchant server: a POST of the params as form fields to base + "Index/" +
 * type name, off the main thread; the JSON reply reaches the handle on the main thread. A reply
 * whose "code" is not "0" is a failure with the message "msg".
 */
public class PortBusiness {
	/** JVM system property that points the requests at another base URL than UrlConst.getPortUrl(). */
	public static final String SERVER_URL = "merchant.server.url";
	/**
	 * Compared with optString("code"), so a numeric 0 in the JSON matches as well as the string
	 * "0".
	 */
	private static final String SUCCESS = "0";
	/**
	 * The client's own code for "no parsable reply"; it never comes from the server.
	 */
	private static final String NET_ERROR = "-1";
	private static final PortBusiness instance = new PortBusiness();

	public static PortBusiness getInstance() {
		return instance;
	}

	public void startBusiness(final RequestEntity entity, final Object session) {
		// The system property wins when set, and AppRun sets it to its stub server; otherwise
		// UrlConst gives the base. urlCut sits between the base and the type name, and getUrls()
		// comes last, so the default empty urlCut gives base + type name + suffix.
		final String url = System.getProperty(SERVER_URL, UrlConst.getPortUrl()) + entity.urlCut
				+ entity.type.name() + UrlConst.getUrls();
		final String body = formBody(entity.getRequestParam());
		Context context = entity.handle.getContext();
		// The option must be Boolean.TRUE itself; a String "true" shows nothing. The dialog is
		// created on the calling thread, so startBusiness must be called from a thread that can
		// show UI.
		final ProgressDialog loading = Boolean.TRUE.equals(entity.getRequestParam().get("_@isShowLoading"))
				? ProgressDialog.show(context, null, context.getString(R.string.loding_msg)) : null;
		// Answers always go through the main looper, whichever thread called startBusiness.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				JSONObject reply = null;
				// Connection failures, a non-200 status and a body that is not a JSON object all
				// end here with reply still null.
				try {
					reply = new JSONObject(post(url, body));
				} catch (IOException e) {
				} catch (JSONException e) {
				}
				final JSONObject response = reply;
				main.post(new Runnable() {
					@Override
					public void run() {
						// Dismissed before delivery, so the dialog closes on errors as well as on
						// success.
						if (loading != null) {
							loading.dismiss();
						}
						deliver(entity, response, session);
					}
				});
			}
		}.start();
	}

	private void deliver(RequestEntity entity, JSONObject reply, Object session) {
		IBusinessHandle handle = entity.handle;
		if (reply == null) {
			handle.onErrorResult(entity.type, NET_ERROR,
					handle.getContext().getString(R.string.msg_net_error_list), session);
		} else if (!SUCCESS.equals(reply.optString("code"))) {
			handle.onErrorResult(entity.type, reply.optString("code"), reply.optString("msg"), session);
		} else {
			// isCache is always false here because every answer comes from the network.
			handle.onSucceed(entity.type, false, merge(entity.listParams, reply), session);
		}
	}

	/**
	 * A next page's rows are appended to the array under the list key of the last response, and
	 * that response is answered, so adapters holding the array show the new rows.
	 */
	private JSONObject merge(FRequestEntity.ListRequestParams list, JSONObject reply) {
		// all is the array already on screen; it exists only when a next-page request carries the
		// previous response and that response has the list key.
		JSONArray all = (list == null || list.lastResponse == null) ? null : list.lastResponse.optJSONArray(list.key);
		JSONArray rows = reply.optJSONArray(list == null ? "" : list.key);
		if (all == null || rows == null) {
			// A first page, or a reply without the array, is answered as is.
			return reply;
		}
		for (int i = 0; i < rows.length(); i++) {
			all.put(rows.opt(i));
		}
		// The old response object, now longer, is answered in place of the new one. For example,
		// 10 rows shown plus 10 new rows give one array of 20, and fields of the new reply outside
		// the list are not passed on.
		return list.lastResponse;
	}

	private static String formBody(Map<String, Object> params) {
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				// Client-only "_@" options and null values are left out of the body.
				if (param.getKey().startsWith("_@") || param.getValue() == null) {
					continue;
				}
				// '&' goes only between pairs, so there is none at the start or the end.
				if (body.length() > 0) {
					body.append('&');
				}
				// Values are turned into text with String.valueOf. Keys and values are URL-encoded
				// as UTF-8, so a space becomes "+".
				body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
			}
		} catch (IOException e) {
			// Java always supports UTF-8, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
		return body.toString();
	}

	private static String post(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Waits 10 s to connect and 20 s between reads; an expired wait throws IOException and
			// becomes the network-error answer.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Any status but 200 is thrown, and startBusiness reports it the same way as no
			// connection.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until the stream signals its end with -1, in blocks of up to 4096 bytes.
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			// Runs on every path, including the thrown ones, so the connection is always released.
			connection.disconnect();
		}
	}
}
