/*
 * Shows an untitled two-choice dialog. Cancel only dismisses it, and confirm runs the
 * LogoutConfirmListener, if one is set, before dismissing. Unlike ChangeDialog, it sets no rule
 * for touches outside.
 */
package com.app.choumei_business.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.choumei_business.R;

/**
 * 退出登录确认框。
 */
public class LogoutDialog extends Dialog implements View.OnClickListener {

	private TextView tv_logout_cancle;
	private TextView tv_logout_confirm;
	/**
	 * Optional; with none set, confirm closes the dialog like cancel.
	 */
	private LogoutConfirmListener listener;

	public LogoutDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logout_alert_dialog);
		tv_logout_cancle = (TextView) findViewById(R.id.tv_logout_cancle);
		tv_logout_confirm = (TextView) findViewById(R.id.tv_logout_confirm);
		tv_logout_cancle.setOnClickListener(this);
		tv_logout_confirm.setOnClickListener(this);
	}

	public void setLogoutConfirmListener(LogoutConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 取消：只关闭，不退出
		case R.id.tv_logout_cancle:
			dismiss();
			break;
		// 确定退出
		case R.id.tv_logout_confirm:
			// The listener runs before dismiss, so at that moment the dialog is still showing.
			if (listener != null) {
				listener.logoutConfirmListener();
			}
			dismiss();
			break;
		default:
			break;
		}
	}

	public interface LogoutConfirmListener {
		void logoutConfirmListener();
	}
}
