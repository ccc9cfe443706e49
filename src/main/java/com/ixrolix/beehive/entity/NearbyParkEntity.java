package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 附近停车场列表
 */
public class NearbyParkEntity extends BaseEntity {

	private List<Park> parks;

	public List<Park> getParks() {
		return parks;
	}

	public void setParks(List<Park> parks) {
		this.parks = parks;
	}

	/**
	 * Id, position, address and description come from BasePOIEntity. Serializable, as the list
	 * screen passes a park in a Bundle.
	 */
	public static class Park extends BasePOIEntity {

		/**
		 * Fixed so a park put in an Intent as Serializable reads back as the same class.
		 */
		private static final long serialVersionUID = 1974216937725064180L;
	}
}
