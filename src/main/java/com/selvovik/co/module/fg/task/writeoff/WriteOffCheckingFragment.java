/*
 * Binds the shared paged write-off list to the write-off checking request and opens rows in
 * WriteOffDetailActivity with true; the old write-off tabs use OldWriteOffDetailActivity instead.
 */
package com.selvovik.co.module.fg.task.writeoff;

import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

/**
 * Paged list of write-off contracts still being checked; a row opens the editable detail.
 */
public class WriteOffCheckingFragment extends WriteOffListFragment {

    @Override
    protected void load(int page, String coNameID, String clientName, String phone, String cno,
                        String branchName, String cid, IHttpBeanCallback<WriteOffListWrapper> callback) {
        // countPerPage comes from the base class, so every tab asks for the same page size.
        mPresenter.getWriteOffCheckingList(page, countPerPage, coNameID, clientName, phone, cno, branchName, cid, callback);
    }

    @Override
    protected void open(String contractId) {
        WriteOffDetailActivity.launch(mContext, contractId, true);
    }
}
