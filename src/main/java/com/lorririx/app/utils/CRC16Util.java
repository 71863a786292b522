package com.lorririx.app.utils;

/**
 * CRC-16 checksums of the device frames.
 */
public class CRC16Util {

    /**
     * CRC-16/XMODEM: polynomial 0x1021, initial value 0, bits not reflected, no final XOR.
     * "123456789" in ASCII gives 0x31C3. The result lies in 0..0xFFFF.
     */
    public static int CRC16_XMODEM(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
            }
            crc &= 0xffff;
        }
        return crc;
    }
}
