/*
 * Builds raw packet bodies byte by byte at the offsets the decoders read, then checks every
 * decoded field together with the return value. A decoder returns either the offset after what it
 * read or a status, and the failure codes are checked too. The cases are the shared device record,
 * the 00200 air-quality state and push, Device00200InfoBean.copy, and the 00100 fresh-air state
 * and push in V20 and V21. Sampling times come from the body, and upload times from the header's
 * Time_Stamp. Both are seconds that the decoders turn into Date milliseconds.
 */
package com.qualetix.device;

import static org.junit.Assert.assertEquals;

import com.qualetix.device.dv.AndroidDataLogic;
import com.qualetix.device.dv00100.Device00100InfoBean;
import com.qualetix.device.dv00200.AndroidD00200DataLogic;
import com.qualetix.device.dv00200.Device00200InfoBean;
import com.qualetix.netpack.pack.NetDataBean;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** The device decoders, on bodies laid out as the code reads them. */
public class DeviceDecodersTest {
	private static final String ACCOUNT = "7Q20000000000001";
	/** Seconds since the epoch, as the body and the packet header carry them. */
	private static final long SAMPLED = 1765958400L;
	/**
	 * One minute later than the sample, so that a mix-up of the two times would fail.
	 */
	private static final long UPLOADED = SAMPLED + 60;

	/** Little-endian value of the given width at the offset. */
	private static void put(byte[] b, int at, long value, int width) {
		// Writes the low byte first. Negative values come out in two's complement: -55 at width 2
		// gives 0xC9, 0xFF.
		for (int i = 0; i < width; i++) {
			b[at + i] = (byte) (value >> (8 * i));
		}
	}

	private static NetDataBean packet(byte[] body) {
		NetDataBean bean = new NetDataBean();
		bean.setBody_Data(body);
		bean.setTime_Stamp(UPLOADED);
		return bean;
	}

	/** The shared device record: account, model, struct, three state bytes and four strings. */
	private static int record(byte[] b, String... strings) {
		// Layout: the 16-byte ASCII account at 0, model 10010 at 16–17, struct 200 at 18–19, and
		// three state bytes at 20–22. From 23, each string is one length byte followed by its
		// UTF-8 bytes. The return value is the offset after the last string, so four empty strings
		// end at 27. A string over 255 bytes would wrap its length byte.
		System.arraycopy(ACCOUNT.getBytes(StandardCharsets.US_ASCII), 0, b, 0, 16);
		put(b, 16, 10010, 2);
		put(b, 18, 200, 2);
		b[20] = 1;
		b[21] = 2;
		b[22] = 3;
		int at = 23;
		for (String s : strings) {
			byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
			b[at++] = (byte) bytes.length;
			System.arraycopy(bytes, 0, b, at, bytes.length);
			at += bytes.length;
		}
		return at;
	}

	@Test
	public void deviceRecordReadsFieldsAndLengthPrefixedStrings() throws Exception {
		byte[] b = new byte[60];
		// The strings end at 23 + 6 + 1 + 7 + 8 = 45, and the decoder must return that same
		// offset. The first, third and fourth strings become alias, address and owner account.
		int end = record(b, "Lobby", "", "Dock 3", "lobby01");
		Device00200InfoBean d = new Device00200InfoBean();

		assertEquals(end, AndroidDataLogic.byteToDeviceForStateOverV20(packet(b), d, 0));
		assertEquals(ACCOUNT, d.getProductInfo_Account());
		assertEquals(10010, (int) d.getProductModel_StorageNumber());
		assertEquals(200, (int) d.getProductStruct_StorageNumber());
		assertEquals(1, (int) d.getDeviceStatus_OnLineState());
		assertEquals(2, d.getUserProduct_PossessorTag());
		assertEquals(3, d.getUserProduct_MsgReceiveModel());
		assertEquals("Lobby", d.getProductInfo_Alias());
		assertEquals("Dock 3", d.getDeviceStatus_Address());
		assertEquals("lobby01", d.getOwn_UserInfo_Account());

		// With an empty alias, the decoder falls back to showing the account as the alias.
		record(b, "", "", "", "");
		AndroidDataLogic.byteToDeviceForStateOverV20(packet(b), d, 0);
		assertEquals(ACCOUNT, d.getProductInfo_Alias());
	}

