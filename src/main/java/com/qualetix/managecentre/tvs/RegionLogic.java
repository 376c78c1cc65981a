/*
 * Fetches a user's region tree from the cloud service in one of two data formats, flattens that
 * tree into device lists, and downloads a region's logo image. The two load methods post the
 * user's trimmed account and password to loadRegionByTVSUser.do and cast the returned object to a
 * root region bean; the V20 variant adds dataVersion=20 and expects RegionTVBeanV20. The select
 * methods then walk the tree parent first and append a new Device00200InfoBean for each qualifying
 * node to a list the caller owns. All methods are static and share no state, and the load methods
 * return null instead of throwing when a request fails.
 */
package com.qualetix.managecentre.tvs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.github.kevinsawicki.http.HttpRequest;
import com.qualetix.comm.MyUtils;
import com.qualetix.device.dv.DeviceInfoBean;
import com.qualetix.device.dv00200.Device00200InfoBean;
import com.qualetix.netpack.androidwork.AndroidAppBean;
import com.qualetix.user.UserInfoBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class RegionLogic
{
    /**
     * Returns the root of the account's region tree, or null when the request yields nothing or
     * anything in the try block throws, such as a null user, account or password, or a result that
     * is not a RegionTVBean.
     */
    public static RegionTVBean loadRegionByTVSUser(UserInfoBean currentUser)
    {
        RegionTVBean regionInfoBean = null;

        try
        {
            String UrlBase = "http://cloud.vendor.example:80/";                     //默认
            String MethodName = "loadRegionByTVSUser.do";
            String HttpUrl = UrlBase + MethodName;

            String Param = "account=" + currentUser.getUserInfo_Account().trim();
            Param += "&password=" + currentUser.getUserInfo_LoginPwd().trim();

            // The third argument, 6000, is the timeout value passed to MyUtils.httpRequest, and a
            // null result leaves the method returning null.
            Object result = MyUtils.httpRequest(HttpUrl, Param, 6 * 1000);
            if (result != null)
            {
                regionInfoBean = (RegionTVBean) result;                             //Root Region信息
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            regionInfoBean = null;
        }
        return regionInfoBean;
    }

    /**
     * Adds one Device00200InfoBean for each node whose account is exactly 16 characters and whose
     * model number is 10010, copying the model number and account and using the region name as the
     * alias. A node is handled before its children, and children are handled in list order, so for
     * a root R with children A and B the list grows as R, then A's subtree, then B's subtree. The
     * list is only appended to, so two calls add each match twice, and a null root throws
     * NullPointerException.
     */
    public static void selectRegionDevice(RegionTVBean rootRegionBean, List<Device00200InfoBean> device00200SourceList)
    {
        // The null check must come before length(); a node still holding the default account
        // "Nil", which is 3 characters long, is skipped here but its children are still searched.
        if ((rootRegionBean.getProductInfo_Account() != null) && (rootRegionBean.getProductInfo_Account().length() == 16) && (rootRegionBean.getProductModel_StorageNumber() == 10010))
        {
            Device00200InfoBean device00200 = new Device00200InfoBean();
            device00200.setProductModel_StorageNumber(rootRegionBean.getProductModel_StorageNumber());
            device00200.setProductInfo_Account(rootRegionBean.getProductInfo_Account());
            device00200.setProductInfo_Alias(rootRegionBean.getRegion_Name());
            device00200SourceList.add(device00200);                                 //加入10010集合
        }

        if (rootRegionBean.getChildrenRegion() != null && rootRegionBean.getChildrenRegion().size() > 0)    //先序递归
        {
            for (RegionTVBean regionInfoBean : rootRegionBean.getChildrenRegion())
            {
                selectRegionDevice(regionInfoBean, device00200SourceList);
            }
        }
    }


    /**
     * Sends the same request as loadRegionByTVSUser with dataVersion=20 added. It returns null on
     * an empty result or on any exception, including a ClassCastException when the result is not a
     * RegionTVBeanV20.
     */
    public static RegionTVBeanV20 loadRegionByTVSUserV20(UserInfoBean currentUser)
    {
        RegionTVBeanV20 regionInfoBeanV20 = null;

        try
        {
            String UrlBase = "http://cloud.vendor.example:80/";                                     //默认
            String MethodName = "loadRegionByTVSUser.do";
            String HttpUrl = UrlBase + MethodName;

            String Param = "account=" + currentUser.getUserInfo_Account().trim();
            Param += "&password=" + currentUser.getUserInfo_LoginPwd().trim();
            Param += "&dataVersion=20";

            Object result = MyUtils.httpRequest(HttpUrl, Param, 6 * 1000);
            if (result != null)
            {
                regionInfoBeanV20 = (RegionTVBeanV20) result;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            regionInfoBeanV20 = null;
        }
        return regionInfoBeanV20;
    }

    /**
     * Collects matching nodes in the same parent-first order as selectRegionDevice. A node matches
     * only when its account is exactly 16 characters, storage equals its struct number or its
     * model number, and its struct number equals DeviceInfoBean.DEVICE_STRUCT_TYLE_A8_200. For
     * example, a node with that struct number and model number 7 is added when storage is 7. A
     * node with model number 7 and any other struct number is never added.
     */
    public static void selectRegionDeviceV20(RegionTVBeanV20 rootRegionBeanV20, List<Device00200InfoBean> device00200SourceList, int storage)    //按存储类型查找
    {

        if ((rootRegionBeanV20.getProductInfo_Account() != null) && (rootRegionBeanV20.getProductInfo_Account().length() == 16))//存在规定数量的account
        {

            // Each Integer is checked for null before it is compared with the int storage, because
            // unboxing a null would throw NullPointerException.
            if (((rootRegionBeanV20.getProductStruct_StorageNumber() != null && rootRegionBeanV20.getProductStruct_StorageNumber() == storage) || (rootRegionBeanV20.getProductModel_StorageNumber() != null && rootRegionBeanV20.getProductModel_StorageNumber() == storage)))
            {
                if (rootRegionBeanV20.getProductStruct_StorageNumber() != null && rootRegionBeanV20.getProductStruct_StorageNumber() == DeviceInfoBean.DEVICE_STRUCT_TYLE_A8_200)
                {
                    // The struct, model and CPU numbers and the account are copied, and the alias
                    // comes from the region name rather than from ProductInfo_Alias.
                    Device00200InfoBean device00200 = new Device00200InfoBean();
                    device00200.setProductModel_StorageNumber(rootRegionBeanV20.getProductModel_StorageNumber());
                    device00200.setProductStruct_StorageNumber(rootRegionBeanV20.getProductStruct_StorageNumber());
                    device00200.setProductCPU_StorageNumber(rootRegionBeanV20.getProductCPU_StorageNumber());
                    device00200.setProductInfo_Account(rootRegionBeanV20.getProductInfo_Account());
                    device00200.setProductInfo_Alias(rootRegionBeanV20.getRegion_Name());
                    device00200SourceList.add(device00200);
                }
            }
        }

        // The descent runs for every node whether or not that node was added, and it stops at a
        // null or empty child list.
        if (rootRegionBeanV20.getChildrenRegion() != null && rootRegionBeanV20.getChildrenRegion().size() > 0)
        {
            for (RegionTVBeanV20 regionInfoBeanV20 : rootRegionBeanV20.getChildrenRegion())
            {
                selectRegionDeviceV20(regionInfoBeanV20, device00200SourceList, storage);
            }
        }
    }


    /*******************************************************************
     ** 获取区域Logo背景图
     *******************************************************************/
    public static Bitmap getLogoImage(String account, int position)
    {

        // Puts the trimmed account in place of #1#1 and the position in place of #2#2 in
        // AndroidAppBean.LogoImage_TV_Url, then decodes the response body into a Bitmap. It
        // returns null on a malformed URL or an I/O error, and a null account throws before the
        // try block.
        Bitmap bitmap = null;
        String surl = AndroidAppBean.LogoImage_TV_Url;

        surl = surl.replace("#1#1", account.trim());
        surl = surl.replace("#2#2", String.valueOf(position));

        // The current time makes each call's URL different. It is joined with '&', so it extends a
        // query string that the template already carries.
        surl += "&tm=" + String.valueOf(System.currentTimeMillis());          //加时间戳
        HttpRequest.get(surl);

        try
        {
            URL url = new URL(surl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, and that null is
            // returned as is.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return bitmap;
    }

}
