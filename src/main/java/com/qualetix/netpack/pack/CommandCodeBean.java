/*
 * Defines the integer codes that go into a framed packet's header, plus a few app-side values.
 * These are the command-type byte values, the command numbers for app-to-system requests, system
 * pushes and device parameter requests, local status codes, a refresh timeout and two broadcast
 * action strings. PackUtil.pack10 writes the command type into one byte and the command number
 * into two low-byte-first bytes, so every command value here fits in 16 bits. PackUtil.unpack10
 * accepts only the command types 0xA1, 0xA2 and 0xA3.
 */
package com.qualetix.netpack.pack;

/**
 * The class has only constants and no state or methods. The comment headers group the values, but
 * declaration order is not numeric order, so search the whole class before adding a value.
 */
public class CommandCodeBean {
	
	// socket通道错误
	public static final int LOGIC_LOCAL_CMD_ERROR_SOCKET = 1;
	// 网络传输,Body内容错误
	public static final int LOGIC_LOCAL_CMD_ERROR_NETDATAHEAD = 39;

	/**
	 * The local codes 1, 39 to 42 and 48 to 50 are spread across the class, and 41 and 42 are
	 * declared further down, so check all of them before choosing a new local value.
	 */
	public static final int LOGIC_LOCAL_CMD_ERROR_NETDATA = 40;
	
	// 检查更新
	public static final int LOGIC_LOCAL_CMD_UPDATE_CHECK = 48;
	// 更新下载进度
	public static final int LOGIC_LOCAL_CMD_UPDATE_DOWNLOAD_PROGRESS = 49;
	// 更新下载结果
	public static final int LOGIC_LOCAL_CMD_UPDATE_DOWNLOAD_RESULT = 50;

	/**
	 * Numerically this sits after the LOGIC_CMD_REQUEST_* block declared further down, which runs
	 * from 129 to 176.
	 */
	public static final int LOGIC_CMD_REQUEST_TIMEPOWERSWITCH = 194;
	

	

	public static final int LOGIC_LOCAL_CMD_NO_LOGIN = 42; // 未登入服务器

	
	

	/**
	 * 广播通讯(请求数据)
	 */
	public static final String BROADRECEIVE_ACTION_NETWORK_REQUEST = "com.qualetix.cloud.network.request.main";
	
