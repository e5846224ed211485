/*
 * Shows the current user's member library as a list that can be searched and edited, and lets the
 * user delete, edit or add entries through a presenter. Each server load fills allMemberLibList
 * with every entry and copies it into memberLibList, which the adapter displays. The search
 * handlers rebuild memberLibList in place from allMemberLibList, using whichever of the three
 * search rows (account, phone, cid) is visible. Edits report whether the member's local album
 * folder holds any picture, and deletes remove the entry from both lists once the server confirms.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.MemberLibAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.view.ISearch;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.FileUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.EditLibDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LibFragment extends NetworkBaseFragment implements ISearch {

    @BindView(R.id.ll_fg_lib_search_account)
    LinearLayout mRlSearchAmount;
    @BindView(R.id.ll_fg_lib_search_phone)
    LinearLayout mRlSearchPhone;
    @BindView(R.id.ll_fg_lib_search_cid)
    LinearLayout mRlSearchCid;
    @BindView(R.id.edit_search_account)
    EditText mEditAccount;
    @BindView(R.id.edit_search_phone)
    EditText mEditPhone;
    @BindView(R.id.tv_search_phone_code)
    TextView mTvCode;
    @BindView(R.id.edit_search_cid)
    EditText mEditCid;
    @BindView(R.id.rv_member_lib_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_member_lib_no_data)
    TextView mTvNoData;
    /**
     * Each dialog below is created on its first use and then reused; its content and listener are
     * refreshed on every later opening.
     */
    private EditLibDialog mEditLibDialog;
    private PromptDialog mDeleteDocumentDialog;
    private MemberLibAdapter mMemberLibAdapter;
    /**
     * The list currently shown. The adapter was given this same instance, so filters and reloads
     * must change it in place with clear and add rather than assigning a new list, and adapter
     * positions always index into it.
     */
    private List<MemberLib> memberLibList = new ArrayList<>();
    /**
     * Every entry from the last successful load, kept so that any filter can be rebuilt from it
     * and cleared back to the full list.
     */
    private List<MemberLib> allMemberLibList = new ArrayList<>();
    private MemberLibPresenter mMemberLibPresenter;
    private CountryDialog mCountryDialog;
    private PromptDialog promptDialog;

    public static LibFragment getInstance() {
        LibFragment libFragment = new LibFragment();
        return libFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // isVisible() is false while the fragment is hidden or its view is detached, so a hidden
        // fragment skips the reload; the first load happens in initViews.
        if (isVisible()) {
            getDocumentLibList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_main_lib;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before getDocumentLibList() at the end of this method, and the
        // adapter before setListeners() registers callbacks on it.
        mMemberLibPresenter = new MemberLibPresenter();
        mMemberLibAdapter = new MemberLibAdapter(getActivity(), memberLibList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RvItemDecoration(getActivity(), 1));
        mRecyclerView.setAdapter(mMemberLibAdapter);
        setListeners();
        getDocumentLibList();
    }

    private void setListeners() {
        mMemberLibAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position is an index into the shown list, so with a filter active it picks
                // the filtered entry, not the one at that index in allMemberLibList.
                MemberLib memberLib = memberLibList.get(position);
                DocumentLibActivity.launch(getActivity(), String.valueOf(memberLib.getMember_id()), memberLib.getUid());
            }
        });
        mMemberLibAdapter.setOnLocationLibClickListeners(new MemberLibAdapter.onMemberLibClickListeners() {
            @Override
            public void onDeleteListerers(final String id, final int position) {
                // The delete dialog is built once; the listener is replaced on every request below
                // so that it captures the id and position of the row just tapped.
                if (mDeleteDocumentDialog == null) {
                    mDeleteDocumentDialog = new PromptDialog(getActivity(), getString(R.string.sure_delete_lib), false);
                }
                mDeleteDocumentDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int result) {
                        // Only result 1 sends the delete; any other result only closes the dialog.
                        if (result == 1) {
                            mMemberLibPresenter.deleteDocumentLibList(id, deleteDocumentCallback(position));
                        }
                        mDeleteDocumentDialog.dismiss();
                    }
                });
                mDeleteDocumentDialog.show();
            }

            @Override
            public void onEditListener(final String id, final int position) {
                final MemberLib lib = memberLibList.get(position);
                // The constructor values matter only on first creation; init() below refills the
                // dialog with the tapped entry's values every time it opens.
                if (mEditLibDialog == null) {
                    mEditLibDialog = new EditLibDialog(getActivity(), memberLibList.get(position).getClient_name(),
                            memberLibList.get(position).getPhone_number(), memberLibList.get(position).getPhone_country());
                }
                mEditLibDialog.init(memberLibList.get(position).getClient_name(), memberLibList.get(position).getPhone_number(),
                        memberLibList.get(position).getPhone_country());
                mEditLibDialog.setDialogButtonListeners(new EditLibDialog.DialogButtonListeners() {
                    @Override
                    public void onConfirmListeners(String name, String phoneCode, String phoneNum) {
                        // The "1" or "0" from the local album check is sent with the edit, and the
                        // lookup uses the entry captured when the dialog opened.
                        String hasImage = getIsExistImgOfFolder(String.valueOf(lib.getMember_id()), lib.getUid());

                        mMemberLibPresenter.editDocumentLibUser(id, name, phoneCode, phoneNum, hasImage, new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                mEditLibDialog.dismiss();
                                ToastUtil.messageToast(getActivity(), "success");
                                // A full reload replaces both lists, so any search text still in
                                // the fields isn't applied again until it next changes.
                                getDocumentLibList();
                            }

                            @Override
                            public void onShowing() {
                                LibFragment.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                LibFragment.this.onHideing();
                            }

                            @Override
                            public void onFailed(int code, String errorMsg) {
                                // 11092: offline images still exist for this member
                                if(code == 11092){
                                    mEditLibDialog.dismiss();
                                    showExistOfflineImgDialog();
                                }
                                else {
                                    LibFragment.this.onFailed(code, errorMsg);
                                }
                            }
                        });
                    }
                });
                mEditLibDialog.show();
            }
        });
    }

    private void showExistOfflineImgDialog(){
        // The offline-image prompt is built once with a listener that only closes it.
        if(promptDialog == null) {
            promptDialog = new PromptDialog(getActivity(), getResources().getString(R.string.exist_offline_img_prompt), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int result) {
                    promptDialog.dismiss();
                }
            });
        }
        promptDialog.show();
    }

    private IHttpEmptyCallback deleteDocumentCallback(final int position) {
        // The entry is read when the delete is confirmed, before the request goes out, so the
        // response still finds the right object even if the list has since been filtered or
        // reloaded.
        final MemberLib memberLib = memberLibList.get(position);
        return new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // The entry is taken when the request is sent and looked up again in memberLibList
                // when the response arrives.
                // remove(Object) also drops the equal entry from the full list, so clearing a
                // filter doesn't bring it back.
                int index = memberLibList.indexOf(memberLib);
                if (index >= 0) {
                    memberLibList.remove(index);
                    mMemberLibAdapter.notifyItemRemoved(index);
                }
                allMemberLibList.remove(memberLib);
                isHaveData();
            }

            @Override
            public void onShowing() {
                LibFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                LibFragment.this.onHideing();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                LibFragment.this.onFailed(code, errorMsg);
            }
        };
    }

    private void getDocumentLibList() {
        mMemberLibPresenter.getDocumentLibList(new IHttpListCallback<MemberLib>() {
            @Override
            public void onSuccess(List<MemberLib> list) {
                // Both lists are cleared even when the result is null or empty, so a failed or
                // empty load shows the no-data text instead of stale rows.
                memberLibList.clear();
                allMemberLibList.clear();
                if (list != null && !list.isEmpty()) {
                    allMemberLibList.addAll(list);
                    // The shown list is copied from the full list, which drops any filter that was
                    // active before the reload.
                    memberLibList.addAll(allMemberLibList);
                    mTvNoData.setVisibility(View.GONE);
                } else {
                    mTvNoData.setVisibility(View.VISIBLE);
                }
                mMemberLibAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                LibFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                LibFragment.this.onHideing();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                LibFragment.this.onFailed(code, errorMsg);
            }
        });
    }

    public void creditDocumentLib(final String name, final String country, final String phone) {
        // The duplicate check scans the shown list and needs both phone number and country to
        // match exactly; for example a phone already stored under country "86" is refused again
        // for "86", but not for "44". phone and country must be non-null whenever any entry is
        // shown.
        for (int i = 0; i < memberLibList.size(); i++) {
            MemberLib lib = memberLibList.get(i);
            if (phone.equals(lib.getPhone_number()) && country.equals(lib.getPhone_country())) {
                ToastUtil.messageToast(getActivity(), getString(R.string.phone_used));
                return;
            }
        }
        mMemberLibPresenter.creditDocumentLib(name, country, phone, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // After a successful create the whole list is fetched again, because the new entry
                // comes only from the server.
                getDocumentLibList();
                ToastUtil.messageToast(getActivity(), getActivity().getString(R.string.success));
            }

            @Override
            public void onShowing() {
                LibFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                LibFragment.this.onHideing();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                LibFragment.this.onFailed(code, errorMsg);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.iv_search_account, R.id.iv_search_phone, R.id.iv_search_cid, R.id.tv_search_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_account:
                // Each field is emptied before its row is hidden: setText("") fires the text
                // watcher while the old row is still visible, which runs the matching search with
                // empty text and restores the full list before switching.
                mEditAccount.setText("");
                switchView(false, false);
                break;
            case R.id.iv_search_phone:
                mEditPhone.setText("");
                switchView(false, true);
                break;
            case R.id.iv_search_cid:
                mEditCid.setText("");
                switchView(true, false);
                break;
            case R.id.tv_search_phone_code:
                selecterPhoneCode();
                break;
            default:
                break;
        }
    }

    // Cycles the search mode: cid -> phone -> account -> cid
    private void switchView(boolean iscid, boolean isphone) {
        // Every branch leaves exactly one of the three rows visible, and the search methods rely
        // on that visibility to decide which filter is live.
        if (iscid) {
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.VISIBLE);
        } else {
            if (isphone) {
                mRlSearchCid.setVisibility(View.GONE);
                mRlSearchAmount.setVisibility(View.VISIBLE);
                mRlSearchPhone.setVisibility(View.GONE);
            } else {
                mRlSearchCid.setVisibility(View.VISIBLE);
                mRlSearchAmount.setVisibility(View.GONE);
                mRlSearchPhone.setVisibility(View.GONE);
            }
        }
    }

    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(getActivity(), new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String result) {
                    // Choosing a country refilters right away with the phone text already typed.
                    mTvCode.setText(result);
                    searchPhone();
                }
            });
        }
        mCountryDialog.show();
    }

    @OnTextChanged(value = R.id.edit_search_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onPhoneChanged(CharSequence phone, int start, int before, int count) {
        searchPhone();
    }

    private void searchPhone() {
        // When the phone row is hidden, this only refreshes the no-data text, so a country chosen
        // while another row is shown changes no results.
        if (mRlSearchPhone.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(phone())) {
                memberLibList.clear();
                for (MemberLib memberLib : allMemberLibList) {
                    if (memberLib.getPhone_country() != null && memberLib.getPhone_number() != null) {
                        // Both tests are substring matches on the "+"-stripped code and the typed
                        // number: code "+86" and text "0001" keep an entry with country "86" and
                        // number "13800001111". An empty code matches every country, and entries
                        // missing either field are skipped.
                        if (memberLib.getPhone_country().contains(phoneCode())
                                && memberLib.getPhone_number().contains(phone())) {
                            memberLibList.add(memberLib);
                        }
                    }
                }
                mMemberLibAdapter.notifyDataSetChanged();
            } else {
                memberLibList.clear();
                memberLibList.addAll(allMemberLibList);
                mMemberLibAdapter.notifyDataSetChanged();
            }
        }
        // Runs after every branch, including a hidden row, so the no-data text always follows the
        // shown list.
        isHaveData();
    }

    @OnTextChanged(value = R.id.edit_search_account, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onNameChangeds(CharSequence name, int start, int before, int count) {
        searchName();
    }

    private void searchName() {
        if (mRlSearchAmount.getVisibility() == View.VISIBLE) {
            // account() is already lowercased, and each name is lowercased before the test, so the
            // match ignores case: typing "AN" keeps "Ann" and "Joan".
            if (!TextUtils.isEmpty(account())) {
                memberLibList.clear();
                for (MemberLib memberLib : allMemberLibList) {
                    if (memberLib.getClient_name() != null) {
                        if (memberLib.getClient_name().toLowerCase().contains(account())) {
                            memberLibList.add(memberLib);
                        }
                    }
                }
                mMemberLibAdapter.notifyDataSetChanged();
            } else {
                memberLibList.clear();
                memberLibList.addAll(allMemberLibList);
                mMemberLibAdapter.notifyDataSetChanged();
            }
        }
        isHaveData();

    }

    @OnTextChanged(value = R.id.edit_search_cid, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCidChanged(CharSequence name, int start, int before, int count) {
        searchCid();
    }

    private void searchCid() {
        if (mRlSearchCid.getVisibility() == View.VISIBLE) {
            // Unlike the name search, the cid match is a case-sensitive substring test on
            // member_guid, and entries without a member_guid never match.
            if (!TextUtils.isEmpty(cid())) {
                memberLibList.clear();
                for (MemberLib memberLib : allMemberLibList) {
                    if (memberLib.getMember_guid() != null) {
                        if (memberLib.getMember_guid().contains(cid())) {
                            memberLibList.add(memberLib);
                        }
                    }
                }
                mMemberLibAdapter.notifyDataSetChanged();
            } else {
                memberLibList.clear();
                memberLibList.addAll(allMemberLibList);
                mMemberLibAdapter.notifyDataSetChanged();
            }
        }
        isHaveData();
    }

    @Override
    public String phone() {
        return mEditPhone.getText().toString().trim();
    }

    @Override
    public String phoneCode() {
        // The "+" is stripped because stored countries are compared without it, for example "+44"
        // becomes "44".
        return mTvCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String account() {
        return mEditAccount.getText().toString().trim().toLowerCase();
    }

    @Override
    public String cid() {
        return mEditCid.getText().toString().trim();
    }


    private void isHaveData() {
        // Used after filtering and deleting; the load path sets the no-data text itself.
        if (memberLibList.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    // Returns "1" if the member's local album folder holds any picture, else "0"
    public String getIsExistImgOfFolder(String memberId, String uid) {
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/files/Album/";
        // A member id is preferred; when it is empty or "0", the uid is used. When both are empty
        // or "0", the whole Album folder of the app is searched. For example memberId "0" and uid
        // "u5" give ".../Album/<current user uid>/u5/".
        if(!TextUtils.isEmpty(memberId) && !memberId.trim().equals("0")) {
            folderPath += (GlobalModel.getInstance().getCurUser().getUid() + "/" + memberId + "/");
        }
        else if(!TextUtils.isEmpty(uid) && !uid.trim().equals("0")) {
            folderPath += (GlobalModel.getInstance().getCurUser().getUid() + "/" + uid + "/");
        }
        boolean isExistImg = getIsExistImageOfFolder(folderPath);
        return isExistImg ? "1" : "0";
    }

    public boolean getIsExistImageOfFolder(String folderPath) {
        File file = new File(folderPath);
        // mkdirs() returns true only when it has just created the folder, which is then empty, so
        // the answer is false; when it returns false the folder already existed or could not be
        // created, and its contents are scanned.
        if (!file.mkdirs()) {
            // listFiles() returns null when the path is not a readable directory, and such a path
            // counts as holding no picture.
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    // The scan is depth first: a subfolder is searched in full before the next
                    // entry, and the first picture found anywhere ends the whole search with true.
                    if (f.isDirectory()) {
                        boolean isExistImg = getIsExistImageOfFolder(f.getAbsolutePath());
                        if(isExistImg) {
                            return true;
                        }
                    }
                    // Each entry, subfolders included, is also checked by its own path with
                    // FileUtils.isPicturePath.
                    boolean isExistImg = FileUtils.isPicturePath(f.getPath());
                    if(isExistImg) {
                        return true;
                    }
                }
            }
        }
        else {
            return false;
        }

        return false;
    }
}
