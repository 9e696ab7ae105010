/*
 * Binds a JSON array of consumption types to list rows. Each row shows the entry's typeName, its
 * num formatted with R.string.not_sure_count, and its price formatted with
 * R.string.not_sure_money_msg. A null array gives zero rows. Rows are inflated once and then
 * reused through the HolderView stored in the view's tag.
 */
package com.app.choumei_business.view.consumption_record;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.choumei_business.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务记录Adapter
 */
public class RecordsConsumptionAdapter extends BaseAdapter {
	private Activity activity;
	private JSONArray array;

	public RecordsConsumptionAdapter(Activity activity, JSONArray array) {
		super();
		this.activity = activity;
		this.array = array;
	}

	@Override
	public int getCount() {
		return (array != null) ? array.length() : 0;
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
		HolderView holderView = null;
		if (convertView == null) {
			holderView = new HolderView();
			convertView = activity.getLayoutInflater().inflate(R.layout.item_records_consumption, null);

			holderView.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holderView.tv_consumption_money = (TextView) convertView.findViewById(R.id.tv_consumption_money);
			holderView.tv_consumption_number = (TextView) convertView.findViewById(R.id.tv_consumption_number);

			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		// If an entry is not a JSON object, the row keeps whatever text the reused view already
		// had.
		JSONObject item = array.optJSONObject(position);
		if (item != null) {
			holderView.tv_item_name.setText(item.optString("typeName"));
			holderView.tv_consumption_number.setText(activity.getString(R.string.not_sure_count, item.optString("num")));
			holderView.tv_consumption_money.setText(activity.getString(R.string.not_sure_money_msg, item.optString("price")));

		}
		return convertView;
	}

	/**
	 * Caches the three TextViews of a row, so findViewById runs only when a row is first inflated.
	 */
	class HolderView {
		TextView tv_item_name, tv_consumption_money, tv_consumption_number;

	}
}
