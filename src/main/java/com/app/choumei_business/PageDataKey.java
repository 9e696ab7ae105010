/*
 * Gives short names to the fully qualified class names of the app's screens, each read from
 * Class.getName() so the strings follow a rename or package move of the class. Because getName()
 * is a method call, these fields are not compile-time constants: they are filled when PageDataKey
 * is initialised and cannot serve as switch case labels.
 */
package com.app.choumei_business;

import com.app.choumei_business.view.LoginActivity;
import com.app.choumei_business.view.MainActivity;
import com.app.choumei_business.view.consumption_record.RecordsConsumptionActivity;
import com.app.choumei_business.view.fenhong.ExplainActivity;
import com.app.choumei_business.view.fenhong.FenhongActivity;
import com.app.choumei_business.view.fenhong.PointsRecord;
import com.app.choumei_business.view.fenhong.RecommendActivity;
import com.app.choumei_business.view.more.AboutActivity;
import com.app.choumei_business.view.more.ChangePWDActivity;
import com.app.choumei_business.view.more.ChangeUrlActivity;
import com.app.choumei_business.view.more.MoreActivity;
import com.app.choumei_business.view.more.SoftDealActivity;
import com.app.choumei_business.view.verify.SuperAdminLoginActivity;
import com.app.choumei_business.view.verify.VerifyActivity;
import com.app.choumei_business.view.verify.VerifyActivityResult;

public final class PageDataKey {
		public final static String main = MainActivity.class.getName();
		public final static String more = MoreActivity.class.getName();
		public final static String about = AboutActivity.class.getName();
		public final static String softDeal = SoftDealActivity.class.getName();
		public final static String changePWD = ChangePWDActivity.class.getName();
		/**
		 * Verify and VerifyResult begin with a capital letter, unlike the other keys; callers must
		 * use these exact spellings.
		 */
		public final static String VerifyResult = VerifyActivityResult.class
				.getName();
		public final static String Verify = VerifyActivity.class.getName();
		public final static String login = LoginActivity.class.getName();
		public final static String fenhong = FenhongActivity.class.getName();
		public final static String pointsrecord = PointsRecord.class.getName();
		public final static String recommend = RecommendActivity.class
				.getName();
		public final static String explain = ExplainActivity.class.getName();
		/**
		 * The value is the full class name, for example
		 * com.app.choumei_business.view.verify.SuperAdminLoginActivity for superAdminLogin.
		 */
		public final static String superAdminLogin = SuperAdminLoginActivity.class.getName();
		public final static String recordsConsumption = RecordsConsumptionActivity.class.getName();
		public final static String changeUrl = ChangeUrlActivity.class.getName();

}
