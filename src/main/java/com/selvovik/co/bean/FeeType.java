/*
 * Holds one interest or fee charge type, with a uid value and a title text, for select editors. As
 * a Parcelable it can be put into an Intent or Bundle.
 */
package com.selvovik.co.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.selvovik.co.widget.editor.ISelectItem;

/** An interest/fee charge type ("ifc_list" entries); passed between screens as a Parcelable. */
public class FeeType implements ISelectItem, Parcelable {
    private String uid;
    private String title;

    /**
     * Android needs this static field named CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<FeeType> CREATOR = new Creator<FeeType>() {
        @Override
        public FeeType createFromParcel(Parcel in) {
            FeeType feeType = new FeeType();
            // The fields are read in the order writeToParcel writes them, uid then title. Changing
            // one order without the other would swap the values.
            feeType.uid = in.readString();
            feeType.title = in.readString();
            return feeType;
        }

        @Override
        public FeeType[] newArray(int size) {
            return new FeeType[size];
        }
    };

    @Override
    public String getText(Context context) {
        return title;
    }

    @Override
    public String getValue() {
        return uid;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(title);
    }
}
