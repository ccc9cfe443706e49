package com.ixrolix.beehive.entity;

/**
 * 系统配置的版本检查: with result "15000" the app is too old, url is the download page and tip
 * the text to show.
 */
public class SysEntity extends BaseEntity {

	/**
	 * Null until set; read url and tip only with result "15000".
	 */
	private String url;

	private String tip;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
