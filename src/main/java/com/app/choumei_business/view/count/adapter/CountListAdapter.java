/*
 * Binds each JSON object in the given array to a row with five text fields: item name, ticket
 * number, money, use time and extra type. Rows are recycled through a ViewHolder stored in the
 * view's tag, so getView inflates only when no convertView is given, and it overwrites every field
 * on each call so no recycled row keeps old text.
 */
package com.app.choumei_business.view.count.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.choumei_business.R;
import com.app.choumei_business.util.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 领取记录 Adapter
 * 
 */
public class CountListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor stores the caller's array as is, and getCount and getView read it directly.
	 */
	private JSONArray data = null;

	public CountListAdapter(Context context, JSONArray jsonArray) {
		this.context = context;
		this.data = jsonArray;
	}

	@Override
	public int getCount() {
		return data.length();
	}

	@Override
	public Object getItem(int position) {
		return data.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listview_item, null);
			holder = new ViewHolder();
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_ticket_no = (TextView) convertView.findViewById(R.id.tv_item_ticket_no);
			holder.tv_item_money = (TextView) convertView.findViewById(R.id.tv_item_money);
			holder.tv_item_time = (TextView) convertView.findViewById(R.id.tv_item_time);
			holder.tv_item_type = (TextView) convertView.findViewById(R.id.tv_item_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each element is cast to JSONObject, so the array must hold objects. A missing string key
		// gives an empty string, which the setters turn into blank text, while a missing money
		// gives NaN.
		JSONObject jsonData = (JSONObject) data.opt(position);
		setName(holder.tv_item_name, jsonData.optString("itemName"));
		setTicketNo(holder.tv_item_ticket_no, jsonData.optString("ticketNo"));
		setMoney(holder.tv_item_money, jsonData.optDouble("money"));
		setTime(holder.tv_item_time, jsonData.optString("useTime"));
		String extra = jsonData.optString("extra");
		// extra can arrive as the literal text null, which optString returns for a JSON null, or
		// as empty; both show the none string inside count_type.
		if ("null".equals(extra) || TextUtils.isEmpty(extra)) {
			holder.tv_item_type.setText(context.getString(R.string.count_type, context.getString(R.string.none)));
		} else {
			holder.tv_item_type.setText(context.getString(R.string.count_type, jsonData.optString("extra")));
		}
		return convertView;
	}

	private void setTime(TextView tv_item_time, String time) {
		// An empty value clears the text, so a recycled row keeps nothing of its last record.
		if (!TextUtils.isEmpty(time)) {
			tv_item_time.setText(time);
		} else {
			tv_item_time.setText("");
		}
	}

	private void setMoney(TextView tv_item_money, double money) {
		// Formatting of the amount is left to MyUtils.getMoneyStyle.
		tv_item_money.setText(MyUtils.getMoneyStyle(money));
	}

	private void setTicketNo(TextView tv_item_ticket_no, String ticketNo) {
		if (!TextUtils.isEmpty(ticketNo)) {
			// A non-empty ticket number is reformatted by MyUtils before display; an empty one
			// clears the field.
			tv_item_ticket_no.setText(MyUtils.getChoumeiTicketPwdStyle(ticketNo));
		} else {
			tv_item_ticket_no.setText("");
		}
	}

	private void setName(TextView tv_item_name, String name) {
		if (!TextUtils.isEmpty(name)) {
			tv_item_name.setText(name);
		} else {
			tv_item_name.setText("");
		}
	}

	/**
	 * Holds the five row views found once at inflate time, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		private TextView tv_item_name;
		private TextView tv_item_ticket_no;
		private TextView tv_item_money;
		private TextView tv_item_time;
		private TextView tv_item_type;
	}

}
