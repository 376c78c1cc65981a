/*
 * Raises local network-response notices without touching the network. Each method wraps a fresh
 * NetDataBean in an Intent with action BROADRECEIVE_ACTION_NETWORK_RESPONSE, under the extra key
 * "response_net_data", and sends it through LocalBroadcastManager, so only receivers registered in
 * this app process get it. The five methods differ only in the command code. The command type is
 * always PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE, which lets a receiver tell these notices apart from
 * other beans posted on the same action. Nothing is stored between calls.
 */
package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.pack.BroadCastCodeBean;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;

public class APPErrorHandler {
	
	/**
	 * Only command type and command are set on the bean; no body, connect ID or message number is
	 * filled in, so a receiver can act on those two fields alone.
	 */
	public static void sendSocketError(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE);
        netDataBean.setCommand(CommandCodeBean.LOGIC_LOCAL_CMD_ERROR_SOCKET);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	/**
	 * Same broadcast as sendSocketError, but with LOGIC_LOCAL_CMD_ERROR_NETDATAHEAD as the
	 * command.
	 */
	public static void sendErrorNetDataHeadTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE);
        netDataBean.setCommand(CommandCodeBean.LOGIC_LOCAL_CMD_ERROR_NETDATAHEAD);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	/**
	 * Same broadcast, with LOGIC_LOCAL_CMD_ERROR_NETDATA as the command.
	 */
	public static void sendErrorNetDataTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE);
        netDataBean.setCommand(CommandCodeBean.LOGIC_LOCAL_CMD_ERROR_NETDATA);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	/**
	 * Same broadcast, with LOGIC_LOCAL_CMD_NO_CONN_REGISTER as the command.
	 */
	public static void sendNoConnRegisterTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE);
        netDataBean.setCommand(CommandCodeBean.LOGIC_LOCAL_CMD_NO_CONN_REGISTER);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

	/**
	 * Same broadcast, with LOGIC_LOCAL_CMD_NO_LOGIN as the command; the extra key must match the
	 * one the response receiver reads.
	 */
	public static void sendNoLoginTag(Context context) {
		Intent itt = new Intent(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
		NetDataBean netDataBean = new NetDataBean();
        netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE);
        netDataBean.setCommand(CommandCodeBean.LOGIC_LOCAL_CMD_NO_LOGIN);
    	itt.putExtra("response_net_data", netDataBean);
    	LocalBroadcastManager.getInstance(context).sendBroadcast(itt);
    }

}
