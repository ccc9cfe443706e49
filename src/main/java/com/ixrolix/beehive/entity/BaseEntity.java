package com.ixrolix.beehive.entity;

import com.ixrolix.beehive.utils.HttpCode;

/**
 * Envelope of the old ".c" responses read by the Java screens: the payload fields sit beside
 * result and errMsg at the top level.
 */
public class BaseEntity {

	protected String result;

	protected String errMsg;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	/**
	 * Calls equals on the constant, so a null result gives false instead of throwing.
	 */
	public boolean isSuccess() {
		return HttpCode.SUCCESS.equals(result);
	}

	@Override
	public String toString() {
		return "BaseEntity [result=" + result + ", errMsg=" + errMsg + "]";
	}
}
