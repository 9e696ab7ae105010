/*
 * Shows consumption totals and per-type rows for a chosen date range. The list header holds a
 * period picker (today, this week, this month, other) and custom start and end date fields. Each
 * choice sends a consumeStat request carrying the user id, salon id and both dates. onSucceed
 * passes the JSON to setListData, which rebuilds the adapter from "types", fills the totals and
 * stores the dividend flag that shows or hides the dividend link in the title. The startTime and
 * endTime fields hold only the custom dates and are cleared whenever a preset period is picked.
 */
package com.app.choumei_business.view.consumption_record;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.TimeUtils;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;
import com.app.choumei_business.widget.PeriodTtimeView;
import com.donson.refresh_list.RefreshListView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消费记录
 */
public class RecordsConsumptionActivity extends BaseActivity {
	private RefreshListView refreshListView;
	
	/**
	 * The same value is passed as the page count and to both completion calls in initCenterView,
	 * and is not changed anywhere else.
	 */
	private int pageNum = Integer.MAX_VALUE;

	private RecordsConsumptionAdapter recordsConsumptionAdapter;

	// 标题
	private LinearLayout layout_back;
	private TextView tv_title_verify;
	private TextView tv_fenhong_records;

	private RelativeLayout layout_start_time, layout_end_time,rl_nothing;
	// 选择日期控件
	private PeriodTtimeView ptv;

	private LinearLayout layout_choose_other_time;

	private TextView tv_no_choice, tv_today_normal;
	// 显示头部总结信息
	private TextView records_total_title, records_total_title_num, records_total_money, records_total_number;

	/**
	 * Custom range dates formatted with R.string.time_format. An empty string means that end of
	 * the range is not chosen yet, and no custom request is sent until both are non-empty.
	 */
	private String startTime = "";
	private String endTime = "";

	/**
	 * Kept from the last response that had "data". If a response lacks "data", the old value is
	 * stored and applied again. Only the value 2 shows the dividend link.
	 */
	private int isOpen;

	
	@Override
	protected View getTopView() {
		View topView = getLayoutInflater().inflate(R.layout.view_title, null);
		initTopView(topView);
		return topView;
	}

	private void initTopView(View topView) {
		layout_back = (LinearLayout) topView.findViewById(R.id.layout_back);
		tv_title_verify = (TextView) topView.findViewById(R.id.tv_title_verify);
		tv_fenhong_records = (TextView) topView.findViewById(R.id.tv_fenhong_records);

		// The back button is hidden on this screen. The title's right-hand text is the only
		// action, and it opens the dividend page.
		layout_back.setVisibility(View.GONE);
		tv_title_verify.setText(getResources().getString(R.string.record_tab_title));

		tv_fenhong_records.setOnClickListener(this);
	}

	@Override
	protected View getCenterView() {
		View centerView = getLayoutInflater().inflate(R.layout.activity_records_consumption, null);
		initCenterView(centerView);
		return centerView;
	}

	private void initCenterView(View centerView) {
		refreshListView = (RefreshListView) centerView.findViewById(R.id.lv_records_consumption);

		refreshListView.setPageCount(pageNum);
		refreshListView.onRefreshComplete(pageNum);
		refreshListView.onLoadComplete(pageNum);

		initRefreshListAdapter();

		initRefreshHeadView();
	}

