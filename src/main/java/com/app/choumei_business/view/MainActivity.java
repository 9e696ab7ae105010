/*
 * Hosts four tab pages inside one ActivityGroup. Each tab click starts that tab's activity through
 * the local activity manager under a fixed id, puts its window's decor view into the containerBody
 * layout and then restyles the tab bar. The verify tab opens when the activity is created. The
 * back key goes through a two-press exit: the first press shows a toast and sets isExit, a Handler
 * clears the flag 2000 ms later, and a second press before that calls PageManage.quit.
 */
package com.app.choumei_business.view;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.util.DialogUtils;

import com.app.choumei_business.R;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.consumption_record.RecordsConsumptionActivity;
import com.app.choumei_business.view.more.MoreActivity;
import com.app.choumei_business.view.reward.RewardActivity;
import com.app.choumei_business.view.verify.VerifyActivity;

/**
 * 使用 ActivityGroup 承载底部各标签页
 */
@SuppressWarnings("deprecation")
public class MainActivity extends ActivityGroup implements View.OnClickListener {
	private RelativeLayout layout_tab_verify, layout_tab_count,
			layout_tab_reward, layout_tab_more;
	private TextView tv_tab_verify, tv_tab_count, tv_tab_reward, tv_tab_more;
	private ImageView iv_tab_verify, iv_tab_count, iv_tab_reward, iv_tab_more;
	