	@Test
	public void airQualityStateFollowsTheRecord() {
		// 55 bytes hold the 27-byte record and 28 bytes of state. Positions are given relative to
		// the record's end.
		byte[] b = new byte[55];
		int at = record(b, "", "", "", "");
		put(b, at, SAMPLED, 4);
		// The temperature is in tenths and signed, so -55 reads as -5.5. The humidity is in
		// hundredths, so 5500 reads as 55.
		put(b, at + 6, -55, 2);
		put(b, at + 9, 5500, 2);
		b[at + 11] = 2;
		put(b, at + 12, 88, 2);
		put(b, at + 15, 980, 2);
		b[at + 21] = 6;
		b[at + 27] = 9;
		Device00200InfoBean d = new Device00200InfoBean();

		// On success the end offset comes back, 55 here.
		assertEquals(55, AndroidD00200DataLogic.byteToDeviceA8ForStateV20(packet(b), d, 0));
		assertEquals(SAMPLED * 1000, d.getProductState_SamplingTime().getTime());
		assertEquals(UPLOADED * 1000, d.getProductState_UploadingTime().getTime());
		assertEquals(-5.5, d.getProductState_Temperature(), 0);
		assertEquals(55, (int) d.getProductState_Humidity());
		assertEquals(2, (int) d.getProductState_PM25_State());
		assertEquals(88, (int) d.getProductState_PM25());
		assertEquals(980, (int) d.getProductState_CO2());
		assertEquals(6, (int) d.getProductState_VOC());
		assertEquals(9, (int) d.getProductState_Smog());

		// A null bean gives -2, and a 40-byte body, shorter than the 55 bytes needed, gives -1.
		assertEquals(-2, AndroidD00200DataLogic.byteToDeviceA8ForStateV20(packet(b), null, 0));
		assertEquals(-1, AndroidD00200DataLogic.byteToDeviceA8ForStateV20(packet(new byte[40]), d, 0));
	}

	@Test
	public void airQualityPushIs47BytesWithOneByteHumidity() {
		// In the push layout, time is at 20 and temperature at 26, in tenths, so 235 reads as
		// 23.5. Humidity is one byte at 29, read unsigned so that 200 stays 200. PM2.5, CO2 and
		// light are at 31, 34 and 37, and single bytes at 40, 42, 44 and 46 follow.
		byte[] b = new byte[47];
		put(b, 20, SAMPLED, 4);
		put(b, 26, 235, 2);
		b[29] = (byte) 200;
		put(b, 31, 310, 2);
		put(b, 34, 1500, 2);
		put(b, 37, 700, 2);
		b[40] = 4;
		b[42] = 5;
		b[44] = 1;
		b[46] = 2;
		Device00200InfoBean d = new Device00200InfoBean();

		assertEquals(0, AndroidD00200DataLogic.byteToDeviceA8ForPushV20(packet(b), d));
		// The push decoder marks the device online, although the body holds no online byte.
		assertEquals(1, (int) d.getDeviceStatus_OnLineState());
		assertEquals(SAMPLED * 1000, d.getProductState_SamplingTime().getTime());
		assertEquals(UPLOADED * 1000, d.getProductState_UploadingTime().getTime());
		assertEquals(23.5, d.getProductState_Temperature(), 0);
		assertEquals(200, (int) d.getProductState_Humidity());
		assertEquals(310, (int) d.getProductState_PM25());
		assertEquals(1500, (int) d.getProductState_CO2());
		assertEquals(700, (int) d.getProductState_light());
		assertEquals(4, (int) d.getProductState_VOC());
		assertEquals(5, (int) d.getProductState_Sound());
		assertEquals(1, (int) d.getProductState_PIR());
		assertEquals(2, (int) d.getProductState_Smog());

		// Success returns 0, and a body one byte short of 47 returns 1.
		assertEquals(1, AndroidD00200DataLogic.byteToDeviceA8ForPushV20(packet(new byte[46]), d));
	}

	@Test
	public void copyTakesTheReadingsAndGivesBackTheAlias() {
		Device00200InfoBean shown = new Device00200InfoBean();
		shown.setProductInfo_Alias("Lobby");
		Device00200InfoBean pushed = new Device00200InfoBean();
		pushed.setProductState_PM25(77);
		pushed.setProductState_Temperature(21.5);
		pushed.setProductState_VOC(3);

		// copy takes the readings from its argument, and it writes the receiver's alias back into
		// the argument.
		shown.copy(pushed);
		assertEquals(77, (int) shown.getProductState_PM25());
		assertEquals(21.5, shown.getProductState_Temperature(), 0);
		assertEquals(3, (int) shown.getProductState_VOC());
		assertEquals("Lobby", pushed.getProductInfo_Alias());
	}

