/*
 * Extends the shared car details with state reported for a car in use: a result string, acc and
 * lock codes, and odometer and remaining-range readings.
 */
package com.ixrolix.beehive.entity;

/**
 * 行驶中车辆详情
 *
 */
public class DrivingCarDetailsEntity extends BaseCarDetailsEntity{
	/**
	 * 处理结果
	 */
    private String result;
    /**
     * 汽车acc状态 0:关闭 1:打开
     */
    private int acc;
    /**
     * 汽车锁状态 0:未上锁 1:上锁 2：异常
     */
    private int lockState;
    /**
     * 汽车表显里程 单位:公里
     */
    private float mileage;
    /**
     * 汽车剩余续航里程 单位:公里
     */
    private float residualMileage;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}


	public int getAcc() {
		return acc;
	}

	public void setAcc(int acc) {
		this.acc = acc;
	}

	public int getLockState() {
		return lockState;
	}

	/**
	 * Takes any int; codes outside the three listed above are stored without complaint.
	 */
	public void setLockState(int lockState) {
		this.lockState = lockState;
	}

	public float getMileage() {
		return mileage;
	}

	public void setMileage(float mileage) {
		this.mileage = mileage;
	}

	public float getResidualMileage() {
		return residualMileage;
	}

	public void setResidualMileage(float residualMileage) {
		this.residualMileage = residualMileage;
	}

	/**
	 * Prints the fields declared here plus the inherited battery, Bluetooth, location, text, image
	 * and price-rule fields. Logo, the two image strings, td, agreement and config are left out,
	 * and the label reads DrivingCarInfo.
	 */
	@Override
	public String toString() {
		return "DrivingCarInfo [result=" + result + ", acc=" + acc
				+ ", lockState=" + lockState + ", mileage=" + mileage
				+ ", residualMileage=" + residualMileage + ", powerType=" + powerType
				+ ", ifBlueTeeth=" + ifBlueTeeth + ", latitude=" + latitude
				+ ", longitude=" + longitude + ", powerPercent=" + powerPercent
				+ ", desp=" + desp + ", carInfo=" + carInfo + ", imageUrl="
				+ imageUrl + ", priceRole=" + priceRole + "]";
	}
    
    
    
}
