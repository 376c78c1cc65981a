package com.qualetix.netpack.androidwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualetix.cloud.tvshow.qualetix.CloudSession;
import com.qualetix.netpack.logic.AppUserQuickLogin;
import com.qualetix.netpack.logic.AppRequestTimePowerSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests that a caller broadcasts, as they leave NetWorkService for the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveForAppTest {
	private static final String DEVICE = "7Q20000000000001";
	private CloudSession session;

	@Before
	public void setUp() throws Exception {
		session = new CloudSession().start();
	}

	@After
	public void tearDown() {
		session.stop();
	}

	@Test
	public void loginCodeRequestLeavesAs0x110A() throws Exception {
		long before = session.count("login code request V20");
		AppUserQuickLogin.sendAppGetLoginCodeV20(session.host.activity, 9);
		session.host.waitSeconds(1);

		assertEquals(before + 1, session.count("login code request V20"));
	}

	@Test
	public void timerV21LeavesWithStartupAndShutdownTimes() throws Exception {
		session.login("lobby01", "airpass01");
		AppRequestTimePowerSwitch.sendAppRequestTimePowerSwitchV21(session.host.activity, 9, DEVICE, 1, 480, 1320);
		session.host.waitSeconds(1);

		// setType 1, startup 480 (0x01E0) and shutdown 1320 (0x0528), low byte first
		assertEquals("timer (type 0xA2 command 0xC2) V20 device " + DEVICE + " sub none values 1 224 1 40 5",
				session.last("timer"));
	}
}
