/*
 * Adapts points records held in a JSONArray. getView fills each row's three texts from one record
 * and reuses row views through a Holder tag. The array is read on every call and never copied, so
 * appended rows show after notifyDataSetChanged.
 */
package com.app.choumei_business.view.fenhong.FenHongAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.choumei_business.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分记录 Adapter. Keeps the array it is given, so rows appended to it show after
 * notifyDataSetChanged. A null array gives no rows.
 */
public class PointsRecordAdapter extends BaseAdapter {
	private Context context;
	private JSONArray array;

	public PointsRecordAdapter(Context context, JSONArray array) {
		this.context = context;
		this.array = array;
	}

	@Override
	public int getCount() {
		// A null array gives 0 rows, so the list never asks getView for a row.
		return array == null ? 0 : array.length();
	}

	@Override
	public Object getItem(int position) {
		return array == null ? null : array.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_points_record, null);
			holder = new Holder();
			holder.record_info = (TextView) convertView.findViewById(R.id.record_info);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// array is not null here, because getView is asked only for positions below getCount.
		JSONObject obj = array.optJSONObject(position);
		if (obj == null) {
			// An entry that is not an object shows as three empty texts, since optString on a
			// missing key gives "".
			obj = new JSONObject();
		}
		// 记录说明、时间、分数
		holder.record_info.setText(obj.optString("msg"));
		holder.tv_time.setText(obj.optString("add_time"));
		// optString turns a numeric score into text, so 5 shows as "5".
		holder.tv_grade.setText(obj.optString("score"));
		return convertView;
	}

	static class Holder {
		TextView record_info;
		TextView tv_time;
		TextView tv_grade;
	}
}
