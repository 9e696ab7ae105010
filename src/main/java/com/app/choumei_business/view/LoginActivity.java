/*
 * Shows the login form in the centre slot with no top bar, sends the trimmed credentials as a
 * login request and, on success, stores the returned user data and opens the next page.
 * BaseActivity.onCreate calls getCenterView, which inflates the form, caches the keyboard service,
 * binds the views and attaches watchers that show each field's clear icon only while the field has
 * text. onResume labels the environment button from the stored URL setting. onErrorResult is
 * replaced so any error only shows a toast.
 */
package com.app.choumei_business.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.UrlConst;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.UserPreference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类名称： LoginActivity
 * 
 * 类描述：登录
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_login_name_del, iv_login_pwd_del;
	private EditText et_login_name, et_login_pwd;
	private Button login, change_url;
	private LinearLayout layout_has_login;

	private InputMethodManager manager;
	@Override
	protected View getTopView() {

		// A null top view makes BaseActivity.initView hide and empty the top slot.
		return null;
	}

	@Override
	protected View getCenterView() {
		View view = getLayoutInflater().inflate(R.layout.login, null);
		// manager must be set here, because onHideSoftInput uses it from both screen touches and
		// the login click.
		manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		initView(view);

		setListener();
		return view;
	}

	private void initView(View view) {
		layout_has_login=(LinearLayout) view.findViewById(R.id.layout_has_login);
		iv_login_name_del = (ImageView) view
				.findViewById(R.id.iv_login_name_del);
		iv_login_pwd_del = (ImageView) view.findViewById(R.id.iv_login_pwd_del);
		change_url = (Button) view.findViewById(R.id.change_url);
		change_url.setOnClickListener(this);
		iv_login_name_del.setOnClickListener(this);
		iv_login_pwd_del.setOnClickListener(this);
		et_login_name = (EditText) view.findViewById(R.id.et_login_name);
		et_login_pwd = (EditText) view.findViewById(R.id.et_login_pwd);
		login = (Button) view.findViewById(R.id.login);
		login.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity only gets touches that no child view consumed, so a tap on empty screen
		// area hides the keyboard.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			onHideSoftInput();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 手势点击屏幕 软键盘消失的监听事件
	 */
	public void onHideSoftInput() {
		// With no focused view, or a focused view with no window token, there is nothing to hide
		// from, so the call is skipped.
		if (getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void setListener() {
		et_login_name.addTextChangedListener(new MyTextWatcher(this,
				iv_login_name_del));
		et_login_pwd.addTextChangedListener(new MyTextWatcher(this,
				iv_login_pwd_del));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_login_name_del:
			et_login_name.setText("");
			break;
		case R.id.iv_login_pwd_del:
			et_login_pwd.setText("");

			break;
		case R.id.login:
			String user = et_login_name.getText().toString();
			String pwd = et_login_pwd.getText().toString();
			// checkInput sees the untrimmed text. Trimming happens only when requestLogin builds
			// its parameters.
			if (checkInput(user, pwd)) {

				requestLogin(true, user, pwd);
				onHideSoftInput();
			}
			break;
		case R.id.change_url:
			PageManage.toPageKeepOldPageState(PageDataKey.changeUrl);
			break;
		default:
			break;
		}

	}

	/**
	 * Either field being empty gives the same single toast and false. Both fields must be
	 * non-empty to return true.
	 */
	private boolean checkInput(String user, String pwd) {
		boolean ok = true;
		if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
			DialogUtils.showToast(this, getString(R.string.name_emptey));
			ok = false;
		}
		return ok;
	}

	/**
	 * 请求登录
	 * 
	 * @param isShowLoading
	 *            是否显示loadding
	 * @param user
	 *            用户名
	 * @param pwd
	 *            密码
	 */
	private void requestLogin(boolean isShowLoading, String user, String pwd) {
		// Pairs this activity, as the handler, with the login business type. onSucceed below
		// switches on that same type.
		RequestEntity requestEntity = new RequestEntity(
				EBusinessType.login, this);
		requestEntity.setUrlCut("Index/");
		MyBean requestParam = requestEntity.getRequestParam();
		requestParam.put("cmMerUser", user.trim());
		requestParam.put("cmMerPwd", pwd.trim());
		requestParam.put("_@isShowLoading", isShowLoading);
		// 提交请求
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}

	@Override
	public void onCancel(EBusinessType businessType, Object session) {
	}

	@Override
	public void onErrorResult(EBusinessType businessType, String errorCode,
			String errorInfo, Object session) {
		// Overriding the base handler means code "2" gets no dialog on this page. Every error,
		// whatever its code, only shows errorInfo as a toast.
		DialogUtils.showToast(this, errorInfo);
	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache,
			JSONObject response, Object session) {
		switch (businessType) {
		case login:
			setReqLoginData(response);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置登录返回数据
	 * 
	 * @param response
	 *            登录返回对象
	 */
	private void setReqLoginData(JSONObject response) {
		// superAdmin and dividend are read from the top level of the response, not from data, and
		// optInt gives 0 when a key is missing. If data is absent nothing is stored and no page
		// opens. When superAdmin is 1, the name, id, shop name, state and dividend are stored and
		// main opens. Any other value stores the name, id and state, then saves branchs and opens
		// superAdminLogin.
		if (response != null) {
			JSONObject data = response.optJSONObject("data");
			int superAdmin = response.optInt("superAdmin");
			int dividend = response.optInt("dividend");

			if (data != null) {
				if (superAdmin == 1) {
					UserPreference.putUserName(this,
							data.optString("userName"));
					UserPreference.putUserId(this, data.optString("userId"));
					UserPreference.putShopName(this,
							data.optString("shopName"));
					UserPreference.putUserState(this, superAdmin);
					UserPreference.putDividend(this, dividend);
					PageManage.toPage(PageDataKey.main);
				} else {
					UserPreference.putUserName(this,
							data.optString("userName"));
					UserPreference.putUserId(this, data.optString("userId"));
					UserPreference.putUserState(this, superAdmin);

					// If branchs is missing, the name, id and state are already stored but no page
					// opens and no message is shown.
					JSONArray array = data.optJSONArray("branchs");

					if (array != null) {
						// The array is kept as its JSON text. For example, a two-branch array is
						// stored as one string such as "[{...},{...}]".
						UserPreference.putAllSalon(this, array.toString());
						PageManage.toPage(PageDataKey.superAdminLogin);
					}
				}
			}
		}
	}

	/**
	 * Ties one field to its clear icon. afterTextChanged shows the icon for one or more characters
	 * and hides it for empty text, so pressing the icon, which sets "", also hides it.
	 */
	private class MyTextWatcher implements TextWatcher {
		private ImageView iv;
		private Context context;

		public MyTextWatcher(Context context, ImageView iv) {
			this.context = context;
			this.iv = iv;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!TextUtils.isEmpty(s.toString())) {
				iv.setVisibility(View.VISIBLE);
			} else {
				iv.setVisibility(View.GONE);
			}
		}
	}
	@Override
	protected void onResume() {
		// Runs after onCreate, so change_url is already bound. It runs again on each return to
		// this page, for example from the change_url screen, so the label follows the stored
		// setting.
		super.onResume();
		initUrlData();
	}

	private void initUrlData() {
		// A stored value that matches none of the four constants leaves the button text as the
		// layout set it.
		switch (UserPreference.getUrlConst(this)) {
		case UrlConst.URL:
			change_url.setText("正式环境");
			break;
		case UrlConst.TEST_URL:
			change_url.setText("测试环境");
			break;
		case UrlConst.DEV_URL:
			change_url.setText("开发环境");
			break;
		case UrlConst.UAT_URL:
			change_url.setText("模拟环境");
			break;
		default:
			break;
		}
	}
}
