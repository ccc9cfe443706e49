/*
 * Serializable response listing nearby cars, with a separate count and the inherited result and
 * errMsg. Count is set on its own, so nothing keeps it equal to cars.size().
 */
package com.ixrolix.beehive.entity;

import java.io.Serializable;
import java.util.List;

public class NearbyCarEntity extends BaseEntity implements Serializable{
	
	private static final long serialVersionUID = 442396182165894801L;

	/**
     * 附近车辆数量
     */
    private int count;
    /**
     * 车辆列表
     */
    private List<NearbyCarDetailsEntity> cars;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NearbyCarDetailsEntity> getCars() {
        return cars;
    }

    public void setCars(List<NearbyCarDetailsEntity> cars) {
        this.cars = cars;
    }

	@Override
	public String toString() {
		return "NearCarInfo [count=" + count + ", cars=" + cars + ", result="
				+ result + ", errMsg=" + errMsg + "]";
	}


}
