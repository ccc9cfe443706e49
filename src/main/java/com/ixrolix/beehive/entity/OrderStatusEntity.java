/*
 * Extends the shared order data with a mileage value and the car unit's Bluetooth name.
 */
package com.ixrolix.beehive.entity;

/**
 * 订单状态对象
 *
 */
public class OrderStatusEntity extends BaseOrderEntity {
	/**
	 * 里程数
	 */
	protected double mile;
	/**
	 * 车机蓝牙名
	 */
	protected String bluetoothName;

	public double getMile() {
		return mile;
	}

	public void setMile(double mile) {
		this.mile = mile;
	}

	public String getBluetoothName() {
		return bluetoothName;
	}

	public void setBluetoothName(String bluetoothName) {
		this.bluetoothName = bluetoothName;
	}

	/**
	 * Unlike OrderDetailEntity, this prints the inherited order and response fields as well, so
	 * the full status shows in one line.
	 */
	@Override
	public String toString() {
		return "OrderStatusEntity [mile=" + mile + ", bluetoothName="
				+ bluetoothName + ", authCode=" + authCode + ", batonMode="
				+ batonMode + ", carId=" + carId + ", fee=" + fee
				+ ", ifBlueTeeth=" + ifBlueTeeth + ", state=" + state
				+ ", orderId=" + orderId + ", stopTime=" + stopTime
				+ ", startTime=" + startTime + ", result=" + result
				+ ", errMsg=" + errMsg + "]";
	}

}
