/*
 * Holds what the pay-order request returns: a WXCode with the WeChat pay parameters, or an Alipay
 * order string, beside BaseEntity's result fields. PayPriceParser fills it with a default Gson,
 * which matches JSON keys to field names, so wx_code and zhifubao_code must keep these exact
 * spellings.
 */
package com.ixrolix.beehive.entity;

/**
 * 支付订单的预支付信息: the WeChat pay parameters or the Alipay order string.
 */
public class PayPriceEntity extends BaseEntity {

	/**
	 * Null when the JSON has no wx_code key.
	 */
	private WXCode wx_code;

	/**
	 * Null when the JSON has no zhifubao_code key.
	 */
	private String zhifubao_code;

	public WXCode getWx_code() {
		return wx_code;
	}

	public void setWx_code(WXCode wx_code) {
		this.wx_code = wx_code;
	}

	public String getZhifubao_code() {
		return zhifubao_code;
	}

	public void setZhifubao_code(String zhifubao_code) {
		this.zhifubao_code = zhifubao_code;
	}

	/**
	 * Signed by the server; passed to the WeChat PayReq untouched.
	 */
	public static class WXCode {

		private String appid;

		private String partnerid;

		private String prepayid;

		private String noncestr;

		/**
		 * Kept as text, like the other five parameters, so it is passed on exactly as received.
		 */
		private String timestamp;

		private String sign;

		public String getAppid() {
			return appid;
		}

		public void setAppid(String appid) {
			this.appid = appid;
		}

		public String getPartnerid() {
			return partnerid;
		}

		public void setPartnerid(String partnerid) {
			this.partnerid = partnerid;
		}

		public String getPrepayid() {
			return prepayid;
		}

		public void setPrepayid(String prepayid) {
			this.prepayid = prepayid;
		}

		public String getNoncestr() {
			return noncestr;
		}

		public void setNoncestr(String noncestr) {
			this.noncestr = noncestr;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}
	}
}
