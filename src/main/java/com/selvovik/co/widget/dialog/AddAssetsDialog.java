/*
 * Gathers the details of one asset in a dialog, fills an AssetsAddRequset and passes it to an
 * AssetsDialogListener. Clicking the address text registers the dialog on the default EventBus and
 * opens the province screen. The AddressSelectEvent from that screen then opens the
 * address-details screen, and the AddressDetailEvent from the details screen unregisters the
 * dialog, writes the address parts and four ids into the request and shows the full address. The
 * next button copies the form fields into the same request, then hands it over and dismisses. The
 * cancel button reports failure with a null request. onStop unregisters the dialog if registration
 * is still in place.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAssetsDialog extends Dialog {
    @BindView(R.id.rl_add_assets_dialog)        RelativeLayout mRlAssetDialog;
    @BindView(R.id.select_assets_type)          DownSelectEditor mSelectType;
    @BindView(R.id.select_assets_cert_type)     DownSelectEditor mSelectCertType;
    @BindView(R.id.et_add_asset_name)           EditText mEditName;
    @BindView(R.id.et_add_asset_evaluation)     EditText mEditEvaluation;
    @BindView(R.id.et_add_asset_size)           EditText mEditSize;
    @BindView(R.id.et_add_asset_sn)             EditText mEditSN;
    @BindView(R.id.ll_address)                  LinearLayout mLayoutAddress;
    @BindView(R.id.tv_address_select)           TextView mTvAddress;
    private BaseActivity mContext;
    private String mRequestId;

    /**
     * A single request object collects the data: the address handler fills the address parts, and
     * the next button adds the form fields later on.
     */
    private AssetsAddRequset asset = new AssetsAddRequset();
    private AssetsDialogListener assetsDialogListener;
    private GoogleApiClient mGoogleApi;

    private Location mLocation;

    /**
     * The list is replaced by whatever list each address event carries; the details handler needs
     * it to hold at least four ids.
     */
    private List<String> mAddressSelectId  = new ArrayList<>();
    private int count = 0;
    private List<String> mAddressSelectName  = new ArrayList<>();
    /**
     * Copies of the group, street and house number from the latest details event.
     */
    String mGroup = "",mStreet ="",mHouseNo ="";

    public void setAssetsDialogListener(AssetsDialogListener assetsDialogListener) {
        this.assetsDialogListener = assetsDialogListener;
    }

    /**
     * Whether the back key cancels the dialog is up to the caller, but a touch outside it never
     * cancels it.
     */
    public AddAssetsDialog(@NonNull BaseActivity context, boolean cancelable, String requestId) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mRequestId = requestId;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_assets_layout);
        ButterKnife.bind(this);

        // The asset type choices come from the system data that InitAPI supplies; if that list is
        // null the selector gets no items.
        List<ISelectItem> initAssetTypeList = new InitAPI().jsonSystemDataInit().getInitAssetTypeList();
        if(null != initAssetTypeList){
            // Passing a zero-length array lets toArray allocate an array of the right size and
            // element type.
            ISelectItem[] items = initAssetTypeList.toArray(new ISelectItem[0]);
            mSelectType.setItems(items);
        }
        // 添加滚动方法
        mSelectType.setMovementMethod(ScrollingMovementMethod.getInstance());
        mSelectType.setHorizontallyScrolling(true);
        mSelectType.setFocusable(true);

        // The certificate type choices are loaded the same way and are likewise skipped when the
        // list is null.
        List<ISelectItem> assetCertTypeList = new InitAPI().jsonSystemDataInit().getAssetCertTypeList();
        if(null != assetCertTypeList){
            ISelectItem[] items = assetCertTypeList.toArray(new ISelectItem[0]);
            mSelectCertType.setItems(items);
        }
    }

    @Override
    protected void onStop() {
        // Registration only happens once the address is clicked, and the details event removes it,
        // so it may already be gone by the time the dialog stops.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @OnClick({R.id.iv_add_assets_cancel, R.id.btn_add_assests_next, R.id.tv_address_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_assets_cancel:
                // With no listener set, the cancel click does nothing, and the dialog stays open.
                if (null != assetsDialogListener) {
                    AppUtil.closeKeyboard(mContext, mRlAssetDialog);
                    assetsDialogListener.onAddAssetsListener(false, null);/**传值到外部执行*/
                    EventBus.getDefault().unregister(this);
                    dismiss();
                }
                break;

            case R.id.btn_add_assests_next:
                // Each text value is trimmed when it is read at click time; the type is taken from
                // the displayed text, while the certificate type uses the selector's selected
                // value.
                asset.setAsset_type(getAssetsType());
                asset.setAsset_name(getAssetsName());
                asset.setSize(getAssetsSize());
                asset.setAsset_sn(getAssetsSN());
                asset.setAsset_cert_type(getCertType());
                asset.setEvaluation(getAssetsEvaluation());
                // The listener receives the same asset object that the address handler filled in
                // earlier, if an address was chosen.
                assetsDialogListener.onAddAssetsListener(true, asset);/**传值到外部执行*/
                EventBus.getDefault().unregister(this);
                dismiss();
                break;

            case R.id.tv_address_select:
                // Registration must happen before the province screen opens, so that its result
                // reaches this dialog. EventBus rejects a second registration of the same
                // subscriber, so registration is skipped when it is still in place.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                synchronized(this){
                    // 跳转至地址选择页面
                    SelectProvinceActivity.launch(mContext, null );
                }
                break;
            default:
                break;
        }
    }

    private String getAssetsName(){
        return mEditName.getText().toString().trim();
    }

    private String getAssetsType(){
        return mSelectType.getText().toString().trim();
    }

    private String getCertType(){
        return mSelectCertType.getSelectedValue();
    }

    private String getAssetsSize(){
        return mEditSize.getText().toString().trim();
    }

    private String getAssetsEvaluation(){
        return mEditEvaluation.getText().toString().trim();
    }

    private String getAssetsSN(){
        return mEditSN.getText().toString().trim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // The ids and names from the province screen replace the stored lists and are passed on to
        // the details screen.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId    = event.getmSelectResultId();
        mAddressSelectName  = event.getmSelectResultName();

        synchronized(this){
            // The details screen is opened with the selected ids and names and three empty
            // strings.
            AddressDetailsActivity.launch(mContext,
                    mAddressSelectId, mAddressSelectName,"", "", "");
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Unregistering ends the address flow; a later click on the address registers the dialog
        // again.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId    = event.getmAddressId();
        mAddressSelectName  = event.getmAddressName();
        mGroup              = event.getmGroup();
        mStreet             = event.getmStreet();
        mHouseNo            = event.getmHouseNo();

        // Each part is stored as entered; the screens that show it add its label.
        asset.setAddress_group(event.getmGroup());
        asset.setStreet(event.getmStreet());
        asset.setHouse_no(event.getmHouseNo());
        // Indexes 0 to 3 are read, so an id list with fewer than four entries throws
        // IndexOutOfBoundsException.
        asset.setId1(mAddressSelectId.get(0));
        asset.setId2(mAddressSelectId.get(1));
        asset.setId3(mAddressSelectId.get(2));
        asset.setId4(mAddressSelectId.get(3));

        // The address text takes on the layout parameters of the address container before it shows
        // the full text.
        mTvAddress.setLayoutParams(mLayoutAddress.getLayoutParams());
        mTvAddress.setText(event.getFullText());
    }

    /**
     * On cancel the callback receives false and null; on next it receives true and the filled
     * request.
     */
    public interface AssetsDialogListener {
        void onAddAssetsListener(boolean isSuccess, AssetsAddRequset asset);
    }
}
