package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.pack.BroadCastCodeBean;
import com.qualetix.netpack.pack.NetDataBean;

/**
 * Reports local failures to listeners on the response action as if they were server responses.
 * Each uses command type 225 (0xE1) and its own command byte: 1, 39, 40, 41 or 42.
 */
public class APPErrorHandler {
	
	/**
	 * LocalBroadcastManager delivers only inside this process. The bean under "response_net_data"
	 * compiles as an extra only because it is Serializable or Parcelable.
	 */
	public static void sendSocketError(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(225);
        netDataBean.setCommand((byte)1);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	public static void sendErrorNetDataHeadTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(225);
        netDataBean.setCommand((byte)39);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	public static void sendErrorNetDataTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(225);
        netDataBean.setCommand((byte)40);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	public static void sendNoConnRegisterTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(225);
        netDataBean.setCommand((byte)41);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	public static void sendNoLoginTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(225);
        netDataBean.setCommand((byte)42);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

}
