/*
 * Response holding a list of charging stations. Each station is a Powerbar built on BasePOIEntity,
 * with fee text, fast and slow charger counts, an operator and a type code. The outer class is not
 * Serializable, but Powerbar is. Because Powerbar is static, it needs no enclosing
 * NearbyPowerBarsEntity, unlike the inner classes in the other entities here.
 */
package com.ixrolix.beehive.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 附近充电桩列表
 *
 */
public class NearbyPowerBarsEntity extends BaseEntity{

	private List<Powerbar> powerbars;
	
	public List<Powerbar> getPowerbars() {
		return powerbars;
	}

	public void setPowerbars(List<Powerbar> powerbars) {
		this.powerbars = powerbars;
	}
	
	@Override
	public String toString() {
		return "PowerBarsList [powerbars=" + powerbars + ", result=" + result
				+ ", errMsg=" + errMsg + "]";
	}

	/**
	 * A nested class, serialized on its own (NearByCarListActivity hands one back in an Intent).
	 * Address, description, id and position are inherited from BasePOIEntity.
	 */
	public static class Powerbar extends BasePOIEntity implements Serializable{

		private static final long serialVersionUID = -5961085890454412354L;
		/**
	     * 收费标准
	     */
	    private String chargingFee;
	    /**
	     * 快充数
	     */
	    private int fastChargeNum;
	    /**
	     * 运营商
	     */
	    private String operator;
	    /**
	     * 停车费
	     */
	    private String parkingFee;
	    /**
	     * 慢充数
	     */
	    private int slowChargeNum;
	    /**
	     * 类型
	     */
	    private int type;
	    
		/**
		 * Charging and parking fees are free-text strings, not numbers, so they are shown as given
		 * and cannot be summed without parsing.
		 */
		public String getChargingFee() {
			return chargingFee;
		}
		public void setChargingFee(String chargingFee) {
			this.chargingFee = chargingFee;
		}
		/**
		 * Charger counts are ints that default to 0 when absent.
		 */
		public int getFastChargeNum() {
			return fastChargeNum;
		}
		public void setFastChargeNum(int fastChargeNum) {
			this.fastChargeNum = fastChargeNum;
		}
		public String getOperator() {
			return operator;
		}
		public void setOperator(String operator) {
			this.operator = operator;
		}
		public String getParkingFee() {
			return parkingFee;
		}
		public void setParkingFee(String parkingFee) {
			this.parkingFee = parkingFee;
		}
		public int getSlowChargeNum() {
			return slowChargeNum;
		}
		public void setSlowChargeNum(int slowChargeNum) {
			this.slowChargeNum = slowChargeNum;
		}
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Includes the inherited addr, desp, id, latitude and longitude after the fields declared
		 * here.
		 */
		@Override
		public String toString() {
			return "Powerbar [chargingFee=" + chargingFee + ", fastChargeNum="
					+ fastChargeNum + ", operator=" + operator
					+ ", parkingFee=" + parkingFee + ", slowChargeNum="
					+ slowChargeNum + ", type=" + type + ", addr=" + addr
					+ ", desp=" + desp + ", id=" + id + ", latitude=" + latitude
					+ ", longitude=" + longitude + "]";
		}
	    
	    
		
	}
	
}
