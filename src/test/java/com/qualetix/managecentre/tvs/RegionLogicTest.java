/*
 * Checks how RegionLogic loads a user's region tree and picks devices from it. V1 loading goes
 * through the web server that CloudStub starts, and its selection gives the rooms in list order,
 * while a wrong password gives null. V20 loading must return null for a serialized reply that
 * holds an unexpected class. V20 selection keeps only valid struct-200 devices, in tree order,
 * including devices on inner nodes.
 */
package com.qualetix.managecentre.tvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualetix.device.dv00200.Device00200InfoBean;
import com.qualetix.stub.CloudStub;
import com.qualetix.user.UserInfoBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RegionLogicTest {

	/**
	 * Only the account and password are set, because these calls need nothing more.
	 */
	private static UserInfoBean user(String account, String password) {
		UserInfoBean user = new UserInfoBean();
		user.setUserInfo_Account(account);
		user.setUserInfo_LoginPwd(password);
		return user;
	}

	/**
	 * Each device becomes "alias account", so one list comparison checks names, accounts and
	 * order.
	 */
	private static List<String> names(List<Device00200InfoBean> devices) {
		List<String> names = new ArrayList<>();
		for (Device00200InfoBean d : devices) {
			names.add(d.getProductInfo_Alias() + " " + d.getProductInfo_Account());
		}
		return names;
	}

	@Test
	public void v1RegionsComeFromTheWebServerAndGiveTheModel10010Devices() throws Exception {
		CloudStub cloud = CloudStub.start("stubs/cloud.json");
		try {
			RegionTVBean root = RegionLogic.loadRegionByTVSUser(user("lobby01", "airpass01"));
			List<Device00200InfoBean> devices = new ArrayList<>();
			RegionLogic.selectRegionDevice(root, devices);
			assertEquals(Arrays.asList("Lobby 7Q20000000000001", "Meeting room 7Q20000000000002",
					"Open office 7Q20000000000004"), names(devices));

			// With a wrong password, no tree comes back.
			assertNull(RegionLogic.loadRegionByTVSUser(user("lobby01", "wrongpass1")));
		} finally {
			cloud.stop();
		}
	}

	@Test
	public void regionReplyHoldingAnotherClassIsRefused() throws Exception {
		// A Date inside the children list, passed through a raw List cast, is the class that the
		// V20 loader must not accept.
		List<Object> children = new ArrayList<>();
		children.add(new Date());
		RegionTVBeanV20 root = new RegionTVBeanV20();
		root.setChildrenRegion((List) children);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(root);
		}
		// No CloudStub runs in this test, so this server alone answers every path on WEB_PORT with
		// the serialized tree.
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", CloudStub.WEB_PORT), 0);
		web.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, bytes.size());
			exchange.getResponseBody().write(bytes.toByteArray());
			exchange.close();
		});
		web.start();
		try {
			assertNull(RegionLogic.loadRegionByTVSUserV20(user("lobby01", "airpass01")));
		} finally {
			// A delay of 0 frees the port at once for the tests that follow.
			web.stop(0);
		}
	}

	/**
	 * Builds one tree node. "Nil" accounts with model and struct 0 are the grouping nodes.
	 */
	private static RegionTVBeanV20 region(String name, String account, int model, int struct,
			RegionTVBeanV20... children) {
		RegionTVBeanV20 r = new RegionTVBeanV20();
		r.setRegion_Name(name);
		r.setProductInfo_Account(account);
		r.setProductModel_StorageNumber(model);
		r.setProductStruct_StorageNumber(struct);
		r.setChildrenRegion(Arrays.asList(children));
		return r;
	}

	@Test
	public void v20SelectionKeepsStruct200DevicesInTreeOrder() {
		// Fresh air and Model 200 have struct 100, and Short has a 15-character account, so all
		// three are left out. Office and its child Corner both count, parent first.
		RegionTVBeanV20 root = region("Tower", "Nil", 0, 0,
				region("Floor 1", "Nil", 0, 0,
						region("Lobby", "7Q20000000000001", 10010, 200),
						region("Fresh air", "7Q30000000000003", 10011, 100),
						region("Model 200", "7Q20000000000005", 200, 100),
						region("Short", "7Q2000000000006", 10010, 200)),
				region("Office", "7Q20000000000004", 10010, 200,
						region("Corner", "7Q20000000000007", 10010, 200)));
		List<Device00200InfoBean> devices = new ArrayList<>();
		RegionLogic.selectRegionDeviceV20(root, devices, 200);

		assertEquals(Arrays.asList("Lobby 7Q20000000000001", "Office 7Q20000000000004",
				"Corner 7Q20000000000007"), names(devices));
		// The selected bean carries the struct and model taken from its region node.
		assertEquals(200, (int) devices.get(0).getProductStruct_StorageNumber());
		assertEquals(10010, (int) devices.get(0).getProductModel_StorageNumber());
	}
}
