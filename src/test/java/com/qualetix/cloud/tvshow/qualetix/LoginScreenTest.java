/*
 * Walks MainActivity from launch to the home page through AppHost and CloudStub. The tests cover
 * the QR quick-login code, typed login, input and password errors, login by scanned code, the
 * saved login on restart, and the page for a user without type-200 devices. Each test gets a fresh
 * CloudSession, and tearDown stops the host and then the cloud. Pages are identified by the id of
 * the visible layout, and the cloud's printed lines show what the app sent.
 */
package com.qualetix.cloud.tvshow.qualetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualetix.stub.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Getting from the start to the home page, through MainActivity against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreenTest {
	private CloudSession session;

	@Before
	public void setUp() throws Exception {
		session = new CloudSession();
	}

	@After
	public void tearDown() {
		session.stop();
	}

	/**
	 * Checks that the home page is shown, then cuts each row at its first " | " and compares the
	 * room names, in order, with the given names. The rows array is changed in place.
	 */
	private void assertHomeOf(String... rooms) {
		assertEquals("index_rlyHome", session.host.page());
		String[] names = session.host.rows();
		for (int i = 0; i < names.length; i++) {
			names[i] = names[i].split(" \\| ")[0];
		}
		assertArrayEquals(rooms, names);
	}

	@Test
	public void startShowsTheLoginPageWithTheCloudsCodeAsQrCode() throws Exception {
		session.start();

		assertEquals("index_rlyLogin", session.host.page());
		// Reads the QR image's pixels and decodes them with ZXing. The cloud's last "login code
		// request" line must name that same code, so the image encodes the code the cloud issued.
		Bitmap qr = ((BitmapDrawable) ((ImageView) session.host.view("index_imgQuickLoginCode")).getDrawable())
				.getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
		assertEquals("login code request V20 -> code " + code, session.last("login code request"));
	}

	@Test
	public void typedLoginShowsTheUsersType200Devices() throws Exception {
		session.start().login("lobby01", "airpass01");

		// A typed login shows exactly these three rooms, in this order, plus the project name
		// taken from the cloud data.
		assertHomeOf("Lobby", "Meeting room", "Open office");
		assertEquals("Harbor Tower", session.host.text("index_txtProName"));
	}

	@Test
	public void emptyAccountGivesItsToastAndSendsNothing() throws Exception {
		session.start();
		// Called first so that the later newToasts call is compared only with toasts raised by
		// this step.
		session.host.newToasts();
		session.host.type("index_etPwd", "airpass01");
		session.host.click("index_btLogin");
		session.host.waitSeconds(2);

		assertArrayEquals(new String[] { session.host.activity.getString(R.string.checker_account_warnning) },
				session.host.newToasts());
		// Validation stops the empty account before any login packet goes out, so the cloud never
		// logs one.
		assertEquals(0, session.count("login V21"));
	}

	@Test
	public void wrongPasswordKeepsTheLoginPage() throws Exception {
		session.start();
		session.host.newToasts();
		session.login("lobby01", "wrongpass1");

		// The login reached the cloud and was answered with status 0x27. That status toasts the
		// password-error text, as MyUtilsTest shows, and the app stays on the login page.
		assertEquals("login V21 code", session.last("login V21").substring(0, 14));
		assertTrue(session.last("login V21").endsWith("status 0x27"));
		assertArrayEquals(new String[] { session.host.activity.getString(R.string.checker_paswword_error_response) },
				session.host.newToasts());
		assertEquals("index_rlyLogin", session.host.page());
	}

	@Test
	public void scannedCodeLogsInThatAccount() throws Exception {
		session.start();
		// scan makes the cloud act as if the QR code had been scanned for lobby02. The app then
		// sends one quick login and shows that account's single room.
		session.cloud.scan("lobby02");
		session.host.waitSeconds(8);

		assertEquals(1, session.count("quick login V21"));
		assertHomeOf("Reception");
	}

	@Test
	public void savedLoginOpensTheHomePageOnRestart() throws Exception {
		session.start().login("lobby01", "airpass01");
		session.host.stop();

		// A second AppHost against the same cloud logs in by itself from the saved login. That is
		// the cloud's second "login V21" line, with no typing involved.
		AppHost again = new AppHost();
		try {
			again.start();
			again.waitSeconds(8);
			assertEquals("index_rlyHome", again.page());
			assertEquals(2, session.count("login V21"));
		} finally {
			again.stop();
		}
	}

	@Test
	public void userWithoutType200DevicesGetsTheEmptyPageWhoseButtonGoesToLogin() throws Exception {
		// An account with no type-200 devices lands on the empty page. Its switch button returns
		// to the login page at once, without any wait.
		session.start().login("empty01", "airpass03");
		assertEquals("index_rlyEmptyData", session.host.page());

		session.host.click("index_btSwitchover");
		assertEquals("index_rlyLogin", session.host.page());
	}
}
