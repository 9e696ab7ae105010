/*
 * Shows a paged list of records for the current salon and user, and shows or hides the tv_fenhong
 * entry from the dividend flag the server returns. BaseActivity builds the screen from getTopView
 * and getCenterView. onResume, pull-to-refresh and load-more all set the shared page counter and
 * call requestUseList, whose answer comes back through onSucceed or onErrorRes. On success the
 * list is rebuilt for page 1 or notified in place for later pages, and the flag is stored with
 * UserPreference. On error the stored flag may be reset from the error code and is then applied.
 */
package com.app.choumei_business.view.count;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.donson.anaf.inject.FRequestEntity;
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
import com.app.choumei_business.view.count.adapter.CountListAdapter;
import com.donson.refresh_list.RefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountActivity extends BaseActivity {

	private LinearLayout layout_back;
	private TextView tv_title;
	private TextView tv_fenhong;
	/**
	 * Page number sent with each request, where 1 means a fresh list. Every trigger changes it
	 * before calling requestUseList, and setReqUseListData reads it to choose between rebuilding
	 * and notifying.
	 */
	private int page = 1;
	private RefreshListView lv_count;
	/**
	 * Last successful response. For any page after the first it is handed back to the request
	 * together with its data key.
	 */
	private JSONObject countData;
	private CountListAdapter adapter;

	@Override
	protected View getTopView() {
		View childTop = this.getLayoutInflater().inflate(R.layout.view_title, null);
		initView(childTop);
		return childTop;
	}

	private void initView(View childTop) {
		layout_back = (LinearLayout) childTop.findViewById(R.id.layout_back);
		layout_back.setVisibility(View.GONE);
		tv_fenhong = (TextView) childTop.findViewById(R.id.tv_fenhong);
		// Clicks reach onClick, which opens the fenhong page.
		tv_fenhong.setOnClickListener(this);
		tv_title = (TextView) childTop.findViewById(R.id.tv_title);
		tv_title.setText(getResources().getString(R.string.total));
	}

	/**
	 * Visibility follows the given dividend flag: 1 hides the dividend entry, any other value
	 * shows it.
	 */
	private void isOpenDividend(int isOpen) {
		if (isOpen == 1) {
			tv_fenhong.setVisibility(View.GONE);
		} else {
			tv_fenhong.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected View getCenterView() {
		View childCenter = this.getLayoutInflater().inflate(R.layout.count_center_lay, null);
		initCenter(childCenter);
		setListener();
		return childCenter;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1 every time the page comes back, so loaded rows are not appended
		// again.
		page = 1;
		requestUseList(true);
	}

	private void initCenter(View childCenter) {
		lv_count = (RefreshListView) childCenter.findViewById(R.id.lv_count);
		// Page size of 20, the same value requestUseList sends as num.
		lv_count.setPageCount(20);
	}

	private void setListener() {
		lv_count.setOnItemClickListener(salonItemClick);
		lv_count.setonRefreshListener(refresh);
		lv_count.setonLoadListener(load);
	}

	/**
	 * 领取记录
	 * 
	 * @param isShowLoading
	 */
	private void requestUseList(boolean isShowLoading) {
		// Page 1 passes no list params, so the response stands on its own; any later page passes
		// countData and the data key along with the request.
		RequestEntity requestEntity = new RequestEntity(EBusinessType.useList, this, (page == 1) ? null : new FRequestEntity.ListRequestParams(countData, "data"));
		requestEntity.setUrlCut("Index/");
		MyBean requestParam = requestEntity.getRequestParam();
		requestParam.put("userId", LocalBusiness.getInstance().getUserId(this));
		requestParam.put("page", page);
		requestParam.put("num", 20);
		requestParam.put("salonid", UserPreference.getSalonId(this));
		// The underscore-prefixed key carries the loading-dialog switch next to the request
		// fields: true from onResume, false from refresh and load-more.
		requestParam.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache, JSONObject response, Object session) {
		super.onSucceed(businessType, isCache, response, session);
		switch (businessType) {
		case useList:
			// Stored before rendering, because setReqUseListData reads this field and the next
			// page request sends it back.
			this.countData = response;
			setReqUseListData();
			break;
		default:
			break;
		}
	}

	private void setReqUseListData() {
		if (countData != null) {
			JSONArray jsonArray = countData.optJSONArray("data");
			// A missing dividend key reads as 0, which shows the entry.
			isOpenDividend(countData.optInt("dividend"));
			// 保存dividend
			UserPreference.putDividend(this, countData.optInt("dividend"));
			// A missing or empty array leaves the adapter untouched and only ends the refresh or
			// load.
			if (jsonArray != null && jsonArray.length() > 0) {
				if (page == 1) {
					// On page 1 a new adapter replaces any earlier one and the refresh indicator
					// stops.
					adapter = new CountListAdapter(this, jsonArray);
					lv_count.setAdapter(adapter);
					lv_count.onRefreshComplete(page);
				} else {
					// Later pages reuse the adapter made on page 1 and only notify it, then end
					// the load indicator.
					adapter.notifyDataSetChanged();
					lv_count.onLoadComplete(page);
				}
			} else {
				lv_count.onRefreshComplete(page);
				lv_count.onLoadComplete(page);
			}
		}
	}

	@Override
	public void onErrorRes(EBusinessType businessType, String errorCode, String errorInfo, Object session) {
		if ("没有更多数据".equals(errorInfo)) {
			// When errorInfo matches this fixed message, no toast is shown and the counter steps
			// back. For example, a load-more that raised page to 3 returns it to 2, so the next
			// load asks for page 3 again.
			page--;
		} else {
			DialogUtils.showToast(this, errorInfo);
		}
		// Error code 3 stores flag 2 and code 1 stores flag 1; any other code keeps the stored
		// value. The stored value is then applied, so code 1 hides the entry and code 3 shows it.
		if (errorCode.equals("3")) {
			UserPreference.putDividend(this, 2);
		} else if (errorCode.equals("1")) {
			UserPreference.putDividend(this, 1);
		}
		isOpenDividend(UserPreference.getDividend(this));
		// Both are ended because the failed request may have come from either a refresh or a
		// load-more.
		lv_count.onRefreshComplete(page);
		lv_count.onLoadComplete(page);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_fenhong:
			PageManage.toPageKeepOldPageState(PageDataKey.fenhong);
			break;
		default:
			break;
		}
	}

	/**
	 * Row clicks are accepted but do nothing.
	 */
	private AdapterView.OnItemClickListener salonItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	};

	/**
	 * 下啦刷新
	 */
	private RefreshListView.OnRefreshListener refresh = new RefreshListView.OnRefreshListener() {

		@Override
		public void onRefresh() {
			page = 1;
			requestUseList(false);
		}
	};
	/**
	 * 加载更多
	 */
	private RefreshListView.OnLoadListener load = new RefreshListView.OnLoadListener() {

		@Override
		public void onLoad() {
			// Load-more advances the page before requesting, so it asks for the next page;
			// onErrorRes steps it back if that page has nothing.
			page++;
			requestUseList(false);
		}
	};

}
