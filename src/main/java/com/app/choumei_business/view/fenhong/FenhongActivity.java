/*
 * Shows the current user's recommendation code and a grid of four entries that open related pages.
 * The code is fetched with requestRecommend when the center view is built and again in every
 * onResume; onSucceed stores it in myCode and shows it. Grid positions 0 and 1 both open the
 * recommend page with myCode attached under the same extra key and differ only in the intent
 * action. Positions 2 and 3 open their pages without extras.
 */
package com.app.choumei_business.view.fenhong;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;
import com.app.choumei_business.view.fenhong.FenHongAdapter.HomeAdapter;

import org.json.JSONObject;

/**
 * 分享（我的分红)
 * 
 */
public class FenhongActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private LinearLayout layout_back;
	private TextView tv_title;
	private GridView show_info;
	/**
	 * These two actions tell apart the intents that grid positions 0 and 1 send to the same
	 * recommend page.
	 */
	private static final String MY_USER = "my_user";
	private static final String USER_CONSUME_INFO = "user_consume_info";
	/**
	 * Stays null until the first successful response, so a grid tap before then sends a null
	 * extra.
	 */
	private String myCode = null;
	private String MY_CODE = "mycode";
	private TextView my_recommend;

	@Override
	protected View getTopView() {
		View childTop = this.getLayoutInflater().inflate(R.layout.view_title, null);
		initTitleView(childTop);
		return childTop;
	}

	private void initTitleView(View childTop) {

		tv_title = (TextView) childTop.findViewById(R.id.tv_title);
		layout_back = (LinearLayout) childTop.findViewById(R.id.layout_back);
		tv_title.setText(R.string.fenghong_title);
		layout_back.setOnClickListener(this);

	}

	@Override
	protected View getCenterView() {
		View childCenter = this.getLayoutInflater().inflate(R.layout.activity_fenhong_alliance, null);
		initCenterView(childCenter);
		return childCenter;
	}

	private void initCenterView(View childCenter) {
		my_recommend = (TextView) childCenter.findViewById(R.id.my_recommend);
		show_info = (GridView) childCenter.findViewById(R.id.show_info);
		// The adapter is built from this activity alone; onItemClick maps the grid's click
		// positions.
		HomeAdapter adapter = new HomeAdapter(this);
		show_info.setAdapter(adapter);
		show_info.setOnItemClickListener(this);
		// First request for the code, without a loading dialog; onResume requests it again.
		requestRecommend(false);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_back:
			PageManage.goBack();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Positions above 3 match no case and do nothing.
		switch (position) {
		case 0:
			Intent myUser = new Intent();
			myUser.setAction(MY_USER);
			myUser.putExtra(MY_CODE, myCode);
			PageManage.toPageKeepOldPageState(PageDataKey.recommend, myUser);
			break;
		case 1:
			Intent userConsumeInfo = new Intent();
			userConsumeInfo.setAction(USER_CONSUME_INFO);
			userConsumeInfo.putExtra(MY_CODE, myCode);
			PageManage.toPageKeepOldPageState(PageDataKey.recommend, userConsumeInfo);
			break;
		case 2:
			PageManage.toPageKeepOldPageState(PageDataKey.pointsrecord);
			break;
		case 3:
			PageManage.toPageKeepOldPageState(PageDataKey.explain);
			break;
		}
	}

	/**
	 * 我要获取推荐码
	 * 
	 * @param isShowLoading
	 */
	private void requestRecommend(boolean isShowLoading) {
		RequestEntity requestEntity = new RequestEntity(EBusinessType.getRecommendedCode, this);
		requestEntity.setUrlCut("Index/");
		MyBean requestParam = requestEntity.getRequestParam();
		requestParam.put("salonid", UserPreference.getSalonId(this));
		requestParam.put("userId", LocalBusiness.getInstance().getUserId(this));
		// The underscore-prefixed key switches the loading dialog; both callers pass false.
		requestParam.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache, JSONObject response, Object session) {
		super.onSucceed(businessType, isCache, response, session);
		switch (businessType) {
		case getRecommendedCode:
			setRecommendCode(response);
			break;
		}
	}

	@Override
	public void onErrorResult(EBusinessType businessType, String errorCode, String errorInfo, Object session) {
		// Defers to BaseActivity only, so a failed request leaves myCode and the shown text
		// unchanged.
		super.onErrorResult(businessType, errorCode, errorInfo, session);
	}

	private void setRecommendCode(JSONObject response) {
		// Reads code from the data object of the response; a missing code key gives an empty
		// string.
		myCode = response.optJSONObject("data").optString("code");
		my_recommend.setText(myCode);
	}

	@Override
	protected void onResume() {
		// Requests before super.onResume, refreshing the code each time the page comes back to the
		// front.
		requestRecommend(false);
		super.onResume();
	}

}
