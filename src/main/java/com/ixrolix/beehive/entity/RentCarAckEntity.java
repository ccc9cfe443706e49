/*
 * Holds the reply to a rental request: an auth code, a car id, a bluetooth flag and name, an order
 * id, a message and a start time, along with the inherited result and errMsg. Each value is only
 * stored and returned; the class gives none of them a meaning beyond its type.
 */
package com.ixrolix.beehive.entity;

public class RentCarAckEntity extends BaseEntity{
	private String  authCode;
	private String carId;
	/**
	 * An int flag rather than a boolean; it is 0 when unset, and no other value is interpreted
	 * here.
	 */
	private int ifBlueTeeth;
	private int orderId;
	private String message;
	/**
	 * A long that is 0 until set; this class fixes no unit for it.
	 */
	private long startTime;
	/**
	 * The only protected field here, so subclasses in other packages can read it directly as well
	 * as through its accessors.
	 */
	protected String bluetoothName;
	public String getBluetoothName() {
		return bluetoothName;
	}
	public void setBluetoothName(String bluetoothName) {
		this.bluetoothName = bluetoothName;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	/**
	 * This accessor pair is named authToken but reads and writes the authCode field, so bean-style
	 * tools see the value under the property name authToken, as toString also labels it.
	 */
	public String getAuthToken() {
		return authCode;
	}
	public void setAuthToken(String authToken) {
		this.authCode = authToken;
	}
	public String getCarId() {
		return carId;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public int getIfBlueTeeth() {
		return ifBlueTeeth;
	}
	public void setIfBlueTeeth(int ifBlueTeeth) {
		this.ifBlueTeeth = ifBlueTeeth;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	@Override
	public String toString() {
		return "RentCarAckEntity [startTime=" + startTime + ", authToken="
				+ authCode + ", carId=" + carId + ", ifBlueTooth="
				+ ifBlueTeeth + ", orderId=" + orderId + ", message=" + message
				+ ", bluetoothName=" + bluetoothName + ", result=" + result
				+ ", errMsg=" + errMsg + "]";
	}
	
}
