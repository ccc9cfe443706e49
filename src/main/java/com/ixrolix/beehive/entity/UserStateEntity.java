/*
 * Reports four int states for a user, named for id5 auth, driver licence auth, mobile auth and
 * deposit, alongside the inherited result and errMsg, and prints them all in toString.
 */
package com.ixrolix.beehive.entity;

public class UserStateEntity extends BaseEntity{
	/**
	 * All four read 0 until set, so an unset state looks the same as one explicitly reported as 0;
	 * what each number means is not defined here.
	 */
	private int id5AuthState;
	private int driverLicAuthState;
	private int mobileAuthState;
	private int depositState;
	public int getId5AuthState() {
		return id5AuthState;
	}
	public void setId5AuthState(int id5AuthState) {
		this.id5AuthState = id5AuthState;
	}
	public int getDriverLicAuthState() {
		return driverLicAuthState;
	}
	public void setDriverLicAuthState(int driverLicAuthState) {
		this.driverLicAuthState = driverLicAuthState;
	}
	public int getMobileAuthState() {
		return mobileAuthState;
	}
	public void setMobileAuthState(int mobileAuthState) {
		this.mobileAuthState = mobileAuthState;
	}
	public int getDepositState() {
		return depositState;
	}
	public void setDepositState(int depositState) {
		this.depositState = depositState;
	}
	@Override
	public String toString() {
		return "UserState [id5AuthState=" + id5AuthState
				+ ", driverLicAuthState=" + driverLicAuthState
				+ ", mobileAuthState=" + mobileAuthState + ", depositState="
				+ depositState + ", result=" + result + ", errMsg=" + errMsg
				+ "]";
	}
	
	
}
