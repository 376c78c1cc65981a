/*
 * Pins the byte format of PackUtil packets and the PTCP code that unpack10 returns for each kind
 * of broken input. The tests cover a pack10/unpack10 round trip, the header bytes, where the CRC
 * goes, the UDP form and the size limit. bean gives each header field a distinct value, so each
 * one can be found in the bytes.
 */
package com.qualetix.netpack.pack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qualetix.comm.CRC16;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PackUtilTest {

	private static NetDataBean bean(int commandType, int command, byte[] body) {
		NetDataBean bean = new NetDataBean();
		bean.setData_Version(0x21);
		bean.setCommand_Type(commandType);
		bean.setCommand(command);
		bean.setLanguage(1);
		bean.setData_Type(1);
		bean.setMessage_Number(0x1234);
		bean.setConnect_ID(0xBEEF);
		bean.setBody_Data(body);
		return bean;
	}

	private static PTCP unpack(byte[] data) {
		return PackUtil.unpack10(new NetDataBean(), data, data.length);
	}

	@Test
	public void packedBeanUnpacksToTheSameFields() {
		NetDataBean sent = bean(0xA1, 0x110A, new byte[] { 5, 6, 7 });
		assertEquals(PTCP.PTCP_OK, PackUtil.pack10(sent));
		byte[] pack = sent.getPack_Data();
		// 29 is 4 begin-tag bytes, 20 header bytes, 3 body bytes and 2 CRC bytes; the same header
		// and CRC make the UDP pack below 24 bytes for a 2-byte body.
		assertEquals(29, pack.length);
		// The length 29 and the command 0x110A are written low byte first: 29, 0 and 0x0a, 0x11.
		assertArrayEquals(new byte[] { (byte) 0xc6, 0x3e, 0x07, 0x6a, 0x21, 10, (byte) 0xA1, 1, 29, 0, 0x0a, 0x11 },
				Arrays.copyOf(pack, 12));

		NetDataBean got = new NetDataBean();
		assertEquals(PTCP.PTCP_OK, PackUtil.unpack10(got, pack, pack.length));
		assertEquals(0x21, got.getData_Version());
		assertEquals(0xA1, got.getCommand_Type());
		assertEquals(0x110A, got.getCommand());
		assertEquals(29, got.getData_Length());
		assertEquals(sent.getTime_Stamp(), got.getTime_Stamp());
		assertEquals(1, got.getData_Type());
		assertEquals(0x1234, got.getMessage_Number());
		assertEquals(0xBEEF, got.getConnect_ID());
		assertArrayEquals(new byte[] { 5, 6, 7 }, got.getBody_Data());
	}

	@Test
	public void crcIsModbusWrittenLowByteFirst() {
		// 0x4B37 is the standard CRC-16/MODBUS check value of "123456789"; starting at offset 1
		// also shows that the offset argument is honoured.
		assertEquals(0x4B37, CRC16.calcCrc16("x123456789".getBytes(StandardCharsets.US_ASCII), 1, 9));
		NetDataBean sent = bean(0xA3, 1, new byte[] { 1 });
		PackUtil.pack10(sent);
		byte[] pack = sent.getPack_Data();
		// The CRC covers everything from offset 4 up to the CRC itself: the length minus 4 tag
		// bytes and 2 CRC bytes.
		int crc = CRC16.calcCrc16(pack, 4, pack.length - 6);
		assertEquals((byte) crc, pack[pack.length - 2]);
		assertEquals((byte) (crc >> 8), pack[pack.length - 1]);
	}

	@Test
	public void udpPackHasNoBeginTag() {
		NetDataBean sent = bean(0xA2, 0x85, new byte[] { 9, 9 });
		assertEquals(PTCP.PTCP_OK, PackUtil.pack10_udp(sent));
		byte[] pack = sent.getPack_Data();
		assertEquals(24, pack.length);
		assertEquals(24, sent.getData_Length());
		assertArrayEquals(new byte[] { 0x21, 10, (byte) 0xA2, 1, 24, 0, (byte) 0x85, 0 }, Arrays.copyOf(pack, 8));
		assertArrayEquals(new byte[] { 9, 9 }, Arrays.copyOfRange(pack, 20, 22));
	}

	@Test
	public void oversizedBodyIsRefused() {
		// 10214 body bytes plus the 26 fixed bytes make 10240, the largest accepted pack; unpack10
		// likewise refuses 10241 bytes.
		assertEquals(PTCP.PTCP_ERR_OUT_OF_RANGE, PackUtil.pack10(bean(0xA1, 1, new byte[10215])));
		assertEquals(PTCP.PTCP_OK, PackUtil.pack10(bean(0xA1, 1, new byte[10214])));
	}

	@Test
	public void unpackReportsEachKindOfBrokenPacket() {
		NetDataBean good = bean(0xA1, 1, new byte[] { 0 });
		PackUtil.pack10(good);
		byte[] pack = good.getPack_Data();

		assertEquals(PTCP.PTCP_ERR_OUT_OF_RANGE, unpack(new byte[10241]));
		// 25 bytes fall below the 26-byte fixed part; 26 bytes pass that check but fall short of
		// the 27 bytes the header declares.
		assertEquals(PTCP.PTCP_ERR_LESS_THAN_FIXED, unpack(Arrays.copyOf(pack, 25)));
		assertEquals(PTCP.PTCP_ERR_INVALID_PACKAGE, unpack(Arrays.copyOf(pack, 26)));

		byte[] badTag = pack.clone();
		badTag[3] = 0;
		assertEquals(PTCP.PTCP_ERR_INVALID_BEGIN_TAG, unpack(badTag));

		byte[] badCrc = pack.clone();
		badCrc[24] ^= 1;
		assertEquals(PTCP.PTCP_ERR_INVALID_CHECKVAL, unpack(badCrc));

		// This packs without error, but unpack10 refuses command type 0xE1, the 225 that the
		// service uses for its local error beans.
		NetDataBean local = bean(0xE1, 1, new byte[] { 0 });
		PackUtil.pack10(local);
		assertEquals(PTCP.PTCP_ERR_INVALID_CMD_TYPE, unpack(local.getPack_Data()));
	}
}
