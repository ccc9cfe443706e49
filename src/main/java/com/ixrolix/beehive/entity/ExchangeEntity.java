package com.ixrolix.beehive.entity;

/**
 * 积分兑换结果: the points left, and msg as the text to show.
 */
public class ExchangeEntity extends BaseEntity {

	/**
	 * A primitive, so a reply without total reads as 0 points.
	 */
	private int total;

	private String msg;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
