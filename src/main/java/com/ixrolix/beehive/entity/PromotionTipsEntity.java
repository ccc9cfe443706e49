/*
 * Describes one promotion tip: its name, tip, title and content texts, a type label for each of
 * those, a start and end time, a sort order, a status and a tips flag, plus the result and errMsg
 * fields from BaseEntity. No validation happens here; each setter stores its argument and each
 * getter returns it. toString lists every field and then the inherited fields, so one call shows
 * both the content and the call outcome.
 */
package com.ixrolix.beehive.entity;

public class PromotionTipsEntity extends BaseEntity{
	/**
	 * id, sort, status and tipsFlag are primitives that default to 0; the String fields default to
	 * null.
	 */
	private int id;
	private String promotionName;
	private String promotionTips;
	private String promotionTipsType;
	private String  promotionTitle;
	private String  promotionTitleType;
	private String promotionContent;
	private String promotionContentType;
	/**
	 * Start and end times are Strings with no format enforced, and nothing here checks that the
	 * start comes before the end.
	 */
	private String promotionEndTime;
	private String promotionStartTime;
	/**
	 * Unlike sort in PromotionCenterEntity.Promotions, this one is an int, so values compare
	 * numerically.
	 */
	private int sort;
	private int status;
	private int tipsFlag;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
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
	public String getPromotionTitleType() {
		return promotionTitleType;
	}
	public void setPromotionTitleType(String promotionTitleType) {
		this.promotionTitleType = promotionTitleType;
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
	public String getPromotionStartTime() {
		return promotionStartTime;
	}
	public void setPromotionStartTime(String promotionStartTime) {
		this.promotionStartTime = promotionStartTime;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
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
		return "PromotionTipsEntity [id=" + id + ", promotionName="
				+ promotionName + ", promotionTips=" + promotionTips
				+ ", promotionTipsType=" + promotionTipsType
				+ ", promotionTitle=" + promotionTitle + ", promotionTitleType="
				+ promotionTitleType + ", promotionContent=" + promotionContent
				+ ", promotionContentType=" + promotionContentType
				+ ", promotionEndTime=" + promotionEndTime
				+ ", promotionStartTime=" + promotionStartTime + ", sort="
				+ sort + ", status=" + status + ", tipsFlag=" + tipsFlag
				+ ", result=" + result + ", errMsg=" + errMsg + "]";
	}
	
}
