/*
 * Drives MainActivity through AppHost after a typed login and checks the home page against what
 * CloudStub sends and logs. The tests cover the room list, the outdoor weather, the exit dialog,
 * network loss, the update download, timer shutdown and the periodic re-login. Each test builds
 * its own CloudSession, which starts the cloud. tearDown stops the host and then the cloud, and
 * CloudSession.stop stops the cloud even if stopping the host throws. Time moves only through
 * host.waitSeconds and the main looper's idleFor, so every timing here is measured on the app's
 * clock.
 */
package com.qualetix.cloud.tvshow.qualetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Map;

/** The home page's jobs, through MainActivity against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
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
	 * Shared starting point: launch, then the typed login for the account whose home list holds
	 * three rooms. login itself waits eight seconds.
	 */
	private CloudSession loggedIn() throws Exception {
		return session.start().login("lobby01", "airpass01");
	}

	@Test
	public void devicePushUpdatesTheListAndTheShownRoom() throws Exception {
		// waitFor polls in one-second steps, at most 30 of them plus one more second, until the
		// cloud has printed at least three "state push" lines.
		loggedIn().waitFor("state push", 3);
		String shown = session.host.text("index_txtRoomName");
		String[] rows = session.host.rows();
		int row = 0;
		// Matching on the name plus " |" keeps a name that is a prefix of another row's name from
		// matching that row. If no row matches, the index runs past the array and the test fails
		// with an exception.
		while (!rows[row].startsWith(shown + " |")) {
			row++;
		}
		// Relies on the list order Lobby, Meeting room, Open office lining up with these three
		// accounts, the same order RegionLogicTest gets from the region tree.
		String account = new String[] { "7Q20000000000001", "7Q20000000000002", "7Q20000000000004" }[row];

		// After one more second, the pushed readings must appear in the row as name, PM2.5,
		// temperature, unit, humidity, CO2 and level word. They must also appear in the detail
		// panel, whose PM2.5 level background is the drawable named "e".
		session.cloud.push(account, Map.of("pm25", "260", "temp", "26.5", "humidity", "55", "co2", "1500", "voc", "4"));
		session.host.waitSeconds(1);

		assertEquals(shown + " | 260 | 26.5 | °C | 55 | 1500 | Fair", session.host.rows()[row]);
		assertEquals("260", session.host.text("index_txtPM25"));
		assertEquals("e", session.host.drawableName(session.host.view("index_imgRoomPM25Level").getBackground()));
	}

	@Test
	public void outdoorWeatherOfTheUsersCityShows() throws Exception {
		loggedIn();

		// City, temperature, PM2.5 and wind come from the cloud's data for this user. The picture
		// may be either one because WeatherLogic picks it by the local hour, as WeatherLogicTest
		// shows.
		assertEquals("Shanghai", session.host.text("index_txtWeathCity"));
		assertEquals("23", session.host.text("index_txtOutTempe"));
		assertEquals("42", session.host.text("index_txtOutPM25"));
		assertEquals(session.host.activity.getString(R.string.pm25_01), session.host.text("index_txtOutPM25Level"));
		assertEquals("Sunny  NE 3", session.host.text("index_txtWeathWind"));
		String picture = session.host.drawableName(((ImageView) session.host.view("index_imgOutWeather")).getDrawable());
		assertTrue(picture, picture.equals("sunny") || picture.equals("cloudy"));
	}

	@Test
	public void backOpensTheExitDialogWhoseButtonsDoTheirJobs() throws Exception {
		loggedIn();
		session.host.back();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The reset button logs in again without leaving the home page, so the cloud has seen two
		// logins: the typed one and this one.
		session.host.click("releasedv_btResetInfo");
		session.host.waitSeconds(8);
		assertEquals(2, session.count("login V21"));
		assertEquals("index_rlyHome", session.host.page());

		session.host.back();
		// Change account goes back to the login page, so the next step logs in again before
		// opening the dialog for the exit button.
		session.host.click("releasedv_btChangeAccount");
		session.host.waitSeconds(4);
		assertEquals("index_rlyLogin", session.host.page());

		session.login("lobby01", "airpass01");
		session.host.back();
		session.host.click("releasedv_btExitApp");
		assertTrue(session.host.activity.isFinishing());
	}

	@Test
	public void networkOffShowsTheErrorAndOnComesBackHome() throws Exception {
		loggedIn();
		// The error page appears at once, with no wait, when the network is reported off. After it
		// comes back on, eight seconds are enough to return home.
		session.host.network(false);
		assertEquals("index_rlyShowMessage", session.host.page());
		assertEquals(session.host.activity.getString(R.string.network_error), session.host.text("index_txtShowMessage"));

		session.host.network(true);
		session.host.waitSeconds(8);
		assertEquals("index_rlyHome", session.host.page());
	}

	@Test
	public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
		// Raising lastVersion in the cloud's data makes the app see a newer version. Deleting any
		// earlier download keeps the size check on the file fetched in this run.
		JSONObject version = session.cloud.data().getJSONObject("version");
		version.put("lastVersion", 2);
		new File("/sdcard/qualetix/" + version.getString("fileName")).delete();
		// Only start is called, with no login, so the version check and download happen before
		// login.
		session.start();

		File apk = new File("/sdcard/qualetix/" + version.getString("fileName"));
		// The downloaded file must match, by length, the apk file that the cloud data names.
		assertEquals(new File(version.getString("apk")).length(), apk.length());
		Intent install = shadowOf(session.host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void closedScreenLeavesNoTimerRunning() throws Exception {
		// With the host stopped and ten more seconds idled, the main looper must hold no scheduled
		// task, which Robolectric reports as a next task time of zero.
		loggedIn().waitFor("state push", 3);
		session.host.stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void silentCloudGetsTheLoginAgainAfter310Seconds() throws Exception {
		loggedIn().waitFor("state push", 3);
		long logins = session.count("login V21");

		// 310 seconds on the main looper with no further cloud traffic must produce exactly one
		// more login than before.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(310));
		session.host.waitSeconds(1);

		assertEquals(logins + 1, session.count("login V21"));
	}
}
