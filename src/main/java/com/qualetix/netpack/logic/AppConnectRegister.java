/*
 * Performs the version 0x21 connect-register handshake against the state held in
 * netWorkService.getWorkBean(). The request side draws a new local connect ID and stores it in the
 * work bean. It then packs that ID, the app model string and the app version code into the body,
 * frames it with PackUtil.pack10 and hands it to netWorkService.request. The response side parses
 * the server's reply into the same work bean: the server connect ID, a 16-byte AES key and the
 * registered flag. Later requests read these values back.
 */
package com.qualetix.netpack.logic;

import com.qualetix.comm.MyUtils;
import com.qualetix.netpack.androidwork.AndroidAppBean;
import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;
import com.qualetix.netpack.pack.PackUtil;

import java.util.Random;

public class AppConnectRegister {
	
	/**
	 * Returns whatever netWorkService.request returns. The header's Connect_ID is the server
	 * connect ID held before this handshake, since a new one only arrives with the response.
	 */
	public static int requestConnectRegisterV21(int messageNum
			, NetWorkService netWorkService) {
		// Example for the local ID below: nextInt returns 0..65534. A draw of 1000 gives 1000 +
		// 255 = 1255. A draw of 65300 gives 65300 % 65281 = 19, plus 255, so 274.
		NetDataBean netDataBean = new NetDataBean();
		// local connect ID in the range 255..65535
		netWorkService.getWorkBean().setLocalConnectID((
				new Random().nextInt(65535)) % (65536 - 255) + 255);
		netDataBean.setData_Type(CommandCodeBean.PTCP_V10_DATA_TYPE_SELF);
		netDataBean.setCommand_Type(CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM);
		netDataBean.setCommand(CommandCodeBean.LOGIC_APP_CMD_CONNREGISTER);
		netDataBean.setConnect_ID(netWorkService.getWorkBean().getServerConnectID());
		netDataBean.setMessage_Number(messageNum);
		// The 0x21 version tags this body layout. The language byte is 0x00 when the locale
		// country upper-cases to "CN" and 0x01 otherwise.
		netDataBean.setData_Version(0x21);
		netDataBean.setLanguage(netWorkService.getResources().getConfiguration().locale.getCountry().
				toUpperCase().equals("CN") ? 0x00 : 0x01);
		
		byte[] byteAppModeNumber = AndroidAppBean.APPModel_StorageNumber.getBytes();
		// For an n-byte model string the body is 9 + n bytes: 04 00, then n, then the model bytes,
		// then 01 00, then the version code low byte and high byte, then the local connect ID low
		// byte and high byte. For example, n = 10 gives 19 bytes, with the version code at offsets
		// 15 and 16.
		netDataBean.setBody_Data(new byte[9 + byteAppModeNumber.length]);
		netDataBean.getBody_Data()[0] = 0x04;
		netDataBean.getBody_Data()[1] = 0x00;
		// n is stored in a single byte, so the (byte) cast keeps only its low 8 bits.
		netDataBean.getBody_Data()[2] = (byte)byteAppModeNumber.length;
		System.arraycopy(byteAppModeNumber, 0, netDataBean.getBody_Data(), 3, byteAppModeNumber.length);
		netDataBean.getBody_Data()[3 + byteAppModeNumber.length] = 0x01;
		netDataBean.getBody_Data()[4 + byteAppModeNumber.length] = 0x00;
		int versionCode = MyUtils.getVersionCode(netWorkService.getApplicationContext());
		// Only the low 16 bits of the version code are sent, low byte first; for example, 300
		// (0x012C) goes out as 2C 01.
		netDataBean.getBody_Data()[5 + byteAppModeNumber.length] = (byte)((versionCode) & 0xff);
		netDataBean.getBody_Data()[6 + byteAppModeNumber.length] = (byte)((versionCode >> 8) & 0xff);
		netDataBean.getBody_Data()[7 + byteAppModeNumber.length] = (byte)((netWorkService.getWorkBean().getLocalConnectID()) & 0xff);
		netDataBean.getBody_Data()[8 + byteAppModeNumber.length] = (byte)((netWorkService.getWorkBean().getLocalConnectID() >> 8) & 0xff);

		PackUtil.pack10(netDataBean);
		
		return netWorkService.request(netDataBean);
	}
	
	/**
	 * If the body is not exactly 28 bytes, the method returns 1 and leaves the work bean
	 * untouched. Otherwise it returns the first body byte, where 0 means success. A non-zero flag
	 * in a 28-byte body clears the registered flag.
	 */
	public static int responseConnectRegisterV21(NetDataBean netDataBean, NetWorkService netWorkService) {
        int index = 0;
		byte errorFlag;
		
    	if (netDataBean.getBody_Data().length != 28) {
    		errorFlag = 0x01;
    	} else {
        	errorFlag = netDataBean.getBody_Data()[index++];
            if (errorFlag == 0) {        		
        		// Bytes 1 to 4 form a little-endian value. The masks undo sign extension from
        		// byte; for example, FF 00 00 80 gives 0x800000FF.
        		long timestamp = netDataBean.getBody_Data()[index++] 
        				& 0xff 
        				| (((long)(netDataBean.getBody_Data()[index++]) << 8) & 0xff00) 
        				| (((long)(netDataBean.getBody_Data()[index++]) << 16) & 0xff0000)
        				| (((netDataBean.getBody_Data()[index++]) & 0xffL) << 24);
        		// Bytes 5 and 6 hold the server connect ID, low byte first; for example, 34 12
        		// yields 0x1234. Later requests put this ID in their Connect_ID header.
        		int serverConnectID = netDataBean.getBody_Data()[index++] 
        				& 0xff 
        				| ((netDataBean.getBody_Data()[index++] << 8) & 0xff00);
        		netWorkService.getWorkBean().setServerConnectID(serverConnectID);
        		netWorkService.getWorkBean().setAesKey(new byte[16]);
        		// Bytes 7 to 22 are copied into a freshly allocated 16-byte array held by the work
        		// bean.
        		System.arraycopy(netDataBean.getBody_Data(), index, netWorkService.getWorkBean().getAesKey(), 0, 16);
        		index += 16;
        		// The flag is raised only after the connect ID and key are stored.
        		netWorkService.getWorkBean().setConnRegister(true);
    		} else {
    			netWorkService.getWorkBean().setConnRegister(false);
    		}
    	}
		return errorFlag;
	}
	
}
