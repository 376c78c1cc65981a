/*
 * Carries a device report as a plain bean of getters and setters: a model number and an account,
 * together with a server identifier, an update timestamp and a report date. Every field is a boxed
 * type without an initializer, so each getter returns null until its setter is called.
 */
package com.qualetix.device.dv;

public class DeviceReportBean {
	
	private Integer ProductModel_StorageNumber;
	public Integer getProductModel_StorageNumber() {
		return ProductModel_StorageNumber;
	}
	public void setProductModel_StorageNumber(Integer productModel_StorageNumber) {
		ProductModel_StorageNumber = productModel_StorageNumber;
	}
	
	private String ProductInfo_Account;
	public String getProductInfo_Account() {
		return ProductInfo_Account;
	}

	public void setProductInfo_Account(String productInfo_Account) {
		ProductInfo_Account = productInfo_Account;
	}
	private Integer Server_ID;
	
	public Integer getServer_ID() {
		return Server_ID;
	}

	public void setServer_ID(Integer server_ID) {
		Server_ID = server_ID;
	}

	private Long Info_Update_Time;
	/** 时间戳*/
	public Long getInfo_Update_Time() {
		return Info_Update_Time;
	}

	public void setInfo_Update_Time(Long info_Update_Time) {
		this.Info_Update_Time = info_Update_Time;
	}

	private Integer Report_Date;
	
	public Integer getReport_Date() {
		return Report_Date;
	}

	public void setReport_Date(Integer report_Date) {
		this.Report_Date = report_Date;
	}

}
