/*
 * Built up through setters rather than only read: total and pageSize can be set but not read back,
 * while pageTotal, pageNumber and list have both.
 */
package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.AllAssetsBeam;
import java.util.List;

/**
 * One page of a client's assets, grouped by asset type (built by UpLoadFileAPI).
 */
public class AssetListWrapper {
    /**
     * total is a string, unlike the int page counters, so any arithmetic on it needs parsing
     * first.
     */
    private String total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private List<AllAssetsBeam> list;

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<AllAssetsBeam> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getList.
     */
    public void setList(List<AllAssetsBeam> list) {
        this.list = list;
    }
}
