/*
 * Holds the broadcast action strings, one per feature: a request action, a connection-life action
 * and response actions for login, registration, password changes, the main and settings screens,
 * user operations, feedback, start-up, device run records and reports, and acceptance. All of them
 * share one reverse-domain prefix and differ only in their trailing segments, so a receiver has to
 * match the whole string.
 */
package com.qualetix.netpack.pack;

/**
 * The class has only public static final Strings, and every value is distinct.
 * BROADRECEIVE_ACTION_NETWORK_REQUEST and BROADRECEIVE_ACTION_NETWORK_RESPONSE have the same names
 * as constants in CommandCodeBean but hold different strings, so the class qualifier decides which
 * action is used.
 */
public class BroadCastCodeBean {
	/****** 广播接收命令码 ***********/
	/** 远程请求数据接收广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_RESPONSE = "com.gaupu.intermaster.network.response.main";
	/******** 远程发送数据广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_REQUEST = "com.gaupu.intermaster.network.request.main";
	
	/** 连接请求 */
	public static final String BROADRECEIVE_ACTION_NETWORK_LIFE = "com.gaupu.intermaster.network.request.life";
	/** 登录数据接收广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_LOGIN_RESPONSE = "com.gaupu.intermaster.network.response.login";
	
	/******** 账户注册服务 */
	/** 账户注册数据广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_REGISTER_RESPONSE = "com.gaupu.intermaster.network.response.register";
	/** 账户修改密码数据广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_UPDATEPWD_RESPONSE = "com.gaupu.intermaster.network.response.updatepwd";
	/** 忘记密码时修改账户密码数据广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_FORGETPWD_RESPONSE = "com.gaupu.intermaster.network.response.forgetpwd";
	/** 忘记密码时新密码设置数据广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_NEWPWD_RESPONSE = "com.gaupu.intermaster.network.response.newpwd";
	
	
	/** 主界面单独命令广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_MAIN_SPECIAL = "com.gaupu.intermaster.network.response.main.special";
	/** 参数设置界面单独命令广播**/
	public static final String BROADRECEIVE_ACTION_NETWORK_SETTING_MAIN = "com.gaupu.intermaster.network.response.setting.main";
	/** 用户发送过来的操作请求 */
	public static final String BROADRECEIVE_ACTION_NETWORK_USER_OPES = "com.gaupu.intermaster.network.response.useropes";
	/** 反馈 */
	public static final String BROADRECEIVE_ACTION_NETWORK_USER_FEEDBACK = "com.gaupu.intermaster.network.response.userfeedback";
	/** 设备开机广播 */
	public static final String BROADRECEIVE_ACTION_NETWORK_WELCOME_RESPONSE = "com.gaupu.intermaster.network.response.welcome";
	/** 设备运行记录 */
	public static final String BROADRECEIVE_ACTION_NETWORK_DEVICE_RUN_RECORD = "com.gaupu.intermaster.network.response.devicerunrecord";
	/** 设备运行报表 */
	public static final String BROADRECEIVE_ACTION_NETWORK_DEVICE_RUN_REPROT = "com.gaupu.intermaster.network.response.devicerunreport";
	/** 申请占有 */
	public static final String BROADRECEIVE_ACTION_NETWORK_ACCEPTPO_RESPONSE = "com.gaupu.intermaster.network.response.acceptpo";
}
