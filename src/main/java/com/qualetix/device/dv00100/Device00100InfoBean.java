/*
 * Holds one device's reported state as plain mutable fields, each read through a getter and
 * written through a setter, on top of the base DeviceInfoBean. The values fall into groups: state
 * sampling and upload timing, environmental readings, on/off switches and timers, status tags, fan
 * and damper state for the fresh-air and exhaust sides, and strainer reminder settings with their
 * own timing. No method here derives, validates or links one value to another; each getter returns
 * exactly what its setter last stored. Fields never set read as 0 or 0.0, because they are
 * primitives.
 */
package com.qualetix.device.dv00100;

import com.qualetix.device.dv.DeviceInfoBean;

/**
 * 新风净化器(00100新风)
 */
public class Device00100InfoBean extends DeviceInfoBean {

  /**
   * Returns the state group's sampling time as stored. The long type holds values above int's
   * ceiling of 2,147,483,647 without truncation.
   */
  public long getProductState_State_SamplingTime() {
    return ProductState_State_SamplingTime;
  }

  /**
   * Stores the value as given. Nothing keeps it in step with the upload time or with the strainer
   * group's separate sampling time.
   */
  public void setProductState_State_SamplingTime(long productState_State_SamplingTime) {
    ProductState_State_SamplingTime = productState_State_SamplingTime;
  }

  public long getProductState_State_UploadingTime() {
    return ProductState_State_UploadingTime;
  }

  public void setProductState_State_UploadingTime(long productState_State_UploadingTime) {
    ProductState_State_UploadingTime = productState_State_UploadingTime;
  }

  /**
   * The time zone is an int, unlike the two long timestamps beside it. It is kept apart from them,
   * so it must be set on its own.
   */
  public int getProductState_State_UploadingUTime() {
    return ProductState_State_UploadingUTime;
  }

  public void setProductState_State_UploadingUTime(int productState_State_UploadingUTime) {
    ProductState_State_UploadingUTime = productState_State_UploadingUTime;
  }

  /**
   * The temperature getters return the stored double unchanged. None of them reads
   * ProductState_TemperatureUnit, so a caller that shows a value must apply the unit itself.
   */
  public double getProductState_FreshAirTempe() {
    return ProductState_FreshAirTempe;
  }

  public void setProductState_FreshAirTempe(double productState_FreshAirTempe) {
    ProductState_FreshAirTempe = productState_FreshAirTempe;
  }

  public double getProductState_ExhaustAirTempe() {
    return ProductState_ExhaustAirTempe;
  }

  public void setProductState_ExhaustAirTempe(double productState_ExhaustAirTempe) {
    ProductState_ExhaustAirTempe = productState_ExhaustAirTempe;
  }

  public double getProductState_SupplyAirTempe() {
    return ProductState_SupplyAirTempe;
  }

  public void setProductState_SupplyAirTempe(double productState_SupplyAirTempe) {
    ProductState_SupplyAirTempe = productState_SupplyAirTempe;
  }

  public double getProductState_ReturnAirTempe() {
    return ProductState_ReturnAirTempe;
  }

  public void setProductState_ReturnAirTempe(double productState_ReturnAirTempe) {
    ProductState_ReturnAirTempe = productState_ReturnAirTempe;
  }

  /**
   * Humidity is a double like the temperatures, so fractional readings are kept whole.
   */
  public double getProductState_InsideHumidity() {
    return ProductState_InsideHumidity;
  }

  public void setProductState_InsideHumidity(double productState_InsideHumidity) {
    ProductState_InsideHumidity = productState_InsideHumidity;
  }

  public double getProductState_OutsideHumidity() {
    return ProductState_OutsideHumidity;
  }

  public void setProductState_OutsideHumidity(double productState_OutsideHumidity) {
    ProductState_OutsideHumidity = productState_OutsideHumidity;
  }

  /**
   * PM2.5 is held as an int, while temperature and humidity are doubles. A reading with a fraction
   * must become a whole number before this setter can take it.
   */
  public int getProductState_InsidePM25() {
    return ProductState_InsidePM25;
  }

  public void setProductState_InsidePM25(int productState_InsidePM25) {
    ProductState_InsidePM25 = productState_InsidePM25;
  }

