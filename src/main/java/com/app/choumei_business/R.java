package com.app.choumei_business;

public final class R {
    public static final class attr {
        public static final int count=0x7f010000;
        public static final int space=0x7f010001;
        /**
         * flow指示器点点大小
         */
        public static final int point_size=0x7f010002;
        /**
         * flow指示器被选中的点点颜色
        */
        public static final int point_seleted_color=0x7f010003;
        /**
         *  flow指示器未选中的点点颜色
         */
        public static final int point_normal_color=0x7f010004;
        public static final int point_radius=0x7f010005;
        
        
        public static final int auto_load_more=0x7f010008;
        public static final int more_view_state=0x7f010007;
        public static final int head_refresh_view_state=0x7f010006;
        public static final int use_more_view=0x7f010009;
        
        
        /**
         * ToolBar上每一个item的宽度
         */
        public static final int itemWidth=0x7f01000a;
    }
    public static final class color {
        public static final int black=0x7f040001;
        public static final int white=0x7f040000;
        public static final int gray=0x7f040002;
        public static final int transparent=0x7f040003;
        public static final int gray_alpha=0x7f040004;
        public static final int tab_text=0x7f040005;
        public static final int title_background=0x7f040006;
        public static final int view_bg=0x7f040007;
        public static final int tab_back=0x7f040008;
        public static final int father_level=0x7f040009;
        public static final int my_line=0x7f04000a;
        public static final int item_bg_press=0x7f04000b;
        public static final int item_text=0x7f04000c;
        public static final int text_color=0x7f04000d;
        public static final int login_press=0x7f04000e;
        public static final int line=0x7f04000f;
        public static final int red=0x7f040010;
        public static final int textcolor=0x7f040011;
        public static final int background=0x7f040012;
        public static final int btcolor_1=0x7f040013;
        public static final int btcolor_2=0x7f040014;
        public static final int textcolor_1=0x7f040015;
        public static final int textcolor_2=0x7f040016;
        public static final int backgroud_2=0x7f040017;
        public static final int fenxiang_grid_bg=0x7f040018;
        public static final int points_record=0x7f040019;
        public static final int points_record_time=0x7f04001a;
        public static final int line_color=0x7f04001b;
        public static final int consume_bg=0x7f04001c;
        public static final int fast_cut=0x7f04001d;
        public static final int choose_salon_item=0x7f04001e;
        public static final int item_press=0x7f04001f;
        public static final int gray_line=0x7f040020;
        public static final int btn_blue=0x7f040021;
        //用户url点击颜色
        public static final int text_color_url=0x7f040022;
        public static final int tv_change_salon=0x7f040023;
        public static final int tv_time_color_select=0x7f040024;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        
        //选项卡title
        public static final int verify_tab_title=0x7f060001;
        public static final int count_tab_title=0x7f060002;
        public static final int reward_tab_title=0x7f060003;
        public static final int record_tab_title=0x7f060004;
        
        public static final int more_tab_title=0x7f060005;
        public static final int back=0x7f060006;
        
        //dialog的ok和cancle   
        public static final int is_positive=0x7f060007;
        public static final int is_negative=0x7f060008;
        public static final int loding=0x7f060009;
        public static final int change_title=0x7f06000a;
        
        //金额
        public static final int money=0x7f06000b;
        public static final int none=0x7f06000c;
        public static final int nosize=0x7f06000d;
        //退出提醒
        public static final int msg_quit=0x7f06000e;
        
        public static final int msg_net_error_list=0x7f06000f;
        //更多界面
        public static final int more_title=0x7f060010;
        public static final int update_version=0x7f060011;
        //版本
        public static final int choumei_version=0x7f060016;
        //修改密码
        public static final int chang_pwd=0x7f060013;
        //退出登录
        public static final int logout=0x7f060014;
        //关于丑美
        public static final int about_choumei=0x7f060012;
        
        public static final int loding_msg=0x7f06001a;
        
        //丑美软件协议标题
        public static final int choumei_soft_protocol_title=0x7f060019;
        public static final int business_soft_evaluate=0x7f060017;
        //关于丑美版本
        public static final int about_title=0x7f060015;
        
