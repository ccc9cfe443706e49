/*
 * Holds the name and coordinates of the saved company destination; the constructor sets all three
 * values and each has a plain getter and setter. It has no response envelope and is not
 * Serializable.
 */
package com.ixrolix.beehive.entity;

/**
 * 公司地址 (常用目的地)
 */
public class Corp {

	private double latitude;

	private double longitude;

	private String name;

	public Corp(double latitude, double longitude, String name) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.name = name;
	}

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
