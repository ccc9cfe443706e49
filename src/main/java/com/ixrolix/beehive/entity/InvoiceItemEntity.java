/*
 * Holds the orders offered for invoicing together with a min and max setting, over BaseEntity.
 * Both nested types are non-static inner classes bound to an enclosing instance.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 获取可以开发票的时间段以及订单列表
 *
 */
public class InvoiceItemEntity extends BaseEntity{
	private List<InvoiceOrderEntity> orders;
	private InvoiceConfigEntity config;
	public List<InvoiceOrderEntity> getOrders() {
		return orders;
	}
	public void setOrders(List<InvoiceOrderEntity> orders) {
		this.orders = orders;
	}
	public InvoiceConfigEntity getConfig() {
		return config;
	}
	public void setConfig(InvoiceConfigEntity config) {
		this.config = config;
	}
	/**
	 * Omits the inherited result and errMsg fields.
	 */
	@Override
	public String toString() {
		return "InvoiceItemEntity [orders=" + orders + ", config=" + config
				+ "]";
	}
	public class InvoiceConfigEntity{
		/**
		 * Boxed Double, so min and max can be null; unboxing a null into a double throws
		 * NullPointerException.
		 */
		private Double min;
		private Double max;
		public Double getMin() {
			return min;
		}
		public void setMin(Double min) {
			this.min = min;
		}
		public Double getMax() {
			return max;
		}
		public void setMax(Double max) {
			this.max = max;
		}
		@Override
		public String toString() {
			return "InvoiceConfigEntity [min=" + min + ", max=" + max + "]";
		}
	}
	
	public class InvoiceOrderEntity{
		
		private double fee;
		/**
		 * Times are boxed Long and may be null, while fee is a primitive double that defaults to
		 * 0.0.
		 */
		private Long startTime;
		private int orderId;
		private Long stopTime;
		public double getFee() {
			return fee;
		}
		public void setFee(double fee) {
			this.fee = fee;
		}
		public Long getStartTime() {
			return startTime;
		}
		public void setStartTime(Long startTime) {
			this.startTime = startTime;
		}
		public int getOrderId() {
			return orderId;
		}
		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}
		public Long getStopTime() {
			return stopTime;
		}
		public void setStopTime(Long stopTime) {
			this.stopTime = stopTime;
		}
		@Override
		public String toString() {
			return "InvoiceOrderEntity [fee=" + fee + ", startTime="
					+ startTime + ", orderId=" + orderId + ", stopTime="
					+ stopTime + "]";
		}
		
	}
	
}
