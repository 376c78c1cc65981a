/*
 * Sets a device's fan level. The send methods post a BROADRECEIVE_ACTION_NETWORK_REQUEST Intent
 * with command LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL and the extras for one protocol version; none of
 * them adds a subID extra. The request methods build the matching NetDataBean with command type
 * PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE, taking Connect_ID from the work bean. They frame it with
 * PackUtil.pack10, hand it to netWorkService.request and return its result. Every body starts with
 * the account in a fixed 16-byte field. Each higher version inserts one more byte before the fan
 * level, which always comes last.
 */
package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

public class AppRequestFanLevel {
	
	/**
	 * Version 0x20 carries only fanLevel beyond the common extras.
	 */
	public static void sendAppRequestFanLevelV20(Context context
	, int messageNum, String deviceAccount, int fanLevel) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x20);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		itt.putExtra("command", CommandCodeBean.LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);
		itt.putExtra("fanLevel", fanLevel);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}
	
	/**
	 * Version 0x21 adds the workMode extra.
	 */
	public static void sendAppRequestFanLevelV21(Context context
	, int messageNum, String deviceAccount, int fanLevel, int workMode) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x21);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		itt.putExtra("command", CommandCodeBean.LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);
		itt.putExtra("fanLevel", fanLevel);
		itt.putExtra("workMode", workMode);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}

	/**
	 * Version 0x22 adds the workMode and fanType extras.
	 */
	public static void sendAppRequestFanLevelV22(Context context
	, int messageNum, String deviceAccount, int fanLevel, int workMode, int fanType) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x22);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		itt.putExtra("command", CommandCodeBean.LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);
		itt.putExtra("fanLevel", fanLevel);
		itt.putExtra("workMode", workMode);
		itt.putExtra("fanType", fanType);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}
	
	/**
	 * A negative subID gives a 17-byte SELF body: the account, then fanLevel at byte 16. Otherwise
	 * the body is an 18-byte SUB body, with subID at byte 16 and fanLevel at byte 17. Each cast
	 * keeps only the low 8 bits of its value.
	 */
	public static int requestFanLevelV20(NetWorkService netWorkService
			, int messageNum, String deviceAccount, int subID, int fanLevel) {
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		netDataBean.setCommand(CommandCodeBean.LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		netDataBean.setData_Version(0x20);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		// getBytes uses the default charset. An account longer than 16 encoded bytes is cut, and a
		// shorter one is padded with zeros.
		byte[] byAccount = deviceAccount.getBytes();
		
		if (subID < 0) {
			netDataBean.setBody_Data(new byte[17]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)fanLevel;
	    	netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		} else {
			netDataBean.setBody_Data(new byte[18]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)subID;
			netDataBean.getBody_Data()[17] = (byte)fanLevel;
			netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
		}
		
		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}
	
	/**
	 * The parameters list fanLevel before workMode, but the body puts workMode first. The SELF
	 * body is account, workMode, fanLevel (18 bytes); the SUB body is account, subID, workMode,
	 * fanLevel (19 bytes). Swapping the two writes would change what the device receives.
	 */
	public static int requestFanLevelV21(NetWorkService netWorkService
			, int messageNum, String deviceAccount, int subID, int fanLevel, int workMode) {
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		netDataBean.setCommand(CommandCodeBean.LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		netDataBean.setData_Version(0x21);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		byte[] byAccount = deviceAccount.getBytes();
		
		if (subID < 0) {
			netDataBean.setBody_Data(new byte[18]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)workMode;
			netDataBean.getBody_Data()[17] = (byte)fanLevel;
	    	netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		} else {
			netDataBean.setBody_Data(new byte[19]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)subID;
			netDataBean.getBody_Data()[17] = (byte)workMode;
			netDataBean.getBody_Data()[18] = (byte)fanLevel;
			netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
		}
		
		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}

	/**
	 * After the account, the body order is workMode, fanType, fanLevel, whatever the parameter
	 * order. The SELF body is 19 bytes, and the SUB body is 20 bytes with subID at byte 16. For
	 * example, subID 2, fanLevel 3, workMode 1 and fanType 0 give bytes 16 to 19 as 02 01 00 03.
	 */
	public static int requestFanLevelV22(NetWorkService netWorkService
			, int messageNum, String deviceAccount, int subID, int fanLevel, int workMode, int fanType) {
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		netDataBean.setCommand(CommandCodeBean.LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		netDataBean.setData_Version(0x22);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		byte[] byAccount = deviceAccount.getBytes();
		
		if (subID < 0) {
			netDataBean.setBody_Data(new byte[19]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)workMode;
			netDataBean.getBody_Data()[17] = (byte)fanType;
			netDataBean.getBody_Data()[18] = (byte)fanLevel;
	    	netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		} else {
			netDataBean.setBody_Data(new byte[20]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)subID;
			netDataBean.getBody_Data()[17] = (byte)workMode;
			netDataBean.getBody_Data()[18] = (byte)fanType;
			netDataBean.getBody_Data()[19] = (byte)fanLevel;
			netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
		}
		
		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}
}
