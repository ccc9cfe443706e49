/*
 * Carries a payment order reply: an amount, a payment URL, an order id and a message, all as
 * Strings, plus the inherited result and errMsg.
 */
package com.ixrolix.beehive.entity;

public class XykPayOrderEntity extends BaseEntity{
	/**
	 * The fields are public, so code may read or change them directly as well as through the
	 * accessors; amount stays text and must be parsed before any arithmetic.
	 */
	public String amount;
	public String payurl;
	public String orderid;
	public String msg;
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getPayurl() {
		return payurl;
	}
	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	@Override
	public String toString() {
		return "XykPayOrder [amount=" + amount + ", payurl=" + payurl
				+ ", orderid=" + orderid + ", msg=" + msg + ", result="
				+ result + ", errMsg=" + errMsg + "]";
	}
	
	
}
