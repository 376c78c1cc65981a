/*
 * Decodes binary status bodies carried in a NetDataBean into a Device00100InfoBean by walking a
 * byte offset forward and calling one setter per field. Two layouts exist, each in a V20 and a V21
 * revision. The state decoders first pass the offset to byteToDeviceForStateOverV20 in
 * com.qualetix.device.dv, then store every switch and tag as a whole byte. The push decoders check
 * a fixed body length, start reading at the given offset and pack on/off settings into bit fields.
 * On success each method returns the offset just past its last field. The bean is written as
 * fields are read, so a failure midway leaves earlier fields updated.
 */
package com.qualetix.device.dv00100;

import com.qualetix.comm.MyUtils;
import com.qualetix.netpack.pack.NetDataBean;

import java.util.Date;

/**
 * Holds only static methods and no fields, so the only state shared across a call is the body
 * array being read and the bean being filled; callers own both and must not share a bean between
 * concurrent decodes.
 */
public class AndroidDataLogic {
	/**
	 * Decodes the state layout. After the shared prefix come a 4-byte sampling time, sensor
	 * readings, switches, timers, single-byte flags, fan blocks, filter warning settings and four
	 * fan level limits: 78 bytes after the prefix in all. Returns -2 when d is null and -1 when
	 * any exception is thrown while reading, for example an index past the end of a short body.
	 * Otherwise it returns the offset after the last limit byte. The body length is never checked
	 * up front.
	 */
	public static int byteToDeviceFreshAirForStateV20(NetDataBean netData, Device00100InfoBean d, int position){
		// This check sits before the try, so a null bean yields -2 and can be told apart from the
		// -1 that the catch block returns.
		if(null == d) return -2;
		
		try{
			// Calls the same-named class in com.qualetix.device.dv and continues reading at the
			// offset it returns. The fully qualified name is needed because the simple name
			// AndroidDataLogic resolves to this class. Any exception thrown inside that call is
			// also caught below and becomes -1.
			position = com.qualetix.device.dv.AndroidDataLogic.byteToDeviceForStateOverV20(netData, d, position);
			
			// The 4-byte value is seconds since the epoch. The upload time comes from the packet's
			// own timestamp, also in seconds, not from the body.
			long time = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);
			position += 4;
			// Multiplying by 1000L turns seconds into the milliseconds Date expects and keeps the
			// product in long arithmetic. For example, 1,700,000,000 seconds becomes
			// 1,700,000,000,000 ms, far beyond the int range.
			d.setProductState_SamplingTime(new Date(time * 1000L));
			d.setProductState_UploadingTime(new Date(netData.getTime_Stamp() * 1000L));

			// Temperatures are signed tenths. The short cast keeps the low 16 bits as a
			// two's-complement value, so a raw 0xFF38 becomes -200 and is stored as -20.0, while
			// 0x00FA becomes 250 and is stored as 25.0.
			double ProductState_FreshAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_FreshAirTempe(ProductState_FreshAirTempe);	
			// The four temperatures are read in the order fresh, exhaust, supply, return, two
			// bytes each, eight bytes together; reordering these reads would assign each value to
			// the wrong setter.
			double ProductState_ExhaustAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_ExhaustAirTempe(ProductState_ExhaustAirTempe);
			double ProductState_SupplyAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_SupplyAirTempe(ProductState_SupplyAirTempe);
			double ProductState_ReturnAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_ReturnAirTempe(ProductState_ReturnAirTempe);
			
			// Humidity uses the same signed tenths scaling, so a raw 0x0258 (600) is stored as
			// 60.0.
			double ProductState_InsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_InsideHumidity(ProductState_InsideHumidity);			
			double ProductState_OutsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_OutsideHumidity(ProductState_OutsideHumidity);
			
			// PM2.5, CO2 and the other 2-byte integer fields keep the short cast but are not
			// scaled. Raw values from 32768 to 65535 therefore come out negative; for example,
			// 0x8000 is stored as -32768.
			int ProductState_InsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_InsidePM25(ProductState_InsidePM25);
			int ProductState_OutsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_OutsidePM25(ProductState_OutsidePM25);
			
			int ProductState_CO2 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
			position += 2;
			d.setProductState_CO2(ProductState_CO2);		
			// Single-byte fields are masked with 0xFF to undo Java's signed byte, giving 0 to 255,
			// so a byte of 0xFF is stored as 255 rather than -1.
			int ProductState_VOC = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_VOC(ProductState_VOC);
			
			// In this layout each switch occupies a whole byte and is stored exactly as sent. The
			// push decoders derive some of the same settings from single bits instead.
			int ProductState_PowerAuxHeatSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_PowerAuxHeatSwitch(ProductState_PowerAuxHeatSwitch);
			int ProductState_AnionSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_AnionSwitch(ProductState_AnionSwitch);	
			int ProductState_PlasmaSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_PlasmaSwitch(ProductState_PlasmaSwitch);	
			
			// Start-up and shutdown timers are each a one-byte switch followed by a signed 2-byte
			// value: three bytes per timer, six together.
			int ProductState_TimeStartingUpSwitch = 0xFF & netData.getBody_Data()[position];		
			position += 1;
			d.setProductState_TimeStartingUpSwitch(ProductState_TimeStartingUpSwitch);			
			int ProductState_TimeStartingUpValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);				
			position += 2;
			d.setProductState_TimeStartingUpValue(ProductState_TimeStartingUpValue);
					
