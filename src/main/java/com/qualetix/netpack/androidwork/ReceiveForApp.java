/*
 * Turns one app request broadcast into a protocol request on the service. Common extras are read
 * with defaults. If the service is not connected, it only broadcasts a socket error. Otherwise,
 * commandType, command and dataVersion pick the matching request method, which gets messageNum,
 * the device account, subID and the integer extras that command needs. A request whose version or
 * required extras match no branch is dropped without any reply.
 */
package com.qualetix.netpack.androidwork;

import android.content.Context;
import android.content.Intent;

import com.qualetix.netpack.logic.APPErrorHandler;
import com.qualetix.netpack.logic.AppGetDeviceStatus;
import com.qualetix.netpack.logic.AppRequestFanLevel;
import com.qualetix.netpack.logic.AppRequestPowerSwitch;
import com.qualetix.netpack.logic.AppRequestTimePowerSwitch;
import com.qualetix.netpack.logic.AppRequestWorkMode;
import com.qualetix.netpack.logic.AppUserLogin;
import com.qualetix.netpack.logic.AppUserQuickLogin;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.user.UserInfoBean;

/**
 * 安卓 接收线程
 * 
 */
public class ReceiveForApp {

	public static void receiveForApp(Context context, Intent intent,
			NetWorkService netWorkService) {

		// With no extra, dataVersion is 0x10 and messageNum is 0, while subID, commandType and
		// command are -1.
		int dataVersion = intent.getIntExtra("dataVersion", 0x10);
		int subID = intent.getIntExtra("subID", -1);
		int commandType = intent.getIntExtra("commandType", -1);
		int command = intent.getIntExtra("command", -1);
		int messageNum = intent.getIntExtra("messageNum", 0);
		String deviceAccount = intent.getStringExtra("deviceAccount");
		// 如果网络不可用，返回服务错误
		if (!netWorkService.getNewState()) {
			// This check comes first, so no request is built while disconnected.
			APPErrorHandler.sendSocketError(netWorkService);
		} else {
			if (commandType == CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM) {
				if (command == CommandCodeBean.LOGIC_APP_CMD_LOGIN) {
					// 用户登录
					UserInfoBean user = (UserInfoBean) intent.getExtras()
							.get("context");
					// The user object comes from the "context" extra; login handles versions 0x10
					// and 0x21 only.
					if (dataVersion == 0x10) {
						AppUserLogin.requestUserLoginV10(messageNum, user,
								netWorkService);
					} else if (dataVersion == 0x21) {
						AppUserLogin.requestUserLoginV21(messageNum, user,
								netWorkService);
					}
				} else if (command == CommandCodeBean.LOGIC_APP_CMD_GETDEVICESTATUS) {
					// 获取设备实时状态数据
					if (dataVersion == 0x10) {
						// Device status accepts versions 0x10, 0x20 and 0x21; any other version is
						// ignored.
						AppGetDeviceStatus.requestGetDeviceStatusV10(messageNum, deviceAccount, subID,
								netWorkService);
					} else if (dataVersion == 0x20) {
						AppGetDeviceStatus.requestGetDeviceStatusV20(messageNum, deviceAccount, subID,
								netWorkService);
					} else if (dataVersion == 0x21) {
						AppGetDeviceStatus.requestGetDeviceStatusV21(messageNum, deviceAccount, subID,
								netWorkService);
					}
				} else if (command == CommandCodeBean.LOGIC_APP_CMD_GETLOGINCODE) {
					//获取用户登录二维码
					if(dataVersion == 0x20) {
						// The login code request exists only for version 0x20.
						AppUserQuickLogin.requestAppGetLoginCodeV20(messageNum, netWorkService);
					}
				}
			} else if (commandType == CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE) {
				if (command == CommandCodeBean.LOGIC_CMD_REQUEST_WORKMODEL) {
					// -1 marks a missing value; the work mode is sent only with a device account
					// and version 0x20.
					int workMode = intent.getExtras().getInt("workMode", -1);
					if (workMode != -1) {
						if (deviceAccount != null) {
							if (dataVersion == 0x20) {
								AppRequestWorkMode.requestWorkModeV20(
										netWorkService, messageNum,
										deviceAccount, subID, workMode);
							}
						}
					}
				} else if (command == CommandCodeBean.LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL) {
					// 发送风速
					int fanLevel = intent.getExtras().getInt("fanLevel", -1);
					// Each newer version needs more extras: 0x20 needs fanLevel, 0x21 also
					// workMode, and 0x22 also fanType. For example, 0x21 with fanLevel 2 but no
					// workMode sends nothing.
					int workMode = intent.getExtras().getInt("workMode", -1);
					int fanType = intent.getExtras().getInt("fanType", -1);
					if (deviceAccount != null) {
						if ((dataVersion == 0x20) && (fanLevel != -1)) {
							AppRequestFanLevel.requestFanLevelV20(
									netWorkService, messageNum, deviceAccount,
									subID, fanLevel);
						} else if ((dataVersion == 0x21) && (fanLevel != -1)
								&& (workMode != -1)) {
							AppRequestFanLevel.requestFanLevelV21(
									netWorkService, messageNum, deviceAccount,
									subID, fanLevel, workMode);
						} else if ((dataVersion == 0x22) && (fanLevel != -1)
								&& (workMode != -1) && (fanType != -1)) {
							AppRequestFanLevel.requestFanLevelV22(
									netWorkService, messageNum, deviceAccount,
									subID, fanLevel, workMode, fanType);
						}
					}
				} else if (command == CommandCodeBean.LOGIC_CMD_REQUEST_POWERSWITCH) {
					// 开关机
					int powerSwitch = intent.getExtras().getInt("powerSwitch",
							-1);
					// The power switch is sent only for version 0x20, with both the value and the
					// device account present.
					if (powerSwitch != -1) {
						if (deviceAccount != null) {
							if (dataVersion == 0x20) {
								AppRequestPowerSwitch
										.requestPowerSwitchV20(netWorkService,
												messageNum, deviceAccount,
												subID, powerSwitch);
							}
						}
					}
				} else if(command == CommandCodeBean.LOGIC_CMD_REQUEST_TIMEPOWERSWITCH) {
					// 定时设定
					int setType = intent.getExtras().getInt("setType", -1);
					// Version 0x20 uses setType, switchType and switchTime, while 0x21 uses
					// setType, startupTime and shutdownTime; both call methods named
					// requestPowerSwitch.
					int switchType = intent.getExtras().getInt("switchType", -1);
					int switchTime = intent.getExtras().getInt("switchTime", -1);
					int startupTime = intent.getExtras().getInt("startupTime", -1);
					int shutdownTime = intent.getExtras().getInt("shutdownTime", -1);
					if (deviceAccount != null) {
						if ((dataVersion == 0x20) && (setType != -1 )
								&& (switchType != -1) && (switchTime != -1)) {
							AppRequestTimePowerSwitch
									.requestPowerSwitchV20(netWorkService,
											messageNum, deviceAccount,
											subID, setType, switchType, switchTime);
						} else if ((dataVersion == 0x21) && (setType != -1 )
								&& (startupTime != -1) && (shutdownTime != -1)) {
							AppRequestTimePowerSwitch
									.requestPowerSwitchV21(netWorkService,
											messageNum, deviceAccount,
											subID, setType, startupTime, shutdownTime);
						}
					}
				}
			}
		}
	}
}
