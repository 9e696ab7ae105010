/*
 * Shows a salon's consumption statistics for a chosen period: one total plus eight service
 * categories, each with a count and an amount of money. The period selector `ptv` reports its
 * choice through the `chooseTime` callback. Each choice zeroes the panel, and today, this week and
 * this month request figures at once. The custom range waits until the start and end pickers hold
 * a valid pair of dates. `requestNewUseList` sends the request, and the reply returns through
 * `onSucceed` or `onErrorRes` under `EBusinessType.newUseList`. Both paths can rewrite the stored
 * dividend flag, which controls the dividend entry in the title bar. `startTime`/`endTime` and the
 * selector's current item are the state these handlers share.
 */
package com.app.choumei_business.view.consumption_record;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.donson.anaf.manage.PageManage;
import cn.com.donson.anaf.model.bean.MyBean;
import cn.com.donson.anaf.util.DialogUtils;
import cn.com.donson.anaf.util.LogUtil;

import com.app.choumei_business.PageDataKey;
import com.app.choumei_business.R;
import com.app.choumei_business.business.EBusinessType;
import com.app.choumei_business.business.LocalBusiness;
import com.app.choumei_business.inject.PortBusiness;
import com.app.choumei_business.inject.RequestEntity;
import com.app.choumei_business.util.TimeUtils;
import com.app.choumei_business.util.UserPreference;
import com.app.choumei_business.view.BaseActivity;
import com.app.choumei_business.widget.PeriodTtimeView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ConsumptionRecordActivity extends BaseActivity {
    /**
     * The selected item of `ptv` is checked in both response handlers. Only under
     * `CHOOSE_OTHER_DAY` do they swap the statistics panel for the empty image.
     */
    private PeriodTtimeView ptv;
    private LinearLayout layout_back;//返回键
    /**
     * This title-bar entry opens the dividend page from `onClick`. It is kept as a field because
     * `openDividend` toggles its visibility after each response.
     */
    private TextView tv_fenhong;
    /**
     * This holds the start/end pickers. It is visible only while the custom period is selected.
     */
    private LinearLayout layout_choose_other_time;
    private RelativeLayout layout_start_time;//开始时间选择
    private TextView tv_start_time;//开始时间显示
    private RelativeLayout layout_end_time;//结束时间选择
    private TextView tv_end_time;//结束时间显示
    private TextView tv_consume_count;//总消费
    private TextView tv_wash_cut_blow_count;//洗剪吹
    private TextView tv_wash_blow_count;//洗吹
    private TextView tv_hair_dye_count;//染发
    private TextView tv_hair_perm_count;//烫发
    private TextView tv_hair_care_count;//护发
    private TextView tv_hair_package_count;//套餐
    private TextView tv_exchange_count;//兑换
    private TextView tv_man_quick_count;//男士快剪
    private TextView tv_consume_money;//总消费
    private TextView tv_wash_cut_blow_money;//洗剪吹
    private TextView tv_wash_blow_money;//洗吹
    private TextView tv_hair_dye_money;//染发
    private TextView tv_hair_perm_moeny;//烫发
    private TextView tv_hair_care_money;//护发
    private TextView tv_hair_package_money;//套餐
    private TextView tv_exchange_money;//兑换
    private TextView tv_man_quick_money;//男士快剪
    /**
     * This holds every count and money view. Under the custom period it is hidden on an error or
     * when the data object is missing.
     */
    private LinearLayout layout_not_emptey;
    private ImageView iv_emptey;
    /**
     * An empty `startTime` means no start date has been picked yet, and no custom request is sent
     * while either bound is empty. Both values use the `R.string.time_format` pattern, so
     * `chooseTimeIsRight` can parse them back to timestamps.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    @Override
    protected View getTopView() {
        View view = getLayoutInflater().inflate(R.layout.view_title, null);
        initTitleView(view);
        return view;
    }

    /**
     * Hides the back button, sets the title from `R.string.total`, and routes `tv_fenhong` clicks
     * to this activity's `onClick`.
     */
    private void initTitleView(View view) {
        layout_back = (LinearLayout) view.findViewById(R.id.layout_back);
        layout_back.setVisibility(View.GONE);
        tv_fenhong = (TextView) view.findViewById(R.id.tv_fenhong);
        tv_fenhong.setOnClickListener(this);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.total));
    }

    @Override
    protected View getCenterView() {
        View view = getLayoutInflater().inflate(R.layout.activity_consumption_record, null);
        initCenterView(view);
        return view;
    }

    private void initCenterView(View view) {
        ptv = (PeriodTtimeView) view.findViewById(R.id.ptv);
        layout_choose_other_time = (LinearLayout) view.findViewById(R.id.layout_choose_other_time);
        layout_start_time = (RelativeLayout) view.findViewById(R.id.layout_start_time);
        layout_start_time.setOnClickListener(this);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        layout_end_time = (RelativeLayout) view.findViewById(R.id.layout_end_time);
        layout_end_time.setOnClickListener(this);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        tv_consume_count = (TextView) view.findViewById(R.id.tv_consume_count);
        tv_wash_cut_blow_count = (TextView) view.findViewById(R.id.tv_wash_cut_blow_count);
        tv_wash_blow_count = (TextView) view.findViewById(R.id.tv_wash_blow_count);
        tv_hair_dye_count = (TextView) view.findViewById(R.id.tv_hair_dye_count);
        tv_hair_perm_count = (TextView) view.findViewById(R.id.tv_hair_perm_count);
        tv_hair_care_count = (TextView) view.findViewById(R.id.tv_hair_care_count);
        tv_hair_package_count = (TextView) view.findViewById(R.id.tv_hair_package_count);
        tv_exchange_count = (TextView) view.findViewById(R.id.tv_exchange_count);
        tv_man_quick_count = (TextView) view.findViewById(R.id.tv_man_quick_count);
        tv_consume_money = (TextView) view.findViewById(R.id.tv_consume_money);
        tv_wash_cut_blow_money = (TextView) view.findViewById(R.id.tv_wash_cut_blow_money);
        tv_wash_blow_money = (TextView) view.findViewById(R.id.tv_wash_blow_money);
        tv_hair_dye_money = (TextView) view.findViewById(R.id.tv_hair_dye_money);
        tv_hair_perm_moeny = (TextView) view.findViewById(R.id.tv_hair_perm_moeny);
        tv_hair_care_money = (TextView) view.findViewById(R.id.tv_hair_care_money);
        tv_hair_package_money = (TextView) view.findViewById(R.id.tv_hair_package_money);
        tv_exchange_money = (TextView) view.findViewById(R.id.tv_exchange_money);
        tv_man_quick_money = (TextView) view.findViewById(R.id.tv_man_quick_money);
        layout_not_emptey = (LinearLayout) view.findViewById(R.id.layout_not_emptey);
        iv_emptey = (ImageView) view.findViewById(R.id.iv_emptey);
        // The callback touches `layout_choose_other_time`, `layout_not_emptey`, `iv_emptey` and
        // the picker texts, so it is registered only after all of them have been looked up above.
        ptv.setOnChooseTime(chooseTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the dividend page opened in `onClick`. The
        // displayed period is therefore set back to today rather than kept from before.
        ptv.initChooseTodayDate();//每次选中今天
    }

    /**
     * The entry is shown only when the stored preference equals 2, and any other stored value
     * hides it. Both callers write the preference before calling, so the stored value is the one
     * just received.
     */
    private void openDividend(int dividend) {
        if(UserPreference.getDividend(this) == 2){
            tv_fenhong.setVisibility(View.VISIBLE);
        }else {
            tv_fenhong.setVisibility(View.GONE);
        }
    }

    /**
     * Each preset period resets the panel to "0" before requesting. A slow or failed request then
     * never leaves figures from the previous period on screen.
     */
    private PeriodTtimeView.OnChooseTime chooseTime = new PeriodTtimeView.OnChooseTime() {
        @Override//选择今日
        public void chooseToday(String todayDate) {
            layout_choose_other_time.setVisibility(View.GONE);
            layout_not_emptey.setVisibility(View.VISIBLE);
            iv_emptey.setVisibility(View.GONE);
            setNumsData("0","0","0","0","0","0","0","0","0");
            setMoneyData("0","0","0","0","0","0","0","0","0");
            // Today is sent as both bounds, so the request covers a single day.
            requestNewUseList(true, todayDate, todayDate);
        }
        @Override//选择本周
        public void chooseThisWeek(String startDate, String endDate) {
            layout_choose_other_time.setVisibility(View.GONE);
            layout_not_emptey.setVisibility(View.VISIBLE);
            iv_emptey.setVisibility(View.GONE);
            setNumsData("0","0","0","0","0","0","0","0","0");
            setMoneyData("0","0","0","0","0","0","0","0","0");
            requestNewUseList(true, startDate, endDate);
        }
        @Override//选择本月
        public void chooseThisMonth(String startDate, String endDate) {
            layout_choose_other_time.setVisibility(View.GONE);
            layout_not_emptey.setVisibility(View.VISIBLE);
            iv_emptey.setVisibility(View.GONE);
            setNumsData("0","0","0","0","0","0","0","0","0");
            setMoneyData("0","0","0","0","0","0","0","0","0");
            requestNewUseList(true, startDate, endDate);
        }
        @Override//选择其他
        public void chooseOtherDay() {
            // The custom period shows the pickers and hides the panel until a request succeeds.
            // The end defaults to today and the start is cleared, so nothing is requested until a
            // start date is picked.
            layout_choose_other_time.setVisibility(View.VISIBLE);
            layout_not_emptey.setVisibility(View.GONE);
            tv_start_time.setText(getString(R.string.no_choose));
            tv_end_time.setText(TimeUtils.getTodayDate(getString(R.string.time_format)));
            startTime = "";
            // Example: after this, picking a start earlier than today in the dialog fills
            // `startTime`. Both bounds are then non-empty and ordered, and `requestNewUseList` is
            // called.
            endTime = TimeUtils.getTodayDate(getString(R.string.time_format));
            setNumsData("0","0","0","0","0","0","0","0","0");
            setMoneyData("0","0","0","0","0","0","0","0","0");
        }
    };

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch only adds the two date pickers
        // and the dividend page.
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_start_time://开始时间选择
                chooseTime(tv_start_time);
                break;
            case R.id.layout_end_time://结束时间选择
                chooseTime(tv_end_time);
                break;
            case R.id.tv_fenhong://分红
                PageManage.toPageKeepOldPageState(PageDataKey.fenhong);
                break;
        }
    }

    /**
     * Opens a date dialog positioned on today's date. The `TextView` passed in decides whether the
     * chosen date becomes `startTime` or `endTime`, and it is also where the date is displayed.
     */
    private void chooseTime(final TextView timeText) {
        Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
        Date mydate = new Date(); //获取当前日期Date对象
        mycalendar.setTime(mydate);
        // 获取当前年份
        int year = mycalendar.get(Calendar.YEAR);
        // 获取当前月份
        int month = mycalendar.get(Calendar.MONTH);
        // 获取当天
        int day = mycalendar.get(Calendar.DAY_OF_MONTH);
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        final DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // Left empty because the date is read from the picker inside the positive-button
            // handler below.
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        }, year, month, day);
        mDatePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.is_positive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 获取对话框中的DatePicker
                DatePicker datePicker = mDatePickerDialog.getDatePicker();
                // 获取日期信息
                int year = datePicker.getYear();
                // DatePicker months are 0-based (March is 2), the same as Calendar.MONTH used to
                // open the dialog. The value is passed to TimeUtils.getDate unchanged.
                int monthOfYear = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                // The date is formatted with the same pattern used everywhere else, so the stored
                // string can later be parsed by `TimeUtils.getTimeStamp`.
                String chooseDate = TimeUtils.getDate(year, monthOfYear, dayOfMonth, getString(R.string.time_format));
                // Any view other than `tv_start_time` is treated as the end field.
                if(timeText.getId() == R.id.tv_start_time){
                    startTime = chooseDate;
                }else {
                    endTime = chooseDate;
                }
                // The text is updated even if the range turns out to be invalid, so the pickers
                // show the last choice while the figures stay unchanged.
                timeText.setText(chooseDate);
                // The emptiness checks run first, so `chooseTimeIsRight`, and its toast, only runs
                // once both bounds are set. Example: choosing an end whose timestamp is smaller
                // than the start's shows the error toast, and no request is sent.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && chooseTimeIsRight()){
                    requestNewUseList(true, startTime, endTime);
                }
            }
        });

        // The negative button does nothing beyond the dialog's own dismissal, so neither stored
        // time changes.
        mDatePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.is_negative), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mDatePickerDialog.show();
    }

    /**
     * Parses both strings with the display pattern and accepts equal timestamps, so a start and
     * end on the same day form a valid one-day range. On failure it shows the error toast itself,
     * so callers need only test the result.
     */
    private boolean chooseTimeIsRight() {
        long startTimeStamp = TimeUtils.getTimeStamp(startTime, getString(R.string.time_format));
        long endTimeStamp = TimeUtils.getTimeStamp(endTime, getString(R.string.time_format));
        if(endTimeStamp >= startTimeStamp){
            return true;
        }else {
            DialogUtils.showToast(this, getString(R.string.choose_time_err));
            return false;
        }
    }

    /**
     * The request parameters carry the user id, salon id and both bounds as formatted strings. The
     * result arrives later in `onSucceed` or `onErrorRes`, matched by `EBusinessType.newUseList`.
     * The session object passed is null.
     */
    private void requestNewUseList(boolean isShowLoading, String startTime, String endTime){
        RequestEntity requestEntity = new RequestEntity(EBusinessType.newUseList, this);
        requestEntity.setUrlCut("Index/");
        MyBean myBean = requestEntity.getRequestParam();
        myBean.put("userId", LocalBusiness.getInstance().getUserId(this));
        myBean.put("salonid", UserPreference.getSalonId(this));
        myBean.put("startTime", startTime);
        myBean.put("endTime", endTime);
        // The loading flag travels inside the parameter bean under this key rather than as a
        // separate argument.
        myBean.put("_@isShowLoading", isShowLoading);
        PortBusiness.getInstance().startBusiness(requestEntity, null);
        LogUtil.e(""+myBean);
    }
    @Override
    public void onErrorRes(EBusinessType businessType, String errorCode, String errorInfo, Object session) {
        super.onErrorRes(businessType, errorCode, errorInfo, session);
        switch (businessType) {
            case newUseList:
                if(errorCode.equals("3")){
                    UserPreference.putDividend(this,2);
                }else if (errorCode.equals("1")) {
                    UserPreference.putDividend(this,1);
                }
                openDividend(UserPreference.getDividend(this));
                // The server's message is shown as is for every error code.
                DialogUtils.showToast(this, errorInfo);
                // When the custom period is selected, a failed request hides the statistics panel.
                // For the other periods the zeros set before the request stay on screen.
                if(ptv.getChooseItem() == PeriodTtimeView.CHOOSE_OTHER_DAY && layout_not_emptey.getVisibility() == View.VISIBLE){
                    layout_not_emptey.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSucceed(EBusinessType businessType, boolean isCache, JSONObject response, Object session) {
        super.onSucceed(businessType, isCache, response, session);
        switch (businessType) {
            case newUseList:
                setRequestNewUseListData(response);
                break;
        }
    }

    /**
     * A null response changes nothing. `dividend` defaults to 0 when absent, and 0 leaves both the
     * preference and the entry untouched.
     */
    private void setRequestNewUseListData(JSONObject response) {
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            int dividend = response.optInt("dividend");
            if(dividend != 0){
                UserPreference.putDividend(this, dividend);
                openDividend(dividend);
            }
            // With no data object, the custom period swaps the panel for the empty image. Other
            // periods keep the zeroed values.
            if (data != null){
                // A successful result under the custom period restores the panel and hides the
                // empty image that a previous empty result may have shown.
                if(ptv.getChooseItem() == PeriodTtimeView.CHOOSE_OTHER_DAY){
                    layout_not_emptey.setVisibility(View.VISIBLE);
                    iv_emptey.setVisibility(View.GONE);
                }
                // `nums` and `prices` are read independently. If one object is missing, its views
                // keep the zeros written when the period was chosen.
                JSONObject nums = data.optJSONObject("nums");
                JSONObject prices = data.optJSONObject("prices");
                if(nums != null){
                    // `optString` returns an empty string for a missing key, and `setNumsData`
                    // skips empty values, so an absent field keeps the view's current text.
                    String useNums = nums.optString("useNums");
                    String xiJianCuiNums = nums.optString("xiJianCuiNums");
                    String xiCuiNums = nums.optString("xiCuiNums");
                    String ranFaNums = nums.optString("ranFaNums");
                    String tangFaNums = nums.optString("tangFaNums");
                    String huFaNums = nums.optString("huFaNums");
                    String taoCanNums = nums.optString("taoCanNums");
                    String duiHuanNums = nums.optString("duiHuanNums");
                    String nanshikuaijianNums = nums.optString("nanshikuaijianNums");
                    setNumsData(useNums,xiJianCuiNums,xiCuiNums,ranFaNums,tangFaNums,huFaNums,taoCanNums,duiHuanNums,nanshikuaijianNums);
                }
                if(prices != null){
                    // Same rule as for counts: a missing price key leaves that money view
                    // unchanged.
                    String usePrices = prices.optString("usePrices");
                    String xiJianCuiPrices = prices.optString("xiJianCuiPrices");
                    String xiCuiPrices = prices.optString("xiCuiPrices");
                    String ranFaPrices = prices.optString("ranFaPrices");
                    String tangFaPrices = prices.optString("tangFaPrices");
                    String huFaPrices = prices.optString("huFaPrices");
                    String taoCanPrices = prices.optString("taoCanPrices");
                    String duiHuanPrices = prices.optString("duiHuanPrices");
                    String nanshikuaijianPrices = prices.optString("nanshikuaijianPrices");
                    setMoneyData(usePrices,xiJianCuiPrices,xiCuiPrices,ranFaPrices,tangFaPrices,huFaPrices,taoCanPrices,duiHuanPrices,nanshikuaijianPrices);
                }
            }else {
                // This branch covers the case where the data object is missing under the custom
                // period.
                if(ptv.getChooseItem() == PeriodTtimeView.CHOOSE_OTHER_DAY) {
                    layout_not_emptey.setVisibility(View.GONE);
                    iv_emptey.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The argument order follows the view order: total, then wash-cut-blow, wash-blow, dye, perm,
     * care, package, exchange and men's quick cut. The total is shown raw, while each category is
     * wrapped in `R.string.not_sure_money_msg`. Each empty argument skips its view, and that is
     * how partial responses keep earlier values.
     */
    private void setMoneyData(String usePrices, String xiJianCuiPrice, String xiCuiPrice, String ranFaPrice, String tangFaPrice, String huFaPrice, String taoCanPrice, String duiHuanPrice, String kuaijianPrice) {
        if(!TextUtils.isEmpty(usePrices)){
            tv_consume_money.setText(usePrices);
        }
        if(!TextUtils.isEmpty(xiJianCuiPrice)){
            tv_wash_cut_blow_money.setText(getString(R.string.not_sure_money_msg,xiJianCuiPrice));
        }
        if(!TextUtils.isEmpty(xiCuiPrice)){
            tv_wash_blow_money.setText(getString(R.string.not_sure_money_msg, xiCuiPrice));
        }
        if(!TextUtils.isEmpty(ranFaPrice)){
            tv_hair_dye_money.setText(getString(R.string.not_sure_money_msg,ranFaPrice));
        }
        if(!TextUtils.isEmpty(tangFaPrice)){
            tv_hair_perm_moeny.setText(getString(R.string.not_sure_money_msg,tangFaPrice));
        }
        if(!TextUtils.isEmpty(huFaPrice)){
            tv_hair_care_money.setText(getString(R.string.not_sure_money_msg,huFaPrice));
        }
        if(!TextUtils.isEmpty(taoCanPrice)){
            tv_hair_package_money.setText(getString(R.string.not_sure_money_msg,taoCanPrice));
        }
        if(!TextUtils.isEmpty(duiHuanPrice)){
            tv_exchange_money.setText(getString(R.string.not_sure_money_msg,duiHuanPrice));
        }
        if(!TextUtils.isEmpty(kuaijianPrice)){
            tv_man_quick_money.setText(getString(R.string.not_sure_money_msg,kuaijianPrice));
        }
    }

    /**
     * Uses the same argument order and skip-on-empty rule as `setMoneyData`, but category counts
     * are wrapped in `R.string.not_sure_count`. Example: passing "0" for all nine fields, as the
     * period callbacks do, writes "0" to the total and the formatted zero to each category.
     */
    private void setNumsData(String useNums, String xiJianCuiNums, String xiCuiNums, String ranFaNums, String tangFaNums, String huFaNums, String taoCanNums, String duiHuanNums, String kuaijianNums) {
        if(!TextUtils.isEmpty(useNums)){
            tv_consume_count.setText(useNums);
        }
        if(!TextUtils.isEmpty(xiJianCuiNums)){
            tv_wash_cut_blow_count.setText(getString(R.string.not_sure_count,xiJianCuiNums));
        }
        if(!TextUtils.isEmpty(xiCuiNums)){
            tv_wash_blow_count.setText(getString(R.string.not_sure_count,xiCuiNums));
        }
        if(!TextUtils.isEmpty(ranFaNums)){
            tv_hair_dye_count.setText(getString(R.string.not_sure_count,ranFaNums));
        }
        if(!TextUtils.isEmpty(tangFaNums)){
            tv_hair_perm_count.setText(getString(R.string.not_sure_count,tangFaNums));
        }
        if(!TextUtils.isEmpty(huFaNums)){
            tv_hair_care_count.setText(getString(R.string.not_sure_count, huFaNums));
        }
        if(!TextUtils.isEmpty(taoCanNums)){
            tv_hair_package_count.setText(getString(R.string.not_sure_count,taoCanNums));
        }
        if(!TextUtils.isEmpty(duiHuanNums)){
            tv_exchange_count.setText(getString(R.string.not_sure_count, duiHuanNums));
        }
        if(!TextUtils.isEmpty(kuaijianNums)){
            tv_man_quick_count.setText(getString(R.string.not_sure_count, kuaijianNums));
        }
    }
}
