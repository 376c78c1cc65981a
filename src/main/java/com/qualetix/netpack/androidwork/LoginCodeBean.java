package com.qualetix.netpack.androidwork;

/**
 * Quick-login code from the 0x910A reply, and the account and password that the 0x110D push
 * carries for it.
 */
public class LoginCodeBean {
	private String loginCode;
	private String userAccount;
	private String userPwd;

	public String getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
}
