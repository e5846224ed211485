package com.selvovik.co.event;

import java.util.List;

/**
 * Posted when the address picker reaches its last level: ids and names from province to village.
 */
public class AddressSelectEvent {
    private List<String> mSelectResultId;
    private List<String> mSelectResultName;

    public AddressSelectEvent(List<String> selectResultId, List<String> selectResultName) {
        this.mSelectResultId = selectResultId;
        this.mSelectResultName = selectResultName;
    }

    public List<String> getmSelectResultId() {
        return mSelectResultId;
    }

    public List<String> getmSelectResultName() {
        return mSelectResultName;
    }
}
