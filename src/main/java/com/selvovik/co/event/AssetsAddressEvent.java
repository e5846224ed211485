/*
 * Carries the result of the asset address detail screen, in the same shape as AddressDetailEvent:
 * picked ids and names, the typed group, street and house number, and a display line. The lists
 * are stored and returned by reference, so changes made to them after posting reach every
 * subscriber.
 */
package com.selvovik.co.event;

import java.util.List;

/**
 * Posted by the asset address detail screen: picked ids and names, the typed fields and one display line.
 */
public class AssetsAddressEvent {
    private List<String> mAddressId;
    private List<String> mAddressName;
    private String mGroup;
    private String mStreet;
    private String mHouseNo;
    /**
     * Supplied by the sender and never derived from the other fields here.
     */
    private String fullText;

    public AssetsAddressEvent(List<String> addressId, List<String> addressName, String group, String street,
            String houseNo, String fullText) {
        this.mAddressId = addressId;
        this.mAddressName = addressName;
        this.mGroup = group;
        this.mStreet = street;
        this.mHouseNo = houseNo;
        this.fullText = fullText;
    }

    public List<String> getmAddressId() {
        return mAddressId;
    }

    public List<String> getmAddressName() {
        return mAddressName;
    }

    public String getmGroup() {
        return mGroup;
    }

    public String getmStreet() {
        return mStreet;
    }

    public String getmHouseNo() {
        return mHouseNo;
    }

    public String getFullText() {
        return fullText;
    }
}
