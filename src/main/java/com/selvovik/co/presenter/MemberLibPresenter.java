/*
 * Wraps each member-library request so that a view-side callback sees one consistent lifecycle
 * while documents, videos, pictures and locations are listed, added, edited or deleted. Each
 * public method first calls onShowing on the caller's callback. It then hands its arguments
 * unchanged to the matching MemberLibApi method, together with an anonymous listener. That
 * listener forwards a result list, a bare success, or a result code and message, and pairs that
 * outcome with onHideing. The only state is the single MemberLibApi instance shared by all
 * requests, and no request result is kept here.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.http.api.MemberLibApi;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

/**
 * Methods hold no per-request state, so one instance can start several requests. Each anonymous
 * listener captures only the callback passed to its own method call, so outcomes are forwarded to
 * that callback alone.
 */
public class MemberLibPresenter {

    /**
     * Created once in the constructor and reused by every method. It is the only route by which
     * requests leave this presenter.
     */
    private MemberLibApi mMemberLibApi;

    /**
     * Needs no arguments, so the presenter is ready to use as soon as it is constructed.
     */
    public MemberLibPresenter() {
        mMemberLibApi = new MemberLibApi();
    }

    /**
     * 修改个人文档库详情信息
     *
     * @param id      主键
     * @param name    文档库名称
     * @param countryCode
     * @param phoneNumber
     * @param haveOfflinePic
     * @param iHttpEmptyCallback 回调
     */
    public void editDocumentLibUser(String id, String name, String countryCode, String phoneNumber, String haveOfflinePic, final IHttpEmptyCallback iHttpEmptyCallback) {
        // onShowing runs before the API call, so a null callback throws a NullPointerException
        // here and no request is made.
        iHttpEmptyCallback.onShowing();
        // Arguments pass through exactly as given, including haveOfflinePic as a String. Nothing
        // is parsed or validated at this level.
        mMemberLibApi.editDocumentLibUser(id, name, countryCode, phoneNumber, haveOfflinePic, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // The outcome is delivered before onHideing, so a view that checks its loading
                // state inside onSuccess still sees it shown.
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                // resultCode and message reach the caller untouched. The presenter neither maps
                // codes nor retries.
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 删除个人文档库
     *
     * @param libId
     * @param iHttpEmptyCallback 回调
     */
    public void deleteDocumentLibList(String libId, final IHttpEmptyCallback iHttpEmptyCallback) {
        // libId goes to the API as a single string. This presenter neither splits it nor checks it.
        iHttpEmptyCallback.onShowing();
        // Whichever listener method fires, onHideing follows it, so each reported outcome closes
        // the loading state opened by onShowing above.
        mMemberLibApi.deleteDocumentLibList(libId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 文档权限修改
     *
     * @param clientName
     * @param countryCode
     * @param phoneNumber
     * @param iHttpEmptyCallback 回调
     */
    public void creditDocumentLib(String clientName, String countryCode, String phoneNumber, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // clientName, countryCode and phoneNumber are positional Strings, so swapping two of them
        // still compiles. Keep this order aligned with MemberLibApi.creditDocumentLib if either
        // signature changes.
        mMemberLibApi.creditDocumentLib(clientName, countryCode, phoneNumber, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 获取文档库列表
     *
     * @param iHttpListCallback 回调
     */
    public void getDocumentLibList(final IHttpListCallback<MemberLib> iHttpListCallback) {
        // This is the list variant of the pattern. IHttpListCallback is typed to the element bean,
        // here MemberLib, and the listener's type argument below must match it.
        iHttpListCallback.onShowing();
        mMemberLibApi.getDocumentLibList(new OnHttpListListener<MemberLib>() {
            @Override
            public void onSuccess(List<MemberLib> result) {
                // The list is handed over exactly as received from the API. An empty or null
                // result is forwarded without any check.
                iHttpListCallback.onSuccess(result);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpListCallback.onFailed(resultCode, message);
                iHttpListCallback.onHideing();
            }
        });
    }

    /**
     * 添加视频库列表
     *
     * @param id                 主键
     * @param libId
     * @param list               视频文件
     * @param iHttpEmptyCallback 回调
     */
    public void addVideoLib(String id, String libId, List<VideoLib> list, final IHttpEmptyCallback iHttpEmptyCallback) {
        // id, libId and the VideoLib list are forwarded together. An empty list is not
        // short-circuited and still reaches the API.
        iHttpEmptyCallback.onShowing();
        mMemberLibApi.addVideoLib(id, libId, list, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 获取视频列表
     *
     * @param memberId
     * @param libId
     * @param iHttpListCallback 回调
     */
    public void getVideoLibList(String memberId, String libId, final IHttpListCallback<VideoLib> iHttpListCallback) {
        iHttpListCallback.onShowing();
        // memberId and libId scope the query, and neither is checked for null or blank here.
        mMemberLibApi.getVideoLibList(memberId, libId, new OnHttpListListener<VideoLib>() {
            @Override
            public void onSuccess(List<VideoLib> result) {
                iHttpListCallback.onSuccess(result);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpListCallback.onFailed(resultCode, message);
                iHttpListCallback.onHideing();
            }
        });
    }

    /**
     * 删除视频
     *
     * @param videoList          删除视频数据
     * @param iHttpEmptyCallback 回调
     */
    public void deleteVideoLib(List<VideoLib> videoList, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // Deletion passes the VideoLib objects themselves rather than ids, so which fields
        // identify a video is decided inside the API.
        mMemberLibApi.deleteVideoLib(videoList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 添加图片
     *
     * @param id                 id
     * @param libId
     * @param imageList          文件集合
     * @param iHttpEmptyCallback 回调
     */
    public void addPictureLib(String id, String libId, List<ImageListBean> imageList, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        mMemberLibApi.addPictureLib(id, libId, imageList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Unlike the other methods, onHideing comes before the outcome here. A callback
                // that opens a dialog or navigates from onSuccess therefore finds the loading
                // state already hidden.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onSuccess();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                // Failure uses the same reversed order, so both paths of this method hide first
                // and report second.
                iHttpEmptyCallback.onHideing();
                iHttpEmptyCallback.onFailed(resultCode, message);
            }
        });
    }

    /**
     * 获取图片资料列表
     *
     * @param memberId
     * @param libId
     * @param iHttpListCallback 回调
     */
    public void getPictureLibList(String memberId, String libId, final IHttpListCallback<PictureLib> iHttpListCallback) {
        iHttpListCallback.onShowing();
        // Same list pattern, typed to PictureLib. getAssetsLibImage below reuses this element type
        // for a different API query.
        mMemberLibApi.getPictureLibList(memberId, libId, new OnHttpListListener<PictureLib>() {
            @Override
            public void onSuccess(List<PictureLib> result) {
                iHttpListCallback.onSuccess(result);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpListCallback.onFailed(resultCode, message);
                iHttpListCallback.onHideing();
            }
        });
    }

    /**
     * 获取资产库图片列表
     *
     * @param iHttpListCallback 回调
     */
    public void getAssetsLibImage(String memberId, String refId, final IHttpListCallback<PictureLib> iHttpListCallback) {
        // memberId and refId are passed to the API unchanged. An empty value is sent as-is rather
        // than being dropped.
        iHttpListCallback.onShowing();
        // Only the query differs from getPictureLibList: refId takes the place of libId, while the
        // callback and element type stay the same.
        mMemberLibApi.getAssetsLibImage(memberId, refId, new OnHttpListListener<PictureLib>() {
            @Override
            public void onSuccess(List<PictureLib> result) {
                iHttpListCallback.onSuccess(result);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpListCallback.onFailed(resultCode, message);
                iHttpListCallback.onHideing();
            }
        });
    }

    /**
     * 删除图片
     *
     * @param pictureList        图片数据
     * @param iHttpEmptyCallback 回调
     */
    public void deletePictureLib(List<PictureLib> pictureList, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // As with videos, deletion takes whole PictureLib objects. The list is not copied in this
        // presenter before it is handed on.
        mMemberLibApi.deletePictureLib(pictureList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 获取共用地点列表
     */
    public void getLocationLibList(String memberId, String libId, final IHttpListCallback<LocationLib> iHttpListCallback) {
        // memberId and libId are forwarded unchanged. Filtering, if any, happens in the API,
        // not here.
        iHttpListCallback.onShowing();
        mMemberLibApi.getLocationLibList(memberId, libId, new OnHttpListListener<LocationLib>() {
            @Override
            public void onSuccess(List<LocationLib> result) {
                // The LocationLib list is forwarded before loading is hidden, matching the order
                // used by the other list methods apart from none.
                iHttpListCallback.onSuccess(result);
                iHttpListCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpListCallback.onFailed(resultCode, message);
                iHttpListCallback.onHideing();
            }
        });
    }

    /**
     * 添加地点
     *
     * @param id                 id
     * @param libId
     * @param coordX
     * @param coordY
     * @param location
     * @param remark
     * @param iHttpEmptyCallback 回调
     */
    public void addLocationLib(String id, String libId, double coordX, double coordY, String location, String remark, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // coordX and coordY are primitive doubles, so unlike the String arguments they cannot be
        // null. No range check is applied to them here.
        mMemberLibApi.addLocationLib(id, libId, coordX, coordY, location, remark, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }

    /**
     * 删除地点
     *
     * @param id                 id
     * @param iHttpEmptyCallback 回调
     */
    public void deleteLocationLib(String id, final IHttpEmptyCallback iHttpEmptyCallback) {
        iHttpEmptyCallback.onShowing();
        // Removal is by a single id string, unlike the video and picture deletes, which take lists
        // of beans.
        mMemberLibApi.deleteLocationLib(id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                iHttpEmptyCallback.onSuccess();
                iHttpEmptyCallback.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                // This last method keeps the forward-then-hide order shared by every method except
                // addPictureLib.
                iHttpEmptyCallback.onFailed(resultCode, message);
                iHttpEmptyCallback.onHideing();
            }
        });
    }
}