        //修改密码
        public static final int change_pwd_title=0x7f06001b;
        //原密码
        public static final int input_old_pwd_hint=0x7f06001c;
        //新密码
        public static final int input_new_pwd_hint=0x7f06001d;
        //确认新密码
        public static final int confirm_new_pwd_hint=0x7f06001e;
        public static final int submit=0x7f06001f;
        //设置新密码
        public static final int set_new_pw=0x7f060021;
        //原密码错误
        public static final int old_password_err_msg=0x7f060020;
        public static final int msg_set_new_password_error=0x7f060022;
        //新密码填写有空
        public static final int contains_null=0x7f060023;
        //密码修改成功
        public static final int pwd_change_succeed=0x7f060024;
        public static final int longin_choumei_business=0x7f060025;
        public static final int name_emptey=0x7f060029;
        public static final int input_account_number=0x7f060026;
        public static final int input_pwd=0x7f060027;
        public static final int login=0x7f060028;
        public static final int verify_result=0x7f06002a;
        //商品名字，原价，和改后的价格
        public static final int pro_name=0x7f06002b;
        public static final int pro_price=0x7f06002c;
        public static final int pro_price_ori=0x7f06002d;
        
        //密码
        public static final int password=0x7f06002e;
        public static final int item_type=0x7f06002f;
        public static final int item_fenlei=0x7f060030;
        public static final int item_youxiaoqi=0x7f060031;
        public static final int item_beizhu=0x7f060032;
        //验证，取消
        public static final int yanzheng=0x7f060034;
        public static final int cancel=0x7f060035;
        public static final int yes=0x7f060036;
        public static final int place=0x7f060037;
        //丑美验证券密码，
        public static final int choumei_password=0x7f060039;
        public static final int choumei_ticket=0x7f060038;
        //标题
        public static final int title=0x7f06003a;
        public static final int total=0x7f06003e;
        //成功  失败
        public static final int success=0x7f06003c;
        public static final int lose=0x7f06003d;
        //数量
        public static final int count_type=0x7f06003f;
        //所有购买者
        public static final int buyer_count=0x7f060033;
        
        //开始结束和总金额
        public static final int end_time=0x7f060045;
        public static final int start_time=0x7f060044;
        public static final int total_money=0x7f060043;
        public static final int noanything=0x7f06007a;
        //提货
        public static final int exchange=0x7f060079;
        
        public static final int hair_care=0x7f060077;
        public static final int not_sure_count=0x7f060070;
        public static final int not_sure_money_msg=0x7f060072;
        public static final int wash_cut_blow=0x7f060073;
        public static final int hair_dye=0x7f060075;
        public static final int hair_perm=0x7f060076;
        public static final int money_msg=0x7f060071;
        //今天 本周，本月
        public static final int today=0x7f060064;
        public static final int this_week=0x7f060065;
        public static final int this_month=0x7f060066;
        public static final int other_day=0x7f060067;
        
