/*
 * Collects JSON key strings in nested static classes: K.request names the parameters of each
 * request, K.data and K.bean name fields read from responses, and K.local is empty. Most response
 * classes pair a wrapper key such as data_jo or data_ja with an empty nested class, usually named
 * data, that inherits the keys of the inner object, so a path like
 * K.bean.checkTicket.data.itemMoney_s mirrors the JSON nesting. All members are compile-time
 * String constants and hold no state.
 */
package com.app.choumei_business;

/**
 * Keys sent to and read from the server. The string values are the keys on the wire; the constant
 * names need not match them (typename_s holds "typeName"). Constants can be
 * renamed freely, but a string should change only together with the server.
 */
public final class K {
	/**
	 * Empty: it defines no keys.
	 */
	public static final class local {

	}

	/**
	 * Every class here except login sends userId, so renaming that wire key means editing each
	 * copy.
	 */
	public static final class request {
		public static final class bountyList {
			/**
			 * salonid is named salonid_i here but salonid_s in newUseList, useList, getShopInfo
			 * and getBranchConsumeDes.selectBranch; the key sent is "salonid" either way.
			 */
			public final static String salonid_i = "salonid";
			public final static String userId_s = "userId";
			public final static String startTime_s = "startTime";
			public final static String endTime_s = "endTime";
		}

		public static final class checkTicket {
			public final static String userId_s = "userId";
			public final static String salonid_i = "salonid";
			public final static String cmTicketNo_s = "cmTicketNo";

		}

		/**
		 * The only request without userId; it sends just the account and password keys.
		 */
		public static final class login {
			public final static String cmMerUser_s = "cmMerUser";
			public final static String cmMerPwd_s = "cmMerPwd";
		}

		public static final class newUseList {
			public final static String userId_s = "userId";
			public final static String salonid_s = "salonid";
			public final static String startTime_s = "startTime";
			public final static String endTime_s = "endTime";

		}

		public static final class selectBranch {
			public final static String userId_s = "userId";
			public final static String salonid_i = "salonid";
		}

		public final static class useList {
			public final static String userId_s = "userId";
			public final static String salonid_s = "salonid";
			/**
			 * page and num travel with userId and salonid; unlike newUseList, useList sends no
			 * time range.
			 */
			public final static String page_i = "page";
			public final static String num_i = "num";
		}

		public final static class upMerPassWord {
			public final static String userId_s = "userId";
			public final static String cmMerOldPass_s = "cmMerOldPass";
			public final static String cmMerNewPass_s = "cmMerNewPass";
		}

		public static final class getShopInfo {
			public final static String userId_s = "userId";
			public final static String salonid_s = "salonid";
			public final static String salonName_s = "salonName";
		}

		/**
		 * These time keys are timeStart and timeEnd, unlike the startTime and endTime used by
		 * bountyList and newUseList.
		 */
		public static final class getBranchConsumeDes {
			public final static String userId_s = "userId";
			public final static String act_i = "act";
			public final static String id_i = "id";
			public final static String salonid_i = "salonid";
			public final static String limit_i = "limit";
			public final static String timeStart_s = "timeStart";
			public final static String timeEnd_s = "timeEnd";
			/**
			 * Capitalised only in the Java name; the wire keys are lowercase "status" and "code".
			 */
			public final static String Status_i = "status";
			public final static String Code_s = "code";

			/**
			 * Reached as K.request.getBranchConsumeDes.selectBranch, a different class from
			 * K.request.selectBranch; it sends the same two keys but names salonid with _s.
			 */
			public static final class selectBranch {
				public final static String userId_s = "userId";
				public final static String salonid_s = "salonid";
			}
		}

		public static final class getBranchScoreDes {
			public final static String userId_s = "userId";
			public final static String salonid_i = "salonid";
			public final static String act_i = "act";
			public final static String id_i = "id";
			public final static String limit_i = "limit";
		}

		public static final class getRecommendedCode {
			public final static String userId_s = "userId";
			public final static String salonid_i = "salonid";
		}

		public static final class getRecommendUser {
			public final static String userId_s = "userId";
			public final static String salonid_i = "salonid";
			public final static String id_i = "id";
			public final static String limit_i = "limit";
			public final static String act_i = "act";
			public final static String useStatus_i = "useStatus";
			public final static String timeStart_s = "timeStart";
			public final static String timeEnd_s = "timeEnd";
			public final static String Code_s = "code";

		}

		/**
		 * Sends the same three keys as checkTicket; their order here has no effect on the wire.
		 */
		public static final class useTicket {

			public final static String cmTicketNo_s = "cmTicketNo";
			public final static String userId_s = "userId";
			public final static String salonid_i = "salonid";
		}

	}

