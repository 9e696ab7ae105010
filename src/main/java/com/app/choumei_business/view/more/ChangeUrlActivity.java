/*
 * Lets the user pick one of four server environments. Each of the four rows maps to a UrlConst
 * value in onClick. changeUrl saves that value through UserPreference, then clear removes the
 * stored user, sets the state number to 0 and jumps back to the login page. The new environment
 * therefore begins from login, with no earlier user stored.
 */
package com.app.choumei_business.view.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.UrlConst;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;

public class ChangeUrlActivity extends BaseActivity {
	private LinearLayout layout_back;
	private TextView tv_title;
	private RelativeLayout layout_url_dev;
	private RelativeLayout layout_url_test;
	private RelativeLayout layout_url_uat;
	private RelativeLayout layout_url_formal;

	/*
	 * (non-Javadoc)标题栏布局
	 * 
	 * @see com.app.choumei_business.view.BaseActivity#getTopView()
	 */
	@Override
	protected View getTopView() {
		View topView = getLayoutInflater().inflate(R.layout.view_title, null);
		initTopView(topView);
		return topView;
	}

	/**
	 * The back row and the title are found in the shared view_title layout. The back row's clicks
	 * go to this activity's onClick.
	 */
	private void initTopView(View topView) {
		layout_back = (LinearLayout) topView.findViewById(R.id.layout_back);
		tv_title = (TextView) topView.findViewById(R.id.tv_title_verify);
		tv_title.setText("\u5207\u6362\u73af\u5883");
		layout_back.setOnClickListener(this);
	}

	/*
	 * (non-Javadoc)中间布局
	 * 
	 * @see com.app.choumei_business.view.BaseActivity#getCenterView()
	 */
	@Override
	protected View getCenterView() {
		View centerView = getLayoutInflater().inflate(
				R.layout.activity_change_url, null);
		initCenterView(centerView);
		return centerView;
	}

	/**
	 * 实例化控件，设置监听器
	 * 
	 * @param centerView
	 */
	private void initCenterView(View centerView) {
		// Each row id here must match a case in onClick, or a click on that row does nothing.
		layout_url_dev = (RelativeLayout) centerView
				.findViewById(R.id.layout_url_dev);

		layout_url_test = (RelativeLayout) centerView
				.findViewById(R.id.layout_url_test);

		layout_url_uat = (RelativeLayout) centerView
				.findViewById(R.id.layout_url_uat);

		layout_url_formal = (RelativeLayout) centerView
				.findViewById(R.id.layout_url_formal);

		layout_url_dev.setOnClickListener(this);
		layout_url_test.setOnClickListener(this);
		layout_url_uat.setOnClickListener(this);
		layout_url_formal.setOnClickListener(this);

		// Called last, after all four rows are found and wired.
		setUrlName();
	}

	private void setUrlName() {
	}

	/*
	 * (non-Javadoc)主要用于监听和处理各个控件的点击事件
	 * 
	 * @see com.app.choumei_business.view.BaseActivity#onClick(android.view.View)
	 */

	public void onClick(View v) {
		// All four environment rows lead into changeUrl. Only the back row skips it and simply
		// returns to the previous page.
		switch (v.getId()) {
		case R.id.layout_back:// 返回上一级
			PageManage.goBack();
			break;

		case R.id.layout_url_dev:// 开发环境的网址
			changeUrl(UrlConst.DEV_URL);
			break;

		case R.id.layout_url_test:// 测试环境的网址
			changeUrl(UrlConst.TEST_URL);
			break;

		case R.id.layout_url_uat:// 预发布的网址
			changeUrl(UrlConst.UAT_URL);
			break;

		case R.id.layout_url_formal:// 正式的网址
			changeUrl(UrlConst.URL);
			break;

		}
	}

	/**
	 * 切换环境
	 * 
	 * @param index
	 *            通过序号来切换地址
	 */
	private void changeUrl(int index) {
		// The chosen value is saved before clear runs, so it is already stored by the time the
		// login page opens.
		UserPreference.putUrlConst(this, index);		
		clear();
	}

	/**
	 * 清理数据
	 */
	private void clear() {
		// Removes the stored user and sets the state number to 0, so nothing from the earlier
		// environment carries over.
		UserPreference.clearUser(this);
		UserPreference.setStateNum(0);
		// Navigates to the page keyed login rather than the previous page.
		PageManage.goBack2PageDataKey(PageDataKey.login);
	}
}