        //选择时间
        public static final int choose_date=0x7f060069;
        public static final int time_format=0x7f060068;
        public static final int start_date=0x7f06006a;
        public static final int end_date=0x7f06006b;
        public static final int no_choose=0x7f06006c;
        public static final int choose_today=0x7f06006d;
        //消费统计
        public static final int consumption_count=0x7f06006e;
        public static final int count=0x7f06006f;
        public static final int consumption_money=0x7f06007c;
        public static final int choose_time_err=0x7f06007d;
        public static final int consumption_money_total=0x7f06007e;
        public static final int consumption_number_total=0x7f06007f;
        public static final int man_quick=0x7f06007b;
        public static final int wash_blow=0x7f060074;
        public static final int hair_package=0x7f060078;
        public static final int rewardtitle=0x7f06005c;
        public static final int query=0x7f060042;
        public static final int yuan=0x7f06005d;
        public static final int already_reward=0x7f06005e;
        //等待提货
        public static final int wait_reward=0x7f06005f;
        //已取消
        public static final int already_cancle=0x7f060060;
        //未提货
        public static final int not_reward=0x7f060062;
        public static final int wait_service=0x7f060061;
        public static final int time_msg=0x7f060063;
        public static final int consume_info=0x7f060046;
        public static final int all=0x7f060047;
        public static final int change_solan=0x7f06003b;
        public static final int cannotuser=0x7f06005b;
        public static final int noconsume=0x7f060057;
        public static final int yewconsuem=0x7f060058;
        public static final int explain=0x7f060055;
        public static final int mysalon_user=0x7f06005a;
        public static final int keep_on=0x7f060054;
        public static final int elsesalon_user=0x7f060059;
        public static final int fenghong_title=0x7f060048;
        public static final int points_record=0x7f060049;
        public static final int careful_info=0x7f06004b;
        public static final int careful_info_one=0x7f06004c;
        public static final int careful_info_two=0x7f06004d;
        public static final int my_user=0x7f06004a;
        public static final int koufen_jilu=0x7f06004e;
        public static final int record_info=0x7f060041;
        public static final int my_recommend=0x7f060040;
        public static final int shouming=0x7f06004f;
        public static final int my_user_num=0x7f060050;
        public static final int my_user_flag=0x7f060051;
        public static final int careful_info_flag=0x7f060052;
        public static final int congratulate=0x7f060053;
        //选择门店
        public static final int choose_branch=0x7f060056;
        public static final int soft_protocol=0x7f060018;
        
        //跟新提示信息
        public static final int UMUpdateTitle=0x7f060090;
        
        
        public static final int UMNewVersion=0x7f060091;
        public static final int UMUpdateContent=0x7f060092;
        public static final int UMUpdateSize=0x7f060093;
        public static final int UMTargetSize=0x7f060094;
        public static final int UMGprsCondition=0x7f060095;
        public static final int UMUpdateNow=0x7f060096;
        public static final int UMAppUpdate=0x7f060097;
        public static final int UMNotNow=0x7f060098;
        public static final int UMIgnore=0x7f060099;
        public static final int UMToast_IsUpdating=0x7f06009a;
        public static final int UMDialog_InstallAPK=0x7f06009b;
        public static final int UMUpdateCheck=0x7f06009c;
        public static final int UMBreak_Network=0x7f06008f;
        
        public static final int umeng_common_download_notification_prefix=0x7f060085;
        public static final int umeng_common_pause_notification_prefix=0x7f060086;
        
        public static final int umeng_common_start_download_notification=0x7f060087;
        public static final int umeng_common_start_patch_notification=0x7f060088;
        //网络
        public static final int umeng_common_network_break_alert=0x7f060089;
        public static final int umeng_common_download_failed=0x7f06008a;
        //apk 下载完成
        public static final int umeng_common_download_finish=0x7f06008b;
        public static final int umeng_common_patch_finish=0x7f06008c;
        
        public static final int umeng_common_info_interrupt=0x7f060081;
        public static final int umeng_common_action_info_exist=0x7f060080;
        public static final int umeng_common_action_pause=0x7f060082;
        
        
        public static final int umeng_common_action_continue=0x7f060083;
        public static final int umeng_common_action_cancel=0x7f060084;
        
        public static final int umeng_common_icon=0x7f06008e;
        