  public int getProductState_OutsidePM25() {
    return ProductState_OutsidePM25;
  }

  public void setProductState_OutsidePM25(int productState_OutsidePM25) {
    ProductState_OutsidePM25 = productState_OutsidePM25;
  }

  public int getProductState_CO2() {
    return ProductState_CO2;
  }

  public void setProductState_CO2(int productState_CO2) {
    ProductState_CO2 = productState_CO2;
  }

  public int getProductState_VOC() {
    return ProductState_VOC;
  }

  public void setProductState_VOC(int productState_VOC) {
    ProductState_VOC = productState_VOC;
  }

  /**
   * The switch setters accept any int, not only 0 or 1. For example, 2 is stored as given, and
   * every reader has to decide what a value outside the commented pair means.
   */
  public int getProductState_PowerAuxHeatSwitch() {
    return ProductState_PowerAuxHeatSwitch;
  }

  public void setProductState_PowerAuxHeatSwitch(int productState_PowerAuxHeatSwitch) {
    ProductState_PowerAuxHeatSwitch = productState_PowerAuxHeatSwitch;
  }

  public int getProductState_AnionSwitch() {
    return ProductState_AnionSwitch;
  }

  public void setProductState_AnionSwitch(int productState_AnionSwitch) {
    ProductState_AnionSwitch = productState_AnionSwitch;
  }

  public int getProductState_PlasmaSwitch() {
    return ProductState_PlasmaSwitch;
  }

  public void setProductState_PlasmaSwitch(int productState_PlasmaSwitch) {
    ProductState_PlasmaSwitch = productState_PlasmaSwitch;
  }

  public int getProductState_TimeStartingUpSwitch() {
    return ProductState_TimeStartingUpSwitch;
  }

  public void setProductState_TimeStartingUpSwitch(int productState_TimeStartingUpSwitch) {
    ProductState_TimeStartingUpSwitch = productState_TimeStartingUpSwitch;
  }

  /**
   * The start-up time value is stored separately from its switch. A value set while the switch is
   * 0 stays in the field and is returned unchanged.
   */
  public int getProductState_TimeStartingUpValue() {
    return ProductState_TimeStartingUpValue;
  }

  public void setProductState_TimeStartingUpValue(int productState_TimeStartingUpValue) {
    ProductState_TimeStartingUpValue = productState_TimeStartingUpValue;
  }

  public int getProductState_TimeShutdownSwitch() {
    return ProductState_TimeShutdownSwitch;
  }

  public void setProductState_TimeShutdownSwitch(int productState_TimeShutdownSwitch) {
    ProductState_TimeShutdownSwitch = productState_TimeShutdownSwitch;
  }

  public int getProductState_TimeShutdownValue() {
    return ProductState_TimeShutdownValue;
  }

  public void setProductState_TimeShutdownValue(int productState_TimeShutdownValue) {
    ProductState_TimeShutdownValue = productState_TimeShutdownValue;
  }

  /**
   * The strainer change time is a long, while the strainer day count further down is an int. The
   * setter does not check either against the other.
   */
  public long getProductState_StrainerWarnTime() {
    return ProductState_StrainerWarnTime;
  }

  public void setProductState_StrainerWarnTime(long productState_StrainerWarnTime) {
    ProductState_StrainerWarnTime = productState_StrainerWarnTime;
  }

  /**
   * Only the flag is stored here. Changing it from 0 to 1 leaves every stored temperature as it
   * was, so no conversion happens in this class.
   */
  public int getProductState_TemperatureUnit() {
    return ProductState_TemperatureUnit;
  }

  public void setProductState_TemperatureUnit(int productState_TemperatureUnit) {
    ProductState_TemperatureUnit = productState_TemperatureUnit;
  }

  public int getProductState_DoorOpenWarnTag() {
    return ProductState_DoorOpenWarnTag;
  }

  public void setProductState_DoorOpenWarnTag(int productState_DoorOpenWarnTag) {
    ProductState_DoorOpenWarnTag = productState_DoorOpenWarnTag;
  }

  public int getProductState_ChildLockTag() {
    return ProductState_ChildLockTag;
  }

  public void setProductState_ChildLockTag(int productState_ChildLockTag) {
    ProductState_ChildLockTag = productState_ChildLockTag;
  }

