/*
 * Parses one batch of server bytes on NetWorkService's listener thread and routes it. Header
 * errors and other unpack failures become error broadcasts. A first body byte of 0x06 or 0x07 is
 * handled here by registering or logging in again. Any other packet goes to the app as a local
 * broadcast carrying the parsed NetDataBean.
 */
package com.qualetix.netpack.androidwork;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.logic.APPErrorHandler;
import com.qualetix.netpack.logic.AppConnectRegister;
import com.qualetix.netpack.logic.AppUserLogin;
import com.qualetix.netpack.pack.BroadCastCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PTCP;
import com.qualetix.netpack.pack.PackUtil;

/**
 * 安卓 接收线程
 * 
 */
public class ReceiveForServer {

	public static void receiveForServer(byte[] netdata,
			NetWorkService netWorkService) {

		NetDataBean netDataBean = new NetDataBean();
		// Unpacks the whole array as one packet, filling netDataBean and returning a status.
		PTCP state_net_push = PackUtil.unpack10(netDataBean, netdata,
				netdata.length);
		// These three statuses count as header errors; any other status except PTCP_OK is a packet
		// error.
		if ((state_net_push == PTCP.PTCP_ERR_INVALID_BEGIN_TAG)
				|| (state_net_push == PTCP.PTCP_ERR_OUT_OF_RANGE)
				|| (state_net_push == PTCP.PTCP_ERR_LESS_THAN_FIXED)) {
			// 数据头解析错误
			APPErrorHandler.sendErrorNetDataHeadTag(netWorkService);
		} else if (state_net_push != PTCP.PTCP_OK) {
			// 数据包错误
			APPErrorHandler.sendErrorNetDataTag(netWorkService);
		} else {
			// Masking makes the first body byte 0 to 255 before it is compared.
			int state_cmd_head_one = netDataBean.getBody_Data()[0] & 0xFF;
			if (state_cmd_head_one == 0x06) {
				// 设备未注册 - 发送设备注册
				netWorkService.getWorkBean().setConnRegister(false);
				// Clears the registration flag, sends a new registration with message number 111,
				// and still tells the app.
				AppConnectRegister
						.requestConnectRegisterV21(111, netWorkService);

				APPErrorHandler.sendNoConnRegisterTag(netWorkService);
			} else if (state_cmd_head_one == 0x07) {
				// 用户未登录
				if (netWorkService.getWorkBean().isUserLogined()) {
					// 重新登录
					if (netWorkService.getWorkBean().getLoginUser()
							.getUserInfo_Account() != null
							&& netWorkService.getWorkBean().getLoginUser()
									.getUserInfo_LoginPwd() != null) {
						// Logs in again only if UserLogined is true and both account and password
						// are set, always with the V10 login.
						AppUserLogin.requestUserLoginV10(111, netWorkService
								.getWorkBean().getLoginUser(), netWorkService);
					} else {
						// 发送用户未登录通知
						APPErrorHandler.sendNoLoginTag(netWorkService);
					}
				} else {
					APPErrorHandler.sendNoLoginTag(netWorkService);
				}
			} else {
				// 转发消息 intent 内容：
				// response_net_data : 解析出来的网络数据包（super netDataBean）
				Intent itt = new Intent(
						BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
				// The bean travels as an intent extra, so it must be Serializable or Parcelable.
				itt.putExtra("response_net_data", netDataBean);
				LocalBroadcastManager.getInstance(netWorkService).sendBroadcast(
						itt);
			}
		}
	}

	public static void receiveForServerByApp(NetDataBean netDataBean,
			NetWorkService netWorkService) {

	}

	public static void receiveForServerByAD(NetDataBean netDataBean,
			NetWorkService netWorkService) {

	}

	public static void receiveForServerByPush(NetDataBean netDataBean,
			NetWorkService netWorkService) {

	}
}
