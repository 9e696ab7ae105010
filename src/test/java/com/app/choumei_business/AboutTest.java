/*
 * Drives the About page's agreement link to SoftDealActivity. The test plays the WebView's
 * callbacks by hand through the Robolectric shadow and checks which of the loading, page and error
 * layouts shows, then tests the back control and the back key.
 */
package com.app.choumei_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.choumei_business.view.more.AboutActivity;
import com.app.choumei_business.view.more.SoftDealActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class AboutTest extends AppRun {

	@Test
	public void agreementLoadsShowsErrorsRetriesAndGoesBack() throws Exception {
		AboutActivity about = start(AboutActivity.class);
		Activity deal = agreement(about);
		WebView web = deal.findViewById(R.id.wv_choumei_soft_deal);
		ShadowWebView host = shadowOf(web);
		assertEquals(UrlConst.SoftDealURL, host.getLastLoadedUrl());
		shows(deal, R.id.layout_loding);
		WebViewClient client = host.getWebViewClient();
		// Robolectric loads no real page, so the test calls onPageFinished itself to make the
		// activity swap to the WebView.
		client.onPageFinished(web, UrlConst.SoftDealURL);
		shows(deal, R.id.wv_choumei_soft_deal);

		// A followed link whose page says 404.
		String missing = "http://m.portal.example/404";
		// The client must load a followed link in the same WebView, so the test checks that the
		// link is the last URL loaded.
		client.shouldOverrideUrlLoading(web, missing);
		assertEquals(missing, host.getLastLoadedUrl());
		client.onPageFinished(web, missing);
		shows(deal, R.id.layout_net_error);
		// Tapping the error layout must show loading again and call reload exactly once, not load
		// a new URL.
		deal.findViewById(R.id.layout_net_error).performClick();
		shows(deal, R.id.layout_loding);
		assertEquals(1, host.getReloadInvocations());

		deal.findViewById(R.id.layout_back).performClick();
		assertTrue(deal.isFinishing());
		// A fresh agreement page is opened because the first one is already finishing; this lets
		// the back key be tested on its own.
		deal = agreement(about);
		deal.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(deal.isFinishing());
	}

	private static Activity agreement(Activity about) throws Exception {
		about.findViewById(R.id.layout_soft_protocol).performClick();
		Activity deal = follow();
		assertSame(SoftDealActivity.class, deal.getClass());
		return deal;
	}

	/** Only the one of the three layouts shows. */
	private static void shows(Activity deal, int shown) {
		// All three ids are checked every time, so the test fails on a layout left visible as well
		// as on one not shown.
		for (int id : new int[] { R.id.layout_loding, R.id.wv_choumei_soft_deal, R.id.layout_net_error }) {
			assertEquals(id == shown ? View.VISIBLE : View.GONE, deal.findViewById(id).getVisibility());
		}
	}
}
