package com.qualetix.netpack.androidwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.cloud.tvshow.qualetix.CloudSession;
import com.qualetix.netpack.logic.AppGetDeviceStatus;
import com.qualetix.netpack.logic.AppRequestFanLevel;
import com.qualetix.netpack.logic.AppRequestPowerSwitch;
import com.qualetix.netpack.logic.AppRequestTimePowerSwitch;
import com.qualetix.netpack.logic.AppRequestWorkMode;
import com.qualetix.netpack.logic.AppUserLogin;
import com.qualetix.netpack.logic.AppUserQuickLogin;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.user.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Requests that a caller broadcasts, as they leave NetWorkService for the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveForAppTest {
	private static final String DEVICE = "7Q20000000000001";
	private CloudSession session;

	@After
	public void tearDown() {
		if (session != null) {
			session.stop();
		}
	}

	private Context loggedIn() throws Exception {
		session = new CloudSession().start().login("lobby01", "airpass01");
		return session.host.activity;
	}

	@Test
	public void loginCodeRequestLeavesAs0x110A() throws Exception {
		session = new CloudSession().start();
		// Counted before the request so the check is relative: only the one line this request adds
		// must appear, whatever the app sent while starting.
		long before = session.count("login code request V20");
		AppUserQuickLogin.sendAppGetLoginCodeV20(session.host.activity, 9);
		// waitSeconds(1) is four steps of 25 ms real sleep plus 250 ms of looper time, giving the
		// write to the cloud time to arrive.
		session.host.waitSeconds(1);

		assertEquals(before + 1, session.count("login code request V20"));
	}

	@Test
	public void timerV21LeavesWithStartupAndShutdownTimes() throws Exception {
		Context c = loggedIn();
		AppRequestTimePowerSwitch.sendAppRequestTimePowerSwitchV21(c, 9, DEVICE, 1, 480, 1320);
		session.host.waitSeconds(1);

		// setType 1, startup 480 (0x01E0) and shutdown 1320 (0x0528), low byte first
		assertEquals("timer (type 0xA2 command 0xC2) V21 device " + DEVICE + " sub none values 1 224 1 40 5",
				session.last("timer"));
	}

	@Test
	public void deviceRequestsLeaveWithTheirCommandVersionAndBody() throws Exception {
		Context c = loggedIn();
		AppRequestPowerSwitch.sendAppRequestPowerSwitchV20(c, 10, DEVICE, 1);
		AppRequestFanLevel.sendAppRequestFanLevelV20(c, 11, DEVICE, 3);
		// Argument order is not body order: V21 with (3, 2) arrives as values 2 3, and V22 with
		// (3, 2, 1) arrives as 2 1 3.
		AppRequestFanLevel.sendAppRequestFanLevelV21(c, 12, DEVICE, 3, 2);
		AppRequestFanLevel.sendAppRequestFanLevelV22(c, 13, DEVICE, 3, 2, 1);
		AppRequestWorkMode.sendAppRequestWorkModeV20(c, 14, DEVICE, 4);
		// 600 is 0x0258, sent low byte first, so this request arrives as values 2 1 88 2.
		AppRequestTimePowerSwitch.sendAppRequestTimePowerSwitchV20(c, 15, DEVICE, 2, 1, 600);
		AppGetDeviceStatus.sendAppGetDeviceStatusV10(c, 16, DEVICE);
		// The 5 becomes the sub byte: CloudStub reads body offset 16 as a sub byte for packets of
		// data type 1, so V20 prints "sub 5" with no values, while V10 and V21 print "sub none".
		AppGetDeviceStatus.sendAppGetDeviceStatusV20(c, 17, DEVICE, 5);
		AppGetDeviceStatus.sendAppGetDeviceStatusV21(c, 18, DEVICE);
		session.waitFor("power switch", 1);
		session.waitFor("fan level", 3);
		session.waitFor("work mode", 1);
		session.waitFor("timer", 1);
		session.waitFor("device status", 3);

		// each request leaves on its own write thread, so they may arrive in any order
		List<String> expected = new ArrayList<>(List.of(
				"power switch (type 0xA2 command 0x85) V20 device " + DEVICE + " sub none values 1",
				"fan level (type 0xA2 command 0x86) V20 device " + DEVICE + " sub none values 3",
				"fan level (type 0xA2 command 0x86) V21 device " + DEVICE + " sub none values 2 3",
				"fan level (type 0xA2 command 0x86) V22 device " + DEVICE + " sub none values 2 1 3",
				"work mode (type 0xA2 command 0x87) V20 device " + DEVICE + " sub none values 4",
				"timer (type 0xA2 command 0xC2) V20 device " + DEVICE + " sub none values 2 1 88 2",
				"device status (type 0xA1 command 0x17) V10 device " + DEVICE + " sub none values",
				"device status (type 0xA1 command 0x17) V20 device " + DEVICE + " sub 5 values",
				"device status (type 0xA1 command 0x17) V21 device " + DEVICE + " sub none values"));
		List<String> arrived = new ArrayList<>();
		for (String line : session.cloud.received) {
			// Only device request lines contain " (type 0xA"; login, register and state push lines
			// stay out of the comparison.
			if (line.contains(" (type 0xA")) {
				arrived.add(line);
			}
		}
		// Sorting both sides makes the comparison ignore order but still catch a missing, extra or
		// duplicated packet.
		Collections.sort(expected);
		Collections.sort(arrived);
		assertEquals(expected, arrived);
	}

	@Test
	public void loginV10CarriesTheAccountAndPassword() throws Exception {
		Context c = loggedIn();
		UserInfoBean user = new UserInfoBean();
		user.setUserInfo_Account("lobby02");
		user.setUserInfo_LoginPwd("airpass02");
		// CloudStub prints status 0x00 only when the decrypted account is in its data and the
		// decrypted password matches, so both fields survived V10 encryption.
		AppUserLogin.sendUserLoginV10(c, 20, user);
		session.host.waitSeconds(1);

		assertEquals("login V10 account lobby02 -> status 0x00", session.last("login V10"));
	}

	@Test
	public void requestWithoutARequiredExtraIsDropped() throws Exception {
		Context c = loggedIn();
		AppRequestPowerSwitch.sendAppRequestPowerSwitchV20(c, 10, null, 1);
		// Built by hand so that one extra can be left out: the intent has version, type, command,
		// device, fanLevel and workMode, but lacks the value the variable name calls fan type.
		Intent noFanType = new Intent("com.qualetix.cloud.network.request.main");
		noFanType.putExtra("dataVersion", 0x22);
		noFanType.putExtra("commandType", 0xA2);
		noFanType.putExtra("command", 0x86);
		noFanType.putExtra("deviceAccount", DEVICE);
		noFanType.putExtra("fanLevel", 3);
		noFanType.putExtra("workMode", 2);
		LocalBroadcastManager.getInstance(c).sendBroadcast(noFanType);
		session.host.waitSeconds(1);

		// Null means no line of that name was printed at all, so neither request reached the
		// cloud.
		assertNull(session.last("power switch"));
		assertNull(session.last("fan level"));
	}

	@Test
	public void requestWhileNotConnectedGivesTheLocalSocketError() {
		Context app = RuntimeEnvironment.getApplication();
		ServiceController<NetWorkService> service = Robolectric.buildService(NetWorkService.class).create();
		List<NetDataBean> replies = new ArrayList<>();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				replies.add((NetDataBean) intent.getSerializableExtra("response_net_data"));
			}
		};
		LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
				new IntentFilter("com.gaupu.intermaster.network.response.main"));
		try {
			AppGetDeviceStatus.sendAppGetDeviceStatusV20(app, 1, DEVICE);
			// The local error comes through LocalBroadcastManager on the main looper, so it
			// reaches the receiver only after idle.
			shadowOf(Looper.getMainLooper()).idle();

			assertEquals(1, replies.size());
			assertEquals(225, replies.get(0).getCommand_Type());
			assertEquals(1, replies.get(0).getCommand());
		} finally {
			// In finally, so a failed assertion still unregisters the receiver and destroys the
			// service.
			LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
			service.destroy();
		}
	}
}
