package com.ixrolix.beehive.entity;

/**
 * 积分总数. total is a String because the screen sets it as text.
 */
public class IntegrationBean extends BaseEntity {

	/**
	 * Null until set; callers showing it must allow for that.
	 */
	private String total;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
