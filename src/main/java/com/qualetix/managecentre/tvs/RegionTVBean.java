/*
 * Holds one node of the region tree that RegionLogic.loadRegionByTVSUser returns: the region's
 * numbers, type, name and full path, a customer number, the product account, address and model
 * number, and a list of child regions. RegionLogic.selectRegionDevice reads the account, the model
 * number, the name and the children while it walks the tree from the root.
 */
package com.qualetix.managecentre.tvs;

import java.io.Serializable;
import java.util.List;

public class RegionTVBean implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds for as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 6713522149109146589L;

    /**
     * This field has no initializer, so it stays null until it is set, while the other string
     * fields start as empty strings or "Nil".
     */
    private String Region_StorageNumber;                    //分区编号                              ********************
    private String Region_ParentNumber = "";            //父分区编号                            ********************
    private int Region_Type = 1;                        //分区类型                              ********************
    private String Region_Name = "";                    //分区名称                              ********************
    private String Region_AllName = "";                //分区路线                              ********************
    private int ClienteleInfo_StorageNumber;            //客户                                ********************
    /**
     * The default "Nil" is 3 characters long, so a node whose account was never set fails the
     * 16-character test in RegionLogic.selectRegionDevice.
     */
    private String ProductInfo_Account = "Nil";        //产品编号                              ********************
    private int ProductInfo_Addr = 0;                 //产品地址                              ********************
    /**
     * The default 0 never equals 10010, so such a node is not collected by selectRegionDevice.
     */
    private int ProductModel_StorageNumber = 0;         //产品型号编号                          ********************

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

    /**
     * This list is null until set, and RegionLogic stops descending at a null or empty list. The
     * getter returns this same list object, so changes made through it alter this node's children.
     */
    private List<RegionTVBean> ChildrenRegion;      //子分区

    public List<RegionTVBean> getChildrenRegion()
    {
        return ChildrenRegion;
    }

    public void setChildrenRegion(List<RegionTVBean> childrenRegion)
    {
        ChildrenRegion = childrenRegion;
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

    public int getProductInfo_Addr()
    {
        return ProductInfo_Addr;
    }

    public void setProductInfo_Addr(int productInfo_Addr)
    {
        ProductInfo_Addr = productInfo_Addr;
    }

    public int getProductModel_StorageNumber()
    {
        return ProductModel_StorageNumber;
    }

    public void setProductModel_StorageNumber(int productModel_StorageNumber)
    {
        ProductModel_StorageNumber = productModel_StorageNumber;
    }
}
