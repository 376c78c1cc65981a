/*
 * Sends a user login in two body formats. The send methods put the UserInfoBean under the
 * "context" extra of a local network-request broadcast, with version 16 or 33. The request methods
 * encrypt the account and password through MyUtils.encrypt, using the key from the service's work
 * bean. They build a SELF-type system-command packet with that version, frame it with
 * PackUtil.pack10 and return NetWorkService.request's result, or 2 when encryption throws. Both
 * formats add up to 6 check-code bytes when isLoginCheck is set.
 */
package com.qualetix.netpack.logic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.comm.MyUtils;
import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;
import com.qualetix.user.UserInfoBean;

/**
 * 手机用户登录
 */
public class AppUserLogin {
    /**V10发送APP请求数据*/
    public static void sendUserLoginV10(Context c, int messageNum, UserInfoBean loginUser){
        Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
        itt.putExtra("dataVersion", 16);
        itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
        itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_LOGIN);
        itt.putExtra("messageNum", messageNum);
        // Intent.putExtra only accepts a Serializable or Parcelable bean here; the receiver reads
        // it back under the key "context".
        itt.putExtra("context", loginUser);//用户信息

        LocalBroadcastManager.getInstance(c).sendBroadcast(itt);
    }

    /**V21发送APP请求数据*/
    public static void sendUserLoginV21(Context c, int messageNum, UserInfoBean loginUser){
        Intent itt = new Intent(CommandCodeBean.BROADRECEIVE_ACTION_NETWORK_REQUEST);
        itt.putExtra("dataVersion", 33);
        itt.putExtra("commandType", CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
        itt.putExtra("command", CommandCodeBean.LOGIC_APP_CMD_LOGIN);
        itt.putExtra("messageNum", messageNum);
        itt.putExtra("context", loginUser);//用户信息

        LocalBroadcastManager.getInstance(c).sendBroadcast(itt);
    }

    /**请求用户登录-V10*/
    public static int requestUserLoginV10(int messageNum, UserInfoBean loginUser, NetWorkService service) {
        byte[] account, pwd;

        // The length byte that is sent is the byte count of the plain account, taken before
        // encryption; the encrypted bytes written after it can be longer.
        int accountLen = loginUser.getUserInfo_Account().getBytes().length;

        try{
            account = MyUtils.encrypt(service.getWorkBean().getAesKey(), loginUser.getUserInfo_Account().getBytes());
            pwd = MyUtils.encrypt(service.getWorkBean().getAesKey(), loginUser.getUserInfo_LoginPwd().getBytes());
        }catch(Exception e){
            // 2 is returned if either encryption throws, before any packet is built or sent.
            return 2;
        }

        NetDataBean bean = new NetDataBean();
        bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
        bean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
        bean.setCommand(CommandCodeBean.LOGIC_APP_CMD_LOGIN);
        bean.setConnect_ID(service.getWorkBean().getServerConnectID());
        bean.setMessage_Number(messageNum);
        bean.setData_Version(16);

        String language = service.getResources().getConfiguration().locale.getCountry();
        bean.setLanguage(language.toUpperCase().equals("CN") ? 0 : 1);

        byte[] data;
        if(loginUser.isLoginCheck()) {//发送检验码
            // Layout: 1 length byte, the whole encrypted account, a fixed 16-byte password field,
            // then 6 check-code bytes when isLoginCheck is set. For example a 32-byte encrypted
            // account gives 1+32+16 = 49 bytes, or 55 with the check code.
            data = new byte[1 + account.length + 16 + 6];
        }else{
            data = new byte[1 + account.length + 16];
        }

        int offset = 0;
        data[offset] = (byte) accountLen;
        offset = 1;
        System.arraycopy(account, 0, data, offset, account.length);
        offset += account.length;

        //密码最多16字节
        System.arraycopy(pwd, 0, data, offset, (pwd.length > 16)?16:pwd.length);
        // The offset always moves by 16, even when the encrypted password is shorter; its tail
        // stays zero, so the check code starts at a fixed place.
        offset += 16;

        if(loginUser.isLoginCheck()){
            //检验码最多6字节
            System.arraycopy(loginUser.getLoginCheckCode().getBytes(), 0,
                    data, offset, (loginUser.getLoginCheckCode().getBytes().length > 6)?6:loginUser.getLoginCheckCode().getBytes().length);
        }

        bean.setBody_Data(data);

        PackUtil.pack10(bean);

        return service.request(bean);
    }

    /**请求用户登录-V21*/
    public static int requestUserLoginV21(int messageNum, UserInfoBean loginUser, NetWorkService service) {
        byte[] account, pwd;

        // A missing quick-login code, or one under 8 bytes, is replaced with the default on the
        // caller's own UserInfoBean, so the caller sees the change.
        if(loginUser.getQuickLoginCode() == null || loginUser.getQuickLoginCode().getBytes().length < 8){//使用默认值
            loginUser.setQuickLoginCode("NNNNNNNN");
        }
        byte[]quickLoginByte = loginUser.getQuickLoginCode().getBytes();
        int quickLoginLen = quickLoginByte.length;

        int accountLen = loginUser.getUserInfo_Account().getBytes().length;
        int pwdLen = loginUser.getUserInfo_LoginPwd().getBytes().length;

        try{
            account = MyUtils.encrypt(service.getWorkBean().getAesKey(), loginUser.getUserInfo_Account().getBytes());
            pwd = MyUtils.encrypt(service.getWorkBean().getAesKey(), loginUser.getUserInfo_LoginPwd().getBytes());
        }catch(Exception e){
            return 2;
        }

        NetDataBean bean = new NetDataBean();
        bean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
        bean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
        bean.setCommand(CommandCodeBean.LOGIC_APP_CMD_LOGIN);
        bean.setConnect_ID(service.getWorkBean().getServerConnectID());
        bean.setMessage_Number(messageNum);
        bean.setData_Version(33);

        String language = service.getResources().getConfiguration().locale.getCountry();
        bean.setLanguage(language.toUpperCase().equals("CN") ? 0 : 1);

        byte[] data;
        if(loginUser.isLoginCheck()) {//发送检验码
            // The 6 fixed bytes are the method type, the quick-code length, and two length bytes
            // each for the account and the password; 6 more hold the check code. For example an
            // 8-byte quick code with 16-byte encrypted account and password gives 8+16+16+6 = 46
            // bytes, or 52 with the check code.
            data = new byte[quickLoginLen + account.length + pwd.length + 12];
        }else{
            data = new byte[quickLoginLen + account.length + pwd.length + 6];
        }

        int offset = 0;
        // The first byte is the login method type, then the quick code as a length byte followed
        // by its bytes.
        data[offset] = (byte)loginUser.getLoginMethodType();
        offset++;

        data[offset] = (byte)quickLoginLen;
        offset++;
        System.arraycopy(quickLoginByte, 0, data, offset, quickLoginLen);
        offset += quickLoginLen;

        // The account and the password each carry two length bytes, the plain length and then the
        // encrypted length, before the encrypted bytes.
        data[offset] = (byte) accountLen;
        offset ++;
        data[offset] = (byte)account.length;
        offset ++;
        System.arraycopy(account, 0, data, offset, account.length);
        offset += account.length;

        data[offset] = (byte) pwdLen;
        offset ++;
        data[offset] = (byte)pwd.length;
        offset ++;
        System.arraycopy(pwd, 0, data, offset, pwd.length);
        offset += pwd.length;

        // The check code, if any, fills the last 6 bytes: it is cut at 6 and zero-padded when
        // shorter.
        if(loginUser.isLoginCheck()){
            //检验码最多6字节
            System.arraycopy(loginUser.getLoginCheckCode().getBytes(), 0,
                    data, offset, (loginUser.getLoginCheckCode().getBytes().length > 6)?6:loginUser.getLoginCheckCode().getBytes().length);
        }

        bean.setBody_Data(data);

        PackUtil.pack10(bean);

        return service.request(bean);
    }
}