  /**
   * The all-lock and child-lock tags are independent fields. Setting one never changes the other,
   * so a caller that treats them as linked must set both.
   */
  public int getProductState_AllLockTag() {
    return ProductState_AllLockTag;
  }

  public void setProductState_AllLockTag(int productState_AllLockTag) {
    ProductState_AllLockTag = productState_AllLockTag;
  }

  public int getProductState_StrainerWarnTag() {
    return ProductState_StrainerWarnTag;
  }

  public void setProductState_StrainerWarnTag(int productState_StrainerWarnTag) {
    ProductState_StrainerWarnTag = productState_StrainerWarnTag;
  }

  public int getProductState_ConfigSensorTag() {
    return ProductState_ConfigSensorTag;
  }

  public void setProductState_ConfigSensorTag(int productState_ConfigSensorTag) {
    ProductState_ConfigSensorTag = productState_ConfigSensorTag;
  }

  public int getProductState_HeatingTag() {
    return ProductState_HeatingTag;
  }

  public void setProductState_HeatingTag(int productState_HeatingTag) {
    ProductState_HeatingTag = productState_HeatingTag;
  }

  public int getProductState_FreezeProofingTag() {
    return ProductState_FreezeProofingTag;
  }

  public void setProductState_FreezeProofingTag(int productState_FreezeProofingTag) {
    ProductState_FreezeProofingTag = productState_FreezeProofingTag;
  }

  public int getProductState_MeltingIceTag() {
    return ProductState_MeltingIceTag;
  }

  public void setProductState_MeltingIceTag(int productState_MeltingIceTag) {
    ProductState_MeltingIceTag = productState_MeltingIceTag;
  }

  public int getProductState_FanAutoTag() {
    return ProductState_FanAutoTag;
  }

  public void setProductState_FanAutoTag(int productState_FanAutoTag) {
    ProductState_FanAutoTag = productState_FanAutoTag;
  }

  /**
   * Setting the power switch to 0 changes no other field. Fan states, levels and timers keep their
   * last values until they are set themselves.
   */
  public int getProductState_PowerSwitch() {
    return ProductState_PowerSwitch;
  }

  public void setProductState_PowerSwitch(int productState_PowerSwitch) {
    ProductState_PowerSwitch = productState_PowerSwitch;
  }

  public int getProductState_WorkModel() {
    return ProductState_WorkModel;
  }

  public void setProductState_WorkModel(int productState_WorkModel) {
    ProductState_WorkModel = productState_WorkModel;
  }

  /**
   * The fan/damper mode, the fan mode and the work mode are three separate ints. This class
   * enforces no combination among them.
   */
  public int getProductState_FanValve() {
    return ProductState_FanValve;
  }

  public void setProductState_FanValve(int productState_FanValve) {
    ProductState_FanValve = productState_FanValve;
  }

  public int getProductState_FanModel() {
    return ProductState_FanModel;
  }

  public void setProductState_FanModel(int productState_FanModel) {
    ProductState_FanModel = productState_FanModel;
  }

  public int getProductState_FreshAirState() {
    return ProductState_FreshAirState;
  }

  public void setProductState_FreshAirState(int productState_FreshAirState) {
    ProductState_FreshAirState = productState_FreshAirState;
  }

  /**
   * Two scales are in play. The running fan level is on the 1-10 scale, and the set level is on
   * the 0-3 scale. No method converts between them, so the two are compared only after a caller
   * maps one onto the other.
   */
  public int getProductState_FreshAirFanLevel() {
    return ProductState_FreshAirFanLevel;
  }

  public void setProductState_FreshAirFanLevel(int productState_FreshAirFanLevel) {
    ProductState_FreshAirFanLevel = productState_FreshAirFanLevel;
  }

  public int getProductState_FreshAirFanValue() {
    return ProductState_FreshAirFanValue;
  }

  public void setProductState_FreshAirFanValue(int productState_FreshAirFanValue) {
    ProductState_FreshAirFanValue = productState_FreshAirFanValue;
  }

  /**
   * The set level is stored without clamping to the top or lower limit fields. For example, 5 is
   * kept even if the top limit holds 3.
   */
  public int getProductState_FreshAirSetFanLevel() {
    return ProductState_FreshAirSetFanLevel;
  }

