/*
 * Static helpers shared across the app: package version lookup, external storage checks, APK
 * install, zero-padded AES in ECB mode, input validation by regular expressions, and parsing of
 * the fixed-layout byte bodies of NetDataBean packets. The packet helpers build on byteToString
 * and byte2dec to pull a zero-ended account name and little-endian numbers out of the body, and
 * showResponseState turns the first body byte into a toast. httpRequest posts form parameters and
 * reads back a Java-serialized reply limited to a short list of classes, and generateQRCode draws
 * a black-and-white QR bitmap. None of the methods keep state between calls.
 */
package com.qualetix.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualetix.cloud.tvshow.qualetix.R;
import com.qualetix.netpack.pack.NetDataBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MyUtils {

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	/**
	 * Returns null when the lookup throws; both version getters dereference the result, so they
	 * depend on the lookup for the app's own package succeeding.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();

			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}

	/**
	 * 判断SDCard是否存在
	 * 
	 * @return
	 */
	public static boolean sdcardExists() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取SDCARD总的空间大小
	 * 
	 * @return
	 */
	public static long getTotalSpace() {
		// -1 means no mounted storage; otherwise the result is in bytes.
		long ret = -1;
		if (sdcardExists()) {
			File sd = Environment.getExternalStorageDirectory();
			ret = sd.getTotalSpace();
		}
		return ret;
	}

	/**
	 * 获取SDCARD可用空间的大小
	 * 
	 * @return
	 */
	public static long getUsableSpace() {
		// Same -1 rule as getTotalSpace, but it counts only the bytes this app can still use.
		long ret = -1;
		if (sdcardExists()) {
			File sd = Environment.getExternalStorageDirectory();
			ret = sd.getUsableSpace();
		}
		return ret;
	}


	/**
	 * 安装apk文件
	 * 
	 * @param context
	 * @param file
	 */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent();
		// 执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * 安装apk文件
	 * 
	 * @param context
	 * @param path
	 */
	public static void installApk(Context context, String path) {
		installApk(context, new File(path));
	}
	
	/**
	 * AES加密算法（ECB，无填充）
	 * 原文不足16字节整数倍时以0补齐，密文长度为16字节的整数倍
	 * @param key
	 * @param src
	 * @return
	 * @throws Exception
	 */
    public static byte[] encrypt(byte[] key, byte[] src) throws Exception {
    	
        // The key must be 16, 24 or 32 bytes long for AES, or init throws.
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // Rounds up to whole 16-byte blocks: 20 bytes give count 2 and a 32-byte result whose last
        // 12 input bytes are zero; an empty input gives an empty result.
        int count = (src.length / 16) + (((src.length % 16) > 0) ? 1 : 0);
        byte [] srcd = new byte[count * 16];
        System.arraycopy(src, 0, srcd, 0, src.length);
        byte [] rsbt = new byte[count * 16];
        for(int i = 0; i < count; i++) {
            // Each block is encrypted on its own; with ECB and no padding this gives the same
            // bytes as one call over the whole buffer.
            byte [] encrypted = cipher.doFinal(srcd, i * 16, 16);
            System.arraycopy(encrypted, 0, rsbt, i * 16, 16);        	
        }
        return rsbt;
    }
    
    /**
     * AES解密算法（ECB，无填充）
     * 解密后的长度与密文长度相等
     * @param key
     * @param encrypted
     * @return
     * @throws Exception
     */
    public static byte[] decrypt(byte[] key, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // The input length must be a multiple of 16, or doFinal throws; the zero padding added by
        // encrypt stays at the end of the output and callers must remove it.
        return cipher.doFinal(encrypted);
    }
    
	/**
	 * 屏幕尺寸判断
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isScreenXLarge(Context context) {

		// True for the large and xlarge size classes, because the size constants rise with size.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * 锁定为竖屏
	 * 
	 * @param activity
	 */
	public static void setProtraitOrientationEnabled(Activity activity) {
		// Only screens smaller than large are locked to portrait.
		if (!isScreenXLarge(activity)) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	
	/**
	 * 电话号码校验
	 * 
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNO(String mobiles) {
		// Exactly 11 digits, where the first is 1 and the second is 3, 5 or 8.
		String telRegex = "^[1][358][0-9]{9}$";

		if (TextUtils.isEmpty(mobiles)) {
			return false;
		} else {
			return mobiles.matches(telRegex);
		}
	}
	

	
	/**
	 * 邮箱校验
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		String emailRegex = "^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]+[a-zA-Z0-9\\-]*[a-zA-Z0-9]+\\.){1,36}[a-zA-Z0-9]+$";

		if (TextUtils.isEmpty(email))
			return false;
		else
			return email.matches(emailRegex);
	}
	
	/**
	 * 账号校验，只可输入数字，字母，点，下划线，@
	 * 4~128个字符
	 * @param account
	 * @return
	 */
	public static boolean isUserAccount(String account) {
		// matches() tests the whole string, so the length check above and this character set
		// together define a valid account.
		String accountRegex = "[a-zA-Z0-9_@.]*$";
		
		if (TextUtils.isEmpty(account) || (account.length() < 4 || account.length() > 128))
			return false;
		else
			return account.matches(accountRegex);
	}
	
	/**
	 * 密码校验，只可输入数字，字母，下划线 
	 * 7~16个字符
	 * @param pwd
	 * @return true
	 */
	public static boolean isPassword(String pwd) {
		// Only letters, digits and underscore, 7 to 16 characters long.
		String pwdRegex = "[a-zA-Z0-9_]*$";
		
		if (TextUtils.isEmpty(pwd) || (pwd.length() < 7 || pwd.length() > 16))
			return false;
		else
			return pwd.matches(pwdRegex);
	}
	
	/**
	 * 验证码校验，只可输入数字，字母
	 * @param checkCode
	 * @return
	 */
	public static boolean isCheckCode(String checkCode) {
		String checkCodeRegex = "^[a-zA-Z0-9]{6}$";
		// There is no null or empty check here, so a null argument throws NullPointerException;
		// any other value must be exactly six letters or digits.
		return checkCode.matches(checkCodeRegex);
	}
	
	/**
	 * 设备ID校验，只可输入大写字母，数字，下划线；长度必须16个字符，
	 * 且前3个字符按36进制换算后为10010或10011
	 * @param id
	 * @return true
	 */
	public static boolean isDeviceID(String id) {
		String idRegex = "[A-Z0-9_]*$";
		
		if (TextUtils.isEmpty(id) || id.length() != 16 || !id.matches(idRegex))
			return false;
		
		// The first three characters are read as base 36; for example, "7Q2" is 7*1296 + 26*36 + 2
		// = 10010 and "7Q3" is 10011.
		String typePrefix = id.substring(0, 3);
		int type = Convert36To10(typePrefix);
		return type == 10010 || type == 10011;
	}

	public static String byteToString(byte[] src, int offset, int len) {
		int rlen = 0;
		// 得到len与实际长度的低，只要有0结束就意味着字符串完成
		for (int i = 0; i < len; i++) {
			// Reads at most len bytes and stops at the first zero, so {'A','B',0,'C'} with len 4
			// gives "AB"; the bytes are decoded with the platform default charset.
			if (src[rlen + offset] == 0) {
				break;
			}
			rlen++;
		}
		return (rlen == 0) ? "" : new String(src, offset, rlen);
	}
	
    /** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
    public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 11 dp at
        // density 1.5 is 16.5, which becomes 17.
        return (int) (dpValue * scale + 0.5f);  
    } 
    /** 根据手机的分辨率从px(像素) 的单位 转成为 dp */  
    public static int px2dip(Context context, float pxValue) {  
         final float scale = context.getResources().getDisplayMetrics().density;  
         // The inverse of dip2px, with the same rounding toward the nearest whole unit.
         return (int) (pxValue / scale + 0.5f);  
   }    
 	
 	public static long byte2dec(byte[] from, int offset, int len, int type) {
 		long res = 0;
 		
 		// Only ORD_INTEL is handled, and any other type returns 0.
 		if(type == ORD_INTEL) {
			for(int i = 0; i < len; i++) {
				// Little-endian order: the byte at offset+k is weighted by 256^k, so {0x34, 0x12}
				// gives 0x1234, which is 4660.
				res += ((from[len - i - 1 + offset] & 0xFF) << ((len - i -1) * 8));
			}
 		}
		return res;
 	}

	public static final int ORD_INTEL = 1;
	
	public static boolean isCurrentDevice(NetDataBean netDataBean, String dvaccount) {
		boolean res = false;
		
		// Body layout: one byte, then a 16-byte account that may end early with a zero; the names
		// are compared after trimming.
		if(netDataBean.getBody_Data().length >= 17) {
			String account = MyUtils.byteToString(netDataBean.getBody_Data(), 1, 16);
			if(dvaccount.trim().equals(account.trim())) {
				res = true;
			}						
		}		
		
		return res;
	}

	/**
	 * 确认当前的设备和包中的账号及设备子ID是否对应，该方法只适用于有子ID的设备 
	 * @param netDataBean
	 * @param dvaccount
	 * @param dvsubid
	 * @return
	 */
	public static boolean isCurrentDeviceSub(NetDataBean netDataBean,String dvaccount, int dvsubid) {		
		boolean res = false;
		
		if(netDataBean.getBody_Data().length >= 18) {
			String account = MyUtils.byteToString(netDataBean.getBody_Data(), 1, 16);
			
			// The sub-id is the byte right after the account, read unsigned as 0 to 255.
			int subid = netDataBean.getBody_Data()[17] & 0x0FF;
			if(dvaccount.trim().equals(account.trim()) && subid == dvsubid) {
				res = true;
			}									
		}		
		
		return res;
	}
	
	/**
	 * 主要是针对终端主动推送回来的数据包，判断发来的是否是当前的设备（账号及设备类型）
	 * @param netDataBean
	 * @param dvaccount
	 * @param dvsubid
	 * @return
	 */
	public static boolean isCurrentDeviceSubByPush(NetDataBean netDataBean,String dvaccount, int dvsubid, int type) {		
		boolean res = false;
		
		if(netDataBean.getBody_Data().length >= 18) {
			// Pushed packets use a different layout: a two-byte little-endian device type at bytes
			// 0 to 1, then the 16-byte account at bytes 2 to 17.
			int devicetyp = (int)byte2dec(netDataBean.getBody_Data(), 0, 2, ORD_INTEL);
			String account = MyUtils.byteToString(netDataBean.getBody_Data(), 2, 16);
			if(dvaccount.trim().equals(account.trim()) && devicetyp == type) {
				res = true;
			}
		}		
		
		return res;
	}

	public static String getWeekDay(Context context, int week) {
		String weekDay = "";
		
		// 1 is Monday through 7 is Sunday; any other value returns an empty string.
		switch(week) {
		case 1:
			weekDay = context.getResources().getString(R.string.week_mon);
			break;
		case 2:
			weekDay = context.getResources().getString(R.string.week_tue);
			break;
		case 3:
			weekDay = context.getResources().getString(R.string.week_wed);
			break;
		case 4:
			weekDay = context.getResources().getString(R.string.week_thu);
			break;
		case 5:
			weekDay = context.getResources().getString(R.string.week_fri);
			break;
		case 6:
			weekDay = context.getResources().getString(R.string.week_sat);
			break;
		case 7:
			weekDay = context.getResources().getString(R.string.week_sun);
			break;
		}
		
		return weekDay;
	}
	
	/**
	 * 在主界面收到响应包之后，通过此方式查阅本响应包的处理结果是否正确
	 */
	public static int showResponseState(Context context, NetDataBean netDataBean) {
		// With an empty body the method returns 1 and shows no toast; otherwise it returns the
		// unsigned first byte.
		int res = 1;
		
		if(netDataBean.getBody_Data().length >= 1) {
			res = netDataBean.getBody_Data()[0] & 0xFF;
			
			if(res == 0) {
				// 请求执行成功
			} else if(res == 7) {
				// Code 7 is checked before the res < 8 branch, so it gets its own message, while
				// codes 1 to 6 share the generic error message.
				Toast.makeText(context.getApplicationContext(), R.string.checker_account_no_login_response, Toast.LENGTH_SHORT).show();
			} else if(res < 8){
				//请求执行失败
				Toast.makeText(context.getApplicationContext(), R.string.checker_network_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 8) {
				Toast.makeText(context.getApplicationContext(), R.string.device_no_online, Toast.LENGTH_SHORT).show();
			} else if(res == 9) {
				Toast.makeText(context.getApplicationContext(), R.string.device_no_own, Toast.LENGTH_SHORT).show();
			} else if(res == 0x20) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_account_warnning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x21) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_paswword_warnning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x22) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_email_warnning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x23) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_phone_warnning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x24) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_check_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x25) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_register_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x26) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_account_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x27) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_paswword_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x28) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_email_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x29) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_phone_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x2A) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_check_error_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x2B) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_account_repetition_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x2C) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_account_empty_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x2D) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_account_blocked_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x2E) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_check_overtime_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x2F) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_try_error_to_much_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x30) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_paswword_old_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x31) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_paswword_old_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x32) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_paswword_old_new_error_same_response, Toast.LENGTH_SHORT).show();
			} else if(res == 0x33) {
				Toast.makeText(context.getApplicationContext(), R.string.device_add_dvact_warning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x34) {
				Toast.makeText(context.getApplicationContext(), R.string.device_none_warning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x35) {
				Toast.makeText(context.getApplicationContext(), R.string.device_discard_warning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x36) {
				Toast.makeText(context.getApplicationContext(), R.string.device_add_dvrepeat_warning, Toast.LENGTH_SHORT).show();
			} else if(res == 0x37) {

			} else if(res == 0x38) {

			} else if(res == 0x39) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_user_alias_error, Toast.LENGTH_SHORT).show();
			} else if(res == 0xFF) {
				Toast.makeText(context.getApplicationContext(), R.string.checker_network_none_response, Toast.LENGTH_SHORT).show();
			}
		}		
		
		return res;
	}
	
	/**
	 * 把36进制数字转换为10进制
	 * @param value
	 * @return
	 */
	public static int Convert36To10(String value) {		
		int result = 0;
		int indx = 0;
		// Digits are read from right to left, with weight 36^0, 36^1 and so on; a character not in
		// X36 gets index -1 and takes its weight away from the sum.
		int len = value.length();         
		for (int i = len; i > 0; i--) {             
			indx = X36.indexOf(value.charAt(i-1));
			result += indx * (int) Math.pow(36, len - i);         
		}		
		return result;
	}
	
	public static final String X36 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	/**
	 * 全角转换为半角
	 * @param input
	 * @return
	 */
    public static String ToDBC(String input) {   
        char[] c = input.toCharArray();   
        for (int i = 0; i < c.length; i++) {   
            // 12288 is the ideographic space and becomes an ASCII space (32).
            if (c[i] == 12288) {                                  //全角空格为12288，半角空格为32                                         
                c[i] = (char) 32;   
                continue;   
            }   
           
            // Full-width forms 65281 to 65374 shift down by 65248 onto ASCII 33 to 126; for
            // example, 65313 becomes 65, 'A'.
            if (c[i] > 65280&& c[i] < 65375)    //其他符号都转换为半角   
               c[i] = (char) (c[i] - 65248);   
         }   
         return new String(c);   
    }   
    
    /**
     * The classes that a reply of httpRequest may hold: the region trees that its callers cast
     * to, their child lists and their Integer fields. Any other class refuses the whole reply.
     */
    private static final List<String> HTTP_REPLY_CLASSES = Arrays.asList(
    		"com.qualetix.managecentre.tvs.RegionTVBean", "com.qualetix.managecentre.tvs.RegionTVBeanV20",
    		"java.util.ArrayList", "java.lang.Integer", "java.lang.Number");

    static public Object httpRequest(String httpUrl, String params, int readTimeout) {
    	Object result = null;
    	HttpURLConnection httpUrlConnection = null;
    	
    	try {
    		System.err.println(httpUrl);
    		URL url = new URL(httpUrl);
			httpUrlConnection = (HttpURLConnection) url.openConnection();
			
			httpUrlConnection.setConnectTimeout(5000); // 设置连接主机超时（毫秒）
			httpUrlConnection.setReadTimeout(readTimeout); // 设置从主机读取数据超时（毫秒）
			httpUrlConnection.setDoOutput(true); // 设置是否向httpUrlConnection输出，因为这个是post请求，参数要放在http正文内，因此需要设为true, 默认情况下是false;
			httpUrlConnection.setDoInput(true); // 设置是否从httpUrlConnection读入，默认情况下是true;
			httpUrlConnection.setUseCaches(false); // Post 请求不能使用缓存
			httpUrlConnection.setRequestMethod("POST");
			httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The body is written with writeBytes, which sends only the low byte of each char, so
			// params must already be URL-encoded ASCII.
			httpUrlConnection.setRequestProperty("Connection", "Keep-Alive"); // 维持长连接
			httpUrlConnection.setRequestProperty("Charset", "UTF-8");
			httpUrlConnection.connect();

			OutputStream outStrm = httpUrlConnection.getOutputStream();  
			DataOutputStream out = new DataOutputStream(outStrm);
			out.writeBytes(params);
			out.flush();
			out.close();
			int resultCode = httpUrlConnection.getResponseCode();
			// A status other than 200 leaves result null, and so does any exception in the catch
			// below.
			if (HttpURLConnection.HTTP_OK == resultCode) {
				ObjectInputStream ois = new ObjectInputStream(httpUrlConnection.getInputStream()) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						// Each class named in the stream is checked before it is loaded, so one
						// class outside the list throws and the method returns null.
						if (!HTTP_REPLY_CLASSES.contains(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "not in a region reply");
						}
						return super.resolveClass(desc);
					}
				};
				result = ois.readObject();
				ois.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			// The connection is closed on every path, success or failure.
			if (httpUrlConnection != null) {
				httpUrlConnection.disconnect();
			}
		}
		return result;
	} 
    
	/**
	 * 生成二维码 要转换的地址或字符串,可以是中文
	 */
	public static Bitmap generateQRCodeBitmap(String uri,int QR_WIDTH,int QR_HEIGHT){
		Bitmap bitmap;
		QRCodeWriter writer = new QRCodeWriter();
		Map<EncodeHintType, String> hst = new HashMap<EncodeHintType, String>();
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

		try {
			//生成二维码矩阵信息
			BitMatrix martix = writer.encode(uri, BarcodeFormat.QR_CODE,QR_WIDTH, QR_HEIGHT, hst);
			//定义数组长度为矩阵高度*宽度
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			int y=0;
			for ( y = 0; y < QR_HEIGHT; y++) {
				// Pixels are stored row by row, so the index of (x, y) is y*width + x.
				int offset=y*QR_WIDTH;
				for (int x = 0; x < QR_WIDTH; x++) {
					//从行开始迭代列
					if(martix.get(x, y)){
						// Set modules are black (0) and the others are white; RGB_565 drops the
						// alpha byte.
						pixels[offset + x] = 0;	
					}
					else{
						pixels[offset + x] = 0xffffffff;	
					}
				}
			}
			//创建位图
			bitmap = Bitmap.createBitmap(pixels, 0,QR_WIDTH, QR_WIDTH, QR_HEIGHT,Bitmap.Config.RGB_565);
		} catch (WriterException e) {
			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}
    
}
