package com.qualetix.cloud.tvshow.qualetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The screen's jobs, through MainActivity against the cloud stand-in. */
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

	@Test
	public void silentCloudGetsTheLoginAgainAfter310Seconds() throws Exception {
		session.start().login("lobby01", "airpass01");
		assertEquals("index_rlyHome", session.host.page());
		long logins = session.count("login V21");

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(310));
		session.host.waitSeconds(1);

		assertEquals(logins + 1, session.count("login V21"));
	}
}
