/*
 * Plain holder for one order's fee breakdown: paired unit prices and charged amounts for time,
 * night, mileage and day use, plus a minimum rate, an hourly price, an extension fee and a total.
 * It extends no base class, so it carries no result or error fields. Every value is a primitive
 * double, so a value never set reads as 0.0 and cannot be told apart from a real zero.
 */
package com.ixrolix.beehive.entity;

public class FeeDetailsEntity {

    private double extendFee;

    /**
     * nightFee, timeFee, mileageFee and dayFee each sit beside a matching price field. No method
     * here derives a fee from its price, so both must be set separately.
     */
    private double nightFee;

    private double nightPrice;

    private double timeFee;
    
    private double timePrice;

    private double rentMinRate;

    private double hourPrice;

    /**
     * Stored exactly as set; nothing here adds the other fees into it, so the class does not
     * enforce that it equals their sum.
     */
    private double totalFee;

    private double dailyPrice;

    private double mileageFee;

    private double dailyRate;
    
    private double dayFee;
    
    private double mileagePrice;

    public double getNightPrice() {
		return nightPrice;
	}

	public void setNightPrice(double nightPrice) {
		this.nightPrice = nightPrice;
	}

	public double getDayFee() {
		return dayFee;
	}

	public void setDayFee(double dayFee) {
		this.dayFee = dayFee;
	}

	public double getExtendFee() {
        return extendFee;
    }

    public void setExtendFee(double extendFee) {
        this.extendFee = extendFee;
    }

    public double getNightFee() {
        return nightFee;
    }

    public void setNightFee(double nightFee) {
        this.nightFee = nightFee;
    }

    public double getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(double timeFee) {
        this.timeFee = timeFee;
    }

    public double getTimePrice() {
		return timePrice;
	}

	public void setTimePrice(double timePrice) {
		this.timePrice = timePrice;
	}

	public double getRentMinRate() {
        return rentMinRate;
    }

    public void setRentMinRate(double rentMinRate) {
        this.rentMinRate = rentMinRate;
    }

    public double getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(double hourPrice) {
        this.hourPrice = hourPrice;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getDailyPrice() {
        return dailyPrice;
    }

    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public double getMileageFee() {
        return mileageFee;
    }

    public void setMileageFee(double mileageFee) {
        this.mileageFee = mileageFee;
    }

    public double getDailyRate() {
        return dailyRate;
    }

    public void setDailyRate(double dailyRate) {
        this.dailyRate = dailyRate;
    }

    public double getMileagePrice() {
		return mileagePrice;
	}

	public void setMileagePrice(double mileagePrice) {
		this.mileagePrice = mileagePrice;
	}

	/**
	 * Prints all thirteen values under the label FeeDetails; doubles print in Java's default form,
	 * so 12.5 shows as 12.5 and 3 as 3.0.
	 */
	@Override
	public String toString() {
		return "FeeDetails [extendFee=" + extendFee + ", nightFee=" + nightFee
				+ ", nightPrice=" + nightPrice + ", timeFee=" + timeFee
				+ ", timePrice=" + timePrice + ", rentMinRate=" + rentMinRate
				+ ", hourPrice=" + hourPrice + ", totalFee=" + totalFee
				+ ", dailyPrice=" + dailyPrice + ", mileageFee=" + mileageFee
				+ ", dailyRate=" + dailyRate + ", dayFee=" + dayFee
				+ ", mileagePrice=" + mileagePrice + "]";
	}
    
    
}
