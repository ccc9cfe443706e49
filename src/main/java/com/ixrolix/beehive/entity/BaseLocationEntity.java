package com.ixrolix.beehive.entity;

import java.io.Serializable;

/**
 * A point on the map; the car, park and powerbar entities build on it.
 */
public class BaseLocationEntity implements Serializable {

	/**
	 * Must stay fixed: changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -2837461190575822390L;

	protected double latitude;

	protected double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
