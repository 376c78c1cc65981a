/*
 * Frames a NetDataBean into a byte packet and parses one back, writing every multi-byte field low
 * byte first. pack10 stamps the bean with the current time in seconds and lays out a 24-byte
 * header: begin tag, version, life cycle, command type, language, total length, command,
 * timestamp, data type, message number and connection id. It then appends the body and a two-byte
 * CRC16 and stores the array in the bean's Pack_Data; pack10_udp builds the same layout without
 * the begin tag. unpack10 reverses pack10: it checks size, tag, CRC and command type, then fills
 * the bean and copies out the body. Each method returns a PTCP status and writes its results into
 * the bean passed in.
 */
package com.qualetix.netpack.pack;

import com.qualetix.comm.CRC16;
import com.qualetix.comm.MyUtils;

/**
 * 网络包组装
 */
public class PackUtil {
	/** 网络包最大长度 */
	public static final int NETBYTE_LIMIT_MAX_LENGTH = 10 * 1024;

	/**
	 * 0xc6 is above 0x7f, so the tag bytes are cast to byte both when written and when compared;
	 * comparing the raw short 198 with the signed byte -58 would never match.
	 */
	public static final short PTCP_V10_VALUE_BEGIN_1 = 0xc6;
	public static final short PTCP_V10_VALUE_BEGIN_2 = 0x3e;
	public static final short PTCP_V10_VALUE_BEGIN_3 = 0x07;
	public static final short PTCP_V10_VALUE_BEGIN_4 = 0x6a;
	public static final short PTCP_V10_VALUE_PROTOCAL_VER = 0x10;
	/**
	 * These are field widths in bytes. unpack10 advances its index by these widths, while pack10
	 * uses the same widths through repeated index++.
	 */
	public static final int PTCP_V10_LEN_BEGIN_TAG = 4;
	public static final int PTCP_V10_LEN_PROTOCAL_VER = 1;
	public static final int PTCP_V10_LEN_DLG_LIFE_CYCLE = 1;
	public static final int PTCP_V10_LEN_CMD_TYPE = 1;
	public static final int PTCP_V10_LEN_LENGTH = 2;
	public static final int PTCP_V10_LEN_CMD = 2;
	public static final int PTCP_V10_LEN_TIMESTAMP = 7;
	public static final int PTCP_V10_LEN_CONN_ID = 2;
	public static final int PTCP_V10_LEN_MSG_ID = 2;
	public static final int PTCP_V10_LEN_CRC16 = 2;
	public static final int PTCP_V10_LEN_OBLIGATE1 = 1;
	public static final int PTCP_V10_LEN_OBLIGATE2 = 1;
	/**
	 * 26 = 4 tag + 1 version + 1 life cycle + 1 command type + 1 language + 2 length + 2 command +
	 * 7 timestamp + 1 data type + 2 message number + 2 connection id + 2 CRC, so a packet is
	 * always this plus the body length.
	 */
	public static final int PTCP_V10_LEN_FIXED = 26;

	public static final int PTCP_V10_LEN_CRC32 = 4;

