/*
 * Stand-in for the update service's UpdateResponse, written for this app from its callers only:
 * the newer version that an update check found.
 */
package com.umeng.update;

public class UpdateResponse {
	public final int versionCode;

	public UpdateResponse(int versionCode) {
		this.versionCode = versionCode;
	}
}
