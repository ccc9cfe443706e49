/*
 * Holds one entry of a points history: a start time, a description and a point amount, with the
 * numbers as nullable Integer wrappers.
 */
package com.ixrolix.beehive.entity;

/**
 * Neither extends BaseEntity nor overrides toString, so printing an instance shows only its class
 * name and hash code.
 */
public class UserIntegrationDetailsEntity {
	private Integer startTime;
	private String jifenDesc;
	private Integer jifen;
	public Integer getStartTime() {
		return startTime;
	}
	public void setStartTime(Integer startTime) {
		this.startTime = startTime;
	}
	public String getJifenDesc() {
		return jifenDesc;
	}
	public void setJifenDesc(String jifenDesc) {
		this.jifenDesc = jifenDesc;
	}
	public Integer getJifen() {
		return jifen;
	}
	public void setJifen(Integer jifen) {
		this.jifen = jifen;
	}
	
}
