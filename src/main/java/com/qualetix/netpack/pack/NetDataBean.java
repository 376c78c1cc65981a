package com.qualetix.netpack.pack;

import java.io.Serializable;

/**
 * 网络传输数据类
 */
public class NetDataBean implements Serializable {
	/**
	 * Filled from the header by unpack10. pack10 writes it as a single byte, so only 0–255
	 * survives a round trip.
	 */
	private int Data_Version;
	/**
	 * Life cycle defaults to 10 and is sent as one byte.
	 */
	private int Lift_Cycle = 10;
	private int Command;
	private int Command_Type;
	/**
	 * Meaning depends on who set it. pack10 stores body + 26 (the whole packet), pack10_udp stores
	 * body + 22, and unpack10 stores the value read from the header.
	 */
	private int Data_Length;
	/**
	 * Seconds since the epoch, set by pack10. Only the low 32 bits go on the wire.
	 */
	private long Time_Stamp;
	private int Data_Type;
	private int Message_Number;
	private int Connect_ID;
	/**
	 * Setters keep the array reference passed in, so later changes to that array show up in this
	 * bean.
	 */
	private byte[] Body_Data;
	private byte[] Pack_Data;
	/**
	 * Carried in the header's reserved byte at offset 7.
	 */
	private int Language;

	/**
	 * @return data_Version
	 */
	public int getData_Version() {
		return Data_Version;
	}

	/**
	 * @param data_Version
	 *            要设置的 data_Version
	 */
	public void setData_Version(int data_Version) {
		Data_Version = data_Version;
	}

	/**
	 * @return data_Type
	 */
	public int getData_Type() {
		return Data_Type;
	}

	/**
	 * @param data_Type
	 *            要设置的 data_Type
	 */
	public void setData_Type(int data_Type) {
		Data_Type = data_Type;
	}

	/**
	 * @return lift_Cycle
	 */
	public int getLift_Cycle() {
		return Lift_Cycle;
	}

	/**
	 * @param lift_Cycle
	 *            要设置的 lift_Cycle
	 */
	public void setLift_Cycle(int lift_Cycle) {
		Lift_Cycle = lift_Cycle;
	}

	/**
	 * @return command
	 */
	public int getCommand() {
		return Command;
	}

	/**
	 * @param command
	 *            要设置的 command
	 */
	public void setCommand(int command) {
		Command = command;
	}

	/**
	 * @return command_Type
	 */
	public int getCommand_Type() {
		return Command_Type;
	}

	/**
	 * @param command_Type
	 *            要设置的 command_Type
	 */
	public void setCommand_Type(int command_Type) {
		Command_Type = command_Type;
	}

	/**
	 * @return data_Length
	 */
	public int getData_Length() {
		return Data_Length;
	}

	/**
	 * @param data_Length
	 *            要设置的 data_Length
	 */
	public void setData_Length(int data_Length) {
		Data_Length = data_Length;
	}

	/**
	 * @return time_Stamp
	 */
	public long getTime_Stamp() {
		return Time_Stamp;
	}

	/**
	 * @param time_Stamp
	 *            要设置的 time_Stamp
	 */
	public void setTime_Stamp(long time_Stamp) {
		Time_Stamp = time_Stamp;
	}

	/**
	 * @return message_Number
	 */
	public int getMessage_Number() {
		return Message_Number;
	}

	/**
	 * @param message_Number
	 *            要设置的 message_Number
	 */
	public void setMessage_Number(int message_Number) {
		Message_Number = message_Number;
	}

	/**
	 * @return connect_ID
	 */
	public int getConnect_ID() {
		return Connect_ID;
	}

	/**
	 * @param connect_ID
	 *            要设置的 connect_ID
	 */
	public void setConnect_ID(int connect_ID) {
		Connect_ID = connect_ID;
	}

	/**
	 * @return body_Data
	 */
	public byte[] getBody_Data() {
		return Body_Data;
	}

	/**
	 * @param body_Data
	 *            要设置的 body_Data
	 */
	public void setBody_Data(byte[] body_Data) {
		Body_Data = body_Data;
	}

	/**
	 * @return pack_Data
	 */
	public byte[] getPack_Data() {
		return Pack_Data;
	}

	/**
	 * @param pack_Data
	 *            要设置的 pack_Data
	 */
	public void setPack_Data(byte[] pack_Data) {
		Pack_Data = pack_Data;
	}

	/**
	 * @return language
	 */
	public int getLanguage() {
		return Language;
	}

	/**
	 * @param language
	 *            要设置的 language
	 */
	public void setLanguage(int language) {
		Language = language;
	}

}
