package com.ixrolix.beehive.entity;

/**
 * Answer of /usermgr/checkUserMobileNo.c: isRegister 1 when the number already has an account.
 */
public class CheckMobileNoEntity extends BaseEntity {

	private int isRegister;

	/**
	 * There is only a getter; the field stays 0, read as not registered, unless it is filled
	 * directly.
	 */
	public int getIsRegister() {
		return isRegister;
	}
}
