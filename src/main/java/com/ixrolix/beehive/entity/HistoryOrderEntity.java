/*
 * Holds past orders: a list of per-order records plus a separate total count, with result and
 * errMsg from BaseEntity. Each record is a non-static inner HistoryOrderDetailsEntity carrying a
 * fee, start and stop times, start and stop coordinates, mileage, a car id, an order id and a
 * destinations string. Nothing links orderCount to the list, so it may differ from orders.size().
 */
package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 历史订单
 *
 */
public class HistoryOrderEntity extends BaseEntity{
	private List<HistoryOrderDetailsEntity> orders;
	private long orderCount;

	public List<HistoryOrderDetailsEntity> getOrders() {
		return orders;
	}

	public void setOrders(List<HistoryOrderDetailsEntity> orders) {
		this.orders = orders;
	}

	public long getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(long orderCount) {
		this.orderCount = orderCount;
	}

	/**
	 * Prints the list through each record's own toString, so a list of two shows both HistoryOrder
	 * blocks inside brackets.
	 */
	@Override
	public String toString() {
		return "HistoryOrders [orders=" + orders + ", orderCount=" + orderCount
				+ ", result=" + result + ", errMsg=" + errMsg + "]";
	}
	
	public class HistoryOrderDetailsEntity{
		/**
		 * 费用
		 */
		private double fee;
		
		/**
		 * Start and stop times are longs and coordinates are primitive doubles, so an unset value
		 * reads as 0 and a missing location looks like the point at latitude 0, longitude 0.
		 */
		private long startTime;
		private double stopLongitude;
		private double startLongitude;
		/**
		 * A single string; this class never splits it into separate stops.
		 */
		private String destinations;
		private String carId;
		private double stopLatitude;
		private double startLatitude;
		/**
		 * 里程
		 */
		private double miles;
		private int orderId ;
		private long stopTime;
		
		public double getFee() {
			return fee;
		}
		public void setFee(double fee) {
			this.fee = fee;
		}
		public long getStartTime() {
			return startTime;
		}
		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}
		public double getStopLongitude() {
			return stopLongitude;
		}
		public void setStopLongitude(double stopLongitude) {
			this.stopLongitude = stopLongitude;
		}
		public double getStartLongitude() {
			return startLongitude;
		}
		public void setStartLongitude(double startLongitude) {
			this.startLongitude = startLongitude;
		}
		public String getDestinations() {
			return destinations;
		}
		public void setDestinations(String destinations) {
			this.destinations = destinations;
		}
		public String getCarId() {
			return carId;
		}
		public void setCarId(String carId) {
			this.carId = carId;
		}
		public double getStopLatitude() {
			return stopLatitude;
		}
		public void setStopLatitude(double stopLatitude) {
			this.stopLatitude = stopLatitude;
		}
		public double getStartLatitude() {
			return startLatitude;
		}
		public void setStartLatitude(double startLatitude) {
			this.startLatitude = startLatitude;
		}
		public double getMiles() {
			return miles;
		}
		public void setMiles(double miles) {
			this.miles = miles;
		}
		public int getOrderId() {
			return orderId;
		}
		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}
		public long getStopTime() {
			return stopTime;
		}
		public void setStopTime(long stopTime) {
			this.stopTime = stopTime;
		}
		/**
		 * Prints under the label HistoryOrder, with all eleven fields in declaration order.
		 */
		@Override
		public String toString() {
			return "HistoryOrder [fee=" + fee + ", startTime=" + startTime
					+ ", stopLongitude=" + stopLongitude + ", startLongitude="
					+ startLongitude + ", destinations=" + destinations
					+ ", carId=" + carId + ", stopLatitude=" + stopLatitude
					+ ", startLatitude=" + startLatitude + ", miles=" + miles
					+ ", orderId=" + orderId + ", stopTime=" + stopTime + "]";
		}
		
	}
}
