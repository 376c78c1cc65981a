/*
 * Sets a device's work mode. sendAppRequestWorkModeV20 only puts the fields into an intent under
 * the network-request action on the local broadcast bus. requestWorkModeV20 turns them into a
 * version-32 app-to-device packet, frames it with PackUtil.pack10 and passes it to
 * NetWorkService.request, returning that call's result.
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
 * 手机请求-工作模式设置
 */
public class AppRequestWorkMode {
    /**V20发送APP请求数据*/
    public static void sendAppRequestWorkModeV20(Context c, int messageNum, String eAccount, int workMode){
        Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
        // This version must match the 32 that requestWorkModeV20 sets on the packet.
        itt.putExtra("dataVersion", 32);
        itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
        itt.putExtra("command", CommandCodeBean.LOGIC_CMD_REQUEST_WORKMODEL);
        itt.putExtra("messageNum", messageNum);
        itt.putExtra("deviceAccount", eAccount);//设备账号
        itt.putExtra("workMode", workMode);//工作模式
        LocalBroadcastManager.getInstance(c).sendBroadcast(itt);
    }

    /**V20请求工作模式设置*/
    public static int requestWorkModeV20(NetWorkService w, int messageNum, String eAccount, int subID, int workMode) {
        NetDataBean bean = new NetDataBean();
        bean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE);
        bean.setCommand(CommandCodeBean.LOGIC_CMD_REQUEST_WORKMODEL);
        bean.setConnect_ID(w.getWorkBean().getServerConnectID());
        bean.setMessage_Number(messageNum);
        bean.setData_Version(32);

        String language = w.getResources().getConfiguration().locale.getCountry();
        // Language is 0 only for a CN country code in any case, and 1 for every other country.
        bean.setLanguage(language.toUpperCase().equals("CN") ? 0 : 1);

        byte[] thAccountByte = eAccount.getBytes();
        byte[] data;
        // A negative subID gives a 17-byte SELF body: the account in bytes 0 to 15, then the mode
        // at byte 16. Otherwise an 18-byte SUB body puts the module ID at 16 and the mode at 17.
        // Both values keep only their low 8 bits.
        if (subID < 0) {//无子模块
            data = new byte[17];
            // The account is cut at 16 bytes, or zero-padded when shorter.
            System.arraycopy(thAccountByte, 0, data, 0, (thAccountByte.length > 16)?16:thAccountByte.length);
            data[16] = (byte)workMode;//工作模式
            bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
        }else{
            data = new byte[18];
            System.arraycopy(thAccountByte, 0, data, 0, (thAccountByte.length > 16)?16:thAccountByte.length);
            data[16] = (byte)subID;//模块ID
            data[17] = (byte)workMode;//工作模式
            bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SUB);
        }
        bean.setBody_Data(data);

        PackUtil.pack10(bean);
        return w.request(bean);
    }
}
