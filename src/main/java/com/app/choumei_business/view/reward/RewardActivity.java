/*
 * Shows five bonus amounts for the logged-in user's salon over a chosen period. PeriodTtimeView
 * reports today, this week, this month or "other" through ChoiceData; the preset periods reset the
 * figures and send a bountyList request at once, while "other" shows two date rows. A request for
 * a custom range is sent only once both dates are known and the end is not before the start.
 * Replies arrive in onSucceed, pass through setRequestData and are written to the five labels by
 * setData. The tag field records preset (1) or custom (2) mode, and only custom mode switches
 * between the result panel and the nothing-found panel.
 */
package com.app.choumei_business.view.reward;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;
import cn.com.donson.anaf.util.LogUtil;

import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.TimeUtils;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;
import com.app.choumei_business.widget.PeriodTtimeView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class RewardActivity extends BaseActivity {

	private LinearLayout layout_back;// 返回
	private PeriodTtimeView ptv; // 选择时间条
	private RelativeLayout layout_start_time, layout_end_time;// 开始时间，结束时间父布局
	/**
	 * Dates formatted with R.string.time_format; an empty string means not yet chosen, and endTime
	 * is cleared again after each custom-range request attempt.
	 */
	private String startTime, endTime; // 赋值开始时间和结束时间
	/**
	 * The date last reported by chooseToday, reused as the end-date label when switching to a
	 * custom range.
	 */
	private String choice_end_time;
	private TextView tv_start_time, tv_end_time;// 显示开始时间和结束时间
	private RelativeLayout rl_noanthing_show, rl_showreward;
	/**
	 * 1 while a preset period is shown, 2 while a custom range is being picked; setRequestData
	 * toggles the result and nothing-found panels only when this is 2.
	 */
	private int tag=1;
	private LinearLayout layout_choose_other_time;
	private TextView already_reward, wait_reward, already_cancle, wait_service,
			not_reward;// 已分红，等待分红，已取消分红，等待服务，不能分红
	/**
	 * Raw amounts from the last reply; setData shows "0" for any of them that is null.
	 */
	private String alreadyReward, waitReward, alreadyCancle, waitService, notReward;// 传入的参数

	@Override
	protected View getTopView() {
		View topView = getLayoutInflater().inflate(R.layout.view_title, null);
		initTopView(topView);
		return topView;
	}

	@Override
	protected View getCenterView() {
		View centerView = getLayoutInflater().inflate(R.layout.activity_reward,
				null);
		initCenterView(centerView);
		return centerView;
	}

	/**
	 * 初始化布局
	 */
	private void initCenterView(View view) {
		layout_choose_other_time = (LinearLayout) view
				.findViewById(R.id.layout_choose_other_time);
		rl_showreward = (RelativeLayout) view.findViewById(R.id.rl_showreward);
		layout_start_time = (RelativeLayout) view
				.findViewById(R.id.layout_start_time);
		layout_end_time = (RelativeLayout) view
				.findViewById(R.id.layout_end_time);
		ptv = (PeriodTtimeView) view.findViewById(R.id.ptv);
		already_reward = (TextView) view.findViewById(R.id.already_reward);
		wait_reward = (TextView) view.findViewById(R.id.wait_reward);
		rl_noanthing_show = (RelativeLayout) view
				.findViewById(R.id.rl_noanthing_show);
		already_cancle = (TextView) view.findViewById(R.id.already_cancle);
		wait_service = (TextView) view.findViewById(R.id.wait_service);
		not_reward = (TextView) view.findViewById(R.id.not_reward);
		// The end label is the view with id tv_today_normal and the start label the one with id
		// tv_no_choice; chooseTime tells the two apart by checking for tv_no_choice.
		tv_end_time = (TextView) view.findViewById(R.id.tv_today_normal);
		tv_start_time = (TextView) view.findViewById(R.id.tv_no_choice);
		layout_start_time.setOnClickListener(this);
		layout_end_time.setOnClickListener(this);
		ptv.setOnChooseTime(new ChoiceData());
	}

	/**
	 * 初始化抬头布局
	 */
	private void initTopView(View view) {
		layout_back = (LinearLayout) view.findViewById(R.id.layout_back);
		layout_back.setVisibility(View.GONE);
		TextView tv_fenhong = (TextView) view.findViewById(R.id.tv_fenhong);
		tv_fenhong.setOnClickListener(this);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title); // 头部热门分红
		tv_title.setText(getResources().getString(R.string.rewardtitle));
	}

	/**
	 * 设置请求过来的数据
	 * 
	 * @param response
	 */
	private void setRequestData(JSONObject response) {
		// A null response leaves the figures as they were, which is zeros after initSetData.
		if (response != null) {
			// optJSONObject yields null when "data" is missing or not an object, which in custom
			// mode leads to the nothing-found panel.
			JSONObject data = response.optJSONObject("data");
			// In custom mode the result panel is shown first and swapped for the nothing-found
			// panel below if the reply has no data.
			if (tag == 2) {
				rl_showreward.setVisibility(View.VISIBLE);
				rl_noanthing_show.setVisibility(View.GONE);
			}
			if (data != null) {
				// optString returns an empty string for a missing key, so an absent amount shows
				// as blank rather than "0".
				alreadyReward = data.optString("bountyPrice");
				waitReward = data.optString("waitBountyPrice");
				alreadyCancle = data.optString("cancelBountyPrice");
				waitService = data.optString("waitServicePrice");
				notReward = data.optString("notBountyPrice");
				setData();
			} else {
				if (tag == 2) {
					rl_noanthing_show.setVisibility(View.VISIBLE);
					rl_showreward.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 赋值
	 */
	private void setData() {
		already_reward
				.setText(alreadyReward != null ? alreadyReward : "0");
		wait_reward.setText(waitReward != null ? waitReward : "0");
		already_cancle
				.setText(alreadyCancle != null ? alreadyCancle : "0");
		wait_service.setText(waitService != null ? waitService : "0");
		not_reward.setText(notReward != null ? notReward : "0");
	}

	/**
	 * 设置默认数据
	 */
	private void initSetData() {
		already_reward.setText("0");
		wait_reward.setText("0");
		already_cancle.setText("0");
		wait_service.setText("0");
		not_reward.setText("0");
	}

	
	/**
	 * 改变显示的布局
	 * @param showLayout
	 */
	private void changeShowLayout(boolean showLayout) {
		// true shows the results for a preset period; false enters custom mode by clearing both
		// dates, resetting the start label and hiding the results.
		if (showLayout) {
			layout_choose_other_time.setVisibility(View.GONE);
			rl_showreward.setVisibility(View.VISIBLE);
			rl_noanthing_show.setVisibility(View.GONE);
		} else {
			startTime="";
			endTime="";
			tv_start_time.setText(getResources().getString(R.string.no_choose));
			// The end label starts as the last date reported by chooseToday, or the today string
			// if none has been reported yet.
			tv_end_time.setText(choice_end_time!=null?choice_end_time:getResources().getString(R.string.today));
			layout_choose_other_time.setVisibility(View.VISIBLE);
			rl_showreward.setVisibility(View.GONE);
		}
	}

	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.layout_start_time:
			chooseTime(tv_start_time);
			break;
		case R.id.layout_end_time:
			chooseTime(tv_end_time);
			break;
		default:
			break;
		}
	}

	
	/**
	 * 判断选择时间是否正确
	 * 
	 * @return
	 */
	private boolean chooseTimeIsRight() {
		// Both dates are parsed with the same format, and equal timestamps count as valid, so a
		// range that starts and ends on one day is accepted.
		long startTimeStamp = TimeUtils.getTimeStamp(startTime,
				getString(R.string.time_format));
		long endTimeStamp = TimeUtils.getTimeStamp(endTime,
				getString(R.string.time_format));
		if (endTimeStamp >= startTimeStamp) {
			return true;
		} else {
			DialogUtils.showToast(this, getString(R.string.choose_time_err));
			return false;
		}
	}

	
	/**
	 * The entity is built with this activity, and replies are handled in onSucceed and onErrorRes.
	 * Preset periods pass true for the "_@isShowLoading" flag and custom picks pass false.
	 */
	private void request(boolean isShowLoading, String startTime, String endTime) {
		RequestEntity mRequestEntity = new RequestEntity(
				EBusinessType.bountyList, this);
		mRequestEntity.setUrlCut("Index/");
		MyBean mMyBean = mRequestEntity.getRequestParam();
		mMyBean.put("userId", LocalBusiness.getInstance()
				.getUserId(this));
		mMyBean.put("salonid", UserPreference.getSalonId(this));
		mMyBean.put("startTime", startTime);
		mMyBean.put("endTime", endTime);
		mMyBean.put("_@isShowLoading", isShowLoading);
		PortBusiness.getInstance().startBusiness(mRequestEntity, null);
		LogUtil.e(mMyBean + "");
	}

	/**
	 * Receives the period bar's choices; each preset choice resets the figures to zeros before its
	 * request so old amounts are not shown while the reply is pending.
	 */
	class ChoiceData implements PeriodTtimeView.OnChooseTime {

		@Override
		public void chooseToday(String todayDate) {
			tag=1;
			initSetData();
			// Stored so that a later switch to a custom range can show this date as the default
			// end date.
			choice_end_time=todayDate;
			changeShowLayout(true);
			// Today is sent as both the start and the end of the range.
			request(true, todayDate, todayDate);
		}

		@Override
		public void chooseThisWeek(String startDate, String endDate) {
			tag=1;
			initSetData();
			changeShowLayout(true);
			request(true, startDate, endDate);
		}

		@Override
		public void chooseThisMonth(String firstDay, String lastDay) {
			tag=1;
			changeShowLayout(true);
			initSetData();
			request(true, firstDay, lastDay);
		}

		@Override
		public void chooseOtherDay() {
			// No request is sent here; it waits until both dates have been picked in chooseTime.
			initSetData();
			tag=2;
			changeShowLayout(false);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-initialises the period bar on every resume; the choice it then reports reaches
		// ChoiceData and drives a fresh request.
		ptv.initChooseTodayDate();
	}

	@Override
	public void onSucceed(EBusinessType type, boolean isCache,
			JSONObject response, Object session) {
		super.onSucceed(type, isCache, response, session);
		// Every success reply goes to setRequestData; bountyList is the only request this page
		// sends.
		setRequestData(response);
	}

	@Override
	public void onErrorRes(EBusinessType type, String resultCode,
			String errorInfo, Object session) {
		super.onErrorRes(type, resultCode, errorInfo, session);
		// Shows the server's error text; the figures keep the zeros set before the request.
		DialogUtils.showToast(this, errorInfo);
	}

	/**
	 * 选择时间
	 */
	private void chooseTime(final TextView timeText) {
		// The picker opens on the current date; Calendar months are zero-based, which matches what
		// DatePickerDialog expects.
		Calendar mycalendar = Calendar.getInstance(Locale.CHINA); // 获得一个日历 
        Date mydate = new Date(); // 获得系统时间
        mycalendar.setTime(mydate); 
        int year = mycalendar.get(Calendar.YEAR); // 获得年份
        int month = mycalendar.get(Calendar.MONTH); // 获得月份
        int day = mycalendar.get(Calendar.DATE); // 获得日期

	        final DatePickerDialog mDatePickerDialog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						// Left empty because the positive button below reads the chosen date
						// straight from the picker.
						@Override
						public void onDateSet(DatePicker view, int year,
								int month, int day) {
						}
					}, year, month, day);
		mDatePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
				getString(R.string.is_positive), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Reading from getDatePicker gives the date shown when the button is
						// pressed; the zero-based month is passed unchanged to TimeUtils.getDate.
						DatePicker datePicker = mDatePickerDialog
								.getDatePicker();
						int year = datePicker.getYear();
						int monthOfYear = datePicker.getMonth();
						int dayOfMonth = datePicker.getDayOfMonth();
						String choose_date = TimeUtils.getDate(year,
								monthOfYear, dayOfMonth,
								getString(R.string.time_format));
						// Picking the start date takes the end date from its label. If that label
						// is not empty, the range is checked and requested, and endTime is then
						// cleared so the next pick has to supply it again.
						if (timeText.getId() == R.id.tv_no_choice) {
							startTime = choose_date;
							endTime = tv_end_time.getText()
									.toString();
							if (!TextUtils.equals(endTime, "")) {
								if (chooseTimeIsRight()) {
									request(false, startTime, endTime);
								}
								endTime = "";
							}
						} else {
							// Picking the end date sends a request only when a start date has
							// already been picked, since changeShowLayout(false) resets startTime
							// to an empty string.
							endTime = choose_date;
							if (!TextUtils.equals(startTime, "")) {
								if (chooseTimeIsRight()) {
									request(false, startTime, endTime);
								}
								endTime = "";
							}
						}
						// The label is updated whether or not the range passed the check, so an
						// invalid pick stays visible next to the error toast.
						timeText.setText(choose_date);
					}
				});
		// The cancel button has no action of its own and leaves both dates unchanged.
		mDatePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				getString(R.string.is_negative), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		mDatePickerDialog.show();
	}
}