	/**
	 * Body_Data must be non-null, since its length is read first. Example: a 10-byte body gives
	 * Data_Length 36, with the header at 0..23, the body at 24..33 and the CRC over bytes 4..33
	 * (30 bytes) stored at 34 and 35. Values wider than their field keep only their low bits.
	 */
	public static PTCP pack10(NetDataBean dataBean) {
		/* 数据数组索引 */
		int index = 0;
		/* 时间戳 */
		dataBean.setTime_Stamp(System.currentTimeMillis() / 1000);

		/* 加上固定长度的长度 */
		dataBean.setData_Length(dataBean.getBody_Data().length
				+ PTCP_V10_LEN_FIXED);
		/* 数据长度超出范围 */
		if (NETBYTE_LIMIT_MAX_LENGTH < dataBean.getData_Length()) {
			// This returns before Pack_Data is touched, but Time_Stamp and Data_Length on the bean
			// have already been overwritten. The 10240 limit also keeps the total inside its
			// two-byte length field.
			return PTCP.PTCP_ERR_OUT_OF_RANGE;
		}

		// The array is sized exactly to Data_Length, so the two CRC bytes written last fill its
		// final two slots.
		byte[] pack_data = new byte[dataBean.getData_Length()];
		/* 第1-4字节预定义内容,用于数据包识别 */
		pack_data[0] = (byte) PTCP_V10_VALUE_BEGIN_1;
		pack_data[1] = (byte) PTCP_V10_VALUE_BEGIN_2;
		pack_data[2] = (byte) PTCP_V10_VALUE_BEGIN_3;
		pack_data[3] = (byte) PTCP_V10_VALUE_BEGIN_4;
		// index is now 4, and each later field is written at index before it advances. Reordering
		// these blocks would change the layout that unpack10 reads with fixed offsets.
		index += PTCP_V10_LEN_BEGIN_TAG;
		/* 协议版本 1 */
		pack_data[index] = (byte) (dataBean.getData_Version());
		index++;
		/* 会话生命周期 1 */
		pack_data[index] = (byte) dataBean.getLift_Cycle();
		index++;
		/* 数据处理类型 */
		pack_data[index] = (byte) dataBean.getCommand_Type();
		index++;
		/* 预留 */
		pack_data[index] = (byte) dataBean.getLanguage();
		index++;
		/* 数据长度 2 */
		pack_data[index] = (byte) (dataBean.getData_Length() & 0xff);
		index++;
		pack_data[index] = (byte) ((dataBean.getData_Length() >> 8) & 0xff);
		index++;
		/* 数据处理命令 2 */
		pack_data[index] = (byte) (dataBean.getCommand() & 0xff);
		index++;
		pack_data[index] = (byte) ((dataBean.getCommand() >> 8) & 0xff);
		index++;
		/* 时间戳 */
		pack_data[index] = (byte) (dataBean.getTime_Stamp() & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getTime_Stamp() >> 8 & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getTime_Stamp() >> 16 & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getTime_Stamp() >> 24 & 0xff);
		index++;
		// Only the low 32 bits of the seconds value are written; the other three of the seven
		// timestamp bytes are always zero.
		pack_data[index] = 0x00;
		index++;
		pack_data[index] = 0x00;
		index++;
		pack_data[index] = 0x00;
		index++;
		/* 数据类型 */
		pack_data[index] = (byte) (dataBean.getData_Type() & 0xff);
		index++;
		/* 数据包文编号 */
		pack_data[index] = (byte) (dataBean.getMessage_Number() & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getMessage_Number() >> 8 & 0xff);
		index++;
		/* 服务器连接ID */
		pack_data[index] = (byte) (dataBean.getConnect_ID() & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getConnect_ID() >> 8 & 0xff);
		index++;
		/* 实体数据 */
		System.arraycopy(dataBean.getBody_Data(), 0, pack_data, index,
				dataBean.getBody_Data().length);
		index += dataBean.getBody_Data().length;
		// crc检查
		int calresult = CRC16.calcCrc16(pack_data, PTCP_V10_LEN_BEGIN_TAG, index - PTCP_V10_LEN_BEGIN_TAG);
		pack_data[index] = (byte) (calresult & 0xff);
		index++;
		pack_data[index] = (byte) (calresult >> 8 & 0xff);
		index++;
		// Pack_Data is set only on this success path, so callers must see PTCP_OK before reading
		// it.
		dataBean.setPack_Data(pack_data);
		return PTCP.PTCP_OK;
	}

