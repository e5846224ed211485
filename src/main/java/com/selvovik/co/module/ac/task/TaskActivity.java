/*
 * Shows a task dashboard with a count for each kind of pending task, and opens the matching screen
 * when a row is tapped. The layout comes from getLayoutId and initView sets up the title and the
 * old write-off row; ButterKnife fills the annotated fields and routes the listed clicks to
 * onClick. Every onResume asks TaskPresenter for fresh counts, and the callback writes them into
 * the bound TextViews. Loading, hiding and failure are handed to the inherited onShowing,
 * onHideing and onFailed handlers.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.supportingtask.SupportingTaskActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

/**
 *  工作台
 */
public class TaskActivity extends NetworkBaseActivity {


    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
     * instead of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_task;
    }

    /**
     * The old write-off row's visibility depends only on the running package name. For either
     * listed name it is GONE and takes no layout space; for any other name it is VISIBLE and
     * tappable.
     */
    @Override
    protected void initView() {
        mTvTitle.setText(R.string.task);
        String packageName = getPackageName();
        if ("com.selvovik.co".equals(packageName) || "com.khbuy.operator".equals(packageName)) {
            mLlOldWriteOff.setVisibility(View.GONE);
        } else {
            mLlOldWriteOff.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    /**
     * Counts shown in the rows, filled in getTaskNum; the comments give each row's meaning.
     */
    @BindView(R.id.tv_task_check_overdue)
    TextView mTvCheckOverdue;//查看逾期
    @BindView(R.id.tv_task_falling_due_add_log)
    TextView mTvFallingDueAddLog;//到期添加日志
    @BindView(R.id.tv_task_check_write_off)
    TextView mTvCheckWriteOff;//写字确认
    @BindView(R.id.tv_task_check_old_write_off)
    TextView mTvCheckOldWriteOff;//查看存量写字确认
    @BindView(R.id.tv_task_check_vehicle_tracking_log)
    TextView mTvCheckVehicleTracking;//查看车辆跟踪
    /**
     * This row is both shown or hidden in initView and listed as a click target in onClick.
     */
    @BindView(R.id.ll_task_check_old_write_off)
    LinearLayout mLlOldWriteOff;//存量车写字确认
    @BindView(R.id.ll_task_request_portfolio)
    LinearLayout llPortfolio;//待我申请的组合
    @BindView(R.id.tv_fg_task_request_portfolio)
    TextView mTvPortfolioCount;//待我申请的组合 数量
    @BindView(R.id.ll_task_supporting_task)
    LinearLayout llSupportingTask;//辅助任务
    @BindView(R.id.tv_task_supporting_task)
    TextView mTvSupportingTask;//辅助任务 数量

    /**
     * Only the ids in this list reach the method, and each needs a case below; an id listed here
     * without a case is silently ignored. The back button closes the screen and every other row
     * opens its own screen with this activity as the Context.
     */
    @OnClick({R.id.btn_topbar_left,
            R.id.ll_task_check_overdue,
            R.id.ll_task_falling_due_add_log,
            R.id.ll_task_check_write_off,
            R.id.ll_task_check_old_write_off,
            R.id.ll_task_check_vehicle_tracking_log,
            R.id.ll_task_request_portfolio,
            R.id.ll_task_supporting_task
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_task_check_overdue:
                //查看逾期
                OverdueCheckActivity.launch(this);
                break;
            case R.id.ll_task_falling_due_add_log:
                //到期添加日志
                FallingDueActivity.launch(this);
                break;
            case R.id.ll_task_check_write_off:
                //查看写字确认
                WriteOffCheckActivity.launch(this);
                break;
            case R.id.ll_task_check_old_write_off:
                //存量车写字确认
                OldWriteOffCheckActivity.launch(this);
                break;
            case R.id.ll_task_check_vehicle_tracking_log:
                //查看车辆跟踪
                VehicleTrackingActivity.launch(this);
                break;
            case R.id.ll_task_request_portfolio:
                //申请组合
                PortfolioClientListActivity.launch(this);
                break;
            case R.id.ll_task_supporting_task:
                //辅助任务
                SupportingTaskActivity.launch(this);
                break;
        }
    }

    /**
     * Counts are fetched on every resume, not once in onCreate, so returning from a child screen
     * shows the figures as they are now.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTaskNum();
    }

    /**
     * A new TaskPresenter is made on each call. The anonymous callback writes results straight
     * into the bound views, so it relies on them still being set when the reply comes.
     */
    private void getTaskNum() {
        new TaskPresenter().getCheckApplicationTaskNum(new IHttpBeanCallback<Task>() {
            @Override
            public void onSuccess(Task task) {
                // The first four counts are always written, so a zero shows as "0".
                int overdue = task.getTaskOverContract();
                mTvCheckOverdue.setText(String.valueOf(overdue));
                int fallingDueAddLog = task.getTaskFallingDue();
                mTvFallingDueAddLog.setText(String.valueOf(fallingDueAddLog));
                int writeOff = task.getTaskWriteOffCount();
                mTvCheckWriteOff.setText(String.valueOf(writeOff));
                int oldWriteOff = task.getTaskOldWritOffCount();
                mTvCheckOldWriteOff.setText(String.valueOf(oldWriteOff));
                // The portfolio and supporting counts are blanked when not positive. For example,
                // 3 shows "3" while 0 or a negative value shows an empty string.
                int portfolioCount = task.getTaskPmsProtfolio();
                mTvPortfolioCount.setText(portfolioCount > 0 ? String.valueOf(portfolioCount) : "");
                int supporting = task.getSupportTask();
                mTvSupportingTask.setText(supporting > 0 ? String.valueOf(supporting) : "");

            }

            // The loading state and errors are passed to the activity's inherited handlers, so
            // this screen shows progress and failures the same way as its base class.
            @Override
            public void onShowing() {
                TaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                TaskActivity.this.onHideing();

            }

            @Override
            public void onFailed(int code, String msg) {
                TaskActivity.this.onFailed(code, msg);

            }
        });

    }
}
