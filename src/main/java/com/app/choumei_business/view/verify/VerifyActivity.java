/*
 * Provides an on-screen numeric keypad for entering a ticket number, which appears in groups of
 * four digits separated by spaces. setText is the only writer of inputText: each keypad, clear or
 * cancel action goes through it, and then showDeleteButton copies the text into the display.
 * Holding the cancel area deletes digits repeatedly through a delayed Handler loop. The check
 * button strips spaces and sends a checkTicket request. Its data result is passed to the
 * VerifyResult page, while any error is shown both inline and as a toast. Every onResume reloads
 * the salon id and asks for shop info to refresh the title. A user state of 2 also gets a title
 * button that opens branch selection.
 */
package com.app.choumei_business.view.verify;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.DataManage;
import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;

import org.json.JSONObject;

public class VerifyActivity extends BaseActivity {
	private TextView et_input, tip, tv_title;
	/**
	 * Holds the displayed text, including the group spaces. Code that needs only digits removes
	 * the spaces first.
	 */
	private StringBuilder inputText;
	/**
	 * True while the cancel area is pressed. The handler loop keeps deleting only while this is
	 * set.
	 */
	private boolean doDeleting = false;
	private TextView tv_title_right;
	/**
	 * Modes passed to setText: append a digit, delete the last digit, or clear everything.
	 */
	private static final int INPUT_ADD = 1;
	private static final int INPUT_CANCEL = 2;
	private static final int INPUT_CLEAR = 3;

	/**
	 * Set from preferences in getData and sent by requestSalon. The ticket check reads preferences
	 * directly instead of this field.
	 */
	private String salonid;
	private char[] tempChar;
	private Button delete_button, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
			btn7, btn8, btn9, btn_check;
	private RelativeLayout rl_cancel, rl_tip;
	int beforeTextLength = 0;
	int onTextLength = 0;
	boolean isChanged = false;

	int location = 0;
	private StringBuffer buffer = new StringBuffer();
	int konggeNumberB = 0;

