/*
 * Shows a salon's points record as a pull-to-refresh list that pages by cursor, with an
 * empty-state background when the server reports nothing to show. The first request is sent while
 * the center view is built. Later requests come from the list's refresh and load listeners, which
 * set the shared fields page, act and requestDataId before calling requestBranchScoreDes.
 * Responses come back through onSucceed or onErrorResult. Every outcome ends by calling the list's
 * completion methods with the current page.
 */
package com.app.choumei_business.view.fenhong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.donson.anaf.inject.FRequestEntity;
import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;

import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;
import com.app.choumei_business.view.fenhong.FenHongAdapter.PointsRecordAdapter;
import com.donson.refresh_list.RefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointsRecord extends BaseActivity {
	private TextView tv_title;
	private LinearLayout layout_back, ll_background;
	private RefreshListView lv_record;
	
	
	/**
	 * Page counter handed to the list on completion: it is reset to 1 on refresh, incremented on
	 * load, and decremented when the server answers that there is no more data.
	 */
	private int page=1;//第一页
	
	private final int NEW_DATA_NUM=20;

    /**
     * Stays -1 for the initial request and for refreshes; before a load it takes the last seen row
     * id and is sent as the "id" cursor.
     */
    private int requestDataId =-1;// 请求数据的id
	/**
	 * Updated from every non-empty data response, but only copied into requestDataId when a load
	 * starts.
	 */
	private int idnum = -1;

	private int  act = -1;// -1表示刷新，1表示加载

    /**
     * Kept so the next load's paging parameters can be built from the previous response.
     */
    private JSONObject lastResponse;
    private PointsRecordAdapter adapter;
	 /**
	    * 顶部布局，子类集成可以复写此方法编写自己的顶部布局
         */
	@Override
	protected View getTopView() {
		View	top_view = getLayoutInflater().inflate(R.layout.view_title, null);
		initView(top_view);
		return top_view;
	}
	private void initView(View v){
		tv_title=(TextView) v.findViewById(R.id.tv_title);
		layout_back=(LinearLayout) v.findViewById(R.id.layout_back);
		tv_title.setText(R.string.points_record);
		
		layout_back.setOnClickListener(this);
	}
	
	   @Override
		protected View getCenterView() {
			View centerview = getLayoutInflater().inflate(
					R.layout.activity_points_record, null);
			initCenterView(centerview);
			return centerview;
		}
	 private void initCenterView(View v) {
		 lv_record=(RefreshListView) v.findViewById(R.id.lv_record);
		 ll_background=(LinearLayout) v.findViewById(R.id.ll_background);
		 ll_background.setOnClickListener(this);
		 
		 // Only this initial request shows a loading indicator; the refresh and load listeners
		 // pass false.
		 requestBranchScoreDes(true);
		 // Matches the "limit" sent with each request, so the list can tell a full page from a
		 // short one.
		 lv_record.setPageCount(NEW_DATA_NUM);
         lv_record.setonRefreshListener(refresh);
         lv_record.setonLoadListener(load);
         lv_record.onRefreshComplete(page);

    }

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_back:
			PageManage.goBack();
			break;

		default:
			break;
		}
	}
	
	
	/**
     * 请求积分消费列表
     */
     private void requestBranchScoreDes(boolean isShowLoading) {
    	 // When requestDataId is not -1 (a load), list paging params are built from lastResponse
    	 // under its "data" key.
    	 RequestEntity re = new RequestEntity(EBusinessType.getBranchScoreDes, this,requestDataId==-1?null:new FRequestEntity.ListRequestParams(lastResponse,"data"));

    	 re.setUrlCut("Index/");
         MyBean mb = re.getRequestParam();
         mb.put("userId", LocalBusiness.getInstance().getUserId(this));
         mb.put("salonid", UserPreference.getSalonId(this));
         mb.put("id", requestDataId);
         mb.put("limit", NEW_DATA_NUM);
         mb.put("act",act);//-1表示刷新,1表示加载
         mb.put("_@isShowLoading", isShowLoading);
         PortBusiness.getInstance().startBusiness(re, null);
     }

    @Override
    public void onSucceed(EBusinessType businessType, boolean isCache, JSONObject jo, Object session) {
        super.onSucceed(businessType, isCache, jo, session);
        switch (businessType) {
            case getBranchScoreDes:
                System.out.println("请求成功");
                setBranchScoreDesData(jo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResult(EBusinessType businessType, String errorCode, String errorInfo, Object session) {
        super.onErrorResult(businessType, errorCode, errorInfo, session);
        // Undoes the increment made in onLoad, so page stays at the last page that had rows: a
        // load from page 3 sets 4, and this answer brings it back to 3.
        if("没有更多数据".equals(errorInfo)){
            page--;
        }else{
            DialogUtils.showToast(this, errorInfo);
        }
        // Both completion calls are made because the failed request may have been either a refresh
        // or a load.
        lv_record.onRefreshComplete(page);
        lv_record.onLoadComplete(page);
    }

    private	RefreshListView.OnRefreshListener refresh=new RefreshListView.OnRefreshListener() {
			
			
			@Override
			public void onRefresh() {
				// Resetting the cursor makes the request carry id -1 and act -1. It also makes
				// setBranchScoreDesData treat the answer as a refresh and build a new adapter.
				page=1;
				act=-1;
				requestDataId =-1;
				requestBranchScoreDes(false);
				
			}
		}; 
		
		private	RefreshListView.OnLoadListener load=new RefreshListView.OnLoadListener() {
			
			
			@Override
			public void onLoad() {
				// For example, after a first page whose last row has id 57, this sends id 57 with
				// act 1, and page becomes 2.
				page++;
				act=1;
				requestDataId=idnum;
				requestBranchScoreDes(false);
			}
		}; 
		
		
		

    private void  setBranchScoreDesData(JSONObject jo){

     lastResponse = jo;
     // The "set" field chooses the view: 1 shows the empty background and hides the list, 2 shows
     // the list. Any other value changes nothing and makes no completion call.
     int set =jo.optInt("set");
     if(set ==1){
    	 ll_background.setVisibility(View.VISIBLE);
         lv_record.setVisibility(View.INVISIBLE);
         // Nothing to show: the refresh or load in progress ends here.
         lv_record.onRefreshComplete(page);
         lv_record.onLoadComplete(page);
     }else if(set ==2){
         JSONArray jarr =jo.optJSONArray("data");
         ll_background.setVisibility(View.INVISIBLE);
         lv_record.setVisibility(View.VISIBLE);
         // A missing or empty data array leaves the current adapter in place and only ends the
         // refresh or load.
         if (jarr != null && jarr.length() > 0) {
             // The id of the last row is the cursor for the next load.
             idnum = jarr.optJSONObject(jarr.length() - 1).optInt("id");
             // requestDataId still being -1 means this response answers the initial request or a
             // refresh, not a load.
             if (requestDataId== -1) {
                 //刷新
                 adapter = new PointsRecordAdapter(this, jarr);
                 lv_record.setAdapter(adapter);
                 lv_record.onRefreshComplete(page);
             } else {
                 //加载更多
                 adapter.notifyDataSetChanged();
                 lv_record.onLoadComplete(page);
             }
         } else {
             lv_record.onRefreshComplete(page);
             lv_record.onLoadComplete(page);
         }
     }

 }
}