        public static final int umeng_common_silent_download_finish=0x7f06008d;
        
        
    }
    public static final class drawable {
        public static final int btn_cancel_pressed=0x7f020006;
        public static final int btn_cancel_normal=0x7f020005;
        public static final int progressbar_bg=0x7f020020;
        public static final int tab_sales_pressed=0x7f02002b;
        public static final int tab_validation_pressed=0x7f02002d;
        public static final int beside_line=0x7f020003;
        public static final int item_click_selector=0x7f020014;
        public static final int tab_more_pressed=0x7f020029;
        public static final int arrow=0x7f020000;
        public static final int tab_money_pressed=0x7f020027;
        public static final int tab_validation_normal=0x7f02002c;
        public static final int tab_sales_normal=0x7f02002a;
        public static final int tab_money_normal=0x7f020026;
        public static final int tab_more_normal=0x7f020028;
        public static final int spalsh=0x7f020025;
        public static final int ic_launcher=0x7f020011;
        public static final int tongyong_zhongjian_normal=0x7f020036;
        public static final int tongyong_zhongjian_pressed=0x7f020037;
        public static final int tongyong_zuo_normal=0x7f020038;
        public static final int tongyong_zuo_pressed=0x7f020039;
        public static final int tongyong_you_normal=0x7f020034;
        public static final int icon_180=0x7f020013;
        public static final int ic_launcher_1=0x7f020012;
        public static final int tongyong_you_pressed=0x7f020035;
        public static final int login_ba=0x7f020019;
        public static final int login_app=0x7f020018;
        public static final int tuijianyonghu=0x7f02003a;
        public static final int btn_login=0x7f02000b;
        public static final int btn_back=0x7f020004;
        public static final int login_name=0x7f02001a;
        public static final int login_password=0x7f02001b;
        public static final int yanzhengjieguo_bg=0x7f02005b;
        public static final int xiashang=0x7f020058;
        public static final int xiaolian=0x7f020057;
        public static final int shang=0x7f020024;
        public static final int dianpuxiangqing_shugang_37=0x7f02000f;
        public static final int yanzheng_tanhao=0x7f02005a;
        public static final int popup_press=0x7f02001d;
        public static final int btn_login_normal=0x7f02000c;
        public static final int btn_login_pressed=0x7f02000d;
        public static final int popup_normal=0x7f02001c;
        public static final int yanzhengjieguo_bg_top=0x7f02005c;
        public static final int yanzhengjieguo_bg_under=0x7f02005d;
        public static final int yanzhengjieguo_ok=0x7f02005e;
        public static final int umeng_common_gradient_green=0x7f02003e;
        public static final int umeng_common_gradient_orange=0x7f02003f;
        public static final int umeng_common_gradient_red=0x7f020040;
        public static final int umeng_update_dialog_bg=0x7f020053;
        public static final int umeng_update_close_bg_tap=0x7f020052;
        public static final int umeng_update_wifi_disable=0x7f020055;
        public static final int umeng_update_close_bg_normal=0x7f020051;
        public static final int umeng_update_button_close_bg_selector=0x7f02004c;
        public static final int umeng_update_button_check_selector=0x7f02004b;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020046;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020045;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020044;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020043;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020042;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020041;
        public static final int umeng_update_title_bg=0x7f020054;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020049;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02004a;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020048;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020047;
        public static final int umeng_update_button_ok_bg_selector=0x7f02004f;
        public static final int umeng_update_button_ok_bg_tap=0x7f020050;
        public static final int umeng_update_button_ok_bg_normal=0x7f02004e;
        public static final int umeng_update_button_ok_bg_focused=0x7f02004d;
        public static final int tv_other_day_select=0x7f02003b;
        public static final int tv_this_week_select=0x7f02003c;
        public static final int tv_today_select=0x7f02003d;
        public static final int tongyong_xian_heng=0x7f020033;
        public static final int tongyong_next=0x7f020032;
        public static final int tongyong_line_shu=0x7f020031;
        public static final int shalong_wangluo=0x7f020023;
        public static final int fenhongshuoming=0x7f020010;
        public static final int koufenjilu=0x7f020016;
        public static final int btn_commit_select=0x7f020008;
        public static final int tonghumingxi=0x7f02002e;
        public static final int btn_commit_disable=0x7f020007;
        public static final int tongyong_delete_pressed=0x7f020030;
        public static final int tongyong_delete_normal=0x7f02002f;
        public static final int btn_dialog=0x7f02000a;
        public static final int back_icon_press=0x7f020002;
        public static final int back_icon=0x7f020001;
        public static final int poster_login_bg=0x7f02001e;
        public static final int btn_delete_select=0x7f020009;
        public static final int xiaofeitongji_wushuju=0x7f020056;
        public static final int yanzheng_shanchu_nor=0x7f020059;
        public static final int line=0x7f020017;
        public static final int choose_salon_select=0x7f02000e;
        public static final int red_vertical_line_two=0x7f020022;
        public static final int red_vertical_line=0x7f020021;
        public static final int item_discover=0x7f020015;
        public static final int poster_time_linesplit=0x7f02001f;
        
    }
    public static final class id {
        public static final int btn_first=0x7f0800b1;
        public static final int btn_second=0x7f0800b2;
        public static final int btn_third=0x7f0800b3;
        public static final int btn_fourth=0x7f0800b4;
        public static final int btn_cancel=0x7f0800b5;
        public static final int center_title=0x7f0800b0;
        public static final int center_lay=0x7f0800af;
        public static final int top_lay=0x7f0800ae;
        public static final int total_money=0x7f0800ad;
        public static final int consume_info=0x7f0800aa;
        public static final int query_button=0x7f0800ab;
        public static final int btn_change_pwd_commit=0x7f08000b;
        public static final int tv_consume_title=0x7f0800ac;
        public static final int layout_start_time=0x7f080012;
        public static final int tv_start_time=0x7f080014;
        public static final int layout_end_time=0x7f080015;
        public static final int tv_end_time=0x7f080017;
        public static final int iv_start=0x7f080013;
        public static final int iv_emptey=0x7f08002f;
        public static final int ptv=0x7f080010;
        public static final int layout_choose_other_time=0x7f080011;
        public static final int layout_not_emptey=0x7f080018;
        
