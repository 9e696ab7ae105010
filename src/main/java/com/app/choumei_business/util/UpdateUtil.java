/*
 * Starts an update check through the Umeng update agent and ties its callbacks to the given
 * context: the check result chooses between the update dialog and short toasts, and download
 * progress is reported by toasts.
 */
package com.app.choumei_business.util;

import android.content.Context;
import android.widget.Toast;

import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * u-meng app更新工具类 应用的更新状态
 *
 *         0 应用有更新
 *         1 应用没有更新
 *         3 更新超时
 */
public class UpdateUtil {
	/**
	 * type matters only when no update is found: 2 shows a confirmation toast, any other value
	 * stays silent.
	 */
	public static void initUpdate(final Context mContext, final int type) {
		UmengUpdateAgent.update(mContext);
		// With auto popup off, the dialog appears only through showUpdateDialog in the listener
		// below.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
					break;
				case 1: // has no update
					if (type == 2) {
						Toast.makeText(mContext, "恭喜你，已是最新版本", Toast.LENGTH_SHORT).show();
					}
					break;
				case 3: // time out
					Toast.makeText(mContext, "网络好像出了点问题~", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
		});
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
			@Override
			public void OnDownloadStart() {
				Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void OnDownloadUpdate(int progress) {
				// A toast is shown for every progress callback.
				Toast.makeText(mContext, "下载进度: " + progress + "%", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void OnDownloadEnd(int result, String file) {
				Toast.makeText(mContext, "安装包路径 : " + file, Toast.LENGTH_LONG).show();
			}
		});
	}
}
