/*
 * Extends DeviceInfoBean with a state code and a value for each of temperature, humidity, PM25,
 * CO2, light, VOC, sound, PIR and smog, plus a temperature unit. The constructor calls initData
 * after the parent is built, so a new bean has all of these at zero. The parsers in
 * AndroidD00200DataLogic then overwrite them one field at a time. copy moves the readings and two
 * inherited timestamps from another bean into this one and sends this bean's alias the other way,
 * so one call carries data in both directions.
 */
package com.qualetix.device.dv00200;

import com.qualetix.device.dv.DeviceInfoBean;

/**
 * The sampling time, uploading time, online state and alias that the parsers and copy use are
 * inherited, not declared here.
 */
public class Device00200InfoBean extends DeviceInfoBean {
	/**
	 * Each reading has a paired _State field. Both are boxed Integers, so the setters accept null
	 * even though initData starts them at 0.
	 */
	private Integer ProductState_Temperature_State;
	private Integer ProductState_Temperature_Unit;
	/**
	 * Temperature is the only Double, holding the raw short divided by 10, for example 25.3.
	 */
	private Double ProductState_Temperature;
	private Integer ProductState_Humidity_State;
	/**
	 * The state parser stores the two-byte value divided by 100 with the fraction dropped, while
	 * the push parser stores one raw byte.
	 */
	private Integer ProductState_Humidity;
	private Integer ProductState_PM25_State;
	private Integer ProductState_PM25;
	private Integer ProductState_CO2_State;
	private Integer ProductState_CO2;
	private Integer ProductState_light_State;
	private Integer ProductState_light;
	private Integer ProductState_VOC_State;
	private Integer ProductState_VOC;
	private Integer ProductState_Sound_State;
	private Integer ProductState_Sound;
	private Integer ProductState_PIR_State;
	private Integer ProductState_PIR;
	private Integer ProductState_Smog_State;
	private Integer ProductState_Smog;
	public Device00200InfoBean() {
		super();
		// initData resets only the fields declared in this class and leaves whatever the parent
		// constructor set.
		initData();
	}

	/**
	 * 参数全部清0
	 * */
	public void initData() {
		// Can be called again to zero the readings. It does not touch the inherited timestamps,
		// alias or online state, and it sets temperature to 0.0 rather than null.
		ProductState_Temperature_State = 0;
		ProductState_Temperature_Unit = 0;
		ProductState_Temperature = 0d;
		ProductState_Humidity_State = 0;
		ProductState_Humidity = 0;
		this.ProductState_PM25_State = 0;
		this.ProductState_PM25 = 0;

		this.ProductState_CO2_State = 0;
		this.ProductState_CO2 = 0;

		this.ProductState_light_State = 0;
		this.ProductState_light = 0;

		this.ProductState_VOC_State = 0;
		this.ProductState_VOC = 0;
		this.ProductState_Sound_State = 0;
		this.ProductState_Sound = 0;
		this.ProductState_PIR_State = 0;
		this.ProductState_PIR = 0;
		this.ProductState_Smog_State = 0;
		this.ProductState_Smog = 0;
	}



	public Integer getProductState_Temperature_State() {
		return ProductState_Temperature_State;
	}

	public void setProductState_Temperature_State(Integer productState_Temperature_State) {
		ProductState_Temperature_State = productState_Temperature_State;
	}

	public Integer getProductState_Temperature_Unit() {
		return ProductState_Temperature_Unit;
	}

	public void setProductState_Temperature_Unit(Integer productState_Temperature_Unit) {
		ProductState_Temperature_Unit = productState_Temperature_Unit;
	}

	public Double getProductState_Temperature() {
		return ProductState_Temperature;
	}

	/**
	 * Expects the already scaled value: the parsers pass the short divided by 10, not the raw
	 * bytes.
	 */
	public void setProductState_Temperature(Double productState_Temperature) {
		ProductState_Temperature = productState_Temperature;
	}

	public Integer getProductState_Humidity_State() {
		return ProductState_Humidity_State;
	}

	public void setProductState_Humidity_State(Integer productState_Humidity_State) {
		ProductState_Humidity_State = productState_Humidity_State;
	}

	public Integer getProductState_Humidity() {
		return ProductState_Humidity;
	}

	public void setProductState_Humidity(Integer productState_Humidity) {
		ProductState_Humidity = productState_Humidity;
	}

	public Integer getProductState_PM25_State() {
		return ProductState_PM25_State;
	}

	public void setProductState_PM25_State(Integer productState_PM25_State) {
		ProductState_PM25_State = productState_PM25_State;
	}

	public Integer getProductState_PM25() {
		return ProductState_PM25;
	}