  public void setProductState_FreshAirSetFanLevel(int productState_FreshAirSetFanLevel) {
    ProductState_FreshAirSetFanLevel = productState_FreshAirSetFanLevel;
  }

  /**
   * The damper value is a signed int. Readers test its sign (greater than 0, less than 0, or equal
   * to 0) rather than a fixed magnitude.
   */
  public int getProductState_FreshAirFanValve() {
    return ProductState_FreshAirFanValve;
  }

  public void setProductState_FreshAirFanValve(int productState_FreshAirFanValve) {
    ProductState_FreshAirFanValve = productState_FreshAirFanValve;
  }

  /**
   * Any nonzero value counts as running by the field's rule. A test against != 0 keeps that rule,
   * while == 1 would miss values such as 2.
   */
  public int getProductState_ExhaustAirState() {
    return ProductState_ExhaustAirState;
  }

  public void setProductState_ExhaustAirState(int productState_ExhaustAirState) {
    ProductState_ExhaustAirState = productState_ExhaustAirState;
  }

  public int getProductState_ExhaustAirFanLevel() {
    return ProductState_ExhaustAirFanLevel;
  }

  public void setProductState_ExhaustAirFanLevel(int productState_ExhaustAirFanLevel) {
    ProductState_ExhaustAirFanLevel = productState_ExhaustAirFanLevel;
  }

  public int getProductState_ExhaustAirFanValue() {
    return ProductState_ExhaustAirFanValue;
  }

  public void setProductState_ExhaustAirFanValue(int productState_ExhaustAirFanValue) {
    ProductState_ExhaustAirFanValue = productState_ExhaustAirFanValue;
  }

  public int getProductState_ExhaustAirSetFanLevel() {
    return ProductState_ExhaustAirSetFanLevel;
  }

  public void setProductState_ExhaustAirSetFanLevel(int productState_ExhaustAirSetFanLevel) {
    ProductState_ExhaustAirSetFanLevel = productState_ExhaustAirSetFanLevel;
  }

  public int getProductState_ExhaustAirFanValve() {
    return ProductState_ExhaustAirFanValve;
  }

  public void setProductState_ExhaustAirFanValve(int productState_ExhaustAirFanValve) {
    ProductState_ExhaustAirFanValve = productState_ExhaustAirFanValve;
  }

  public int getProductState_PragrammeCurrentPoint() {
    return ProductState_PragrammeCurrentPoint;
  }

  public void setProductState_PragrammeCurrentPoint(int productState_PragrammeCurrentPoint) {
    ProductState_PragrammeCurrentPoint = productState_PragrammeCurrentPoint;
  }

  /**
   * These three strainer timing fields mirror the state group's but are set on their own. Updating
   * one group's times leaves the other's untouched.
   */
  public long getProductState_Strainer_SamplingTime() {
    return ProductState_Strainer_SamplingTime;
  }

  public void setProductState_Strainer_SamplingTime(long productState_Strainer_SamplingTime) {
    ProductState_Strainer_SamplingTime = productState_Strainer_SamplingTime;
  }

  public long getProductState_Strainer_UploadingTime() {
    return ProductState_Strainer_UploadingTime;
  }

  public void setProductState_Strainer_UploadingTime(long productState_Strainer_UploadingTime) {
    ProductState_Strainer_UploadingTime = productState_Strainer_UploadingTime;
  }

  public int getProductState_Strainer_UploadingUTime() {
    return ProductState_Strainer_UploadingUTime;
  }

  public void setProductState_Strainer_UploadingUTime(int productState_Strainer_UploadingUTime) {
    ProductState_Strainer_UploadingUTime = productState_Strainer_UploadingUTime;
  }

  public int getProductState_StrainerWarnSwitch() {
    return ProductState_StrainerWarnSwitch;
  }

  public void setProductState_StrainerWarnSwitch(int productState_StrainerWarnSwitch) {
    ProductState_StrainerWarnSwitch = productState_StrainerWarnSwitch;
  }

  public int getProductState_StrainerWarnMethod() {
    return ProductState_StrainerWarnMethod;
  }