	public static final class data {
		public static final class verifyResult {
			public final static String userId_s = "userId";
			public final static String ticketNo_s = "ticketNo";
			public final static String itemMoney_s = "itemMoney";
			public final static String itemName_s = "itemName";
			public final static String data_jo = "data";
		}

		/**
		 * A separate class from K.bean.SalonInfo; both map shopName_s to "shopName", so a change
		 * to that key has to be made in both.
		 */
		public static class SalonInfo {
			public final static String shopName_s = "shopName";
		}
	}

	public static final class bean {
		public static class bountyListData {
			public static final String bountyPrice_i = "bountyPrice";// 赏金总额
			public static final String cancelBountyPrice_i = "cancelBountyPrice";// 取消赏金总额
			public static final String notBountyPrice_i = "notBountyPrice";// 不满足赏金总额
			public static final String waitBountyPrice_i = "waitBountyPrice";// 待赏金总额
			public static final String waitServicePrice_i = "waitServicePrice";// 待服务总额
		}

		public static class bountyList {
			public final static String data_ja = "data";

			/**
			 * Declares nothing: Java resolves static fields through a subclass, so
			 * K.bean.bountyList.data.bountyPrice_i is the "bountyPrice" constant inherited from
			 * bountyListData.
			 */
			public static final class data extends bountyListData {

			}
		}

		public static class consumeStatMain {

			public final static String typeid_s = "typeid";
			public final static String price_s = "price";
			public final static String typename_s = "typeName";
			public final static String num_s = "num";
		}

		/**
		 * data_jo and types_ja sit in one class; each element of the types array is read with the
		 * consumeStatMain keys inherited by consumeStat.types.
		 */
		public static final class consumeStat {

			public static final String data_jo = "data";

			public final static String totalConsum_s = "totalConsum";

			public final static String types_ja = "types";
			public final static String totalNum_s = "totalNum";
			public final static String dividend_i = "dividend";

			public static final class types extends consumeStatMain {

			}
		}

		public static class loginData {
			public final static String userId_s = "userId";
			public final static String userName_s = "userName";
			public final static String salonid_i = "salonid";
			public final static String shopName_s = "shopName";
			/**
			 * Two names for the same "branchs" key, so either can be passed to a JSON getter.
			 */
			public final static String branchs_ja = "branchs";
			public final static String branchs_s = "branchs";
			/**
			 * "superAdMin" has a capital M while K.bean.login.superAdmin_i is "superAdmin"; JSON
			 * keys are case-sensitive, so these two read different fields.
			 */
			public final static String superAdMin_i = "superAdMin";

			/**
			 * Inherits salonid_s and shopName_s from branchsData, which bean declares further
			 * down; a nested class may be used before its declaration.
			 */
			public static final class branchs extends branchsData {

			}
		}

		/**
		 * superAdmin and dividend are listed at this outer level beside data_jo, while the user's
		 * own fields come through login.data from loginData.
		 */
		public static final class login {
			public static final String data_jo = "data";
			public static final String dividend_i = "dividend";
			public static final String superAdmin_i = "superAdmin";
			

			public static final class data extends loginData {

			}
		}

		public static class listData {
			public final static String money_d = "money";
			public final static String ticketNo_s = "ticketNo";
			public final static String useTime_s = "useTime";
			public final static String itemName_s = "itemName";
			public final static String salonName_s = "salonName";
			public final static String extra_s = "extra";
		}

		public static class SalonInfo {
			public final static String shopName_s = "shopName";
		}

		public static final class getShopInfo {
			public static final String data_sf = "data";

			/**
			 * Unqualified SalonInfo resolves to K.bean.SalonInfo, the member of the nearest
			 * enclosing class, not K.data.SalonInfo.
			 */
			public static final class data extends SalonInfo {

			}
		}

		public static class getRecommendedCode {
			public final static String data_jo = "data";

			/**
			 * getRecommendedCodeDate is declared just below inside getRecommendedCode, so
			 * K.bean.getRecommendedCode.data.code_s is "code".
			 */
			public static final class data extends getRecommendedCodeDate {

			}

			public static class getRecommendedCodeDate {
				public final static String code_s = "code";
			}
		}

		public static class newUseList {

			public static final String data_jo = "data";
			public static final String dividend_i = "dividend";

			public static final class data extends newUseListData {

			}

		}

		/**
		 * A sibling of newUseList rather than nested in it; newUseList.data inherits it, member
		 * classes included, so K.bean.newUseList.data.prices.usePrices_s resolves to "usePrices".
		 */
		public static class newUseListData {