        public static final int tv_total=0x7f08001a;
        public static final int iv_consu=0x7f080019;
        public static final int tv_consume_count=0x7f08001b;
        
        public static final int tv_money=0x7f080025;
        public static final int iv_money=0x7f080024;
        public static final int tv_exchange_money=0x7f08002e;
        
        //总个数
        public static final int tv_hair_dye_count=0x7f08001d;
        public static final int tv_wash_cut_blow_count=0x7f08001c;
        public static final int tv_hair_care_count=0x7f08001e;
        public static final int tv_man_quick_count=0x7f08001f;
        public static final int tv_wash_blow_count=0x7f080020;
        public static final int tv_hair_perm_count=0x7f080021;
        
        //总金额
        public static final int tv_hair_care_money=0x7f080029;
        public static final int tv_hair_dye_money=0x7f080028;
        public static final int tv_wash_cut_blow_money=0x7f080027;
        public static final int tv_man_quick_money=0x7f08002a;
        public static final int tv_hair_perm_moeny=0x7f08002c;
        public static final int tv_wash_blow_money=0x7f08002b;
        
        public static final int tv_exchange_count=0x7f080023;
        public static final int tv_hair_package_count=0x7f080022;
        public static final int tv_hair_package_money=0x7f08002d;
        public static final int tv_logout_cancle=0x7f0800a2;
        public static final int tv_logout_confirm=0x7f0800a3;
        
        public static final int rl_all=0x7f0800a8;
        public static final int rl_end_time=0x7f0800a6;
        public static final int rl_start_time=0x7f0800a4;
        public static final int tv=0x7f0800a5;
        public static final int tv_1=0x7f0800a7;
        public static final int tv_2=0x7f0800a9;
        public static final int tv_consume_money=0x7f080026;
        
        public static final int pb=0x7f08007d;
        public static final int layout_salon_choose_data=0x7f08004f;
        
        public static final int lv_salon=0x7f08007e;
        public static final int layout_choose=0x7f080082;
        
        public static final int layout_loding=0x7f08007c;
        public static final int tv_change_title=0x7f08007f;
        public static final int layout_choose_other_time_records=0x7f080054;
        public static final int tv_change_commit=0x7f080080;
        public static final int record_info=0x7f08008c;
        public static final int iv1=0x7f080066;
        public static final int lv_count=0x7f080081;
        public static final int tel_consume_num=0x7f080085;
        public static final int tv_choose_item=0x7f080083;
        public static final int consume_user=0x7f080084;
        public static final int tv_consume_time=0x7f080086;
        public static final int tv_tel_num=0x7f08008e;
        public static final int iv=0x7f08007a;
        public static final int iv_imageview=0x7f080088;
        public static final int tv_isconsume=0x7f080087;
        public static final int rl_noanthing_show=0x7f080079;
        public static final int not_reward=0x7f080078;
        public static final int iv3=0x7f080073;
        public static final int already_reward=0x7f080069;
       
        
        public static final int layout_back=0x7f0800f0;
        
        public static final int title=0x7f080089;
        public static final int rl_nothing=0x7f080061;
        
