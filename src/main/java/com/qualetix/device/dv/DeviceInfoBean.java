/*
 * Holds one device's descriptive and status fields as a mutable bean. AndroidDataLogic fills part
 * of it through setters, and other code reads values back through getters. Most fields start with
 * a non-null default, but the account and the owner account stay null until set. Besides plain
 * accessors it offers derived views: integer version numbers are rendered as dotted strings, and
 * timestamps counted in seconds become Date objects, with unset or non-positive values giving
 * null.
 */
package com.qualetix.device.dv;

import java.util.Date;

public class DeviceInfoBean {
	public static final int DEVICE_STRUCT_TYLE_A8_200=200;
	public static final int DEVICE_STRUCT_TYLE_FRESHAIR_100=100;
	/**
	 * DEVICE_STATE_ENABLE (1) and DEVICE_STATE_DISABLE (2) serve as the starting values of the
	 * using state and the online state below.
	 */
	public final static int DEVICE_STATE_ENABLE=1,DEVICE_STATE_DISABLE=2;
	private Date ProductState_SamplingTime;				//客户端采样时间
	private Date ProductState_UploadingTime;			//客户端上传更新时间
	/**
	 * Info_Create_Time and Info_Update_Time start at 0 and, unlike the seconds-based times further
	 * down, have no Date view here.
	 */
	private Long  Info_Create_Time=0L,Info_Update_Time=0L;
	private Integer  ProductModel_StorageNumber_Client=0;
	/**
	 * ProductInfo_Account has no initializer, so it is null until set; AndroidDataLogic stores the
	 * 16-byte account here and also copies it into the alias when the alias arrives empty.
	 */
	private String 
		ProductInfo_Account,														//	硬件的序列号
		Position_Province="其他";
	private String 
		ProductInfo_Name="",													// 硬件的名称
		ProductInfo_City="",													// 当前所在城市
		Weather_Number="";
	private Integer 
		ProductModel_StorageNumber=0,								// 硬件的型号
		ProductStruct_StorageNumber=0,								// 硬件的类型
		ProductCPU_StorageNumber=0;								// 硬件的CPU
	private Long  ProductInfo_CreateTime=0L;			// 硬件的创建时间
	private String 
		RegisterLog_Number="";								// 登记日志编号
	/**
	 * Starts as DEVICE_STATE_DISABLE (2); AndroidDataLogic overwrites it with the raw status byte,
	 * which may be any value from 0 to 255.
	 */
	private Integer 
		DeviceStatus_OnLineState=DEVICE_STATE_DISABLE;								// 当前在线状态
	private String 
		DeviceStatus_Address="0.0.0.0";									// 当前网路地址
	private Integer 
		DeviceStatus_Port=0;										// 当前网路端口
	private Integer 
		DeviceStatus_FileDescriptor=0;
	/**
	 * The initializer sets 1 and the constructor sets DEVICE_STATE_ENABLE, which is also 1, so a
	 * new bean reports the enabled state either way.
	 */
	private Integer 
		ProductInfo_UsingState=1;								// 硬件状态，1开启，2禁用
	private Integer 
		ProductInfo_RunningType=1;
	private String 
		ProductInfo_SecretKey="";									// 硬件的密钥
	private String 
		ProductInfo_Alias="";													// 硬件的别名
	/**
	 * Version numbers are plain integers whose hundreds, tens and units digits become the dotted
	 * form in the String getters below; they must be non-null there, since unboxing null throws
	 * NullPointerException.
	 */
	private Integer
		ProductInfo_SoftWarever=0,									// 硬件的软件版本
		ProductInfo_HardWarever=0,									// 硬件的硬件版本
		ProductInfo_ConnNumber=0;
	/**
	 * Primitive ints, so they default to 0 and cannot hold null, unlike the boxed fields around
	 * them.
	 */
	private int
		UserProduct_PossessorTag,
		UserProduct_MsgReceiveModel;
	private String
		ProductInfo_SoftDownPath="",								// 软件下载地址
		ProductInfo_HardDownPath="",								// 硬件下载地址
		HandleApply_SerialNumber="";
	private Integer 
		ProductInfo_SNState=0,
		ProductInfo_AuditState=0;
	private Long 
		ProductInfo_AuditTime=0L;			// 审核时间
	/**
	 * Own_UserInfo_Account has no default and stays null unless a setter or a parsed
	 * non-zero-length string fills it.
	 */
	private String 
		Own_UserInfo_Account;												// 硬件的所有者
	private Integer 
		ClienteleInfo_StorageNumber=0,
		Query_Index=0;
	/**
	 * The register and logout times, like the create and audit times, are counted in seconds;
	 * their Date getters multiply by 1000 to get the milliseconds Date expects.
	 */
	private Long RegisterLog_RegisterTime=0L,
			RegisterLog_LogoutTime=0L;
	private Integer RegisterLog_SoftWare=0,
			RegisterLog_HardWare=0,
			Query_SerialIndex=0;

