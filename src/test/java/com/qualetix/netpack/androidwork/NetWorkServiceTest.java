/*
 * Checks that NetWorkService turns the far end closing its connection into exactly one broadcast
 * bean with command type 225 and command 1. The connection is made by restartNetWork to a plain
 * ServerSocket on AndroidAppBean.Server_Logic_Port. setUp binds that socket before creating the
 * service and registers a receiver that puts every broadcast bean into toScreen. tearDown undoes
 * both in reverse order. Broadcasts arrive on the main looper while the socket work runs on other
 * threads, so every check waits through settle first.
 */
package com.qualetix.netpack.androidwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.pack.NetDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** The service's one connection to the cloud, against a plain local server. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkServiceTest {
	private ServiceController<NetWorkService> controller;
	private NetWorkService service;
	private ServerSocket cloud;
	private final List<NetDataBean> toScreen = new ArrayList<>();
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			toScreen.add((NetDataBean) intent.getSerializableExtra("response_net_data"));
		}
	};

	@Before
	public void setUp() throws Exception {
		cloud = new ServerSocket();
		// Set before bind so the port can be bound again at once after the previous test closed
		// its socket, even while old connections on it linger in TIME_WAIT.
		cloud.setReuseAddress(true);
		cloud.bind(new InetSocketAddress("127.0.0.1", AndroidAppBean.Server_Logic_Port));
		// accept gives up with a SocketTimeoutException after five seconds, so a service that
		// never connects fails the test instead of hanging it.
		cloud.setSoTimeout(5000);
		controller = Robolectric.buildService(NetWorkService.class).create();
		service = controller.get();
		LocalBroadcastManager.getInstance(service).registerReceiver(receiver,
				new IntentFilter("com.gaupu.intermaster.network.response.main"));
	}

	@After
	public void tearDown() throws Exception {
		LocalBroadcastManager.getInstance(service).unregisterReceiver(receiver);
		controller.destroy();
		cloud.close();
	}

	/** Half a second of real time, with the main looper run after each step. */
	private void settle() throws InterruptedException {
		// Each sleep gives the other threads real time to read the socket and post their results;
		// idle then runs what was posted, including the LocalBroadcastManager delivery to the
		// receiver.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void connectionClosedByTheCloudIsReportedAsASocketError() throws Exception {
		service.restartNetWork();
		Socket connection = cloud.accept();
		settle();
		// The state must read true once connected, so the single broadcast checked below follows
		// from the close and not from a failed connect.
		assertTrue(service.getNewState());

		connection.close();
		settle();

		assertEquals(1, toScreen.size());
		assertEquals(225, toScreen.get(0).getCommand_Type());
		assertEquals(1, toScreen.get(0).getCommand());
	}
}
