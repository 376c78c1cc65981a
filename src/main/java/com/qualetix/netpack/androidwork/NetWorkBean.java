/*
 * Holds the session state of one NetWorkService: the AES key and connection IDs from registration,
 * the registration and login flags, and the logged-in user. The service's listener thread and the
 * broadcast handlers read and write the same instance, so the three flags are volatile for
 * cross-thread visibility. UserLogin and UserLogined are separate flags. closeNet and a failed
 * connection clear UserLogin. ReceiveForServer reads UserLogined to decide whether to log in
 * again.
 */
package com.qualetix.netpack.androidwork;

import com.qualetix.user.UserInfoBean;

public class NetWorkBean {
	// 注册成功后服务器返回的AES加密通信密钥
	private byte[] AesKey;
	// 注册成功后服务器分配的服务器连接ID
	private int ServerConnectID;
	// 本地存储的连接ID
	private int LocalConnectID;
	// 连接注册状态
	private volatile boolean ConnRegister;
	// 用户登录状态
	private volatile boolean UserLogined;
	// 用户主动退出状态
	private volatile boolean UserLogin;
	// 登录用户
	private UserInfoBean LoginUser = new UserInfoBean();

	public byte[] getAesKey() {
		return AesKey;
	}

	public void setAesKey(byte[] aesKey) {
		AesKey = aesKey;
	}

	public int getServerConnectID() {
		return ServerConnectID;
	}

	public void setServerConnectID(int serverConnectID) {
		ServerConnectID = serverConnectID;
	}

	public int getLocalConnectID() {
		return LocalConnectID;
	}

	public void setLocalConnectID(int localConnectID) {
		LocalConnectID = localConnectID;
	}

	public boolean isConnRegister() {
		return ConnRegister;
	}

	public void setConnRegister(boolean connRegister) {
		ConnRegister = connRegister;
	}

	public boolean isUserLogined() {
		return UserLogined;
	}

	public void setUserLogined(boolean userLogined) {
		UserLogined = userLogined;
	}

	public boolean isUserLogin() {
		return UserLogin;
	}

	/**
	 * closeNet calls this with false on every close, even a failed one.
	 */
	public void setUserLogin(boolean userLogin) {
		UserLogin = userLogin;
	}

	public UserInfoBean getLoginUser() {
		return LoginUser;
	}

	/**
	 * ReceiveForServer calls getLoginUser().getUserInfo_Account() with no null check, so a null
	 * user would throw there.
	 */
	public void setLoginUser(UserInfoBean loginUser) {
		LoginUser = loginUser;
	}

}
