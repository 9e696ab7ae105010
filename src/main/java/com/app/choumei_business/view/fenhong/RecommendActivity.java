/*
 * Shows one of two paged lists for the current salon: a user list when the mode is "my_user", or
 * consume details otherwise. The mode comes from the launch intent's action or from the title
 * dropdown. A header above the rows holds a date range, a status filter, a query button and a
 * total. Each change resets paging through initData and sends a request through PortBusiness.
 * onSucceed stores the response in countDataUser or countDataUserInfo and renders it with
 * setRecommendUser or setBranchConsumeDes. Paging uses the last row's id as a cursor: a refresh
 * sends id -1 and act -1, while a load sends the stored idnum and act 1.
 */
package com.app.choumei_business.view.fenhong;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.inject.FRequestEntity;
import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;

import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.MyDialog;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;
import com.app.choumei_business.view.fenhong.FenHongAdapter.RecommendAdapter;
import com.donson.refresh_list.RefreshListView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 顾客信息
public class RecommendActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private RelativeLayout rl_all, rl_start_time, rl_end_time;
	private ListView lv_change_user;
	private LinearLayout layout_back, ll_title, layout_salon_choose_data;
	private ImageView iv_change;
	private TextView tv_title, tv_title_two, start_time, end_time,
			consume_info, total_money, tv_consume_title;
	private Button query_button;
	private RefreshListView  recommend_info;
	private JSONObject countDataUserInfo,countDataUser;
	/**
	 * flag holds the current mode, MY_USER or USER_CONSUME_INFO, and is compared with equals
	 * throughout, so it must not be null; start_time_all and end_time_all are the yyyy-MM-dd
	 * values sent as timeStart and timeEnd.
	 */
	private String flag = null, myCode = null, MY_CODE = "mycode",
			start_time_all = null, end_time_all = null;
	private final static String MY_USER = "my_user";
	private final static String USER_CONSUME_INFO = "user_consume_info";
	/**
	 * Parallel arrays for the two dropdown rows: consumeTextIds gives each row's label, and flags
	 * gives the resource whose text is passed to loadData. Index 0 is the user list and index 1 is
	 * the consume details.
	 */
	private int[] consumeTextIds = { R.string.my_user,
			R.string.careful_info_two }, flags = { R.string.my_user_flag,
			R.string.careful_info_flag };

	/**
	 * consumeAdapter backs the consume-details rows and adapter backs the user rows; a first page
	 * replaces them, while a load only notifies them.
	 */
	RecommendAdapter consumeAdapter = null;
	RecommendAdapter adapter = null;
	/**
	 * Static, so the value is shared by every instance of this activity; initData resets it to -1.
	 */
	private static int idnum = -1;
	/**
	 * Cursor sent as "id": -1 asks for the first page and also means no ListRequestParams are
	 * attached; onLoad copies idnum into it.
	 */
	private int id = -1;
	/**
	 * Page size, sent as "limit" and given to the list as its page count.
	 */
	private int NEW_DATA_NUM = 20;
	/**
	 * Passed to onRefreshComplete and onLoadComplete; onLoad raises it, refresh and initData reset
	 * it to 1, and the fixed no-more-data error lowers it again.
	 */
	private int page = 1;
	/**
	 * Sent as "act": -1 for a first page, 1 for a load of further rows.
	 */
	private int getUserAct = -1;
	private int getUserInfoAct = -1;
	private MyAdapter myAdapter = null;
	/**
	 * Status filter sent as useStatus and status: 1 for all, 2 for the second dialog button, and 4
	 * for users or 3 for consume details on the third.
	 */
	private int myuser_consume_flag = 1;
	private int userinfo_consume_flag = 1;
	/**
	 * Inflates the title bar and routes the back button, the title and the arrow to onClick; the
	 * arrow is shown because tapping the title opens the mode dropdown.
	 */
	@Override
	protected View getTopView() {
		View topView = getLayoutInflater().inflate(R.layout.view_title, null);
		initView(topView);
		return topView;
	}

	private void initView(View topView) {
		tv_title = (TextView) topView.findViewById(R.id.tv_title);
		tv_title_two = (TextView) topView.findViewById(R.id.tv_title_two);
		layout_back = (LinearLayout) topView.findViewById(R.id.layout_back);
		ll_title = (LinearLayout) topView.findViewById(R.id.ll_title);
		iv_change = (ImageView) topView.findViewById(R.id.iv_change);
		iv_change.setOnClickListener(this);
		iv_change.setVisibility(View.VISIBLE);
		ll_title.setClickable(true);
		ll_title.setOnClickListener(this);
		layout_back.setOnClickListener(this);
	}

	@Override
	protected View getCenterView() {
		View centerView = getLayoutInflater().inflate(
				R.layout.activity_recommend_user, null);
		initCenterView(centerView);
		return centerView;
	}

	/**
	 * The list is found first because setListHead adds its header to it; the header's rl_end_time
	 * then replaces the one found here.
	 */
	private void initCenterView(View centerView) {
		recommend_info = (RefreshListView) centerView
				.findViewById(R.id.recommend_info);
		rl_end_time = (RelativeLayout) centerView
				.findViewById(R.id.rl_end_time);
		lv_change_user = (ListView) centerView
				.findViewById(R.id.lv_change_user);
		setListHead();
		setCenterData(centerView);
	}

	/**
	 * Builds the header above the rows; setOnListener and initTimeData use these views, so this
	 * must run before them.
	 */
	private void setListHead() {
		View headView = getLayoutInflater().inflate(R.layout.lv_refresh_head,
				null);
		rl_start_time = (RelativeLayout) headView
				.findViewById(R.id.rl_start_time);
		start_time = (TextView) headView.findViewById(R.id.tv_start_time);
		rl_end_time = (RelativeLayout) headView
				.findViewById(R.id.rl_end_time);
		end_time = (TextView) headView.findViewById(R.id.tv_end_time);
		rl_all = (RelativeLayout) headView.findViewById(R.id.rl_all);
		consume_info = (TextView) headView.findViewById(R.id.consume_info);
		query_button = (Button) headView.findViewById(R.id.query_button);
		tv_consume_title = (TextView) headView
				.findViewById(R.id.tv_consume_title);
		total_money = (TextView) headView.findViewById(R.id.total_money);
		recommend_info.addHeaderView(headView);
	}

	/**
	 * Order matters: the mode and code are read before listeners and dates are set, and the date
	 * range and paging state are filled in before loadData sends the first request.
	 */
	private void setCenterData(View centerView) {
		myAdapter = new MyAdapter();
		lv_change_user.setAdapter(myAdapter);
		layout_salon_choose_data = (LinearLayout) centerView
				.findViewById(R.id.layout_salon_choose_data);
		flag = getIntent().getAction();
		// The launching intent must carry an extras bundle; a missing code is sent as null.
		myCode = getIntent().getExtras().getString(MY_CODE, null);
		setOnListener();
		initTimeData();
		initData();
		loadData(flag);
	}

	/**
	 * Resets paging to the first-page state for both modes; the filter and the dates are left as
	 * they are.
	 */
	private void initData() {
		idnum = -1;
		id = -1;
		page = 1;
		getUserAct = -1;
		getUserInfoAct = -1;
	}

	/**
	 * 刷新监听
	 */
	private RefreshListView.OnRefreshListener refresh = new RefreshListView.OnRefreshListener() {
		// A pull-to-refresh reloads page 1 with no cursor and without the loading indicator.
		@Override
		public void onRefresh() {
			page = 1;
			getUserAct = -1;
			getUserInfoAct = -1;
			id = -1;
			if (flag.equals(MY_USER)) {

				requestMyUser(false);
			} else {
				requestUserInfo(false);
			}
		}
	};

	/**
	 * 加载监听
	 */
	private RefreshListView.OnLoadListener load = new RefreshListView.OnLoadListener() {
		@Override
		public void onLoad() {
			// Continues after the last row received: idnum holds that row's id, set when the
			// previous response was rendered.
			page++;
			getUserAct = 1;
			getUserInfoAct = 1;
			id = idnum;
			if (flag.equals(MY_USER)) {
				requestMyUser(false);
			} else {
				requestUserInfo(false);
			}
		}
	};

	/**
	 * 添加监听
	 */
	private void setOnListener() {
		// The page count tells the list how many rows make a full page.
		recommend_info.setPageCount(NEW_DATA_NUM);
		recommend_info.setonRefreshListener(refresh);
		recommend_info.setonLoadListener(load);
		rl_all.setOnClickListener(this);
		rl_start_time.setOnClickListener(this);
		rl_end_time.setOnClickListener(this);
		query_button.setOnClickListener(this);
		lv_change_user.setOnItemClickListener(this);
		layout_salon_choose_data.setOnClickListener(this);
	}

	/**
	 * 默认查询区间：上个月的同一天至今天
	 */
	private void initTimeData() {

		// The default range runs from the same day of the previous month to today, both as
		// yyyy-MM-dd. For example, month 3 and day 15 give "-02-15" to "-03-15", and January
		// starts in December of the year before.
		Calendar calendar = Calendar.getInstance();
		Calendar lastMonth = (Calendar) calendar.clone();
		lastMonth.add(Calendar.MONTH, -1);
		int previousDay = 0;
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int previous = lastMonth.get(Calendar.MONTH) + 1;
		String monthstr;
		String previousMonth;
		// Pads to two digits: month 7 gives "-07", month 11 gives "-11".
		if (month < 10) {
			monthstr = "-" + 0 + month;
		} else {
			monthstr = "-" + month;
		}
		if (previous < 10) {
			previousMonth = "-" + 0 + previous;
		} else {
			previousMonth = "-" + previous;
		}
		String daystr;
		String previousdaystr;

		// Days below 10 exist in every month, so the previous month uses the same day and needs no
		// clamping; day 5 gives "-05" for both ends.
		if (day < 10) {
			previousdaystr = "-" + 0 + day;
			daystr = "-" + 0 + day;
		} else {

			// A day the previous month lacks becomes that month's last day, as the calendar
			// clamps it.
			previousDay = lastMonth.get(Calendar.DATE);
			previousdaystr = "-" + previousDay;
			daystr = "-" + day;
		}
		start_time_all = lastMonth.get(Calendar.YEAR) + previousMonth + previousdaystr;
		end_time_all = year + monthstr + daystr;
		start_time.setText(start_time_all);
		end_time.setText(end_time_all);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {

		// Tapping the dropdown overlay only hides it; the arrow icon is left unchanged.
		case R.id.layout_salon_choose_data:
			layout_salon_choose_data.setVisibility(View.INVISIBLE);
			break;

		// The second argument tells showCalendar which bound to store: 0 for the start, 1 for the
		// end.
		case R.id.rl_start_time:
			showCalendar(start_time, 0);
			break;
		case R.id.rl_end_time:
			showCalendar(end_time, 1);
			break;
		case R.id.rl_all:
			showFilterDialog();
			// Like a query, it starts again from page 1 rather than as a load after a cursor.
			initData();
			if (flag.equals(MY_USER)) {

				requestMyUser(false);
			} else {
				requestUserInfo(false);
			}
			break;

		case R.id.query_button:
			// Resets the cursor, the page and the act, so the rows are rebuilt into a new adapter
			// that can load more again.
			initData();
			if (flag.equals(MY_USER)) {
				requestMyUser(false);
			} else {
				requestUserInfo(false);
			}

			break;
		case R.id.layout_back:
			PageManage.goBack();
			break;
		case R.id.ll_title:
		case R.id.iv_change:
			// Title and arrow toggle the dropdown by its current visibility.
			if(layout_salon_choose_data.getVisibility()== View.VISIBLE){
				changeShow(false);
			}else {
				changeShow(true);
			}
			
			break;
		default:
			break;
		}
	}
	

	/**
	 * 是否消费
	 */
	private void showFilterDialog() {

		// Sets up three filter choices; each only updates the label and the status values, which
		// later requests read.
		MyDialog myDialog = new MyDialog(this);
		
		myDialog.setFirstButton(getString(R.string.all),
				new MyDialog.MyButtonListener() {
					
					@Override
					public void myButtonListener() {
						myuser_consume_flag = 1;
						userinfo_consume_flag = 1;
						consume_info.setText(getString(R.string.all));
					}
				});
		myDialog.setSecondButton(flag.equals(MY_USER)?getString(R.string.noconsume)
				:getString(R.string.mysalon_user), new MyDialog.MyButtonListener() {
			@Override
			public void myButtonListener() {
				if (flag.equals(MY_USER)) {
					consume_info.setText(getString(R.string.noconsume));
				} else {
					
					consume_info.setText(getString(R.string.mysalon_user));
				}
				
				myuser_consume_flag = 2;
				userinfo_consume_flag = 2;
			}
		});
		// The third choice maps to different codes per mode: 4 for the user list, 3 for the
		// consume details.
		myDialog.setThirdButton(
				flag.equals(MY_USER)?getString(R.string.yewconsuem):getString(R.string.elsesalon_user), new MyDialog.MyButtonListener() {
					@Override
					public void myButtonListener() {
						if (flag.equals(MY_USER)) {
							consume_info.setText(getString(R.string.yewconsuem));
						} else {
							consume_info.setText(getString(R.string.elsesalon_user));
						}

						myuser_consume_flag = 4;
						userinfo_consume_flag = 3;
					}
				});
		myDialog.showMyDialog();
	}

	/**
	 * 选择时间
	 */
	private void showCalendar(final TextView tv_time, final int num) {
		// 声明一个日历
		Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
		// The picker opens on today's date, whatever range is currently shown.
		Date mydate = new Date(); // 获取当前日期Date对象
		mycalendar.setTime(mydate);// 为Calendar对象设置时间为当前日期
		int year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
		int month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中获取月
		int day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天
		DatePickerDialog mDatePickerDialog = new DatePickerDialog(
				RecommendActivity.this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						String month;
						String day;
						// DatePicker months are zero-based, so picking 5 March gives monthOfYear
						// 2, which becomes "-03" with day "-05".
						if (monthOfYear + 1 < 10) {
							System.out.println("yue");
							month = "-" + 0 + (monthOfYear + 1);
						} else {
							month = "-" + (monthOfYear + 1);
						}
						if (dayOfMonth < 10) {
							day = "-" + 0 + dayOfMonth;
						} else {
							day = "-" + dayOfMonth;
						}
						// Only the field matching num changes; the new range is used by the next
						// query, refresh or load.
						if (num == 0) {
							start_time_all = year + month + day;
						} else {
							end_time_all = year + month + day;
						}
						tv_time.setText(year + month + day);
					}
				}, year, month, day);
		mDatePickerDialog.show();
	}
	// 变换消费用户
	private void changeShow(boolean flag) {
		// true opens the dropdown with the up arrow, false closes it with the down arrow.
		if (flag) {
			lv_change_user.setVisibility(View.VISIBLE);
			iv_change.setBackgroundResource(R.drawable.shang);
			layout_salon_choose_data.setVisibility(View.VISIBLE);
		} else {
			lv_change_user.setVisibility(View.INVISIBLE);
			iv_change.setBackgroundResource(R.drawable.xiashang);
			layout_salon_choose_data.setVisibility(View.INVISIBLE);
		}
	}
	// 选择视图
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Switching mode resets the filter to all, the paging state and the default date range
		// before the first request of the new mode.
		consume_info.setText(getString(R.string.all));
		myuser_consume_flag = 1;
		userinfo_consume_flag = 1;
		initData();
		initTimeData();
		if (position == 0) {
			flag = MY_USER;
		} else {
			flag = USER_CONSUME_INFO;
		}
		// loadData compares its argument with MY_USER, so the my_user_flag string resource must
		// read exactly "my_user" for row 0 to load the user list; any other text falls through to
		// the consume-info branch.
		loadData(getString(flags[position]));
		// Clears the old mode's rows at once, and myAdapter is notified so the red highlight
		// follows the new flag.
		RecommendAdapter adapter = new RecommendAdapter(RecommendActivity.this,
				getString(flags[position]), null);
		recommend_info.setAdapter(adapter);
		myAdapter.notifyDataSetChanged();
	}

	// 制定数据
	private void loadData(String flag) {
		// The parameter shadows the field; titles, the total's caption and the dropdown state are
		// set for the chosen mode, then the first page is requested with the loading indicator.
		if (flag.equals(MY_USER)) {
			tv_title_two.setVisibility(View.GONE);
			tv_title.setText(R.string.my_user);
			tv_consume_title.setText(R.string.my_user_num);
			layout_salon_choose_data.setVisibility(View.INVISIBLE);
			iv_change.setBackgroundResource(R.drawable.xiashang);
			requestMyUser(true);
		} else {
			tv_title.setText(R.string.careful_info);
			tv_title_two.setVisibility(View.VISIBLE);
			tv_consume_title.setText(R.string.total_money);
			layout_salon_choose_data.setVisibility(View.INVISIBLE);
			iv_change.setBackgroundResource(R.drawable.xiashang);
			requestUserInfo(true);
		}
	}
	// 我的顾客信息
	private void requestUserInfo(boolean isShowLoading) {
		// With a cursor, the last response and its "data" key are handed to the request as list
		// params; without one, none are passed.
		RequestEntity request = new RequestEntity(
				EBusinessType.getBranchConsumeDes, this, id == -1 ? null
						: new FRequestEntity.ListRequestParams(
								countDataUserInfo, "data"));
		request.setUrlCut("Index/");
		MyBean param = request.getRequestParam();
		param.put("userId", LocalBusiness.getInstance().getUserId(this));
		param.put("code", myCode);
		param.put("status", userinfo_consume_flag);
		param.put("timeStart", start_time_all);
		param.put("timeEnd", end_time_all);
		// id, limit and act together select the page: -1 and -1 ask for the first page, while a
		// row id and 1 ask for the rows after it.
		param.put("id", id);
		param.put("limit", NEW_DATA_NUM);
		param.put("act", getUserInfoAct);
		param.put("salonid", UserPreference.getSalonId(this));
		// The "_@isShowLoading" entry carries whether to show a loading indicator: true on a mode
		// load, false on refresh, load and query.
		param.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(request, null);
	}
	// 我的用户
	private void requestMyUser(boolean isShowLoading) {
		RequestEntity requestUser = new RequestEntity(
				EBusinessType.getRecommendUser, this,
				id == -1 ? null
						: new FRequestEntity.ListRequestParams(countDataUser,
								"data"));
		requestUser.setUrlCut("Index/");
		MyBean params = requestUser.getRequestParam();
		params.put("userId", LocalBusiness.getInstance().getUserId(this));
		params.put("salonid", UserPreference.getSalonId(this));
		params.put("code", myCode);
		params.put("useStatus", myuser_consume_flag);
		params.put("timeStart", start_time_all);
		params.put("timeEnd", end_time_all);
		params.put("id", id);
		params.put("limit", NEW_DATA_NUM);
		params.put("act", getUserAct);
		params.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(requestUser, null);
	}

	// 处理我的用户得数据
	private void setRecommendUser() {
		if (null != countDataUser) {
			// A "set" of 1 marks an empty result: the total shows 0 and the list is reset with no
			// rows.
			if (countDataUser.optInt("set") == 1) {
				total_money.setText(String.valueOf(0));
				adapter = new RecommendAdapter(RecommendActivity.this,
						flag, null);
				recommend_info.setAdapter(adapter);
				recommend_info.onRefreshComplete(page);
			} else {
				JSONArray data = countDataUser.optJSONArray("data");
				if (data != null) {
					try {
						// The last row's id becomes the cursor for the next load; an empty array
						// gives index -1, whose JSONException is caught and leaves idnum
						// unchanged.
						JSONObject obj = data.getJSONObject(data.length() - 1);
						idnum = obj.optInt("id");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// The total shows the server's rowNum rather than the number of rows received.
				total_money.setText(String.valueOf(countDataUser
						.optInt("rowNum")));
				if (data != null) {
					if (data.length() > 0) {
						// A first page gets a new adapter and ends the refresh; a load notifies
						// the existing adapter and ends the load.
						if (id == -1) {
							adapter = new RecommendAdapter(
									RecommendActivity.this, flag, data);
							recommend_info.setAdapter(adapter);
							recommend_info.onRefreshComplete(page);
						} else {
							adapter.notifyDataSetChanged();
							recommend_info.onLoadComplete(page);
						}
					}
				}
				if (data == null || data.length() == 0) {
					// Nothing arrived: the refresh or load in progress ends here.
					recommend_info.onRefreshComplete(page);
					recommend_info.onLoadComplete(page);
				}
			}
		}
	}

	// 处理消费者详情
	private void setBranchConsumeDes() {
		if (null != countDataUserInfo) {
			if (countDataUserInfo.optInt("set") == 1) {
				// Empty consume result: the total shows the money prefix followed by 0.
				total_money.setText(new StringBuilder(getString(R.string.money))
						.append("0").toString());
				consumeAdapter = new RecommendAdapter(RecommendActivity.this, flag,
						null);
				recommend_info.setAdapter(consumeAdapter);
				recommend_info.onRefreshComplete(page);
			} else {
				JSONArray datainfo = countDataUserInfo.optJSONArray("data");
				if (datainfo != null) {
					try {
						JSONObject obj = datainfo
								.getJSONObject(datainfo.length() - 1);
						idnum = obj.optInt("id");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// optDouble gives a double, so a total of 100 shows as the money prefix followed
				// by "100.0", and a missing total gives "NaN".
				total_money.setText(new StringBuilder(getString(R.string.money))
						.append(
								String.valueOf(countDataUserInfo
										.optDouble("total"))).toString());
				if (datainfo != null) {
					if (datainfo.length() > 0) {
						if (id == -1) {
							consumeAdapter = new RecommendAdapter(
									RecommendActivity.this, flag, datainfo);
							recommend_info.setAdapter(consumeAdapter);
							recommend_info.onRefreshComplete(page);
						} else {
							consumeAdapter.notifyDataSetChanged();
							recommend_info.onLoadComplete(page);
						}
					}
				}
				if (datainfo == null || datainfo.length() == 0) {
					// Nothing arrived: the refresh or load in progress ends here.
					recommend_info.onRefreshComplete(page);
					recommend_info.onLoadComplete(page);
				}
			}
		}
	}

	@Override
	public void onErrorResult(EBusinessType businessType, String errorCode,
			String errorInfo, Object session) {
		super.onErrorResult(businessType, errorCode, errorInfo, session);
		// This fixed message is not shown as a toast; it undoes onLoad's page increment so the
		// next load asks for the same page.
		if ("没有更多数据".equals(errorInfo)) {
			page--;
		} else {
			DialogUtils.showToast(this, errorInfo);
		}
		// On any error the total is cleared and both list indicators are stopped, whichever one
		// was running.
		total_money.setText("");
		recommend_info.onRefreshComplete(page);
		recommend_info.onLoadComplete(page);
	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache,
			JSONObject response, Object session) {
		super.onSucceed(businessType, isCache, response, session);
		// Responses are routed by business type; each is stored before rendering because the next
		// load passes it back as list params.
		switch (businessType) {
		case getRecommendUser:
			countDataUser = response;
			setRecommendUser();
			break;
		case getBranchConsumeDes:
			countDataUserInfo = response;
			setBranchConsumeDes();
			break;

		default:
			break;
		}
	}

	/**
	 * Backs the two-row mode dropdown; each item is a string resource id.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return consumeTextIds.length;
		}

		@Override
		public Object getItem(int position) {
			return consumeTextIds[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Holder holder = null;
			// A recycled row reuses its Holder from the tag, so findViewById runs only when a row
			// is first inflated.
			if (convertView != null) {
				holder = (Holder) convertView.getTag();
			} else {
				holder = new Holder();
				convertView = View.inflate(RecommendActivity.this,
						R.layout.item_consume_change, null);
				holder.consume_user = (TextView) convertView
						.findViewById(R.id.consume_user);
				convertView.setTag(holder);
			}
			holder.consume_user.setText(getString(consumeTextIds[position]));
			// The row for the current mode is red and the other is gray; the else branch resets a
			// recycled row's color.
			if(position == 0 && flag.equals(MY_USER)){
				holder.consume_user.clearComposingText();
				holder.consume_user.setTextColor(Color.RED);
			}else if(position == 1 && flag.equals(USER_CONSUME_INFO)){
				holder.consume_user.clearComposingText();
				holder.consume_user.setTextColor(Color.RED);
			}else{
				holder.consume_user.clearComposingText();
				holder.consume_user.setTextColor(Color.GRAY);
			}
			
			return convertView;
		}
	}

	/**
	 * Caches the row's text view in the row's tag.
	 */
	class Holder {

		TextView consume_user;
	}

}
