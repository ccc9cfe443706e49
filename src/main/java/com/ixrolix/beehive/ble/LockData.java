/*
 * Builds lock, unlock and flash packets, each a 24-byte head, a data field, an XOR check byte and
 * a closing 0x23. The head holds the start bytes at 0-1, the command at 2, 0xFE at 3, the auth
 * code at 4-19, 0x00 0x01 at 20-21 and the data length at 22-23. Each generate method overwrites
 * the shared command and data before assembling, and setAuthCode must run first or bytes 4-19 stay
 * zero.
 */
package com.ixrolix.beehive.ble;

import org.jetbrains.annotations.NotNull;

public class LockData implements BLEData {
    protected byte[] start = new byte[]{0x24, 0x24}; // $$
    protected byte[] head = new byte[24];
    protected byte[] data = new byte[0];
    protected byte[] parity = new byte[0];

    public LockData() {
        head[0] = start[0];
        head[1] = start[1];
        head[3] = (byte) 0XFE;
        head[20] = (byte) 0X00;
        head[21] = (byte) 0X01;
    }

    @Override
    @NotNull
    public byte[] generateLockData() {
        this.setCommand((byte) 0X02);
        this.setData(new byte[]{0, 0});
        return getPacketData();
    }

    @Override
    @NotNull
    public byte[] generateUnlockData() {
        this.setCommand((byte) 0X01);
        this.setData(new byte[]{0, 0x78});
        return getPacketData();
    }

    @Override
    @NotNull
    public byte[] generateFlashData() {
        this.setCommand((byte) 0X04);
        // 1000 becomes {0, 0, 0x03, 0xE8}, so the 10-byte field is that value, then {0, 0x06},
        // then the same value again.
        byte[] ddata0 = intToByteArray(1000);
        byte[] data1 = new byte[]{0, 0x06};
        byte[] dataR = intToByteArray(1000);


        //创建一个长度为三个数组长度和的数组
        byte[] bt_add3 = new byte[ddata0.length + data1.length + dataR.length];

//拷贝ddata0到数组的前段部分（index:0~3）
        System.arraycopy(ddata0, 0, bt_add3, 0, 4);

//拷贝data1到数组的中间部分（index:4~5）
        System.arraycopy(data1, 0, bt_add3, 4, 2);

//拷贝dataR到数组的后段部分（index:6~9）
        System.arraycopy(dataR, 0, bt_add3, 6, 4);

        this.setData(bt_add3);

        return getPacketData();
    }

    /**
     * 车锁认证码
     */
    public void setAuthCode(String authCode) {
        byte[] bytes = convertString2Bytes(authCode);
        // The string must have at least 16 characters or the copy throws; only the first 16 go
        // into head bytes 4-19.
        System.arraycopy(bytes, 0, head, 4, 16);
    }

    /**
     * 表示指令发送的功能
     */
    private void setCommand(byte cmd) {
        head[2] = cmd;
    }

    /**
     * 命令数据域，设置指令区域字节长度，
     */
    private void setData(byte[] data) {
        if (null == data)
            throw new NullPointerException("data is null");

        this.data = data;

        // For a 2-byte field the length array is {0, 0, 0, 2}; its last two bytes land in head[22]
        // and head[23].
        byte[] dataLenBytes = intToByteArray(data.length);
        int length = dataLenBytes.length;
        head[length + 18] = dataLenBytes[2];
        head[length + 19] = dataLenBytes[3];
    }

    private byte[] getPacketData() {
        byte[] pDate = new byte[head.length + data.length + 1 + 1];
        System.arraycopy(head, 0, pDate, 0, head.length);
        System.arraycopy(data, 0, pDate, head.length, data.length);
        byte pz = 0x00;
        // The XOR runs from just after the two start bytes up to the last data byte, leaving out
        // the check and end slots. A lock packet is 24 + 2 + 2 = 28 bytes.
        for (int i = 2, leng = pDate.length - 2; i < leng; i++) {
            pz = (byte) (pz ^ pDate[i]);
            print(new byte[]{pz});
        }

        pDate[pDate.length - 2] = pz;
        pDate[pDate.length - 1] = (byte) 0X23;
        print(pDate);
        return pDate;
    }

    public static void print(byte[] d) {

        String a = "";
        for (int i = 0; i < d.length; i++) {
            a += (int) d[i] + " ";
            System.out.print("0x" + Integer.toHexString(new Byte(d[i]).intValue()) + " ");
        }
        System.out.println("");
        System.out.println(a);
    }


    /** **将字符串转成byte** */
    public static byte[] convertString2Bytes(String str) {
        byte[] rt = new byte[str.length()];
        char[] chars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            // Each char keeps only its low 8 bits.
            rt[i] = (byte) chars[i];
        }

        return rt;
    }

    /**
     * int 转 byte
     */
    private static byte[] intToByteArray(int v) {
        // Only the computed count of low-order bytes is written, big-endian into the last slots.
        // For 1000 the count is (40 - 22) / 8 = 2, giving b[2] = 0x03 and b[3] = 0xE8.
        int tmp = v < 0 ? ~v : v;
        int bits = 40 - Integer.numberOfLeadingZeros(tmp);
        int bytes = bits / Byte.SIZE;

        byte b[] = new byte[4];
        for (int i = 0; i < bytes; i++) {
            b[b.length - 1 - i] = (byte) (v >>> (Byte.SIZE * i));
        }
        return b;
    }
}
