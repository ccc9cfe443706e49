package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 评价: the labels a user can pick when rating a trip.
 */
public class FellingEntity extends BaseEntity {

	private List<String> levels;

	/**
	 * Null when not set, which is distinct from an empty list.
	 */
	public List<String> getLevels() {
		return levels;
	}

	public void setLevels(List<String> levels) {
		this.levels = levels;
	}
}
