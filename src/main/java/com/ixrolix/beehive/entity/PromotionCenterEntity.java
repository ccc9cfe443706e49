/*
 * Carries a list of promotions on top of the result and errMsg fields inherited from BaseEntity,
 * with each entry described by the inner Promotions bean. The getter returns the same list
 * reference the setter stored, so changes made through it are seen by the entity. Promotions is a
 * non-static inner class, so building one needs an existing PromotionCenterEntity, written as
 * outer.new Promotions(). The outer toString prints the list, which calls each entry's toString in
 * turn.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

public class PromotionCenterEntity extends BaseEntity{
	/**
	 * Null until setPromotions is called, and toString then prints null for it.
	 */
	private List<Promotions> promotions;
	
	public List<Promotions> getPromotions() {
		return promotions;
	}
	
	public void setPromotions(List<Promotions> promotions) {
		this.promotions = promotions;
	}

	@Override
	public String toString() {
		// Appends the inherited result and errMsg after the list, so one line shows both the
		// payload and the call outcome.
		return "MessageCenter [promotions=" + promotions + ", result="
				+ result + ", errMsg=" + errMsg + "]";
	}
	
	/**
	 * Its fields match those of PromotionTipsEntity, except that sort is a String here while that
	 * class uses an int.
	 */
	public class Promotions{
		private int id;
		private String promotionContent	;
		private String promotionContentType;
		private String promotionEndTime;
		private String promotionName;
		private String promotionStartTime;
		private String promotionTips;
		private String promotionTipsType;
		private String promotionTitle;
		private String promotionTitleType;
		/**
		 * Kept as text, so ordering by it is lexical unless it is parsed first; for example "10"
		 * sorts before "9".
		 */
		private String sort;
		/**
		 * status and tipsFlag are ints that read 0 when never set, which cannot be told apart from
		 * an explicit 0.
		 */
		private int status;
		private int tipsFlag;
		public String getPromotionTitleType() {
			return promotionTitleType;
		}
		public void setPromotionTitleType(String promotionTitleType) {
			this.promotionTitleType = promotionTitleType;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getPromotionContent() {
			return promotionContent;
		}
		public void setPromotionContent(String promotionContent) {
			this.promotionContent = promotionContent;
		}
		public String getPromotionContentType() {
			return promotionContentType;
		}
		public void setPromotionContentType(String promotionContentType) {
			this.promotionContentType = promotionContentType;
		}
		public String getPromotionEndTime() {
			return promotionEndTime;
		}
		public void setPromotionEndTime(String promotionEndTime) {
			this.promotionEndTime = promotionEndTime;
		}
		public String getPromotionName() {
			return promotionName;
		}
		public void setPromotionName(String promotionName) {
			this.promotionName = promotionName;
		}
		public String getPromotionStartTime() {
			return promotionStartTime;
		}
		public void setPromotionStartTime(String promotionStartTime) {
			this.promotionStartTime = promotionStartTime;
		}
		public String getPromotionTips() {
			return promotionTips;
		}
		public void setPromotionTips(String promotionTips) {
			this.promotionTips = promotionTips;
		}
		public String getPromotionTipsType() {
			return promotionTipsType;
		}
		public void setPromotionTipsType(String promotionTipsType) {
			this.promotionTipsType = promotionTipsType;
		}
		public String getPromotionTitle() {
			return promotionTitle;
		}
		public void setPromotionTitle(String promotionTitle) {
			this.promotionTitle = promotionTitle;
		}
		public String getSort() {
			return sort;
		}
		public void setSort(String sort) {
			this.sort = sort;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public int getTipsFlag() {
			return tipsFlag;
		}
		public void setTipsFlag(int tipsFlag) {
			this.tipsFlag = tipsFlag;
		}
		@Override
		public String toString() {
			return "Promotions [id=" + id + ", promotionContent="
					+ promotionContent + ", promotionContentType="
					+ promotionContentType + ", promotionEndTime="
					+ promotionEndTime + ", promotionName=" + promotionName
					+ ", promotionStartTime=" + promotionStartTime
					+ ", promotionTips=" + promotionTips
					+ ", promotionTipsType=" + promotionTipsType
					+ ", promotionTitle=" + promotionTitle
					+ ", promotionTitleType=" + promotionTitleType + ", sort="
					+ sort + ", status=" + status + ", tipsFlag=" + tipsFlag
					+ "]";
		}
	}
	
}
