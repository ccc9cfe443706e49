/*
 * Holds the user's name and gender from the user-info answer, both as Strings, beside BaseEntity's
 * result fields.
 */
package com.ixrolix.beehive.entity;

/**
 * 用户基本信息. gender is the String "0" or "1".
 */
public class UserInfoEntity extends BaseEntity {

	private String username;

	private String gender;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
}
