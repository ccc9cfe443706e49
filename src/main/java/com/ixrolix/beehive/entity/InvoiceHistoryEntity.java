/*
 * Holds the invoice history answer: a list of HistoryEntity rows, each with a time, an amount and
 * a state, beside BaseEntity's result fields. The list is null until setInvoices is called.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 开票历史
 */
public class InvoiceHistoryEntity extends BaseEntity {

	/**
	 * Null until set, so callers must check it before iterating.
	 */
	private List<HistoryEntity> invoices;

	public List<HistoryEntity> getInvoices() {
		return invoices;
	}

	public void setInvoices(List<HistoryEntity> invoices) {
		this.invoices = invoices;
	}

	/**
	 * time and state are Strings, shown as they come.
	 */
	public static class HistoryEntity {

		private String time;

		/**
		 * A primitive double, so it reads 0.0 when never set.
		 */
		private double count;

		private String state;

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public double getCount() {
			return count;
		}

		public void setCount(double count) {
			this.count = count;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}
	}
}
