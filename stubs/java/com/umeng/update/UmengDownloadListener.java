/*
 * Stand-in for the update service's UmengDownloadListener, written for this app from its callers
 * only. The stand-in downloads nothing, so it never calls these.
 */
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}