	/**
	 * The constructor only reasserts the enabled using state; every other field keeps its
	 * initializer.
	 */
	public DeviceInfoBean() {
		super();
		this.ProductInfo_UsingState = DEVICE_STATE_ENABLE;
	}

	public Date getProductState_SamplingTime() {
		return ProductState_SamplingTime;
	}

	public void setProductState_SamplingTime(Date productState_SamplingTime) {
		this.ProductState_SamplingTime = productState_SamplingTime;
	}

	public Date getProductState_UploadingTime() {
		return ProductState_UploadingTime;
	}

	public void setProductState_UploadingTime(Date productState_UploadingTime) {
		this.ProductState_UploadingTime = productState_UploadingTime;
	}

	public String getProductInfo_Account() {
		return ProductInfo_Account;
	}

	public void setProductInfo_Account(String productInfo_Account) {
		this.ProductInfo_Account = productInfo_Account;
	}

	public String getProductInfo_Name() {
		return ProductInfo_Name;
	}

	public void setProductInfo_Name(String productInfo_Name) {
		this.ProductInfo_Name = productInfo_Name;
	}

	public String getProductInfo_City() {
		return ProductInfo_City;
	}

	public void setProductInfo_City(String productInfo_City) {
		this.ProductInfo_City = productInfo_City;
	}

	public String getWeather_Number() {
		return Weather_Number;
	}

	public void setWeather_Number(String weather_Number) {
		this.Weather_Number = weather_Number;
	}

	public Integer getProductModel_StorageNumber() {
		return ProductModel_StorageNumber;
	}

	public void setProductModel_StorageNumber(Integer productModel_StorageNumber) {
		this.ProductModel_StorageNumber = productModel_StorageNumber;
	}

	public String getRegisterLog_Number() {
		return RegisterLog_Number;
	}

	public void setRegisterLog_Number(String registerLog_Number) {
		this.RegisterLog_Number = registerLog_Number;
	}

	public Integer getDeviceStatus_OnLineState() {
		return DeviceStatus_OnLineState;
	}

	/**
	 * Stores whatever value it is given; AndroidDataLogic passes the raw status byte, so values
	 * other than 1 and 2 can arrive here.
	 */
	public void setDeviceStatus_OnLineState(Integer deviceStatus_OnLineState) {
		this.DeviceStatus_OnLineState = deviceStatus_OnLineState;
	}

	public String getDeviceStatus_Address() {
		return DeviceStatus_Address;
	}

	public void setDeviceStatus_Address(String deviceStatus_Address) {
		this.DeviceStatus_Address = deviceStatus_Address;
	}

	public Integer getDeviceStatus_Port() {
		return DeviceStatus_Port;
	}

	public void setDeviceStatus_Port(Integer deviceStatus_Port) {
		this.DeviceStatus_Port = deviceStatus_Port;
	}

	public Integer getDeviceStatus_FileDescriptor() {
		return DeviceStatus_FileDescriptor;
	}

	public void setDeviceStatus_FileDescriptor(
			Integer deviceStatus_FileDescriptor) {
		this.DeviceStatus_FileDescriptor = deviceStatus_FileDescriptor;
	}

	public Integer getProductInfo_UsingState() {
		return ProductInfo_UsingState;
	}

	public void setProductInfo_UsingState(Integer productInfo_UsingState) {
		this.ProductInfo_UsingState = productInfo_UsingState;
	}

	public String getProductInfo_SecretKey() {
		return ProductInfo_SecretKey;
	}

	public void setProductInfo_SecretKey(String productInfo_SecretKey) {
		this.ProductInfo_SecretKey = productInfo_SecretKey;
	}

	public String getProductInfo_Alias() {
		return ProductInfo_Alias;
	}

	/**
	 * When a parsed record carries a zero alias length, AndroidDataLogic passes the current
	 * account here, making the alias equal to the account.
	 */
	public void setProductInfo_Alias(String productInfo_Alias) {
		this.ProductInfo_Alias = productInfo_Alias;
	}

	public Integer getProductInfo_SoftWarever() {
		return ProductInfo_SoftWarever;
	}

	public void setProductInfo_SoftWarever(Integer productInfo_SoftWarever) {
		this.ProductInfo_SoftWarever = productInfo_SoftWarever;
	}

	public Integer getProductInfo_HardWarever() {
		return ProductInfo_HardWarever;
	}

	public void setProductInfo_HardWarever(Integer productInfo_HardWarever) {
		this.ProductInfo_HardWarever = productInfo_HardWarever;
	}

