/*
 * Converts between formatted date strings and epoch-millisecond timestamps, and computes boundary
 * timestamps for the current day, week and month from a new default-time-zone Calendar. The
 * getTimeOf* methods set the time fields to the start or end of a day, move the day field, and
 * return millis. The getDateOf* and range methods pass those millis to a SimpleDateFormat built
 * from the caller's pattern. Parse failures are printed and returned as null or 0 rather than
 * thrown, and no state is kept between calls.
 */
package com.app.choumei_business.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具获取类
 *
 */
public class TimeUtils {

	/**
	 * 将格式为 yyyy年MM月dd日HH时mm分ss秒 的时间转成秒级时间戳字符串
	 * 
	 * @param currentTime
	 * @return 解析失败时返回 null
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTime(String currentTime) {
		// 将给定的格式化时间(currentTime) 转成 时间戳
		String stampTime = null;
		// The pattern must match the input exactly, Chinese unit characters included, or parse
		// throws and null is returned.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		try {
			Date date = sdf.parse(currentTime);
			// getTime() is milliseconds since the epoch; for a 13-digit value such as
			// 1400000000123, keeping the first 10 digits drops the milliseconds and leaves the
			// seconds string 1400000000.
			stampTime = String.valueOf(date.getTime()).substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return stampTime;
	}

	/**
	 * 根据指定的格式，获取时间戳
	 * @param currentTime
	 * 			时间格式化字符串
	 * @param format
	 * 			指定的时间格式	(仿照{@link #getTime(String)})
	 * @return
	 * 			时间戳
	 */
	@SuppressLint("SimpleDateFormat")
	public static long getTimeStamp(String currentTime,String format){
		// Returned unchanged as 0 when parsing fails.
		long timeStamp = 0;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			// Unlike getTime, the full millisecond value is kept.
			timeStamp = sdf.parse(currentTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace( );
		}
		return timeStamp;
		
	}
	/**
	 * 获取当天起始时间戳
	 * @return
	 */
	public static long getTimeOfTodayStart() {
		Calendar ca = Calendar.getInstance();
		// Midnight of today in the default time zone; the three cleared fields count as 0 when the
		// millis are computed.
		ca.set(Calendar.HOUR_OF_DAY, 0);
		ca.clear(Calendar.MINUTE);
		ca.clear(Calendar.SECOND);
		ca.clear(Calendar.MILLISECOND);
		return ca.getTimeInMillis();
	}

