/*
 * Queries a server for the newest app version and downloads the update APK, reporting every
 * outcome as a local broadcast with action BROADRECEIVE_ACTION_VSUPDATE_RESPONSE. Each broadcast
 * carries "response_code", which names the step (check, download or download progress), and
 * "response_context", which holds either a WelcomInfoBean with a result code or an int percentage.
 * sendCheckUpdateRequest and sendDownloadUpdateRequest run the blocking requestCheckUpdate and
 * requestDownLoadUpdate on new threads. The request methods can also be called directly from a
 * background thread, and they return the same bean they broadcast. The stored Context is used for
 * the version code lookup and to obtain the LocalBroadcastManager.
 */
package com.qualetix.managecentre.vsupdate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.kevinsawicki.http.HttpRequest;
import com.qualetix.comm.MyUtils;
import com.qualetix.netpack.androidwork.AndroidAppBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class VsUpdateLogic {
    public static final String BROADRECEIVE_ACTION_VSUPDATE_RESPONSE = "com.gaupu.intermaster.vsupdate.response";

    public static final int VS_UPDATE_RESULT_CMD_CHECKUPDATE = 17; //查询更新
    public static final int VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE = 18; //开始下载
    public static final int VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE_PROGRESS = 19; //下载进度--1~100
    public static final int VS_UPDATE_RESULT_CODE_SUCCEED = 1; //更新数据成功
    public static final int VS_UPDATE_RESULT_CODE_SD_DISABLE = 33; //sd卡无效
    public static final int VS_UPDATE_RESULT_CODE_INSUFFICIENT_DISK_SPACE = 34; //存储空间不足
    public static final int VS_UPDATE_RESULT_CODE_FILE_ALREADY_EXIST = 35; //APK文件已存在
    public static final int VS_UPDATE_RESULT_CODE_FILE_NO_EXIST = 36; //APK文件下载失败
    public static final int VS_UPDATE_RESULT_CODE_FILE_NO_FOUND = 37; //APK文件未找到
    public static final int VS_UPDATE_RESULT_CODE_NOON_DATA = 38;
    public static final int VS_UPDATE_RESULT_CODE_NET_ERROR = 39;
    public static final int VS_UPDATE_RESULT_CODE_ERROR = 41; //出错
    private Context context;
    /**
     * 是否循环查询更新
     */
    private volatile boolean recycleCheckUpdate = false;
    /**
     * 请求版本间隔时间
     */
    private long requestCheckVsIntevalTime = 1000*60*10;



    public boolean isRecycleCheckUpdate() {
        return recycleCheckUpdate;
    }

    public void setRecycleCheckUpdate(boolean recycleCheckUpdate) {
        this.recycleCheckUpdate = recycleCheckUpdate;
    }

    public long getRequestCheckVsIntevalTime() {
        return requestCheckVsIntevalTime;
    }

    public void setRequestCheckVsIntevalTime(long requestCheckVsIntevalTime) {
        this.requestCheckVsIntevalTime = requestCheckVsIntevalTime;
    }
    
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Resets the interval to 600000 ms (10 minutes). The context must be non-null before any
     * request, since every broadcast gets its LocalBroadcastManager from it.
     */
    public VsUpdateLogic(Context c) {
        this.context = c;
        this.requestCheckVsIntevalTime = 1000*60*10;
     }

    /**
     * Each call starts a new thread that checks once and then, while recycleCheckUpdate stays
     * true, sleeps and checks again. Calling setRecycleCheckUpdate(false) ends the loop once the
     * current sleep and check finish, and the volatile flag makes the change visible to the
     * worker. Two calls with true leave two loops running.
     */
    public void sendCheckUpdateRequest(boolean isRecycle) {
        recycleCheckUpdate = isRecycle;
        new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    requestCheckUpdate();
                    if(recycleCheckUpdate) {
                        try {
                            // The interval is read on each pass, so a value from the setter takes
                            // effect from the next sleep.
                            Thread.sleep(requestCheckVsIntevalTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } while (recycleCheckUpdate);
            }
        }).start();
    }

  //查询更新接口--发送广播
    public  WelcomInfoBean requestCheckUpdate() {
        // The GET runs on the caller's thread. Fields that are not set here keep the bean's
        // defaults of 0.
        WelcomInfoBean result = new WelcomInfoBean();
        try {
            // The tm parameter carries the current time, which makes each request URL unique.
            String url = "http://cloud.example:80/appcheckvs.do?modelNumber=" + AndroidAppBean.APPModel_StorageNumber + "&vsnum="
                    + String.valueOf(MyUtils.getVersionCode(getContext())) + "&tm="
                    + String.valueOf(System.currentTimeMillis());
            HttpRequest request = HttpRequest.get(url); // 创建一个GET请求实例
            String body    =  request.body();
            // An empty JSON object means the server has no version data, so it is reported as
            // VS_UPDATE_RESULT_CODE_NOON_DATA without parsing.
            if(body.equals("{}")){
                result.setCommResult(VS_UPDATE_RESULT_CODE_NOON_DATA);
            }else {
                JSONObject json = JSON.parseObject(body);
                // fastjson's getIntValue gives 0 for a missing key, so an absent field reads as 0.
                result.setCommResult(json.getIntValue("commResult"));
                result.setLastVersion(json.getIntValue("lastVersion"));
                result.setVsLevel(json.getIntValue("vsLevel"));
            }

        } catch (HttpRequest.HttpRequestException e) {
            // Connection and read failures raised by HttpRequest map to NET_ERROR. Anything else,
            // such as a body that is not valid JSON, falls through to ERROR.
            result.setCommResult(VS_UPDATE_RESULT_CODE_NET_ERROR);
        }catch (Exception e) {
            result.setCommResult(VS_UPDATE_RESULT_CODE_ERROR);
        }

        // The broadcast is sent on every path, success or failure, so listeners always get a
        // CHECKUPDATE reply.
        Intent itt = new Intent(BROADRECEIVE_ACTION_VSUPDATE_RESPONSE);
        itt.putExtra("response_code",VS_UPDATE_RESULT_CMD_CHECKUPDATE);
        itt.putExtra("response_context",result);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(itt);
        return result;
    }

    //下载更新接口--发送广播
    public void sendDownloadUpdateRequest() {
        // Callers of this wrapper get the result only through the broadcasts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestDownLoadUpdate();
            }
        }).start();
    }
    public  WelcomInfoBean requestDownLoadUpdate() {
        WelcomInfoBean result = new WelcomInfoBean();
        // -1 marks that there is no outcome yet; every path below overwrites it before the final
        // broadcast.
        result.setCommResult(-1);
        try {
            boolean sdCardExist = MyUtils.sdcardExists();
            // A missing SD card ends the download early with its own broadcast, which skips the
            // shared broadcast at the end.
            if(!sdCardExist) {
                result.setCommResult(VS_UPDATE_RESULT_CODE_SD_DISABLE);
                Intent itt = new Intent(BROADRECEIVE_ACTION_VSUPDATE_RESPONSE);
                itt.putExtra("response_code",VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE);
                itt.putExtra("response_context",result);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(itt);
                return result;
            }

            int readByte = 0;
            int totalReadSize = 0; //总数
            int process_num = 0;
            URL url = new URL("http://cloud.example:80/downloadappprogram.do?modelNumber=" + AndroidAppBean.APPModel_StorageNumber);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            // Asking for an uncompressed body keeps getContentLength equal to the file size. The
            // space check, the already-downloaded test and the percentage all depend on that size.
            conn.setRequestProperty("Accept-Encoding", "identity"); //解决FIle size：- 1问题
            conn.connect();
            int length = conn.getContentLength();
            // Aborts when the size reported by the server exceeds the usable space, before any
            // bytes are read.
            if(length>MyUtils.getUsableSpace()) {
                conn.disconnect();
                result.setCommResult(VS_UPDATE_RESULT_CODE_INSUFFICIENT_DISK_SPACE);
                Intent itt = new Intent(BROADRECEIVE_ACTION_VSUPDATE_RESPONSE);
                itt.putExtra("response_code",VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE);
                itt.putExtra("response_context",result);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(itt);
                return result;
            }

            InputStream is = conn.getInputStream();
            File file = new File(AndroidAppBean.Download_App_Storage_Path);
            // File.mkdir creates only the last directory level, so the parent path must already
            // exist.
            if (!file.exists()) {
                file.mkdir();
            }

            String field = conn.getHeaderField("Content-Disposition");
            // Takes everything after "filename=" (9 characters); for example, "attachment;
            // filename=app_v2.apk" gives "app_v2.apk".
            String rawFileName =field.substring(field.indexOf("filename")+9);
            // The header bytes arrive decoded as ISO-8859-1. Re-encoding them that way and
            // decoding them as UTF-8 recovers non-ASCII names.
            String fileName = new String(rawFileName.getBytes("ISO-8859-1"),"utf-8");
            String downloadDirPath = file.getCanonicalPath() + File.separator;
            // The name is resolved against the download directory, and its canonical path must
            // stay under that directory. Names such as "../x.apk" are therefore rejected, and the
            // IOException maps to VS_UPDATE_RESULT_CODE_ERROR.
            if (!new File(file, fileName).getCanonicalPath().startsWith(downloadDirPath)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            result.setDownloadApkName(AndroidAppBean.Download_App_Storage_Path + fileName);

            File ApkFile = new File(result.getDownloadApkName());
            // A local file whose size equals the server's Content-Length counts as already
            // downloaded. It is reported as FILE_ALREADY_EXIST, with its path in the bean.
            if(ApkFile.exists()&&(length==ApkFile.length())){
                is.close();
                conn.disconnect();
                Intent itt = new Intent(BROADRECEIVE_ACTION_VSUPDATE_RESPONSE);
                result.setCommResult(VS_UPDATE_RESULT_CODE_FILE_ALREADY_EXIST);
                itt.putExtra("response_code",VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE);
                itt.putExtra("response_context",result);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(itt);
                return result;
            }
            // Opening the stream truncates any partial file left by an earlier attempt.
            FileOutputStream fos = new FileOutputStream(ApkFile);

            byte[] buf = new byte[1024];
            for (; ; ) {
                readByte = is.read(buf);
                totalReadSize += readByte;
                // The percentage is bytes read so far over Content-Length; for example, 1024 of
                // 2048 gives 50. A progress broadcast goes out after every read, including the
                // last one.
                process_num = (int) (((float) totalReadSize / length) * 100);

                Intent itt = new Intent(BROADRECEIVE_ACTION_VSUPDATE_RESPONSE);
                itt.putExtra("response_code", VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE_PROGRESS);
                itt.putExtra("response_context", process_num);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(itt);

                // read returns -1 at the end of the stream, which ends the loop.
                if (readByte <= 0) {
                    result.setCommResult(0);
                    break;
                }
                fos.write(buf, 0, readByte);
            }
            fos.close();
            is.close();
            conn.disconnect();
            // The file is checked again after writing, and success only requires that it exists.
            File RealApkFile = new File(result.getDownloadApkName());
            if(RealApkFile.exists()){
                result.setCommResult(VS_UPDATE_RESULT_CODE_SUCCEED);
            }else{
                result.setCommResult(VS_UPDATE_RESULT_CODE_FILE_NO_EXIST);
            }
        } catch (FileNotFoundException e) {
            // A FileNotFoundException maps to FILE_NO_FOUND. It can come from opening the output
            // file or from reading the server response, and it must be caught before its
            // superclass IOException.
            result.setCommResult(VS_UPDATE_RESULT_CODE_FILE_NO_FOUND);
        } catch (MalformedURLException e) {
            result.setCommResult(VS_UPDATE_RESULT_CODE_NET_ERROR);
        } catch (IOException e) {
            result.setCommResult(VS_UPDATE_RESULT_CODE_ERROR);
        } catch (Exception e) {
            result.setCommResult(VS_UPDATE_RESULT_CODE_ERROR);
        }

        // This final DOWNLOADUPDATE broadcast carries the outcome of every path that reaches it,
        // including each caught exception.
        Intent itt = new Intent(BROADRECEIVE_ACTION_VSUPDATE_RESPONSE);
        itt.putExtra("response_code",VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE);
        itt.putExtra("response_context",result);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(itt);
        return result;
    }
}
