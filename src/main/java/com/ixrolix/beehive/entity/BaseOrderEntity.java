package com.ixrolix.beehive.entity;

/**
 * Order fields shared by the order status and order detail responses. orderId is a String here,
 * while the Kotlin entities read it as an Int.
 */
public class BaseOrderEntity extends BaseEntity {

	/**
	 * 0 idle, 1 renting, 2 unpaid, 3 paid but not returned, 4 returned.
	 */
	protected int state;

	protected String orderId;

	/**
	 * Same String type as CarDetail.carId.
	 */
	protected String carId;

	protected double fee;

	/**
	 * 0: the car has no Bluetooth, 1: it has.
	 */
	protected int ifBlueTeeth;

	/**
	 * Bluetooth auth code of the car; its first six characters are used.
	 */
	protected String authCode;

	protected int batonMode;

	protected long startTime;

	protected long stopTime;

	/**
	 * A primitive, so a reply without state reads as 0, idle.
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	/**
	 * A reply without the flag reads as 0, meaning no Bluetooth.
	 */
	public int getIfBlueTeeth() {
		return ifBlueTeeth;
	}

	public void setIfBlueTeeth(int ifBlueTeeth) {
		this.ifBlueTeeth = ifBlueTeeth;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public int getBatonMode() {
		return batonMode;
	}

	public void setBatonMode(int batonMode) {
		this.batonMode = batonMode;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStopTime() {
		return stopTime;
	}

	public void setStopTime(long stopTime) {
		this.stopTime = stopTime;
	}
}
