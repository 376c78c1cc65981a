/*
 * Requests a device's status in two stages. The send methods only post an Intent with action
 * BROADRECEIVE_ACTION_NETWORK_REQUEST. It carries the extras dataVersion, commandType, command,
 * messageNum and deviceAccount, plus subID in the four-argument overloads, for whichever local
 * receiver handles that action. The request methods do the framing. They fill a NetDataBean header
 * using the work bean in NetWorkService, encode the account and an optional sub-device into the
 * body, run PackUtil.pack10 and pass the bean to netWorkService.request. The three versions share
 * one body layout and differ only in the data version value.
 */
package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

public class AppGetDeviceStatus {
	
	/**
	 * Posts a version 0x10 status request for the device itself. No subID extra is added, so the
	 * receiver finds that key absent rather than set to any value.
	 */
	public static void sendAppGetDeviceStatusV10(Context context
	, int messageNum, String deviceAccount) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x10);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}
	
	/**
	 * Same as the overload above, plus the subID extra, which addresses one sub-device under the
	 * account.
	 */
	public static void sendAppGetDeviceStatusV10(Context context
	, int messageNum, String deviceAccount, int subID) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x10);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);
		itt.putExtra("subID", subID);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}

	/**
	 * Version 0x20 counterpart without the subID extra.
	 */
	public static void sendAppGetDeviceStatusV20(Context context
	, int messageNum, String deviceAccount) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x20);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}
	
	/**
	 * Version 0x20 counterpart with the subID extra.
	 */
	public static void sendAppGetDeviceStatusV20(Context context
	, int messageNum, String deviceAccount, int subID) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x20);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);
		itt.putExtra("subID", subID);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}

	/**
	 * Version 0x21 counterpart without the subID extra.
	 */
	public static void sendAppGetDeviceStatusV21(Context context
	, int messageNum, String deviceAccount) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x21);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}
	
	/**
	 * Version 0x21 counterpart with the subID extra.
	 */
	public static void sendAppGetDeviceStatusV21(Context context
	, int messageNum, String deviceAccount, int subID) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x21);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);
		itt.putExtra("subID", subID);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}
	
	/**
	 * Builds and sends the version 0x10 frame and returns what netWorkService.request returns.
	 * Connect_ID is the server connect ID that AppConnectRegister.responseConnectRegisterV21
	 * stores in the work bean, so it only holds the server's value once that response has been
	 * parsed. deviceAccount must not be null, because getBytes is called on it.
	 */
	public static int requestGetDeviceStatusV10(int messageNum
			, String deviceAccount, int subID
			, NetWorkService netWorkService) {
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		netDataBean.setCommand(CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		netDataBean.setData_Version(0x10);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		// getBytes uses the platform default charset, so the 16-byte limit below counts encoded
		// bytes, not characters.
		byte[] byAccount = deviceAccount.getBytes();

		// A negative subID selects the 16-byte body with data type SELF. Zero or more selects the
		// 17-byte body with data type SUB.
		if (subID < 0) {
			netDataBean.setBody_Data(new byte[16]);
			// The account field is fixed at 16 bytes. A 5-byte account is followed by 11 zero
			// bytes from the new array, and a 20-byte account is cut to its first 16 bytes.
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
	    	netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		} else {
			netDataBean.setBody_Data(new byte[17]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			// The cast keeps only the low 8 bits; for example, subID 300 is sent as 44.
			netDataBean.getBody_Data()[16] = (byte)subID;
			netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
		}
		
		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}

	/**
	 * Same layout, truncation and SELF/SUB choice as requestGetDeviceStatusV10; only the data
	 * version, 0x20, differs.
	 */
	public static int requestGetDeviceStatusV20(int messageNum
			, String deviceAccount, int subID
			, NetWorkService netWorkService) {
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		netDataBean.setCommand(CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		netDataBean.setData_Version(0x20);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		byte[] byAccount = deviceAccount.getBytes();

		if (subID < 0) {
			netDataBean.setBody_Data(new byte[16]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
	    	netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		} else {
			netDataBean.setBody_Data(new byte[17]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)subID;
			netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
		}
		
		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}

	/**
	 * Same layout, truncation and SELF/SUB choice as requestGetDeviceStatusV10, with data version
	 * 0x21.
	 */
	public static int requestGetDeviceStatusV21(int messageNum
			, String deviceAccount, int subID
			, NetWorkService netWorkService) {
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		netDataBean.setCommand(CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		netDataBean.setData_Version(0x21);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		byte[] byAccount = deviceAccount.getBytes();

		if (subID < 0) {
			netDataBean.setBody_Data(new byte[16]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
	    	netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		} else {
			netDataBean.setBody_Data(new byte[17]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)subID;
			netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
		}
		
		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}
}
