/*
 * Builds a framed vehicle message from a header, a fixed body, an MD5 digest and an XOR check
 * byte. The header holds the command type, body length, vehicle id and sequence number, and the
 * digest covers header, body and key. getPackageData escapes that content for the 0x7E frame byte
 * and wraps it between two 0x7E bytes, and spiltCommand cuts the result into 20-byte writes.
 * Header, body, digest and escaped message are each built once and cached, and later parts ask
 * earlier ones through their getters.
 */
package com.ixrolix.beehive.ble;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class VehicleData {
    /**
     * Shared by every instance and raised once per constructor call. A header reads it only when
     * first built, so constructing another instance before that changes the number this one sends.
     */
    private static int index = 0;
    /**
     * 报文起始标志 F:0x7E
     */
    private byte sign;
    /**
     * 头部信息 包括 commandType, Body.length, 车辆ID, 信息序列号index
     */
    private byte[] header;
    /**
     * 数据体
     */
    private byte[] body;

    private byte[] packageData;
    /**
     * 验证信息，1 byte
     */
    private byte validate;
    /**
     * 密钥，参与 MD5 计算
     */
    private byte[] password;
    /**
     * 车辆ID
     */
    private byte[] vehicleId;
    /**
     * 2 byte 命令类型
     */
    private byte[] commandType;

    private byte[] covertMessage;

    private byte[] md5Code;

    /**
     * 构造原始报文数据
     *
     * @param type      表明命令/响应类型
     * @param authCode  密钥
     * @param vehicleId 车辆ID
     */
    public VehicleData(CommandType type, String authCode, String vehicleId) {
        index++;
        sign = 0x7e;
        // password is still null here, so the key text is always parsed.
        password = getAuthCode(authCode);
        this.vehicleId = getVehicleId(vehicleId);
        this.commandType = int2byte(type.getVal());
    }

    private byte[] getAuthCode(String authCode) {
        if (password == null) {
            int m = authCode.length();
            byte bk[] = new byte[m / 2];
            for (int i = 0, index = 0; i < m; i += 2, index++) {
                // Pairs are read as decimal, not hex, so "1234" gives {12, 34}; an odd length or a
                // non-digit pair throws.
                bk[index] = (byte) Integer.parseInt(authCode.substring(i, i + 2));
            }
            password = bk;
        }
        return password;
    }

    /**
     * 车辆ID 是字符串形式的16进制字符串 所以需转一次 1byte = 2 HEX string
     */
    private byte[] getVehicleId(String vehicleId) {
        int startIndex = vehicleId.indexOf("$EZ_");
        int lastIndex = vehicleId.lastIndexOf("STD");

        // Takes the text between "$EZ_" and the last "STD" and reads it as hex pairs, so
        // "$EZ_0A1BSTD" gives {0x0A, 0x1B}.
        String subId = vehicleId.substring(startIndex + 4, lastIndex);
        int m = subId.length();
        byte bk[] = new byte[m / 2];
        for (int i = 0, index = 0; i < m; i += 2, index++) {
            bk[index] = (byte) Integer.parseInt(subId.substring(i, i + 2), 16);
        }
        return bk;
    }

    private byte[] getBody() {
        if (body == null) {
            String bodySource = "SODAMOVE";
            byte[] buffer = bodySource.getBytes();
            // The length byte, the 8 ASCII bytes of the fixed text and two zero bytes make 11
            // bytes, with body[0] = 8.
            body = new byte[1 + buffer.length + 1 + 1];
            // 第一位 记录 buffer length
            body[0] = (byte) buffer.length;
            // 中间记录 body
            System.arraycopy(buffer, 0, body, 1, buffer.length);
            // 后两位补 0
            body[body.length - 2] = (byte) 0x00;
            body[body.length - 1] = (byte) 0x00;
        }
        return body;
    }

    private byte[] getHeader() {
        if (header == null) {
            try {
                // Bytes go in the order command type (2), body length (2, here {0x00, 0x0B}),
                // vehicle id, then sequence number (2). int2byte keeps only the low 16 bits, so
                // the number wraps in the packet after 65535.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 命令类别
                baos.write(commandType);
                // 数据长度
                baos.write(int2byte(this.getBody().length));
                // 车辆ID
                baos.write(vehicleId);
                // 序号
                baos.write(int2byte(index));

                header = baos.toByteArray();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return header;
    }

    private byte[] getMD5Code() {
        if (md5Code == null) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bos.write(this.getHeader());
                bos.write(this.getBody());
                bos.write(password);

                // The key enters only the digest, never the sent bytes; the 16-byte digest is
                // placed after the body.
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(bos.toByteArray());
                md5Code = md5.digest();

                bos.close();
            } catch (IOException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return md5Code;
    }

    private byte getCheckData() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bos.write(this.getHeader());
            bos.write(this.getBody());
            bos.write(this.getMD5Code());
            byte[] buffer = bos.toByteArray();
            bos.close();
            byte res = 0;
            // XOR of every byte of header, body and digest, taken before escaping.
            for (byte b : buffer) {
                res = (byte) (res ^ b);
            }
            this.validate = res;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.validate;
    }

    private byte[] getCovertMessage() {
        if (this.covertMessage == null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                bos.write(this.getHeader());
                bos.write(this.getBody());
                bos.write(this.getMD5Code());
                bos.write(this.getCheckData());

                byte[] buffer = bos.toByteArray();
                bos.reset();
                for (byte b : buffer) {
                    // 0x7E becomes 0x7D 0x02 and 0x7D becomes 0x7D 0x01, so the frame byte never
                    // appears inside; for example 0x7E 0x41 is sent as 0x7D 0x02 0x41.
                    if (b == (byte) this.sign) {
                        bos.write(0x7d);
                        bos.write(0x02);
                    } else {
                        if (b == (byte) 0x7d) {
                            bos.write(0x7d);
                            bos.write(0x01);
                        } else {
                            bos.write(b);
                        }
                    }
                }

                this.covertMessage = bos.toByteArray();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return this.covertMessage;
    }

    /**
     * Rebuilt on each call from cached parts, so repeated calls give equal bytes.
     */
    public byte[] getPackageData() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write(this.sign);
            bos.write(this.getCovertMessage());
            bos.write(this.sign);
            this.packageData = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return packageData;
    }

    private byte[] int2byte(int a) {
        byte[] buffer = new byte[2];
        // Big-endian low 16 bits, so 300 gives {0x01, 0x2C}.
        buffer[0] = (byte) (a >> 8);
        buffer[1] = (byte) (a & 0xFF);
        return buffer;
    }

    public static String buildHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int loc;
        for (byte aByte1 : bytes) {
            // 转化成十进制
            loc = aByte1 & 0xff;
            // Each byte becomes a lowercase two-digit 0x item followed by a space, so -1 gives
            // "0xff ".
            if (Integer.toHexString(loc).length() < 2) {
                //如果十六进制小于两位则补一个0
                sb.append("0x0");
                sb.append(Integer.toHexString(loc));
                sb.append(" ");
            } else {
                sb.append("0x");
                sb.append(Integer.toHexString(loc));
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    // 按 20 字节切分指令
    public static List<byte[]> spiltCommand(byte[] source) {
        List<byte[]> result = new ArrayList<>();
        int start = 0;
        int length = source.length;
        while (start < length) {
            int end = start + 20;
            if (end > length) {
                // This reduces end to the array length, so the last chunk is shorter: 45 bytes
                // split into 20, 20 and 5, and an empty array gives an empty list.
                end = end - (end - length);
                byte[] sub = new byte[end - start];
                System.arraycopy(source, start, sub, 0, end - start);
                result.add(sub);
            } else {
                byte[] sub = new byte[20];
                System.arraycopy(source, start, sub, 0, sub.length);
                result.add(sub);
            }
            start = end;
        }
        return result;
    }
}
