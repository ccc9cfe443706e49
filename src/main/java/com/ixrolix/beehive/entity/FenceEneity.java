/*
 * Holds a list of fence records. Each record has a numeric id, a city code, a fence id string, and
 * rule and point strings kept as raw text. Fences is a non-static inner class, so each record is
 * bound to an enclosing FenceEneity instance.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 电子围栏实体类
 *
 */
public class FenceEneity extends BaseEntity{
	
	/**
	 * Null until set; toString then prints fences=null, and callers must check for null before
	 * iterating.
	 */
	private List<Fences> fences;
	
	public List<Fences> getFences() {
		return fences;
	}

	public void setFences(List<Fences> fences) {
		this.fences = fences;
	}
	
	@Override
	public String toString() {
		return "FenceEneity [fences=" + fences + "]";
	}

	public class Fences{
		private int id;

	    private String cityCode;

	    private String fenId;

	    private String fenceRule;

	    /**
	     * Raw string; this class never parses it into coordinates.
	     */
	    private String fencePoints;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getCityCode() {
			return cityCode;
		}

		public void setCityCode(String cityCode) {
			this.cityCode = cityCode;
		}

		public String getFenId() {
			return fenId;
		}

		public void setFenId(String fenId) {
			this.fenId = fenId;
		}

		public String getFenceRule() {
			return fenceRule;
		}

		public void setFenceRule(String fenceRule) {
			this.fenceRule = fenceRule;
		}

		public String getFencePoints() {
			return fencePoints;
		}

		public void setFencePoints(String fencePoints) {
			this.fencePoints = fencePoints;
		}
		
		@Override
		public String toString() {
			return "Fences [id=" + id + ", cityCode=" + cityCode + ", fenId="
					+ fenId + ", fenceRule=" + fenceRule + ", fencePoints="
					+ fencePoints + "]";
		}	    
		
	}
	
	
}
