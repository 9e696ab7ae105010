/*
 * PortBusiness answers this receiver on the main thread with one onErrorResult or onSucceed per
 * request, handing back the caller's session. getContext supplies the strings and hosts the
 * loading dialog.
 */
package com.app.choumei_business.inject;

import android.content.Context;

import com.app.choumei_business.business.EBusinessType;

import org.json.JSONObject;

/**
 * Receives the answer of a request on the main thread.
 */
public interface IBusinessHandle {
	Context getContext();

	void onCancel(EBusinessType businessType, Object session);

	void onErrorResult(EBusinessType businessType, String errorCode, String errorInfo, Object session);

	void onSucceed(EBusinessType businessType, boolean isCache, JSONObject response, Object session);
}
