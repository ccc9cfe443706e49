package com.ixrolix.beehive.entity;

import java.util.List;

/**
 * 积分商城: the user's points and the goods they can be exchanged for.
 */
public class IntegralGoodEntity extends BaseEntity {

	private int total;

	private List<IntegralGoodDetailsEntity> goods;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<IntegralGoodDetailsEntity> getGoods() {
		return goods;
	}

	public void setGoods(List<IntegralGoodDetailsEntity> goods) {
		this.goods = goods;
	}

	/**
	 * id and point are Strings, as the screen sends the id back and shows the point as text.
	 */
	public static class IntegralGoodDetailsEntity {

		/**
		 * A String here but an Int in Integral.Goods. Going between the two needs parsing, and a
		 * non-numeric id throws NumberFormatException.
		 */
		private String id;

		/**
		 * Text; it has to be parsed before being compared with the int total.
		 */
		private String point;

		private String name;

		private String description;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getPoint() {
			return point;
		}

		public void setPoint(String point) {
			this.point = point;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
	}
}