	/**
	 * 连接界面处理响应广播
	 */
	public static final String BROADRECEIVE_ACTION_NETWORK_RESPONSE = "com.qualetix.cloud.network.response.main";
	// ------------------------------------------------------------
	// ------------------------App和系统/设备命令------------------------------------------
	public static final int PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM = 0xA1; // APP与系统
    /**
     * These three are the only types unpack10 accepts; any other byte makes it return
     * PTCP_ERR_INVALID_CMD_TYPE, after version, life cycle and type are already stored in the
     * bean.
     */
    public static final int PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE = 0xA2; // APP与设备（系统中转）
    public static final int PTCP_V10_VALUE_CMD_TYPE_SERVER_PUSH = 0xA3; // 系统推送
	/**
	 * 0xE1 and 0xE2 fall outside the set unpack10 accepts, so a received packet carrying either
	 * type is rejected there.
	 */
	public static final int PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE = 0xE1; // 本地单个数据处理
	public static final int PTCP_V10_VALUE_CMD_TYPE_VS_UPDATE = 0xE2; // 版本更新
	// ------------------------App和系统命令定义------------------------------------------
    public static final int LOGIC_APP_CMD_CONNREGISTER = 1; // 连接注册
	public static final int LOGIC_APP_CMD_USERREGISTER = 2; // 用户注册
	public static final int LOGIC_APP_CMD_RESETPWD = 3; // 重置密码
	public static final int LOGIC_APP_CMD_LOGIN = 4; // 用户登入
	public static final int LOGIC_APP_CMD_LOGOUT = 5; // 用户登出
	public static final int LOGIC_APP_CMD_UPDATEPWD = 6; // 更新密码
	public static final int LOGIC_APP_CMD_UPDATEINFO = 7; // 更新当前用户信息
	public static final int LOGIC_APP_CMD_DEVICEUSERLIST = 8; // 获取设备用户列表
	public static final int LOGIC_APP_CMD_ADDDEVICEUSER = 9; // 增加设备用户
	public static final int LOGIC_APP_CMD_DELETEDEVICEUSER = 10; // 删除设备用户
	public static final int LOGIC_APP_CMD_UPDATEDEVICEUSER = 11; // 编辑设备用户
	public static final int LOGIC_APP_CMD_GETDEVICELIS = 12; // 通过用户获取设备列表
	public static final int LOGIC_APP_CMD_REMOVEDEVICE = 13; // 移除设备
	public static final int LOGIC_APP_CMD_USERREGISTERVEGISTER = 14; // 用户注册添加设备
	public static final int LOGIC_APP_CMD_MSGRECEIVEMODEL = 15; // 消息接收模式
	public static final int LOGIC_APP_CMD_UPDATEDEVICEINFO = 16; // 修改设备信息
	public static final int LOGIC_APP_CMD_RESETPWDVEGISTER = 17; // 重置密码验证
	public static final int LOGIC_APP_CMD_RESETPWDNEW = 18; // 重置密码设置新密码
	public static final int LOGIC_APP_CMD_ACCEPTPOSSESSOR = 19; // 接受占有
	public static final int LOGIC_APP_CMD_DEVICEOWNCHANGE = 20; // 设备所有者变更
    public static final int LOGIC_APP_CMD_GETPROGRAMINFO = 21; // 获取程序信息
	public static final int LOGIC_APP_CMD_GETDEVICECONFIG = 22; // 获取设备配置
	public static final int LOGIC_APP_CMD_GETDEVICESTATUS = 23; // 获取设备状态
	public static final int LOGIC_APP_CMD_REQUESTUSERFEEDBACK = 24; // 提交用户反馈意见
	public static final int LOGIC_APP_CMD_GETUSEROPES = 25; // 获取用户发送数据
	public static final int LOGIC_APP_CMD_PUSH_QUICKLOGIN = 26; // 快速连接设备
	public static final int LOGIC_APP_CMD_GETDEVICERUNRECORD = 26; //设备运行记录
	public static final int LOGIC_APP_CMD_GETREPORTTEMPE = 27; //获取报表温度推送以及短信发送号码
	public static final int LOGIC_APP_CMD_GETDEVICEPARAM = 29; //获取控制器的所有参数设置
	

	// ------------------------APP与系统推送命令-----------------------------------
		public static final int LOGIC_APP_CMD_PUSH_RUNSTATE = 1;//发送运行状态
		public static final int LOGIC_APP_CMD_PUSH_ADDDEVICEUSER = 2;//推送增加用户
		public static final int LOGIC_APP_CMD_PUSH_DELETEDEVICEUSER = 3;//推送删除用户
		public static final int LOGIC_APP_CMD_PUSH_DEVICEOWNCHANGE = 4;//推送用户身份修改
		public static final int LOGIC_APP_CMD_PUSH_DAYPARTINGCHANGE = 5;//定时开关机信息更改推送
		/**
		 * These are declared out of numeric order: 17 comes before 16, then 18 to 20 follow.
		 */
		public static final int LOGIC_APP_CMD_PUSH_WORKMODE = 17;//发送设备工作模式
		public static final int LOGIC_APP_CMD_PUSH_POWERSWITCH = 16;//开关机
		public static final int LOGIC_APP_CMD_PUSH_FANMODE = 18;//风机筒工作模式（单/双）
		public static final int LOGIC_APP_CMD_PUSH_FANLEVEL = 19;//风机筒风机档位设定
		public static final int LOGIC_APP_CMD_PUSH_FANHANDAUTOTAG = 20;//设置风机风门模式

	// ------------------------内部命令定义------------------------------------------
	public static final int LOGIC_LOCAL_CMD_NO_CONN_REGISTER = 41; // 未连接服务器

	// ------------------------App数据拆包后的类型定义-----------------------------------
	public static final int PTCP_V10_DATA_TYPE_SELF = 0x00;
	public static final int PTCP_V10_DATA_TYPE_SUB = 0x01;