	/**
	 * 获取当天结束时间戳
	 * @return
	 */
	public static long getTimeOfTodayEnd() {
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.HOUR_OF_DAY, 23);
		ca.set(Calendar.MINUTE, 59);
		ca.set(Calendar.SECOND, 59);
		// Milliseconds become 59, so the result is 23:59:59.059, 941 ms before the next midnight.
		ca.set(Calendar.MILLISECOND, 59);
		return ca.getTimeInMillis();
	}



	/**
	 * 获取一周开始的时间戳
	 * @return
	 */
	public static long getTimeOfThisWeekStart() {
		Calendar ca = Calendar.getInstance();
		// DAY_OF_WEEK values run from SUNDAY=1 to SATURDAY=7; with SUNDAY as first day the target
		// is 2, MONDAY.
		int fistDayOfWeek = ca.getFirstDayOfWeek()+1;
		ca.set(Calendar.HOUR_OF_DAY, 0);
		ca.clear(Calendar.MINUTE);
		ca.clear(Calendar.SECOND);
		ca.clear(Calendar.MILLISECOND);
		// Setting DAY_OF_WEEK moves within the calendar's current week, and the time fields
		// already set carry over to that day.
		ca.set(Calendar.DAY_OF_WEEK,fistDayOfWeek);
		// On a Sunday that Monday is tomorrow: the week began the Monday before.
		if (ca.getTimeInMillis() > System.currentTimeMillis()) {
			ca.add(Calendar.DATE, -7);
		}
		return ca.getTimeInMillis();
	}
	
	/**
	 * 获取本周结束的时间戳，要加上一天
	 * @return
	 */
	public static long getTimeOfThisWeekEnd() {
		Calendar ca = Calendar.getInstance();
		// With SUNDAY (1) as first day this is 7, SATURDAY; the day added on return turns Saturday
		// 23:59:59.059 into Sunday 23:59:59.059.
		int endDayOfWeek = ca.getFirstDayOfWeek()+6;
		ca.set(Calendar.HOUR_OF_DAY, 23);
		ca.set(Calendar.MINUTE, 59);
		ca.set(Calendar.SECOND, 59);
		ca.set(Calendar.MILLISECOND, 59);
		ca.set(Calendar.DAY_OF_WEEK,endDayOfWeek);
		// 60*60*24*1000 is 86,400,000 ms, one day, computed as int and widened to long when added.
		return ca.getTimeInMillis()+60*60*24*1000;
	}
	

	
	/**
	 * 获取本月开始的时间戳
	 * @return
	 */
	public static long getTimeOfMonthStart() {
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.HOUR_OF_DAY, 0);
		ca.clear(Calendar.MINUTE);
		ca.clear(Calendar.SECOND);
		ca.clear(Calendar.MILLISECOND);
		// Day 1 of the current month at 00:00:00.000.
		ca.set(Calendar.DAY_OF_MONTH, 1);
		return ca.getTimeInMillis();
	}
	
	/**
	 * 获取本月结束的时间戳
	 * @return
	 */
	public static long getTimeOfMonthEnd() {
		Calendar ca = Calendar.getInstance();
		// Read before any field changes, so it is the length of the current month: 28 or 29 for
		// February, 30 or 31 otherwise.
		int endDay = ca.getActualMaximum(Calendar.DATE);
		ca.set(Calendar.HOUR_OF_DAY, 23);
		ca.set(Calendar.MINUTE, 59);
		ca.set(Calendar.SECOND, 59);
		ca.set(Calendar.MILLISECOND, 59);
		ca.set(Calendar.DAY_OF_MONTH, endDay);
		return ca.getTimeInMillis();
	}
	
	/**
	 * 得到指定格式的当前的格式化时间
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTodayDate(String format){
		// A new formatter per call, so none is shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date());
	}
	
	/**
	 * 得到指定格式的本周的开始时间格式化字符串
	 * @param format
	 * 			指定的时间格式	(仿照{@link #getTime(String)})
	 * @return
	 * 			指定格式的本周的开始时间(格式化字符串)
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateOfWeekStart(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// format receives a long, which DateFormat treats as epoch milliseconds.
		return sdf.format(getTimeOfThisWeekStart());
		
	}
	
	/**
	 * 得到指定格式的本周的结束时间格式化字符串
	 * @param format
	 * 			指定的时间格式	(仿照{@link #getTime(String)})
	 * @return
	 * 			指定格式的本周的结束时间(格式化字符串)
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateOfWeekEnd(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(getTimeOfThisWeekEnd());
		
	}

	/**
	 * 得到指定时间的本周区间
	 * @param format
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getThisWeekDate(String format) {
		// The range runs from the week's start to today, not to the week's end, joined by " 至 ".
		return getDateOfWeekStart(format)+" 至 "+getTodayDate(format);
	}
	
	/**
	 * 得到本月开始的时间日期字符串
	 * @param format
	 * @return
	 */
	public static String getDateOfMonthStart(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(getTimeOfMonthStart());
		
	}
	
	/**
	 * 得到本月结束的时间日期字符串
	 * @param format
	 * @return
	 */
	public static String getDateOfMonthEnd(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(getTimeOfMonthEnd());
		
	}
	
	/**
	 * 得到本月区间 
	 * @param format
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getThisMonthDate(String format) {
		// Same shape as getThisWeekDate: first day of the month through today.
		return getDateOfMonthStart(format)+" 至 "+getTodayDate(format);
	}
	/**
	 * 得到指定格式的时间
	 * @param year
	 * @param monthOfYear
	 * @param dayOfMonth
	 * @param format
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDate(int year, int monthOfYear, int dayOfMonth,String format) {
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.YEAR, year);
		// monthOfYear is zero-based like Calendar.MONTH, so 0 means January; the lenient default
		// Calendar rolls overflow forward, e.g. month 1 with day 30 lands in early March.
		ca.set(Calendar.MONTH, monthOfYear);
		ca.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Time of day stays at the moment of the call, so a format with hours shows the current
		// time.
		return sdf.format(ca.getTimeInMillis());
	}

	
}