  public void setProductState_StrainerWarnMethod(int productState_StrainerWarnMethod) {
    ProductState_StrainerWarnMethod = productState_StrainerWarnMethod;
  }

  /**
   * The mode value does not switch which strainer fields are kept. The day count and custom time
   * stay stored whichever mode is set.
   */
  public int getProductState_StrainerWarnMode() {
    return ProductState_StrainerWarnMode;
  }

  public void setProductState_StrainerWarnMode(int productState_StrainerWarnMode) {
    ProductState_StrainerWarnMode = productState_StrainerWarnMode;
  }

  public int getProductState_StrainerWarnDayCount() {
    return ProductState_StrainerWarnDayCount;
  }

  public void setProductState_StrainerWarnDayCount(int productState_StrainerWarnDayCount) {
    ProductState_StrainerWarnDayCount = productState_StrainerWarnDayCount;
  }

  public long getProductState_StrainerWarnCustom() {
    return ProductState_StrainerWarnCustom;
  }

  public void setProductState_StrainerWarnCustom(long productState_StrainerWarnCustom) {
    ProductState_StrainerWarnCustom = productState_StrainerWarnCustom;
  }

  /**
   * The limit setters never compare the top with the lower value. For example, top 3 with lower 8
   * is accepted and returned as is.
   */
  public int getProductState_FreshAirSetFanLeveLimitTop() {
    return ProductState_FreshAirSetFanLeveLimitTop;
  }

  public void setProductState_FreshAirSetFanLeveLimitTop(int productState_FreshAirSetFanLeveLimitTop) {
    ProductState_FreshAirSetFanLeveLimitTop = productState_FreshAirSetFanLeveLimitTop;
  }

  public int getProductState_FreshAirSetFanLeveLimitLown() {
    return ProductState_FreshAirSetFanLeveLimitLown;
  }

  public void setProductState_FreshAirSetFanLeveLimitLown(int productState_FreshAirSetFanLeveLimitLown) {
    ProductState_FreshAirSetFanLeveLimitLown = productState_FreshAirSetFanLeveLimitLown;
  }

  public int getProductState_ExhaustAirSetFanLeveLimitTop() {
    return ProductState_ExhaustAirSetFanLeveLimitTop;
  }

  public void setProductState_ExhaustAirSetFanLeveLimitTop(int productState_ExhaustAirSetFanLeveLimitTop) {
    ProductState_ExhaustAirSetFanLeveLimitTop = productState_ExhaustAirSetFanLeveLimitTop;
  }

  public int getProductState_ExhaustAirSetFanLeveLimitLown() {
    return ProductState_ExhaustAirSetFanLeveLimitLown;
  }

  public void setProductState_ExhaustAirSetFanLeveLimitLown(int productState_ExhaustAirSetFanLeveLimitLown) {
    ProductState_ExhaustAirSetFanLeveLimitLown = productState_ExhaustAirSetFanLeveLimitLown;
  }

