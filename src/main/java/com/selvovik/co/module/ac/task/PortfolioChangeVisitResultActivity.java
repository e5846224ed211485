/*
 * Screen for adding or editing one visit result tied to an alert data record. It collects an
 * institution, a reason, a remark, one or more categories, a result state, the current date and a
 * list of photos, then posts them through TaskPresenter. The launch helpers put a state flag and
 * IDs into the Intent. initData reads them, builds the photo adapter, fills the form for add or
 * edit, and starts loading the institution and category choices. In edit mode the form is refilled
 * from the passed VisitDetail each time a set of choices arrives. Photos picked in the gallery are
 * appended to showImageList, which the adapter displays and the save step serializes.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.VisitCategory;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class PortfolioChangeVisitResultActivity extends NetworkBaseActivity {
    /**
     * Values of state; ADD is also the fallback when the Intent carries no state extra.
     */
    private static final int ADD = 0;
    private static final int Edit = 1;
    private int state = ADD;
    /**
     * Values read from the launching Intent: dataID and the two display strings in both modes,
     * alertID only in add mode, uid only in edit mode.
     */
    private String dataID;
    private String hitByAll;
    private String queryStatusAll;
    private String alertID;
    private String uid;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.down_select_institution)
    DownSelectEditor downSelectInstitution;
    /**
     * Choice arrays filled once by the list requests; a non-empty array makes the matching init
     * method skip a second request.
     */
    private InstitutionListItem[] institutionListItems;
    private CategoryListItem[] categoryListItems;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.down_select_category)
    DownMultiSelectEditor downSelectCategory;
    @BindView(R.id.down_select_result)
    DownSelectEditor downSelectResult;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    private PhotosRvSubShowMultipleAdapter photoShowRvAdapter;
    /**
     * Backing list shared with photoShowRvAdapter; the click handlers treat the index equal to its
     * size as the add cell. pathList is scratch space rebuilt before each preview launch.
     */
    private List<ImageListBean> showImageList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_query_status)
    TextView tvQueryStatus;
    @BindView(R.id.tv_hit_by)
    TextView tvHitBy;
    /**
     * Record being edited, set only in edit mode; resetEdit reads it, so resetEdit must not run in
     * add mode.
     */
    private VisitDetail detail;

    /**
     * Starts the screen in add mode; the alert id comes from the caller here, while in edit mode
     * it is taken from the VisitDetail instead.
     */
    public static void LaunchAdd(Context context,String alertId,String alertDataId
            ,String hitByAll,String queryStatusAll){
        Intent intent = new Intent(context, PortfolioChangeVisitResultActivity.class);
        intent.putExtra("state",ADD);
        intent.putExtra("alert_id",alertId);
        intent.putExtra("alert_data_id",alertDataId);
        intent.putExtra("hit_by_all",hitByAll);
        intent.putExtra("query_status_all",queryStatusAll);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode; detail travels as an Intent extra and is read back with
     * getSerializableExtra, so it must be serializable.
     */
    public static void LaunchEdit(Context context
            , String uid, VisitDetail detail, String alertDataId
            , String hitByAll, String queryStatusAll){
        Intent intent = new Intent(context, PortfolioChangeVisitResultActivity.class);
        intent.putExtra("state",Edit);
        intent.putExtra("uid",uid);
        intent.putExtra("alert_data_id",alertDataId);
        intent.putExtra("visit_info",detail);
        intent.putExtra("hit_by_all",hitByAll);
        intent.putExtra("query_status_all",queryStatusAll);
        context.startActivity(intent);
    }
    /**
     * The adapter is built before the mode-specific setup because resetAdd, resetEdit and the
     * listener setup all use photoShowRvAdapter. The choice lists load afterwards; in edit mode
     * each loaded list triggers resetEdit again so the record is re-applied with those items
     * present.
     */
    @Override
    protected void initData() {
        state = getIntent().getIntExtra("state",ADD);
        dataID = getIntent().getStringExtra("alert_data_id");
        hitByAll = getIntent().getStringExtra("hit_by_all");
        queryStatusAll = getIntent().getStringExtra("query_status_all");
        // The hit-by and query-status texts are shown as passed and are not sent back on save.
        tvHitBy.setText(hitByAll);
        tvQueryStatus.setText(queryStatusAll);
        downSelectCategory.setTitle("Category");
        initAdapter();
        if (state == ADD){
            initAddView();
        }else {
            initEditView();
        }
        initSelectItems();
        initCategoryList();
        initInstitutionList();
    }

    private void initAdapter() {
        photoShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, showImageList, rvPhoto);
        photoShowRvAdapter.setIsShowCancal(true);
        photoShowRvAdapter.setIsShowAdd(true);
        // A one-column grid in vertical orientation, so photos stack as a single list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(1, 0, false));
        rvPhoto.setAdapter(photoShowRvAdapter);

    }

    /**
     * Add mode takes the alert id from the Intent and clears the form. Tapping a photo previews
     * all photos by local path; tapping the add cell opens the picker unless an upload is running.
     */
    private void initAddView() {
        tvTopbarTitle.setText(R.string.add_visit_result);
        alertID = getIntent().getStringExtra("alert_id");
        resetAdd();
        photoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // the position right after the last image is the "add" cell
                if (showImageList.size() == position) {
                    if (!photoShowRvAdapter.isUploadings()) {
                        selectPictures(-1, true, "", "0",1000, onHanlderResultCallback);
                    }
                } else {
                    // The preview gets every photo path, with position selecting which one opens
                    // first.
                    pathList.clear();
                    for (int i = 0; i < showImageList.size(); i++) {
                        String imageLocalPath = showImageList.get(i).getImageLocalPath();
                        pathList.add(imageLocalPath);
                    }
                    ImageShowActivity.launch(PortfolioChangeVisitResultActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by object rather than index, so the first element equal to that item
                // goes; the full redraw keeps the add cell's position in step with the list.
                showImageList.remove(showImageList.get(position));
                photoShowRvAdapter.notifyDataSetChanged();
            }
        });
        photoShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {

            @Override
            public void onUpyunUploadSuccess(int position) {
                // Only the uploaded item is redrawn; upload failures go to the activity's shared
                // error handling.
                photoShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String msg) {
                onFailed(code,msg);
            }

        });
    }

    /**
     * Edit mode reads the record and uid and fills the form from them. It sets the same listeners
     * as add mode, except that the preview uses remote paths.
     */
    private void initEditView() {
        tvTopbarTitle.setText(R.string.edit_visit_result);
        detail = (VisitDetail) getIntent().getSerializableExtra("visit_info");
        uid = getIntent().getStringExtra("uid");
        resetEdit();
        photoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                if (showImageList.size() == position) {
                    if (!photoShowRvAdapter.isUploadings()) {
                        selectPictures(0, true, "", "0",1000, onHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    for (ImageListBean bean:showImageList){
                        // Photos from the record carry image_url. When the URL path value is null
                        // or empty it is copied from there so the preview gets a usable path. The
                        // bean is changed in place, so postEdit later sees the same value.
                        if (bean.getImageUrlPathValue() == null || bean.getImageUrlPathValue().isEmpty()){
                            bean.setImageUrlPathValue(bean.getImage_url());
                        }
                        String imagePath = bean.getImageUrlPathValue();
                        pathList.add(imagePath);
                    }
                    ImageShowActivity.launch(PortfolioChangeVisitResultActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                showImageList.remove(showImageList.get(position));
                photoShowRvAdapter.notifyDataSetChanged();
            }
        });
        photoShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {

            @Override
            public void onUpyunUploadSuccess(int position) {
                photoShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String msg) {
                onFailed(code,msg);
            }

        });
    }

    /**
     * The three buttons share one handler; reset and save both branch on state.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_save, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_reset:
                if (state == ADD){
                    resetAdd();
                }else {
                    resetEdit();
                }
                break;
            case R.id.btn_save:
                if (state == ADD){
                    postAdd();
                }else {
                    postEdit();
                }
                break;
        }
    }

    /**
     * Clears every input and stamps today's date; the photo list is left as it is.
     */
    private void resetAdd() {
        downSelectInstitution.setText("");
        downSelectInstitution.reset();
        editReason.setText("");
        editRemark.setText("");
        downSelectCategory.setText("");
        downSelectCategory.setValue("");
        downSelectResult.setText("");
        downSelectResult.reset();
        tvDate.setText(DateUtil.format(new Date()));
    }
    /**
     * Restores the form to the passed record, discarding edits and any photos added since, because
     * showImageList is replaced with the record's images. The date shown is today, not a date from
     * the record.
     */
    private void resetEdit() {
        downSelectInstitution.reset();
        downSelectInstitution.setDefaultValue(detail.getInstitutionId());
        downSelectInstitution.setText(detail.getInstitutionName());
        editReason.setText(detail.getReason());
        editRemark.setText(detail.getRemark());
        List<VisitCategory> categoryList = detail.getCategoryList();
        // Category ids go to the editor's value list, and names are joined for display. Each name
        // is prefixed with a comma and the first comma is then dropped, so names A and B give
        // ",A,B" and then "A,B".
        if (categoryList != null && categoryList.size() > 0){
            List<String> ids = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            for (VisitCategory c:categoryList){
                ids.add(c.getCateId());
                sb.append(",");
                sb.append(c.getCategoryName());
            }
            downSelectCategory.setValueList(ids);
            if (sb.toString().isEmpty()){
                downSelectCategory.setText("");
            }else {
                downSelectCategory.setText(sb.toString().replaceFirst(",",""));
            }
        }else {
            downSelectCategory.setText("");
            downSelectCategory.setValue("");
        }
        downSelectResult.reset();
        // The result state is turned into a string to match the values in initSelectItems, so a
        // state of -10 selects Fail.
        downSelectResult.setDefaultValue(String.valueOf(detail.getResultState()));
        downSelectResult.setText(detail.getVisitResult());
        tvDate.setText(DateUtil.format(new Date()));
        showImageList.clear();
        showImageList.addAll(detail.getImageList());
        photoShowRvAdapter.notifyDataSetChanged();
    }

    /**
     * The result choices are fixed: the text is shown and the value string is what save submits,
     * Pending 0, Fail -10, Success 100. In edit mode resetEdit runs again once these items are in
     * place.
     */
    private void initSelectItems() {
        ISelectItem[] items = new ISelectItem[]{
                new ISelectItem() {
                    @Override
                    public String getText(Context context) {
                        return "Pending";
                    }

                    @Override
                    public String getValue() {
                        return "0";
                    }
                },
                new ISelectItem() {
                    @Override
                    public String getText(Context context) {
                        return "Fail";
                    }

                    @Override
                    public String getValue() {
                        return "-10";
                    }
                },
                new ISelectItem() {
                    @Override
                    public String getText(Context context) {
                        return "Success";
                    }

                    @Override
                    public String getValue() {
                        return "100";
                    }
                },

        };
        downSelectResult.setItems(items);
        if (state == Edit){
            resetEdit();
        }
    }
    /**
     * Skips the request when institutions are already loaded. On success the list becomes an array
     * for the editor, the editor is titled and made searchable, and edit mode re-applies the
     * record.
     */
    private void initInstitutionList(){
        if (institutionListItems != null && institutionListItems.length>0){
            return;
        }
        TaskPresenter presenter =new TaskPresenter();
        presenter.getInstitutionList(new IHttpListCallback<InstitutionListItem>() {
            @Override
            public void onSuccess(List<InstitutionListItem> list) {
                institutionListItems = new InstitutionListItem[list.size()];
                list.toArray(institutionListItems);
                downSelectInstitution.setItems(institutionListItems);
                downSelectInstitution.setTitle("Institution");
                downSelectInstitution.setSearchable(true);
                if (state == Edit){
                    resetEdit();
                }
            }

            // Loading and error events are passed straight to the activity's own handlers.
            @Override
            public void onShowing() {
                PortfolioChangeVisitResultActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioChangeVisitResultActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioChangeVisitResultActivity.this.onFailed(code,msg);
            }
        });
    }
    /**
     * Same pattern as initInstitutionList, for the category multi-select; its title is already set
     * in initData.
     */
    private void initCategoryList(){
        if (categoryListItems != null && categoryListItems.length > 0){
            return;
        }
        TaskPresenter presenter = new TaskPresenter();
        presenter.getCategoryList(new IHttpListCallback<CategoryListItem>() {
            @Override
            public void onShowing() {
                PortfolioChangeVisitResultActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioChangeVisitResultActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioChangeVisitResultActivity.this.onFailed(code,msg);
            }

            @Override
            public void onSuccess(List<CategoryListItem> list) {
                categoryListItems = new CategoryListItem[list.size()];
                list.toArray(categoryListItems);
                downSelectCategory.setItems(categoryListItems);
                if (state == Edit){
                    resetEdit();
                }
            }
        });
    }

    /**
     * Validates in two steps. An empty category value stops before anything else. Then
     * institution, a trimmed non-empty reason and a result are required, while the remark may be
     * empty. Photos are serialized before the second check, so that step runs even when the check
     * then fails.
     */
    private void postEdit(){
        String value = downSelectCategory.getValue();
        if (value.isEmpty()){
            ToastUtil.messageToast(this,"Check category selection");
            return;
        }
        StringBuilder sb = new StringBuilder();
        try {
            JSONArray array = new JSONArray();
            // Each photo becomes one JSON entry; missing URL path values are filled from image_url
            // first, as in the preview.
            for (int i=0;i<showImageList.size();i++){
                ImageListBean bean = showImageList.get(i);
                if (bean.getImageUrlPathValue() == null || bean.getImageUrlPathValue().isEmpty()){
                    bean.setImageUrlPathValue(bean.getImage_url());
                }
                array.put(bean.getUploadLibPictureJson());
            }
            // The JSON array text is URL-encoded as UTF-8 before sending; an encoding exception
            // lands in the catch below and nothing is posted.
            String encode = URLEncoder.encode(array.toString(), "UTF-8");
            if (downSelectInstitution.getSelectedValue() == null || downSelectInstitution.getSelectedValue().isEmpty()
                || editReason.getText().toString().trim().isEmpty()
                || downSelectResult.getSelectedValue() == null || downSelectResult.getSelectedValue().isEmpty()
            ){
                ToastUtil.messageToast(this,"check your input");
                return;
            }
            TaskPresenter presenter = new TaskPresenter();
            // Edit sends the uid and the record's alert id from the VisitDetail, plus dataID from
            // the Intent; the date is whatever tvDate shows.
            presenter.postVisitDataChanged(
                    uid
                    ,detail.getAlertId()
                    ,dataID
                    ,downSelectInstitution.getSelectedValue()
                    ,editReason.getText().toString().trim()
                    ,editRemark.getText().toString().trim()
                    ,downSelectResult.getSelectedValue()
                    ,tvDate.getText().toString().trim()
                    ,encode
                    ,value
                    ,new IHttpEmptyCallback() {
                        @Override
                        public void onShowing() {
                            PortfolioChangeVisitResultActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            PortfolioChangeVisitResultActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            PortfolioChangeVisitResultActivity.this.onFailed(code,msg);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(PortfolioChangeVisitResultActivity.this,"success");
                            finish();
                        }
                    }
            );
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same checks and payload as postEdit, but the alert id comes from the Intent and photo
     * entries are taken as they are, without filling URL path values.
     */
    private void postAdd(){
        String value = downSelectCategory.getValue();
        if (value.isEmpty()){
            ToastUtil.messageToast(this,"Check category selection");
            return;
        }
        try {
            JSONArray array = new JSONArray();
            // With no photos the payload is the encoded form of an empty JSON array.
            for (int i=0;i<showImageList.size();i++){
                array.put(showImageList.get(i).getUploadLibPictureJson());
            }
            String encode = URLEncoder.encode(array.toString(), "UTF-8");
            if (downSelectInstitution.getSelectedValue() == null || downSelectInstitution.getSelectedValue().isEmpty()
                    || editReason.getText().toString().trim().isEmpty()
                    || downSelectResult.getSelectedValue() == null || downSelectResult.getSelectedValue().isEmpty()
                    ){
                ToastUtil.messageToast(this,"check your input");
                return;
            }
            TaskPresenter presenter = new TaskPresenter();
            presenter.addVisitDataChanged(alertID
                    ,dataID
                    ,downSelectInstitution.getSelectedValue()
                    ,editReason.getText().toString().trim()
                    ,editRemark.getText().toString().trim()
                    ,downSelectResult.getSelectedValue()
                    ,tvDate.getText().toString().trim()
                    ,encode, value, new IHttpEmptyCallback() {
                        @Override
                        public void onShowing() {
                            PortfolioChangeVisitResultActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            PortfolioChangeVisitResultActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            PortfolioChangeVisitResultActivity.this.onFailed(code,msg);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(PortfolioChangeVisitResultActivity.this,"success");
                            finish();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Turns each picked photo into a new ImageListBean marked with uid -1 and file type visit,
     * holding the local path, orientation and upload source. Each one is appended with an insert
     * notification at the last index. A null result adds nothing.
     */
    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean listBean = new ImageListBean();
                    listBean.setUid("-1");
                    listBean.setImageLocalPath(photoInfo.getPhotoPath());
                    listBean.setOrientation(photoInfo.getOrientation());
                    listBean.setUploadSource(uploadSource);
                    listBean.setFileType("visit");
                    showImageList.add(listBean);
                    photoShowRvAdapter.notifyItemInserted(showImageList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_change_visit_result;
    }

}
