package com.qualetix.comm;

/**
 * CRC-16/MODBUS (initial value 0xFFFF, reflected polynomial 0xA001) over the packet bytes between
 * the begin tag and the CRC field. PackUtil writes the result low byte first.
 */
public class CRC16 {

	public static int calcCrc16(byte[] data, int offset, int len) {
		int crc = 0xFFFF;
		for (int i = offset; i < offset + len; i++) {
			crc ^= data[i] & 0xFF;
			for (int bit = 0; bit < 8; bit++) {
				if ((crc & 0x0001) != 0) {
					crc = (crc >> 1) ^ 0xA001;
				} else {
					crc = crc >> 1;
				}
			}
		}
		return crc & 0xFFFF;
	}
}