	/**
	 * Message 1 drives repeat deletion. Each run deletes one digit and schedules itself again 50
	 * ms later while doDeleting is true. Once doDeleting is false, it drops any pending message 1
	 * so the loop stops.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (doDeleting) {
					setText(' ', INPUT_CANCEL);
					handler.sendEmptyMessageDelayed(1, 50);
				} else {
					handler.removeMessages(1);
				}
				break;
			}
		}
	};

	@Override
	protected View getTopView() {
		View view = this.getLayoutInflater().inflate(R.layout.view_title, null);
		initTitle(view);
		getData();
		return view;
	}

	// 获取本地保存的salonid
	private void getData() {
		salonid = UserPreference.getSalonId(this);
	}

	private void initTitle(View view) {
		LinearLayout layout_back = (LinearLayout) view
				.findViewById(R.id.layout_back);
		layout_back.setVisibility(View.GONE);
		tv_title = (TextView) view.findViewById(R.id.tv_title_verify);
		tv_title.setText(UserPreference.getShopName(this));

		// 超级管理员显示title右侧
		if (UserPreference.getUserState(this) == 2) {
			tv_title_right = (TextView) view.findViewById(R.id.tv_title_right);
			tv_title_right.setVisibility(View.VISIBLE);
			tv_title_right.setOnClickListener(this);
		}
	}

	@Override
	protected View getCenterView() {
		View view = this.getLayoutInflater().inflate(
				R.layout.verify_center_lay, null);
		initCenter(view);
		return view;
	}

	private void initCenter(View view) {
		inputText = new StringBuilder();
		et_input = (TextView) view.findViewById(R.id.et_verify);
		delete_button = (Button) view.findViewById(R.id.delete_button);
		delete_button.setOnClickListener(this);
		tip = (TextView) view.findViewById(R.id.tip);
		rl_tip = (RelativeLayout) view.findViewById(R.id.rl_tip);
		btn0 = (Button) view.findViewById(R.id.btn0);
		btn0.setOnClickListener(this);
		btn1 = (Button) view.findViewById(R.id.btn1);
		btn1.setOnClickListener(this);
		btn2 = (Button) view.findViewById(R.id.btn2);
		btn2.setOnClickListener(this);
		btn3 = (Button) view.findViewById(R.id.btn3);
		btn3.setOnClickListener(this);
		btn4 = (Button) view.findViewById(R.id.btn4);
		btn4.setOnClickListener(this);
		btn5 = (Button) view.findViewById(R.id.btn5);
		btn5.setOnClickListener(this);
		btn6 = (Button) view.findViewById(R.id.btn6);
		btn6.setOnClickListener(this);
		btn7 = (Button) view.findViewById(R.id.btn7);
		btn7.setOnClickListener(this);
		btn8 = (Button) view.findViewById(R.id.btn8);
		btn8.setOnClickListener(this);
		btn9 = (Button) view.findViewById(R.id.btn9);
		btn9.setOnClickListener(this);

		rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
		// Press deletes one digit at once and starts repeating after 300 ms. Holding for 1 s
		// deletes 1 digit at press, then one at 300, 350 and so on up to 1000 ms, 16 in all.
		// Release or cancel clears doDeleting, and the message sent then removes the queued
		// repeat. Returning true keeps the following move and up events coming to this listener.
		rl_cancel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					doDeleting = true;
					setText(' ', INPUT_CANCEL);
					handler.sendEmptyMessageDelayed(1, 300);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					doDeleting = false;
					handler.sendEmptyMessage(1);
					break;
				default:
					break;
				}
				return true;
			}
		});
		btn_check = (Button) view.findViewById(R.id.btn_check);
		btn_check.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.delete_button:
			setText(' ', INPUT_CLEAR);
			break;
		case R.id.btn1:
			setText('1', INPUT_ADD);
			break;
		case R.id.btn2:
			setText('2', INPUT_ADD);
			break;
		case R.id.btn3:
			setText('3', INPUT_ADD);
			break;
		case R.id.btn4:
			setText('4', INPUT_ADD);
			break;
		case R.id.btn5:
			setText('5', INPUT_ADD);
			break;
		case R.id.btn6:
			setText('6', INPUT_ADD);
			break;
		case R.id.btn7:
			setText('7', INPUT_ADD);
			break;
		case R.id.btn8:
			setText('8', INPUT_ADD);
			break;
		case R.id.btn9:
			setText('9', INPUT_ADD);
			break;
		case R.id.btn0:
			setText('0', INPUT_ADD);
			break;
		case R.id.btn_check:
			// Spaces are removed before checking, so "1234 5678" is sent as "12345678". If nothing
			// was entered, a toast is shown instead.
			String input = et_input.getText().toString().trim().replace(" ", "");
			if (checkInput(input)) {
				requestCheckTicket(false, input);
			} else {
				DialogUtils.showToast(VerifyActivity.this,
						R.string.choumei_ticket);
			}
			break;
		case R.id.tv_title_right:
			PageManage
					.toPageKeepOldPageState(PageDataKey.superAdminLogin);
			break;
		default:
			break;
		}
	}

	// 每4位添加空格,删除时连同空格一起删除
	private void setText(char c, int state) {
		// Spaces are stripped first so the counts below use digits only. On add, a space goes in
		// before the 5th, 9th, ... digit, e.g. "1234" plus 5 gives "1234 5". On cancel, when the
		// digit count is 5, 9, ... the trailing space is removed with the last digit, so "1234 5"
		// becomes "1234".
		rl_tip.setVisibility(View.GONE);
		String str = inputText.toString();
		str = str.replace(" ", "");
		switch (state) {
		case INPUT_ADD:
			if (str.length() > 0 && str.length() % 4 == 0) {
				inputText.append(' ');
			}
			inputText.append(c);
			break;

		case INPUT_CANCEL:
			// Cancel on empty input returns early, so showDeleteButton is skipped and the display
			// is left unchanged.
			if (str.length() != 0) {
				if (str.length() > 1 && str.length() % 4 == 1) {
					inputText.deleteCharAt(inputText.length() - 1);
				}
				inputText.deleteCharAt(inputText.length() - 1);
			} else {
				return;
			}
			break;
		case INPUT_CLEAR:
			// Clear empties the whole buffer at once, spaces included.
			inputText.delete(0, inputText.length());
			break;
		}
		showDeleteButton();
	}

	private void logout() {
	}

	/**
	 * Asks the server for the current salon's shop info. setReqTitleInfo handles the result in
	 * onSucceed.
	 */
	private void requestSalon(boolean isShowLoading) {

		RequestEntity requestEntity = new RequestEntity(
				EBusinessType.getShopInfo, this);
		requestEntity.setUrlCut("Index/");
		MyBean bean = requestEntity.getRequestParam();
		bean.put("userId", LocalBusiness.getInstance().getUserId(this));
		bean.put("salonid", salonid);
		bean.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}

