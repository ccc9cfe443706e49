/*
 * Wraps an array of poster strings over BaseEntity. Its toString uses Arrays.toString, so the
 * elements print, or null when the array is unset.
 */
package com.ixrolix.beehive.entity;

import java.util.Arrays;

/**
 * 还车后租车结束界面海报图片
 */
public class FinishPicEntity extends BaseEntity {
	private String[] posters;
	public String[] getPosters() {
		return posters;
	}
	public void setPosters(String[] posters) {
		this.posters = posters;
	}
	@Override
	public String toString() {
		return "FinishPicEntity [posters=" + Arrays.toString(posters)
				+ ", result=" + result + ", errMsg=" + errMsg + "]";
	}

}
