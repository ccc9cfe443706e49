/*
 * String constants for the result codes the server sends back. Each is a five-digit string
 * compared as text; 10000 means a normal result and the others name specific failures.
 */
package com.ixrolix.beehive.utils;

public class HttpCode {
	//正常访问返回值
	public static final String SUCCESS = "10000";
	//处理异常
	public static final String ERR_EXCEPTION = "10001";
	//车辆id不能为空
	public static final String ERR_CAR_ID = "10002";
	//参数格式不对
	public static final String ERR_PARAMTER_FORMAT = "10003";
	//用户无效或不存在
	public static final String ERR_USER_INVALID = "10004";
	//车辆尚未就绪
	public static final String ERR_CAR_NOT_READY = "10005";
	//车辆已离开开放模型的电子区域
	public static final String ERR_CAR_NOT_IN_FENCE = "10006";
	//订单已经支付
	public static final String ERR_ORDER_PAIED = "10010";
}
