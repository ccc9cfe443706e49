/*
 * Bluetooth packet command types, each carrying its command byte: unlock 0x01, lock 0x02, flash
 * 0x04.
 */
package com.ixrolix.beehive.ble;

/**
 * 蓝牙报文的命令类型，val 为命令字。
 */
public enum CommandType {
    UNLOCK(0x01), LOCK(0x02), FLASH(0x04);

    private final int val;

    CommandType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
