/*
 * Checks MyUtils helpers one at a time. These are the input validators, base-36 device IDs, text
 * and byte conversions, account matching inside packet bodies, weekday names, response-status
 * toasts and AES. Robolectric supplies the Context, string resources and the ShadowToast record
 * that some of these need.
 */
package com.qualetix.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qualetix.cloud.tvshow.qualetix.R;
import com.qualetix.netpack.pack.NetDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {

	/**
	 * Each int is cut to its low 8 bits, so values such as 0xC8 or 0xFF are stored as negative
	 * bytes, just as they would arrive in a packet.
	 */
	private static NetDataBean body(int... bytes) {
		NetDataBean bean = new NetDataBean();
		bean.setBody_Data(new byte[bytes.length]);
		for (int i = 0; i < bytes.length; i++) {
			bean.getBody_Data()[i] = (byte) bytes[i];
		}
		return bean;
	}

	@Test
	public void inputCheckers() {
		// Accepted mobile number: 11 digits starting with 13. A number starting with 12, or one
		// only ten digits long, is refused.
		assertTrue(MyUtils.isMobileNO("13812345678"));
		assertFalse(MyUtils.isMobileNO("12812345678"));
		assertFalse(MyUtils.isMobileNO("1381234567"));
		assertFalse(MyUtils.isMobileNO(""));

		assertTrue(MyUtils.isEmail("front.desk@harbor-tower.com"));
		// Email: a space, an empty part before the @, or a domain without a dot are each refused.
		assertFalse(MyUtils.isEmail("front desk@harbor.com"));
		assertFalse(MyUtils.isEmail("@harbor.com"));
		assertFalse(MyUtils.isEmail("ops@atriumcn"));

		// Account: @ and . are allowed. Three characters, a space, or 129 characters are refused.
		assertTrue(MyUtils.isUserAccount("lobby@tower.01"));
		assertFalse(MyUtils.isUserAccount("abc"));
		assertFalse(MyUtils.isUserAccount("lobby 01"));
		assertFalse(MyUtils.isUserAccount(new String(new char[129]).replace('\0', 'a')));

		// Password: eight characters with an underscore pass. Six characters, seventeen
		// characters, or a hyphen fail.
		assertTrue(MyUtils.isPassword("air_pass"));
		assertFalse(MyUtils.isPassword("airpas"));
		assertFalse(MyUtils.isPassword("airpass01airpass0"));
		assertFalse(MyUtils.isPassword("air-pass"));

		assertTrue(MyUtils.isCheckCode("A1b2C3"));
		assertFalse(MyUtils.isCheckCode("A1b2C"));
	}

	@Test
	public void deviceIdsAreSixteenCharactersOfType10010Or10011() {
		// Digits count 0 to 9 and then A to Z, so "7Q2" is 7×1296 + 26×36 + 2 = 9072 + 936 + 2 =
		// 10010, and "Z" is 35.
		assertEquals(10010, MyUtils.Convert36To10("7Q2"));
		assertEquals(35, MyUtils.Convert36To10("Z"));
		// A device ID is 16 characters whose first three base-36 characters give 10010 ("7Q2") or
		// 10011 ("7Q3"). "7Q4" gives 10012 and is refused, and so are lower-case letters and 15
		// characters.
		assertTrue(MyUtils.isDeviceID("7Q20000000000001"));
		assertTrue(MyUtils.isDeviceID("7Q3ABCDEFGH_0001"));
		assertFalse(MyUtils.isDeviceID("7Q40000000000001"));
		assertFalse(MyUtils.isDeviceID("7q20000000000001"));
		assertFalse(MyUtils.isDeviceID("7Q2000000000001"));
	}

	@Test
	public void textAndNumberConversions() {
		// Full-width letters, digits, punctuation and the ideographic space become their ASCII
		// forms.
		assertEquals("ABC123 !", MyUtils.ToDBC("ＡＢＣ１２３　！"));

		byte[] b = { 'a', 'b', 0, 'c' };
		// byteToString stops at the first zero byte inside the range, so "ab" comes back from the
		// four bytes and an all-zero buffer gives an empty string.
		assertEquals("ab", MyUtils.byteToString(b, 0, 4));
		assertEquals("c", MyUtils.byteToString(b, 3, 1));
		assertEquals("", MyUtils.byteToString(new byte[4], 0, 4));

		// ORD_INTEL reads the low byte first: 0x34, 0x12 at offset 1 give 0x1234. Bytes are taken
		// unsigned, so 0xFF, 0xFF give 65535, not -1. Order code 2 gives 0.
		assertEquals(0x1234, MyUtils.byte2dec(new byte[] { 9, 0x34, 0x12 }, 1, 2, MyUtils.ORD_INTEL));
		assertEquals(0xFFFF, MyUtils.byte2dec(new byte[] { (byte) 0xFF, (byte) 0xFF }, 0, 2, MyUtils.ORD_INTEL));
		assertEquals(0, MyUtils.byte2dec(new byte[] { 0x34, 0x12 }, 0, 2, 2));
	}

	@Test
	public void currentDeviceChecksReadTheAccountWhereEachPacketKindHasIt() {
		// In a reply body the account sits at offsets 1 to 16 and the sub-number at 17.
		byte[] account = "7Q20000000000001".getBytes();
		NetDataBean reply = body(new int[18]);
		System.arraycopy(account, 0, reply.getBody_Data(), 1, 16);
		reply.getBody_Data()[17] = 4;
		// The trailing space in the expected account still matches, and the two-byte body returns
		// false rather than throwing.
		assertTrue(MyUtils.isCurrentDevice(reply, "7Q20000000000001 "));
		assertFalse(MyUtils.isCurrentDevice(reply, "7Q20000000000002"));
		assertTrue(MyUtils.isCurrentDeviceSub(reply, "7Q20000000000001", 4));
		assertFalse(MyUtils.isCurrentDeviceSub(reply, "7Q20000000000001", 5));
		assertFalse(MyUtils.isCurrentDevice(body(0, 1), "7Q20000000000001"));

		// In a push body the device type is byte 0 (0xC8, that is 200) and the account starts at
		// offset 2. A matching account with type 100 is refused.
		NetDataBean push = body(new int[18]);
		push.getBody_Data()[0] = (byte) 0xC8;
		System.arraycopy(account, 0, push.getBody_Data(), 2, 16);
		assertTrue(MyUtils.isCurrentDeviceSubByPush(push, "7Q20000000000001", 0, 200));
		assertFalse(MyUtils.isCurrentDeviceSubByPush(push, "7Q20000000000001", 0, 100));
	}

	@Test
	public void weekDays() {
		Context c = RuntimeEnvironment.getApplication();
		// Days are numbered from 1 for Monday to 7 for Sunday, and 0 gives an empty string.
		assertEquals(c.getString(R.string.week_mon), MyUtils.getWeekDay(c, 1));
		assertEquals(c.getString(R.string.week_sun), MyUtils.getWeekDay(c, 7));
		assertEquals("", MyUtils.getWeekDay(c, 0));
	}

	@Test
	public void responseStateReturnsTheStatusAndToastsItsMeaning() {
		Context c = RuntimeEnvironment.getApplication();
		// The status is the first body byte. Status 0 returns 0, and an empty body returns 1, and
		// neither shows a toast.
		assertEquals(0, MyUtils.showResponseState(c, body(0)));
		assertEquals(1, MyUtils.showResponseState(c, body()));
		assertNull(ShadowToast.getLatestToast());

		// Each nonzero status shows its own text, and 0xFF comes back as 255, unsigned. The count
		// of four toasts shows that only these four calls raised one.
		assertEquals(0x27, MyUtils.showResponseState(c, body(0x27, 9)));
		assertEquals(c.getString(R.string.checker_paswword_error_response), ShadowToast.getTextOfLatestToast());
		assertEquals(5, MyUtils.showResponseState(c, body(5)));
		assertEquals(c.getString(R.string.checker_network_error_response), ShadowToast.getTextOfLatestToast());
		assertEquals(7, MyUtils.showResponseState(c, body(7)));
		assertEquals(c.getString(R.string.checker_account_no_login_response), ShadowToast.getTextOfLatestToast());
		assertEquals(0xFF, MyUtils.showResponseState(c, body(0xFF)));
		assertEquals(c.getString(R.string.checker_network_none_response), ShadowToast.getTextOfLatestToast());
		assertEquals(4, ShadowToast.shownToastCount());
	}

	@Test
	public void aesIsEcbWithZeroPadding() throws Exception {
		// Key bytes 0 to 15 and plaintext bytes 0x00, 0x11 up to 0xFF form the single-block known
		// answer. Matching it shows that encrypt is plain AES-128 on each block.
		byte[] key = new byte[16];
		byte[] plain = new byte[16];
		for (int i = 0; i < 16; i++) {
			key[i] = (byte) i;
			plain[i] = (byte) (i * 0x11);
		}
		// FIPS-197, appendix C.1
		assertEquals("69c4e0d86a7b0430d8cdb78070b4c55a", hex(MyUtils.encrypt(key, plain)));

		// Seven bytes are padded with zeros to one 16-byte block, and decrypt returns that padding
		// as well. Seventeen bytes need two blocks, which is 32 bytes.
		byte[] sealed = MyUtils.encrypt(key, "lobby01".getBytes());
		assertEquals(16, sealed.length);
		assertArrayEquals(Arrays.copyOf("lobby01".getBytes(), 16), MyUtils.decrypt(key, sealed));
		assertEquals(32, MyUtils.encrypt(key, new byte[17]).length);
	}

	private static String hex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (byte b : bytes) {
			s.append(String.format("%02x", b));
		}
		return s.toString();
	}
}
