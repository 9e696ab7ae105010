/*
 * Shows an untitled dialog with one confirm view. A touch outside does not close it, so pressing
 * confirm runs the listener, if one is set, and then dismisses the dialog.
 */
package com.app.choumei_business.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.choumei_business.R;

/**
 * 登录失效提示框。
 */
public class ChangeDialog extends Dialog implements View.OnClickListener {

	private TextView tv_change_commit;
	private CommitConfirmListener listener;

	public ChangeDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_alert_dialog);
		// Blocks only touches outside; the back key can still cancel the dialog without running
		// the listener.
		setCanceledOnTouchOutside(false);
		tv_change_commit = (TextView) findViewById(R.id.tv_change_commit);
		tv_change_commit.setOnClickListener(this);
	}

	public void setCommitConfirmListener(CommitConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 确定
		case R.id.tv_change_commit:
			// With no listener set, confirm only closes the dialog.
			if (listener != null) {
				listener.commitConfirmListener();
			}
			dismiss();
			break;
		default:
			break;
		}
	}

	public interface CommitConfirmListener {
		void commitConfirmListener();
	}
}
