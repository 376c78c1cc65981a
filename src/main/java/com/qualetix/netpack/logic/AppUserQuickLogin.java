/*
 * Handles the login-code exchange. sendAppGetLoginCodeV20 puts a version-32 get-login-code request
 * on the local broadcast bus. requestAppGetLoginCodeV20 builds that packet, frames it and sends
 * it. responseAppGetLoginCodeV20 parses the server's reply into a LoginCodeBean.
 * pushUserQuickLoginV20 parses a pushed message into the code, account and password on that bean;
 * it returns 0 on success and 1 otherwise.
 */
package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.netpack.androidwork.LoginCodeBean;
import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

public class AppUserQuickLogin {
    /**APP请求验证码-V20*/
    public static void sendAppGetLoginCodeV20(Context c, int messageNum){
        Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
        itt.putExtra("dataVersion", 32);
        itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
        itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_GETLOGINCODE);
        itt.putExtra("messageNum", messageNum);

        LocalBroadcastManager.getInstance(c).sendBroadcast(itt);
    }

    /**请求APP验证码-V20*/
    public static int requestAppGetLoginCodeV20(int messageNum, NetWorkService wService) {
        NetDataBean bean = new NetDataBean();
        bean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
        bean.setCommand(CommandCodeBean.LOGIC_APP_CMD_GETLOGINCODE);
        bean.setConnect_ID(wService.getWorkBean().getServerConnectID());
        bean.setMessage_Number(messageNum);
        bean.setData_Version(32);

        String language = wService.getResources().getConfiguration().locale.getCountry();
        bean.setLanguage(language.toUpperCase().equals("CN")?0:1);

        // The 32-byte body is never filled, so every byte stays zero.
        byte[] data = new byte[32];
        bean.setBody_Data(data);

        PackUtil.pack10(bean);
        return wService.request(bean);
    }

    /**应答APP验证码-V20*/
    public static int responseAppGetLoginCodeV20(NetDataBean bean, NetWorkService service, LoginCodeBean loginCodeBean){
        // res starts at 1, so an empty body returns failure; do-while(false) lets each check break
        // out to the single return.
        int res = 1;
        do{
            if(bean.getBody_Data().length < 1) break;
            int offset = 0;
            // The first body byte is the server's result code. A nonzero code is returned as is,
            // sign-extended, so 0xFF comes back as -1.
            res = bean.getBody_Data()[offset];

            if(res == 0){//正确
                if(bean.getBody_Data().length < 1 + 16) {
                    res = 1;
                    break;
                }
                offset++;
                int loginCodeLen = bean.getBody_Data()[offset];
                offset++;
                // The body must be exactly the result byte, the length byte and the code; for
                // example a length of 16 needs 18 bytes.
                if(bean.getBody_Data().length != 1 + loginCodeLen + 1){
                    res = 1;
                    break;
                }

                // The code is decoded with the platform default charset.
                loginCodeBean.setLoginCode(new String(bean.getBody_Data(), offset, loginCodeLen));
                offset += loginCodeLen;

            }
        }while(false);

        return res;
    }

    /**请求java-后台使用验证码方式登录-V20*/
    public static int pushUserQuickLoginV20(NetDataBean bean, NetWorkService service, LoginCodeBean loginCodeBean) {
        int res = 1;
        do{
            // The body holds three strings in order, each led by a length byte: login code,
            // account, password.
            if(bean.getBody_Data().length < 3) break;
            res = 1;
            int offset = 0;
            try{
                int lenTmp = bean.getBody_Data()[offset];
                offset++;
                loginCodeBean.setLoginCode(new String(bean.getBody_Data(), offset, lenTmp));
                offset += lenTmp;

                lenTmp = bean.getBody_Data()[offset];
                offset++;
                loginCodeBean.setUserAccount(new String(bean.getBody_Data(), offset, lenTmp));
                offset += lenTmp;

                lenTmp = bean.getBody_Data()[offset];
                offset++;
                loginCodeBean.setUserPwd(new String(bean.getBody_Data(), offset, lenTmp));
                offset += lenTmp;

                // Success only when the three fields end exactly at the end of the body. An
                // out-of-range length makes new String throw, which leaves res at 1.
                if(offset == bean.getBody_Data().length) res = 0;
            }catch(Exception e){

            }

        }while(false);

        return res;
    }
}
