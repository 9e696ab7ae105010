/*
 * Stand-in for the update service's UmengUpdateListener, written for this app from its callers
 * only.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	/** updateStatus: 0 newer version, 1 already the newest, 3 no answer. */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
