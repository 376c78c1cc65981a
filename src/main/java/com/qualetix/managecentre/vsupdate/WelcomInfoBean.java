/*
 * Holds the fields of a version-check or download result. VsUpdateLogic fills it and puts it into
 * broadcast Intents as an extra, which is why it is Serializable.
 */
package com.qualetix.managecentre.vsupdate;

import java.io.Serializable;

public class WelcomInfoBean implements Serializable {


    /**
     * commResult : 通讯结果
     * lastVersion  :最新版本
     *vsLevel : 更新级别
     * isShowWelcomeImg:是否显示欢迎图片
     * welcomeImgUrl:欢迎图片url
     */
    private int commResult =0;
    /**
     * The server's newest version number, which stays 0 when the reply does not include it.
     */
    private int lastVersion =0;
    private int vsLevel =0;
    private boolean isShowWelcomeImg =false;
    private String welcomeImgUrl="";
    /**
     * The full local APK path, which stays null until requestDownLoadUpdate resolves the file
     * name.
     */
    private String downloadApkName;

    public int getVsLevel() {
        return vsLevel;
    }

    public void setVsLevel(int vsLevel) {
        this.vsLevel = vsLevel;
    }
    public boolean isShowWelcomeImg() {
        return isShowWelcomeImg;
    }

    public void setShowWelcomeImg(boolean showWelcomeImg) {
        isShowWelcomeImg = showWelcomeImg;
    }
    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }
    public String getWelcomeImgUrl() {
        return welcomeImgUrl;
    }

    public void setWelcomeImgUrl(String welcomeImgUrl) {
        this.welcomeImgUrl = welcomeImgUrl;
    }

    public int getCommResult() {
        return commResult;
    }

    /**
     * Receives one of VsUpdateLogic's VS_UPDATE_RESULT_CODE values, or the server's own commResult
     * after a version check.
     */
    public void setCommResult(int commResult) {
        this.commResult = commResult;
    }

    public String getDownloadApkName() {
        return downloadApkName;
    }

    public void setDownloadApkName(String downloadApkName) {
        this.downloadApkName = downloadApkName;
    }
}
