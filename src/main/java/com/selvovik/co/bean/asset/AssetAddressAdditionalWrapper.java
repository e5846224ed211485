/*
 * Getters only, returning fields as held: main_address, the page counters and the address list,
 * which may be null.
 */
package com.selvovik.co.bean.asset;

import java.util.List;

/**
 * One page of an asset's additional addresses, with its main address.
 */
public class AssetAddressAdditionalWrapper {
    private String main_address;
    /**
     * pageNumber and pageTotal are plain ints that read 0 when never filled.
     */
    private int pageNumber;
    private int pageTotal;
    private List<AssetAdditionAddressBean> list;

    public String getMain_address() {
        return main_address;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public List<AssetAdditionAddressBean> getList() {
        return list;
    }
}
