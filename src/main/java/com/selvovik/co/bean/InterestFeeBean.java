/*
 * Fee record that moves between Android components as a Parcel: writeToParcel writes its six
 * strings and CREATOR reads them back into a fresh bean. Both sides use the same field order,
 * which is the only thing tying written values to fields.
 */
package com.selvovik.co.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A fee charged on a client request; the edit screen reads it as a Parcelable extra. */
public class InterestFeeBean implements Parcelable {
    private String uid;
    private String ifc_id;
    private String ifc_title;
    private String currency;
    private String amount;
    private String remark;

    /**
     * Reads must follow writeToParcel's order exactly; swapping the currency and amount reads
     * would put the amount text into currency with no error raised.
     */
    public static final Creator<InterestFeeBean> CREATOR = new Creator<InterestFeeBean>() {
        @Override
        public InterestFeeBean createFromParcel(Parcel in) {
            InterestFeeBean bean = new InterestFeeBean();
            bean.uid = in.readString();
            bean.ifc_id = in.readString();
            bean.ifc_title = in.readString();
            bean.currency = in.readString();
            bean.amount = in.readString();
            bean.remark = in.readString();
            return bean;
        }

        @Override
        public InterestFeeBean[] newArray(int size) {
            return new InterestFeeBean[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public String getIfcId() {
        return ifc_id;
    }

    public String getIfcTitle() {
        return ifc_title;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ifc_id);
        dest.writeString(ifc_title);
        dest.writeString(currency);
        dest.writeString(amount);
        dest.writeString(remark);
    }
}