  /**
   * As primitives, every field starts at 0 or 0.0 on a new bean. A reading never set is therefore
   * indistinguishable from a real zero.
   */
  private long ProductState_State_SamplingTime;// 采样时间
  private long ProductState_State_UploadingTime;// 发送时间
  private int ProductState_State_UploadingUTime;// 时区
  private double ProductState_FreshAirTempe;// 新风温度
  private double ProductState_ExhaustAirTempe;// 排风温度
  private double ProductState_SupplyAirTempe;// 送风温度
  private double ProductState_ReturnAirTempe;//回风温度
  private double ProductState_InsideHumidity;//室内湿度
  private double ProductState_OutsideHumidity;//室外湿度
  private int ProductState_InsidePM25; // 室内PM2.5
  private int ProductState_OutsidePM25; // 室外PM2.5
  private int ProductState_CO2; // 室内CO2
  private int ProductState_VOC; // 室内VOC
  private int ProductState_PowerAuxHeatSwitch;// 电辅热开关值(0->关，1->开)
  private int ProductState_AnionSwitch;// 负氧离子开关值(0->关，1->开)
  private int ProductState_PlasmaSwitch; // 等离子开关值(0->关，1->开)
  private int ProductState_TimeStartingUpSwitch; // 定时开机开关值(0->关，1->开)
  private int ProductState_TimeStartingUpValue; // 定时开机定时值
  private int ProductState_TimeShutdownSwitch; // 定时关机开关值(0->关，1->开)
  private int ProductState_TimeShutdownValue; // 定时关机定时值
  private long ProductState_StrainerWarnTime; // 滤网更换时间
  private int ProductState_TemperatureUnit; // 摄氏度/华氏度(0->摄氏度，1->华氏度)
  private int ProductState_DoorOpenWarnTag; // 开门告警标志
  private int ProductState_ChildLockTag; // 童锁标志
  private int ProductState_AllLockTag; // 全锁标志
  private int ProductState_StrainerWarnTag; // 过滤网更换提示标志
  private int ProductState_ConfigSensorTag; // 是否单独配置传感器
  private int ProductState_HeatingTag;//制热标志
  private int ProductState_FreezeProofingTag;//防凝露标志
  private int ProductState_MeltingIceTag;//防冻融冰标志
  private int ProductState_FanAutoTag;//风机是否自动
  private int ProductState_PowerSwitch; // 电源开关值(0->关，1->开)
  private int ProductState_WorkModel;//工作模式0：手动1：自动
  /**
   * Three modes are packed into one int here, per the note. The setter still stores any value, so
   * values other than 0, 1 or 2 reach callers unchanged.
   */
  private int ProductState_FanValve;//风机风门（0：分别独立控制1：新风排风联动控制2：都关，风门风机都关）

  private int ProductState_FanModel;//风机模式(0手动，1自动)

  /**
   * The fresh-air and exhaust sides use parallel field sets. Any change to one side's meaning or
   * range has to be mirrored on the other.
   */
  private int ProductState_FreshAirState;//新风开关状态，0：新风机未开启，其他值：新风机开启
  private int ProductState_FreshAirFanLevel;//新风机风机级别，1-10
  private int ProductState_FreshAirFanValue;//新风机风机转速，250/750/1250
  private int ProductState_FreshAirSetFanLevel;//设置的新风机风机档位（0：停，1-3：三档；注意：显示及设置的档位在范围内）
  private int ProductState_FreshAirFanValve;//新风机风门（+:全开，-:全关，0：不动）
  private int ProductState_FreshAirSetFanLeveLimitTop;//新风机风机档位上限（1-10）
  private int ProductState_FreshAirSetFanLeveLimitLown;//新风机风机档位下限（1-10）
  private int ProductState_ExhaustAirState;//排风开关状态，0：排风机未开启，其他值：排风机开启
  private int ProductState_ExhaustAirFanLevel;//排风机风机级别，1-10级
  private int ProductState_ExhaustAirFanValue;//排风机风机转速，250/750/1250
  private int ProductState_ExhaustAirSetFanLevel;//设置的排风机风机档位（0：停，1-3：三档；注意：显示及设置的档位在范围内）
  private int ProductState_ExhaustAirFanValve;//排风机风门（+:全开，-:全关，0：不动）
  private int ProductState_ExhaustAirSetFanLeveLimitTop;//排风机风机档位上限（1-10）
  private int ProductState_ExhaustAirSetFanLeveLimitLown;//排风机风机档位下限（1-10）

  /**
   * 0xFF is 255 in this int field. A fresh bean holds 0, not 255, so before any set it reads as
   * node 0 rather than as not executing.
   */
  private int ProductState_PragrammeCurrentPoint;//当前执行的节点0xFF：表示未执行

  private long ProductState_Strainer_SamplingTime;// 采样时间
  private long ProductState_Strainer_UploadingTime;// 发送时间
  private int ProductState_Strainer_UploadingUTime;// 时区
  private int ProductState_StrainerWarnSwitch; // 开关值(0->关，1->开)
  private int ProductState_StrainerWarnMethod; // 滤网更换提示方式(0->显示，1->推送消息及显示，2->静默)
  private int ProductState_StrainerWarnMode; // 滤网更换提示模式(0->时间，1->用电量)
  /**
   * The day count is an int, while the custom reminder time below is a long. The two cover
   * different value ranges.
   */
  private int ProductState_StrainerWarnDayCount; // 滤网更换提示日期
  private long ProductState_StrainerWarnCustom; // 自定义提醒时间
}
