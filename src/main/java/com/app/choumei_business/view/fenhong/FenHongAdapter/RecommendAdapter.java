/*
 * Binds a JSON array to list rows in one of two layouts, chosen by the flag string passed in at
 * construction. The value "my_user" gives the consume-list row with mobile, status label and time.
 * Any other value gives the recommend-info row with mobile, amount, salon name and time. Nothing
 * changes the flag after construction, so every row of one adapter uses one layout, and the Holder
 * read back from a recycled view carries the fields that branch fills. Count and item lookup treat
 * a null array as empty.
 */
package com.app.choumei_business.view.fenhong.FenHongAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.choumei_business.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendAdapter extends BaseAdapter {
	/**
	 * The flag value that selects the user-list layout. The default on flag is always overwritten
	 * by the constructor.
	 */
	private String FLAG = "my_user";
	private Context context = null;
	private JSONArray data = null;
	private String flag = FLAG;
	
	
	public RecommendAdapter(Context context,String flag,JSONArray data) {
		this.context = context;
		this.flag = flag;
		this.data = data;
	}
	
	@Override
	public int getCount() {
		return data==null?0:data.length();
	}

	@Override
	public Object getItem(int pos) {
		return data!=null?data.optJSONObject(pos):null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		JSONObject object = (JSONObject)data.opt(pos);
		
		Holder holder = null;
		
		// 我的用户
		if (flag.equals(FLAG)&&object!=null) { 
			if (convertView == null) {
				
				holder = new Holder();
				convertView = View.inflate(context, R.layout.item_consume_list, null);
				holder.tel_num = (TextView) convertView.findViewById(R.id.tel_consume_num);
				holder.tv_isconsume = (TextView) convertView.findViewById(R.id.tv_isconsume);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_consume_time);
				convertView.setTag(holder);
			} else {
				holder = (Holder)convertView.getTag();
			}
			
			
			holder.tel_num.setText(object.optString("mobile"));
			
			// 状态2显示未消费（红色），状态4显示已消费（灰色）
			if (object.optInt("status") == 2) {
				holder.tv_isconsume.setText(context.getString(R.string.noconsume));
				holder.tv_isconsume.setTextColor(Color.RED);
			} else if (object.optInt("status") == 4){
				holder.tv_isconsume.setText(context.getString(R.string.yewconsuem));
				holder.tv_isconsume.setTextColor(Color.GRAY);
				
			}
			holder.tv_time.setText(object.optString("recommendTime"));
		} else if (object!=null){
			
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(context, R.layout.item_recommend_info, null);
				holder.tel_num = (TextView) convertView.findViewById(R.id.tv_tel_num);
				holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
				holder.tv_salon_name = (TextView) convertView.findViewById(R.id.tv_salon_name);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_record_time);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			
			holder.tel_num.setText(object.optString("mobile"));
			// optDouble yields a double, so the concatenation prints a decimal: a priceall of 88
			// shows as the money label followed by 88.0.
			holder.tv_money.setText(context.getString(R.string.money)+object.optDouble("priceall"));
			holder.tv_salon_name.setText(object.optString("salonname"));
			
			holder.tv_time.setText(object.optString("recommendTime"));
			
		}
		
		return convertView;
	}

	/**
	 * Serves both layouts. The user branch fills tel_num, tv_isconsume and tv_time; the other
	 * branch fills tel_num, tv_money, tv_salon_name and tv_time.
	 */
	class Holder{
		TextView tel_num;
		TextView tv_isconsume;
		TextView tv_time;
		TextView tv_money;
		TextView tv_salon_name;
	}
}
