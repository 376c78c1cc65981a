/*
 * Report record that declares only temperature, humidity, PM25, CO2 and VOC values, with no state
 * codes, on top of DeviceReportBean.
 */
package com.qualetix.device.dv00200;

import com.qualetix.device.dv.DeviceReportBean;

public class DeviceReport00200Bean extends DeviceReportBean {
	/**
	 * Humidity is a Double here, while Device00200InfoBean stores it as an Integer. Nothing
	 * initializes these fields, so each one is null until its setter is called.
	 */
	private Double ProductState_Temperature;
	private Double ProductState_Humidity;
	private Integer ProductState_PM25;
	private Integer ProductState_CO2;
	private Integer ProductState_VOC;

	public Double getProductState_Temperature() {
		return ProductState_Temperature;
	}

	public void setProductState_Temperature(Double productState_Temperature) {
		ProductState_Temperature = productState_Temperature;
	}

	public Double getProductState_Humidity() {
		return ProductState_Humidity;
	}

	public void setProductState_Humidity(Double productState_Humidity) {
		ProductState_Humidity = productState_Humidity;
	}

	
	
	public Integer getProductState_PM25() {
		return ProductState_PM25;
	}

	public void setProductState_PM25(Integer productState_PM25) {
		ProductState_PM25 = productState_PM25;
	}

	public Integer getProductState_CO2() {
		return ProductState_CO2;
	}

	public void setProductState_CO2(Integer productState_CO2) {
		ProductState_CO2 = productState_CO2;
	}

	public Integer getProductState_VOC() {
		return ProductState_VOC;
	}

	public void setProductState_VOC(Integer productState_VOC) {
		ProductState_VOC = productState_VOC;
	}



}
