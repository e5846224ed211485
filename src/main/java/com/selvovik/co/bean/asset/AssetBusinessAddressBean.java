/*
 * Getters only, nested three levels deep: business_list gives the choices,
 * asset_info.address_ref_id the stored reference, and asset_info.extend_location_info its text and
 * images. Each level can be null, so reading extend_location needs a check at asset_info and again
 * at extend_location_info.
 */
package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.ImageListBean;
import java.util.List;

/**
 * An asset's address by business: the businesses to pick from and the stored choice.
 */
public class AssetBusinessAddressBean {
    private List<BusinessBean> business_list;
    private AssetInfo asset_info;

    public List<BusinessBean> getBusiness_list() {
        return business_list;
    }

    public AssetInfo getAsset_info() {
        return asset_info;
    }

    public static class AssetInfo {
        private String address_ref_id;
        private ExtendLocationInfo extend_location_info;

        /**
         * Returned as a string, as held; nothing in this class links it to a BusinessBean.
         */
        public String getAddress_ref_id() {
            return address_ref_id;
        }

        public ExtendLocationInfo getExtend_location_info() {
            return extend_location_info;
        }
    }

    public static class ExtendLocationInfo {
        private String extend_location;
        private List<ImageListBean> image_list;

        public String getExtend_location() {
            return extend_location;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }
    }
}
