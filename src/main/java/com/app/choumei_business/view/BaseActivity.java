/*
 * Builds each page on the shared main layout with the window title removed, filling its top and
 * centre slots with views that subclasses return from getTopView and getCenterView. onCreate
 * requests the no-title feature, sets the layout and then runs initView through doBusiness, so the
 * subclass getters are called while the activity is being created. As the IBusinessHandle for
 * network calls, it handles error code "2" itself and passes every other error to onErrorRes.
 * Cancel and success callbacks are empty here for subclasses to override.
 */
package com.app.choumei_business.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.view.BasePage;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.inject.IBusinessHandle;
import com.app.choumei_business.util.ChangeDialog;
import com.app.choumei_business.util.UserPreference;

import org.json.JSONObject;

public abstract class BaseActivity extends BasePage implements IBusinessHandle {

	protected LinearLayout top_lay, center_lay;
	public ImageView title_left_btn;
	public TextView title_content;
	public ImageView title_right_btn;
	public View topView, centerView;

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	/** 初始化 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException, so controlTitle has to stay first.
		controlTitle();
		setContentView(R.layout.main);
		// Has to follow setContentView, because initView looks up top_lay and center_lay in the
		// inflated main layout.
		doBusiness();
	}

	/** 去掉标题栏 */
	protected void controlTitle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Calls both getters again each time it runs and swaps in the results. A null top view empties
	 * and hides the top slot. A null centre view leaves the centre slot exactly as the layout had
	 * it.
	 */
	public void initView() {
		top_lay = (LinearLayout) findViewById(R.id.top_lay);
		center_lay = (LinearLayout) findViewById(R.id.center_lay);
		topView = getTopView();
		centerView = getCenterView();
		if (topView != null) {
			top_lay.setVisibility(View.VISIBLE);
			// Clearing first keeps a second initView call from stacking a new top view under the
			// old one.
			top_lay.removeAllViews();
			top_lay.addView(topView, new ViewPager.LayoutParams());
		} else {
			top_lay.removeAllViews();
			top_lay.setVisibility(View.GONE);
		}
		if (centerView != null) {
			center_lay.removeAllViews();
			center_lay.addView(centerView, new ViewPager.LayoutParams());
		}
	}

	protected abstract View getCenterView();

	protected abstract View getTopView();

	/** 设置标题栏 */
	public void setTopBusiness() {

	}

	/** 设置TopLayout */
	private void setTopView() {
		if (topView == null) {
			topView = inflater.inflate(R.layout.view_title, null);
		}
		setTopBusiness();
	}

	public void setCenterView(int layout) {
		centerView = inflater.inflate(layout, null);
	}

	private void doBusiness() {
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public Context getContext() {
		// Returns the activity itself, so the business layer receives a live Context for dialogs
		// and preferences.
		return this;
	}

	@Override
	public void onCancel(EBusinessType businessType, Object session) {

	}

	/** 网络请求错误 */
	@Override
	public void onErrorResult(EBusinessType businessType, String errorCode,
			String errorInfo, Object session) {
		// Error code "2" shows a ChangeDialog whose confirm clears the stored user, returns to
		// login and resets the state number to 0. Every other code goes to onErrorRes.
		if ("2".equals(errorCode)) {
			ChangeDialog dialog = new ChangeDialog(BaseActivity.this);
			dialog.setCommitConfirmListener(new ChangeDialog.CommitConfirmListener() {
				@Override
				public void commitConfirmListener() {
					UserPreference.clearUser(BaseActivity.this);
					PageManage.toPage(PageDataKey.login);
					UserPreference.setStateNum(0);
				}
			});
			dialog.show();
		} else {
			onErrorRes(businessType, errorCode, errorInfo, session);
		}
	}

	/**
	 * Hook for every error code except "2". The default does nothing, so unless a subclass
	 * overrides it those errors pass silently.
	 */
	public void onErrorRes(EBusinessType businessType, String errorCode,
			String errorInfo, Object session) {

	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache,
			JSONObject response, Object session) {

	}
}
