/*
 * Builds a settings page whose rows trigger an update check, open the about, change-password and
 * change-server pages, or log out. getTopView and getCenterView inflate the title bar and body,
 * bind their views, and route every row's clicks to onClick, which picks the action by view id.
 * The body also shows a label for the backend currently stored in UserPreference by matching it
 * against the UrlConst constants. That label is rebuilt in onResume, so a choice made on the
 * change-server page appears when the user comes back here.
 */
package com.app.choumei_business.view.more;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.UrlConst;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.util.LogoutDialog;
import com.app.choumei_business.util.UpdateUtil;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;
import com.app.choumei_business.view.LoginActivity;

public class MoreActivity extends BaseActivity {

	private LinearLayout layout_back;
	private TextView tv_title;
	private RelativeLayout layout_update_version;
	private RelativeLayout layout_about_choumei;
	private RelativeLayout layout_change_pwd;
	private RelativeLayout layout_logout;
	private RelativeLayout layout_change_url;
	private TextView tv_change_url;
	@Override
	protected View getTopView() {
		View view=getLayoutInflater().inflate(R.layout.view_title, null);
		initTitle(view);
		return view;
	}
	
	/**
	 * The back button is hidden, so the title bar offers no way back from this page.
	 */
	private void initTitle(View view){
		layout_back=(LinearLayout) view.findViewById(R.id.layout_back);
		layout_back.setVisibility(View.GONE);
		tv_title=(TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(getResources().getString(R.string.more_title));
	}

	@Override
	protected View getCenterView() {
		View view=getLayoutInflater().inflate(R.layout.activity_more, null);
		initCenter(view);
		return view;
	}
	
	/**
	 * tv_change_url must be bound before initUrlData runs, since initUrlData writes straight into
	 * it.
	 */
	private void initCenter(View view){
		layout_update_version=(RelativeLayout) view.findViewById(R.id.layout_update_version);
		layout_update_version.setOnClickListener(this);
		layout_about_choumei=(RelativeLayout) view.findViewById(R.id.layout_about_choumei);
		layout_about_choumei.setOnClickListener(this);
		layout_change_pwd=(RelativeLayout) view.findViewById(R.id.layout_change_pwd);
		layout_change_pwd.setOnClickListener(this);
		layout_logout=(RelativeLayout) view.findViewById(R.id.layout_logout);
		layout_change_url=(RelativeLayout) view.findViewById(R.id.layout_change_url);
		layout_change_url.setOnClickListener(this);
		tv_change_url=(TextView) view.findViewById(R.id.tv_change_url);
		layout_logout.setOnClickListener(this);
		initUrlData();
	}

	/**
	 * Maps the stored server value to a label for one of four UrlConst constants; a value matching
	 * none of them leaves the label text unchanged.
	 */
	private void initUrlData(){
		switch (UserPreference.getUrlConst(this)) {
		case UrlConst.URL:
			tv_change_url.setText("正式环境");
			break;
		case UrlConst.TEST_URL:
			tv_change_url.setText("测试环境");
			break;
		case UrlConst.DEV_URL:
			tv_change_url.setText("开发环境");
			break;
		case UrlConst.UAT_URL:
			tv_change_url.setText("模拟环境");
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.layout_update_version:
			// Starts the update check through UpdateUtil from this activity.
			UpdateUtil.initUpdate(this, 2);
			break;
		case R.id.layout_about_choumei:
			PageManage.toPageKeepOldPageState(PageDataKey.about);
			break;
		case R.id.layout_change_pwd:
			PageManage.toPageKeepOldPageState(PageDataKey.changePWD);
			break;
		case R.id.layout_logout:
			// The logout dialog appears only while a user is logged in; otherwise the tap does
			// nothing.
			if (LocalBusiness.getInstance().isLogin(this)) {
				logout();
			}
			break;
		case R.id.layout_change_url:
			PageManage.toPageKeepOldPageState(PageDataKey.changeUrl);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Shows the logout dialog. On confirm, the stored user and the bill flag are cleared,
	 * LoginActivity opens and this page finishes.
	 */
	private void logout(){
		LogoutDialog mLogoutDialog = new LogoutDialog(this);
		mLogoutDialog.setLogoutConfirmListener(new LogoutDialog.LogoutConfirmListener() {
			@Override
			public void logoutConfirmListener() {
				UserPreference.clearUser(MoreActivity.this);
				//退出登录时清空账单标志
				UserPreference.setStateNum(0);
				startActivity(new Intent(MoreActivity.this, LoginActivity.class));
				finish();
			}
		});
		mLogoutDialog.show();
	}
	/**
	 * Re-reads the stored server value after returning from another page, such as the
	 * change-server page reached from this one.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initUrlData();
	}
}