        public static final int tv_consumption_number=0x7f080092;
        public static final int tv_consumption_money=0x7f080093;
        public static final int tv_nothing=0x7f080063;
        
        public static final int tv_today_normal=0x7f080056;
        public static final int tv_time_msg1=0x7f0800ef;
        public static final int rl_iv1=0x7f08006d;
         
        
        public static final int num1=0x7f08008d;
        
        public static final int layout_main=0x7f080038;
        public static final int lv_records_consumption=0x7f080051;
        public static final int tv_no_choice=0x7f080055;
        public static final int lv_change_user=0x7f080050;
        public static final int ll_show=0x7f080057;
        public static final int layout_about_choumei=0x7f080046;
        public static final int ll_background=0x7f08004c;
        public static final int im_bg_xian_shang=0x7f080053;
        public static final int tv_choumei_business=0x7f080098;
        public static final int et_old_pwd=0x7f080006;
        public static final int et_new_pwd=0x7f080008;
        public static final int iv_old_pwd=0x7f080005;
        public static final int iv_new_pwd=0x7f080007;
        public static final int iv_confirm_pwd=0x7f080009;
        public static final int et_confirm_pwd=0x7f08000a;
        public static final int et_verify=0x7f0800ce;
        public static final int tv_item_name=0x7f080091;
        public static final int tv_item_type=0x7f080094;
        public static final int tv_item_ticket_no=0x7f080095;
        public static final int tv_item_money=0x7f080096;
        public static final int tv_item_time=0x7f080097;
        public static final int iv_choumei_icon=0x7f080001;
        public static final int tv_Service_tel=0x7f080004;
        
        public static final int layout_soft_protocol=0x7f080003;
        public static final int tv_line=0x7f080002;
        public static final int layout_url_dev=0x7f08000c;
        public static final int layout_url_test=0x7f08000d;
        public static final int layout_url_uat=0x7f08000e;
        public static final int layout_url_formal=0x7f08000f;
        public static final int layout_title_icon=0x7f080000;
        public static final int lv_record=0x7f08004b;
        public static final int layout_tab_verify=0x7f080039;
        public static final int iv_tab_verify=0x7f08003b;
        public static final int tv_tab_verify=0x7f08003a;
        public static final int layout_tab_count=0x7f08003c;
        public static final int iv_tab_count=0x7f08003e;
        public static final int tv_tab_count=0x7f08003d;
        public static final int layout_tab_reward=0x7f08003f;
        public static final int iv_tab_reward=0x7f080041;
        public static final int tv_tab_reward=0x7f080040;
        public static final int layout_tab_more=0x7f080042;
        public static final int iv_tab_more=0x7f080044;
        public static final int tv_tab_more=0x7f080043;
        public static final int layout_update_version=0x7f080045;
        public static final int layout_change_pwd=0x7f080047;
        public static final int layout_logout=0x7f080048;
        
        public static final int iv_line=0x7f0800cc;
        public static final int rl1_ll1=0x7f080068;
        public static final int rl_tip=0x7f0800d0;
        public static final int rl_cancel=0x7f0800dd;
        public static final int ll_rl2=0x7f080070;
        public static final int tv_grade=0x7f08008a;
        public static final int tv_record_time=0x7f080090;
        public static final int img=0x7f0800d1;
        public static final int tv_salon_name=0x7f08008f;
        public static final int tv_title=0x7f0800ea;
        public static final int delete_button=0x7f0800cf;
        public static final int tip=0x7f0800d2;
        public static final int btn0=0x7f0800dc;
        public static final int btn1=0x7f0800d3;
        public static final int btn2=0x7f0800d4;
        public static final int btn3=0x7f0800d5;
        public static final int btn4=0x7f0800d6;
        public static final int btn5=0x7f0800d7;
        public static final int btn6=0x7f0800d8;
        public static final int btn7=0x7f0800d9;
        public static final int btn8=0x7f0800da;
        public static final int btn9=0x7f0800db;
        public static final int btn_check=0x7f0800de;
        public static final int tv_fenhong=0x7f0800e9;
        public static final int Buyer_yes=0x7f0800e8;
        public static final int cancel=0x7f0800e7;
        
