/*
 * Shows a paged list of write-off records fetched through TaskPresenter.getWriteOffPromiseList,
 * filtered by a date range and several text filters. The private search method saves every filter
 * in fields and issues the request; outerSearch, the search button and onResume reset currentPage
 * to 1 first, and load-more raises it by one to fetch the next page. On success the list is
 * cleared on page 1 and appended to otherwise, and the notify count goes to the hosting
 * WriteOffCheckActivity. Each resume clears the date range but keeps the other filters. The date
 * pickers only change the saved dates and their boxes until a search runs.
 */
package com.selvovik.co.module.fg.task.writeoff;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.adapter.WriteOffRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffBean;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WriteOffPromiseFragment extends NetworkBaseFragment {

  @BindView(R.id.edit_from)
  TextView editFrom;
  @BindView(R.id.edit_end)
  TextView editEnd;
  @BindView(R.id.rv_write_off_promise)
  RecyclerView rvWriteOffPromise;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  /**
   * Sent as the page size with every request.
   */
  private static final int countPerPage = 15;//每页条数
  /**
   * Backing list handed to the adapter; it is cleared and filled in place, each change is followed
   * by notifyDataSetChanged, and item clicks index into it by adapter position.
   */
  private List<WriteOffBean> writeOffList = new ArrayList<>();
  private WriteOffRvAdapter adapter;
  /**
   * 1-based page to request; the search paths set it to 1, success overwrites it with the server's
   * page, and failure steps it back by one when above 1.
   */
  private int currentPage = 1;
  private TaskPresenter mPresenter = new TaskPresenter();
  /**
   * Last filters passed to search, empty until a caller supplies values, then reused by load-more,
   * the search button and onResume.
   */
  private String branchName = "";
  private String clientName = "";
  private String phone = "";
  private String cid = "";
  private String cno = "";
  private String coNameID = "";
  /**
   * Each dialog is rebuilt on every tap of its date box; the field lets the completion lambda
   * dismiss the dialog it belongs to.
   */
  private DateSelectDialog fromDialog;
  private DateSelectDialog endDialog;
  private String fromDateStr = "";
  private String endDateStr = "";

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_write_off_promise;
  }

  @Override
  protected void initView() {
    // A rebuilt view starts with an empty list, and onResume then loads page 1 into it.
    writeOffList.clear();
    rvWriteOffPromise.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvWriteOffPromise.addItemDecoration(new RvItemDecoration(getActivity(), 1));
    adapter = new WriteOffRvAdapter(mContext, writeOffList);
    adapter.setOnItemClickListener(position -> {
      // The tapped row's contract ID is passed as a string, with true as the third argument.
      WriteOffDetailActivity.launch(mContext,
          String.valueOf(writeOffList.get(position).getContractID()), true);
    });
    rvWriteOffPromise.setAdapter(adapter);
    // The page number goes up before the request; onSuccess then replaces it with the page the
    // server reports, and onFailed steps it back.
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      currentPage++;
      search(coNameID, fromDateStr, endDateStr, branchName, clientName, phone, cid, cno);
    });
    //禁止刷新界面
    refreshLayout.setEnableRefresh(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume drops the date range, both the stored filter and the shown text, before
    // searching again from page 1.
    currentPage = 1;
    fromDateStr = "";
    endDateStr = "";
    editFrom.setText("");
    editEnd.setText("");
    // The other saved filters keep their last values, so only the date range is dropped.
    search(coNameID, fromDateStr, endDateStr, branchName, clientName, phone, cid, cno);
  }

  /**
   * 从第一页开始搜索
   */
  public void outerSearch(String coNameID, String fromDate, String endDate,
      String branchName, String clientName, String phone, String cid, String cno) {
    // Public entry for outside callers; because search is private, every outside query starts at
    // page 1.
    currentPage = 1;
    search(coNameID, fromDate, endDate, branchName, clientName, phone, cid, cno);
  }

  /**
   * The date arguments are sent as given and stored in fromDateStr and endDateStr, which the
   * pickers also set; the date boxes show them.
   */
  private void search(String coNameID, String fromDate, String endDate,
      String branchName, String clientName, String phone, String cid, String cno) {
    this.branchName = branchName;
    this.clientName = clientName;
    this.phone = phone;
    this.coNameID = coNameID;
    this.cid = cid;
    this.cno = cno;
    this.fromDateStr = fromDate;
    this.endDateStr = endDate;
    editFrom.setText(fromDate);
    editEnd.setText(endDate);
    // Argument order differs from search's own parameters: clientName, phone and cno come before
    // branchName and cid.
    mPresenter.getWriteOffPromiseList(currentPage, countPerPage, coNameID, fromDate, endDate,
        clientName, phone, cno, branchName, cid, new IHttpBeanCallback<WriteOffListWrapper>() {
          @Override
          public void onSuccess(WriteOffListWrapper result) {
            // The server's page number wins over the one that was asked for, so later load-more
            // steps count on from it.
            currentPage = result.getCurrentPage();
            // Page 1 replaces the list; any other page is appended, so load-more keeps earlier
            // rows.
            if (currentPage == 1) {
              writeOffList.clear();
            }
             // A null or empty page shows the no-data label only when no rows from earlier
             // pages are listed.
             if (result.getWriteOffBeans() == null || result.getWriteOffBeans().size() <= 0) {
              tvNoData.setVisibility(writeOffList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
               tvNoData.setVisibility(View.GONE);
               writeOffList.addAll(result.getWriteOffBeans());
            }
            // Runs after either branch, so a page-1 reply with no rows also redraws the now empty
            // list.
            adapter.notifyDataSetChanged();
            ((WriteOffCheckActivity) getActivity()).setNotifyNum(result.getNotify());
          }

          @Override
          public void onShowing() {
            WriteOffPromiseFragment.this.onShowing();
          }

          @Override
          public void onHideing() {
            WriteOffPromiseFragment.this.onHideing();
            refreshLayout.finishLoadMore();//加载更多结束
          }

          @Override
          public void onFailed(int errorCode, String message) {
            // Undoes the load-more increment so the failed page is asked for again next time.
            // Example: currentPage goes from 2 to 3, the request fails, and it returns to 2; page
            // 1 stays 1.
            if (currentPage > 1) {
              currentPage--;
            }
            WriteOffPromiseFragment.this.onFailed(errorCode, message);
          }
        });
  }

  @OnClick({R.id.edit_from, R.id.edit_end, R.id.btn_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.edit_from:
        // The picked string is parsed and reformatted before it is stored, and the list is not
        // reloaded until the search button is pressed.
        fromDialog = new DateSelectDialog(getActivity(), false, 0);
        fromDialog.setOnSelectDateComplete((dateStr, weekDayStr) -> {
          fromDateStr = DateUtil.format(DateUtil.parse(dateStr));
          editFrom.setText(fromDateStr);
          fromDialog.dismiss();
        });
        fromDialog.show();
        break;
      case R.id.edit_end:
        endDialog = new DateSelectDialog(getActivity(), false, 0);
        endDialog.setOnSelectDateComplete((dateStr, weekDayStr) -> {
          endDateStr = DateUtil.format(DateUtil.parse(dateStr));
          editEnd.setText(endDateStr);
          endDialog.dismiss();
        });
        endDialog.show();
        break;
      case R.id.btn_search:
        // Starts from page 1, like outerSearch.
        currentPage = 1;
        search(coNameID, fromDateStr, endDateStr, branchName, clientName, phone, cid, cno);
        break;
    }
  }
}
