/*
 * Collects search criteria for vehicle tracking from ten text fields and a branch picker. onCreate
 * inflates the layout, binds the views, loads the branches into a DownSelectEditor and tracks its
 * selected index. Pressing search reads every field, resolves the branch id, passes all eleven
 * values to the listener and closes the dialog. The back button closes it without calling the
 * listener.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class VehicleTrackingDialog extends Dialog {

    @BindView(R.id.et_search_frame_no)
    EditText etFrameNo;
    @BindView(R.id.et_search_assets_sn)
    EditText etAssetSn;
    @BindView(R.id.et_search_assets_name)
    EditText etAssetName;
    @BindView(R.id.et_search_client_cid)
    EditText etClientCid;
    @BindView(R.id.et_search_contract_no)
    EditText etContractNo;
    @BindView(R.id.et_search_client_name)
    EditText etClientName;
    @BindView(R.id.et_search_phone)
    EditText etPhone;
    @BindView(R.id.et_search_co_name)
    EditText etCoName;
    @BindView(R.id.et_search_business_name)
    EditText etBusinessName;
    @BindView(R.id.et_search_business_location)
    EditText etBusinessLocation;
    @BindView(R.id.select_search_branch_name)
    DownSelectEditor downBranchName;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    /**
     * Must be non-null, because the search click calls it directly.
     */
    private VehicleTrackingSearchDialogListener listener;
    private List<VehicleTrackingListWrapper.searchBusinessBean> businessList;
    private List<Branch> branchList;
    /**
     * The branch id sent to the listener. It is empty when no branch has been picked.
     */
    private String branchId = "";
    private Context context;
    private int currentBusinessLocationIndex = -1;
    /**
     * Stays -1 until the branch editor reports a change, and the search click treats -1 as no
     * branch chosen.
     */
    private int currentBranchNameIndex = -1;

    public VehicleTrackingDialog(@NonNull Context context,
                                 List<VehicleTrackingListWrapper.searchBusinessBean> businessList,
                                 List<Branch> branchList,
                                 VehicleTrackingSearchDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.businessList = businessList;
        this.branchList = branchList;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_search_vehicle_tracking);
        ButterKnife.bind(this);

        // These lines change the list object passed to the constructor. They insert a blank entry
        // at position 0 and append an entry built from "0" and "All" at the end.
        branchList.add(0, new Branch("", ""));
        branchList.add(new Branch("0", "All"));
        downBranchName.setTitle(getContext().getString(R.string.branch_name));
        // setItems also applies the editor's default value. No default is set here, so the
        // editor's text is cleared.
        downBranchName.setItems(branchList.toArray(new ISelectItem[0]));
        downBranchName.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int previousIndex, int newIndex) {
                // Only the new index is kept, and it alone decides below whether the editor's
                // selected value is used.
                currentBranchNameIndex = newIndex;
            }
        });

        btnBack.setOnClickListener(v -> dismiss());
        btnSearch.setOnClickListener(v -> {
            // With no selection the id is an empty string. Otherwise getSelectedValue returns the
            // chosen item's value, including for the blank first entry.
            if (currentBranchNameIndex == -1) {
                branchId = "";
            } else {
                branchId = downBranchName.getSelectedValue();
            }
            String businessLocation = etBusinessLocation.getText().toString();
            String businessName = etBusinessName.getText().toString();
            String clientCid = etClientCid.getText().toString();
            String clientName = etClientName.getText().toString();
            String coName = etCoName.getText().toString();
            String phone = etPhone.getText().toString();
            String assetSn = etAssetSn.getText().toString();
            String assetName = etAssetName.getText().toString();
            String contractNo = etContractNo.getText().toString();
            String frameNo = etFrameNo.getText().toString();
            // Field text is passed untrimmed, so an untouched field arrives as an empty string.
            // The argument order differs from the reading order above and must follow the
            // interface.
            listener.onResult(businessName,
                    businessLocation,
                    branchId,
                    clientCid,
                    contractNo,
                    clientName,
                    phone,
                    coName,
                    assetSn,
                    assetName,
                    frameNo);
            // The dialog closes only after the listener returns.
            dismiss();
        });
    }

    /**
     * Every parameter is a String, so swapping two arguments at a call site still compiles and
     * silently sends values to the wrong fields.
     */
    public interface VehicleTrackingSearchDialogListener {
        void onResult(String businessName,
                      String businessLocation,
                      String branchId,
                      String clientCid,
                      String contractNo,
                      String clientName,
                      String phone,
                      String coName,
                      String assetSn,
                      String assetName,
                      String frameNo);
    }
}
