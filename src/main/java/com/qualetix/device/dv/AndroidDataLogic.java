/*
 * Decodes one device record from the body bytes of a NetDataBean into a DeviceInfoBean. Decoding
 * starts at an offset the caller supplies and returns the offset just past the last byte consumed,
 * so a caller can keep parsing what follows. The record opens with a fixed 23-byte head: a 16-byte
 * account, two 2-byte numbers read in MyUtils.ORD_INTEL order, and three single bytes. Four
 * strings follow, each preceded by a one-byte length.
 */
package com.qualetix.device.dv;

import com.qualetix.comm.MyUtils;
import com.qualetix.netpack.pack.NetDataBean;

public class AndroidDataLogic {

	/**
	 * Starting at 0 with four zero length bytes returns 23 + 4 = 27; a direct byte read past the
	 * body's end throws ArrayIndexOutOfBoundsException.
	 */
	public static int byteToDeviceForStateOverV20(final NetDataBean nba, DeviceInfoBean bean,final int init_byte_len_params)
			throws Exception {
		int out_info_index = init_byte_len_params;
		int index_int = 0;
		index_int = 16;
		bean.setProductInfo_Account(MyUtils.byteToString(nba.getBody_Data(), out_info_index, index_int));
		out_info_index += index_int;
		index_int = 2;
		bean.setProductModel_StorageNumber(
				(int) MyUtils.byte2dec(nba.getBody_Data(), out_info_index, index_int, MyUtils.ORD_INTEL));
		out_info_index += index_int;
		index_int=2;
		bean.setProductStruct_StorageNumber(
				(int) MyUtils.byte2dec(nba.getBody_Data(), out_info_index, index_int, MyUtils.ORD_INTEL));
		out_info_index +=index_int;
		index_int=1;
		// Masking with 0xFF maps the signed byte to 0..255, so 0xFE is stored as 254 rather than
		// -2.
		bean.setDeviceStatus_OnLineState((nba.getBody_Data()[out_info_index] & 0xFF));
		out_info_index +=index_int;
		index_int=1;
		bean.setUserProduct_PossessorTag((nba.getBody_Data()[out_info_index] & 0xFF));
		out_info_index +=index_int;
		index_int=1;
		bean.setUserProduct_MsgReceiveModel((nba.getBody_Data()[out_info_index] & 0xFF));
		out_info_index +=index_int;
		// Length-prefixed strings follow: alias, city, address, owner account
		index_int = (nba.getBody_Data()[out_info_index] & 0xFF);
		++out_info_index;
		if (index_int > 0) {
			bean.setProductInfo_Alias(MyUtils.byteToString(nba.getBody_Data(), out_info_index, index_int));
			out_info_index += index_int;
		} else {
			// A zero alias length copies the account read at the start, so the alias is never left
			// at its previous value.
			bean.setProductInfo_Alias(bean.getProductInfo_Account());
		}
		index_int = (nba.getBody_Data()[out_info_index] & 0xFF);
		++out_info_index;
		// For city, address and owner a zero length leaves the bean's existing value, though the
		// length byte itself still advances the offset by one.
		if (index_int > 0) {
			bean.setProductInfo_City(MyUtils.byteToString(nba.getBody_Data(), out_info_index, index_int));
			out_info_index += index_int;
		}
		
		index_int = (nba.getBody_Data()[out_info_index] & 0xFF);
		++out_info_index;
		if (index_int > 0) {
			bean.setDeviceStatus_Address(MyUtils.byteToString(nba.getBody_Data(), out_info_index, index_int));
			out_info_index += index_int;
		}
		index_int = (nba.getBody_Data()[out_info_index] & 0xFF);
		++out_info_index;
		if (index_int > 0) {
			bean.setOwn_UserInfo_Account(MyUtils.byteToString(nba.getBody_Data(), out_info_index, index_int));
			out_info_index += index_int;
		}

		return out_info_index;

	}
	
}
