/*
 * Switches a device's power. sendAppRequestPowerSwitchV20 posts a
 * BROADRECEIVE_ACTION_NETWORK_REQUEST Intent with version 0x20 and the powerSwitch extra, without
 * any subID extra. requestPowerSwitchV20 builds the NetDataBean with command type
 * PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE, frames it with PackUtil.pack10 and returns what
 * netWorkService.request returns.
 */
package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

public class AppRequestPowerSwitch {

	/**
	 * powerSwitch travels as a full int here; it is narrowed to one byte only when
	 * requestPowerSwitchV20 packs it.
	 */
	public static void sendAppRequestPowerSwitchV20(Context context
	, int messageNum, String deviceAccount, int powerSwitch) {
		Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
		itt.putExtra("dataVersion", 0x20);
		itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		itt.putExtra("command", CommandCodeBean.LOGIC_CMD_REQUEST_POWERSWITCH);
		itt.putExtra("messageNum", messageNum);
		itt.putExtra("deviceAccount", deviceAccount);
		itt.putExtra("powerSwitch", powerSwitch);

		LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
	}
	
	/**
	 * A negative subID gives a 17-byte SELF body with powerSwitch at byte 16. Otherwise the body
	 * is an 18-byte SUB body, with subID at byte 16 and powerSwitch at byte 17. The account fills
	 * a zero-padded 16-byte field and is cut to 16 encoded bytes if longer. Connect_ID is the
	 * server connect ID held in the work bean.
	 */
	public static int requestPowerSwitchV20(NetWorkService netWorkService
			, int messageNum, String deviceAccount, int subID, int powerSwitch) {
		NetDataBean netDataBean = new NetDataBean();
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
		netDataBean.setCommand(CommandCodeBean.LOGIC_CMD_REQUEST_POWERSWITCH);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		netDataBean.setData_Version(0x20);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		byte[] byAccount = deviceAccount.getBytes();
		
		if (subID < 0) {
			netDataBean.setBody_Data(new byte[17]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			// For example, account "abc" with powerSwitch 1 gives the bytes of "abc", then 13 zero
			// bytes, then 01.
			netDataBean.getBody_Data()[16] = (byte)powerSwitch;
	    	netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		} else {
			netDataBean.setBody_Data(new byte[18]);
			System.arraycopy(byAccount, 0, netDataBean.getBody_Data(), 0, byAccount.length <= 16 ? byAccount.length : 16);
			netDataBean.getBody_Data()[16] = (byte)subID;
			netDataBean.getBody_Data()[17] = (byte)powerSwitch;
			netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
		}
		
		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}

}
