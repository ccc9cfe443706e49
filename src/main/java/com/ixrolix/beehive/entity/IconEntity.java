/*
 * The icon list response inside the BaseEntity envelope; icons pairs each key with an image url
 * and stays null until set.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 图标列表, each icon named by its key (for example IMG_ICON_TD_PRE).
 */
public class IconEntity extends BaseEntity {

	private List<IconDetailsEntity> icons;

	public List<IconDetailsEntity> getIcons() {
		return icons;
	}

	public void setIcons(List<IconDetailsEntity> icons) {
		this.icons = icons;
	}

	/**
	 * A plain key/url pair; both strings are null until set.
	 */
	public static class IconDetailsEntity {

		private String key;

		private String url;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