	// 初始化listview头部数据及其监听事件
	private void initRefreshHeadView() {
		// The header view is added to the list, so the summary and the date controls scroll with
		// the rows instead of staying fixed.
		View refreshHeadView = getLayoutInflater().inflate(R.layout.activity_records_consumption_head, null);

		//选择自定义时间的布局
		layout_choose_other_time = (LinearLayout) refreshHeadView.findViewById(R.id.layout_choose_other_time_records);
		rl_nothing=(RelativeLayout) refreshHeadView.findViewById(R.id.rl_nothing);

		// 顾客总共，总消费金额，总消费单数
		records_total_title = (TextView) refreshHeadView.findViewById(R.id.records_total_title);
		records_total_title_num = (TextView) refreshHeadView.findViewById(R.id.records_total_end_num);
		records_total_money = (TextView) refreshHeadView.findViewById(R.id.records_total_money);
		records_total_number = (TextView) refreshHeadView.findViewById(R.id.records_total_number);

		// 开始--结束日期 时间显示
		tv_no_choice = (TextView) refreshHeadView.findViewById(R.id.tv_no_choice);
		tv_today_normal = (TextView) refreshHeadView.findViewById(R.id.tv_today_normal);

		// 其他方式选择日期
		layout_start_time = (RelativeLayout) refreshHeadView.findViewById(R.id.layout_start_time);
		layout_end_time = (RelativeLayout) refreshHeadView.findViewById(R.id.layout_end_time);

		ptv = (PeriodTtimeView) refreshHeadView.findViewById(R.id.ptv);

		layout_start_time.setOnClickListener(this);
		layout_end_time.setOnClickListener(this);
		ptv.setOnChooseTime(new ChoiceData());

		refreshListView.addHeaderView(refreshHeadView);
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_start_time:
				chooseTime(tv_no_choice);
				break;
			case R.id.layout_end_time:
				chooseTime(tv_today_normal);
				break;
			case R.id.tv_fenhong_records:
				PageManage.toPageKeepOldPageState(PageDataKey.fenhong);
				break;
			default:
				break;
		}
	}

	/**
	 * With no "data" object, the list and totals are left as they were. With no "types" array, the
	 * adapter is kept, but the totals are still updated. An empty array shows the empty-state
	 * layout and an adapter with no rows.
	 */
	private void setListData(JSONObject response) {
		JSONObject data = response.optJSONObject("data");

		if (data != null) {
			// optString gives "" for a missing key, and setTotalMoneyAndNum then shows "0".
			String totalNum = data.optString("totalNum");
			String totalConsum = data.optString("totalConsum");

			// 是否开启分红功能
			isOpen = data.optInt("dividend");

			// 添加类型列表数据
			JSONArray array = data.optJSONArray("types");
			if (array != null) {
				recordsConsumptionAdapter = new RecordsConsumptionAdapter(this, array);
				if (array.length() >0) {
					rl_nothing.setVisibility(View.GONE);
				} else {
					rl_nothing.setVisibility(View.VISIBLE);
					// getCount returns 0 for a null array, so this adapter shows no rows, just
					// like the empty array it replaces.
					recordsConsumptionAdapter = new RecordsConsumptionAdapter(this, null);
				}
				refreshListView.setAdapter(recordsConsumptionAdapter);
				
			}
			setTotalMoneyAndNum(totalNum, totalConsum);
		}

		// 是否开启分红
		isOpenFengHong(isOpen);
	}

	// 初始化数据，没有数据的时候给列表置空
	private void initRefreshListAdapter() {
		recordsConsumptionAdapter = new RecordsConsumptionAdapter(this, null);
		refreshListView.setAdapter(recordsConsumptionAdapter);
	}

	// 据分红信息的返回而判断分红的显示与隐藏
	private void isOpenFengHong(int isOpen) {
		// The flag is written to preferences first and then read back, so the link follows the
		// stored value. For example, 2 shows it and 0 or 1 hides it.
		UserPreference.putDividend(this, isOpen);
		if (UserPreference.getDividend(this) == 2) {
			tv_fenhong_records.setVisibility(View.VISIBLE);
		} else {
			tv_fenhong_records.setVisibility(View.GONE);
		}

	}

	// 判断是否有数据进行总消费次数和消费金额的设置
	private void setTotalMoneyAndNum(String totalNum, String totalConsum) {
		// 判断是否有总消费金额
		if (!TextUtils.isEmpty(totalConsum)) {
			records_total_money.setText(totalConsum);
		} else {
			records_total_money.setText("0");

		}

		// 判断是否有总消费次数
		if (!TextUtils.isEmpty(totalNum)) {
			records_total_number.setText(totalNum);
		} else {
			records_total_number.setText("0");
		}
	}

	/**
	 * Receives period choices from the picker view. Each preset first clears the custom range with
	 * showChoiceData(false) and then requests the dates the view supplies. "Today" uses the same
	 * date for start and end, so the range covers a single day.
	 */
	class ChoiceData implements PeriodTtimeView.OnChooseTime {

		// 选择今天
		@Override
		public void chooseToday(String todayDate) {
			showChoiceData(false);
			requestConsumption(true, todayDate, todayDate);

		}

		// 选择本周
		@Override
		public void chooseThisWeek(String startDate, String endDate) {
			showChoiceData(false);
			requestConsumption(true, startDate, endDate);

		}

		// 选择本月
		@Override
		public void chooseThisMonth(String startDate, String endDate) {
			showChoiceData(false);
			requestConsumption(true, startDate, endDate);

		}

		// 选择其他
		@Override
		public void chooseOtherDay() {
			// The custom layout is hidden and then shown again, which also resets both dates and
			// their labels. The list and totals are cleared until a valid range is chosen.
			showChoiceData(false);
			layout_choose_other_time.setVisibility(View.VISIBLE);
			initRefreshListAdapter();
			setTotalMoneyAndNum(null, null);
		}
	}

	// tag为true时显示自定义时间布局，false时隐藏并重置日期显示及已选日期
	private void showChoiceData(boolean tag) {
		if (!tag) {
			layout_choose_other_time.setVisibility(View.GONE);
			tv_no_choice.setText(getResources().getString(R.string.no_choose));
			tv_today_normal.setText(getResources().getString(R.string.today));
			startTime = "";
			endTime = "";
		} else {
			layout_choose_other_time.setVisibility(View.VISIBLE);
		}
	}

	// 选择开始时间、结束时间 弹出dialog
	private void chooseTime(final TextView timeText) {
		// 获取系统当前日期
		Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
		Date mydate = new Date(); // 获取当前日期
		mycalendar.setTime(mydate);
		int year = mycalendar.get(Calendar.YEAR); // 获取当前年份
		int month = mycalendar.get(Calendar.MONTH);// 获取当前月份
		int day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

		final DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			// Left empty on purpose. The chosen date is read from the picker in the
			// positive-button handler set below.
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			}
		}, year, month, day);

		mDatePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.is_positive), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				DatePicker datePicker = mDatePickerDialog.getDatePicker();
				int year = datePicker.getYear();
				int monthOfYear = datePicker.getMonth();
				int dayOfMonth = datePicker.getDayOfMonth();
				String chooseDate = TimeUtils.getDate(year, monthOfYear, dayOfMonth, getString(R.string.time_format));

				// The TextView passed in decides which end of the range is set: tv_no_choice sets
				// the start, and any other view sets the end.
				if (timeText.getId() == R.id.tv_no_choice) {
					startTime = chooseDate;
				} else {
					endTime = chooseDate;
				}
				timeText.setText(chooseDate);

				// A request is sent only when both dates are set and in order. For example,
				// picking only a start date updates its label but sends nothing. Picking an end
				// date later then runs the check.
				if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
					if (chooseTimeIsRight()) {
						requestConsumption(true, startTime, endTime);
					}
				}
			}
		});

		mDatePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.is_negative), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		mDatePickerDialog.show();
	}

	// 判断自定义日期是否正确
	private boolean chooseTimeIsRight() {
		// Both dates are parsed with the same format and compared as timestamps. Equal dates pass,
		// so the start and end may be the same day. If the end is earlier, a toast is shown and
		// false is returned. Both labels keep the chosen dates, so the user can correct either
		// one.
		boolean isRight = true;

		long startTimeStamp = TimeUtils.getTimeStamp(startTime, getString(R.string.time_format));
		long endTimeStamp = TimeUtils.getTimeStamp(endTime, getString(R.string.time_format));

		if (endTimeStamp >= startTimeStamp) {
			isRight = true;
		} else {
			isRight = false;
			DialogUtils.showToast(this, getString(R.string.choose_time_err));
		}
		return isRight;
	}

	private void requestConsumption(boolean isShowLoading, String startTime, String endTime) {
		RequestEntity request = new RequestEntity(EBusinessType.consumeStat, this);
		request.setUrlCut("Index/");
		MyBean params = request.getRequestParam();

		params.put("userId", LocalBusiness.getInstance().getUserId(this));
		params.put("salonid", UserPreference.getSalonId(this));
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("_@isShowLoading", isShowLoading);

		// The call returns before the response arrives. The result comes back through onSucceed or
		// onErrorRes.
		PortBusiness.getInstance().startBusiness(request, null);
	}

	@Override
	public void onSucceed(EBusinessType businessType, boolean isCache, JSONObject response, Object session) {
		// The base class handles the response first. Only consumeStat responses change this
		// screen.
		super.onSucceed(businessType, isCache, response, session);
		switch (businessType) {
			// 消费记录
			case consumeStat:
				setListData(response);
				break;

			default:
				break;
		}
	}

	@Override
	public void onErrorRes(EBusinessType businessType, String errorCode, String errorInfo, Object session) {
		super.onErrorRes(businessType, errorCode, errorInfo, session);
		// Runs for a failure of any business type. It clears the rows and resets both totals to
		// "0", so figures from an earlier range are not left on screen.
		DialogUtils.showToast(this, errorInfo);
		initRefreshListAdapter();
		setTotalMoneyAndNum(null, null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, not only the first time it opens.
		ptv.initChooseTodayDate();
	}
}
