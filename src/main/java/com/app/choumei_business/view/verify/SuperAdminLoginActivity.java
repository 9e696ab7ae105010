/*
 * Shows the stored list of branches and lets the user pick one. getTopView loads the JSON branch
 * list from preferences into branchs, and getCenterView binds it to the list through
 * ChooseSalonAdapter. Tapping a row saves that branch's shop name and salon id, moves it to the
 * front of the stored list, and sends a selectBranch request. When that request succeeds, the
 * returned dividend is saved and the app moves to the main page.
 */
package com.app.choumei_business.view.verify;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.app.choumei_business.view.verify.adapter.ChooseSalonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperAdminLoginActivity extends BaseActivity {
	private ListView lv_salon;
	/**
	 * Parsed from the stored list in getData. It stays null if parsing fails, and it is not
	 * reordered in memory when a branch is picked.
	 */
	private JSONArray branchs;
	private ChooseSalonAdapter adapter;

	@Override
	protected View getTopView() {
		View view = this.getLayoutInflater().inflate(R.layout.view_title, null);
		initView(view);
		getData();
		return view;
	}
	
	/**
	 * A JSONException is only printed, so branchs keeps its previous value, null on first load,
	 * and initData then creates no adapter.
	 */
	private void getData() {
		try {
			branchs = new JSONArray(UserPreference.getAllSalon(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initView(View view) {
		LinearLayout layout_back = (LinearLayout) view
				.findViewById(R.id.layout_back);
		layout_back.setVisibility(View.GONE);

		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(getResources().getString(R.string.choose_branch));
	}

	@Override
	protected View getCenterView() {
		View view = this.getLayoutInflater().inflate(
				R.layout.activity_super_admin, null);
		initCenterView(view);
		initData();
		return view;
	}

	private void initCenterView(View view) {
		lv_salon = (ListView) view.findViewById(R.id.lv_salon);
		lv_salon.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int pos, long arg3) {
				// The adapter exists only if branchs was parsed, so with no data a tap does
				// nothing.
				if (null != adapter) {
					JSONObject obj = (JSONObject) adapter.getItem(pos);
					UserPreference.putShopName(SuperAdminLoginActivity.this,
							obj.optString("shopName"));
					UserPreference.putSalonId(SuperAdminLoginActivity.this,
							obj.optString("salonid"));
					// The shop name and salon id are stored before the request goes out, so they
					// are already saved even if selectBranch fails.
					changeFirstItem(pos, obj);
					requestSelectBranch(true, obj.optString("salonid"));	
				}
			}

		});
	}

	private void requestSelectBranch(boolean isShowLoading, String salonid) {

		RequestEntity requestEntity = new RequestEntity(
				EBusinessType.selectBranch, this);
		requestEntity.setUrlCut("Index/");
		MyBean bean = requestEntity.getRequestParam();
		bean.put("userId", LocalBusiness.getInstance().getUserId(this));
		bean.put("salonid", salonid.trim());
		bean.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}

	/**
	 * Moves the picked branch to index 0 of the stored list. For A, B, C with pos 2, the list
	 * becomes A, B, then C is removed and put first, giving C, A, B. List.toString of JSONObjects
	 * produces a JSON array string, which the next getData call can parse.
	 */
	private void changeFirstItem(int pos, JSONObject obj) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < branchs.length(); i++) {
			list.add((JSONObject) branchs.opt(i));
		}
		list.remove(pos);
		list.add(0, obj);
		UserPreference.putAllSalon(this, list.toString());
	}

	/**
	 * Relies on getData having filled branchs first. The null adapter check keeps a second call
	 * from replacing the adapter.
	 */
	private void initData() {

		if (null == adapter && null != branchs) {
			adapter = new ChooseSalonAdapter(SuperAdminLoginActivity.this,
					branchs);
			lv_salon.setAdapter(adapter);
		}
	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache,
			JSONObject response, Object session) {
		super.onSucceed(businessType, isCache, response, session);
		switch (businessType) {

		case selectBranch:
			setSelectBranchData(response);
			break;

		default:
			break;
		}
	}

	private void setSelectBranchData(JSONObject response) {
		if (null != response) {

			// optInt gives 0 when the key is absent, so 0 is stored in that case.
			int dividend=response.optInt("dividend");//dividend分成
			UserPreference.putDividend(SuperAdminLoginActivity.this,dividend);
			
			PageManage.toPage(PageDataKey.main);
		}
	}
}
