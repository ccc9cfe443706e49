package com.ixrolix.beehive.entity;

import java.util.List;


/**
 * 附近可用车辆. Java, so that Kotlin callers can read the 0/1 flags both as properties
 * (car.isEnable) and as calls (car.isEnable()).
 */
public class Car extends BaseOldEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until it is set.
	 */
	private List<CarDetail> cars;

	public List<CarDetail> getCars() {
		return cars;
	}

	public void setCars(List<CarDetail> cars) {
		this.cars = cars;
	}

	/**
	 * One car; also the whole response of the car detail request, hence the envelope.
	 */
	public static class CarDetail extends BaseOldEntity {

		private static final long serialVersionUID = 1L;

		/**
		 * VIN
		 */
		private String carId;

		/**
		 * Coordinates are held here because CarDetail extends BaseOldEntity, not
		 * BaseLocationEntity.
		 */
		private double latitude;

		private double longitude;

		/**
		 * 1: can be rented, 0: disabled (disableMsg says why).
		 */
		private int isEnable;

		/**
		 * 1: the car of the user's subscribed package.
		 */
		private int isMyCar;

		/**
		 * Station of the car, -1 for none; with showTogether 1 the cars of a station are shown as
		 * one cluster.
		 */
		private int parkId;

		private int showTogether;

		private String disableMsg;

		private String restrictionMsg;

		/**
		 * 车牌
		 */
		private String desp;

		/**
		 * 车型
		 */
		private String carInfo;

		private String imageUrl;

		/**
		 * Remaining charge, 0..1.
		 */
		private double powerPercent;

		/**
		 * 租车协议
		 */
		private Agreement agreement;

		/**
		 * 计价规则
		 */
		private PriceRoleEntity priceRole;

		public String getCarId() {
			return carId;
		}

		public void setCarId(String carId) {
			this.carId = carId;
		}

		public double getLatitude() {
			return latitude;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		/**
		 * Returns the raw int; test == 1, because it is not a boolean.
		 */
		public int isEnable() {
			return isEnable;
		}

		public void setEnable(int isEnable) {
			this.isEnable = isEnable;
		}

		public int isMyCar() {
			return isMyCar;
		}

		public void setMyCar(int isMyCar) {
			this.isMyCar = isMyCar;
		}

		/**
		 * A reply without parkId reads as 0, not -1, so it looks like station 0.
		 */
		public int getParkId() {
			return parkId;
		}

		public void setParkId(int parkId) {
			this.parkId = parkId;
		}

		public int getShowTogether() {
			return showTogether;
		}

		public void setShowTogether(int showTogether) {
			this.showTogether = showTogether;
		}

		public String getDisableMsg() {
			return disableMsg;
		}

		public void setDisableMsg(String disableMsg) {
			this.disableMsg = disableMsg;
		}

		public String getRestrictionMsg() {
			return restrictionMsg;
		}

		public void setRestrictionMsg(String restrictionMsg) {
			this.restrictionMsg = restrictionMsg;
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

		/**
		 * A fraction: 0.85 shows as 85%.
		 */
		public double getPowerPercent() {
			return powerPercent;
		}

		public void setPowerPercent(double powerPercent) {
			this.powerPercent = powerPercent;
		}

		public Agreement getAgreement() {
			return agreement;
		}

		public void setAgreement(Agreement agreement) {
			this.agreement = agreement;
		}

		public PriceRoleEntity getPriceRole() {
			return priceRole;
		}

		public void setPriceRole(PriceRoleEntity priceRole) {
			this.priceRole = priceRole;
		}
	}

	public static class Agreement {

		/**
		 * Null until it is set.
		 */
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