			int ProductState_TimeShutdownSwitch = 0xFF & netData.getBody_Data()[position];		
			position += 1;
			d.setProductState_TimeShutdownSwitch(ProductState_TimeShutdownSwitch);		
			int ProductState_TimeShutdownValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
			position += 2;
			d.setProductState_TimeShutdownValue(ProductState_TimeShutdownValue);
			
			// The filter warning time is four bytes, stored as the long returned by byte2dec with
			// no short cast and no scaling.
			long ProductState_StrainerWarnTime = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);	
			position += 4;
			d.setProductState_StrainerWarnTime(ProductState_StrainerWarnTime);		
			// TemperatureUnit is the raw byte here, whereas the push decoders reduce it to 0 or 1
			// from bit 0 of a flag byte.
			int ProductState_TemperatureUnit = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_TemperatureUnit(ProductState_TemperatureUnit);
			
			// Nine single-byte tags follow back to back: door open, child lock, all lock, strainer
			// warn, config sensor, freeze proofing, melting ice, fan auto and power. Each is
			// stored unmodified.
			int ProductState_DoorOpenWarnTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_DoorOpenWarnTag(ProductState_DoorOpenWarnTag);	
			int ProductState_ChildLockTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ChildLockTag(ProductState_ChildLockTag);				
			int ProductState_AllLockTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_AllLockTag(ProductState_AllLockTag);	
					
			int ProductState_StrainerWarnTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_StrainerWarnTag(ProductState_StrainerWarnTag);
					
			int ProductState_ConfigSensorTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ConfigSensorTag(ProductState_ConfigSensorTag);
			
			int ProductState_FreezeProofingTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreezeProofingTag(ProductState_FreezeProofingTag);	
					
			int ProductState_MeltingIceTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_MeltingIceTag(ProductState_MeltingIceTag);	
					
			int ProductState_FanAutoTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FanAutoTag(ProductState_FanAutoTag);
					
			int ProductState_PowerSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_PowerSwitch(ProductState_PowerSwitch);
			
			// Work mode (1 byte), fan valve (signed 2 bytes) and fan mode (1 byte) form a 4-byte
			// group in this order.
			int ProductState_WorkModel = 0xFF & netData.getBody_Data()[position];		
			position += 1;
			d.setProductState_WorkModel(ProductState_WorkModel);		
			int ProductState_FanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
			position += 2;
			d.setProductState_FanValve(ProductState_FanValve);
					
			int ProductState_FanModel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FanModel(ProductState_FanModel);
				
			// The fresh-air and exhaust blocks each run level (1 byte), value (2 bytes), set level
			// (1 byte), valve (2 bytes). That is six bytes per side and twelve together, with the
			// fresh-air block first.
			int ProductState_FreshAirFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirFanLevel(ProductState_FreshAirFanLevel);	
			int ProductState_FreshAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_FreshAirFanValue(ProductState_FreshAirFanValue);			
					
			int ProductState_FreshAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirSetFanLevel(ProductState_FreshAirSetFanLevel);
			int ProductState_FreshAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_FreshAirFanValve(ProductState_FreshAirFanValve);
					
			int ProductState_ExhaustAirFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirFanLevel(ProductState_ExhaustAirFanLevel);	
			int ProductState_ExhaustAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_ExhaustAirFanValue(ProductState_ExhaustAirFanValue);		
					
			int ProductState_ExhaustAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirSetFanLevel(ProductState_ExhaustAirSetFanLevel);		
			int ProductState_ExhaustAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);	
			// Here the setter runs before the offset is advanced, unlike the surrounding fields.
			// The order has no effect because the value is already held in a local.
			d.setProductState_ExhaustAirFanValve(ProductState_ExhaustAirFanValve);			
			position += 2;
			
			// No value is read from these four bytes. Skipping them keeps StrainerWarnSwitch and
			// every later field aligned; removing the skip would shift all following reads by four
			// bytes.
			position += 4;//滤网更换
			
			int ProductState_StrainerWarnSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			// Normalised to two values: a byte of 1 is stored as 1, and any other byte, including
			// 0 or 255, is stored as 2.
			d.setProductState_StrainerWarnSwitch(ProductState_StrainerWarnSwitch == 1 ? 1 : 2);
			
			int ProductState_StrainerWarnMode = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_StrainerWarnMode(ProductState_StrainerWarnMode);
			
			// The day count is a signed 2-byte value without scaling, and the custom value after
			// it is a 4-byte long read like the warn time.
			int ProductState_StrainerWarnDayCount = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_StrainerWarnDayCount(ProductState_StrainerWarnDayCount);		
			
			long ProductState_StrainerWarnCustom = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);
			position += 4;
			d.setProductState_StrainerWarnCustom(ProductState_StrainerWarnCustom);
			
			// Four single-byte limits close this layout: fresh-air top and low, then exhaust top
			// and low. After them the offset is 78 bytes past where the prefix call left it.
			int ProductState_FreshAirSetFanLeveLimitTop = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirSetFanLeveLimitTop(ProductState_FreshAirSetFanLeveLimitTop);				
			int ProductState_FreshAirSetFanLeveLimitLown = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirSetFanLeveLimitLown(ProductState_FreshAirSetFanLeveLimitLown);	
			
			int ProductState_ExhaustAirSetFanLeveLimitTop = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirSetFanLeveLimitTop(ProductState_ExhaustAirSetFanLeveLimitTop);				
			int ProductState_ExhaustAirSetFanLeveLimitLown = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirSetFanLeveLimitLown(ProductState_ExhaustAirSetFanLeveLimitLown);	
		}catch(Exception e){
			// Reached for any exception in the prefix call or in the reads above. Setters already
			// called on d are not undone, so the bean may hold a mix of new and old values.
			return -1;
		}
		return position;
	}
	
	/**
	 * Decodes the V21 state layout, whose bytes and handling match byteToDeviceFreshAirForStateV20
	 * field for field through the exhaust low limit. Five extra single bytes are then appended:
	 * fresh-air state, exhaust state, PragrammeCurrentPoint, strainer warn method and heating tag.
	 * That makes 83 bytes after the prefix. Return codes are the same: -2 for a null bean, -1 for
	 * any exception, otherwise the final offset.
	 */
	public static int byteToDeviceFreshAirForStateV21(NetDataBean netData, Device00100InfoBean d, int position){
		if(null == d) return -2;
		
		try{
			// The shared prefix is read by the same external method as in V20, so both state
			// revisions begin their own fields at the offset it returns.
			position = com.qualetix.device.dv.AndroidDataLogic.byteToDeviceForStateOverV20(netData, d, position);
			
			// Sampling time is seconds since the epoch, converted to milliseconds with a long
			// multiply as in V20; the upload time again comes from the packet timestamp.
			long time = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);
			position += 4;
			d.setProductState_SamplingTime(new Date(time * 1000L));
			d.setProductState_UploadingTime(new Date(netData.getTime_Stamp() * 1000L));

			// From here to the exhaust valve the offsets, widths, short casts and tenths scaling
			// are identical to the V20 state decoder, so a change to one layout normally has to be
			// mirrored in the other.
			double ProductState_FreshAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_FreshAirTempe(ProductState_FreshAirTempe);	
			double ProductState_ExhaustAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_ExhaustAirTempe(ProductState_ExhaustAirTempe);
			double ProductState_SupplyAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_SupplyAirTempe(ProductState_SupplyAirTempe);
			double ProductState_ReturnAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_ReturnAirTempe(ProductState_ReturnAirTempe);
			
			double ProductState_InsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_InsideHumidity(ProductState_InsideHumidity);			
			double ProductState_OutsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
			position += 2;
			d.setProductState_OutsideHumidity(ProductState_OutsideHumidity);
			
			int ProductState_InsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_InsidePM25(ProductState_InsidePM25);
			int ProductState_OutsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_OutsidePM25(ProductState_OutsidePM25);
			
			int ProductState_CO2 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
			position += 2;
			d.setProductState_CO2(ProductState_CO2);		
			int ProductState_VOC = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_VOC(ProductState_VOC);
			
			int ProductState_PowerAuxHeatSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_PowerAuxHeatSwitch(ProductState_PowerAuxHeatSwitch);
			int ProductState_AnionSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_AnionSwitch(ProductState_AnionSwitch);	
			int ProductState_PlasmaSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_PlasmaSwitch(ProductState_PlasmaSwitch);	
			
			int ProductState_TimeStartingUpSwitch = 0xFF & netData.getBody_Data()[position];		
			position += 1;
			d.setProductState_TimeStartingUpSwitch(ProductState_TimeStartingUpSwitch);			
			int ProductState_TimeStartingUpValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);				
			position += 2;
			d.setProductState_TimeStartingUpValue(ProductState_TimeStartingUpValue);
					
			int ProductState_TimeShutdownSwitch = 0xFF & netData.getBody_Data()[position];		
			position += 1;
			d.setProductState_TimeShutdownSwitch(ProductState_TimeShutdownSwitch);		
			int ProductState_TimeShutdownValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
			position += 2;
			d.setProductState_TimeShutdownValue(ProductState_TimeShutdownValue);
			
			long ProductState_StrainerWarnTime = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);	
			position += 4;
			d.setProductState_StrainerWarnTime(ProductState_StrainerWarnTime);		
			int ProductState_TemperatureUnit = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_TemperatureUnit(ProductState_TemperatureUnit);
			
			int ProductState_DoorOpenWarnTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_DoorOpenWarnTag(ProductState_DoorOpenWarnTag);	
			int ProductState_ChildLockTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ChildLockTag(ProductState_ChildLockTag);				
			int ProductState_AllLockTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_AllLockTag(ProductState_AllLockTag);	
					
			int ProductState_StrainerWarnTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_StrainerWarnTag(ProductState_StrainerWarnTag);
					
			int ProductState_ConfigSensorTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ConfigSensorTag(ProductState_ConfigSensorTag);
			
			int ProductState_FreezeProofingTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreezeProofingTag(ProductState_FreezeProofingTag);	
					
			int ProductState_MeltingIceTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_MeltingIceTag(ProductState_MeltingIceTag);	
					
			int ProductState_FanAutoTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FanAutoTag(ProductState_FanAutoTag);
					
			int ProductState_PowerSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_PowerSwitch(ProductState_PowerSwitch);
			
			int ProductState_WorkModel = 0xFF & netData.getBody_Data()[position];		
			position += 1;
			d.setProductState_WorkModel(ProductState_WorkModel);		
			// The fan valve again sits between the single-byte work mode and fan mode fields and
			// is read as a signed 2-byte value.
			int ProductState_FanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
			position += 2;
			d.setProductState_FanValve(ProductState_FanValve);
					
			int ProductState_FanModel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FanModel(ProductState_FanModel);
				
			int ProductState_FreshAirFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirFanLevel(ProductState_FreshAirFanLevel);	
			int ProductState_FreshAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_FreshAirFanValue(ProductState_FreshAirFanValue);			
					
			int ProductState_FreshAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirSetFanLevel(ProductState_FreshAirSetFanLevel);
			int ProductState_FreshAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_FreshAirFanValve(ProductState_FreshAirFanValve);
					
			int ProductState_ExhaustAirFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirFanLevel(ProductState_ExhaustAirFanLevel);	
			int ProductState_ExhaustAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_ExhaustAirFanValue(ProductState_ExhaustAirFanValue);		
					
			int ProductState_ExhaustAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirSetFanLevel(ProductState_ExhaustAirSetFanLevel);		
			// As in V20, the exhaust valve is stored before the offset advances. This has no
			// effect on the result.
			int ProductState_ExhaustAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);	
			d.setProductState_ExhaustAirFanValve(ProductState_ExhaustAirFanValve);			
			position += 2;
			
			// The same four unread bytes as in V20 lie between the exhaust valve and the filter
			// warning switch and must still be skipped for alignment.
			position += 4;//滤网更换
			
			int ProductState_StrainerWarnSwitch = 0xFF & netData.getBody_Data()[position];
			position += 1;
			// Only a byte of 1 is kept as 1; every other value maps to 2, exactly as in the V20
			// state decoder.
			d.setProductState_StrainerWarnSwitch(ProductState_StrainerWarnSwitch == 1 ? 1 : 2);
			
			int ProductState_StrainerWarnMode = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_StrainerWarnMode(ProductState_StrainerWarnMode);
			
			int ProductState_StrainerWarnDayCount = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
			position += 2;
			d.setProductState_StrainerWarnDayCount(ProductState_StrainerWarnDayCount);		
			
			long ProductState_StrainerWarnCustom = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);
			position += 4;
			d.setProductState_StrainerWarnCustom(ProductState_StrainerWarnCustom);
			
			// The limits are read in the same order as in V20: fresh-air top and low, then exhaust
			// top and low.
			int ProductState_FreshAirSetFanLeveLimitTop = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirSetFanLeveLimitTop(ProductState_FreshAirSetFanLeveLimitTop);				
			int ProductState_FreshAirSetFanLeveLimitLown = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirSetFanLeveLimitLown(ProductState_FreshAirSetFanLeveLimitLown);	
			
			int ProductState_ExhaustAirSetFanLeveLimitTop = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirSetFanLeveLimitTop(ProductState_ExhaustAirSetFanLeveLimitTop);				
			int ProductState_ExhaustAirSetFanLeveLimitLown = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirSetFanLeveLimitLown(ProductState_ExhaustAirSetFanLeveLimitLown);	
			
			// These five trailing bytes are what this revision adds. A body that ends right after
			// the limits makes this read throw, so the method returns -1 with all earlier fields
			// already set.
			int ProductState_FreshAirState = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_FreshAirState(ProductState_FreshAirState);
			
			int ProductState_ExhaustAirState = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_ExhaustAirState(ProductState_ExhaustAirState);	
			
			// PragrammeCurrentPoint and the strainer warn method are stored as raw bytes with no
			// mapping.
			int ProductState_PragrammeCurrentPoint = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_PragrammeCurrentPoint(ProductState_PragrammeCurrentPoint);				
			int ProductState_StrainerWarnMethod = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_StrainerWarnMethod(ProductState_StrainerWarnMethod);	
		
			// HeatingTag is a whole byte here, whereas byteToDeviceFreshAirForPushV21 derives it
			// from bit 0x04 of its second flag byte as 1 or 2.
			int ProductState_HeatingTag = 0xFF & netData.getBody_Data()[position];
			position += 1;
			d.setProductState_HeatingTag(ProductState_HeatingTag);
		}catch(Exception e){
			return -1;
		}
		// On success this is 83 bytes past the offset returned by the prefix call.
		return position;
	}
	/**
	 * Decodes the V20 push layout. It does not call the prefix method, check d for null or catch
	 * exceptions, so a null bean or an out-of-range read propagates to the caller. It returns -1
	 * only when the body length differs from 0x49 (73). The fields span 53 bytes from position, so
	 * reads stay inside the body only while position is at most 20.
	 */
	public static int byteToDeviceFreshAirForPushV20(NetDataBean netData, Device00100InfoBean d, int position){
		// The check compares the whole body length, not the bytes left after position. A 74-byte
		// body is rejected even though it would hold every field.
		if(0x49 != netData.getBody_Data().length) return -1;
		long time = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);
		position += 4;
		position += 1;//跳过长度
		// The byte skipped just above is neither stored nor validated; the fixed total length is
		// the only structural check.
		d.setProductState_SamplingTime(new Date(time * 1000L));
		d.setProductState_UploadingTime(new Date(netData.getTime_Stamp() * 1000L));

		// The sensor block from here through VOC uses the same widths, signed casts and tenths
		// scaling as the state decoders.
		double ProductState_FreshAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_FreshAirTempe(ProductState_FreshAirTempe);	
		double ProductState_ExhaustAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_ExhaustAirTempe(ProductState_ExhaustAirTempe);
		double ProductState_SupplyAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_SupplyAirTempe(ProductState_SupplyAirTempe);
		double ProductState_ReturnAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_ReturnAirTempe(ProductState_ReturnAirTempe);
		
		double ProductState_InsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_InsideHumidity(ProductState_InsideHumidity);			
		double ProductState_OutsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_OutsideHumidity(ProductState_OutsideHumidity);
		
		int ProductState_InsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_InsidePM25(ProductState_InsidePM25);
		int ProductState_OutsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_OutsidePM25(ProductState_OutsidePM25);
		
		int ProductState_CO2 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
		position += 2;
		d.setProductState_CO2(ProductState_CO2);		
		int ProductState_VOC = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_VOC(ProductState_VOC);
		
		int ProductState_PowerAuxHeatSwitch = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_PowerAuxHeatSwitch(ProductState_PowerAuxHeatSwitch);
		int ProductState_AnionSwitch = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_AnionSwitch(ProductState_AnionSwitch);	
		int ProductState_PlasmaSwitch = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_PlasmaSwitch(ProductState_PlasmaSwitch);	
				
		// Unlike the state layouts, the start-up and shutdown values follow each other directly.
		// Their on/off switches are taken from the second flag byte below.
		int ProductState_TimeStartingUpValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);				
		position += 2;
		d.setProductState_TimeStartingUpValue(ProductState_TimeStartingUpValue);
			
		int ProductState_TimeShutdownValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
		position += 2;
		d.setProductState_TimeShutdownValue(ProductState_TimeShutdownValue);
		
		long ProductState_StrainerWarnTime = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);	
		position += 4;
		d.setProductState_StrainerWarnTime(ProductState_StrainerWarnTime);		
		
		// The masked byte is held in a char, giving 0 to 255. Bits are read as 0x01 temperature
		// unit, 0x02 door open, 0x04 child lock, 0x08 all lock, 0x20 strainer warn and 0x80 config
		// sensor; bits 0x10 and 0x40 are not read.
		char bit = (char)(0x00FF & netData.getBody_Data()[position]);//温度模式和所有告警
		position += 1;
        // TemperatureUnit becomes 0 or 1, while the tags below use 1 for a set bit and 2 for a
        // clear one. For 0xA5 (bits 0x80, 0x20, 0x04, 0x01) the results are unit 1, door 2, child
        // lock 1, all lock 2, strainer warn 1 and config sensor 1.
        d.setProductState_TemperatureUnit((bit & 0x01) == 0 ? 0 : 1);
        d.setProductState_DoorOpenWarnTag((bit & 0x02) != 0 ? 1 : 2);
        d.setProductState_ChildLockTag((bit & 0x04) != 0 ? 1 : 2);
        d.setProductState_AllLockTag((bit & 0x08) != 0 ? 1 : 2);
        d.setProductState_StrainerWarnTag((bit & 0x20) != 0 ? 1 : 2);
        d.setProductState_ConfigSensorTag((bit & 0x80) != 0 ? 1 : 2);
        
        // Bits are read as 0x01 start-up switch (0 or 1), 0x02 shutdown switch, 0x08 freeze
        // proofing, 0x10 melting ice, 0x20 fan auto and 0x80 power; 0x04 and 0x40 are not read in
        // this revision. For 0x81 the start-up switch is 1, power is 1 and every other setting is
        // 2.
        bit = (char)(0x00FF & netData.getBody_Data()[position]);//开关
        position += 1;
        d.setProductState_TimeStartingUpSwitch((bit & 0x01) == 0 ? 0 : 1);
        d.setProductState_TimeShutdownSwitch((bit & 0x02) != 0 ? 1 : 2);
        d.setProductState_FreezeProofingTag((bit & 0x08) != 0 ? 1 : 2);
        d.setProductState_MeltingIceTag((bit & 0x10) != 0 ? 1 : 2);
        d.setProductState_FanAutoTag((bit & 0x20) != 0 ? 1 : 2);
        d.setProductState_PowerSwitch((bit & 0x80) != 0 ? 1 : 2);
		
		// The fan section from work mode to exhaust valve matches the state layouts byte for byte,
		// 16 bytes in all.
		int ProductState_WorkModel = 0xFF & netData.getBody_Data()[position];		
		position += 1;
		d.setProductState_WorkModel(ProductState_WorkModel);		
		int ProductState_FanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
		position += 2;
		d.setProductState_FanValve(ProductState_FanValve);
				
		int ProductState_FanModel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FanModel(ProductState_FanModel);
			
		int ProductState_FreshAirFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FreshAirFanLevel(ProductState_FreshAirFanLevel);	
		int ProductState_FreshAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_FreshAirFanValue(ProductState_FreshAirFanValue);			
				
		int ProductState_FreshAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FreshAirSetFanLevel(ProductState_FreshAirSetFanLevel);
		int ProductState_FreshAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_FreshAirFanValve(ProductState_FreshAirFanValve);
				
		int ProductState_ExhaustAirFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_ExhaustAirFanLevel(ProductState_ExhaustAirFanLevel);	
		int ProductState_ExhaustAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_ExhaustAirFanValue(ProductState_ExhaustAirFanValue);		
				
		int ProductState_ExhaustAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_ExhaustAirSetFanLevel(ProductState_ExhaustAirSetFanLevel);		
		int ProductState_ExhaustAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);	
		d.setProductState_ExhaustAirFanValve(ProductState_ExhaustAirFanValve);			
		position += 2;
		
		// On success this is position plus 53. No filter warning settings or fan level limits are
		// decoded by this revision.
		return position;
	}
	
	/**
	 * Decodes the V21 push layout. It shares every check, offset and bit mapping with
	 * byteToDeviceFreshAirForPushV20 through the exhaust valve, except that bit 0x04 of the second
	 * flag byte sets HeatingTag. It then reads seven more single bytes, for 60 bytes from
	 * position. It expects a body of exactly 0x50 (80) bytes, so reads stay in bounds only while
	 * position is at most 20. Exceptions again propagate.
	 */
	public static int byteToDeviceFreshAirForPushV21(NetDataBean netData, Device00100InfoBean d, int position){
		// A 73-byte body, the length the V20 push decoder accepts, fails here with -1, so no body
		// is accepted by both push revisions.
		if(0x50 != netData.getBody_Data().length) return -1;
		long time = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);
		position += 4;
		// As in V20, the byte after the timestamp is passed over without being stored or compared
		// with anything.
		position += 1;//跳过长度
		d.setProductState_SamplingTime(new Date(time * 1000L));
		d.setProductState_UploadingTime(new Date(netData.getTime_Stamp() * 1000L));

		double ProductState_FreshAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_FreshAirTempe(ProductState_FreshAirTempe);	
		double ProductState_ExhaustAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_ExhaustAirTempe(ProductState_ExhaustAirTempe);
		double ProductState_SupplyAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_SupplyAirTempe(ProductState_SupplyAirTempe);
		double ProductState_ReturnAirTempe = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_ReturnAirTempe(ProductState_ReturnAirTempe);
		
		double ProductState_InsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_InsideHumidity(ProductState_InsideHumidity);			
		double ProductState_OutsideHumidity = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL) / 10D;
		position += 2;
		d.setProductState_OutsideHumidity(ProductState_OutsideHumidity);
		
		// PM2.5 and CO2 are signed 2-byte integers with no scaling; a raw 0x01F4 is stored as 500.
		int ProductState_InsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_InsidePM25(ProductState_InsidePM25);
		int ProductState_OutsidePM25 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_OutsidePM25(ProductState_OutsidePM25);
		
		int ProductState_CO2 = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
		position += 2;
		d.setProductState_CO2(ProductState_CO2);		
		int ProductState_VOC = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_VOC(ProductState_VOC);
		
		int ProductState_PowerAuxHeatSwitch = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_PowerAuxHeatSwitch(ProductState_PowerAuxHeatSwitch);
		int ProductState_AnionSwitch = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_AnionSwitch(ProductState_AnionSwitch);	
		int ProductState_PlasmaSwitch = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_PlasmaSwitch(ProductState_PlasmaSwitch);	
				
		// The start-up and shutdown values are read back to back here too, with their switches
		// taken from the second flag byte.
		int ProductState_TimeStartingUpValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);				
		position += 2;
		d.setProductState_TimeStartingUpValue(ProductState_TimeStartingUpValue);
			
		int ProductState_TimeShutdownValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
		position += 2;
		d.setProductState_TimeShutdownValue(ProductState_TimeShutdownValue);
		
		long ProductState_StrainerWarnTime = MyUtils.byte2dec(netData.getBody_Data(), position, 4, MyUtils.ORD_INTEL);	
		position += 4;
		d.setProductState_StrainerWarnTime(ProductState_StrainerWarnTime);		
		
		// The first flag byte is mapped exactly as in the V20 push decoder, including
		// TemperatureUnit taking 0 or 1 while the other flags take 1 or 2.
		char bit = (char)(0x00FF & netData.getBody_Data()[position]);//温度模式和所有告警
		position += 1;
        d.setProductState_TemperatureUnit((bit & 0x01) == 0 ? 0 : 1);
        d.setProductState_DoorOpenWarnTag((bit & 0x02) != 0 ? 1 : 2);
        d.setProductState_ChildLockTag((bit & 0x04) != 0 ? 1 : 2);
        d.setProductState_AllLockTag((bit & 0x08) != 0 ? 1 : 2);
        d.setProductState_StrainerWarnTag((bit & 0x20) != 0 ? 1 : 2);
        d.setProductState_ConfigSensorTag((bit & 0x80) != 0 ? 1 : 2);
        
        bit = (char)(0x00FF & netData.getBody_Data()[position]);//开关
        position += 1;
        d.setProductState_TimeStartingUpSwitch((bit & 0x01) == 0 ? 0 : 1);
        d.setProductState_TimeShutdownSwitch((bit & 0x02) != 0 ? 1 : 2);
        // Bit 0x04, ignored by the V20 push decoder, becomes HeatingTag here as 1 when set and 2
        // when clear; bit 0x40 is still not read.
        d.setProductState_HeatingTag((bit & 0x04) != 0 ? 1 : 2);
        d.setProductState_FreezeProofingTag((bit & 0x08) != 0 ? 1 : 2);
        d.setProductState_MeltingIceTag((bit & 0x10) != 0 ? 1 : 2);
        d.setProductState_FanAutoTag((bit & 0x20) != 0 ? 1 : 2);
        d.setProductState_PowerSwitch((bit & 0x80) != 0 ? 1 : 2);
		
		// The 16-byte fan section keeps the same order as in every other decoder: work mode, fan
		// valve, fan mode, then the fresh-air and exhaust blocks.
		int ProductState_WorkModel = 0xFF & netData.getBody_Data()[position];		
		position += 1;
		d.setProductState_WorkModel(ProductState_WorkModel);		
		int ProductState_FanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);		
		position += 2;
		d.setProductState_FanValve(ProductState_FanValve);
				
		int ProductState_FanModel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FanModel(ProductState_FanModel);
			
		int ProductState_FreshAirFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FreshAirFanLevel(ProductState_FreshAirFanLevel);	
		int ProductState_FreshAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_FreshAirFanValue(ProductState_FreshAirFanValue);			
				
		int ProductState_FreshAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FreshAirSetFanLevel(ProductState_FreshAirSetFanLevel);
		int ProductState_FreshAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_FreshAirFanValve(ProductState_FreshAirFanValve);
				
		int ProductState_ExhaustAirFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_ExhaustAirFanLevel(ProductState_ExhaustAirFanLevel);	
		int ProductState_ExhaustAirFanValue = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);
		position += 2;
		d.setProductState_ExhaustAirFanValue(ProductState_ExhaustAirFanValue);		
				
		int ProductState_ExhaustAirSetFanLevel = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_ExhaustAirSetFanLevel(ProductState_ExhaustAirSetFanLevel);		
		int ProductState_ExhaustAirFanValve = (short)MyUtils.byte2dec(netData.getBody_Data(), position, 2, MyUtils.ORD_INTEL);	
		d.setProductState_ExhaustAirFanValve(ProductState_ExhaustAirFanValve);			
		position += 2;
		
		// The trailing order differs from byteToDeviceFreshAirForStateV21. Here the two states and
		// the current point come before the limits, whereas there the limits come first; this
		// layout also has no strainer warn method or heating byte, since heating arrives as a bit.
		int ProductState_FreshAirState = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FreshAirState(ProductState_FreshAirState);
		
		int ProductState_ExhaustAirState = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_ExhaustAirState(ProductState_ExhaustAirState);	
		
		int ProductState_PragrammeCurrentPoint = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_PragrammeCurrentPoint(ProductState_PragrammeCurrentPoint);				
		
		// Limits are read top then low, first for fresh air and then for exhaust, one unsigned
		// byte each.
		int ProductState_FreshAirSetFanLeveLimitTop = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FreshAirSetFanLeveLimitTop(ProductState_FreshAirSetFanLeveLimitTop);				
		int ProductState_FreshAirSetFanLeveLimitLown = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_FreshAirSetFanLeveLimitLown(ProductState_FreshAirSetFanLeveLimitLown);	
		
		int ProductState_ExhaustAirSetFanLeveLimitTop = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_ExhaustAirSetFanLeveLimitTop(ProductState_ExhaustAirSetFanLeveLimitTop);				
		int ProductState_ExhaustAirSetFanLeveLimitLown = 0xFF & netData.getBody_Data()[position];
		position += 1;
		d.setProductState_ExhaustAirSetFanLeveLimitLown(ProductState_ExhaustAirSetFanLeveLimitLown);	
		
		// On success this is position plus 60, seven more than the V20 push decoder consumes.
		return position;
	}
}
