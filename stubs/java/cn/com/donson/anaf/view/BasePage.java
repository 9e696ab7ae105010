/*
 * Stand-in for the page framework's BasePage, written for this app from its callers: an activity
 * that hands clicks to onClick, keeps its page data and tells PageManage that it is open.
 */
package cn.com.donson.anaf.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.donson.anaf.manage.DataManage;
import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;

public class BasePage extends Activity implements View.OnClickListener {
	protected LayoutInflater inflater;
	protected MyBean selfData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = getLayoutInflater();
		selfData = DataManage.LookupPageData(getClass().getName());
		// A page embedded in a tab host is part of its host's page.
		PageManage.opened(getParent() != null ? getParent() : this);
	}

	@Override
	public void onClick(View v) {
	}
}