	public void setProductState_PM25(Integer productState_PM25) {
		ProductState_PM25 = productState_PM25;
	}

	public Integer getProductState_CO2_State() {
		return ProductState_CO2_State;
	}

	public void setProductState_CO2_State(Integer productState_CO2_State) {
		ProductState_CO2_State = productState_CO2_State;
	}

	public Integer getProductState_CO2() {
		return ProductState_CO2;
	}

	public void setProductState_CO2(Integer productState_CO2) {
		ProductState_CO2 = productState_CO2;
	}

	public Integer getProductState_light_State() {
		return ProductState_light_State;
	}

	public void setProductState_light_State(Integer productState_light_State) {
		ProductState_light_State = productState_light_State;
	}

	public Integer getProductState_light() {
		return ProductState_light;
	}

	public void setProductState_light(Integer productState_light) {
		ProductState_light = productState_light;
	}

	public Integer getProductState_VOC_State() {
		return ProductState_VOC_State;
	}

	public void setProductState_VOC_State(Integer productState_VOC_State) {
		ProductState_VOC_State = productState_VOC_State;
	}

	public Integer getProductState_VOC() {
		return ProductState_VOC;
	}

	public void setProductState_VOC(Integer productState_VOC) {
		ProductState_VOC = productState_VOC;
	}

	public Integer getProductState_Sound_State() {
		return ProductState_Sound_State;
	}

	public void setProductState_Sound_State(Integer productState_Sound_State) {
		ProductState_Sound_State = productState_Sound_State;
	}

	public Integer getProductState_Sound() {
		return ProductState_Sound;
	}

	public void setProductState_Sound(Integer productState_Sound) {
		ProductState_Sound = productState_Sound;
	}

	public Integer getProductState_PIR_State() {
		return ProductState_PIR_State;
	}

	public void setProductState_PIR_State(Integer productState_PIR_State) {
		ProductState_PIR_State = productState_PIR_State;
	}

	public Integer getProductState_PIR() {
		return ProductState_PIR;
	}

	public void setProductState_PIR(Integer productState_PIR) {
		ProductState_PIR = productState_PIR;
	}

	public Integer getProductState_Smog_State() {
		return ProductState_Smog_State;
	}

	public void setProductState_Smog_State(Integer productState_Smog_State) {
		ProductState_Smog_State = productState_Smog_State;
	}

	public Integer getProductState_Smog() {
		return ProductState_Smog;
	}

	public void setProductState_Smog(Integer productState_Smog) {
		ProductState_Smog = productState_Smog;
	}

	/**
	 * 从bean复制部份状态参数到当前对象，别名则从当前对象复制到bean
	 * */
	public void copy(Device00200InfoBean bean) {
		// bean must not be null, because this first line dereferences it. The alias flows from
		// this object into bean, and every later line flows from bean into this object, so
		// swapping the argument and the receiver does not simply reverse the copy.
		bean.setProductInfo_Alias(this.getProductInfo_Alias());
		// The timestamps are copied with the readings, so this object then reports bean's sampling
		// and uploading times; the online state is not copied.
		this.setProductState_SamplingTime(bean.getProductState_SamplingTime());

		this.setProductState_UploadingTime(bean.getProductState_UploadingTime());

		// Each value is the same boxed object that bean's getter returns, so a null in bean
		// becomes a null here.
		this.setProductState_Temperature_State(bean.getProductState_Temperature_State());
		this.setProductState_Temperature_Unit(bean.getProductState_Temperature_Unit());
		this.setProductState_Temperature(bean.getProductState_Temperature());
		this.setProductState_Humidity_State(bean.getProductState_Humidity_State());
		this.setProductState_Humidity(bean.getProductState_Humidity());

		this.setProductState_PM25_State(bean.getProductState_PM25_State());
		this.setProductState_PM25(bean.getProductState_PM25());

		this.setProductState_CO2_State(bean.getProductState_CO2_State());
		this.setProductState_CO2(bean.getProductState_CO2());

		this.setProductState_light_State(bean.getProductState_light_State());
		this.setProductState_light(bean.getProductState_light());
	
		this.setProductState_VOC_State(bean.getProductState_VOC_State());
		this.setProductState_VOC(bean.getProductState_VOC());
	
		this.setProductState_Sound_State(bean.getProductState_Sound_State());
		this.setProductState_Sound(bean.getProductState_Sound());
		
		this.setProductState_PIR_State(bean.getProductState_PIR_State());
		this.setProductState_PIR(bean.getProductState_PIR());
	
		this.setProductState_Smog_State(bean.getProductState_Smog_State());
		this.setProductState_Smog(bean.getProductState_Smog());
	}
}
