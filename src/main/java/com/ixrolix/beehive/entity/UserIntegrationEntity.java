/*
 * Holds a user's total points and the list of detail entries behind them, plus the inherited
 * result and errMsg; both values are stored and returned unchanged.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

public class UserIntegrationEntity extends BaseEntity{
	private Integer TotalPoints;
	private List<UserIntegrationDetailsEntity> Integrations;
	public Integer getTotalPoints() {
		return TotalPoints;
	}
	public void setTotalPoints(Integer totalPoints) {
		TotalPoints = totalPoints;
	}
	public List<UserIntegrationDetailsEntity> getIntegrations() {
		return Integrations;
	}
	public void setIntegrations(List<UserIntegrationDetailsEntity> integrations) {
		Integrations = integrations;
	}
	@Override
	public String toString() {
		// Each list element is a UserIntegrationDetailsEntity, which has no toString of its own,
		// so the list prints as class names with hash codes rather than entry contents.
		return "GetUserIntegration [TotalPoints=" + TotalPoints
				+ ", Integrations=" + Integrations + ", result=" + result
				+ ", errMsg=" + errMsg + "]";
	}
	
	
}