	@Test
	public void freshAirStateV20AndV21() {
		// The body is the 27-byte record plus 78 bytes of V20 state plus the 5 more bytes that V21
		// reads.
		byte[] b = new byte[27 + 78 + 5];
		int at = record(b, "", "", "", "");
		put(b, at, SAMPLED, 4);
		// The fresh-air temperature is in tenths, so -100 reads as -10.0.
		put(b, at + 4, -100, 2);
		put(b, at + 16, 35, 2);
		put(b, at + 20, 800, 2);
		b[at + 45] = 1;
		// A zero byte here is expected to decode as strainer-warning switch value 2.
		b[at + 66] = 0;
		b[at + 77] = 3;
		b[at + 82] = 1;
		Device00100InfoBean d = new Device00100InfoBean();

		// V20 stops after its 78 state bytes. V21 reads five more, and takes the heating tag from
		// +82, ending exactly at the body's 110 bytes.
		assertEquals(at + 78, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForStateV20(
				packet(b), d, 0));
		assertEquals(SAMPLED * 1000, d.getProductState_SamplingTime().getTime());
		assertEquals(UPLOADED * 1000, d.getProductState_UploadingTime().getTime());
		assertEquals(-10.0, d.getProductState_FreshAirTempe(), 0);
		assertEquals(35, d.getProductState_InsidePM25());
		assertEquals(800, d.getProductState_CO2());
		assertEquals(1, d.getProductState_PowerSwitch());
		assertEquals(2, d.getProductState_StrainerWarnSwitch());
		assertEquals(3, d.getProductState_ExhaustAirSetFanLeveLimitLown());

		assertEquals(at + 83, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForStateV21(
				packet(b), d, 0));
		assertEquals(1, d.getProductState_HeatingTag());
		assertEquals(SAMPLED * 1000, d.getProductState_SamplingTime().getTime());

		// A null bean gives -2, and a 100-byte body is too short for V21's 110, so it gives -1.
		assertEquals(-2, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForStateV20(
				packet(b), null, 0));
		assertEquals(-1, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForStateV21(
				packet(new byte[100]), d, 0));
	}

	@Test
	public void freshAirPushV20AndV21ReadTheirFlagBytes() {
		// The push is decoded from offset 20. Time is at 20, and temperature at 25 in tenths, so
		// 215 reads as 21.5. Bytes 55 and 56 each carry several flags. The exhaust valve is at 71
		// and the fan level limit at 79, which is the last of the 80 bytes.
		byte[] b = new byte[0x50];
		put(b, 20, SAMPLED, 4);
		put(b, 25, 215, 2);
		b[55] = 0x21;
		b[56] = (byte) 0x85;
		put(b, 71, 40, 2);
		b[79] = 7;
		Device00100InfoBean d = new Device00100InfoBean();

		assertEquals(80, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForPushV21(
				packet(b), d, 20));
		assertEquals(SAMPLED * 1000, d.getProductState_SamplingTime().getTime());
		assertEquals(UPLOADED * 1000, d.getProductState_UploadingTime().getTime());
		assertEquals(21.5, d.getProductState_FreshAirTempe(), 0);
		assertEquals(1, d.getProductState_TemperatureUnit());
		assertEquals(1, d.getProductState_StrainerWarnTag());
		assertEquals(2, d.getProductState_DoorOpenWarnTag());
		assertEquals(1, d.getProductState_TimeStartingUpSwitch());
		assertEquals(1, d.getProductState_HeatingTag());
		assertEquals(1, d.getProductState_PowerSwitch());
		assertEquals(2, d.getProductState_FanAutoTag());
		assertEquals(40, d.getProductState_ExhaustAirFanValve());
		assertEquals(7, d.getProductState_ExhaustAirSetFanLeveLimitLown());

		Device00100InfoBean v20 = new Device00100InfoBean();
		// V20 reads the first 0x49 bytes, that is 73, and returns 73.
		assertEquals(73, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForPushV20(
				packet(java.util.Arrays.copyOf(b, 0x49)), v20, 20));
		assertEquals(1, v20.getProductState_PowerSwitch());
		assertEquals(SAMPLED * 1000, v20.getProductState_SamplingTime().getTime());
		// V20 refuses the 80-byte V21 body with -1, so it does not accept the longer layout. V21
		// refuses 73 bytes.
		assertEquals(-1, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForPushV20(
				packet(b), v20, 20));
		assertEquals(-1, com.qualetix.device.dv00100.AndroidDataLogic.byteToDeviceFreshAirForPushV21(
				packet(new byte[0x49]), v20, 20));
	}
}
