/*
 * Shows the details of one ticket, taken from the JSON "data" object in selfData, and lets the
 * salon redeem it. initCenter fills the views, stores the ticket number in ticketNo_s, and enables
 * or greys out the confirm button according to isEffective. Pressing confirm sends a useTicket
 * request with that number, the user id and the salon id. The reply arrives in onSucceed, which
 * shows a toast and leaves the page, or in onErrorRes, which shows the server message and stays.
 * Back and cancel just leave the page.
 */
package com.app.choumei_business.view.verify;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;

import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.MyUtils;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;

import org.json.JSONObject;

public class VerifyActivityResult extends BaseActivity implements
		View.OnClickListener {
	
	private Button  buyer_cancel;
	private Button buyer_yes;
	private LinearLayout layout_back;
	private TextView tv_title,tv_item_benzhu,tv_item_type,tv_item_fenlei,tv_item_userdate,pro_price_ori;
	/**
	 * Set by initCenter from the data; afterwards it holds the formatted number with its spaces
	 * removed, which requestUseTicket sends.
	 */
	private String ticketNo_s;
	/**
	 * Values of the isEffective field: 1 lets the ticket be used and 2 blocks it; any other value
	 * leaves the confirm button as the layout defines it.
	 */
	private static final int EFFECTIVE_NO = 2;
	private static final int EFFECTIVE_YES = 1;
	private TextView tv_item_benzhu_name;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.layout_back:// 返回
			PageManage.goBack();
			break;
		// Sends ticketNo_s as initCenter left it, with spaces removed.
		case R.id.Buyer_yes:
			requestUseTicket(true,ticketNo_s);
			break;
		case R.id.cancel:
			PageManage.goBack();
		default:
			break;
		}

	}

	/**
	 * Builds the useTicket request under the "Index/" path; the input is trimmed before it is sent
	 * as cmTicketNo, and "_@isShowLoading" carries the loading flag in the same parameter map. The
	 * reply comes back later through onSucceed or onErrorRes.
	 */
	private void requestUseTicket(boolean isShowLoading, String input) {
		RequestEntity requestEntity = new RequestEntity(
				EBusinessType.useTicket, this);
		requestEntity.setUrlCut("Index/");
		MyBean requestParam = requestEntity.getRequestParam();
		requestParam.put("userId", LocalBusiness.getInstance().getUserId(this));
		requestParam.put("cmTicketNo", input.trim());
		requestParam.put("salonid", UserPreference.getSalonId(this));
		requestParam.put("_@isShowLoading",
				isShowLoading);
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}

	@Override
	public void onSucceed(EBusinessType eBusinessType, boolean isNewData,
			JSONObject response, Object responseOtherParams) {
		super.onSucceed(eBusinessType, isNewData, response,
				responseOtherParams);
		DialogUtils.showToast(this, getResources().getString(R.string.success));
		PageManage.goBack();
	}
	/**
	 * Only shows the server's message; the page stays open so the ticket can be tried again.
	 */
	@Override
	public void onErrorRes(EBusinessType eBusinessType, String errorType,
			String errorInfo, Object responseOtherParams) {
		DialogUtils.showToast(this, errorInfo);// 提示服务器返回消息内容
	}

	@Override
	protected View getTopView() {
		View view = getLayoutInflater().inflate(R.layout.view_title, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		layout_back = (LinearLayout) view.findViewById(R.id.layout_back);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(R.string.title);
		layout_back.setVisibility(View.VISIBLE);
		layout_back.setOnClickListener(this);
	}

	@Override
	protected View getCenterView() {
		View view = getLayoutInflater().inflate(R.layout.verify_result, null);
		initCenter(view);

		return view;
	}
	/**
	 * Wires both buttons before reading the data, so back and cancel still respond when the data
	 * object is missing.
	 */
	@SuppressLint("ResourceAsColor")
	private void initCenter(View view) {
		TextView name = (TextView) view.findViewById(R.id.pro_name);
		TextView pass = (TextView) view.findViewById(R.id.pro_pass);
		TextView price = (TextView) view.findViewById(R.id.pro_price);
		tv_item_benzhu = (TextView) view.findViewById(R.id.tv_item_benzhu);
		tv_item_benzhu_name = (TextView) view.findViewById(R.id.tv_item_benzhu_name);
		pro_price_ori = (TextView) view.findViewById(R.id.pro_price_ori);
		tv_item_type = (TextView) view.findViewById(R.id.tv_item_type);
		tv_item_fenlei = (TextView) view.findViewById(R.id.tv_item_felei);
		tv_item_userdate = (TextView) view.findViewById(R.id.tv_item_userdate);
		buyer_yes = (Button) view.findViewById(R.id.Buyer_yes);
		buyer_cancel = (Button) view.findViewById(R.id.cancel);
		
		buyer_yes.setOnClickListener(this);
		buyer_cancel.setOnClickListener(this);
		// Everything below depends on this object; when it is null the views keep their layout
		// text and ticketNo_s stays unset.
		JSONObject jsonObj = selfData.getJSONObject("data");
		if (jsonObj != null) {

			String itemName_s = jsonObj.optString("itemName");
			String itemMoney_s = jsonObj.optString("itemMoney");
			ticketNo_s = jsonObj.optString("ticketNo");
			pro_price_ori.setText(getString(R.string.money) +  jsonObj.optString("itemMoneyOri"));
			
			String extra = jsonObj.optString("extra");
			String itemType = jsonObj.optString("itemType");
			String itemLimitTime = jsonObj.optString("itemLimitTime");
			// optInt gives 0 when the key is missing or not a number, and 0 matches neither
			// constant, so the button keeps its layout state.
			int isEffective = jsonObj.optInt("isEffective");
			
			if (!TextUtils.isEmpty(jsonObj.optString("remark"))) {
				tv_item_benzhu.setVisibility(View.VISIBLE);
				tv_item_benzhu_name.setVisibility(View.VISIBLE);
				tv_item_benzhu.setText(jsonObj.optString("remark"));
			}else {
				tv_item_benzhu.setVisibility(View.GONE);
				tv_item_benzhu_name.setVisibility(View.GONE);
			}
			
			if (isEffective == EFFECTIVE_YES) {// 为1 表示可以有效使用
				buyer_yes.setBackgroundResource(R.drawable.btn_login_normal);
				// Background and clickability change together, so the button's look matches
				// whether taps reach onClick.
				buyer_yes.setClickable(true);
			}else if (isEffective == EFFECTIVE_NO) {// 为2 表示不可用
				DialogUtils.showToast(this, getString(R.string.cannotuser));// 提示用户不可用
				buyer_yes.setBackgroundResource(R.drawable.btn_cancel_normal);
				buyer_yes.setClickable(false);
			}
			tv_item_fenlei.setText(itemType);
			// 判断是否有使用期限，
			if (TextUtils.equals("0", itemLimitTime)) {
				// 默认没有限制
				tv_item_userdate.setText(getResources().getString(R.string.nosize));
			}else {
				// Only the exact text "0" means no limit; any other value, such as a date string,
				// is shown as it is.
				tv_item_userdate.setText(itemLimitTime);
			}
			// 判断是否有额外信息
			if (!TextUtils.isEmpty(extra)) {
				// The check uses extra, but the text is read from the JSON again; both give the
				// same string.
				tv_item_type.setText(jsonObj.optString("extra"));
				
			}else {
				
				tv_item_type.setText(getString(R.string.none));
			}

			name.setText(itemName_s);
			// The sale price gets a literal yuan sign, while the original price above uses the
			// R.string.money prefix.
			price.setText("￥" + itemMoney_s);
			// The formatted number goes to pass for display. Spaces are then stripped so the
			// request sends the plain number.
			ticketNo_s = MyUtils.getChoumeiTicketPwdStyle(ticketNo_s);
			pass.setText(ticketNo_s);
			ticketNo_s = ticketNo_s.replace(" ", "");

		}

	}

}
