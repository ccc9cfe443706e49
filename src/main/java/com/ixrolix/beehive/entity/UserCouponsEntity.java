/*
 * Holds a user's coupon list along with the inherited result and errMsg. Each entry is an inner
 * Coupons bean with an expiry value, an overdue value, a balance, an id and a checked flag, and
 * building one needs an existing UserCouponsEntity because the inner class is not static.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

public class UserCouponsEntity extends BaseEntity{
	/**
	 * The field and the inner class share the name Coupons; Java keeps variable and type names
	 * apart, so List<Coupons> still names the class.
	 */
	private List<Coupons> Coupons;

	public List<Coupons> getCoupons() {
		return Coupons;
	}

	public void setCoupons(List<Coupons> coupons) {
		Coupons = coupons;
	}

	@Override
	public String toString() {
		return "CheckUserMobileNo [Coupons=" + Coupons + ", result=" + result
				+ ", errMsg=" + errMsg + "]";
	}
	
   public class Coupons{
	/**
	 * Expiry and overdue values are Integer, so they are null when absent, and unboxing a null one
	 * into an int throws NullPointerException.
	 */
	private Integer couponExpDate;
	private Integer overdueTime;
	/**
	 * A double, so sums of balances can carry binary rounding, for example 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double couponBalance;
	private String couponId;
	/**
	 * Starts false and changes only through setChecked.
	 */
	private boolean checked;
	public Integer getCouponExpDate() {
		return couponExpDate;
	}
	
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCouponExpDate(Integer couponExpDate) {
		this.couponExpDate = couponExpDate;
	}
	public Integer getOverdueTime() {
		return overdueTime;
	}
	public void setOverdueTime(Integer overdueTime) {
		this.overdueTime = overdueTime;
	}
	public double getCouponBalance() {
		return couponBalance;
	}
	public void setCouponBalance(double couponBalance) {
		this.couponBalance = couponBalance;
	}
	public String getCouponId() {
		return couponId;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	@Override
	public String toString() {
		return "Coupons [couponExpDate=" + couponExpDate + ", overdueTime="
				+ overdueTime + ", couponBalance=" + couponBalance
				+ ", couponId=" + couponId + ", checked=" + checked + "]";
	}
	

}
}
