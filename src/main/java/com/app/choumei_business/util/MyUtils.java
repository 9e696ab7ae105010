/*
 * Formats values for display.
 */
package com.app.choumei_business.util;

import java.util.Locale;

/**
 * 显示格式工具类
 */
public class MyUtils {

	/**
	 * 金额显示，例如 88 -> "￥88.00"
	 */
	public static String getMoneyStyle(double money) {
		// Locale.US keeps "." as the decimal mark; %.2f rounds to two places, so 3.456 shows as
		// "￥3.46".
		return "￥" + String.format(Locale.US, "%.2f", money);
	}

	/**
	 * 券号每四位一组、以空格分隔，例如 "123456789012" -> "1234 5678 9012"
	 */
	public static String getChoumeiTicketPwdStyle(String ticketNo) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ticketNo.length(); i++) {
			// A space goes before every index that divides by 4, except index 0, so no space leads
			// or trails. An empty string gives "", and a null argument throws.
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(ticketNo.charAt(i));
		}
		return sb.toString();
	}
}
