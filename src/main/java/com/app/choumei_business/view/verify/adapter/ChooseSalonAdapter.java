/*
 * Lists branches from a JSONArray, one text row each, and reuses row views through a Holder tag.
 * The array is read on every call, so changes to it show after notifyDataSetChanged.
 */
package com.app.choumei_business.view.verify.adapter;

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
 * 选择分店 Adapter：一行一个分店，显示其 shopName。
 */
public class ChooseSalonAdapter extends BaseAdapter {
	private Context context;
	private JSONArray array;

	public ChooseSalonAdapter(Context context, JSONArray array) {
		this.context = context;
		this.array = array;
	}

	@Override
	public int getCount() {
		// The array must not be null; unlike PointsRecordAdapter, this adapter has no empty case.
		return array.length();
	}

	@Override
	public Object getItem(int position) {
		return array.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// Inflated only when the list offers no view to recycle.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_salon, null);
			holder = new Holder();
			holder.tv_choose_item = (TextView) convertView.findViewById(R.id.tv_choose_item);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		JSONObject obj = array.optJSONObject(position);
		// An entry that is not an object shows as an empty row, and a missing shopName also gives
		// "".
		holder.tv_choose_item.setText(obj == null ? "" : obj.optString("shopName"));
		return convertView;
	}

	static class Holder {
		TextView tv_choose_item;
	}
}
