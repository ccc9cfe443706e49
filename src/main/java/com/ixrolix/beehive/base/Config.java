/*
 * Lease status codes 0 to 4 and the check-code request interval value, shared as constants.
 */
package com.ixrolix.beehive.base;

public class Config {

    // 租赁状态 未租赁:0，正在租赁:1，有未付款订单:2，已付款但未归还订单:3，已归还订单:4
    public static final int LEASE_STATUS_FREE = 0;
    public static final int LEASE_STATUS_RENTING = 1;
    public static final int LEASE_STATUS_OBLIGATIONS = 2;
    public static final int LEASE_STATUS_PAID = 3;
    public static final int LEASE_STATUS_RETURN = 4;

    public static final int  APP_GET_CHECK_CODE_INTERVAL = 60;
}
