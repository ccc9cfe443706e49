/*
 * Holds the ranking answer: a list of Ranks rows, and an Own entry that has only the user's place
 * and photo, beside BaseEntity's result fields. Both stay null until set.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 用车排行: the ranking list and the user's own place in it.
 */
public class RankEntity extends BaseEntity {

	/**
	 * Null until set; callers must check it before iterating.
	 */
	private List<Ranks> ranks;

	private Own own;

	public List<Ranks> getRanks() {
		return ranks;
	}

	public void setRanks(List<Ranks> ranks) {
		this.ranks = ranks;
	}

	public Own getOwn() {
		return own;
	}

	public void setOwn(Own own) {
		this.own = own;
	}

	/**
	 * mileage is a decimal String, for example "12.9".
	 */
	public static class Ranks {

		/**
		 * A primitive int, so it reads 0 when the answer has no rank.
		 */
		private int rank;

		private String mobileNo;

		private String mileage;

		private String photo;

		public int getRank() {
			return rank;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public String getMobileNo() {
			return mobileNo;
		}

		public void setMobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}

		public String getMileage() {
			return mileage;
		}

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		public String getPhoto() {
			return photo;
		}

		public void setPhoto(String photo) {
			this.photo = photo;
		}
	}

	/**
	 * Unlike Ranks, it has no mobile number and no mileage.
	 */
	public static class Own {

		/**
		 * Reads 0 when never set, the same as Ranks.rank.
		 */
		private int rank;

		private String photo;

		public int getRank() {
			return rank;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public String getPhoto() {
			return photo;
		}

		public void setPhoto(String photo) {
			this.photo = photo;
		}
	}
}