	public Integer getProductInfo_ConnNumber() {
		return ProductInfo_ConnNumber;
	}

	public void setProductInfo_ConnNumber(Integer productInfo_ConnNumber) {
		this.ProductInfo_ConnNumber = productInfo_ConnNumber;
	}

	public String getProductInfo_SoftDownPath() {
		return ProductInfo_SoftDownPath;
	}

	public void setProductInfo_SoftDownPath(String productInfo_SoftDownPath) {
		this.ProductInfo_SoftDownPath = productInfo_SoftDownPath;
	}

	public String getProductInfo_HardDownPath() {
		return ProductInfo_HardDownPath;
	}

	public void setProductInfo_HardDownPath(String productInfo_HardDownPath) {
		this.ProductInfo_HardDownPath = productInfo_HardDownPath;
	}

	public String getHandleApply_SerialNumber() {
		return HandleApply_SerialNumber;
	}

	public void setHandleApply_SerialNumber(String handleApply_SerialNumber) {
		this.HandleApply_SerialNumber = handleApply_SerialNumber;
	}

	public Integer getProductInfo_SNState() {
		return ProductInfo_SNState;
	}

	public void setProductInfo_SNState(Integer productInfo_SNState) {
		this.ProductInfo_SNState = productInfo_SNState;
	}

	public Integer getProductInfo_AuditState() {
		return this.ProductInfo_AuditState;
	}

	public void setProductInfo_AuditState(Integer auditState) {
		this.ProductInfo_AuditState = auditState;
	}

	public Integer getClienteleInfo_StorageNumber() {
		return this.ClienteleInfo_StorageNumber;
	}

	public void setClienteleInfo_StorageNumber(Integer ClienteleInfo_StorageNumber) {
		this.ClienteleInfo_StorageNumber = ClienteleInfo_StorageNumber;
	}

	public Integer getQuery_Index() {
		return Query_Index;
	}

	public void setQuery_Index(Integer query_Index) {
		this.Query_Index = query_Index;
	}

	public Integer getRegisterLog_SoftWare() {
		return this.RegisterLog_SoftWare;
	}

	public void setRegisterLog_SoftWare(Integer RegisterLog_SoftWare) {
		this.RegisterLog_SoftWare = RegisterLog_SoftWare;
	}

	public Integer getRegisterLog_HardWare() {
		return this.RegisterLog_HardWare;
	}
	public void setRegisterLog_HardWare(Integer RegisterLog_HardWare) {
		this.RegisterLog_HardWare = RegisterLog_HardWare;
	}
	
	/**
	 * Splits the number into hundreds, tens and units: 123 gives "1.2.3", 5 gives "0.0.5", and
	 * 1020 gives "10.2.0" because everything above the tens digit lands in the first part.
	 */
	public String getProductInfo_SoftWareverString() {
		return String.format("%d.%d.%d", this.getProductInfo_SoftWarever() / 100, this.getProductInfo_SoftWarever()
				/ 10 % 10, this.getProductInfo_SoftWarever() % 10);
	}

	/**
	 * Same digit split as the software version; 210 gives "2.1.0".
	 */
	public String getProductInfo_HardWareverString() {
		return String.format("%d.%d.%d", this.getProductInfo_HardWarever() / 100, this.getProductInfo_HardWarever()
				/ 10 % 10, this.getProductInfo_HardWarever() % 10);
	}
	
	/**
	 * Same hundreds, tens and units split, applied to the registration software number; a null
	 * value throws on unboxing.
	 */
	public String getRegisterLog_SoftWareString() {
		return String.format("%d.%d.%d", this.getRegisterLog_SoftWare() / 100, this.getRegisterLog_SoftWare()
				/ 10 % 10, this.getRegisterLog_SoftWare() % 10);
	}

	/**
	 * Same split again for the registration hardware number; 100 gives "1.0.0".
	 */
	public String getRegisterLog_HardWareString() {
		return String.format("%d.%d.%d", this.getRegisterLog_HardWare() / 100, this.getRegisterLog_HardWare()
				/ 10 % 10, this.getRegisterLog_HardWare() % 10);
	}
	
	public Long getProductInfo_CreateTime() {
		return ProductInfo_CreateTime;
	}
	// Stored in seconds
	public Date getProductInfo_CreateTime_Date() {
		// Returns null for a null, zero or negative value; otherwise seconds times 1000 gives
		// milliseconds, so 60 becomes new Date(60000).
		return ProductInfo_CreateTime==null||ProductInfo_CreateTime<=0L?null:new Date(ProductInfo_CreateTime*1000L);
	}

