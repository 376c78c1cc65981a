/*
 * Two paths set a device's timed power switching. The send methods only put the request fields
 * into an intent under the network-request action on the in-process local broadcast bus. The
 * request methods build a NetDataBean with the app-to-device command, the server connection ID,
 * the caller's message number and a version: 32 (0x20) or 0x21. They encode the body, frame it
 * with PackUtil.pack10 and return what NetWorkService.request returns. Version 0x20 carries one
 * switch type and one time; 0x21 carries a startup time and a shutdown time.
 */
package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

/**
 * 手机请求-开关机定时设置
 */
public class AppRequestTimePowerSwitch {
    /**V20发送APP请求数据*/
    public static void sendAppRequestTimePowerSwitchV20(Context c, int messageNum, String eAccount, int setType, int switchType, int switchTime){
        // Same version, command type and command as requestPowerSwitchV20 puts on the packet;
        // change them together.
        Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
        itt.putExtra("dataVersion", 32);
        itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
        itt.putExtra("command", CommandCodeBean.LOGIC_CMD_REQUEST_TIMEPOWERSWITCH);
        itt.putExtra("messageNum", messageNum);
        itt.putExtra("deviceAccount", eAccount);//设备账号
        itt.putExtra("setType", setType);//设置类型
        itt.putExtra("switchType", switchType);//开关机类型
        itt.putExtra("switchTime", switchTime);//开关机时间
        // LocalBroadcastManager delivers only inside this app's process; nothing goes on the
        // network from this method.
        LocalBroadcastManager.getInstance(c).sendBroadcast(itt);
    }

    /**V21发送APP请求数据-上电断电时间*/
    public static void sendAppRequestTimePowerSwitchV21(Context c, int messageNum, String eAccount, int setType, int startupTime, int shutdownTime){
        // Command type and command are those of the V20 sender; version 0x21 makes ReceiveForApp
        // send it with requestPowerSwitchV21, which reads startupTime/shutdownTime.
        Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
        itt.putExtra("dataVersion", 0x21);
        itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
        itt.putExtra("command", CommandCodeBean.LOGIC_CMD_REQUEST_TIMEPOWERSWITCH);
        itt.putExtra("messageNum", messageNum);
        itt.putExtra("deviceAccount", eAccount);//设备账号
        itt.putExtra("setType", setType);//设置类型
        itt.putExtra("startupTime", startupTime);//上电时间
        itt.putExtra("shutdownTime", shutdownTime);//断电时间
        LocalBroadcastManager.getInstance(c).sendBroadcast(itt);
    }


    /**V20请求开关机定时设置*/
    public static int requestPowerSwitchV20(NetWorkService w, int messageNum, String eAccount, int subID, int setType, int switchType, int switchTime) {
        NetDataBean bean = new NetDataBean();
        bean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
        bean.setCommand(CommandCodeBean.LOGIC_CMD_REQUEST_TIMEPOWERSWITCH);
        bean.setConnect_ID(w.getWorkBean().getServerConnectID());
        bean.setMessage_Number(messageNum);
        // 32 (0x20) marks the V20 body layout built below; the V21 builder sets 0x21 for its own
        // layout.
        bean.setData_Version(32);

        String language = w.getResources().getConfiguration().locale.getCountry();
        // Language is 0 only when the locale's country code is CN in any case, and 1 otherwise;
        // for example a zh_TW locale gives TW, so 1.
        bean.setLanguage(language.toUpperCase().equals("CN") ? 0 : 1);

        // getBytes uses the platform default charset. The account fills bytes 0 to 15: it is cut
        // at 16 bytes when longer and zero-padded when shorter, because a new array starts all
        // zero.
        byte[] thAccountByte = eAccount.getBytes();
        byte[] data;
        // A negative subID means the device itself: a 20-byte SELF body with no module byte.
        // Otherwise a 21-byte SUB body puts the module ID at byte 16 and moves every later field
        // up by one.
        if (subID < 0) {//无子模块
            data = new byte[20];
            System.arraycopy(thAccountByte, 0, data, 0, (thAccountByte.length > 16)?16:thAccountByte.length);
            data[16] = (byte)setType;//设置类型
            data[17] = (byte)switchType;//开关机类型
            // switchTime is written as two bytes, low byte first, so only its low 16 bits survive;
            // for example 0x0514 is written as 0x14, 0x05.
            data[18] = (byte)(switchTime&0xff);
            data[19] = (byte)((switchTime>>8)&0xff);
            bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
        }else{
            data = new byte[21];
            System.arraycopy(thAccountByte, 0, data, 0, (thAccountByte.length > 16)?16:thAccountByte.length);
            data[16] = (byte)subID;//模块ID
            data[17] = (byte)setType;//设置类型
            data[18] = (byte)switchType;//开关机类型
            data[19] = (byte)(switchTime&0xff);
            data[20] = (byte)((switchTime>>8)&0xff);
            bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
        }
        bean.setBody_Data(data);

        // pack10 runs last, once every header field and the body are set, and the result of
        // request is returned unchanged.
        PackUtil.pack10(bean);
        return w.request(bean);
    }

    /**V21请求开关机定时设置-上电断电时间*/
    public static int requestPowerSwitchV21(NetWorkService w, int messageNum, String eAccount, int subID, int setType, int startupTime, int shutdownTime) {
        NetDataBean bean = new NetDataBean();
        bean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
        bean.setCommand(CommandCodeBean.LOGIC_CMD_REQUEST_TIMEPOWERSWITCH);
        bean.setConnect_ID(w.getWorkBean().getServerConnectID());
        bean.setMessage_Number(messageNum);
        bean.setData_Version(0x21);

        String language = w.getResources().getConfiguration().locale.getCountry();
        bean.setLanguage(language.toUpperCase().equals("CN") ? 0 : 1);

        byte[] thAccountByte = eAccount.getBytes();
        byte[] data;
        // The split on subID is the same as in V20: 21 bytes for the device itself, or 22 with the
        // module ID at byte 16.
        if (subID < 0) {//无子模块
            data = new byte[21];
            System.arraycopy(thAccountByte, 0, data, 0, (thAccountByte.length > 16)?16:thAccountByte.length);
            data[16] = (byte)setType;//设置类型
            // Each time takes two bytes, low byte first: startup at 17 and 18, shutdown at 19 and
            // 20, one byte later in the module layout. For example startupTime 300 (0x012C) is
            // written as 0x2C, 0x01.
            data[17] = (byte)(startupTime&0xff);//上电时间
            data[18] = (byte)((startupTime>>8)&0xff);
            data[19] = (byte)(shutdownTime&0xff);//断电时间
            data[20] = (byte)((shutdownTime>>8)&0xff);
            bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
        }else{
            data = new byte[22];
            System.arraycopy(thAccountByte, 0, data, 0, (thAccountByte.length > 16)?16:thAccountByte.length);
            data[16] = (byte)subID;//模块ID
            data[17] = (byte)setType;//设置类型
            data[18] = (byte)(startupTime&0xff);//上电时间
            data[19] = (byte)((startupTime>>8)&0xff);
            data[20] = (byte)(shutdownTime&0xff);//断电时间
            data[21] = (byte)((shutdownTime>>8)&0xff);
            bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
        }
        bean.setBody_Data(data);

        PackUtil.pack10(bean);
        return w.request(bean);
    }
}
