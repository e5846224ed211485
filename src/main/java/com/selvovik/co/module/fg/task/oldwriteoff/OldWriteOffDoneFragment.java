/*
 * Binds the shared paged write-off list to the old write-off done request. load passes the page,
 * countPerPage and the filters to the presenter, and open launches OldWriteOffDetailActivity with
 * false.
 */
package com.selvovik.co.module.fg.task.oldwriteoff;

import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
import com.selvovik.co.module.fg.task.writeoff.WriteOffListFragment;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

/**
 * Paged list of old write-off contracts already done; a row opens the read-only detail.
 */
public class OldWriteOffDoneFragment extends WriteOffListFragment {

    @Override
    protected void load(int page, String coNameID, String clientName, String phone, String cno,
                        String branchName, String cid, IHttpBeanCallback<WriteOffListWrapper> callback) {
        mPresenter.getOldWriteOffDoneList(page, countPerPage, coNameID, clientName, phone, cno, branchName, cid, callback);
    }

    @Override
    protected void open(String contractId) {
        // Passes false where the checking tab passes true; this flag and the list request are the
        // only differences between the two tabs.
        OldWriteOffDetailActivity.launch(mContext, contractId, false);
    }
}
