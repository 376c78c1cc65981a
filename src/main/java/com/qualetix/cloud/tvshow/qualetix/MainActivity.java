/*
 * Drives a TV dashboard of room air readings. It binds to NetWorkService, hears that service's
 * replies and pushes as local broadcasts, registers the connection, and logs in from saved
 * preferences, the account form or a pushed quick-login code. Then it loads the user's region.
 * Worker threads fetch the region, logos and weather and hand the results to main-thread Handlers,
 * which fill the shared devices list behind the room ListView. Each timed loop is a Runnable that
 * reposts itself while its flag and the login state allow, and destroyLogic removes them all.
 * Server pushes update matching devices in place and redraw the detail panel when the pushed
 * device is the one shown.
 */
package com.qualetix.cloud.tvshow.qualetix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetix.comm.MyNetWork;
import com.qualetix.comm.MyUtils;
import com.qualetix.device.dv.DeviceInfoBean;
import com.qualetix.device.dv00200.AndroidD00200DataLogic;
import com.qualetix.device.dv00200.Device00200InfoBean;
import com.qualetix.managecentre.tvs.RegionLogic;
import com.qualetix.managecentre.tvs.RegionTVBeanV20;
import com.qualetix.managecentre.vsupdate.VsUpdateLogic;
import com.qualetix.managecentre.vsupdate.WelcomInfoBean;
import com.qualetix.managecentre.weather.APPWeatherInfo;
import com.qualetix.managecentre.weather.WeatherLogic;
import com.qualetix.netpack.androidwork.AndroidAppBean;
import com.qualetix.netpack.androidwork.LoginCodeBean;
import com.qualetix.netpack.androidwork.NetWorkService;
import com.qualetix.netpack.logic.AppConnectRegister;
import com.qualetix.netpack.logic.AppUserLogin;
import com.qualetix.netpack.logic.AppUserQuickLogin;
import com.qualetix.netpack.pack.BroadCastCodeBean;
import com.qualetix.netpack.pack.CommandCodeBean;
import com.qualetix.netpack.pack.NetDataBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every Handler here is built in a field initializer while the Activity is constructed on the main
 * thread, so all Runnables and handleMessage calls run on the main looper. Because of that, the
 * flags they share need no locking. Worker threads touch UI state only by sending a Message.
 */
public class MainActivity extends Activity {

    /*
     * View Config
     */
    public static final int Current_View_Device_Type = 200;

    /**
     * Holds the QR bitmap built from the quick-login code. showLoginPage resets it to the qklgload
     * drawable until a new code arrives.
     */
    private ImageView imgQuickLoginCode;

    /**
     * The show*Page methods keep just one of five panels visible: quick-logining, message, home,
     * login and empty-data. showQuickLoginingPage is the exception: it only shows its overlay and
     * hides it again after five seconds. The update overlay below is toggled apart from them by
     * the update receiver.
     */
    private RelativeLayout index_rlyQuickLogining;
    private RelativeLayout index_rlyVSUpdate;
    private ProgressBar index_pbrVSUpdate;
    private RelativeLayout index_rlyShowMessage;
    private TextView index_txtShowMessage;
    private LinearLayout index_rlyHome;
    private RelativeLayout index_rlyLogin;
    private RelativeLayout index_rlyEmptyData;

    /**
     * The room list is backed by index_adapter over the devices list. Every change to devices has
     * to be followed by notifyDataSetChanged on the main thread.
     */
    private ListView index_lstRooms;
    /**
     * The clock views are filled only by showCalendarRunnable, and that loop runs only when the
     * region has no right logo.
     */
    private TextView index_txtTmTime = null;
    private TextView index_txtTmDate = null;
    private TextView index_txtTmYear = null;
    private LinearLayout index_lilyTime;

    /**
     * The indoor reading views are written only by show(), from the device currently selected in
     * the list.
     */
    private ImageView index_imgRoomPM25Level;
    private TextView index_txtPM25;
    private TextView index_txtRoomTempe;
    private TextView index_txtRoomUnit;
    private TextView index_txtRoomHumidity;
    private TextView index_txtRoomCO2;
    private TextView index_txtRoomVOC;

    /**
     * The outdoor views are written by refreshWeather, either from a fetched APPWeatherInfo or
     * reset to "--" when none came back.
     */
    private ImageView index_imgOutWeather;
    private TextView index_txtOutTempe;
    private TextView index_txtWeathCity;
    private TextView index_txtOutPM25;
    private TextView index_txtOutPM25Level;
    private TextView index_txtWeathWind;

    private TextView index_txtRoomName;

    /**
     * The account form. The login button validates and trims these fields before copying them into
     * the service's login user.
     */
    private EditText index_etAccount;
    private EditText index_etPwd;
    private Button index_btLogin;
    private Button index_btSwitchover;

    /**
     * The logos and project label are set from the region in finishRegionInit. Each logo image is
     * fetched by its own polling loop.
     */
    private ImageView index_imgLeftlogo;
    private ImageView index_imgRightlogo;
    private TextView index_txtProName;

    /**
     * The adapter is built on the same devices list object, so clearing or filling devices changes
     * what the adapter sees without building a new adapter.
     */
    private Device00200Adapter index_adapter;
    /*
     * Member
     */
    public NetWorkService networkService;

    /**
     * Holds the login method type, account and password, under AndroidAppBean keys. The defaults
     * -1 and "" are read as "nothing saved" in the connect-register branch.
     */
    private SharedPreferences sharepf;

    /**
     * Identifies the device whose readings fill the detail panel. show() writes its account first,
     * and the push handler compares each pushed account with it to decide whether to redraw the
     * panel.
     */
    private Device00200InfoBean ownDevce = new Device00200InfoBean();
    /**
     * Filled by finishRegionInit through selectRegionDeviceV20, then updated entry by entry
     * through copy() when state pushes arrive. It is never replaced, only cleared and refilled.
     */
    private List<Device00200InfoBean> devices = new ArrayList<Device00200InfoBean>();
    /**
     * Keeps the last region passed to finishRegionInit, which may be null.
     */
    private RegionTVBeanV20 ownRegion = null;

    /**
     * The last sequence number handed out by getMessageNum.
     */
    private int messageNum = 0;

    /**
     * Built with this Activity. Its results come back as broadcasts to vsUpdateReceiver.
     */
    private VsUpdateLogic vsUpdateLogic = new VsUpdateLogic(this);

    /**
     * The time of the last exit dialog, used by onBackPressed to tell a first press from a quick
     * second press.
     */
    private long exitIntervalTime = 0;

    /**
     * Set once the binding delivers a service. initLogic checks it so that registration and
     * binding are skipped once the service is connected.
     */
    private boolean isServiceConnected = false;

    /**
     * The binding callback. The first use of networkService elsewhere depends on this having run,
     * since the field stays null until then.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The IBinder is cast to NetWorkService.MsgBinder to reach the service object in this
            // process directly.
            NetWorkService.MsgBinder msgBinder = (NetWorkService.MsgBinder) service;
            networkService = msgBinder.getService();

            if (networkService != null) {
                isServiceConnected = true;
                // The loading panel is shown before the network restarts, so the replies that
                // follow (register, login, region) move the screen on from there.
                showRefreshPage();
                networkService.restartNetWork();
            }
        }
    };

    // Show Calendar
    public Calendar cal = Calendar.getInstance();

    /**
     * Drives the clock. Each run reposts itself for the next minute boundary rather than a fixed
     * period.
     */
    private Handler showCalendarHandler = new Handler();
    /**
     * Formats the current time as hours:minutes, and the date as day/month plus a separate "/year"
     * label. Calendar.MONTH counts from 0, hence the +1.
     */
    Runnable showCalendarRunnable = new Runnable() {
        @Override
        public void run() {
            // Show calendar
            Date dt = new Date();
            cal.setTime(dt);

            index_txtTmTime.setText(String.format("%02d:%02d",
                    cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE)));

            index_txtTmDate.setText(String.format("%02d/%02d",
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.MONTH) + 1));

