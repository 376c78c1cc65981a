/*
 * Holds one user's account record and login-related values as a plain serializable bean; every
 * private field has one getter and one setter that read or write it directly, with no validation
 * or dependence between fields.
 */
package com.qualetix.user;

import java.io.Serializable;

/**
 * No field is marked transient, so Java object serialization writes all of them, passwords and
 * codes included.
 */
public class UserInfoBean implements Serializable {
	/**
	 * Until a setter runs, int fields read as 0, String fields as null and LoginCheck as false, so
	 * 0 may mean either unset or a real zero.
	 */
	private int UserInfo_SerialNumber;
	private String UserInfo_Account;
	private String UserInfo_Name;
	/**
	 * Both password fields keep the string exactly as passed; the bean neither transforms nor
	 * checks it.
	 */
	private String UserInfo_LoginPwd;
	private String UserInfo_SuperPwd;
	private int UserInfo_Type;
	private int UserInfo_State;
	private int UserInfo_UsingState;
	private String UserInfo_Email;
	private String UserInfo_Phone;
	private boolean LoginCheck;
	private String LoginCheckCode;
	private int LoginMethodType;
	private String QuickLoginCode;

	public int getUserInfo_SerialNumber() {
		return UserInfo_SerialNumber;
	}

	public void setUserInfo_SerialNumber(
			int userInfo_SerialNumber) {
		UserInfo_SerialNumber = userInfo_SerialNumber;
	}

	public String getUserInfo_Account() {
		return UserInfo_Account;
	}

	public void setUserInfo_Account(String userInfo_Account) {
		UserInfo_Account = userInfo_Account;
	}

	public String getUserInfo_Name() {
		return UserInfo_Name;
	}

	public void setUserInfo_Name(String userInfo_Name) {
		UserInfo_Name = userInfo_Name;
	}

	public String getUserInfo_LoginPwd() {
		return UserInfo_LoginPwd;
	}

	public void setUserInfo_LoginPwd(String userInfo_LoginPwd) {
		UserInfo_LoginPwd = userInfo_LoginPwd;
	}

	public String getUserInfo_SuperPwd() {
		return UserInfo_SuperPwd;
	}

	public void setUserInfo_SuperPwd(String userInfo_SuperPwd) {
		UserInfo_SuperPwd = userInfo_SuperPwd;
	}

	public int getUserInfo_Type() {
		return UserInfo_Type;
	}

	public void setUserInfo_Type(int userInfo_Type) {
		UserInfo_Type = userInfo_Type;
	}

	public int getUserInfo_State() {
		return UserInfo_State;
	}

	public void setUserInfo_State(int userInfo_State) {
		UserInfo_State = userInfo_State;
	}

	public int getUserInfo_UsingState() {
		return UserInfo_UsingState;
	}

	public void setUserInfo_UsingState(int userInfo_UsingState) {
		UserInfo_UsingState = userInfo_UsingState;
	}

	public String getUserInfo_Email() {
		return UserInfo_Email;
	}

	public void setUserInfo_Email(String userInfo_Email) {
		UserInfo_Email = userInfo_Email;
	}

	public String getUserInfo_Phone() {
		return UserInfo_Phone;
	}

	public void setUserInfo_Phone(String userInfo_Phone) {
		UserInfo_Phone = userInfo_Phone;
	}

	/**
	 * The "is" prefix follows the JavaBeans boolean convention, so bean tools see a read-write
	 * property named loginCheck.
	 */
	public boolean isLoginCheck() {
		return LoginCheck;
	}

	public void setLoginCheck(boolean v) {
		this.LoginCheck = v;
	}

	public String getLoginCheckCode() {
		return LoginCheckCode;
	}

	public void setLoginCheckCode(String v) {
		this.LoginCheckCode = v;
	}

	public int getLoginMethodType() {
		return LoginMethodType;
	}

	public void setLoginMethodType(int v) {
		this.LoginMethodType = v;
	}

	public String getQuickLoginCode() {
		return QuickLoginCode;
	}

	/**
	 * Any value is accepted, null included, and replaces the previous one.
	 */
	public void setQuickLoginCode(String v) {
		this.QuickLoginCode = v;
	}

}
