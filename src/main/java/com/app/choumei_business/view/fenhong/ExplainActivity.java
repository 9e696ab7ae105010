/*
 * Shows a web page of explanations. getTopView builds the title bar with its back control, and
 * getCenterView builds the WebView and starts loading UrlConst.getShangmengUrl(). The back control
 * leaves the page through PageManage after BaseActivity has handled the click.
 */
package com.app.choumei_business.view.fenhong;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;

import com.app.choumei_business.R;
import com.app.choumei_business.UrlConst;
import com.app.choumei_business.view.BaseActivity;

/**
 * 分红说明：在 WebView 中显示当前环境的说明页
 */
public class ExplainActivity extends BaseActivity {
	private LinearLayout layout_back;
	private TextView tv_title;
	private WebView wv_explain;

	@Override
	protected View getTopView() {
		// Inflated with no parent, so the layout params on the root of view_title are not applied.
		View titleView = getLayoutInflater().inflate(R.layout.view_title, null);
		initTitle(titleView);
		return titleView;
	}

	private void initTitle(View titleView) {
		layout_back = (LinearLayout) titleView.findViewById(R.id.layout_back);
		layout_back.setOnClickListener(this);
		tv_title = (TextView) titleView.findViewById(R.id.tv_title);
		tv_title.setText(getString(R.string.explain));
	}

	@Override
	protected View getCenterView() {
		View centerView = getLayoutInflater().inflate(R.layout.activity_explain, null);
		wv_explain = (WebView) centerView.findViewById(R.id.wv_explain);
		// Keeps followed links inside this WebView.
		wv_explain.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading here stops the system from handing the link to
				// another app.
				view.loadUrl(url);
				return true;
			}
		});
		// Loading starts as soon as the view is built, before the page attaches it.
		wv_explain.loadUrl(UrlConst.getShangmengUrl());
		return centerView;
	}

	@Override
	public void onClick(View v) {
		// BaseActivity handles the click first, and its handling is kept; only layout_back is
		// added here.
		super.onClick(v);
		switch (v.getId()) {
		// 返回
		case R.id.layout_back:
			PageManage.goBack();
			break;
		default:
			break;
		}
	}
}
