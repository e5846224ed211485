/*
 * Lets the user review and edit a location entry (longitude, latitude, address and a remark) and
 * hands the edited values back through a listener. Callers set the title, coordinates, address and
 * button text through the setters before the dialog is shown. onCreate copies them into the views
 * once, so later setter calls do not reach the screen. After that the private readers parse the
 * edit fields directly, and onClick never reads the setter-backed fields. The next button checks
 * the inputs and calls onResult with 1. The cancel icon clears the remark and dismisses the
 * dialog.
 */
package com.selvovik.co.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class LocationLibSubDialog extends Dialog {

    @BindView(R.id.tv_location_lib_sub_title)
    TextView mTvTitle;
    @BindView(R.id.edit_location_lib_sub_longitude)
    EditText mEditLongitude;
    @BindView(R.id.edit_location_lib_sub_latitude)
    EditText mEditLatitude;
    @BindView(R.id.edit_location_lib_sub_address)
    EditText mEditAddress;
    @BindView(R.id.edit_location_lib_sub_remark)
    EditText mEditRemark;
    @BindView(R.id.btn_location_lib_sub_next)
    SimpleButton btnNext;

    //弹出框消息内容
    private String title;
    private String remark;
    /**
     * These are the starting values for the edit fields. Both stay 0.0 when no setter is called,
     * and then the fields show "0.0".
     */
    private double longitude;
    private double latitude;
    private String address;
    private String btnName;

    //按钮监听
    private DialogButtonListener dialogButtonListener;
    /**
     * Stored as an Activity rather than a plain Context because closing the keyboard needs its
     * window.
     */
    private Activity mContext;

    /**
     * On confirm, the first argument is 1, followed by the parsed coordinates and the trimmed
     * address and remark.
     */
    public interface DialogButtonListener {
        void onResult(int str, double longtitude, double latitude, String address, String remark);
    }

    /**
     * Only the remark is taken here. The title, address and button text stay null and the
     * coordinates stay 0.0 unless the setters are called before show().
     */
    public LocationLibSubDialog(@NonNull Activity context, String remark) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.remark = remark;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getBtnName() {
        return btnName;
    }

    public LocationLibSubDialog setDialogButtonListener(DialogButtonListener dialogButtonListener) {
        this.dialogButtonListener = dialogButtonListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_lib_sub_layout);
        ButterKnife.bind(this);
        mTvTitle.setText(getTitle());
        // Joining with "" turns the double into text; for example, 116.4 becomes "116.4".
        mEditLongitude.setText(getLongitude()+"");
        mEditLatitude.setText(getLatitude()+"");
        // A null address is passed straight to setText.
        mEditAddress.setText(getAddress());
        mEditRemark.setText(getRemark());
        btnNext.setText(getBtnName());
        // Focus goes to the address field when it is empty or reads "null", and to the remark
        // field otherwise.
        if (TextUtils.isEmpty(addressDetail())){
            mEditAddress.setFocusable(true);
            mEditAddress.setFocusableInTouchMode(true);
            mEditAddress.requestFocus();
        } else {
            mEditRemark.setFocusable(true);
            mEditRemark.setFocusableInTouchMode(true);
            mEditRemark.requestFocus();
        }
    }

    @OnClick({R.id.btn_location_lib_sub_next, R.id.iv_location_lib_sub_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location_lib_sub_next:
                // The address and remark must both be non-empty after trimming, and an address of
                // "null" counts as empty. If either is empty, a toast asks for input and the
                // dialog stays open.
                if (!TextUtils.isEmpty(longitude() + "") && !TextUtils.isEmpty(latitude() + "")
                        && !TextUtils.isEmpty(addressDetail()) && !TextUtils.isEmpty(remark())) {
                    if (dialogButtonListener != null) {
                        // The dialog is not dismissed here, so closing it is left to the listener.
                        // The keyboard is closed only when a listener is set.
                        dialogButtonListener.onResult(1, longitude(), latitude(), addressDetail(), remark());
                        AppUtil.closeKeyboard(mContext,mContext.getWindow());
                    }

                } else {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                }

                break;
            case R.id.iv_location_lib_sub_cancel:
                if (dialogButtonListener != null) {
                    // Cancel acts only when a listener is set. Clearing the remark means that if
                    // this instance is shown again, it starts with an empty remark, because
                    // onCreate does not run a second time.
                    mEditRemark.setText("");
                    AppUtil.closeKeyboard(mContext,mContext.getWindow());
                    dismiss();
                }
                break;
        }
    }

    private String remark() {
        return mEditRemark.getText().toString().trim();
    }

    /**
     * Parsing is handed to AppUtil.formatDouble, so its handling of empty or non-numeric text
     * decides what the listener receives.
     */
    private double longitude() {
        return AppUtil.formatDouble(mEditLongitude.getText().toString().trim());
    }

    private double latitude() {
        return AppUtil.formatDouble(mEditLatitude.getText().toString().trim());
    }

    /**
     * The literal text "null" in any case counts as no address; for example, "  NULL " trims to
     * "NULL" and returns "".
     */
    private String addressDetail() {
        String address = mEditAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address) || "null".equalsIgnoreCase(address)) {
            return "";
        }
        return address;
    }
}
