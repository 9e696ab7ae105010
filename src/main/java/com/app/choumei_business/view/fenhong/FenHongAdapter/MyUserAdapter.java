/*
 * Shows a JSON array of user records in a list, one row per entry, with the mobile number, a
 * consumption label and the recommend time. getCount and getItem read the array passed to the
 * constructor. getView inflates the consume-list row only when no recycled view is offered, and
 * caches the row's three text views in a Holder kept as the view's tag.
 */
package com.app.choumei_business.view.fenhong.FenHongAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.choumei_business.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyUserAdapter extends BaseAdapter {
	Context context = null;
	/**
	 * The constructor stores this reference as given. A null array gives an empty list in getCount
	 * and a null item in getItem, not an exception.
	 */
	JSONArray array = null;
	public  MyUserAdapter(Context context,JSONArray array) {
		this.context = context;
		this.array = array;
	}
	@Override
	public int getCount() {
			return array==null?0:array.length();
		
	}

	@Override
	public Object getItem(int position) {
		return array!=null?array.optJSONObject(position):null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder=null;
		
			// A recycled row already carries its Holder in the tag, so findViewById runs once per
			// inflated row and not on every bind.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_consume_list, null);
			
				holder.tel_num = (TextView) convertView.findViewById(R.id.tel_consume_num);
				holder.tv_isconsume = (TextView) convertView.findViewById(R.id.tv_isconsume);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_consume_time);
				convertView.setTag(holder);
			} else {
				holder = (Holder)convertView.getTag();
			}
			
			
			// opt returns the raw entry at this position, which the cast expects to be a
			// JSONObject.
			JSONObject object = (JSONObject)array.opt(position);
			holder.tel_num.setText(object.optString("mobile"));
			
			// 状态2显示未消费（灰色），状态4显示已消费（红色）
			if (object.optInt("status") == 2) {
				holder.tv_isconsume.setText(context.getString(R.string.noconsume));
				holder.tv_isconsume.setTextColor(Color.GRAY);
			} else if (object.optInt("status") == 4){
				holder.tv_isconsume.setText(context.getString(R.string.yewconsuem));
				holder.tv_isconsume.setTextColor(Color.RED);
			}
			holder.tv_time.setText(object.optString("recommendTime"));

		
		
		return convertView;
	}

	class Holder{
		TextView tel_num;
		TextView tv_time;
		TextView tv_isconsume;
		
	}
	
}
