/*
 * Builds the about screen from the two views BaseActivity asks for. The first is a title bar with
 * a back row and the about title. The second is a body whose software-protocol row opens the
 * protocol page. Both rows send their clicks to this activity's onClick, which hands the click to
 * BaseActivity first and then navigates through PageManage.
 */
package com.app.choumei_business.view.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.view.BaseActivity;

/**
 * 功能描述： 关于我们界面
 */
public class AboutActivity extends BaseActivity{
	private LinearLayout layout_back;
	private TextView tv_title;
	private RelativeLayout layout_soft_protocol;
	

	/**
	 * 标题栏布局
	 * @see com.app.choumei_business.view.BaseActivity#getTopView()
	 */
	@Override
	protected View getTopView() {
		View titleView=getLayoutInflater().inflate(R.layout.view_title, null);
		initTitle(titleView);
		return titleView;
	}
	/**
	 * 初始化标题栏布局
	 */
	private void initTitle(View titleView) {
		layout_back = (LinearLayout) titleView.findViewById(R.id.layout_back);
		// The activity itself is the listener, so the layout_back case in onClick must stay in
		// place for the back row to work.
		layout_back.setOnClickListener(this);
		tv_title = (TextView) titleView.findViewById(R.id.tv_title);
		tv_title.setText(getResources().getString(R.string.about_title));
	}
	/**
	 * 
	 * @see com.app.choumei_business.view.BaseActivity#getCenterView()
	 */
	@Override
	protected View getCenterView() {
		View centerView=getLayoutInflater().inflate(R.layout.activity_about_choumei, null);
		initCenterView(centerView);
		return centerView;
	}
	/**
	 * 初始化布局
	 * @param centerView
	 */
	private void initCenterView(View centerView) {
		// This row's id must match the first case in onClick.
		layout_soft_protocol = (RelativeLayout) centerView.findViewById(R.id.layout_soft_protocol);
		layout_soft_protocol.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		//软件合同
		case R.id.layout_soft_protocol:
			// Opens the page keyed softDeal through a different PageManage call from the back
			// row's goBack.
			PageManage.toPageKeepOldPageState(PageDataKey.softDeal);
			break;
		//返回
		case R.id.layout_back:
			PageManage.goBack();
			break;
		}
	}
}
