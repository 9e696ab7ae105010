/*
 * Shows the web page at UrlConst.SoftDealURL under a fixed title, switching between three views: a
 * loading panel, the WebView and a network-error panel. The loading panel shows until the
 * WebViewClient reports the page finished, then the WebView shows unless the page title looks like
 * a not-found page, in which case the error panel shows instead. Tapping the error panel brings
 * the loading panel back and reloads the page. Both the title-bar back button and the hardware
 * back key leave through PageManage.goBack.
 */
package com.app.choumei_business.view.more;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;

import com.app.choumei_business.R;
import com.app.choumei_business.UrlConst;
import com.app.choumei_business.view.BaseActivity;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class SoftDealActivity extends BaseActivity {

	private LinearLayout layout_back;
	private TextView tv_title;
	private WebView wv_choumei_soft_deal;
	private RelativeLayout layout_loding;
	private LinearLayout layout_net_error;
	@Override
	protected View getTopView() {
		View view=getLayoutInflater().inflate(R.layout.view_title, null);
		initTitle(view);
		return view;
	}
	
	private void initTitle(View view){
		layout_back=(LinearLayout) view.findViewById(R.id.layout_back);
		layout_back.setOnClickListener(this);
		tv_title=(TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(getString(R.string.choumei_soft_protocol_title));
	}

	@Override
	protected View getCenterView() {
		View view=getLayoutInflater().inflate(R.layout.activity_soft_deal, null);
		init(view);
		return view;
	}
	
	/**
	 * Starts in the loading state, with only the loading panel visible, before the first load
	 * begins.
	 */
	private void init(View view){
		wv_choumei_soft_deal=(WebView) view.findViewById(R.id.wv_choumei_soft_deal);
		layout_loding=(RelativeLayout) view.findViewById(R.id.layout_loding);
		layout_net_error=(LinearLayout) view.findViewById(R.id.layout_net_error);
		layout_net_error.setOnClickListener(this);

		wv_choumei_soft_deal.setVisibility(View.GONE);
		layout_loding.setVisibility(View.VISIBLE);
		layout_net_error.setVisibility(View.GONE);
		wv_choumei_soft_deal.getSettings().setJavaScriptEnabled(true);
		wv_choumei_soft_deal.loadUrl(UrlConst.SoftDealURL);
		wv_choumei_soft_deal.setWebViewClient(new WebViewClient(){

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				wv_choumei_soft_deal.setVisibility(View.VISIBLE);
				layout_loding.setVisibility(View.GONE);
				layout_net_error.setVisibility(View.GONE);
				String mTitle=wv_choumei_soft_deal.getTitle();
				// onPageFinished also fires for error pages, so the title text is checked: a title
				// such as "404 Not Found" contains "404", and the error panel replaces the
				// WebView.
				if (mTitle.contains("404") || mTitle.contains("The page cannot be found")) {
					wv_choumei_soft_deal.setVisibility(View.GONE);
					layout_loding.setVisibility(View.GONE);
					layout_net_error.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.layout_net_error:
			wv_choumei_soft_deal.setVisibility(View.GONE);
			layout_loding.setVisibility(View.VISIBLE);
			layout_net_error.setVisibility(View.GONE);
			// Reloads the current page; onPageFinished then decides again between the WebView and
			// the error panel.
			wv_choumei_soft_deal.reload();
			break;
		case R.id.layout_back:
			PageManage.goBack();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			// Stops any load still in progress before leaving; returning true consumes the back
			// key so the default handling does not also run, while other keys go to the base
			// class.
			wv_choumei_soft_deal.stopLoading();
			PageManage.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Sends an HTTP HEAD request to the URL and returns the response status code, or -1 when the
	 * request throws an IOException.
	 */
	private int getRespStatus(String urlstr) {
		int statusCode = -1;
		try {
			HttpHead httpHead = new HttpHead(urlstr);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response =httpClient.execute(httpHead);
			statusCode = response.getStatusLine().getStatusCode();
		} catch (IOException e) {
		}
		return statusCode;
	}
}
