/*
 * Carries one report's environmental readings, namely temperatures, humidity, PM2.5, CO2 and VOC,
 * as boxed fields with plain getters and setters. It extends DeviceReportBean. A field never set
 * stays null, so a missing reading is distinct from a reading of 0.
 */
package com.qualetix.device.dv00100;

import com.qualetix.device.dv.DeviceReportBean;

public class DeviceReport00100Bean extends DeviceReportBean{
  /**
   * If instances are serialized, Java compares this value on deserialization. Keeping it fixed
   * lets earlier data still be read, and changing it makes reading throw InvalidClassException.
   */
  private static final long serialVersionUID = 3030151342300172499L;

  /**
   * Double rather than double means the value can be null. Passing a null from here into the info
   * bean's double setter throws NullPointerException on unboxing.
   */
  private Double ProductState_FreshAirTempe;// 新风温度
  private Double ProductState_ExhaustAirTempe;// 排风温度
  private Double ProductState_SupplyAirTempe;// 送风温度
  private Double ProductState_ReturnAirTempe;//回风温度
  private Double ProductState_InsideHumidity;//室内湿度
  private Double ProductState_OutsideHumidity;//室外湿度
  private Integer ProductState_InsidePM25;// 室内PM2.5

  private Integer ProductState_OutsidePM25;// 室外PM2.5
  private Integer ProductState_CO2;// 室内空气质量：CO2
  private Integer ProductState_VOC;// 室内空气质量：VOC

  /**
   * Returns the stored value unchanged, including null when never set.
   */
  public Double getProductState_FreshAirTempe() {
    return ProductState_FreshAirTempe;
  }

  public void setProductState_FreshAirTempe(Double productState_FreshAirTempe) {
    ProductState_FreshAirTempe = productState_FreshAirTempe;
  }

  public Double getProductState_ExhaustAirTempe() {
    return ProductState_ExhaustAirTempe;
  }

  public void setProductState_ExhaustAirTempe(Double productState_ExhaustAirTempe) {
    ProductState_ExhaustAirTempe = productState_ExhaustAirTempe;
  }

  public Double getProductState_SupplyAirTempe() {
    return ProductState_SupplyAirTempe;
  }

  public void setProductState_SupplyAirTempe(Double productState_SupplyAirTempe) {
    ProductState_SupplyAirTempe = productState_SupplyAirTempe;
  }

  public Double getProductState_ReturnAirTempe() {
    return ProductState_ReturnAirTempe;
  }

  public void setProductState_ReturnAirTempe(Double productState_ReturnAirTempe) {
    ProductState_ReturnAirTempe = productState_ReturnAirTempe;
  }

  public Double getProductState_InsideHumidity() {
    return ProductState_InsideHumidity;
  }

  public void setProductState_InsideHumidity(Double productState_InsideHumidity) {
    ProductState_InsideHumidity = productState_InsideHumidity;
  }

  public Double getProductState_OutsideHumidity() {
    return ProductState_OutsideHumidity;
  }

  public void setProductState_OutsideHumidity(Double productState_OutsideHumidity) {
    ProductState_OutsideHumidity = productState_OutsideHumidity;
  }

  /**
   * Integer allows null here too. Callers unboxing to int must check for null first.
   */
  public Integer getProductState_InsidePM25() {
    return ProductState_InsidePM25;
  }

  public void setProductState_InsidePM25(Integer productState_InsidePM25) {
    ProductState_InsidePM25 = productState_InsidePM25;
  }

  public Integer getProductState_OutsidePM25() {
    return ProductState_OutsidePM25;
  }

  public void setProductState_OutsidePM25(Integer productState_OutsidePM25) {
    ProductState_OutsidePM25 = productState_OutsidePM25;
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
