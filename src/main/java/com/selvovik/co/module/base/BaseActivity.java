package com.selvovik.co.module.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.ac.client.documentlib.SelectPictureLibActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.LanguageUnit;
import com.selvovik.co.video.TCVideoChooseListActivity;
import com.selvovik.co.widget.dialog.DownDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base of every screen: shows getLayoutId(), binds the committed *_ViewBinding, registers the
 * screen with ActivityCollector, then runs initView(), initViews() and initData(). It also holds
 * what many screens share: the picture and video pickers, the top-right menu and the check that
 * location is on.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int MAX_PICTURES = 9;

    private Unbinder mUnbinder;
    private LocationServiceListener mLocationServiceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language chosen on LaguageActivity (a change recreates the main screen).
        LanguageUnit.configLanguage(this);
        setContentView(layoutResource());
        mUnbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // A screen overrides one of the set-up hooks below; they run in this order.
        readIntentData();
        initTitle();
        init();
        initView();
        initViews();
        setupViews();
        setUpContent();
        initContent();
        setupPage();
        initViewsAndData();
        resetView();
        initData();
    }

    private int layoutResource() {
        int id = getLayoutId();
        if (id == 0) {
            id = getLayoutResId();
        }
        if (id == 0) {
            id = layoutId();
        }
        if (id == 0) {
            throw new IllegalStateException(getClass().getName() + " names no layout");
        }
        return id;
    }

    /** The screen's layout; getLayoutResId() and layoutId() are other names for it. */
    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int layoutId() {
        return 0;
    }

    protected void readIntentData() {
    }

    protected void initTitle() {
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setUpContent() {
    }

    protected void initContent() {
    }

    protected void setupPage() {
    }

    protected void initViewsAndData() {
    }

    protected void resetView() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- pictures and videos

    /**
     * Offers camera, album and (for a mode above 0) the client's picture library. Camera and album
     * results go to callback with requestCode; the library answers in onActivityResult with
     * request and result code 60000.
     */
    public void selectPictures(int mode, boolean isMultiple, String memberId, String libId,
                               int requestCode, GalleryFinal.OnHanlderResultCallback callback) {
        selectPictures(mode, isMultiple, memberId, libId, "", false, requestCode, callback);
    }

    /**
     * As above; isAssetLib opens the library on the asset pictures. The picture library screen takes
     * no certificate, so certId is not passed on.
     */
    public void selectPictures(int mode, final boolean isMultiple, final String memberId, final String libId,
                               String certId, final boolean isAssetLib,
                               final int requestCode, final GalleryFinal.OnHanlderResultCallback callback) {
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.widget_take_photo));
        items.add(getString(R.string.widget_album));
        if (mode > 0) {
            items.add(getString(R.string.widget_picture_lib));
        }
        DownDialog dialog = new DownDialog(this, "", items, true, new DownDialog.ItemIndexListener() {
            @Override
            public void onResult(int index) {
                if (index == 0) {
                    GalleryFinal.openCamera(requestCode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int code, List<PhotoInfo> resultList, int uploadSource) {
                            // Shots for a client go into its album (AlbumActivity).
                            callback.onHanlderSuccess(code, AlbumActivity.keepShots(resultList, memberId, libId), uploadSource);
                        }

                        @Override
                        public void onHanlderFailure(int code, String errorMsg) {
                            callback.onHanlderFailure(code, errorMsg);
                        }
                    });
                } else if (index == 1) {
                    if (isMultiple) {
                        GalleryFinal.openGalleryMuti(requestCode, MAX_PICTURES, callback);
                    } else {
                        GalleryFinal.openGallerySingle(requestCode, callback);
                    }
                } else {
                    SelectPictureLibActivity.launch(BaseActivity.this, memberId, libId, true, isAssetLib);
                }
            }
        });
        dialog.show();
    }

    /** Opens the video chooser (chooseType as TCVideoChooseListActivity's CHOOSE_TYPE). */
    public void selectVideo(String memberId, int chooseType) {
        Intent intent = new Intent(this, TCVideoChooseListActivity.class);
        intent.putExtra("CHOOSE_TYPE", chooseType);
        intent.putExtra("memberId", memberId);
        startActivity(intent);
    }

    // ---------------------------------------------------------------- top-right menu

    public interface OnClickPopupWindowListener {
        /** Called with the function id given to addPopupWindowBean. */
        void clickPosition(int position);
    }

    public void addPopupWindowBean(List<PopupWindowBean> list, int imageRes, int textRes, int function) {
        // One entry per function id.
        removePopupWindowBean(list, function);
        list.add(new PopupWindowBean(imageRes, textRes, function));
    }

    public void removePopupWindowBean(List<PopupWindowBean> list, int function) {
        Iterator<PopupWindowBean> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().getFunction() == function) {
                it.remove();
            }
        }
    }

    /** Shows the menu entries under anchor; a tap closes it and reports the entry's function id. */
    public void switchUnitWindow(View anchor, List<PopupWindowBean> list, final OnClickPopupWindowListener listener) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (final PopupWindowBean bean : list) {
            TextView item = new TextView(this);
            item.setText(bean.getTextRes());
            item.setCompoundDrawablesWithIntrinsicBounds(bean.getImageRes(), 0, 0, 0);
            item.setCompoundDrawablePadding(padding);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                window.dismiss();
                if (listener != null) {
                    listener.clickPosition(bean.getFunction());
                }
            });
            content.addView(item);
        }
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
    }

    // ---------------------------------------------------------------- location

    public void setLocationServiceListener(LocationServiceListener listener) {
        mLocationServiceListener = listener;
    }

    /** Asks for the location permissions first, then checks that location is on. */
    public void requestLocation() {
        if (PermissionsUtil.hasPermission(this, LOCATION_PERMISSIONS)) {
            checkLocationService();
        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    checkLocationService();
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    new AlertDialog.Builder(BaseActivity.this)
                            .setMessage(R.string.widget_location_permission_needed)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }, LOCATION_PERMISSIONS);
        }
    }

    /**
     * With GPS or network location on, calls the listener's gpsOpenListener; otherwise offers the
     * system's location settings.
     */
    public void checkLocationService() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean on = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (on) {
            if (mLocationServiceListener != null) {
                mLocationServiceListener.gpsOpenListener();
            }
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.widget_open_location_service)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                    .show();
        }
    }

    /** Same as checkLocationService. */
    public void checkGpsOpen() {
        checkLocationService();
    }
}