	/**
	 * This uses the same field order and byte order as pack10 but has no begin tag, so every
	 * offset shifts down by 4 and Data_Length is the body plus 22. Example: a 10-byte body gives
	 * 32 bytes, with the header at 0..19, the body at 20..29 and the CRC at 30 and 31.
	 */
	public static PTCP pack10_udp(NetDataBean dataBean) {
		/* 数据数组索引 */
		int index = 0;
		/* 时间戳 */
		dataBean.setTime_Stamp(System.currentTimeMillis() / 1000);

		/* 加上固定长度的长度（不含包头标识） */
		dataBean.setData_Length(dataBean.getBody_Data().length
				+ PTCP_V10_LEN_FIXED - PTCP_V10_LEN_BEGIN_TAG);
		/* 数据长度超出范围 */
		if (NETBYTE_LIMIT_MAX_LENGTH < dataBean.getData_Length()) {
			// As in pack10, Time_Stamp and Data_Length on the bean have already been updated when
			// this returns.
			return PTCP.PTCP_ERR_OUT_OF_RANGE;
		}

		byte[] pack_data = new byte[dataBean.getData_Length()];
		/* 协议版本 1 */
		pack_data[index] = (byte) (dataBean.getData_Version());
		index++;
		/* 会话生命周期 1 */
		pack_data[index] = (byte) dataBean.getLift_Cycle();
		index++;
		/* 数据处理类型 */
		pack_data[index] = (byte) dataBean.getCommand_Type();
		index++;
		/* 预留 */
		pack_data[index] = (byte) dataBean.getLanguage();
		index++;
		/* 数据长度 2 */
		pack_data[index] = (byte) (dataBean.getData_Length() & 0xff);
		index++;
		pack_data[index] = (byte) ((dataBean.getData_Length() >> 8) & 0xff);
		index++;
		/* 数据处理命令 2 */
		pack_data[index] = (byte) (dataBean.getCommand() & 0xff);
		index++;
		pack_data[index] = (byte) ((dataBean.getCommand() >> 8) & 0xff);
		index++;
		/* 时间戳 */
		pack_data[index] = (byte) (dataBean.getTime_Stamp() & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getTime_Stamp() >> 8 & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getTime_Stamp() >> 16 & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getTime_Stamp() >> 24 & 0xff);
		index++;
		pack_data[index] = 0x00;
		index++;
		pack_data[index] = 0x00;
		index++;
		pack_data[index] = 0x00;
		index++;
		/* 数据类型 */
		pack_data[index] = (byte) (dataBean.getData_Type() & 0xff);
		index++;
		/* 数据包文编号 */
		pack_data[index] = (byte) (dataBean.getMessage_Number() & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getMessage_Number() >> 8 & 0xff);
		index++;
		/* 服务器连接ID */
		pack_data[index] = (byte) (dataBean.getConnect_ID() & 0xff);
		index++;
		pack_data[index] = (byte) (dataBean.getConnect_ID() >> 8 & 0xff);
		index++;
		/* 实体数据 */
		System.arraycopy(dataBean.getBody_Data(), 0, pack_data, index,
				dataBean.getBody_Data().length);
		index += dataBean.getBody_Data().length;
		// crc检查
		int calresult = CRC16.calcCrc16(pack_data, 0, index);
		pack_data[index] = (byte) (calresult & 0xff);
		index++;
		pack_data[index] = (byte) (calresult >> 8 & 0xff);
		index++;
		dataBean.setPack_Data(pack_data);
		return PTCP.PTCP_OK;
	}