	/**
	 * The request block runs from 129 to 172 without gaps and then jumps to 176, leaving 173 to
	 * 175 unassigned here; LOGIC_CMD_REQUEST_TIMEPOWERSWITCH (194) is declared near the top of the
	 * class.
	 */
	public static final int LOGIC_CMD_REQUEST_RUNSTATE = 129;
	public static final int LOGIC_CMD_REQUEST_PARMSTATE = 130;
	public static final int LOGIC_CMD_REQUEST_STRAINERWARN = 131;
	public static final int LOGIC_CMD_REQUEST_DAYPARTING = 132;
	public static final int LOGIC_CMD_REQUEST_POWERSWITCH = 133;
	public static final int LOGIC_CMD_REQUEST_DRAUGHTFANLEVEL = 134;
	public static final int LOGIC_CMD_REQUEST_WORKMODEL = 135;
	public static final int LOGIC_CMD_REQUEST_DATETIME= 136;
	public static final int LOGIC_CMD_REQUEST_DATETIMESYMBOL = 137;
	public static final int LOGIC_CMD_REQUEST_VALVESTATE = 138;
	public static final int LOGIC_CMD_REQUEST_SY = 139;
	public static final int LOGIC_CMD_REQUEST_WORKSTATE = 140;
	public static final int LOGIC_CMD_REQUEST_AIRFANMODEL = 141;
	public static final int LOGIC_CMD_REQUEST_TEMPSYMBOL = 142;
	public static final int LOGIC_CMD_REQUEST_TEMPEHM = 143;
	public static final int LOGIC_CMD_REQUEST_TEMPEZERO = 144;
	public static final int LOGIC_CMD_REQUEST_TEMPECALIBRATE = 145;
	public static final int LOGIC_CMD_REQUEST_TCCT = 146;
	public static final int LOGIC_CMD_REQUEST_TEMPELIMIT = 147;
	public static final int LOGIC_CMD_REQUEST_MIDITYHM = 148;
	public static final int LOGIC_CMD_REQUEST_MIDITYZERO = 149;
	public static final int LOGIC_CMD_REQUEST_CO2HM = 150;
	public static final int LOGIC_CMD_REQUEST_CO2ZERO = 151;
	public static final int LOGIC_CMD_REQUEST_PM5HM = 152;
	public static final int LOGIC_CMD_REQUEST_PM5ZERO = 153;
	public static final int LOGIC_CMD_REQUEST_PM5SLOPE = 154;
	public static final int LOGIC_CMD_REQUEST_VOCLBV = 155;
	public static final int LOGIC_CMD_REQUEST_HTP = 156;
	public static final int LOGIC_CMD_REQUEST_LTP = 157;
	public static final int LOGIC_CMD_REQUEST_CONTROLRD = 158;
	public static final int LOGIC_CMD_REQUEST_OUTAGEMODEL = 159;
	public static final int LOGIC_CMD_REQUEST_BACKLIGHT = 160;
	public static final int LOGIC_CMD_REQUEST_485ADDRESS = 161;
	public static final int LOGIC_CMD_REQUEST_LOCALID = 162;
	public static final int LOGIC_CMD_REQUEST_OUTPUTDELAYTIME = 163;
	public static final int LOGIC_CMD_REQUEST_COLDHEMPEHM = 164;
	public static final int LOGIC_CMD_REQUEST_HEATHEMPEHM = 165;
	public static final int LOGIC_CMD_REQUEST_GUANZHI = 166;
	public static final int LOGIC_CMD_REQUEST_BUZZERVOICE = 167;
	public static final int LOGIC_CMD_REQUEST_ACHIEVEAIRFAN = 168;
	public static final int LOGIC_CMD_REQUEST_LOCKSWITCH = 169;
	public static final int LOGIC_CMD_REQUEST_FANSWITCH = 170;
	public static final int LOGIC_CMD_REQUEST_INTELMODEPARAM = 171;
	public static final int LOGIC_CMD_REQUEST_MELTINGICEMODEPARAM = 172;
	public static final int LOGIC_CMD_REQUEST_HEATMODE = 176;

	
	
	
	/** 数据刷新超时 */
	public static final long REFRESH_OVER_TIME = 5000;

	/** -------------------登入相関协议------------------- */
	public static final int LOGIC_APP_CMD_GETLOGINCODE = 0x110a;
	/** -------------------推送相関协议--------------------- */
	public static final int LOGIC_APP_CMD_SYS_TO_TV_PUSH_LOGIN = 0x110d;

	/** 获取天龙快视主界面索引数据 */
	public static final int LOGIC_APP_CMD_GETTVSHOWINDEXDATA = 0x200;
}
