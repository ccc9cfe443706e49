/*
 * Holds the auth token that login returns, beside BaseEntity's result fields.
 */
package com.ixrolix.beehive.entity;

/**
 * 登录结果
 */
public class LoginEntity extends BaseEntity {

	private String authToken;

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
}
