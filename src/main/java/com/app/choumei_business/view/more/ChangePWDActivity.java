/*
 * Runs the change-password form: three password fields, a delete icon for each, and a submit
 * button. A watcher on each field shows or hides that field's icon, and it enables the button only
 * while all three fields hold text. On submit, checkInput validates length, match and spaces in a
 * fixed order. requestUpMerPassWord then sends the old and new password, with this activity as the
 * callback. onSucceed shows a success toast and leaves the page, and onErrorRes shows the error
 * text the server returns.
 */
package com.app.choumei_business.view.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.app.choumei_business.view.BaseActivity;

import org.json.JSONObject;

/**
 * 功能描述： 修改密码界面
 */
public class ChangePWDActivity extends BaseActivity{
	private LinearLayout layout_back;
	private TextView tv_title;	
	private EditText et_old_pwd;//旧密码
	private EditText et_new_pwd;//新密码
	private EditText et_confirm_pwd;//确认密码
	/**
	 * Each icon is tied to one field through the watcher built for that field in setListener.
	 */
	private ImageView iv_old_pwd;//删除图标
	private ImageView iv_new_pwd;
	private ImageView iv_confirm_pwd;
	private Button btn_change_pwd_commit;//提交修改密码按钮
	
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
		layout_back=(LinearLayout) titleView.findViewById(R.id.layout_back);
		layout_back.setOnClickListener(this);
		tv_title=(TextView) titleView.findViewById(R.id.tv_title);
		tv_title.setText(getString(R.string.change_pwd_title));	
	}
	 
	@Override
	protected View getCenterView() {
		View centerView=getLayoutInflater().inflate(R.layout.activity_change_pwd, null);
		initCenterView(centerView);
		// setListener reads the fields that initCenterView finds, so it has to run after
		// initCenterView.
		setListener();
		return centerView;
	}

	/**
	 * 初始化布局
	 * @param centerView
	 */
	private void initCenterView(View centerView) {
		et_old_pwd=(EditText) centerView.findViewById(R.id.et_old_pwd);
		et_new_pwd=(EditText) centerView.findViewById(R.id.et_new_pwd);
		et_confirm_pwd=(EditText) centerView.findViewById(R.id.et_confirm_pwd);
		iv_old_pwd=(ImageView) centerView.findViewById(R.id.iv_old_pwd);
		iv_old_pwd.setOnClickListener(this);
		iv_new_pwd=(ImageView) centerView.findViewById(R.id.iv_new_pwd);
		iv_new_pwd.setOnClickListener(this);
		iv_confirm_pwd=(ImageView) centerView.findViewById(R.id.iv_confirm_pwd);
		iv_confirm_pwd.setOnClickListener(this);
		btn_change_pwd_commit=(Button) centerView.findViewById(R.id.btn_change_pwd_commit);
		// setOnClickListener marks the button as clickable, so the setClickable(false) that
		// follows must stay after this call, or an empty form could be submitted.
		btn_change_pwd_commit.setOnClickListener(this);
		//设置按钮为不可点击 ，背景为不可点击
		btn_change_pwd_commit.setClickable(false);
		btn_change_pwd_commit.setBackgroundResource(R.drawable.btn_commit_disable);
	}
		
	/**
	 * 监听器，监听各个edittext输入内容
	 */
	private void setListener() {
		// Each watcher checks all three fields, so the button state is worked out again whenever
		// any one of them changes.
		et_old_pwd.addTextChangedListener(new ChangePwdEditTextWatcher(iv_old_pwd));
		et_new_pwd.addTextChangedListener(new ChangePwdEditTextWatcher(iv_new_pwd));
		et_confirm_pwd.addTextChangedListener(new ChangePwdEditTextWatcher(iv_confirm_pwd));
	}
	/**
	 * 自定义EditText监听器
	 */
	class ChangePwdEditTextWatcher implements TextWatcher{
		/**
		 * The delete icon for the field this watcher is attached to.
		 */
		private ImageView delete;
		public ChangePwdEditTextWatcher(ImageView delete) {
			this.delete = delete;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			// The icon uses the trimmed text, but the button check below uses the raw text. A
			// field holding only "  " hides its icon yet counts as filled.
			String mPassword = s.toString().trim();
			setDeleteImageVisible(mPassword);		
			//判断三个输入框内容是否为空，若都不为空，则提交修改密码按钮可点击，否则不可点击
			if(!TextUtils.isEmpty(et_old_pwd.getText().toString())&&!TextUtils.isEmpty(et_new_pwd.getText().toString())&&!TextUtils.isEmpty(et_confirm_pwd.getText().toString())){//设置三个输入框不能为空
				btn_change_pwd_commit.setClickable(true);
				btn_change_pwd_commit.setBackgroundResource(R.drawable.btn_commit_select);
			}else{
				btn_change_pwd_commit.setClickable(false);//设置按钮为不可点击
				btn_change_pwd_commit.setBackgroundResource(R.drawable.btn_commit_disable);//设置背景颜色
			}
		}
		/**
		 * 设置删除布标是否可见
		 * @param s 
		 */
		private void setDeleteImageVisible(String s) {
			// An empty string hides the icon with GONE rather than INVISIBLE.
			if(!TextUtils.isEmpty(s)){
				delete.setVisibility(View.VISIBLE);
			}else {
				delete.setVisibility(View.GONE);
			}
		}	
	}


	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		//删除旧密码
		case R.id.iv_old_pwd:
			// Clearing a field fires its watcher, which hides the icon and disables the submit
			// button again.
			et_old_pwd.setText("");
			break;
		//删除新密码
		case R.id.iv_new_pwd:
			et_new_pwd.setText("");
			break;
		//删除确认密码
		case R.id.iv_confirm_pwd:
			et_confirm_pwd.setText("");
			break;
		case R.id.btn_change_pwd_commit://提交修改密码按钮
			//隐藏软件盘
			InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			//输入框获取输入的密码
			String old_pwd=et_old_pwd.getText().toString();
			String new_pwd=et_new_pwd.getText().toString();
			String confirm_pwd=et_confirm_pwd.getText().toString();
			//判断输入是否合法
			if(checkInput(old_pwd,new_pwd,confirm_pwd)){
				//请求接口上传数据
				requestUpMerPassWord(true,old_pwd,confirm_pwd);
			}		
			break;
		//返回上一级
		case R.id.layout_back:
			PageManage.goBack();
			break;	
		}
	}
	/**
	 * 判断输入是否合法
	 * @param old_pwd 旧密码
	 * @param new_pwd 新密码
	 * @param confirm_pwd 确认密码
	 * @return
	 */
	private boolean checkInput(String old_pwd,String new_pwd,String confirm_pwd){
		// The checks run in order, and the first one that fails shows its toast and returns false.
		// For example, an old password of "12345" (5 characters) fails the first check. With valid
		// lengths, "abcdefgh" against "abcdefgx" fails the match check. Allowed lengths are 6 to
		// 12 inclusive.
		boolean  result=false;
		if (old_pwd.length()<6||old_pwd.length()>12) {
			DialogUtils.showToast(this, getString(R.string.old_password_err_msg));
		}else if(new_pwd.length()<6||new_pwd.length()>12){
			DialogUtils.showToast(this,getString(R.string.set_new_pw));
		}else if(!new_pwd.equals(confirm_pwd)){
			DialogUtils.showToast(this, getString(R.string.msg_set_new_password_error));
		}else if(old_pwd.contains(" ")||new_pwd.contains(" ")||confirm_pwd.contains(" ")){
			DialogUtils.showToast(this, getString(R.string.contains_null));
			// The spaces check runs only after length and match pass. Clearing all three fields
			// also fires the watchers, so the button is disabled again.
			et_old_pwd.setText("");    //密码重新设置为空值，清空之前输入的值
			et_new_pwd.setText("");
			et_confirm_pwd.setText("");
			// Returns input focus to the old-password field so the form can be filled again from
			// the top.
			et_old_pwd.setFocusable(true);
			et_old_pwd.setFocusableInTouchMode(true);
			et_old_pwd.requestFocus();
		}else{
			result=true;
		}
		return result;	
	}
	/**
	 * 请求商户密码修改接口
	 * @param isShowLoading  判断是否显示loading提示
	 * @param merPassWord 旧密码
	 * @param cmMerNewPass 新密码
	 */
	private void requestUpMerPassWord(boolean isShowLoading,String merPassWord,String cmMerNewPass) {
		// Passing this activity ties the result to onSucceed and onErrorRes below, keyed by the
		// upMerPassWord type.
		RequestEntity requestEntity = new RequestEntity(EBusinessType.upMerPassWord, this);
		requestEntity.setUrlCut("Index/");

		MyBean myBean = requestEntity.getRequestParam();
		myBean.put("userId", LocalBusiness.getInstance().getUserId(this));
		myBean.put("cmMerOldPass", merPassWord.trim());
		// The caller passes confirm_pwd here. checkInput has already required it to equal the
		// new-password field.
		myBean.put("cmMerNewPass",cmMerNewPass.trim());
		// This key travels with the request parameters, and the caller passes true.
		myBean.put("_@isShowLoading",isShowLoading);// 显示loading提示
		
		// No session object is attached, so the session argument in the callbacks carries nothing
		// this page uses.
		PortBusiness.getInstance().startBusiness(requestEntity, null);
	}
	
	public void onSucceed(EBusinessType businessType, boolean isCache, JSONObject data, Object session) {
		super.onSucceed(businessType, isCache, data, session);
		switch (businessType) {
		case upMerPassWord:
			// The response body is not read. Any success of this type counts as a changed
			// password.
			setReqUpMerPassWordData(data);
			break;
		}
	}
	/**
	 * 请求接口返回数据 并且进行处理
	 * @param data
	 */
	private void setReqUpMerPassWordData(JSONObject data) {
		  // Shows the toast before going back, so the message stays visible on the previous page.
		  DialogUtils.showToast(this,getString( R.string.pwd_change_succeed));
		  PageManage.goBack();
	}
	public void onErrorRes(EBusinessType businessType, String errorCode, String errorInfo, Object session) {
		// The server's errorInfo is shown as is, and the form keeps its current input.
		DialogUtils.showToast(this, errorInfo);
		
	}

}