	/**
	 * Tab ids for setBackGround. Only 1 to 4 match a case there.
	 */
	private final int VERIFY = 1,COUNT = 2,REWARD = 3,MORE = 4;
	private int stateNum = UserPreference.getStateNum();
	private LinearLayout container = null;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView for the title to be removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		init();
		// Runs after init, because setContentTab needs container and the tab views to be bound.
		setContentTab("Module1", VerifyActivity.class, VERIFY);
	}

	private void init() {
		container = (LinearLayout) findViewById(R.id.containerBody);
		// 验证
		layout_tab_verify = (RelativeLayout) this
				.findViewById(R.id.layout_tab_verify);
		layout_tab_verify.setOnClickListener(this);
		tv_tab_verify = (TextView) findViewById(R.id.tv_tab_verify);
		iv_tab_verify = (ImageView) findViewById(R.id.iv_tab_verify);
		// 业绩
		layout_tab_count = (RelativeLayout) findViewById(R.id.layout_tab_count);
		layout_tab_count.setOnClickListener(this);
		tv_tab_count = (TextView) findViewById(R.id.tv_tab_count);
		iv_tab_count = (ImageView) findViewById(R.id.iv_tab_count);
		// 分成
		layout_tab_reward = (RelativeLayout) findViewById(R.id.layout_tab_reward);
		layout_tab_reward.setOnClickListener(this);
		tv_tab_reward = (TextView) findViewById(R.id.tv_tab_reward);
		iv_tab_reward = (ImageView) findViewById(R.id.iv_tab_reward);
		// 更多
		layout_tab_more = (RelativeLayout) findViewById(R.id.layout_tab_more);
		layout_tab_more.setOnClickListener(this);
		tv_tab_more = (TextView) findViewById(R.id.tv_tab_more);
		iv_tab_more = (ImageView) findViewById(R.id.iv_tab_more);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_tab_verify:
			setContentTab("Module1", VerifyActivity.class,VERIFY);
			break;
		case R.id.layout_tab_count:

			setContentTab("Module2", RecordsConsumptionActivity.class,COUNT);
			break;
		case R.id.layout_tab_reward:

			setContentTab("Module3", RewardActivity.class, REWARD);
			break;
		case R.id.layout_tab_more:

			setContentTab("Module4", MoreActivity.class, MORE);
			break;
		default:
			break;
		}
	}

	/**
	 * 用一个新的activity替换掉已有的activity
	 */
	private void setContentTab(String tabStr, Class<?> cls, int type) {
		// Removes the previous tab's decor view first. Without this, each click would add another
		// page below the last one in the container.
		container.removeAllViews();
		// The id passed to startActivity is fixed per tab, for example "Module2" for the count
		// tab, so repeated clicks reuse the same key. The returned Window's decor view is what
		// becomes visible.
		container
				.addView(getLocalActivityManager()
						.startActivity(
								tabStr,
								new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
						.getDecorView());
		setBackGround(type);
	}

	/**
	 * The selected tab gets the title_background text colour and its pressed icon, and the other
	 * three get tab_text and their normal icons. For example, COUNT (2) highlights only the second
	 * tab. A type outside 1 to 4 changes nothing.
	 */
	private void setBackGround(int type) {
		switch (type) {
		case VERIFY:
			tv_tab_verify.setTextColor(getResources().getColor(
					R.color.title_background));
			iv_tab_verify
					.setBackgroundResource(R.drawable.tab_validation_pressed);
			tv_tab_count.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_count.setBackgroundResource(R.drawable.tab_sales_normal);
			tv_tab_reward.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_reward.setBackgroundResource(R.drawable.tab_money_normal);
			tv_tab_more.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_more.setBackgroundResource(R.drawable.tab_more_normal);
			break;
		case COUNT:
			tv_tab_verify.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_verify.setBackgroundResource(R.drawable.tab_validation_normal);
			tv_tab_count.setTextColor(getResources().getColor(R.color.title_background));
			iv_tab_count.setBackgroundResource(R.drawable.tab_sales_pressed);
			tv_tab_reward.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_reward.setBackgroundResource(R.drawable.tab_money_normal);
			tv_tab_more.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_more.setBackgroundResource(R.drawable.tab_more_normal);
			break;
		case REWARD:
			tv_tab_verify.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_verify.setBackgroundResource(R.drawable.tab_validation_normal);
			tv_tab_count.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_count.setBackgroundResource(R.drawable.tab_sales_normal);
			tv_tab_reward.setTextColor(getResources().getColor(R.color.title_background));
			iv_tab_reward.setBackgroundResource(R.drawable.tab_money_pressed);
			tv_tab_more.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_more.setBackgroundResource(R.drawable.tab_more_normal);
			break;
		case MORE:
			tv_tab_verify.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_verify.setBackgroundResource(R.drawable.tab_validation_normal);
			tv_tab_count.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_count.setBackgroundResource(R.drawable.tab_sales_normal);
			tv_tab_reward.setTextColor(getResources().getColor(R.color.tab_text));
			iv_tab_reward.setBackgroundResource(R.drawable.tab_money_normal);
			tv_tab_more.setTextColor(getResources().getColor(
					R.color.title_background));
			iv_tab_more.setBackgroundResource(R.drawable.tab_more_pressed);
			break;
		default:
			break;
		}

	}

	/**
	 * Shared by exit() and the handler. Both run on the main thread, so no locking is used.
	 */
	private boolean isExit = false;

	/**
	 * 监听返回按钮
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// Only the back key's down event counts as a press, so one physical press is not counted
		// twice through its up event.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// super is skipped for the back key's down event, so the default back handling does
			// not run on it and exit() decides what happens.
			exit();
			return false;
		} else {
			return super.dispatchKeyEvent(event);
		}

	}

	/**
	 * 延时重置退出标记，两秒内连按两次返回键退出app
	 */
	Handler handler = new Handler() {
		// Any message clears the flag. exit() posts message 0 with a 2000 ms delay.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};

	/**
	 * Trace: a press at 0 s sets isExit, shows the toast and schedules the reset. A press at 1.5 s
	 * finds isExit true and quits. With no press by 2 s, the reset clears the flag and the next
	 * press starts over with another toast.
	 */
	public void exit() {
		if (!isExit) {
			isExit = true;
			DialogUtils.showToast(this, R.string.msg_quit);
			handler.sendEmptyMessageDelayed(0, 2000);
		} else {
			PageManage.quit();
		}
	}
}
