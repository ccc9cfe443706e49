/*
 * Static helpers that turn a vehicle code into a Bluetooth key and milliseconds into Chinese
 * day/hour/minute text, plus network status constants.
 */
package com.ixrolix.beehive.utils;

public class FCMWUtils {

	// 服务器地址
	public static final String SERVER_URL = "http:";
	//服务器请求验证
	public static final int NET_SUCCESS = 200;
	public static final int NET_FAIL = 1;
	public static final int NO_NET = -1;
	
	/**
	 * Shared by every caller and replaced with a new buffer on each call to getBlueToothAuthToken.
	 */
	private static StringBuffer sb;
	
	/**获取蓝牙连接的权限密钥
	 * @param mAuthToken 车辆认证码,例如1a2b3c
	 * @return 蓝牙连接密钥,例如"FM-abc123"
	 */
	public static String getBlueToothAuthToken(String mAuthToken){
		sb = new StringBuffer();
		 // Takes the characters at indices 1, 3 and 5, then 0, 2 and 4, so "1a2b3c" yields
		 // "FM-abc123". Input shorter than six characters throws StringIndexOutOfBoundsException,
		 // and characters after index 5 are ignored.
		 sb.append("FM-")
		.append(mAuthToken.charAt(1))
		.append(mAuthToken.charAt(3))
		.append(mAuthToken.charAt(5))
		.append(mAuthToken.charAt(0))
		.append(mAuthToken.charAt(2))
		.append(mAuthToken.charAt(4));
		return sb.toString();
	}
	
	/**
	 * 毫秒转换
	 */
	public static String changeToDate(long time) {
		// For example, 90061000 ms is 1 day (86400000 ms) with 3661000 ms left over, which gives 1
		// hour, 1 minute and 1 second. Leading zero units are dropped, but inner zero units are
		// still shown.
		long day = time / (24 * 60 * 60 * 1000);
		long hour = (time % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
		long minute = (time % (60 * 60 * 1000) / (60 * 1000));
		long second = (time % (60 * 1000) / 1000);
		if (day == 0 && hour == 0 && minute == 0) {
			return second+"秒";
		}else if (day == 0 && hour == 0) {
			return minute + "分 " + second + "秒";
		}else if (day == 0) {
			return hour + "小时 " + minute +"分 "+second +"秒";
		}else {
			return day + "天 " + hour + "小时 " + minute +"分 "+ second + "秒";
		}

	}

	/**
	 * 格式化时间
	 */
	public static String long2time(long time) {
		String str="";
		 long day = time /(24 * 60 * 60 * 1000);
		 long hour = (time % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
		 long minute = (time % (60 * 60 * 1000) / (60 * 1000));
			// Returns the empty string for any time under one minute, and leftover seconds are
			// truncated away.
			if (day == 0 && hour == 0 && minute == 0) {
				return str;
			}else if (day == 0 && hour == 0) {
				return minute + "分钟";
			}else if (day == 0) {
				return hour + "小时 " + minute +"分钟";
			}else {
				return day + "天 " + hour + "小时 " + minute + "分钟";
			}

	}
}