        public static final int pro_name=0x7f0800df;
        public static final int pro_price=0x7f0800e0;
        public static final int pro_price_ori=0x7f0800e1;
        public static final int pro_pass=0x7f0800e2;
        public static final int tv_item_felei=0x7f0800e3;
        public static final int tv_item_userdate=0x7f0800e4;
        public static final int tv_item_benzhu_name=0x7f0800e5;
        public static final int tv_item_benzhu=0x7f0800e6;
        public static final int et_login_name=0x7f08009b;
        public static final int iv_login_name=0x7f080099;
        public static final int iv_login_name_del=0x7f08009a;
        public static final int iv_login_pwd=0x7f08009c;
        public static final int iv_login_pwd_del=0x7f08009d;
        public static final int et_login_pwd=0x7f08009e;
        public static final int login=0x7f08009f;
        public static final int tv_change_url=0x7f08004a;
        public static final int tv_logout_title=0x7f0800a1;
        public static final int change_url=0x7f0800a0;
        public static final int iv_shuxian_1=0x7f080058;
        public static final int iv2=0x7f08006a;
        public static final int back=0x7f0800f6;
        public static final int rl_showreward=0x7f080065;
        public static final int rl3=0x7f080074;
        public static final int iv_change=0x7f0800f5;
        public static final int ll1=0x7f080064;
        public static final int rl1=0x7f080067;
        public static final int iv_shuxian_2=0x7f08005c;
        public static final int ll_top=0x7f080052;
        public static final int tv_top=0x7f080037;
        public static final int records_total_money=0x7f08005a;
        public static final int records_total_number=0x7f08005e;
        public static final int records_total_end_num=0x7f08005f;
        public static final int my_recommend=0x7f080033;
        public static final int show_info=0x7f080034;
        public static final int layout_change_url=0x7f080049;
        public static final int records_total_title=0x7f080059;
        public static final int records_total_end=0x7f08005b;
        public static final int records_total_title_num=0x7f08005d;
        
        public static final int tv_title_two=0x7f0800f4;
        public static final int tv_title_verify=0x7f0800f2;

         public static final int tv_this_week=0x7f0800ec;
         public static final int tv_this_month=0x7f0800ed;
         public static final int tv_other_day=0x7f0800ee;

