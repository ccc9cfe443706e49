/*
 * Contract for building the lock, unlock and flash control packets as byte arrays.
 */
package com.ixrolix.beehive.ble;

/**
 * 蓝牙控车报文：锁车、开锁、闪灯。
 */
public interface BLEData {
    byte[] generateLockData();

    byte[] generateUnlockData();

    byte[] generateFlashData();
}