	/**
	 * 拆包（除去包头等其他信息，数据包含于body包中）
	 * 
	 * @param bean
	 * @param data
	 * @param size
	 * @return 结果
	 */
	public static PTCP unpack10(NetDataBean bean, byte[] data, int size) {
		/* 数据数组索引 */
		int index = 0;
		// The checks run in order and the first failure decides the status. data must hold at
		// least size bytes, because the CRC and body reads go up to index size - 1.
		if (size > NETBYTE_LIMIT_MAX_LENGTH) {
			return PTCP.PTCP_ERR_OUT_OF_RANGE;
		}

		if (size < PTCP_V10_LEN_FIXED) {
			return PTCP.PTCP_ERR_LESS_THAN_FIXED;
		}

		// A 26-byte packet passes the previous check but stops here, so an accepted packet always
		// carries at least one body byte.
		if (size < (PTCP_V10_LEN_FIXED + 1)) {
			return PTCP.PTCP_ERR_INVALID_PACKAGE;
		}

		// A mismatch in any of the four tag bytes rejects the packet before the CRC is computed.
		if ((data[0] != (byte) PTCP_V10_VALUE_BEGIN_1)
				|| (data[1] != (byte) PTCP_V10_VALUE_BEGIN_2)
				|| (data[2] != (byte) PTCP_V10_VALUE_BEGIN_3)
				|| (data[3] != (byte) PTCP_V10_VALUE_BEGIN_4)) {
			return PTCP.PTCP_ERR_INVALID_BEGIN_TAG;
		}
		index += PTCP_V10_LEN_BEGIN_TAG;

		// 检查crc
		int crc16 = CRC16.calcCrc16(data, PTCP_V10_LEN_BEGIN_TAG, size - PTCP_V10_LEN_CRC16
				- PTCP_V10_LEN_BEGIN_TAG);
		// The CRC is recomputed over offsets 4 to size - 3, the span pack10 covered, and compared
		// with the stored low-byte-first value; for example, trailing bytes 0x34 0x12 read as
		// 0x1234.
		int oldcrc16 = (data[size - 2] & 0xff)
				+ (((data[size - 2 + 1] & 0xff) << 8) & 0xff00);
		if (crc16 != oldcrc16) {
			return PTCP.PTCP_ERR_INVALID_CHECKVAL;
		}
		/* 协议版本 */
		bean.setData_Version(data[index] & 0xff);
		index += PTCP_V10_LEN_PROTOCAL_VER;
		/* 会话生命周期 */
		bean.setLift_Cycle(data[index] & 0xff);
		index += PTCP_V10_LEN_DLG_LIFE_CYCLE;
		/* 数据处理类型 */
		bean.setCommand_Type(data[index] & 0xff);
		index += PTCP_V10_LEN_CMD_TYPE;
		// When this rejection returns, version, life cycle and command type have already been
		// written into the bean, so a failed bean is left partly filled.
		if ((bean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM)
				&& (bean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_DEVICE)
				&& (bean.getCommand_Type() != CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_SERVER_PUSH)) {
			return PTCP.PTCP_ERR_INVALID_CMD_TYPE;
		}
		/* 预留包含信息 */
		bean.setLanguage(data[index] & 0xff);
		// After this step index is 8, so the hard-coded data[9], data[11], data[21] and data[23]
		// below are each the high byte at index + 1 of their field.
		index += PTCP_V10_LEN_OBLIGATE1;
		/* 数据长度 */
		bean.setData_Length((data[index] & 0xff)
				+ (((data[9] & 0xff) << 8) & 0xff00));
		index += PTCP_V10_LEN_LENGTH;
		/* 数据处理命令 */
		bean.setCommand((data[index] & 0xff)
				+ (((data[11] & 0xff) << 8) & 0xff00));
		index += PTCP_V10_LEN_CMD;
		/* 时间戳 */
		bean.setTime_Stamp(MyUtils.byte2dec(data, index, 4, MyUtils.ORD_INTEL));
		// Only four of the seven timestamp bytes were decoded above; advancing the full seven
		// skips the three zero bytes that pack10 writes.
		index += PTCP_V10_LEN_TIMESTAMP;
		/* 数据类型 */
		bean.setData_Type(data[index] & 0xff);
		index += PTCP_V10_LEN_OBLIGATE2;
		/* 数据包文编号 */
		bean.setMessage_Number((data[index] & 0xff)
				+ (((data[21] & 0xff) << 8) & 0xff00));
		index += PTCP_V10_LEN_MSG_ID;
		/* 服务器连接ID */
		bean.setConnect_ID((data[index] & 0xff)
				+ (((data[23] & 0xff) << 8) & 0xff00));
		index += PTCP_V10_LEN_CONN_ID;

		// The body length comes from size minus the 26 fixed bytes, not from the Data_Length field
		// just read, and the copy from offset 24 stops before the two CRC bytes. Example: size 36
		// gives a 10-byte body from offsets 24..33.
		byte[] b_data = new byte[size - PTCP_V10_LEN_FIXED];

		System.arraycopy(data, index, b_data, 0, b_data.length);
		bean.setBody_Data(b_data);

		return PTCP.PTCP_OK;
	}

}
