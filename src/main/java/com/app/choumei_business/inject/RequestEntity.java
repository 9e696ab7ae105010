/*
 * Carries one request from the caller to PortBusiness. PortBusiness reads the package-private
 * fields directly, and callers fill the params map before calling startBusiness.
 */
package com.app.choumei_business.inject;

import cn.com.donson.anaf.inject.FRequestEntity;
import cn.com.donson.anaf.model.bean.MyBean;

import com.app.choumei_business.business.EBusinessType;

/**
 * One request: its type, who gets the answer, its params and, for a next page, the list params.
 * Params whose key starts with "_@" are options for the client and are not sent.
 */
public class RequestEntity {
	final EBusinessType type;
	final IBusinessHandle handle;
	/**
	 * Null for a first page or a request that is not a list; merge then answers the reply as is.
	 */
	final FRequestEntity.ListRequestParams listParams;
	/**
	 * Placed between the base URL and the type name; it is empty unless setUrlCut is called before
	 * startBusiness.
	 */
	String urlCut = "";
	private final MyBean requestParam = new MyBean();

	public RequestEntity(EBusinessType type, IBusinessHandle handle) {
		this(type, handle, null);
	}

	public RequestEntity(EBusinessType type, IBusinessHandle handle, FRequestEntity.ListRequestParams listParams) {
		this.type = type;
		this.handle = handle;
		this.listParams = listParams;
	}

	public void setUrlCut(String urlCut) {
		this.urlCut = urlCut;
	}

	public MyBean getRequestParam() {
		return requestParam;
	}
}
