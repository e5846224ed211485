/*
 * Drives a screen that creates, edits, views and submits one follow-up record for a contract.
 * initData loads system settings through InitAPI. It chooses which situation sections show and
 * builds the photo grid. For an existing record it calls viewGenerate, which locks or unlocks the
 * widgets and then fetches the record in getData. edit checks the required fields, then adds a
 * record when no uid is known and edits it otherwise; submit confirms and submits by uid. Photos
 * come back through the gallery callback or the picture-library result, and location comes back
 * through onActivityResult; all of them write into the shared image list and coordinate fields
 * that edit later sends.
 */
package com.selvovik.co.module.fg;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.FollowUpSituationSetting;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Situation;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class FollowUpDetailActivity extends NetworkBaseUploadActivity {

    private static final String TAG = "FollowUpDetailActivity";

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.down_identity)
    DownSelectEditor downSelectType;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.down_follow_up_type)
    DownSelectEditor downSelectFollowUpType;

    @BindView(R.id.edit_family)
    EditText editFamily;
    @BindView(R.id.down_family_situation)
    DownMultiSelectEditor downFamilySituation;
    @BindView(R.id.view_family)
    View viewFamily;
    @BindView(R.id.ll_family)
    LinearLayout llFamily;

    @BindView(R.id.edit_debt)
    EditText editDebt;
    @BindView(R.id.down_debt_situation)
    DownMultiSelectEditor downDebtSituation;
    @BindView(R.id.view_debt)
    View viewDebt;
    @BindView(R.id.ll_debt)
    LinearLayout llDebt;

    @BindView(R.id.edit_collateral)
    EditText editCollateral;
    @BindView(R.id.down_collateral_situation)
    DownMultiSelectEditor downCollateralSituation;
    @BindView(R.id.view_collateral)
    View viewCollateral;
    @BindView(R.id.ll_collateral)
    LinearLayout llCollateral;

    @BindView(R.id.edit_income)
    EditText editIncome;
    @BindView(R.id.down_income_situation)
    DownMultiSelectEditor downIncomeSituation;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.edit_contract_sn)
    EditText editContractSn;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.btn_edit)
    SimpleButton btnEdit;

    @BindView(R.id.ll_down_family_situation)
    LinearLayout llDownFamilySituation;

    @BindView(R.id.ll_down_debt_situation)
    LinearLayout llDownDebtSituation;

    @BindView(R.id.ll_down_collateral_situation)
    LinearLayout llDownCollateralSituation;

    @BindView(R.id.ll_down_income_situation)
    LinearLayout llDownIncomeSituation;

    @BindView(R.id.ll_down_follow_up_type)
    LinearLayout llDownFollowUpType;

    /**
     * Created in initData; every server call on this screen (fetch, add, edit, submit, picture
     * delete) goes through it.
     */
    private ClientPresenter mClientPresenter;
    /**
     * Read from the intent only when not adding; edit() adds a new record while this is empty and
     * edits the existing one otherwise, and submit() sends it as is.
     */
    private String uid;
    /**
     * Chosen by the launcher; in add mode viewGenerate and getData are skipped entirely.
     */
    private boolean isAddNew;
    /**
     * When true, viewGenerate disables every input, and getData shows each "other" text inside its
     * picker instead of its own field.
     */
    private boolean isLockEdit;
    /**
     * Only passed to selectPictures when adding images; null unless the three-argument launchAdd
     * was used.
     */
    private String memberID;

    /**
     * Longitude from the location picker or the server; 0 together with coord_y 0 counts as unset
     * when deciding whether the map can open.
     */
    private double coord_x = 0;
    /**
     * Latitude; the location label shows it first, as "latitude,longitude".
     */
    private double coord_y = 0;

    /**
     * Shows imageListBeanList; changes to that list need an explicit notify call on this adapter.
     */
    private PhotosRvSubShowMultipleAdapter mPhotoShowRvAdapter;
    /**
     * Settings and option lists read in initData; the pickers and the section visibility all come
     * from it.
     */
    private Init init;
    /**
     * Backing list for the photo grid, shared by the server load, gallery picks, library picks and
     * deletes, and sent whole on add and edit.
     */
    private List<ImageListBean> imageListBeanList = new ArrayList<>();

    private int retryTimes;
    /**
     * Address text from the location picker or server, shown in tvAddress and sent with the
     * record.
     */
    private String locationStr = "";

    /**
     * Scratch list refilled with image URLs on each tap before opening the image viewer.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Sent to PhotoLocationActivity and replaced by the one it returns.
     */
    private WatermarkBean bean;

    /**
     * The redirect to location settings happens only while this is true, and it is cleared after
     * one redirect so the next tap goes straight to the picker.
     */
    private boolean checkGPS;



    /**
     * Generic launcher; SINGLE_TOP reuses this activity if it is already on top rather than
     * stacking a second copy.
     */
    public static void launch(Context context, boolean isAddNew, boolean isLockEdit) {
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isAddNew", isAddNew);
        intent.putExtra("isLockEdit", isLockEdit);
        context.startActivity(intent);
    }

    /**
     * Starts in add mode with no uid, so the main button ends up calling addFollowUp.
     */
    public static void launchAdd(Context context) {
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isAddNew", true);
        intent.putExtra("isLockEdit", false);
        context.startActivity(intent);
    }

    /**
     * Add mode with the contract number prefilled and a member id for picture selection.
     */
    public static void launchAdd(Context context, String contractId, String memberId) {
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isAddNew", true);
        intent.putExtra("isLockEdit", false);
        intent.putExtra("contractId", contractId);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    /**
     * Opens an existing record by uid with all inputs editable and the submit button shown.
     */
    public static void launchEdit(Context context, String uid) {
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("uid", uid);
        intent.putExtra("isAddNew", false);
        intent.putExtra("isLockEdit", false);
        context.startActivity(intent);
    }


    /**
     * Opens an existing record by uid with every input locked and all action buttons hidden.
     */
    public static void launchReadOnly(Context context, String uid) {
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("uid", uid);
        intent.putExtra("isAddNew", false);
        intent.putExtra("isLockEdit", true);
        context.startActivity(intent);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_up_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The order matters: init must load before setDownSelectIsShow reads its settings. The adapter
     * must exist before viewGenerate toggles its cancel icons, and viewGenerate reads the setting
     * stored by setDownSelectIsShow.
     */
    @Override
    protected void initData() {
        init = new InitAPI(this).jsonSystemDataInit();
        // Option arrays cached from init; followUpItems is later used by getData to turn a
        // follow-up type id into its label.
        familyItems = init.getFamilySituationList().toArray(new ISelectItem[0]);
        debtItems = init.getDebtSituationList().toArray(new ISelectItem[0]);
        collateralItems = init.getCollateralSituationList().toArray(new ISelectItem[0]);
        incomeItems = init.getIncomeSituationList().toArray(new ISelectItem[0]);
        followUpItems = init.getFollowUpSettingList().toArray(new ISelectItem[0]);
        // Also stores the setting object that viewGenerate and edit read to decide which sections
        // show and which are required.
        setDownSelectIsShow();
        mClientPresenter = new ClientPresenter();
        memberID = getIntent().getStringExtra("memberId");
        isAddNew = getIntent().getBooleanExtra("isAddNew", false);
        isLockEdit = getIntent().getBooleanExtra("isLockEdit", false);
        String contractId = getIntent().getStringExtra("contractId");
        editContractSn.setText(contractId);
        setPhotoAdapter();
        // A new record has nothing to submit yet, so only the main button stays, relabelled as
        // add.
        if (isAddNew) {
            tvTopbarTitle.setText(getString(R.string.add_follow_up));
            btnSubmit.setVisibility(View.GONE);
            btnEdit.setText(getString(R.string.add));
        } else {
            // For view and edit modes the uid comes from the intent; viewGenerate then locks or
            // unlocks the widgets and starts the fetch.
            uid = getIntent().getStringExtra("uid");
            tvTopbarTitle.setText(getString(R.string.follow_up_detail));
            viewGenerate();
        }
        setDownSelectItem();
    }

    /**
     * Set once in setDownSelectIsShow; later read by viewGenerate and edit for each section's
     * show/require flag.
     */
    private FollowUpSituationSetting setting;
    private void setDownSelectIsShow(){
        setting = init.getFollowUpSituationSetting();
        // Each require flag toggles that section's picker row; for the four situations it also
        // toggles the free-text "other" row, and for all but income a divider. The follow-up type
        // has only its picker row.
        if (setting.getFollow_up_setting_is_require()){
            llDownFollowUpType.setVisibility(View.VISIBLE);
        }else{
            llDownFollowUpType.setVisibility(View.GONE);
        }
        if (setting.getFamily_situation_is_require()){
            llFamily.setVisibility(View.VISIBLE);
            llDownFamilySituation.setVisibility(View.VISIBLE);
            viewFamily.setVisibility(View.VISIBLE);
        }else{
            llFamily.setVisibility(View.GONE);
            llDownFamilySituation.setVisibility(View.GONE);
            viewFamily.setVisibility(View.GONE);
        }
        if (setting.getDebt_situation_is_require()){
            llDebt.setVisibility(View.VISIBLE);
            llDownDebtSituation.setVisibility(View.VISIBLE);
            viewDebt.setVisibility(View.VISIBLE);
        }else{
            llDebt.setVisibility(View.GONE);
            llDownDebtSituation.setVisibility(View.GONE);
            viewDebt.setVisibility(View.GONE);

        }
        if (setting.getCollateral_situation_is_require()){
            llCollateral.setVisibility(View.VISIBLE);
            llDownCollateralSituation.setVisibility(View.VISIBLE);
            viewCollateral.setVisibility(View.VISIBLE);
        }else{
            llCollateral.setVisibility(View.GONE);
            llDownCollateralSituation.setVisibility(View.GONE);
            viewCollateral.setVisibility(View.GONE);
        }
        if (setting.getIncome_situation_is_require()){
            llIncome.setVisibility(View.VISIBLE);
            llDownIncomeSituation.setVisibility(View.VISIBLE);
        }else{
            llIncome.setVisibility(View.GONE);
            llDownIncomeSituation.setVisibility(View.GONE);
        }
    }


    /**
     * Three-column grid with spacing 2; the adapter's own add tile is off because btnAddImage adds
     * photos, and per-photo cancel icons are on until viewGenerate locks them.
     */
    private void setPhotoAdapter() {
        mPhotoShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageListBeanList, rvImage);
        mPhotoShowRvAdapter.setIsShowAdd(false);
        mPhotoShowRvAdapter.setIsShowCancal(true);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImage.setAdapter(mPhotoShowRvAdapter);
        mPhotoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(final int position) {
                ///看图
                pathList.clear();
                // Rebuilds the viewer's URL list from every item so the viewer can page through
                // all photos, starting at the tapped position.
                for (int i = 0; i < imageListBeanList.size(); i++) {
                    String image_url = imageListBeanList.get(i).getImage_url();
                    pathList.add(image_url);
                }
                ImageShowActivity.launch(FollowUpDetailActivity.this, 1200, false,
                        0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(final int position) {
                ///清除
                if (imageListBeanList.get(position).getUid() == null || imageListBeanList.get(position).getUid().equals("null")) {
                    imageListBeanList.remove(position);
                    mPhotoShowRvAdapter.notifyDataSetChanged();
                } else {
                    new PromptDialog(FollowUpDetailActivity.this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int result) {
                            // Only a dialog result of 1 goes on to the server delete; any other
                            // result leaves the photo in place.
                            if (result == 1) {
                                mClientPresenter.deleteFollowUpPic(imageListBeanList.get(position).getUid(), new IHttpEmptyCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                                        // Removes by the position captured at tap time, after the
                                        // network round trip.
                                        imageListBeanList.remove(position);
                                        mPhotoShowRvAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onShowing() {
                                        FollowUpDetailActivity.this.onShowing();
                                    }

                                    @Override
                                    public void onHideing() {
                                        FollowUpDetailActivity.this.onHideing();
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        FollowUpDetailActivity.this.onUploadFailed(code, msg);
                                    }
                                });
                            }
                        }
                    }).show();
                }
            }
        });
        // Upload results from the adapter: a success refreshes just that tile, and a failure is
        // reported through onUploadFailed with the position in the code slot.
        mPhotoShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotoShowRvAdapter != null)
                    mPhotoShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String msg) {
                FollowUpDetailActivity.this.onUploadFailed(position, msg);
            }
        });
    }


    /**
     * Filled in initData from init; of these, only followUpItems is read again, by getData.
     */
    private ISelectItem[] familyItems;
    private ISelectItem[] debtItems;
    private ISelectItem[] collateralItems;
    private ISelectItem[] incomeItems;
    private ISelectItem[] followUpItems;

    /**
     * The interviewed-type picker has three fixed options, and their value strings are what edit
     * sends as interviewedType.
     */
    private void setDownSelectItem() {
        ISelectItem[] items = new ISelectItem[]{
                new ISelectItem() {
                    @Override
                    public String getText(Context context) {
                        return getString(R.string.borrower);
                    }

                    @Override
                    public String getValue() {
                        return "borrower";
                    }
                },
                new ISelectItem() {
                    @Override
                    public String getText(Context context) {
                        return getString(R.string.coborrower);
                    }

                    @Override
                    public String getValue() {
                        return "co_borrower";
                    }
                },
                new ISelectItem() {
                    @Override
                    public String getText(Context context) {
                        return getString(R.string.other);
                    }

                    @Override
                    public String getValue() {
                        return "other";
                    }
                },
        };
        downSelectType.setItems(items);
        // The name row is hidden for the borrower and shown for co-borrower or other, so a name is
        // only entered for someone other than the borrower.
        downSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int position, int id) {
                if (downSelectType.getSelectedValue().equals("borrower")) {
                    llName.setVisibility(View.GONE);
                } else {
                    llName.setVisibility(View.VISIBLE);
                }
            }
        });
        // These pickers get fresh arrays from init rather than the cached fields; the titles label
        // each picker.
        downSelectFollowUpType.setItems(init.getFollowUpSettingList().toArray(new ISelectItem[0]));
        downSelectFollowUpType.setTitle(getString(R.string.follow_up_type));

        downFamilySituation.setItems(init.getFamilySituationList().toArray(new ISelectItem[0]));
        downFamilySituation.setTitle(getString(R.string.family_situation));

        downDebtSituation.setItems(init.getDebtSituationList().toArray(new ISelectItem[0]));
        downDebtSituation.setTitle(getString(R.string.debt_situation));

        downCollateralSituation.setItems(init.getCollateralSituationList().toArray(new ISelectItem[0]));
        downCollateralSituation.setTitle(getString(R.string.collateral_situation));

        downIncomeSituation.setItems(init.getIncomeSituationList().toArray(new ISelectItem[0]));
        downIncomeSituation.setTitle(getString(R.string.income_situation));
    }



    ///初始化view
    private void viewGenerate() {
        // Read-only mode: each picker becomes unclickable, transparent, loses its arrow drawable
        // and hint, and text inputs and location are disabled. Add, edit and submit buttons and
        // delete icons go away. The "other" rows are hidden because getData folds their text into
        // the picker text in this mode.
        if (isLockEdit) {
            downSelectFollowUpType.setIsClickable(false);
            downSelectFollowUpType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectFollowUpType.setCompoundDrawables(null, null, null, null);
            downSelectFollowUpType.setHint("");

            downCollateralSituation.setIsClickable(false);
            downCollateralSituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downCollateralSituation.setCompoundDrawables(null, null, null, null);
            downCollateralSituation.setHint("");

            downDebtSituation.setIsClickable(false);
            downDebtSituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downDebtSituation.setCompoundDrawables(null, null, null, null);
            downDebtSituation.setHint("");

            downFamilySituation.setIsClickable(false);
            downFamilySituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downFamilySituation.setCompoundDrawables(null, null, null, null);
            downFamilySituation.setHint("");

            downIncomeSituation.setIsClickable(false);
            downIncomeSituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downIncomeSituation.setCompoundDrawables(null, null, null, null);
            downIncomeSituation.setHint("");


            downSelectType.setIsClickable(false);
            downSelectType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectType.setCompoundDrawables(null, null, null, null);
            downSelectType.setHint("");

            tvLocation.setEnabled(false);
            btnAddImage.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            mPhotoShowRvAdapter.setIsShowCancal(false);

            editName.setEnabled(false);
            editRemark.setEnabled(false);
            editContractSn.setEnabled(false);

            editContractSn.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            editName.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            llFamily.setVisibility(View.GONE);
            llDebt.setVisibility(View.GONE);
            llCollateral.setVisibility(View.GONE);
            llIncome.setVisibility(View.GONE);
        } else {
            // Editable mode re-enables the four situation pickers and the actions. It re-shows an
            // "other" row only for a section the setting requires, matching setDownSelectIsShow.
            downIncomeSituation.setIsClickable(true);
            downFamilySituation.setIsClickable(true);
            downDebtSituation.setIsClickable(true);
            downCollateralSituation.setIsClickable(true);

            tvLocation.setEnabled(true);
            btnAddImage.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            mPhotoShowRvAdapter.setIsShowCancal(true);

            if (setting.getFamily_situation_is_require()){
                llFamily.setVisibility(View.VISIBLE);

            }
            if (setting.getDebt_situation_is_require()){
                llDebt.setVisibility(View.VISIBLE);
            }
            if (setting.getCollateral_situation_is_require()){
                llCollateral.setVisibility(View.VISIBLE);
            }
            if (setting.getIncome_situation_is_require()){
                llIncome.setVisibility(View.VISIBLE);
            }

        }

        // viewGenerate is only reached from the non-add branch of initData, so this fetch always
        // runs there.
        if (!isAddNew) {
            getData();
        }
    }


    /**
     * Fetches the record by uid and fills every widget when the response arrives; a failure
     * reports the error and closes the screen.
     */
    private void getData() {
        mClientPresenter.getFollowUpDetail(uid, new IHttpBeanCallback<FollowUpDetail>() {
            @Override
            public void onSuccess(FollowUpDetail data) {
                editContractSn.setText(data.getContract_sn());

                // Editable mode: each picker's value gets the comma-joined category ids and its
                // text gets the comma-joined titles, while the free "other" text goes into its own
                // EditText. Example: titles A and B with ids 3 and 7 give text "A,B" and value
                // "3,7".
                if (!isLockEdit) {
                    List<Situation> family_situation = data.getSelected_item().getFamily_situation();
                    StringBuffer str_temp = new StringBuffer();
                    StringBuffer str_id = new StringBuffer();
                    for (Situation situation : family_situation) {
                        str_temp.append(",")
                                .append(situation.getTitle());
                        str_id.append(",")
                                .append(situation.getCategory_id());
                    }

                    String string = str_temp.toString();
                    // Every item was appended with a leading comma, so one character is dropped;
                    // an empty list stays "".
                    if (!string.isEmpty()) {
                        string = string.substring(1);
                    }
                    // replaceFirst strips that same leading comma from the id string, and an empty
                    // list yields "".
                    downFamilySituation.setValue(str_id.toString().replaceFirst(",", ""));
                    downFamilySituation.setText(string);

                    List<Situation> debt_situation = data.getSelected_item().getDebt_situation();
                    StringBuffer debt_temp = new StringBuffer();
                    StringBuffer debt_id = new StringBuffer();
                    for (Situation situation : debt_situation) {
                        debt_temp.append(",")
                                .append(situation.getTitle());
                        debt_id.append(",")
                                .append(situation.getCategory_id());
                    }
                    String string1 = debt_temp.toString();
                    if (!string1.isEmpty()) {
                        string1 = string1.substring(1);
                    }
                    downDebtSituation.setValue(debt_id.toString().replaceFirst(",", ""));
                    downDebtSituation.setText(string1);


                    List<Situation> collateral_situation = data.getSelected_item().getCollateral_situation();
                    StringBuffer collateral_temp = new StringBuffer();
                    StringBuffer collateral_id = new StringBuffer();
                    for (Situation situation : collateral_situation) {
                        collateral_temp.append(",")
                                .append(situation.getTitle());
                        collateral_id.append(",")
                                .append(situation.getCategory_id());
                    }
                    String string2 = collateral_temp.toString();
                    if (!string2.isEmpty()) {
                        string2 = string2.substring(1);
                    }
                    downCollateralSituation.setValue(collateral_id.toString().replaceFirst(",", ""));
                    downCollateralSituation.setText(string2);


                    List<Situation> income_situation = data.getSelected_item().getIncome_situation();
                    StringBuffer income_temp = new StringBuffer();
                    StringBuffer income_id = new StringBuffer();
                    for (Situation situation : income_situation) {
                        income_temp.append(",")
                                .append(situation.getTitle());
                        income_id.append(",")
                                .append(situation.getCategory_id());
                    }
                    String string3 = income_temp.toString();
                    if (!string3.isEmpty()) {
                        string3 = string3.substring(1);
                    }
                    downIncomeSituation.setValue(income_id.toString().replaceFirst(",", ""));
                    downIncomeSituation.setText(string3);


                    editFamily.setText(data.getFs_other());
                    editDebt.setText(data.getDs_other());
                    editCollateral.setText(data.getCs_other());
                    editIncome.setText(data.getInc_other());

                } else {
                    // Read-only mode: the "other" text is appended after the titles so it still
                    // shows while its row is hidden. Example: title A plus other "X" shows "A,X",
                    // and the id value stays "3".
                    List<Situation> family_situation = data.getSelected_item().getFamily_situation();
                    StringBuffer str_temp = new StringBuffer();
                    StringBuffer str_id = new StringBuffer();
                    for (Situation situation : family_situation) {
                        str_temp.append(",")
                                .append(situation.getTitle());
                        str_id.append(",")
                                .append(situation.getCategory_id());
                    }
                    // Skipped when the other text is null or empty, so no trailing comma appears.
                    if (data.getFs_other() != null && !data.getFs_other().isEmpty()) {
                        str_temp.append(",")
                                .append(data.getFs_other());
                    }
                    String string = str_temp.toString();
                    if (!string.isEmpty()) {
                        string = string.substring(1);
                    }
                    downFamilySituation.setValue(str_id.toString().replaceFirst(",", ""));
                    downFamilySituation.setText(string);

                    List<Situation> debt_situation = data.getSelected_item().getDebt_situation();
                    StringBuffer debt_temp = new StringBuffer();
                    StringBuffer debt_id = new StringBuffer();
                    for (Situation situation : debt_situation) {
                        debt_temp.append(",")
                                .append(situation.getTitle());
                        debt_id.append(",")
                                .append(situation.getCategory_id());
                    }
                    if (data.getDs_other() != null && !data.getDs_other().isEmpty()) {
                        debt_temp.append(",")
                                .append(data.getDs_other());
                    }
                    String string1 = debt_temp.toString();
                    if (!string1.isEmpty()) {
                        string1 = string1.substring(1);
                    }
                    downDebtSituation.setValue(debt_id.toString().replaceFirst(",", ""));
                    downDebtSituation.setText(string1);


                    List<Situation> collateral_situation = data.getSelected_item().getCollateral_situation();
                    StringBuffer collateral_temp = new StringBuffer();
                    StringBuffer collateral_id = new StringBuffer();
                    for (Situation situation : collateral_situation) {
                        collateral_temp.append(",")
                                .append(situation.getTitle());
                        collateral_id.append(",")
                                .append(situation.getCategory_id());
                    }
                    if (data.getCs_other() != null && !data.getCs_other().isEmpty()) {
                        collateral_temp.append(",")
                                .append(data.getCs_other());
                    }
                    String string2 = collateral_temp.toString();
                    if (!string2.isEmpty()) {
                        string2 = string2.substring(1);
                    }
                    downCollateralSituation.setValue(collateral_id.toString().replaceFirst(",", ""));
                    downCollateralSituation.setText(string2);


                    List<Situation> income_situation = data.getSelected_item().getIncome_situation();
                    StringBuffer income_temp = new StringBuffer();
                    StringBuffer income_id = new StringBuffer();
                    for (Situation situation : income_situation) {
                        income_temp.append(",")
                                .append(situation.getTitle());
                        income_id.append(",")
                                .append(situation.getCategory_id());
                    }
                    if (data.getInc_other() != null && !data.getInc_other().isEmpty()) {
                        income_temp.append(",")
                                .append(data.getInc_other());
                    }
                    String string3 = income_temp.toString();
                    if (!string3.isEmpty()) {
                        string3 = string3.substring(1);
                    }
                    downIncomeSituation.setValue(income_id.toString().replaceFirst(",", ""));
                    downIncomeSituation.setText(string3);
                }

                // Server coordinates replace the fields, so a later edit resends them unless the
                // user picks a new location.
                coord_x = Double.valueOf(data.getCoord_x());
                coord_y = Double.valueOf(data.getCoord_y());
                locationStr = data.getAddress_detail();
                // Shown as latitude then longitude, the same format onActivityResult uses.
                tvLocation.setText(coord_y + "," + coord_x);
                tvAddress.setText(locationStr);

                // Replaces the photo list wholesale, so locally added, unsaved photos from before
                // the load are discarded.
                imageListBeanList.clear();
                imageListBeanList.addAll(data.getImage_list());
                mPhotoShowRvAdapter.notifyDataSetChanged();

                editRemark.setText(data.getRemark());

                // The stored value selects the option; any type other than borrower or co_borrower
                // gets the "other" label.
                if (data.getInterviewed_type() != null) {
                    downSelectType.setDefaultValue(data.getInterviewed_type());
                    if (data.getInterviewed_type().equals("borrower")) {
                        downSelectType.setText(getString(R.string.borrower));
                    } else if (data.getInterviewed_type().equals("co_borrower")) {
                        downSelectType.setText(getString(R.string.coborrower));
                    } else {
                        downSelectType.setText(getString(R.string.other));
                    }
                }

                if (data.getInterviewer_name() != null) {
                    editName.setText(data.getInterviewer_name());
                }

                // An id of 0 means no follow-up type is set. Otherwise the option whose value
                // string equals the id supplies the label, and if none matches, only the value is
                // set.
                if (data.getFollow_up_type_id()!=0){
                    downSelectFollowUpType.setDefaultValue(String.valueOf(data.getFollow_up_type_id()));
                    for (ISelectItem item :followUpItems) {
                        if (item.getValue().equals(String.valueOf(data.getFollow_up_type_id()))){
                            downSelectFollowUpType.setText(item.getText(FollowUpDetailActivity.this));
                        }
                    }

                }


            }

            @Override
            public void onShowing() {
                FollowUpDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FollowUpDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Without the record there is nothing to show, so the screen closes after
                // reporting.
                FollowUpDetailActivity.this.onUploadFailed(code, msg);
                finish();
            }
        });
    }

    /**
     * One handler routes all bound clicks; each case ends with break, so only one action runs per
     * tap.
     */
    @OnClick({R.id.btn_submit, R.id.btn_topbar_left, R.id.tv_address, R.id.tv_location, R.id.btn_add_image, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Only when GPS is off and checkGPS is set, the user is sent to location settings,
                // or to the general settings screen if no activity handles that action. The flag
                // is then cleared and this tap ends without opening the picker.
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!gps&&checkGPS) {
                    ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
                    Intent intent = new Intent();
                    intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                    checkGPS = false;
                    break;
                }

                // A fresh WatermarkBean goes to the picker, and the chosen place comes back in
                // onActivityResult under INTENT_JUST_GET_ADDRESS.
                bean = new WatermarkBean();
                Intent intentWater = new Intent(this, PhotoLocationActivity.class);
                intentWater.putExtra("WatermarkBean", bean);
                startActivityForResult(intentWater, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                break;
            case R.id.tv_address:
                // The map stays closed only when the address is blank and at least one coordinate
                // is 0. Example: blank address and coord_x 0 does nothing, while a non-blank
                // address opens the map even at 0,0.
                if (tvAddress.getText().toString().trim().isEmpty()
                        && (coord_x == 0 || coord_y == 0)) {
                    break;
                }
                LocationMapActivity.launch(FollowUpDetailActivity.this, "0", coord_x, coord_y,
                        locationStr, 0, false, false);
                break;
            case R.id.btn_add_image:
                ///增图
                selectPictures(2, true, memberID,
                        "0", 1000, mOnHanlderResultCallback);

                break;
            case R.id.btn_edit:
                edit();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in order: contract number, then family, debt, income, collateral and follow-up
     * type (each only if the setting requires it), then interviewed type. The first gap shows a
     * toast and stops; a section that is not required is sent as "".
     */
    private void edit() {
        String contractSn = editContractSn.getText().toString().trim();

        if (TextUtils.isEmpty(contractSn)) {
            ToastUtil.messageToast(this, "Please input contract sn");
            return;
        }

        String family = "";
        if (setting.getFamily_situation_is_require()) {
            family = downFamilySituation.getValue();
            if (TextUtils.isEmpty(family)) {
                ToastUtil.messageToast(this, "Please select family situation");
                return;
            }
        }

        String debt = "";
        if (setting.getDebt_situation_is_require()) {
            debt = downDebtSituation.getValue();
            if (TextUtils.isEmpty(debt)) {
                ToastUtil.messageToast(this, "Please select debt situation");
                return;
            }
        }

        String income = "";
        if (setting.getIncome_situation_is_require()) {
            income = downIncomeSituation.getValue();
            if (TextUtils.isEmpty(income)) {
                ToastUtil.messageToast(this, "Please select income situation");
                return;
            }
        }

        String collateral = "";
        if (setting.getCollateral_situation_is_require()) {
            collateral = downCollateralSituation.getValue();
            if (TextUtils.isEmpty(collateral)) {
                ToastUtil.messageToast(this, "Please select collateral situation");
                return;
            }
        }

        String type = "";
        if (setting.getFollow_up_setting_is_require()) {
            type = downSelectFollowUpType.getSelectedValue();
            // A follow-up type value of "0" is refused like an empty one.
            if (TextUtils.isEmpty(type)||type.equals("0")) {
                ToastUtil.messageToast(this, "Please select follow up type");
                return;
            }
        }


        // Always required, whatever the settings say.
        String interviewedType = downSelectType.getSelectedValue();
        if (TextUtils.isEmpty(interviewedType)) {
            ToastUtil.messageToast(this, "Please input type of interviewed");
            return;
        }
        // An empty uid means a new record, and an existing uid updates it. Coordinates go out as
        // text by concatenation, so an unset 0 is sent as "0.0".
        if (TextUtils.isEmpty(uid)) {
            mClientPresenter.addFollowUp(contractSn, type, family, debt, collateral,
                    income, coord_x + "", coord_y + "", locationStr,
                    editRemark.getText().toString().trim(), imageListBeanList,
                    editName.getText().toString().trim(), interviewedType,
                    editFamily.getText().toString().trim(), editDebt.getText().toString().trim(),
                    editCollateral.getText().toString().trim(), editIncome.getText().toString().trim(),
                    new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                            // Closes the screen only after a success; on failure the form stays
                            // open so the user can retry.
                            finish();
                        }

                        @Override
                        public void onShowing() {
                            FollowUpDetailActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            FollowUpDetailActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            FollowUpDetailActivity.this.onUploadFailed(code, msg);
                        }
                    });
        } else {
            mClientPresenter.editFollowUp(uid, contractSn, type, family, debt, collateral,
                    income, coord_x + "", coord_y + "", locationStr,
                    editRemark.getText().toString().trim(), imageListBeanList,
                    editName.getText().toString().trim(), interviewedType,
                    editFamily.getText().toString().trim(), editDebt.getText().toString().trim(),
                    editCollateral.getText().toString().trim(), editIncome.getText().toString().trim(),
                    new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                            finish();
                        }

                        @Override
                        public void onShowing() {
                            FollowUpDetailActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            FollowUpDetailActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            FollowUpDetailActivity.this.onUploadFailed(code, msg);
                        }
                    });
        }

    }

    /**
     * Reachable only from btnSubmit, which is shown just for an editable existing record. It asks
     * for confirmation, and only a result of 1 submits the uid; the screen closes after a success.
     */
    private void submit() {
        new PromptDialog(this, getString(R.string.sure_submit), true,
                new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int result) {
                        if (result == 1) {
                            mClientPresenter.submitFollowUp(uid, new IHttpEmptyCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                                    finish();
                                }

                                @Override
                                public void onShowing() {
                                    FollowUpDetailActivity.this.onShowing();
                                }

                                @Override
                                public void onHideing() {
                                    FollowUpDetailActivity.this.onHideing();
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    FollowUpDetailActivity.this.onUploadFailed(code, msg);
                                }
                            });
                        }
                    }
                }).show();
    }




    /**
     * Turns each gallery pick into a local, not yet uploaded ImageListBean tagged with the
     * "loan_follow_up" file type and inserts it at the end of the grid. A null result list or a
     * failure leaves the grid unchanged.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setUploadSource(uploadSource);
                    imageListBean.setFileType("loan_follow_up");
                    imageListBeanList.add(imageListBean);
                    // The index is size minus one right after the add, so each photo animates in
                    // at the end.
                    mPhotoShowRvAdapter.notifyItemInserted(imageListBeanList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A location result is taken whenever data is present, whatever the result code. It
        // overwrites coordinates and address and returns before the library check.
        if (requestCode ==PhotoLocationActivity.INTENT_JUST_GET_ADDRESS&&data!=null) {
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            coord_x = bean.getLongitude();
            coord_y = bean.getLatitude();
            locationStr = bean.getAddress();
            tvLocation.setText(coord_y + "," + coord_x);
            tvAddress.setText(locationStr);
            Logger.d(TAG, "-----address-----" + bean);
            return;
        }
        // photos picked from the picture library
        if(requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE&&resultCode==Constants.SELECT_PICTURE_LIB_RESULT_CODE){
            // Library pictures already live on the server, so they are stored by URL with upload
            // success set and is_lib 1. Their local path is "-1" rather than a file, and the whole
            // grid refreshes after each one is added.
            List<PictureLib> list = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < list.size(); i++) {
                PictureLib picture_lib = list.get(i);
                String img_path = picture_lib.getImg_path();
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(img_path);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setOrientation(picture_lib.getOrientation());
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setUploadSource(picture_lib.getImage_source());
                imageListBeanList.add(imageListBean);
                mPhotoShowRvAdapter.notifyDataSetChanged();
            }
        }
    }

}
