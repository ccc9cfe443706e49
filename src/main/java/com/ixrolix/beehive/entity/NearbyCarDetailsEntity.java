/*
 * Adds a car id to the shared car details for one entry in the nearby-car list.
 */
package com.ixrolix.beehive.entity;

import java.io.Serializable;

/**
 * 附近车辆详情
 */
public class NearbyCarDetailsEntity extends BaseCarDetailsEntity implements Serializable{

	private static final long serialVersionUID = -1536173913060226263L;
	/**
	 * 车辆ID
	 */
	private String carId;

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	/**
	 * Prints carId, the shared fields and location, including td through its own toString;
	 * agreement and config are not printed.
	 */
	@Override
	public String toString() {
		return "NearbyCarDetailsEntity [carId=" + carId + ", powerType="
				+ powerType + ", ifBlueTeeth=" + ifBlueTeeth
				+ ", powerPercent=" + powerPercent + ", desp=" + desp
				+ ", carInfo=" + carInfo + ", imageUrl=" + imageUrl
				+ ", priceRole=" + priceRole + ", logo=" + logo + ", iCall="
				+ iCall + ", eCall=" + eCall + ", td=" + td + ", latitude="
				+ latitude + ", longitude=" + longitude + "]";
	}


}
