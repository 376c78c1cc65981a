/*
 * Holds the broadcast action names that the app's network layer and screens use to match requests
 * with the replies meant for each screen. Actions ending in request name outgoing work, and
 * actions ending in response name the reply for one screen or feature.
 */
package com.qualetix.comm;

public class DataDictionary {
  //广播定义   com.gaupu.intermaster.network.
	//网络请求
	public static final String BROADRECEIVE_ACTION_NETWORK_REQUEST = "com.gaupu.intermaster.network.request.main"; 
	//回应
	public static final String BROADRECEIVE_ACTION_NETWORK_MAIN_RESPONSE = "com.gaupu.intermaster.network.response.main"; 
	
	/**
	 * Action of the reply delivered to the login screen.
	 */
	public static final String BROADRECEIVE_ACTION_NETWORK_LOGIN_RESPONSE = "com.gaupu.intermaster.network.response.login";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_WELCOME_RESPONSE = "com.gaupu.intermaster.network.response.welcome";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_REGISTER_RESPONSE = "com.gaupu.intermaster.network.response.register";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_FORGETPWD_RESPONSE = "com.gaupu.intermaster.network.response.forgetpwd";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_NEWPWD_RESPONSE = "com.gaupu.intermaster.network.response.newpwd";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_UPDATEPWD_RESPONSE = "com.gaupu.intermaster.network.response.updatepwd";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_ACCEPTPO_RESPONSE = "com.gaupu.intermaster.network.response.acceptpo";
	
	/**
	 * Uses the request prefix, unlike the response actions around it.
	 */
	public static final String BROADRECEIVE_ACTION_NETWORK_LIFE = "com.gaupu.intermaster.network.request.life";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_DEVICE_RUN_RECORD = "com.gaupu.intermaster.network.response.devicerunrecord";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_DEVICE_RUN_REPROT = "com.gaupu.intermaster.network.response.devicerunreport";
	
	/**
	 * Reply action for the main settings screen; the names with extra suffixes are separate
	 * actions, so a receiver must register each one it needs.
	 */
	public static final String BROADRECEIVE_ACTION_NETWORK_SETTING_MAIN = "com.gaupu.intermaster.network.response.setting.main"; 
	
	public static final String BROADRECEIVE_ACTION_NETWORK_MAIN_SPECIAL = "com.gaupu.intermaster.network.response.main.special";
	
	//用户反馈
	public static final String BROADRECEIVE_ACTION_NETWORK_USER_FEEDBACK = "com.gaupu.intermaster.network.response.userfeedback";
	
	public static final String BROADRECEIVE_ACTION_NETWORK_USER_OPES = "com.gaupu.intermaster.network.response.useropes";
}