        public static final int already_cancle=0x7f080072;
        public static final int cent_xiaofei=0x7f0800cd;
        public static final int containerBody=0x7f080036;
        public static final int end_time=0x7f080016;
        public static final int head_arrowImageView=0x7f0800b9;
        public static final int head_contentLayout=0x7f0800b8;
        public static final int head_lastUpdatedTextView=0x7f0800bc;
        public static final int head_progressBar=0x7f0800ba;
        public static final int head_tipsTextView=0x7f0800bb;
        public static final int im_bg_xian_xia=0x7f080060;
        public static final int iv_nothing=0x7f080062;
        public static final int layout_has_login=0x7f080035;
        public static final int layout_net_error=0x7f080031;
        public static final int ll_rl1=0x7f08006c;
        public static final int ll_title=0x7f0800f3;
        public static final int load_more=0x7f0800b7;
        public static final int lv_myuser=0x7f08004e;
        public static final int pull_to_refresh_progress=0x7f0800b6;
        public static final int recommend_info=0x7f08004d;
        public static final int rl2=0x7f08006b;
        public static final int rl2_ll1=0x7f080075;
        public static final int rl2_ll2=0x7f080077;
        public static final int rl_ll1=0x7f08006e;
        public static final int rl_ll2=0x7f080071;
        public static final int tv_fenhong_records=0x7f0800f7;
        public static final int tv_salon_net_error=0x7f080032;
        public static final int tv_time=0x7f08008b;
        public static final int tv_title_right=0x7f0800f1;
        public static final int tv_today=0x7f0800eb;
        public static final int umeng_common_icon_view=0x7f0800bd;
        public static final int umeng_common_notification=0x7f0800c1;
        public static final int umeng_common_notification_controller=0x7f0800be;
        public static final int umeng_common_progress_bar=0x7f0800c4;
        public static final int umeng_common_progress_text=0x7f0800c3;
        public static final int umeng_common_rich_notification_cancel=0x7f0800c0;
        public static final int umeng_common_rich_notification_continue=0x7f0800bf;
        public static final int umeng_common_title=0x7f0800c2;
        public static final int umeng_update_content=0x7f0800c7;
        public static final int umeng_update_id_cancel=0x7f0800ca;
        public static final int umeng_update_id_check=0x7f0800c8;
        public static final int umeng_update_id_close=0x7f0800c6;
        public static final int umeng_update_id_ignore=0x7f0800cb;
        public static final int umeng_update_id_ok=0x7f0800c9;
        public static final int umeng_update_wifi_indicator=0x7f0800c5;
        public static final int wait_reward=0x7f08006f;
        public static final int wait_service=0x7f080076;
        public static final int wv_choumei_soft_deal=0x7f08007b;
        public static final int wv_explain=0x7f080030;
        
    }
    public static final class layout {
        public static final int activity_main=0x7f030006;
        public static final int activity_splash=0x7f03000f;
        public static final int login=0x7f03001b;
        public static final int activity_about_choumei=0x7f030000;
        public static final int activity_change_pwd=0x7f030001;
        public static final int activity_change_url=0x7f030002;
        public static final int activity_soft_deal=0x7f03000e;
        public static final int activity_recommend_user=0x7f030009;
        public static final int change_alert_dialog=0x7f030011;
        public static final int item_consume_change=0x7f030014;
        public static final int count_center_lay=0x7f030012;
        public static final int verify_center_lay=0x7f030025;
        public static final int verify_result=0x7f030026;
        public static final int my_dialog=0x7f030020;
        public static final int view_period_time=0x7f030028;
        public static final int view_title=0x7f030029;
        public static final int activity_super_admin=0x7f030010;
        public static final int activity_records_consumption=0x7f03000a;
        public static final int item_choose_salon=0x7f030013;
        public static final int item_consume_list=0x7f030015;
        public static final int logout_alert_dialog=0x7f03001c;
        public static final int more_center_lay=0x7f03001f;
        public static final int item_recommend_info=0x7f030018;
        public static final int activity_explain=0x7f030004;
        public static final int item_records_consumption=0x7f030019;
        public static final int activity_fenhong_alliance=0x7f030005;
        public static final int item_fenhong_gridview=0x7f030016;
        public static final int activity_points_record=0x7f030008;
        public static final int item_points_record=0x7f030017;
        public static final int view_consumption_record_title=0x7f030027;
        public static final int activity_records_consumption_head=0x7f03000b;
        public static final int activity_reward=0x7f03000c;
        public static final int activity_consumption_record=0x7f030003;
        public static final int activity_more=0x7f030007;
        public static final int main=0x7f03001e;
        
        public static final int listview_item=0x7f03001a;
        public static final int lv_refresh_head=0x7f03001d;
        public static final int refresh_head=0x7f030022;
        public static final int refresh_footer_more=0x7f030021;
        public static final int activity_salon_branch=0x7f03000d;
        
        public static final int umeng_common_download_notification=0x7f030023;
        public static final int umeng_update_dialog=0x7f030024;
        
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int BtnNumber=0x7f070002;
    }
    public static final class styleable {
        public static final int[] FlowIndicator = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005
        };

        public static final int FlowIndicator_count = 0;
        
        public static final int FlowIndicator_space = 1;
        public static final int FlowIndicator_point_size = 2;
        public static final int FlowIndicator_point_seleted_color = 3;
        public static final int FlowIndicator_point_normal_color = 4;
        public static final int FlowIndicator_point_radius = 5;
        
        
        
        public static final int[] RefreshListView = {
                0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        public static final int RefreshListView_head_refresh_view_state = 0;
        public static final int RefreshListView_more_view_state = 1;
        public static final int RefreshListView_auto_load_more = 2;
        public static final int RefreshListView_use_more_view = 3;
        
        /**ToolBar的属性 
         * <p>
         * ToolBar_itemWidth :每一个item的宽度 
         * </p>
         */
        public static final int[] ToolBar = {
                0x7f01000a
        };
		public static final int ToolBar_itemWidth =0;
    };
   
      
}