	public void setProductInfo_CreateTime(Long productInfo_CreateTime) {
		ProductInfo_CreateTime = productInfo_CreateTime;
	}

	public Long getProductInfo_AuditTime() {
		return ProductInfo_AuditTime;
	}

	public Date getProductInfo_AuditTime_Date() {
		// Same rule as the create-time view: null, zero or negative gives null, and a positive
		// count of seconds is scaled by 1000.
		return ProductInfo_AuditTime==null||ProductInfo_AuditTime<=0L?null:new Date(ProductInfo_AuditTime*1000L);
	}
	public void setProductInfo_AuditTime(Long productInfo_AuditTime) {
		ProductInfo_AuditTime = productInfo_AuditTime;
	}

	public Long getRegisterLog_RegisterTime() {
		return RegisterLog_RegisterTime;
	}

	public Date getRegisterLog_RegisterTime_Date() {
		// Same seconds-to-Date conversion for the registration time, with the same null result for
		// unset values.
		return RegisterLog_RegisterTime==null||RegisterLog_RegisterTime<=0L?null:new Date(RegisterLog_RegisterTime*1000L);
	}
	
	public void setRegisterLog_RegisterTime(Long registerLog_RegisterTime) {
		RegisterLog_RegisterTime = registerLog_RegisterTime;
	}

	public Long getRegisterLog_LogoutTime() {
		return RegisterLog_LogoutTime;
	}
	public Date getRegisterLog_LogoutTime_Date() {
		// The logout time keeps its 0 default until set, so this view returns null for a fresh
		// bean.
		return RegisterLog_LogoutTime==null||RegisterLog_LogoutTime<=0L?null:new Date(RegisterLog_LogoutTime*1000L);
	}

	public void setRegisterLog_LogoutTime(Long registerLog_LogoutTime) {
		RegisterLog_LogoutTime = registerLog_LogoutTime;
	}

	public Integer getQuery_SerialIndex() {
		return Query_SerialIndex;
	}

	public void setQuery_SerialIndex(Integer query_SerialIndex) {
		Query_SerialIndex = query_SerialIndex;
	}

	public Integer getProductInfo_RunningType() {
		return ProductInfo_RunningType;
	}

	public void setProductInfo_RunningType(Integer productInfo_RunningType) {
		ProductInfo_RunningType = productInfo_RunningType;
	}

	public Integer getProductModel_StorageNumber_Client() {
		return ProductModel_StorageNumber_Client;
	}

	public void setProductModel_StorageNumber_Client(
			Integer ProductModel_StorageNumber_Client) {
		this.ProductModel_StorageNumber_Client = ProductModel_StorageNumber_Client;
	}

	public String getPosition_Province() {
		return Position_Province;
	}

	public void setPosition_Province(String position_Province) {
		this.Position_Province = position_Province;
	}

	public Long getInfo_Create_Time() {
		return Info_Create_Time;
	}

	public void setInfo_Create_Time(Long info_Create_Time) {
		this.Info_Create_Time = info_Create_Time;
	}

	public Long getInfo_Update_Time() {
		return Info_Update_Time;
	}

	public void setInfo_Update_Time(Long info_Update_Time) {
		this.Info_Update_Time = info_Update_Time;
	}

	public Integer getProductStruct_StorageNumber() {
		return ProductStruct_StorageNumber;
	}

	public void setProductStruct_StorageNumber(Integer productStruct_StorageNumber) {
		this.ProductStruct_StorageNumber = productStruct_StorageNumber;
	}

	public Integer getProductCPU_StorageNumber() {
		return ProductCPU_StorageNumber;
	}

	public void setProductCPU_StorageNumber(Integer productCPU_StorageNumber) {
		this.ProductCPU_StorageNumber = productCPU_StorageNumber;
	}

	public String getOwn_UserInfo_Account() {
		return Own_UserInfo_Account;
	}

	public void setOwn_UserInfo_Account(String own_UserInfo_Account) {
		this.Own_UserInfo_Account = own_UserInfo_Account;
	}

	/**
	 * Returns the value the parser read from a single byte, 0..255, or 0 if nothing has set it.
	 */
	public int getUserProduct_PossessorTag() {
		return UserProduct_PossessorTag;
	}

	public void setUserProduct_PossessorTag(int userProduct_PossessorTag) {
		UserProduct_PossessorTag = userProduct_PossessorTag;
	}

	/**
	 * Like the possessor tag, this comes from one parsed byte and defaults to 0.
	 */
	public int getUserProduct_MsgReceiveModel() {
		return UserProduct_MsgReceiveModel;
	}

	public void setUserProduct_MsgReceiveModel(int userProduct_MsgReceiveModel) {
		this.UserProduct_MsgReceiveModel = userProduct_MsgReceiveModel;
	}
	
}
