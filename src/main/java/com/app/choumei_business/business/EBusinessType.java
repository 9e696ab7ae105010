/*
 * Lists the server requests; PortBusiness puts each constant's name() into the request URL, so
 * renaming a constant changes its path.
 */
package com.app.choumei_business.business;

/**
 * The merchant server's requests. A request goes to "Index/" + name().
 */
public enum EBusinessType {
	login, checkTicket, useTicket, getShopInfo, selectBranch, useList, newUseList, consumeStat, bountyList, upMerPassWord, getRecommendedCode, getRecommendUser, getBranchConsumeDes, getBranchScoreDes
}