            index_txtTmYear.setText(String.format("/%04d",
                    cal.get(Calendar.YEAR)));

            // Reshow Calendar every minute
            int ss = 60 - dt.getSeconds();
            // The delay lands on the next whole minute. For example, at 10:15:42 the value of ss
            // is 60 − 42 = 18, so the clock redraws at about 10:16:00. At 10:15:00 the value is
            // 60, a full minute.
            showCalendarHandler.postDelayed(this, ss * 1000);
        }
    };

    // Heartbeat
    private long lastCommWithServier = 0;

    /**
     * Heartbeat check, first posted 310 s after a successful login reply.
     */
    private Handler checkCommWithServerHandler = new Handler();
    Runnable checkCommWithServerRunnable = new Runnable() {
        @Override
        public void run() {
            // If no APP_SYSTEM or SERVER_PUSH packet has arrived for over 200 s, login is sent
            // again. For example, last contact at t=0 and a check at t=310 s gives 310 000 ms >
            // 200 000 ms, so it re-logs in. The loop reposts itself on every run regardless of the
            // outcome.
            if (System.currentTimeMillis() - lastCommWithServier > 200 * 1000) {
                AppUserLogin.sendUserLoginV21(MainActivity.this, getMessageNum(),
                        networkService.getWorkBean().getLoginUser());
            }

            // Checkout every 5min +10s
            checkCommWithServerHandler.postDelayed(this, 310 * 1000);
        }
    };

    // Qucik Login Code
    private boolean isGetQucikLoginCode = false;

    /**
     * Polls the server for a quick-login code every 4 s. showLoginPage restarts the poll with the
     * flag cleared.
     */
    private Handler getQucikLoginCodeHandler = new Handler();
    private Runnable getQucikLoginCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // The poll stops rescheduling as soon as the connection is not registered, or once
            // responseQucikLoginCode has set isGetQucikLoginCode.
            if (networkService.getWorkBean().isConnRegister()) {
                if (!isGetQucikLoginCode) {
                    AppUserQuickLogin.sendAppGetLoginCodeV20(MainActivity.this, getMessageNum());
                    getQucikLoginCodeHandler.postDelayed(this, 4 * 1000);
                }
            }
        }
    };

    // Index Data Complete waiting
    private boolean isIndexDataComplete = false;

    /**
     * Repeats the region load every 10 s until finishRegionInit marks the index data complete. It
     * also stops if the user is no longer logged in.
     */
    private Handler indexDataCompleteHandler = new Handler();
    Runnable checkIndexDataCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isIndexDataComplete) {
                if (networkService.getWorkBean().isUserLogin()) {
                    // Each call starts a new worker thread, so a reply slower than 10 s can lead
                    // to more than one load in flight. Each result runs finishRegionInit again.
                    loadRegionByTVSUserV20();

                    indexDataCompleteHandler.postDelayed(this, 10 * 1000);
                }
            }
        }
    };

    /**
     * Receives the region from loadRegionByTVSUserV20's worker thread on the main thread. Only
     * what == 0 is acted on, and msg.obj may be null.
     */
    private Handler loadRegionByTVSUserV20Handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 0:
                    finishRegionInit((RegionTVBeanV20) msg.obj);
                    break;

                default:
                    break;
            }
        }
    };

    // Index Recycle
    private int recycleShowPosition = -1;
    /**
     * Cycles the selected room every 10 s while logged in with at least one device.
     */
    private Handler recycleShowStateHandler = new Handler();
    private Runnable recycleShowStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (networkService.getWorkBean().isUserLogin()
                    && devices.size() > 0) {
                try {
                    // Moves one step past the last shown position and wraps to 0. For example,
                    // with 3 rooms and position 2, newPos is 3, which is ≥ 3, so it becomes 0. The
                    // starting −1 gives 0.
                    int newPos = recycleShowPosition + 1;
                    if (newPos >= index_lstRooms.getCount() || newPos < 0) {
                        newPos = 0;
                    }
                    // performItemClick routes through lstRoomsItemClickHander, which sets
                    // recycleShowPosition and shows the item. That is what advances the cycle.
                    View view = index_lstRooms.getChildAt(newPos);
                    index_lstRooms.performItemClick(
                            view,
                            newPos,
                            index_lstRooms.getItemIdAtPosition(newPos));

                } catch (Exception e) {
                    // A failure in one step is only logged, so the loop still reposts below.
                    e.printStackTrace();
                }

                // The loop reposts only inside the logged-in, non-empty branch. Logging out or an
                // empty list ends the cycle until finishRegionInit posts it again.
                recycleShowStateHandler.postDelayed(this, 10 * 1000);
            }
        }
    };

    // Click Item Listener
    AdapterView.OnItemClickListener lstRoomsItemClickHander = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Guards against a position past the adapter's end and against a null item. In either
            // case nothing changes, including recycleShowPosition.
            if(position<parent.getAdapter().getCount()){
                Device00200InfoBean item=(Device00200InfoBean)parent.getAdapter().getItem(position);
                if(item!=null){
                    // Selecting and checking the row marks it in the list, which uses
                    // CHOICE_MODE_SINGLE from initView.
                    index_lstRooms.setSelection(position);
                    index_lstRooms.setItemChecked(position,true);

                    // Show device State
                    recycleShowPosition = position;
                    show(item);
                }
            }
        }
    };

    // Get Left Logo Image
    private boolean isGetLeftLogoImage = false;

    /**
     * Fetches the left logo every 4 s until refreshLogoImage receives a non-null bitmap of type 1
     * and sets the flag.
     */
    private Handler getLeftLogoImageHandler = new Handler();
    private Runnable getLeftLogoImageRunnable = new Runnable() {
        @Override
        public void run() {
            if (networkService.getWorkBean().isUserLogin()
                    && devices.size() > 0) {
                if (!isGetLeftLogoImage) {
                    requestLeftLogoImage();

                    getLeftLogoImageHandler.postDelayed(this, 4 * 1000);
                }
            }
        }
    };

    // Get Right Logo Image
    private boolean isGetRightLogoImage = false;

    /**
     * Same as the left logo loop but for type 2, ending once isGetRightLogoImage is set.
     */
    private Handler getRightLogoImageHandler = new Handler();
    private Runnable getRightLogoImageRunnable = new Runnable() {
        @Override
        public void run() {
            if (networkService.getWorkBean().isUserLogin()
                    && devices.size() > 0) {
                if (!isGetRightLogoImage) {
                    requestRightLogoImage();

                    getRightLogoImageHandler.postDelayed(this, 4 * 1000);
                }
            }
        }
    };

    // Get Weaher Information
    private boolean isGetWeather = false;

    /**
     * Fetches weather on each run and picks the next delay from isGetWeather as it stood before
     * this run's reply arrives.
     */
    private Handler getWeatherHandler = new Handler();
    private Runnable getWeatherRunnable = new Runnable() {

        @Override
        public void run() {
            if (networkService.getWorkBean().isUserLogin()
                    && devices.size() > 0) {
                requestWeather();

                // For example, the first run sees false and waits 8 s. If that reply is non-null,
                // refreshWeather sets the flag, and the next run waits 200 s. A null reply leaves
                // the flag as it was.
                if (isGetWeather) {
                    getWeatherHandler.postDelayed(this, 200 * 1000);
                } else {
                    getWeatherHandler.postDelayed(this, 8 * 1000);
                }
            }
        }
    };

    // Response Host
    private APPWeatherInfo currentWeather = new APPWeatherInfo();
    /**
     * Main-thread sink for worker results: what 0 is weather, 10 the left logo (type 1) and 11 the
     * right logo (type 2). Any other what is ignored.
     */
    private Handler reponseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    refreshWeather((APPWeatherInfo) msg.obj);
                    break;

                case 10:
                    refreshLogoImage((Bitmap) msg.obj, 1);
                    break;

                case 11:
                    refreshLogoImage((Bitmap) msg.obj, 2);
                    break;

                default:
                    break;
            }
        }
    };

    // Net Work Connect State Receiver
    private IntentFilter netChangeFilter;

    /**
     * This is the value returned by registerReceiver, which is the current sticky broadcast or
     * null. destroyLogic unregisters only when it is non-null, then clears it.
     */
    Intent netChangeReceiveIntent = null;
    /**
     * Follows connectivity changes. When the network is connected it shows the loading panel and
     * restarts the service's network, but only once bound; otherwise it shows the network error
     * panel.
     */
    BroadcastReceiver netChangeReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MyNetWork.isNetworkConnected(getApplicationContext())) {
                showRefreshPage();

                if (isServiceConnected) {
                    networkService.restartNetWork();
                }
            } else {
                showNetworkErrorPage();
            }
        }
    };

    /**
     * The dialog built by showExitPage, kept in a field so its button handlers can cancel it.
     */
    private AlertDialog exitPageDialog = null;

    // Main Response Receiver
    protected IntentFilter mainResponseFilter;

    /**
     * A scratch bean that each state push is parsed into before being copied onto matching entries
     * of devices. It is reused across pushes.
     */
    Device00200InfoBean tmpDevice = new Device00200InfoBean();
    /**
     * Reset at the start of each server push and set when any device in the list matched the
     * pushed account.
     */
    private boolean isRefreshStatus = false;

    /**
     * Dispatches each NetDataBean by command type. Local signals report a socket error or a
     * not-logged-in state. APP_SYSTEM carries replies to register, login and quick-login requests.
     * SERVER_PUSH carries device state.
     */
    BroadcastReceiver mainResponseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The packet travels under the "response_net_data" extra. A packet without it is
            // ignored.
            Bundle b = intent.getExtras();
            NetDataBean netDataBean = (NetDataBean) b
                    .get("response_net_data");

            if (netDataBean != null) {
                // Net Message
                if (netDataBean.getCommand_Type() == CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_LOCAL_SIGLE) {
                    // On a socket error the network is restarted only if the device still has a
                    // connection; otherwise the error panel is shown.
                    if (netDataBean.getCommand() == CommandCodeBean.LOGIC_LOCAL_CMD_ERROR_SOCKET) {
                        if (MyNetWork
                                .isNetworkConnected(getApplicationContext())) {
                            networkService.restartNetWork();
                            showRefreshPage();
                        } else {
                            showNetworkErrorPage();
                        }
                    } else if (netDataBean.getCommand() == CommandCodeBean.LOGIC_LOCAL_CMD_NO_LOGIN) {
                        // A not-logged-in signal sends the user to the login form, which also
                        // restarts the quick-login code poll.
                        showLoginPage();
                    }
                } else if (netDataBean.getCommand_Type() == CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_APP_SYSTEM) {
                    // Any APP_SYSTEM reply counts as contact for the heartbeat check.
                    lastCommWithServier = System.currentTimeMillis();

                    // Command process
                    if (netDataBean.getCommand() == 0x8001) {
                        // The reply is passed to responseConnectRegisterV21 with the service. A
                        // result of 0 continues to login, and any other result asks for
                        // registration again.
                        if (AppConnectRegister.responseConnectRegisterV21(
                                netDataBean, networkService) == 0) {
                            // After a login in this service's life, the same login user is simply
                            // sent again, which is what a network restart relies on.
                            if (networkService.getWorkBean().isUserLogined()) {
                                AppUserLogin.sendUserLoginV21(
                                        MainActivity.this, getMessageNum(),
                                        networkService.getWorkBean()
                                                .getLoginUser());
                            } else {
                                // With no earlier login, it tries the saved preferences. -1 and ""
                                // mean the value was never stored or was cleared.
                                int loginMethodType = sharepf.getInt(AndroidAppBean.Shared_Preferences_Key_User_Login_Method_Type,
                                        -1);
                                String account = sharepf.getString(
                                        AndroidAppBean.Shared_Preferences_Key_User_Account, "");
                                String pwd = sharepf.getString(AndroidAppBean.Shared_Preferences_Key_User_Pwd, "");

                                // Each saved value that exists overwrites the corresponding
                                // login-user field, even when another one is missing.
                                if (loginMethodType != -1) {
                                    networkService.getWorkBean().getLoginUser()
                                            .setLoginMethodType(loginMethodType);
                                }

                                if (!account.equals("")) {
                                    networkService.getWorkBean().getLoginUser()
                                            .setUserInfo_Account(account);
                                }
                                if (!pwd.equals("")) {
                                    networkService.getWorkBean().getLoginUser()
                                            .setUserInfo_LoginPwd(pwd);
                                }

                                // If any of the three values is missing, the form is shown instead
                                // of logging in. For account logins (method type 0), the account
                                // field is prefilled when a non-empty account is known. For
                                // example, after "change account" clears the saved password, this
                                // branch runs.
                                if (account.equals("") || pwd.equals("")
                                        || loginMethodType == -1) {
                                    if (networkService.getWorkBean()
                                            .getLoginUser().getLoginMethodType() == 0) {
                                        if (networkService.getWorkBean().getLoginUser()
                                                .getUserInfo_Account() != null && !networkService
                                                .getWorkBean()
                                                .getLoginUser().getUserInfo_Account().equals("")) {
                                            index_etAccount
                                                    .setText(networkService
                                                            .getWorkBean()
                                                            .getLoginUser()
                                                            .getUserInfo_Account());
                                        }
                                    }

                                    // Shown whatever the method type, so quick-login users also
                                    // land on the form with the QR poll running.
                                    showLoginPage();
                                } else {
                                    AppUserLogin
                                            .sendUserLoginV21(
                                                    MainActivity.this,
                                                    getMessageNum(),
                                                    networkService
                                                            .getWorkBean()
                                                            .getLoginUser());
                                }
                            }
                        } else {
                            // Registration is asked for again with a fresh message number.
                            AppConnectRegister.requestConnectRegisterV21(
                                    getMessageNum(), networkService);
                        }
                    } else if (netDataBean.getCommand() == 0x910A) {
                        // A quick-login code reply. When parsing returns 0, the code is turned
                        // into the QR image.
                        LoginCodeBean loginCode = new LoginCodeBean();
                        if (AppUserQuickLogin.responseAppGetLoginCodeV20(
                                netDataBean, networkService, loginCode) == 0) {
                            responseQucikLoginCode(loginCode);
                        }
                    } else if (netDataBean.getCommand() == CommandCodeBean.LOGIC_APP_CMD_SYS_TO_TV_PUSH_LOGIN) {
                        // The server pushes a quick login for this TV. It is accepted only if
                        // pushQucikLogin matches the code against the one stored from the last
                        // code reply.
                        LoginCodeBean loginCode = new LoginCodeBean();
                        if (AppUserQuickLogin.pushUserQuickLoginV20(netDataBean,
                                networkService, loginCode) == 0) {
                            pushQucikLogin(loginCode);
                        }
                    } else if (netDataBean.getCommand() == 0x8004) {
                        // The login reply. showResponseState reports the result, and 0 is taken as
                        // success.
                        int res = MyUtils.showResponseState(MainActivity.this,
                                netDataBean);

                        if (res == 0) {
                            // Saves the method type, account and password that just worked, so the
                            // next registration reply can log in without the form. Each value is
                            // committed separately.
                            sharepf.edit().putInt(
                                    AndroidAppBean.Shared_Preferences_Key_User_Login_Method_Type,
                                    networkService.getWorkBean().getLoginUser()
                                            .getLoginMethodType()).commit();
                            sharepf.edit().putString(
                                    AndroidAppBean.Shared_Preferences_Key_User_Account,
                                    networkService.getWorkBean().getLoginUser()
                                            .getUserInfo_Account()).commit();
                            sharepf.edit().putString(
                                    AndroidAppBean.Shared_Preferences_Key_User_Pwd,
                                    networkService.getWorkBean().getLoginUser()
                                            .getUserInfo_LoginPwd()).commit();

                            // Both flags are set: the logged-in flag gates the loops, and the
                            // logined flag lets a later registration reply resend login directly.
                            networkService.getWorkBean().setUserLogin(true);
                            networkService.getWorkBean().setUserLogined(true);
                            networkService.getWorkBean().getLoginUser()
                                    .setLoginCheck(false);

                            // Heartbeat
                            checkCommWithServerHandler.removeCallbacks(checkCommWithServerRunnable);
                            // Restarts the heartbeat so there is just one pending check, 310 s
                            // from now.
                            checkCommWithServerHandler.postDelayed(checkCommWithServerRunnable, 310 * 1000);

                            // Show config
                            isIndexDataComplete = false;
                            // Clears the completion flag and reposts the region loader to run at
                            // once. It keeps retrying every 10 s until finishRegionInit sets the
                            // flag.
                            indexDataCompleteHandler.removeCallbacks(checkIndexDataCompleteRunnable);
                            indexDataCompleteHandler.postDelayed(checkIndexDataCompleteRunnable, 0);
                        }else {

                            // On failure, the form is shown if it is hidden. Focus then goes to
                            // the account field when it is empty, or to the password field
                            // otherwise.
                            if (index_rlyLogin.getVisibility() != View.VISIBLE) {
                                if (networkService.getWorkBean().getLoginUser()
                                        .getLoginMethodType() == 0) {
                                    if (networkService.getWorkBean().getLoginUser()
                                            .getUserInfo_Account() != null && !networkService
                                            .getWorkBean()
                                            .getLoginUser().getUserInfo_Account().equals("")) {
                                    }
                                }

                                showLoginPage();
                            }
                            if (index_rlyLogin.getVisibility() == View.VISIBLE) {
                                if (index_etAccount.getText().toString()
                                        .equals("")) {
                                    index_etAccount.clearFocus();
                                    index_etAccount.setFocusable(true);
                                    index_etAccount.requestFocus();
                                } else {
                                    index_etPwd.clearFocus();
                                    index_etPwd.setFocusable(true);
                                    index_etPwd.requestFocus();
                                }
                            }
                        }

                        // Runs for success and failure alike. A 7-byte body marks a login check:
                        // byte 0 is skipped and bytes 1 to 6 become the check code string, built
                        // with the platform charset.
                        if (netDataBean.getBody_Data().length == 7) {
                            networkService.getWorkBean().getLoginUser()
                                    .setLoginCheck(true);

                            String strLoginCheck = new String(netDataBean.getBody_Data(), 1, 6);
                            networkService.getWorkBean().getLoginUser()
                                    .setLoginCheckCode(strLoginCheck);
                        }
                    }
                } else if (netDataBean.getCommand_Type() == CommandCodeBean.PTCP_V10_VALUE_CMD_TYPE_SERVER_PUSH) {
                    // Any push counts as server contact. isRefreshStatus starts false, so the
                    // adapter is refreshed only if this push matched a listed device.
                    isRefreshStatus = false;
                    lastCommWithServier = System.currentTimeMillis();

                    // Bodies shorter than 18 bytes are ignored. Bytes 0–1 hold the device type in
                    // MyUtils.ORD_INTEL order.
                    if (netDataBean.getBody_Data().length >= 18) {
                        if (netDataBean.getCommand() == CommandCodeBean.LOGIC_APP_CMD_PUSH_RUNSTATE) {
                            int deviceType = (int) MyUtils.byte2dec(
                                    netDataBean.getBody_Data(), 0, 2, MyUtils.ORD_INTEL);
                            int structType = 0;

                            // The struct type is read from bytes 2–3 only for data version 32 and
                            // above; older packets keep 0, which cannot match the struct check
                            // below unless that constant is 0.
                            if (netDataBean.getData_Version() >= 32) {
                                structType = (int) MyUtils
                                        .byte2dec(
                                                netDataBean.getBody_Data(), 2,
                                                2, MyUtils.ORD_INTEL);
                            }
                            if (structType == DeviceInfoBean.DEVICE_STRUCT_TYLE_A8_200) {
                                /*
                                 * Device Refresh State
                                 */
                                tmpDevice
                                        .setProductModel_StorageNumber(deviceType);
                                tmpDevice
                                        .setProductStruct_StorageNumber(structType);

                                // 255 means "not parsed". Only data version exactly 32 reads the
                                // account and fills tmpDevice, so for other versions res stays 255
                                // and nothing is applied.
                                int res = 255;

                                if (netDataBean.getData_Version() == 32) {
                                    tmpDevice.setProductInfo_Account(MyUtils
                                            .byteToString(
                                                    netDataBean.getBody_Data(),
                                                    4, 16));

                                    res = AndroidD00200DataLogic
                                            .byteToDeviceA8ForPushV20(
                                                    netDataBean, tmpDevice);
                                }

                                if (res == 0) {
                                    // Every list entry whose account equals the pushed one is
                                    // updated, so duplicate accounts all receive the same state.
                                    for (Device00200InfoBean device : devices) {
                                        if (device.getProductInfo_Account()
                                                .equals(tmpDevice
                                                        .getProductInfo_Account())) {
                                            device.copy(tmpDevice);

                                            isRefreshStatus = true;

                                            // Show Expand Information
                                            if (tmpDevice
                                                    .getProductInfo_Account()
                                                    .equals(ownDevce
                                                            .getProductInfo_Account())) {
                                                // The detail panel is redrawn only when the pushed
                                                // device is the one ownDevce names, so pushes for
                                                // other rooms change just their list rows.
                                                show(tmpDevice);
                                            }
                                        }
                                    }

                                    // A single notify after the loop covers every matched row.
                                    if (isRefreshStatus) {
                                        index_adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    // VS Update Receiver
    protected IntentFilter vsUpdateFilter;

    /**
     * Handles update-logic broadcasts. -999 is the default used when no response_code extra
     * exists, and such broadcasts are ignored.
     */
    BroadcastReceiver vsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int resultCode = intent.getExtras().getInt("response_code", -999);

            if (resultCode != -999) {
                // A check-update result downloads only when the server's last version is above the
                // installed version code. For example, installed 12 and server 13 shows the
                // progress overlay and starts the download; 13 against 13 does nothing.
                if (resultCode == VsUpdateLogic.VS_UPDATE_RESULT_CMD_CHECKUPDATE) {
                    // process check update message
                    WelcomInfoBean wel = (WelcomInfoBean) intent.getExtras()
                            .get("response_context");
                    if (wel != null) {
                        if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_SUCCEED) {
                            if (MyUtils.getVersionCode(MainActivity.this) < wel
                                    .getLastVersion()) {

                                index_rlyVSUpdate.setVisibility(View.VISIBLE);

                                vsUpdateLogic.sendDownloadUpdateRequest();
                            }
                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_NET_ERROR) {

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_ERROR) {

                        }
                    }
                } else if (resultCode == VsUpdateLogic.VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE_PROGRESS) {

                    // Progress arrives as an int under the same "response_context" key, and −1 is
                    // used when it is absent.
                    int progress = intent.getExtras().getInt("response_context",
                            -1);
                    index_pbrVSUpdate.setProgress(progress);

                } else if (resultCode == VsUpdateLogic.VS_UPDATE_RESULT_CMD_DOWNLOADUPDATE) {

                    // process download update message
                    index_rlyVSUpdate.setVisibility(View.GONE);

                    // When the download finishes, the overlay is hidden before the result is read.
                    WelcomInfoBean wel = (WelcomInfoBean) intent.getExtras()
                            .get("response_context");

                    if (wel != null) {
                        // A file that already exists sets the bar to 100 and installs it, just
                        // like a fresh successful download.
                        if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_FILE_ALREADY_EXIST) {

                            index_pbrVSUpdate.setProgress(100);

                            MyUtils.installApk(MainActivity.this, wel
                                    .getDownloadApkName());

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_SUCCEED) {

                            MyUtils.installApk(MainActivity.this, wel
                                    .getDownloadApkName());

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_FILE_NO_EXIST) {

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_SD_DISABLE) {

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_INSUFFICIENT_DISK_SPACE) {

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_FILE_NO_FOUND) {

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_NET_ERROR) {

                        } else if (wel.getCommResult() == VsUpdateLogic.VS_UPDATE_RESULT_CODE_ERROR) {

                        }
                    }
                }
            }
        }
    };

    // App entry
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initLogic, because the service callback and receivers
        // registered there write to views as soon as they fire. The update check is started last.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        initView();

        initLogic();

        vsUpdateLogic.sendCheckUpdateRequest(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every timer, receiver and the binding started in onCreate.
        destroyLogic();
    }

    /**
     * Hands out sequence numbers from 1 to 65535, and 0 is never returned. For example, after
     * 65535 the counter becomes 65536, which wraps to 1.
     */
    public int getMessageNum() {
        messageNum = messageNum + 1;
        if (messageNum > 65535) {
            messageNum = 1;
        }
        return messageNum;
    }

    @Override
    public void onBackPressed() {
        // On the home panel, a press more than 3 s after the last dialog opens the exit dialog. A
        // second press within 3 s, or any press off the home panel, finishes the Activity. For
        // example, a dialog at t=0 followed by a press at t=2 s gives 2000 ≤ 3000, so it finishes.
        if (System.currentTimeMillis() - exitIntervalTime > 3 * 1000
                && index_rlyHome != null
                && index_rlyHome.getVisibility() == View.VISIBLE) {
            showExitPage();

            exitIntervalTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Sets up preferences, the connectivity receiver, the two local receivers, and binding with
     * BIND_AUTO_CREATE. Everything is skipped once the service is connected.
     */
    protected void initLogic() {
        if (!isServiceConnected) {
            sharepf = this.getSharedPreferences(AndroidAppBean.Shared_Preferences_Key,
                    Context.MODE_PRIVATE);
            // Net Work Connect Receiver
            netChangeFilter = new IntentFilter();
            netChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The connectivity receiver is registered with the Context, while the two below use
            // LocalBroadcastManager, so destroyLogic unregisters them through the matching API.
            netChangeReceiveIntent = registerReceiver(netChangeReceive,
                    netChangeFilter);
            // Main Response Receiver
            mainResponseFilter = new IntentFilter();
            // NetWorkService replies reach mainResponseReceiver through this action.
            mainResponseFilter.addAction(BroadCastCodeBean.BROADRECEIVE_ACTION_NETWORK_RESPONSE);
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    mainResponseReceiver,
                    mainResponseFilter);

            // VS Update Receiver
            vsUpdateFilter = new IntentFilter();
            // Update-logic results reach vsUpdateReceiver through this action.
            vsUpdateFilter.addAction(VsUpdateLogic.BROADRECEIVE_ACTION_VSUPDATE_RESPONSE);
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    vsUpdateReceiver,
                    vsUpdateFilter);

            Intent serIntent = new Intent(this, NetWorkService.class);
            // Binding is asynchronous: networkService stays null until onServiceConnected runs.
            bindService(serIntent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    protected void destroyLogic() {
        // Turns off repeated update checks before the screen goes away.
        vsUpdateLogic.setRecycleCheckUpdate(false);

        // The timers post themselves again: they end with the screen
        showCalendarHandler.removeCallbacks(showCalendarRunnable);
        checkCommWithServerHandler.removeCallbacks(checkCommWithServerRunnable);
        getQucikLoginCodeHandler.removeCallbacks(getQucikLoginCodeRunnable);
        indexDataCompleteHandler.removeCallbacks(checkIndexDataCompleteRunnable);
        recycleShowStateHandler.removeCallbacks(recycleShowStateRunnable);
        getLeftLogoImageHandler.removeCallbacks(getLeftLogoImageRunnable);
        getRightLogoImageHandler.removeCallbacks(getRightLogoImageRunnable);
        getWeatherHandler.removeCallbacks(getWeatherRunnable);

        // The connectivity receiver is unregistered only when registerReceiver returned a value.
        // The field is cleared so a second call skips it.
        if (netChangeReceiveIntent != null) {
            unregisterReceiver(netChangeReceive);
            netChangeReceiveIntent = null;
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mainResponseReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                vsUpdateReceiver);

        // Releases the binding made in initLogic.
        unbindService(serviceConnection);
    }

    /**
     * Looks up every view and attaches the adapter and click handlers. It must run after
     * setContentView.
     */
    protected void initView() {
        imgQuickLoginCode = findViewById(R.id.index_imgQuickLoginCode);

        index_pbrVSUpdate = findViewById(R.id.index_pbrVSUpdate);
        // The adapter is created over the devices list before the list view gets it.
        index_adapter = new Device00200Adapter(devices, this);

        index_lstRooms = findViewById(R.id.index_lstRooms);
        index_lstRooms.setAdapter(index_adapter);
        // Single choice lets setItemChecked highlight one room at a time.
        index_lstRooms.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        index_lstRooms.setOnItemClickListener(lstRoomsItemClickHander);

        index_rlyHome = findViewById(R.id.index_rlyHome);
        index_rlyLogin = findViewById(R.id.index_rlyLogin);
        index_rlyEmptyData = findViewById(R.id.index_rlyEmptyData);
        index_rlyVSUpdate = findViewById(R.id.index_rlyVSUpdate);
        index_rlyQuickLogining = findViewById(R.id.index_rlyQuickLogining);

        index_txtShowMessage = findViewById(R.id.index_txtShowMessage);
        index_rlyShowMessage = findViewById(R.id.index_rlyShowMessage);

        index_txtTmTime = findViewById(R.id.index_txtTmTime);
        index_txtTmDate = findViewById(R.id.index_txtTmDate);
        index_txtTmYear = findViewById(R.id.index_txtTmYear);

        index_imgRoomPM25Level = findViewById(R.id.index_imgRoomPM25Level);
        index_txtPM25 = findViewById(R.id.index_txtPM25);
        index_txtRoomTempe = findViewById(R.id.index_txtRoomTempe);
        index_txtRoomUnit = findViewById(R.id.index_txtRoomUnit);
        index_txtRoomHumidity = findViewById(R.id.index_txtRoomHumidity);
        index_txtRoomCO2 = findViewById(R.id.index_txtRoomCO2);
        index_txtRoomVOC = findViewById(R.id.index_txtRoomVOC);

        index_imgOutWeather = findViewById(R.id.index_imgOutWeather);
        index_txtOutTempe = findViewById(R.id.index_txtOutTempe);
        index_txtWeathCity = findViewById(R.id.index_txtWeathCity);
        index_txtOutPM25 = findViewById(R.id.index_txtOutPM25);
        index_txtOutPM25Level = findViewById(R.id.index_txtOutPM25Level);
        index_txtWeathWind = findViewById(R.id.index_txtWeathWind);

        index_txtRoomName = findViewById(R.id.index_txtRoomName);

        index_etAccount = findViewById(R.id.index_etAccount);
        index_etPwd = findViewById(R.id.index_etPwd);

        index_btLogin = findViewById(R.id.index_btLogin);
        // An account login sets method type 0, then validates the trimmed account and then the
        // trimmed password, showing a toast on the first failure. Only when both pass are they
        // copied into the login user and sent.
        index_btLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                networkService.getWorkBean().getLoginUser()
                        .setLoginMethodType(0);

                String account = index_etAccount.getText().toString()
                        .trim();
                if (!MyUtils.isUserAccount(account)) {
                    Toast.makeText(getApplicationContext(),
                            R.string.checker_account_warnning,
                            Toast.LENGTH_SHORT).show();
                } else {
                    String pwd = index_etPwd.getText().toString()
                            .trim();

                    if (!MyUtils.isPassword(pwd)) {
                        Toast.makeText(getApplicationContext(),
                                R.string.checker_paswword_warnning,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        networkService.getWorkBean().getLoginUser()
                                .setUserInfo_Account(
                                        index_etAccount.getText()
                                                .toString().trim());
                        networkService.getWorkBean().getLoginUser()
                                .setUserInfo_LoginPwd(
                                        index_etPwd.getText()
                                                .toString().trim());
                        AppUserLogin
                                .sendUserLoginV21(MainActivity.this, getMessageNum(),
                                        networkService.getWorkBean()
                                                .getLoginUser());
                    }
                }
            }
        });
        index_btSwitchover = findViewById(R.id.index_btSwitchover);
        // Returns from the empty-data panel to the login form, for example to sign in with another
        // account.
        index_btSwitchover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoginPage();
            }
        });

        index_imgLeftlogo = findViewById(R.id.index_imgLeftlogo);
        index_imgRightlogo = findViewById(R.id.index_imgRightlogo);
        index_txtProName = findViewById(R.id.index_txtProName);

        index_lilyTime = findViewById(R.id.index_lilyTime);
    }

    /**
     * Marks the code as received, which stops the 4-second poll, and draws it as a QR bitmap sized
     * by the px310 dimension. The code is stored so a later pushed login can be matched against
     * it.
     */
    private void responseQucikLoginCode(LoginCodeBean loginCode) {
        isGetQucikLoginCode = true;

        Bitmap QRCodeLogin = MyUtils.generateQRCodeBitmap(
                loginCode.getLoginCode(),
                (int) getResources().getDimension(R.dimen.px310),
                (int) getResources().getDimension(R.dimen.px310));
        imgQuickLoginCode.setImageBitmap(QRCodeLogin);

        networkService.getWorkBean().getLoginUser().setQuickLoginCode(loginCode.getLoginCode());
    }

    /**
     * Accepts a pushed login only if its code equals the stored quick-login code. It then shows
     * the overlay, sets method type 1, takes the account and password from the push, and sends
     * login.
     */
    private void pushQucikLogin(LoginCodeBean loginCode) {
        if (networkService.getWorkBean().getLoginUser().getQuickLoginCode().equals(loginCode.getLoginCode())) {
            showQuickLoginingPage();

            networkService.getWorkBean().getLoginUser()
                    .setLoginMethodType(1);
            networkService.getWorkBean().getLoginUser()
                    .setUserInfo_Account(loginCode.getUserAccount());
            networkService.getWorkBean().getLoginUser()
                    .setUserInfo_LoginPwd(loginCode.getUserPwd());

            AppUserLogin.sendUserLoginV21(MainActivity.this, getMessageNum(),
                    networkService.getWorkBean().getLoginUser());

        }
    }


    /*
     * Index Operate
     */
    public void loadRegionByTVSUserV20() {
        // The region is fetched on a new thread and passed, possibly null, to the main-thread
        // handler with what 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegionTVBeanV20 region = RegionLogic.loadRegionByTVSUserV20(networkService.getWorkBean()
                        .getLoginUser());

                Message msg = new Message();
                msg.obj = region;
                msg.what = 0;
                loadRegionByTVSUserV20Handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Null or device-less regions lead to the empty panel. Otherwise it sets the project name,
     * logos or clock, starts weather and shows the main panel, then starts the room cycle. In
     * every case it refreshes the adapter, stores the region and marks loading complete.
     */
    private void finishRegionInit(RegionTVBeanV20 region) {
        if (region == null) {
            showEmptyDataPage();
        } else {
            // Set Devices
            devices.clear();
            // Refills the shared list with the region's devices of type 200, so the adapter sees
            // the new contents after notify.
            RegionLogic.selectRegionDeviceV20(region, devices, Current_View_Device_Type);

            // An empty result shows the empty panel and starts none of the loops.
            if (devices.size() == 0) {
                showEmptyDataPage();
            } else {
               /*
                * Project Information
                */
               if (region.getProjectInfo_TVAPPLeftName() != null &&
                   !region.getProjectInfo_TVAPPLeftName().trim().equals("") &&
                   !region.getProjectInfo_TVAPPLeftName().trim().equals("Nil")) {
                   // The label is shown only when the name is non-null, not blank after trimming
                   // and not the text "Nil"; otherwise it is hidden.
                   index_txtProName.setVisibility(View.VISIBLE);
                   index_txtProName.setText(region.getProjectInfo_TVAPPLeftName());
               }else {
                   index_txtProName.setVisibility(View.GONE);
               }

                // The same non-null, non-blank, not-"Nil" test decides whether the left logo is
                // shown and fetched.
                if (region.getProjectInfo_TVAPPLeftImageUrl() != null &&
                    !region.getProjectInfo_TVAPPLeftImageUrl().trim().equals("") &&
                    !region.getProjectInfo_TVAPPLeftImageUrl().trim().equals("Nil")) {
                    index_imgLeftlogo.setVisibility(View.VISIBLE);

                    // Clearing the flag and removing any pending run before posting keeps one
                    // fresh fetch loop per region load.
                    isGetLeftLogoImage = false;
                    getLeftLogoImageHandler.removeCallbacks(getLeftLogoImageRunnable);
                    getLeftLogoImageHandler.postDelayed(getLeftLogoImageRunnable, 0);
                }else {
                    index_imgLeftlogo.setVisibility(View.GONE);
                }

                if (region.getProjectInfo_TVAPPRightImageUrl() != null &&
                    !region.getProjectInfo_TVAPPRightImageUrl().trim().equals("") &&
                    !region.getProjectInfo_TVAPPRightImageUrl().trim().equals("Nil")){
                    // The right logo and the clock share a spot, so showing the logo hides the
                    // clock and the clock loop is not started.
                    index_imgRightlogo.setVisibility(View.VISIBLE);
                    index_lilyTime.setVisibility(View.GONE);

                    isGetRightLogoImage = false;
                    getRightLogoImageHandler.removeCallbacks(getRightLogoImageRunnable);
                    getRightLogoImageHandler.postDelayed(getRightLogoImageRunnable, 0);
                }else {
                    index_imgRightlogo.setVisibility(View.GONE);
                    index_lilyTime.setVisibility(View.VISIBLE);

                    // Without a right logo, the clock loop is restarted to draw at once.
                    showCalendarHandler.removeCallbacks(showCalendarRunnable);
                    showCalendarHandler.postDelayed(showCalendarRunnable, 0);
                }

                /*
                 * Weather Information
                 */
                isGetWeather = false;
                // The weather loop starts immediately with the flag cleared above, so its first
                // retry comes after 8 s.
                getWeatherHandler.postDelayed(getWeatherRunnable, 0);

                // Show Devices
                showMainPage();

                // Check First View
                recycleShowStateHandler
                        .removeCallbacks(recycleShowStateRunnable);
                // The room cycle starts at once and advances from the stored position, so the
                // first run shows the row after the last one shown.
                recycleShowStateHandler.postDelayed(
                        recycleShowStateRunnable, 0);
            }
        }

        // Runs even on the empty paths, so a cleared list is reflected too.
        index_adapter.notifyDataSetChanged();

        // Kept even when null.
        ownRegion = region;

        // Refresh Index Data config - True
        isIndexDataComplete = true;
    }

    /**
     * Fetches logo type 1 for the trimmed account on a new thread and sends it as what 10. A null
     * bitmap leaves the flag false, so the poll retries.
     */
    public void requestLeftLogoImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = RegionLogic.getLogoImage(networkService.getWorkBean().getLoginUser()
                        .getUserInfo_Account().trim(), 1);

                Message msg = new Message();
                msg.obj = bitmap;
                msg.what = 10;
                reponseHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Fetches logo type 2 for the trimmed account on a new thread and sends it as what 11.
     */
    public void requestRightLogoImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = RegionLogic.getLogoImage(networkService.getWorkBean().getLoginUser()
                        .getUserInfo_Account().trim(), 2);

                Message msg = new Message();
                msg.obj = bitmap;
                msg.what = 11;
                reponseHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Type 1 is the left logo and anything else the right. A null bitmap changes nothing. A
     * non-null one sets the matching flag, ending its poll.
     */
    public void refreshLogoImage(Bitmap bitmap, int type) {
        if (bitmap != null) {
            if (type == 1) {
                isGetLeftLogoImage = true;
            } else {
                isGetRightLogoImage = true;
            }

            int ptheight = (int) getResources().getDimension(R.dimen.px100);

            int bmWidth = bitmap.getWidth();
            int bmHeight = bitmap.getHeight();
            int bwidth, bheight;
            if (bmHeight > ptheight) {
                // Images taller than px100 are scaled to that height while keeping their aspect
                // ratio; smaller ones keep their size. For example, with ptheight 100, a 400×200
                // bitmap gives a rate of 0.5, so it becomes 200×100.
                double rate = ptheight / (bmHeight * 1.0);

                bwidth = (int) (bmWidth * rate);
                bheight = ptheight;
            } else {
                bwidth = bmWidth;
                bheight = bmHeight;
            }

            if (type == 1) {
                ViewGroup.LayoutParams pms = index_imgLeftlogo.getLayoutParams();
                pms.width = bwidth;
                pms.height = bheight;

                // Layout params are resized before the bitmap is set, so the view takes the scaled
                // size.
                index_imgLeftlogo.setLayoutParams(pms);
                index_imgLeftlogo.setImageBitmap(bitmap);
            } else {
                ViewGroup.LayoutParams pms = index_imgRightlogo.getLayoutParams();
                pms.width = bwidth;
                pms.height = bheight;

                index_imgRightlogo.setLayoutParams(pms);
                index_imgRightlogo.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Fetches weather for the trimmed account on a new thread and sends it, possibly null, as what
     * 0.
     */
    public void requestWeather() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                APPWeatherInfo weather = WeatherLogic.getAppWeather(networkService.getWorkBean()
                        .getLoginUser().getUserInfo_Account().trim());

                Message msg = new Message();
                msg.obj = weather;
                msg.what = 0;
                reponseHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * A non-null report sets the flag and fills the outdoor views. Null clears them to "--" or
     * empty and leaves the flag unchanged.
     */
    public void refreshWeather(APPWeatherInfo weather) {
        if (weather != null) {
            isGetWeather = true;

            currentWeather = weather;

            // The bands are <50, <100, <150, <200, <300, and 300 or more, each with its own color
            // and label. For example, a PM2.5 of 120 fails <100 but passes <150, so it gets
            // pm25_03.
            if (weather.getPM25() < 50) {
                index_txtOutPM25Level
                        .setBackgroundColor(getResources().getColor(
                                R.color.pm25_01));
                index_txtOutPM25Level.setText(getResources().getString(
                        R.string.pm25_01));
            } else if (weather.getPM25() < 100) {
                index_txtOutPM25Level
                        .setBackgroundColor(getResources().getColor(
                                R.color.pm25_02));
                index_txtOutPM25Level.setText(getResources().getString(
                        R.string.pm25_02));
            } else if (weather.getPM25() < 150) {
                index_txtOutPM25Level
                        .setBackgroundColor(getResources().getColor(
                                R.color.pm25_03));
                index_txtOutPM25Level.setText(getResources().getString(
                        R.string.pm25_03));
            } else if (weather.getPM25() < 200) {
                index_txtOutPM25Level
                        .setBackgroundColor(getResources().getColor(
                                R.color.pm25_04));
                index_txtOutPM25Level.setText(getResources().getString(
                        R.string.pm25_04));
            } else if (weather.getPM25() < 300) {
                index_txtOutPM25Level
                        .setBackgroundColor(getResources().getColor(
                                R.color.pm25_05));
                index_txtOutPM25Level.setText(getResources().getString(
                        R.string.pm25_05));
            } else {
                index_txtOutPM25Level
                        .setBackgroundColor(getResources().getColor(
                                R.color.pm25_06));
                index_txtOutPM25Level.setText(getResources().getString(
                        R.string.pm25_06));
            }
            index_txtOutPM25.setText(String.valueOf(weather.getPM25()));

            index_txtWeathCity.setText(weather.getCity());

            try {
                // Drops the last character of the temperature text: a 3-character string keeps its
                // first 2. An empty or null string throws, and "--" is shown instead.
                index_txtOutTempe.setText(weather.getTempe().substring(0,
                        weather.getTempe().length() - 1));
            } catch (Exception ex) {
                index_txtOutTempe.setText("--");
            }

            // The picture field is looked up as a drawable name in this package. getIdentifier
            // returns 0 when no drawable matches.
            index_imgOutWeather.setImageResource(getResources().getIdentifier(
                    weather.getPicture(),
                    "drawable", getPackageName()));

            index_txtWeathWind.setText(weather.getWeather() + "  "
                    + weather.getWind());
        } else {
            // On a null report, every outdoor field is blanked so stale weather is not left on
            // screen.
            index_txtOutPM25Level.setText("");
            index_txtOutPM25.setText("--");
            index_txtWeathCity.setText("--");
            index_txtOutTempe.setText("--");
            index_txtWeathWind.setText("");

            index_imgOutWeather.setImageDrawable(null);
        }

    }

    /*
     * UI Show & Hide
     */

    protected void showRefreshPage() {
        // Hides the other four panels and shows the message panel with the loading text. The text
        // is set only when the panel becomes visible, so an already visible message panel keeps
        // its current text.
        if (index_rlyQuickLogining.getVisibility() != View.GONE) {
            index_rlyQuickLogining.setVisibility(View.GONE);
        }

        if (index_rlyLogin.getVisibility() != View.GONE) {
            index_rlyLogin.setVisibility(View.GONE);
        }

        if (index_rlyHome.getVisibility() != View.GONE) {
            index_rlyHome.setVisibility(View.GONE);
        }

        if (index_rlyEmptyData.getVisibility() != View.GONE) {
            index_rlyEmptyData.setVisibility(View.GONE);
        }

        if (index_rlyShowMessage.getVisibility() != View.VISIBLE) {
            // Show refresh page
            index_txtShowMessage.setText(getResources().getString(
                    R.string.loading));
            index_rlyShowMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showRefreshPage but with the network error text, under the same rule that text is
     * set only when the panel becomes visible.
     */
    protected void showNetworkErrorPage() {
        if (index_rlyQuickLogining.getVisibility() != View.GONE) {
            index_rlyQuickLogining.setVisibility(View.GONE);
        }

        if (index_rlyLogin.getVisibility() != View.GONE) {
            index_rlyLogin.setVisibility(View.GONE);
        }

        if (index_rlyHome.getVisibility() != View.GONE) {
            index_rlyHome.setVisibility(View.GONE);
        }

        if (index_rlyEmptyData.getVisibility() != View.GONE) {
            index_rlyEmptyData.setVisibility(View.GONE);
        }

        if (index_rlyShowMessage.getVisibility() != View.VISIBLE) {
            // Show network error page
            index_txtShowMessage.setText(getResources().getString(
                    R.string.network_error));
            index_rlyShowMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call clears the code flag, shows the placeholder and posts the code poll at once before
     * showing the form.
     */
    protected void showLoginPage() {
        isGetQucikLoginCode = false;
        imgQuickLoginCode.setImageResource(R.drawable.qklgload);
        getQucikLoginCodeHandler.postDelayed(getQucikLoginCodeRunnable, 0);

        if (index_rlyQuickLogining.getVisibility() != View.GONE) {
            index_rlyQuickLogining.setVisibility(View.GONE);
        }

        if (index_rlyShowMessage.getVisibility() != View.GONE) {
            index_rlyShowMessage.setVisibility(View.GONE);
        }

        if (index_rlyHome.getVisibility() != View.GONE) {
            index_rlyHome.setVisibility(View.GONE);
        }

        if (index_rlyEmptyData.getVisibility() != View.GONE) {
            index_rlyEmptyData.setVisibility(View.GONE);
        }

        if (index_rlyLogin.getVisibility() != View.VISIBLE) {
            index_rlyLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the empty panel and moves focus to the switch-over button, so the login form can be
     * reached from here.
     */
    protected void showEmptyDataPage() {
        if (index_rlyQuickLogining.getVisibility() != View.GONE) {
            index_rlyQuickLogining.setVisibility(View.GONE);
        }

        if (index_rlyShowMessage.getVisibility() != View.GONE) {
            index_rlyShowMessage.setVisibility(View.GONE);
        }

        if (index_rlyHome.getVisibility() != View.GONE) {
            index_rlyHome.setVisibility(View.GONE);
        }

        if (index_rlyLogin.getVisibility() != View.GONE) {
            index_rlyLogin.setVisibility(View.GONE);
        }

        if (index_rlyEmptyData.getVisibility() != View.VISIBLE) {
            index_rlyEmptyData.setVisibility(View.VISIBLE);
        }

        index_btSwitchover.setFocusable(true);
        index_btSwitchover.setFocusableInTouchMode(true);
        index_btSwitchover.requestFocus();
        index_btSwitchover.requestFocusFromTouch();
    }

    /**
     * Shows the overlay and schedules a one-off hide after 5 s on a new main-thread Handler. That
     * Handler is not among those cleared in destroyLogic.
     */
    protected void showQuickLoginingPage() {
        if (index_rlyQuickLogining.getVisibility() != View.VISIBLE) {
            index_rlyQuickLogining.setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (index_rlyQuickLogining.getVisibility() != View.GONE) {
                    index_rlyQuickLogining.setVisibility(View.GONE);
                }
            }
        }, 5 * 1000);
    }

    /**
     * Hides the other four panels and shows the home panel holding the room list and readings.
     */
    protected void showMainPage() {
        if (index_rlyQuickLogining.getVisibility() != View.GONE) {
            index_rlyQuickLogining.setVisibility(View.GONE);
        }

        if (index_rlyLogin.getVisibility() != View.GONE) {
            index_rlyLogin.setVisibility(View.GONE);
        }

        if (index_rlyShowMessage.getVisibility() != View.GONE) {
            index_rlyShowMessage.setVisibility(View.GONE);
        }

        if (index_rlyEmptyData.getVisibility() != View.GONE) {
            index_rlyEmptyData.setVisibility(View.GONE);
        }

        if (index_rlyHome.getVisibility() != View.VISIBLE) {
            index_rlyHome.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new dialog on each call and replaces its content with the exit layout. Clearing the
     * two window flags lets the layout's buttons take focus and input. The exit button gets focus
     * first.
     */
    protected void showExitPage() {
        exitPageDialog = new AlertDialog.Builder(this).create();
        exitPageDialog.show();
        exitPageDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        exitPageDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        exitPageDialog.getWindow().setContentView(R.layout.dialog_exit_confirm);

        Button releasedv_btChangeAccount = exitPageDialog.getWindow()
                .findViewById(R.id.releasedv_btChangeAccount);
        Button releasedv_btResetInfo = exitPageDialog.getWindow()
                .findViewById(R.id.releasedv_btResetInfo);
        Button releasedv_btExitApp = exitPageDialog.getWindow()
                .findViewById(R.id.releasedv_btExitApp);

        releasedv_btExitApp.setFocusable(true);
        releasedv_btExitApp.setFocusableInTouchMode(true);
        releasedv_btExitApp.requestFocus();
        releasedv_btExitApp.requestFocusFromTouch();

        releasedv_btChangeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the logined flag and the saved password, then restarts the network. The
                // next registration reply therefore finds an empty password and shows the form.
                networkService.getWorkBean().setUserLogined(false);
                sharepf.edit().putString(AndroidAppBean.Shared_Preferences_Key_User_Pwd, "").commit();

                networkService.restartNetWork();

                exitPageDialog.cancel();
            }
        });

        releasedv_btResetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the network but keeps the logined flag, so the registration reply
                // resends the same login and the region reloads.
                networkService.restartNetWork();

                exitPageDialog.cancel();
            }
        });

        releasedv_btExitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the Activity, which runs onDestroy and destroyLogic.
                finish();

                exitPageDialog.cancel();
            }
        });
    }

    /*
     * Show Device States
     */
    protected void show(Device00200InfoBean bean) {
        // Copies the shown device's account and readings into ownDevce, account first, so later
        // pushes can be matched to the panel. A null bean leaves everything unchanged.
        if (bean != null) {
            ownDevce.setProductInfo_Account(bean.getProductInfo_Account());

            // Room Name
            index_txtRoomName.setText(bean.getProductInfo_Alias());

            // Inside PM25 Level
            if (bean.getProductState_PM25() < 50) {
                index_imgRoomPM25Level
                        .setBackgroundResource(R.drawable.a);
            } else if (bean.getProductState_PM25() < 100) {
                index_imgRoomPM25Level
                        .setBackgroundResource(R.drawable.b);
            } else if (bean.getProductState_PM25() < 150) {
                index_imgRoomPM25Level
                        .setBackgroundResource(R.drawable.c);
            } else if (bean.getProductState_PM25() < 200) {
                index_imgRoomPM25Level
                        .setBackgroundResource(R.drawable.d);
            } else if (bean.getProductState_PM25() < 300) {
                index_imgRoomPM25Level
                        .setBackgroundResource(R.drawable.e);
            } else {
                index_imgRoomPM25Level
                        .setBackgroundResource(R.drawable.f);
            }
            // Inside PM25
            index_txtPM25.setText(String.valueOf(bean
                    .getProductState_PM25()));
            ownDevce.setProductState_PM25(bean.getProductState_PM25());

            // Temperature
            index_txtRoomTempe.setText(String.valueOf(bean
                    .getProductState_Temperature()));
            ownDevce.setProductState_Temperature(bean
                    .getProductState_Temperature());

            // Humidity
            index_txtRoomHumidity.setText(String.valueOf(bean
                    .getProductState_Humidity()));
            ownDevce.setProductState_Humidity(bean
                    .getProductState_Humidity());

            // VOC
            if (bean.getProductState_VOC() < 3) {
                index_txtRoomVOC
                        .setText(getResources().getString(
                                R.string.voc_01));
            } else if (bean.getProductState_VOC() < 5) {
                index_txtRoomVOC
                        .setText(getResources().getString(
                                R.string.voc_02));
            } else {
                index_txtRoomVOC
                        .setText(getResources().getString(
                                R.string.voc_03));
            }
            ownDevce.setProductState_VOC(bean.getProductState_VOC());

            // CO2
            index_txtRoomCO2.setText(String.valueOf(bean
                    .getProductState_CO2()));
            ownDevce.setProductState_CO2(bean.getProductState_CO2());
        }
    }
}
