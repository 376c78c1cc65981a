/*
 * Decodes the body bytes of V2.0 network packets into the sensor readings of a
 * Device00200InfoBean, with one method for state packets and one for push packets. The state
 * parser first lets AndroidDataLogic.byteToDeviceForStateOverV20 fill the shared fields, starts
 * this device's block at the offset that call returns, and returns the offset just past the block.
 * The push parser reads from fixed offset 20 of a body that must be exactly 47 bytes long. Both
 * methods walk the body with one cursor, Tag_Pos, that every read advances, so the order of reads
 * is the wire layout: moving or resizing one read shifts every field after it.
 */
package com.qualetix.device.dv00200;

import com.qualetix.comm.MyUtils;
import com.qualetix.device.dv.AndroidDataLogic;
import com.qualetix.netpack.pack.NetDataBean;

import java.util.Date;

/**
 * Has only static methods and no fields; each call writes straight into the bean passed to it.
 */
public class AndroidD00200DataLogic {
	/**
	 * 将网络数据包转换为device对象值（网络传输为状态包，作用为状态赋值） 网络版本号 V2.0
	 *
	 * @param netData_iot
	 * @param dev
	 * @param TagPos
	 * @return >0正确，<=0出错 -1数据包解析出错 -2参数错误
	 */
	public static int byteToDeviceA8ForStateV20(NetDataBean netData_iot, Device00200InfoBean dev, int TagPos) {
		// Returns -2 before touching the packet when there is no bean to fill. Inside the try, any
		// exception becomes -1, including one from the shared-field parser or an index past the
		// end of the body.
		if (dev == null) {
			return -2;
		} else {
			try {
				// This block consumes 28 bytes from the offset returned here, so a returned offset
				// of P makes the method return P + 28.
				int Tag_Pos = AndroidDataLogic.byteToDeviceForStateOverV20(netData_iot, dev, TagPos);
				// The sampling time is 4 body bytes of seconds in ORD_INTEL order, multiplied by
				// 1000 because Date takes milliseconds; a raw 60 becomes 60,000 ms.
				dev.setProductState_SamplingTime(
						new Date(MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 4, MyUtils.ORD_INTEL) * 1000L));
				Tag_Pos += 4;
				// The uploading time comes from the packet's Time_Stamp rather than the body, so
				// Tag_Pos does not move here.
				dev.setProductState_UploadingTime(new Date(netData_iot.getTime_Stamp() * 1000L));
				int ProductState_Temperature_State = netData_iot.getBody_Data()[Tag_Pos];
				// Java bytes are signed, so the mask turns byte 0xC8 from -56 into 200; every
				// single-byte value below is masked the same way.
				ProductState_Temperature_State = ProductState_Temperature_State & 0xff;
				dev.setProductState_Temperature_State(ProductState_Temperature_State);
				Tag_Pos++;
				int ProductState_Temperature_Unit = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Temperature_Unit = ProductState_Temperature_Unit & 0xff;
				dev.setProductState_Temperature_Unit(ProductState_Temperature_Unit);
				Tag_Pos++;
				// The cast to short keeps the sign of the two bytes, so a 16-bit value of 65336
				// becomes -200 and then -20.0, while 253 gives 25.3.
				double ProductState_Temperature = (short) MyUtils
						.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				ProductState_Temperature = ProductState_Temperature / 10;
				dev.setProductState_Temperature(ProductState_Temperature);
				Tag_Pos += 2;
				int ProductState_Humidity_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Humidity_State = ProductState_Humidity_State & 0xff;
				dev.setProductState_Humidity_State(ProductState_Humidity_State);
				Tag_Pos++;
				// Here humidity is two bytes divided by 100 in integer arithmetic, so the fraction
				// is dropped and 4567 becomes 45.
				int ProductState_Humidity = (int) MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				ProductState_Humidity = ProductState_Humidity / 100;
				dev.setProductState_Humidity(ProductState_Humidity);
				Tag_Pos += 2;
				int ProductState_PM25_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_PM25_State = ProductState_PM25_State & 0xff;
				dev.setProductState_PM25_State(ProductState_PM25_State);
				Tag_Pos++;
				int ProductState_PM25 = (int) MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				dev.setProductState_PM25(ProductState_PM25);
				// The two increments step over both bytes of the value just read; CO2 and light
				// below use the same pattern.
				Tag_Pos++;
				Tag_Pos++;
				int ProductState_CO2_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_CO2_State = ProductState_CO2_State & 0xff;
				dev.setProductState_CO2_State(ProductState_CO2_State);
				Tag_Pos++;
				int ProductState_CO2 = (int) MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				dev.setProductState_CO2(ProductState_CO2);
				Tag_Pos++;
				Tag_Pos++;
				int ProductState_light_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_light_State = ProductState_light_State & 0xff;
				dev.setProductState_light_State(ProductState_light_State);
				Tag_Pos++;
				int ProductState_light = (int) MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				dev.setProductState_light(ProductState_light);
				Tag_Pos++;
				Tag_Pos++;
				int ProductState_VOC_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_VOC_State = ProductState_VOC_State & 0xff;
				dev.setProductState_VOC_State(ProductState_VOC_State);
				Tag_Pos++;
				// From VOC through Smog, each value is a single unscaled byte that follows its
				// state byte.
				int ProductState_VOC = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_VOC = ProductState_VOC & 0xff;
				dev.setProductState_VOC(ProductState_VOC);
				Tag_Pos++;
				int ProductState_Sound_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Sound_State = ProductState_Sound_State & 0xff;
				dev.setProductState_Sound_State(ProductState_Sound_State);
				Tag_Pos++;
				int ProductState_Sound = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Sound = ProductState_Sound & 0xff;
				dev.setProductState_Sound(ProductState_Sound);
				Tag_Pos++;
				int ProductState_PIR_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_PIR_State = ProductState_PIR_State & 0xff;
				dev.setProductState_PIR_State(ProductState_PIR_State);
				Tag_Pos++;
				int ProductState_PIR = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_PIR = ProductState_PIR & 0xff;
				dev.setProductState_PIR(ProductState_PIR);
				Tag_Pos++;
				int ProductState_Smog_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Smog_State = ProductState_Smog_State & 0xff;
				dev.setProductState_Smog_State(ProductState_Smog_State);
				Tag_Pos++;
				int ProductState_Smog = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Smog = ProductState_Smog & 0xff;
				dev.setProductState_Smog(ProductState_Smog);
				Tag_Pos++;
				// This is the offset of the first byte after Smog, a positive value on success,
				// where a caller can continue parsing.
				return Tag_Pos;
			} catch (Exception e) {
				// Fields set before the failing read stay set on dev, because nothing rolls them
				// back.
				return -1;
			}
		}
	}

	/**
	 * 网络数据包为状态推送数据 网络版本号 V2.0
	 *
	 * @param netData_iot
	 * @param dev
	 * @return 0正确，1数据包长度错误
	 */
	public static int byteToDeviceA8ForPushV20(NetDataBean netData_iot, Device00200InfoBean dev) {
		// Reading starts at 20 and consumes 27 bytes, ending at index 46, so exactly 47 bytes are
		// required; any other length returns 1 and leaves dev unchanged. There is no try/catch
		// here, so this check is what keeps each fixed index inside the body.
		if (netData_iot.getBody_Data().length != 47) {
			return 1;
		} else {
			// A null dev still returns 0, because only the body length is reported as an error.
			if (dev != null) {
				dev.setDeviceStatus_OnLineState(1);// 更新设备状态为在线
				int Tag_Pos = 20;// 状态数据起始位置
				dev.setProductState_SamplingTime(
						new Date(MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 4, MyUtils.ORD_INTEL) * 1000L));
				Tag_Pos += 4;
				dev.setProductState_UploadingTime(new Date(netData_iot.getTime_Stamp() * 1000L));
				int ProductState_Temperature_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Temperature_State = ProductState_Temperature_State & 0xff;
				dev.setProductState_Temperature_State(ProductState_Temperature_State);
				Tag_Pos++;
				int ProductState_Temperature_Unit = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Temperature_Unit = ProductState_Temperature_Unit & 0xff;
				dev.setProductState_Temperature_Unit(ProductState_Temperature_Unit);
				Tag_Pos++;
				// Uses the same short cast and division by 10 as the state parser.
				double ProductState_Temperature = (short) MyUtils
						.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				ProductState_Temperature = ProductState_Temperature / 10;
				dev.setProductState_Temperature(ProductState_Temperature);
				Tag_Pos += 2;
				int ProductState_Humidity_State= netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Humidity_State = ProductState_Humidity_State & 0xff;
				dev.setProductState_Humidity_State(ProductState_Humidity_State);
				Tag_Pos++;
				// Humidity here is one masked byte stored as is, not a two-byte value divided by
				// 100. Because of this, every later field sits one byte earlier than in the state
				// block, and the whole block is 27 bytes instead of 28.
				int ProductState_Humidity = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Humidity = ProductState_Humidity & 0xff;
				dev.setProductState_Humidity(ProductState_Humidity);
				Tag_Pos++;
				int ProductState_PM25_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_PM25_State = ProductState_PM25_State & 0xff;
				dev.setProductState_PM25_State(ProductState_PM25_State);
				Tag_Pos++;
				int ProductState_PM25 = (int) MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				dev.setProductState_PM25(ProductState_PM25);
				Tag_Pos++;
				Tag_Pos++;
				int ProductState_CO2_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_CO2_State = ProductState_CO2_State & 0xff;
				dev.setProductState_CO2_State(ProductState_CO2_State);
				Tag_Pos++;
				int ProductState_CO2 = (int) MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				dev.setProductState_CO2(ProductState_CO2);
				Tag_Pos++;
				Tag_Pos++;
				int ProductState_light_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_light_State = ProductState_light_State & 0xff;
				dev.setProductState_light_State(ProductState_light_State);
				Tag_Pos++;
				int ProductState_light = (int) MyUtils.byte2dec(netData_iot.getBody_Data(), Tag_Pos, 2, MyUtils.ORD_INTEL);
				dev.setProductState_light(ProductState_light);
				Tag_Pos++;
				Tag_Pos++;
				int ProductState_VOC_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_VOC_State = ProductState_VOC_State & 0xff;
				dev.setProductState_VOC_State(ProductState_VOC_State);
				Tag_Pos++;
				int ProductState_VOC = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_VOC = ProductState_VOC & 0xff;
				dev.setProductState_VOC(ProductState_VOC);
				Tag_Pos++;
				int ProductState_Sound_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Sound_State = ProductState_Sound_State & 0xff;
				dev.setProductState_Sound_State(ProductState_Sound_State);
				Tag_Pos++;
				int ProductState_Sound = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Sound = ProductState_Sound & 0xff;
				dev.setProductState_Sound(ProductState_Sound);
				Tag_Pos++;
				int ProductState_PIR_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_PIR_State = ProductState_PIR_State & 0xff;
				dev.setProductState_PIR_State(ProductState_PIR_State);
				Tag_Pos++;
				int ProductState_PIR = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_PIR = ProductState_PIR & 0xff;
				dev.setProductState_PIR(ProductState_PIR);
				Tag_Pos++;
				int ProductState_Smog_State = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Smog_State = ProductState_Smog_State & 0xff;
				dev.setProductState_Smog_State(ProductState_Smog_State);
				Tag_Pos++;
				int ProductState_Smog = netData_iot.getBody_Data()[Tag_Pos];
				ProductState_Smog = ProductState_Smog & 0xff;
				dev.setProductState_Smog(ProductState_Smog);
				// The final increment leaves Tag_Pos at 47, the body length, and the value is not
				// returned.
				Tag_Pos++;
			}
		}
		return 0;
	}

}
