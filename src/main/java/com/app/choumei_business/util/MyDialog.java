/*
 * Shows an untitled dialog with three option buttons and a cancel button. Each setXButton call
 * sets one button's label and listener; a button never set runs nothing when pressed. Every click
 * dismisses the dialog, but only the three option buttons reach a listener, through callBack,
 * which skips unset ones. The listener runs before the dismiss.
 */
package com.app.choumei_business.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.app.choumei_business.R;

/**
 * 三个选项加取消的选择框。Each option button shows its text, runs its listener and closes the
 * dialog; cancel only closes it.
 */
public class MyDialog extends Dialog implements View.OnClickListener {

	private Button btn_first, btn_second, btn_third, btn_cancel;
	/**
	 * Each stays null until its setter is called; callBack treats null as no action.
	 */
	private MyButtonListener firstListener, secondListener, thirdListener;

	public MyDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_dialog);
		btn_first = (Button) findViewById(R.id.btn_first);
		btn_second = (Button) findViewById(R.id.btn_second);
		btn_third = (Button) findViewById(R.id.btn_third);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_first.setOnClickListener(this);
		btn_second.setOnClickListener(this);
		btn_third.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	public void setFirstButton(String text, MyButtonListener listener) {
		btn_first.setText(text);
		firstListener = listener;
	}

	public void setSecondButton(String text, MyButtonListener listener) {
		btn_second.setText(text);
		secondListener = listener;
	}

	public void setThirdButton(String text, MyButtonListener listener) {
		btn_third.setText(text);
		thirdListener = listener;
	}

	public void showMyDialog() {
		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_first:
			callBack(firstListener);
			break;
		case R.id.btn_second:
			callBack(secondListener);
			break;
		case R.id.btn_third:
			callBack(thirdListener);
			break;
		// Cancel and any other view land here and run no listener before the dismiss below.
		default:
			break;
		}
		// 任何按钮（包括取消）都关闭对话框
		dismiss();
	}

	/**
	 * Holds the null check once for all three option buttons.
	 */
	private void callBack(MyButtonListener listener) {
		if (listener != null) {
			listener.myButtonListener();
		}
	}

	public interface MyButtonListener {
		void myButtonListener();
	}
}