	private void requestCheckTicket(boolean isShowLoading, String input) {

		RequestEntity requestEntity = new RequestEntity(
				EBusinessType.checkTicket, this);
		requestEntity.setUrlCut("Index/");
		MyBean bean = requestEntity.getRequestParam();
		bean.put("userId", LocalBusiness.getInstance().getUserId(this));
		bean.put("cmTicketNo", input.trim());
		// The salon id is read from preferences at request time rather than from salonid, so a
		// branch picked after getData ran is used.
		bean.put("salonid", UserPreference.getSalonId(this));
		bean.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache,
			JSONObject response, Object session) {
		super.onSucceed(businessType, isCache, response, session);
		switch (businessType) {

		case checkTicket:
			setReqcheckTicketData(response);
			break;

		case getShopInfo:
			setReqTitleInfo(response);
			break;
		default:
			break;
		}
	}

	/**
	 * The name is written to preferences first and read back for the title, so later screens see
	 * the same value.
	 */
	private void setReqTitleInfo(JSONObject response) {
		if (null != response) {
			JSONObject info = response.optJSONObject("data");
			if (info != null) {
				String name = info.optString("shopName");
				UserPreference.putShopName(this, name);
				tv_title.setText(UserPreference.getShopName(this));
			}
		}
	}

	/**
	 * Success hides any earlier error tip. A missing "data" object leaves the screen as it is, and
	 * the entered number is not cleared.
	 */
	private void setReqcheckTicketData(JSONObject response) {
		if (null != response) {
			rl_tip.setVisibility(View.GONE);
			JSONObject info = response.optJSONObject("data");
			if (null != info) {
				// The result is stored as page data under "data" before navigating, so the
				// VerifyResult page can look it up. The old page state is kept, so returning shows
				// this screen as it was.
				DataManage.LookupPageData(PageDataKey.VerifyResult).put("data",
						info);
				PageManage
						.toPageKeepOldPageState(PageDataKey.VerifyResult);
			}
		}
	}

	@Override
	public void onErrorRes(EBusinessType businessType, String code,
			String message, Object session) {
		// Every failed request, not only checkTicket, shows its message in the tip area and as a
		// toast.
		rl_tip.setVisibility(View.VISIBLE);
		tip.setText(message);
		DialogUtils.showToast(this, message);
	}

	/**
	 * Returns false only for an empty string. The caller has already removed spaces and trimmed.
	 */
	private boolean checkInput(String input) {
		if (input.equals("") || input == null) {
			return false;
		}
		return true;
	}

	/**
	 * Updates the display and shows the delete button only when there is text. INVISIBLE keeps the
	 * button's layout space when hidden.
	 */
	private void showDeleteButton() {
		et_input.setText(inputText.toString());
		if (!et_input.getText().toString().equals("")
				&& et_input.getText().toString() != null) {
			delete_button.setVisibility(View.VISIBLE);
		} else {
			delete_button.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume with the stored salon id, so returning from branch selection
		// reloads the shop name shown in the title.
		getData();
		requestSalon(false);
	}

}
