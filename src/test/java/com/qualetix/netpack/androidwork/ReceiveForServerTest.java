/*
 * Feeds single packets straight into ReceiveForServer.receiveForServer with a created
 * NetWorkService and records what is broadcast to the screen receiver. receive builds a
 * well-formed packet with PackUtil.pack10 from a command type, command and body. The broken-packet
 * test hands over raw bytes instead. Packets the service does not handle reach the screen
 * unchanged. The 0xA1/0x8017 cases and broken input end in local beans of type 225, which
 * assertLocal checks.
 */
package com.qualetix.netpack.androidwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** How one packet from the cloud is routed: handled in the service or handed to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveForServerTest {
	private ServiceController<NetWorkService> controller;
	private NetWorkService service;
	private final List<NetDataBean> toScreen = new ArrayList<>();
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			toScreen.add((NetDataBean) intent.getSerializableExtra("response_net_data"));
		}
	};

	@Before
	public void setUp() {
		controller = Robolectric.buildService(NetWorkService.class).create();
		service = controller.get();
		LocalBroadcastManager.getInstance(service).registerReceiver(receiver,
				new IntentFilter("com.gaupu.intermaster.network.response.main"));
	}

	@After
	public void tearDown() {
		LocalBroadcastManager.getInstance(service).unregisterReceiver(receiver);
		controller.destroy();
	}

	/**
	 * Each int is cast to a byte, so only its low eight bits go into the body; the idle at the end
	 * delivers the resulting broadcast.
	 */
	private void receive(int commandType, int command, int... body) {
		NetDataBean bean = new NetDataBean();
		bean.setCommand_Type(commandType);
		bean.setCommand(command);
		bean.setBody_Data(new byte[body.length]);
		for (int i = 0; i < body.length; i++) {
			bean.getBody_Data()[i] = (byte) body[i];
		}
		PackUtil.pack10(bean);
		ReceiveForServer.receiveForServer(bean.getPack_Data(), service);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertLocal(int command) {
		assertEquals(1, toScreen.size());
		assertEquals(225, toScreen.get(0).getCommand_Type());
		assertEquals(command, toScreen.get(0).getCommand());
	}

	@Test
	public void otherPacketsGoToTheScreen() {
		receive(0xA1, 0x8004, 0, 1);
		assertEquals(1, toScreen.size());
		assertEquals(0x8004, toScreen.get(0).getCommand());
		assertArrayEquals(new byte[] { 0, 1 }, toScreen.get(0).getBody_Data());
	}

	@Test
	public void notRegisteredClearsTheRegistrationAndTellsTheScreen() {
		// Set first, so the assertion below shows that the packet cleared it.
		service.getWorkBean().setConnRegister(true);
		receive(0xA1, 0x8017, 0x06);
		assertFalse(service.getWorkBean().isConnRegister());
		assertLocal(41);
	}

	@Test
	public void notLoggedInTellsTheScreenOnlyWhenThereIsNoEarlierLogin() {
		// With a user marked logged in and an account and password stored, the 0x07 body must
		// broadcast nothing; the same packet after setUserLogined(false) gives local command 42.
		service.getWorkBean().setUserLogined(true);
		service.getWorkBean().getLoginUser().setUserInfo_Account("lobby01");
		service.getWorkBean().getLoginUser().setUserInfo_LoginPwd("airpass01");
		receive(0xA1, 0x8017, 0x07);
		assertEquals(0, toScreen.size());

		service.getWorkBean().setUserLogined(false);
		receive(0xA1, 0x8017, 0x07);
		assertLocal(42);
	}

	@Test
	public void brokenPacketsAreReportedAsHeadOrBodyErrors() {
		// Ten bytes are fewer than the 26-byte fixed part that PackUtilTest pins, and this is
		// reported as local command 39.
		ReceiveForServer.receiveForServer(new byte[10], service);
		shadowOf(Looper.getMainLooper()).idle();
		assertLocal(39);

		toScreen.clear();
		NetDataBean bean = new NetDataBean();
		bean.setCommand_Type(0xA1);
		bean.setBody_Data(new byte[] { 0 });
		PackUtil.pack10(bean);
		// A one-byte body packs to 27 bytes with that body byte at index 24; changing it after
		// pack10 computed the check value leaves the CRC wrong, which is reported as local command
		// 40.
		bean.getPack_Data()[24] = 5;
		ReceiveForServer.receiveForServer(bean.getPack_Data(), service);
		shadowOf(Looper.getMainLooper()).idle();
		assertLocal(40);
	}
}
