/*
 * Holds one node of the dataVersion=20 region tree that RegionLogic.loadRegionByTVSUserV20
 * returns. It carries the same region and product fields as RegionTVBean plus a product alias,
 * struct and CPU numbers, and project name and image URL strings.
 * RegionLogic.selectRegionDeviceV20 reads the account, the struct, model and CPU numbers, the
 * region name and the children from it, and copies the selected ones into Device00200InfoBean
 * objects. The class is Serializable with its own fixed serialVersionUID, which keeps serialized
 * instances readable across builds while the fields stay compatible.
 */
package com.qualetix.managecentre.tvs;

import java.io.Serializable;
import java.util.List;

public class RegionTVBeanV20 implements Serializable
{

    private static final long serialVersionUID = -7638768011635714404L;

    /**
     * This field has no initializer, so it stays null until set, while the other string fields
     * default to an empty string or "Nil".
     */
    private String Region_StorageNumber;                    //分区编号                              ********************
    private String Region_ParentNumber = "";                //父分区编号                            ********************
    private int Region_Type = 1;                            //分区类型                              ********************
    private String Region_Name = "";                        //分区名称                              ********************
    private String Region_AllName = "";                     //分区路线                              ********************
    private int ClienteleInfo_StorageNumber;                //客户编号
    /**
     * The default "Nil" is 3 characters long, so a node whose account was never set fails the
     * 16-character check in selectRegionDeviceV20.
     */
    private String ProductInfo_Account = "Nil";             //产品编号                              ********************
    private int ProductInfo_Addr = 0;                       //产品地址                              ********************
    private String ProductInfo_Alias = "";                  //产品别名                              ********************
    /**
     * These three numbers are boxed Integers, unlike the int model number in RegionTVBean, so a
     * setter can store null. For that reason selectRegionDeviceV20 checks each one for null before
     * comparing it.
     */
    private Integer ProductModel_StorageNumber = 0;         //产品型号编号                          ********************
    /**
     * selectRegionDeviceV20 adds a node only when this value equals
     * DeviceInfoBean.DEVICE_STRUCT_TYLE_A8_200, even when the model number matches the requested
     * storage.
     */
    private Integer ProductStruct_StorageNumber = 0;        //产品结构存储编号                      ********************
    /**
     * This value is copied into the collected device bean but takes no part in the matching.
     */
    private Integer ProductCPU_StorageNumber = 0;           //产品CPU存储编号                       ********************

    private String ProjectInfo_Name = "Nil";                //项目名称

    /**
     * The project fields default to "Nil" rather than null, so their getters return "Nil" until a
     * value is set.
     */
    private String ProjectInfo_TVAPPLeftName = "Nil";        //项目左侧名称
    private String ProjectInfo_TVAPPLeftImageUrl = "Nil";    //项目左侧图片地址
    private String ProjectInfo_TVAPPRightImageUrl = "Nil";   //项目右侧图片地址

    public String getRegion_StorageNumber()
    {
        return Region_StorageNumber;
    }

    public void setRegion_StorageNumber(String region_StorageNumber)
    {
        Region_StorageNumber = region_StorageNumber;
    }

    public String getRegion_ParentNumber()
    {
        return Region_ParentNumber;
    }

    public void setRegion_ParentNumber(String region_ParentNumber)
    {
        Region_ParentNumber = region_ParentNumber;
    }

    public int getRegion_Type()
    {
        return Region_Type;
    }

    public void setRegion_Type(int region_Type)
    {
        Region_Type = region_Type;
    }

    public String getRegion_Name()
    {
        return Region_Name;
    }

    public void setRegion_Name(String region_Name)
    {
        Region_Name = region_Name;
    }

    public String getRegion_AllName()
    {
        return Region_AllName;
    }

    public void setRegion_AllName(String region_AllName)
    {
        Region_AllName = region_AllName;
    }

    public int getClienteleInfo_StorageNumber()
    {
        return ClienteleInfo_StorageNumber;
    }

    public void setClienteleInfo_StorageNumber(int clienteleInfo_StorageNumber)
    {
        ClienteleInfo_StorageNumber = clienteleInfo_StorageNumber;
    }

    public String getProductInfo_Account()
    {
        return ProductInfo_Account;
    }

    public void setProductInfo_Account(String productInfo_Account)
    {
        ProductInfo_Account = productInfo_Account;
    }

    public String getProductInfo_Alias()
    {
        return ProductInfo_Alias;
    }

    public void setProductInfo_Alias(String productInfo_Alias)
    {
        ProductInfo_Alias = productInfo_Alias;
    }

    /**
     * This getter can return null, so a caller that assigns the value to an int throws
     * NullPointerException on unboxing.
     */
    public Integer getProductModel_StorageNumber()
    {
        return ProductModel_StorageNumber;
    }

    public void setProductModel_StorageNumber(Integer productModel_StorageNumber)
    {
        ProductModel_StorageNumber = productModel_StorageNumber;
    }

    public Integer getProductStruct_StorageNumber()
    {
        return ProductStruct_StorageNumber;
    }

    public void setProductStruct_StorageNumber(Integer productStruct_StorageNumber)
    {
        ProductStruct_StorageNumber = productStruct_StorageNumber;
    }

    public Integer getProductCPU_StorageNumber()
    {
        return ProductCPU_StorageNumber;
    }

    public void setProductCPU_StorageNumber(Integer productCPU_StorageNumber)
    {
        ProductCPU_StorageNumber = productCPU_StorageNumber;
    }

    public int getProductInfo_Addr()
    {
        return ProductInfo_Addr;
    }

    public void setProductInfo_Addr(int productInfo_Addr)
    {
        ProductInfo_Addr = productInfo_Addr;
    }

    /**
     * This list is null until set, and selectRegionDeviceV20 ends its descent at a null or empty
     * list. The getter returns this same list object, so changes made through it alter the tree.
     */
    private List<RegionTVBeanV20> ChildrenRegion;   //子分区

    public List<RegionTVBeanV20> getChildrenRegion()
    {
        return ChildrenRegion;
    }

    public void setChildrenRegion(List<RegionTVBeanV20> childrenRegion)
    {
        ChildrenRegion = childrenRegion;
    }

    public String getProjectInfo_Name()
    {
        return ProjectInfo_Name;
    }

    public void setProjectInfo_Name(String projectInfo_Name)
    {
        ProjectInfo_Name = projectInfo_Name;
    }

    public String getProjectInfo_TVAPPLeftImageUrl()
    {
        return ProjectInfo_TVAPPLeftImageUrl;
    }

    public void setProjectInfo_TVAPPLeftImageUrl(String projectInfo_TVAPPLeftImageUrl)
    {
        ProjectInfo_TVAPPLeftImageUrl = projectInfo_TVAPPLeftImageUrl;
    }

    public String getProjectInfo_TVAPPRightImageUrl()
    {
        return ProjectInfo_TVAPPRightImageUrl;
    }

    public void setProjectInfo_TVAPPRightImageUrl(String projectInfo_TVAPPRightImageUrl)
    {
        ProjectInfo_TVAPPRightImageUrl = projectInfo_TVAPPRightImageUrl;
    }

    public String getProjectInfo_TVAPPLeftName()
    {
        return ProjectInfo_TVAPPLeftName;
    }

    public void setProjectInfo_TVAPPLeftName(String projectInfo_TVAPPLeftName)
    {
        ProjectInfo_TVAPPLeftName = projectInfo_TVAPPLeftName;
    }
}
