/*
 * Extends the shared order data with mileage, a fee breakdown string, start odometer and
 * coordinates, end odometer and a discount.
 */
package com.ixrolix.beehive.entity;

/**
 * 订单信息详情
 *
 */
public class OrderDetailEntity extends BaseOrderEntity{

	/**
	 * 里程数
	 */
	protected double mile;

	
	/**
	 * @see FeeDetailsEntity
	 */
	protected String feeDetails;
	/**
	 * Odometer, coordinates and discount are kept as strings, while mile is a double. Callers must
	 * parse them before any arithmetic, and each may be null when unset.
	 */
	protected String startMileage;
	protected String startLatitude;
	protected String startLongitude;
	protected String endMileage;
	protected String discount;
	public double getMile() {
		return mile;
	}
	public void setMile(double mile) {
		this.mile = mile;
	}
	public String getFeeDetails() {
		return feeDetails;
	}
	/**
	 * Stores the string as given; this class never converts it into a FeeDetailsEntity.
	 */
	public void setFeeDetails(String feeDetails) {
		this.feeDetails = feeDetails;
	}
	public String getStartMileage() {
		return startMileage;
	}
	public void setStartMileage(String startMileage) {
		this.startMileage = startMileage;
	}
	public String getStartLatitude() {
		return startLatitude;
	}
	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}
	public String getStartLongitude() {
		return startLongitude;
	}
	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}
	public String getEndMileage() {
		return endMileage;
	}
	public void setEndMileage(String endMileage) {
		this.endMileage = endMileage;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	/**
	 * Prints only fields declared here; inherited order fields such as carId and state are not
	 * included.
	 */
	@Override
	public String toString() {
		return "OrderDetailEntity [mile=" + mile + ", feeDetails="
				+ feeDetails + ", startMileage=" + startMileage
				+ ", startLatitude=" + startLatitude + ", startLongitude="
				+ startLongitude + ", endMileage=" + endMileage + ", discount="
				+ discount + "]";
	}

}
