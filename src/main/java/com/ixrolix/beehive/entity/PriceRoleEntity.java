/*
 * Holds one pricing rule as a plain serializable bean: daily, hourly, mileage, time and night
 * prices, a night-rent switch, window and hour limit, a minimum rate, an id, a rule label and a
 * URL, each kept as a String. Every field is reached only through its paired setter and getter,
 * and toString prints all fourteen values on one line. Nothing is parsed or checked here, so code
 * that computes fares must turn these strings into numbers or times itself and handle null for any
 * field never set.
 */
package com.ixrolix.beehive.entity;

import java.io.Serializable;

public class PriceRoleEntity implements Serializable{
	/**
	 * Fixed explicitly so Java serialization keeps accepting earlier serialized instances while
	 * the field layout stays compatible; changing it makes those forms fail to load.
	 */
	private static final long serialVersionUID = 1648369119124450299L;
	private String dailyPrice;
	private String dailyRate;
	private String hourPrice;
	private String id;
	/**
	 * A String rather than a boolean, so callers must compare its text themselves; it is null
	 * until set.
	 */
	private String isOpenNightRent;
	private String mileagePrice;
	/**
	 * nightStartTime, nightEndTime and nightLimitHours together describe the night window, but
	 * this class does not check that they agree or follow any format.
	 */
	private String nightEndTime;
	private String nightLimitHours;
	private String nightPrice;
	private String nightStartTime;
	private String priceRole;
	private String rentMinRate;
	private String timePrice;
	private String priceUrl;
	public String getDailyPrice() {
		return dailyPrice;
	}
	public void setDailyPrice(String dailyPrice) {
		this.dailyPrice = dailyPrice;
	}
	public String getDailyRate() {
		return dailyRate;
	}
	public void setDailyRate(String dailyRate) {
		this.dailyRate = dailyRate;
	}
	public String getHourPrice() {
		return hourPrice;
	}
	public void setHourPrice(String hourPrice) {
		this.hourPrice = hourPrice;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIsOpenNightRent() {
		return isOpenNightRent;
	}
	public void setIsOpenNightRent(String isOpenNightRent) {
		this.isOpenNightRent = isOpenNightRent;
	}
	public String getMileagePrice() {
		return mileagePrice;
	}
	public void setMileagePrice(String mileagePrice) {
		this.mileagePrice = mileagePrice;
	}
	public String getNightEndTime() {
		return nightEndTime;
	}
	public void setNightEndTime(String nightEndTime) {
		this.nightEndTime = nightEndTime;
	}
	public String getNightLimitHours() {
		return nightLimitHours;
	}
	public void setNightLimitHours(String nightLimitHours) {
		this.nightLimitHours = nightLimitHours;
	}
	public String getNightPrice() {
		return nightPrice;
	}
	public void setNightPrice(String nightPrice) {
		this.nightPrice = nightPrice;
	}
	public String getNightStartTime() {
		return nightStartTime;
	}
	public void setNightStartTime(String nightStartTime) {
		this.nightStartTime = nightStartTime;
	}
	public String getPriceRole() {
		return priceRole;
	}
	public void setPriceRole(String priceRole) {
		this.priceRole = priceRole;
	}
	public String getRentMinRate() {
		return rentMinRate;
	}
	public void setRentMinRate(String rentMinRate) {
		this.rentMinRate = rentMinRate;
	}
	public String getTimePrice() {
		return timePrice;
	}
	public void setTimePrice(String timePrice) {
		this.timePrice = timePrice;
	}
	
	
	public String getPriceUrl() {
		return priceUrl;
	}
	public void setPriceUrl(String priceUrl) {
		this.priceUrl = priceUrl;
	}
	@Override
	public String toString() {
		// Built with plain concatenation, so a field that was never set prints as the text null
		// instead of throwing.
		return "PriceRoleEntity [dailyPrice=" + dailyPrice + ", dailyRate="
				+ dailyRate + ", hourPrice=" + hourPrice + ", id=" + id
				+ ", isOpenNightRent=" + isOpenNightRent + ", mileagePrice="
				+ mileagePrice + ", nightEndTime=" + nightEndTime
				+ ", nightLimitHours=" + nightLimitHours + ", nightPrice="
				+ nightPrice + ", nightStartTime=" + nightStartTime
				+ ", priceRole=" + priceRole + ", rentMinRate=" + rentMinRate
				+ ", timePrice=" + timePrice + ", priceUrl=" + priceUrl + "]";
	}
	
	
	
	
}
