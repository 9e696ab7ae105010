/*
 * Fills a fixed four-cell grid for the dividend home page. TITLES and IMAGES are parallel arrays
 * indexed by position, and getView reuses cells through a Holder tag. getItem resolves the title
 * string through the context.
 */
package com.app.choumei_business.view.fenhong.FenHongAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.choumei_business.R;

/**
 * 分红首页的四宫格。The order is the one FenhongActivity.onItemClick reads: my users, customer
 * consumption, points record, explanation.
 */
public class HomeAdapter extends BaseAdapter {
	/**
	 * getCount follows TITLES alone, so a new cell needs an entry in both arrays at the same
	 * index; a shorter IMAGES makes getView throw.
	 */
	private static final int[] TITLES = { R.string.my_user, R.string.careful_info,
			R.string.points_record, R.string.explain };
	private static final int[] IMAGES = { R.drawable.tuijianyonghu, R.drawable.tonghumingxi,
			R.drawable.koufenjilu, R.drawable.fenhongshuoming };

	private Context context;

	public HomeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public Object getItem(int position) {
		return context.getString(TITLES[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A fresh cell is inflated only when the grid has none to recycle; a recycled one keeps
		// its Holder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fenhong_gridview, null);
			holder = new Holder();
			holder.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.iv_imageview.setImageResource(IMAGES[position]);
		// setText with a resource id looks up the string itself.
		holder.title.setText(TITLES[position]);
		return convertView;
	}

	static class Holder {
		ImageView iv_imageview;
		TextView title;
	}
}
