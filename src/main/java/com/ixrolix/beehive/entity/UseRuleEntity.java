/*
 * Lists the guide image URLs for the car-use rules, beside BaseEntity's result fields.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 用车规则的引导图片
 */
public class UseRuleEntity extends BaseEntity {

	/**
	 * Null until set.
	 */
	private List<UseRuleImage> icons;

	public List<UseRuleImage> getIcons() {
		return icons;
	}

	public void setIcons(List<UseRuleImage> icons) {
		this.icons = icons;
	}

	@Override
	public String toString() {
		// Adds the inherited result and errMsg, so a logged answer also shows the server's status.
		return "UseRuleEntity [icons=" + icons + ", result=" + result + ", errMsg=" + errMsg + "]";
	}

	public static class UseRuleImage {

		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public String toString() {
			return "UseRuleImage [url=" + url + "]";
		}
	}
}
