/*
 * Constants for the app's client: server hosts and ports, a download folder, model identifiers,
 * shared-preference key names and HTTP request URLs. Each URL is built once when the class loads,
 * by joining Server_Web_Address and Server_Web__Port with a path. Some URLs keep marker text
 * (#2#2#, #1#1, #2#2) in their query strings. Check_App_VS_Url ends with an empty vsnum=
 * parameter.
 */
package com.qualetix.netpack.androidwork;

/**
 * 安卓APP快捷参数配置类
 * 
 */
public class AndroidAppBean {
	// 服务器地址
	public final static String Server_Logic_Address = "cloud.vendor.example";
	public final static String Server_Web_Address = "cloud.vendor.example";
	public final static String Download_App_Storage_Path = "/sdcard/qualetix/";
	/**
	 * NetWorkService.restartNetWork connects its TCP socket to this port together with
	 * Server_Logic_Address.
	 */
	public final static int Server_Logic_Port = 60222;
	/**
	 * Every URL below takes this port, so a change here changes all of them.
	 */
	public final static int Server_Web__Port = 80;
	// 客户型号编号
	public final static int ClienteleInfo_StorageNumber = 1;
	// 提交后台的客户型号编号 APP编号
	public final static String APPModel_StorageNumber = "1501665024575";
	public final static int APPModel_Type = 4;
	/**
	 * Names the preference store; the three keys below are entry names, not values.
	 */
	public final static String Shared_Preferences_Key = "GAOBIAO_IOT_USER_INFO";
	public final static String Shared_Preferences_Key_User_Account = "ULAGBKRSD";
	public final static String Shared_Preferences_Key_User_Pwd = "ULPGBKXSO1";
	public final static String Shared_Preferences_Key_User_Login_Method_Type = "ULMTGBK";
	// 天气请求URL
	public final static String Weather_App_Url = "http://" + Server_Web_Address
			+ ":" + Server_Web__Port + "/weather.do?ak=#2#2#&type=98";
	// 版本验证URL
	public final static String Check_App_VS_Url = "http://" + Server_Web_Address
			+ ":" + Server_Web__Port + "/appcheckvs.do?modelNumber="
			+ APPModel_StorageNumber + "&vsnum=";
	// 版本下载URL
	public final static String Download_App_Url = "http://" + Server_Web_Address
			+ ":" + Server_Web__Port + "/downloadappprogram.do?modelNumber="
			+ APPModel_StorageNumber + "";
	// TV版用户请求区域列表URL
	public final static String Region_TV_Url = "http://" + Server_Web_Address
			+ ":" + Server_Web__Port + "/loadRegionByTVSUser.do";
	// TV版用户Logo图片加载URL
	public static String LogoImage_TV_Url = "http://" + Server_Web_Address + ":"
			+ Server_Web__Port + "/loadLogoImageByTVSUser.do?account=#1#1&position=#2#2";
}