			public static final String prices_jo = "prices";
			public static final String nums_jo = "nums";

			public static final class prices extends pricesDate {

			}

			public static final class nums extends numsDate {

			}
		}

		/**
		 * Each of these nine keys has a partner in numsDate with Prices replaced by Nums, in the
		 * same order; adding a category to one class without the other breaks that pairing.
		 */
		public static class pricesDate {
			public static final String xiJianCuiPrices_s = "xiJianCuiPrices";//洗剪吹
			public static final String duiHuanPrices_s = "duiHuanPrices";
			public static final String ranFaPrices_s = "ranFaPrices";
			public static final String tangFaPrices_s = "tangFaPrices";
			public static final String huFaPrices_s = "huFaPrices";
			public static final String usePrices_s = "usePrices";
			public static final String taoCanPrices_s = "taoCanPrices";
			public static final String xiCuiPrices_s = "xiCuiPrices";
			public static final String nanshikuaijianPrices_s = "nanshikuaijianPrices";
		}

		public static class numsDate {
			public static final String xiJianCuiNums_s = "xiJianCuiNums";
			public static final String duiHuanNums_s = "duiHuanNums";
			public static final String ranFaNums_s = "ranFaNums";
			public static final String tangFaNums_s = "tangFaNums";
			public static final String huFaNums_s = "huFaNums";
			public static final String useNums_s = "useNums";
			public static final String taoCanNums_s = "taoCanNums";
			public static final String xiCuiNums_s = "xiCuiNums";
			public static final String nanshikuaijianNums_s = "nanshikuaijianNums";
		}

		public static final class useList {

			public final static String data_ja = "data";
			public final static String dividend_i = "dividend";

			public static final class data extends listData {

			}

		}

		/**
		 * Shared element shape for a branch, extended by both loginData.branchs and
		 * selectBranch.data.
		 */
		public static class branchsData {

			public final static String salonid_s = "salonid";
			public final static String shopName_s = "shopName";
		}

		public static class selectBranch {

			public final static String data_jo = "data";
			public final static String dividend_i = "dividend";

			public static final class data extends branchsData {

			}
		}

		public static class checkTicketData {

			public final static String itemMoney_s = "itemMoney";

			public final static String remark_s = "remark";
			public final static String itemMoneyOri_s = "itemMoneyOri";
			public final static String extra_s = "extra";
			public final static String itemType_s = "itemType";
			public final static String userId_s = "userId";
			public final static String itemName_s = "itemName";
			public final static String ticketNo_s = "ticketNo";
			public final static String itemLimitTime_s = "itemLimitTime";
			/**
			 * isEffective is the only _i key here; even the money fields itemMoney and
			 * itemMoneyOri carry _s.
			 */
			public final static String isEffective_i = "isEffective";
		}

		public static final class checkTicket {
			public final static String data_jo = "data";

			public static final class data extends checkTicketData {

			}
		}

		/**
		 * getBranchConsumeDes, getBranchScoreDes and getRecommendUser share one layout: a data_ja
		 * list, set_i beside it, and a ...Data class nested inside for each element's keys.
		 */
		public static class getBranchConsumeDes {
			public final static String data_ja = "data";
			public final static String set_i = "set";
			public final static String total_f = "total";

			public static final class data extends getBranchConsumeDesData {

			}

			public static class getBranchConsumeDesData {
				public final static String mobile_s = "mobile";
				public final static String salonname_s = "salonname";
				public final static String recommendTime_s = "recommendTime";
				public final static String priceall_f = "priceall";
				public final static String id_i = "id";
			}
		}

		public static class getBranchScoreDes {
			public final static String data_ja = "data";
			public final static String set_i = "set";

			public static final class data extends getBranchScoreDesData {

			}

			public static class getBranchScoreDesData {
				public final static String msg_s = "msg";
				/**
				 * add_time is the only snake_case key in this class; the constant keeps the
				 * underscore to match it.
				 */
				public final static String add_time_s = "add_time";
				public final static String id_i = "id";
				public final static String score_i = "score";
			}
		}

		public static class getRecommendUser {
			public final static String data_ja = "data";
			public final static String set_i = "set";
			public final static String rowNum_i = "rowNum";

			public static final class data extends getRecommendUserData {

			}

			public static class getRecommendUserData {
				/**
				 * Capitalised only in the Java names; the keys are "status" and "mobile", the same
				 * mobile key as getBranchConsumeDesData.mobile_s.
				 */
				public final static String Status_i = "status";
				public final static String recommendTime_s = "recommendTime";
				public final static String Mobile_s = "mobile";
				public final static String id_i = "id";
			}
		}

	}
}
