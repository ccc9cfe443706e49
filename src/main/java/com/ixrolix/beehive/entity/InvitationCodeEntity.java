/*
 * Holds the invitation code the server returns, beside BaseEntity's result fields.
 */
package com.ixrolix.beehive.entity;

/**
 * 邀请码
 */
public class InvitationCodeEntity extends BaseEntity {

	private String invitationCode;

	public String getInvitationCode() {
		return invitationCode;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}
}
