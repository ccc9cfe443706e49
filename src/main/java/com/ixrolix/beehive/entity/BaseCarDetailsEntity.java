/*
 * Holds the car data shared by the nearby-car and driving-car detail entities: battery and
 * Bluetooth flags, text, image links, a price rule, and three nested holders for agreement text,
 * an agreement link and a config string. Location comes from BaseLocationEntity. Every value here
 * is set and read through plain getters and setters with no checks. All fields are protected, so
 * subclasses print them directly in their own toString. The three nested types are inner classes,
 * not static ones, so each instance is tied to an enclosing BaseCarDetailsEntity and needs one to
 * be created.
 */
package com.ixrolix.beehive.entity;

import java.io.Serializable;

public class BaseCarDetailsEntity extends BaseLocationEntity implements Serializable{
	/**
	 * Fixed stream version id; changing it stops instances written under the old value from being
	 * read back, which then throws InvalidClassException.
	 */
	private static final long serialVersionUID = 3548424975496538475L;

	/**
	 * 蓝牙功率类型 0：高频蓝牙 1：低频蓝牙
	 */
	protected int powerType;

	/**
	 * 车辆是否带蓝牙标识0没带蓝牙1带蓝牙
	 */
	protected int ifBlueTeeth;

	/**
	 * 剩余电量百分比
	 */
	protected float powerPercent;

	/**
	 * 车辆描述
	 */
	protected String desp;

	/**
	 * 车辆信息
	 */
	protected String carInfo;

	/**
	 * 车辆图片url
	 */
	protected String imageUrl;

	/**
	 * 计价规则
	 */
	protected PriceRoleEntity priceRole;

	/**
	 * 车标
	 */
	protected String logo;

	/**
	 * 内饰图片
	 */
	protected String iCall;

	/**
	 * 外观图片
	 */
	protected String eCall;

	/**
	 * 用户协议
	 */
	protected td td;
	
	/**
	 * 租车协议
	 */
	protected agreement agreement;
	
	/**
	 * 用户通用配置项
	 */
	protected ConfigEntity config;

	public int getPowerType() {
		return powerType;
	}

	public void setPowerType(int powerType) {
		this.powerType = powerType;
	}

	public int getIfBlueTeeth() {
		return ifBlueTeeth;
	}

	public void setIfBlueTeeth(int ifBlueTeeth) {
		this.ifBlueTeeth = ifBlueTeeth;
	}

	/**
	 * Stored as a float with no range check, so a value outside 0 to 100 passes through unchanged.
	 */
	public float getPowerPercent() {
		return powerPercent;
	}

	public void setPowerPercent(float powerPercent) {
		this.powerPercent = powerPercent;
	}

	public String getDesp() {
		return desp;
	}

	public void setDesp(String desp) {
		this.desp = desp;
	}

	public String getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(String carInfo) {
		this.carInfo = carInfo;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public PriceRoleEntity getPriceRole() {
		return priceRole;
	}

	public void setPriceRole(PriceRoleEntity priceRole) {
		this.priceRole = priceRole;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getiCall() {
		return iCall;
	}

	public void setiCall(String iCall) {
		this.iCall = iCall;
	}

	public String geteCall() {
		return eCall;
	}

	public void seteCall(String eCall) {
		this.eCall = eCall;
	}

	/**
	 * The field and its type share the name td; Java tells them apart by position, so td in a type
	 * slot means the nested class and elsewhere means the field.
	 */
	public td getTd() {
		return td;
	}

	public void setTd(td td) {
		this.td = td;
	}
	
	public agreement getAgreement() {
		return agreement;
	}

	public void setAgreement(agreement agreement) {
		this.agreement = agreement;
	}

	public ConfigEntity getConfig() {
		return config;
	}

	public void setConfig(ConfigEntity config) {
		this.config = config;
	}

	/**
	 * Lists only fields declared in this class; the inherited latitude and longitude are not
	 * printed.
	 */
	@Override
	public String toString() {
		return "BaseCarDetailsEntity [powerType=" + powerType
				+ ", ifBlueTeeth=" + ifBlueTeeth + ", powerPercent="
				+ powerPercent + ", desp=" + desp + ", carInfo=" + carInfo
				+ ", imageUrl=" + imageUrl + ", priceRole=" + priceRole
				+ ", logo=" + logo + ", iCall=" + iCall + ", eCall=" + eCall
				+ ", td=" + td + ", agreement=" + agreement + ", config="
				+ config + "]";
	}

	/**
	 * Inner class whose two string fields are public and also have getters and setters, so callers
	 * may read or write them either way.
	 */
	public class td implements Serializable{
		private static final long serialVersionUID = 1050062694286014019L;
		/**
		 * 车辆正常时间段协议内容
		 */
		public String IMG_ICON_ID_NOR;
		/**
		 * td用户协议内容
		 */
		public String IMG_ICON_TD_PRE;
		public String getIMG_ICON_ID_NOR() {
			return IMG_ICON_ID_NOR;
		}
		public void setIMG_ICON_ID_NOR(String iMG_ICON_ID_NOR) {
			IMG_ICON_ID_NOR = iMG_ICON_ID_NOR;
		}
		public String getIMG_ICON_TD_PRE() {
			return IMG_ICON_TD_PRE;
		}
		public void setIMG_ICON_TD_PRE(String iMG_ICON_TD_PRE) {
			IMG_ICON_TD_PRE = iMG_ICON_TD_PRE;
		}
		@Override
		public String toString() {
			return "td [IMG_ICON_ID_NOR=" + IMG_ICON_ID_NOR
					+ ", IMG_ICON_TD_PRE=" + IMG_ICON_TD_PRE + "]";
		}
		
	}
	
	public class agreement implements Serializable{
		private static final long serialVersionUID = -5691093881244836096L;
		/**
		 * 租车协议url
		 */
		public String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public String toString() {
			return "agreement [url=" + url + "]";
		}
		
	}
	
	/**
	 * Unlike the two nested types above, activityBtn is private, so it is reachable only through
	 * its accessors.
	 */
	public class ConfigEntity implements Serializable{
		private static final long serialVersionUID = -5941929586010122248L;
		private String activityBtn;

		public String getActivityBtn() {
			return activityBtn;
		}

		public void setActivityBtn(String activityBtn) {
			this.activityBtn = activityBtn;
		}

		@Override
		public String toString() {
			return "ConfigEntity [activityBtn=" + activityBtn + "]";
		}
		
	}

}
