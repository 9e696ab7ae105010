/*
 * Compound view that offers four time ranges as mutually exclusive selectable labels: today, this
 * week, this month and another day. Each choice marks exactly one label as selected, records the
 * choice in chooseItem, writes a range message into tv_time_msg and passes the dates to the
 * OnChooseTime listener, all formatted with R.string.time_format. Today is selected during
 * construction. The listener cannot be set before the constructor returns, so a caller that wants
 * the initial dates calls initChooseTodayDate after setOnChooseTime.
 */
package com.app.choumei_business.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.choumei_business.R;
import com.app.choumei_business.util.TimeUtils;

public class PeriodTtimeView extends LinearLayout implements View.OnClickListener{
	public Context context ;
	public   static final int CHOOSE_TODAY = 1;
	public   static final int CHOOSE_THIS_WEEK = 2;
	public   static final int CHOOSE_THIS_MONTH = 3;
	public  static final int CHOOSE_OTHER_DAY = 4;
	/**
	 * Holds one of the CHOOSE_ constants; it is 0 only until initView selects today.
	 */
	private int chooseItem = 0;
	private TextView tv_time_msg;
	private TextView tv_today;
	private TextView tv_this_week;
	private TextView tv_this_month;
	private TextView tv_other_day;
	/**
	 * Stays null until setOnChooseTime is called; every callback site checks for null, so the view
	 * works without a listener.
	 */
	private OnChooseTime onChooseTime;

	public void setOnChooseTime(OnChooseTime onChooseTime) {
		this.onChooseTime = onChooseTime;
	}
	public int getChooseItem() {
		return chooseItem;
	}
	public PeriodTtimeView(Context context) {
		super(context);
		this.context = context;
		init();
	}
	public PeriodTtimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	/**
	 * Inflates the layout and adds it as the only child, filling the width and wrapping the
	 * height.
	 */
	private void init(){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_period_time, null);
		LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(view, lp);
		initView(view);
		
		
	}
	private void initView(View view){
		tv_time_msg = (TextView) view.findViewById(R.id.tv_time_msg1);
		tv_today = (TextView) view.findViewById(R.id.tv_today);
		tv_today.setOnClickListener(this);
		tv_this_week = (TextView) view.findViewById(R.id.tv_this_week);
		tv_this_week.setOnClickListener(this);
		tv_this_month = (TextView) view.findViewById(R.id.tv_this_month);
		tv_this_month.setOnClickListener(this);
		tv_other_day = (TextView) view.findViewById(R.id.tv_other_day);
		tv_other_day.setOnClickListener(this);
		tv_today.setSelected(true);
		chooseItem = CHOOSE_TODAY;
		String day = context.getString(R.string.time_msg,TimeUtils.getTodayDate(context.getString(R.string.time_format)));
		setTimeText(day);
		// Always null at this point because init runs inside the constructor, so this call does
		// not reach a listener.
		if(onChooseTime != null){
			onChooseTime.chooseToday(TimeUtils.getTodayDate(context.getString(R.string.time_format)));
		}


	}
	/**
	 * 初始化选中时间为今天
	 */
	public void initChooseTodayDate(){
		// Also used by the today label's click; it clears the other three labels so exactly one
		// stays selected.
		tv_today.setSelected(true);
		tv_this_week.setSelected(false);
		tv_this_month.setSelected(false);
		tv_other_day.setSelected(false);
		chooseItem = CHOOSE_TODAY;
		String day = context.getString(R.string.time_msg,TimeUtils.getTodayDate(context.getString(R.string.time_format)));
		setTimeText(day);
		if(onChooseTime != null){
			onChooseTime.chooseToday(TimeUtils.getTodayDate(context.getString(R.string.time_format)));
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_today:
			initChooseTodayDate();
			break;
		case R.id.tv_this_week:
			tv_today.setSelected(false);
			tv_this_week.setSelected(true);
			tv_this_month.setSelected(false);
			tv_other_day.setSelected(false);
			chooseItem = CHOOSE_THIS_WEEK;
			// The message uses the week text from getThisWeekDate, while the listener gets the
			// week's start date and today as the end, so the reported range stops at the current
			// day.
			String week = context.getString(R.string.time_msg,TimeUtils.getThisWeekDate(context.getString(R.string.time_format)));
			setTimeText(week);
			if(onChooseTime != null){
				onChooseTime.chooseThisWeek(TimeUtils.getDateOfWeekStart(context.getString(R.string.time_format)),
						TimeUtils.getTodayDate(context.getString(R.string.time_format)));
			}
			break;
		case R.id.tv_this_month:
			tv_today.setSelected(false);
			tv_this_week.setSelected(false);
			tv_this_month.setSelected(true);
			tv_other_day.setSelected(false);
			chooseItem = CHOOSE_THIS_MONTH;
			// Same pattern as the week: the message uses getThisMonthDate, while the listener gets
			// the month's first date and today.
			String month = context.getString(R.string.time_msg,TimeUtils.getThisMonthDate(context.getString(R.string.time_format)));
			setTimeText(month);
			if(onChooseTime != null){
				onChooseTime.chooseThisMonth(TimeUtils.getDateOfMonthStart(context.getString(R.string.time_format)),
						TimeUtils.getTodayDate(context.getString(R.string.time_format)));
			}
			break;
		case R.id.tv_other_day:
			tv_today.setSelected(false);
			tv_this_week.setSelected(false);
			tv_this_month.setSelected(false);
			tv_other_day.setSelected(true);
			chooseItem = CHOOSE_OTHER_DAY;
			// No date is known yet, so the label shows a prompt and the listener gets no
			// arguments; a date chosen later can be shown through setTimeText.
			setTimeText(context.getString(R.string.choose_date));
			if(onChooseTime != null){
				onChooseTime.chooseOtherDay();
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Ignores null or empty text, so the previous message stays.
	 */
	public void setTimeText(String text){
		if(!TextUtils.isEmpty(text))
			tv_time_msg.setText(text);
	}
	/**
	 * Receives the chosen range as strings in the R.string.time_format pattern; chooseOtherDay
	 * carries no dates.
	 */
	public interface OnChooseTime{
		void chooseToday(String day);
		void chooseThisWeek(String start,String end);
		void chooseThisMonth(String start,String end);
		void chooseOtherDay();
	}
}
