/*
 * A bottom-anchored date picker dialog with three wheels (year, month, day) that can edit a start
 * date and an end date and report both as text. The constructors choose the year range and build
 * the year, month and day string lists through getYearMonthDay before the dialog is shown.
 * onCreate binds those lists to the wheels, sets both dates to today, and wires wheel listeners
 * that write into the start or end fields depending on isStart. Clicking the start or end label
 * flips isStart and moves the wheels to that date. Confirm and clear deliver strings through
 * OnSelectDateComplete.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.widget.DateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSelectDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "DateSelectDialog";
    public static final int SHOW_DATE_RANGE_TYPE_CURRENT = 0;       //1950年至当前年后15年
    public static final int SHOW_DATE_RANGE_TYPE_PAST = 1;          //1950年至当前年
    public static final int SHOW_DATE_RANGE_TYPE_FUTURE = 2;        //当前年至后15年
    public static final int SHOW_DATE_RANGE_TYPE_CURRENT_TWO = 3;   //当前年前24年至后15年
    /**
     * The three wheels are shared by the start and end date; isStart decides which set of select*
     * fields a wheel change writes.
     */
    private DateView dateStartYear;
    private DateView dateStartMonth;
    private DateView dateStartDay;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private View viewStartDate;
    private View viewEndDate;
    private ImageView mIvCleanDate;

    private TextView tvSelectDateOk;
    private LinearLayout llStartEndTime;
    /**
     * Subtracted from the real current year in getYearMonthDay, so it shifts both the year range
     * and the default selected year.
     */
    private int mYearOffsets = 0;
    /**
     * Selected start and end values are 1-based (month 1 to 12, day 1 to the month's length) and
     * feed the label text and day-list rebuilds.
     */
    private int selectStartYear;
    private int selectStartMonth;
    private int selectStartDay;
    private int selectEndYear;
    private int selectEndMonth;
    private int selectEndDay;

    /**
     * Today's date with the year offset applied; used only to build the lists and set the initial
     * selection.
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDay;

    /**
     * True while the start date is being edited; set by the start/end label clicks in onClick and
     * read by every wheel listener and day-list rebuild.
     */
    private boolean isStart = true;
    /**
     * When false the start/end label row is hidden, so only the start date can be edited.
     */
    private boolean isShowStateEndTime = true;
    private Context mContext;
    /**
     * May stay null; confirm and clear then do nothing beyond their other effects.
     */
    private OnSelectDateComplete onSelectDateComplete;

    public void setOnSelectDateComplete(OnSelectDateComplete onSelectDateComplete){
        this.onSelectDateComplete = onSelectDateComplete;
    }
    /**显示1950年至当前年*/
    public DateSelectDialog(@NonNull Context context, boolean isShowStateEndTime) {
        super(context);
        // Runs in the constructor, before onCreate sets the content view, so the window is already
        // bottom-aligned and full-width when first shown.
        setWindowAttributes();
        mContext = context;
        this.isShowStateEndTime = isShowStateEndTime;
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        // The lists must exist before this call because getYearMonthDay clears and fills them, and
        // onCreate later hands the same list objects to the wheels.
        getYearMonthDay(SHOW_DATE_RANGE_TYPE_PAST);
    }

    /**时间具体显示范围
     * @param rangeType 展示范围的规则: 0: 1950年至当前年后15年; 1: 1950年至当前年; 2: 当前年至后15年; 3: 往前24/往后15*/
    public DateSelectDialog(@NonNull Context context, boolean isShowStateEndTime, int rangeType) {
        super(context);
        setWindowAttributes();
        mContext = context;
        this.isShowStateEndTime = isShowStateEndTime;
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        // Any rangeType other than 1, 2 or 3 falls into the last branch of getYearMonthDay, so
        // unknown values behave like SHOW_DATE_RANGE_TYPE_CURRENT.
        getYearMonthDay(rangeType);
    }

    /**时间具体显示范围
     * @param yearOffsets 要减去的年份差  要在当前年前减去的年数, 变通使用, 慎用
     * @param isShowStateEndTime 是否显示开始/结束时间栏*/
    public DateSelectDialog(@NonNull Context context, int yearOffsets, boolean isShowStateEndTime) {
        super(context);
        setWindowAttributes();
        mContext = context;
        this.isShowStateEndTime = isShowStateEndTime;
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        // Set before getYearMonthDay so the offset is already applied when the current year and
        // year range are computed.
        mYearOffsets = yearOffsets;
        getYearMonthDay(SHOW_DATE_RANGE_TYPE_PAST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_select_date_back);

        dateStartYear = (DateView) findViewById(R.id.date_start_year);
        dateStartMonth = (DateView) findViewById(R.id.date_start_month);
        dateStartDay = (DateView) findViewById(R.id.date_start_day);

        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvSelectDateOk = (TextView) findViewById(R.id.tv_select_date_ok);
        viewStartDate = findViewById(R.id.view_start_date);
        viewEndDate = findViewById(R.id.view_end_date);
        llStartEndTime = (LinearLayout) findViewById(R.id.ll_start_end_time);
        mIvCleanDate = (ImageView) findViewById(R.id.iv_date_select_clean);

        ivBack.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvSelectDateOk.setOnClickListener(this);
        mIvCleanDate.setOnClickListener(this);

        // The row holding the start/end labels is the only way to switch isStart, so hiding it
        // locks the wheels to the start date.
        if (isShowStateEndTime) {
            llStartEndTime.setVisibility(View.VISIBLE);
        } else {
            llStartEndTime.setVisibility(View.GONE);
        }

        dateStartYear.setItems(mYearList);
        dateStartMonth.setItems(mMonthList);
        dateStartDay.setItems(mDayList);

        // Years are stored as strings, so the lookup uses the string form; when the year is absent
        // the last year in the list is used instead.
        int yearCurrentIndex = mYearList.indexOf(mCurrentYear + "");
        if (yearCurrentIndex == -1) yearCurrentIndex = mYearList.size() - 1;

        dateStartYear.setSeletion(yearCurrentIndex);
        // The month and day lists start at "1", so value n sits at index n - 1; the day list was
        // built for the current month, so today's day is always in range.
        dateStartMonth.setSeletion(mCurrentMonth - 1);
        dateStartDay.setSeletion(mCurrentDay - 1);

        // Start and end both begin as today, read back from the lists so they match what the
        // wheels show.
        selectStartYear = Integer.parseInt(mYearList.get(yearCurrentIndex));
        selectStartMonth = Integer.parseInt(mMonthList.get(mCurrentMonth - 1));
        selectStartDay = Integer.parseInt(mDayList.get(mCurrentDay - 1));

        selectEndYear = Integer.parseInt(mYearList.get(yearCurrentIndex));
        selectEndMonth = Integer.parseInt(mMonthList.get(mCurrentMonth - 1));
        selectEndDay = Integer.parseInt(mDayList.get(mCurrentDay - 1));

        tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
        tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);

        dateStartYear.setOnWheelViewListener(new DateView.OnDateViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectYear) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", selectYear: " + selectYear);

                // A year change can alter the month length (February in leap years), so the day
                // list is rebuilt and the day reset to 1 before the label is updated.
                if (isStart) {
                    selectStartYear = Integer.parseInt(selectYear);
                    changeDayList();
                    tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
                } else {
                    selectEndYear = Integer.parseInt(selectYear);
                    changeDayList();
                    tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);
                }
            }
        });

        // Same flow as the year wheel: the new month rebuilds the day list, which resets the
        // edited date's day to 1.
        dateStartMonth.setOnWheelViewListener(new DateView.OnDateViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectMonth) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", selectMonth: " + selectMonth);

                if (isStart) {
                    selectStartMonth = Integer.parseInt(selectMonth);
                    changeDayList();
                    tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
                } else {
                    selectEndMonth = Integer.parseInt(selectMonth);
                    changeDayList();
                    tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);
                }
            }
        });

        // A day change needs no list rebuild; it only stores the day and refreshes the matching
        // label.
        dateStartDay.setOnWheelViewListener(new DateView.OnDateViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectDay) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", selectDay: " + selectDay);

                if (isStart) {
                    selectStartDay = Integer.parseInt(selectDay);
                    tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
                } else {
                    selectEndDay = Integer.parseInt(selectDay);
                    tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_date_back:
                this.dismiss();
                break;

            case R.id.tv_start_date:
                // isStart is set before getDayList so the rebuild measures the start month; the
                // wheels are then moved to the stored start date without resetting its day.
                isStart = true;
                tvStartDate.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                tvEndDate.setTextColor(mContext.getResources().getColor(R.color.colorTextColor1));
                viewStartDate.setBackgroundResource(R.color.colorBlue);
                viewEndDate.setBackgroundResource(R.color.colorTextColor2);

                // The day list is rebuilt for the date being switched to only when the two months
                // or years differ. The selected day is kept here, not reset to 1.
                if (selectEndMonth != selectStartMonth || selectEndYear != selectStartYear) {
                    getDayList();
                }

                // Wheel selections are indexes: the year is found by string lookup, while month
                // and day use value - 1.
                dateStartYear.setSeletion(mYearList.indexOf(selectStartYear + ""));
                dateStartMonth.setSeletion(selectStartMonth - 1);
                dateStartDay.setSeletion(selectStartDay - 1);
                break;

            case R.id.tv_end_date:
                // Mirror of the start case: isStart goes false first so getDayList measures the
                // end month before the wheels move to the end date.
                isStart = false;
                tvStartDate.setTextColor(mContext.getResources().getColor(R.color.colorTextColor1));
                tvEndDate.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                viewStartDate.setBackgroundResource(R.color.colorTextColor2);
                viewEndDate.setBackgroundResource(R.color.colorBlue);

                if (selectEndMonth != selectStartMonth || selectEndYear != selectStartYear) {
                    getDayList();
                }

                dateStartYear.setSeletion(mYearList.indexOf(selectEndYear + ""));
                dateStartMonth.setSeletion(selectEndMonth - 1);
                dateStartDay.setSeletion(selectEndDay - 1);
                break;

            case R.id.tv_select_date_ok:
                if (onSelectDateComplete != null) {
                    // Passes the label texts, formatted year-month-day without zero padding, e.g.
                    // month 3 day 5 gives "...-3-5"; the dialog stays open.
                    onSelectDateComplete.onSelectDateComplete(
                            tvStartDate.getText().toString(),
                            tvEndDate.getText().toString());
                }

                break;
            case R.id.iv_date_select_clean:
                if (onSelectDateComplete != null) {
                    // Empty strings tell the listener the selection was cleared; the dialog is
                    // then dismissed.
                    onSelectDateComplete.onSelectDateComplete("", "");
                }
                dismiss();
            default:
                break;
        }
    }

    private void setWindowAttributes() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        }
    }

    /**
     * Rebuilds the day list for the month being edited and resets that date's day to 1, matching
     * the wheel's selection of index 0. Used by the year and month wheels.
     */
    private void changeDayList() {
        int maxDay = 0;

        if (isStart) {
            // Calendar months are 0-based, hence month - 1; day 1 keeps the date inside the
            // intended month so getActualMaximum reports its length, e.g. year 2024 month 2 gives
            // 29 entries.
            mCalendar.set(selectStartYear, selectStartMonth - 1, 1);
            maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            selectStartDay = 1;
        } else {
            mCalendar.set(selectEndYear, selectEndMonth - 1, 1);
            maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            selectEndDay = 1;
        }

        // mDayList is the same list object the wheel holds, so it is cleared and refilled in place
        // and then handed to the wheel again.
        mDayList.clear();
        for (int i = 1; i <= maxDay; i++) {
            mDayList.add(String.valueOf(i));
        }

        dateStartDay.setItems(mDayList);
        dateStartDay.setSeletion(0);
    }

    /**
     * Like changeDayList but keeps the stored day and wheel position; onClick sets the selection
     * itself right afterwards.
     */
    private void getDayList() {
        int maxDay = 0;

        if (isStart) {
            mCalendar.set(selectStartYear, selectStartMonth - 1, 1);
            maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            mCalendar.set(selectEndYear, selectEndMonth - 1, 1);
            maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        mDayList.clear();
        for (int i = 1; i <= maxDay; i++) {
            mDayList.add(String.valueOf(i));
        }

        dateStartDay.setItems(mDayList);
    }

    private List<String> mYearList;
    private List<String> mMonthList;
    private List<String> mDayList;
    /**
     * Created in getYearMonthDay and reused by both day-list rebuilds, which overwrite its year,
     * month and day each time.
     */
    private Calendar mCalendar;

    /**
     * Fills the three lists for the given range type; the day list matches the length of the
     * current real month.
     */
    private void getYearMonthDay(int showT) {
        mYearList.clear();
        mMonthList.clear();
        mDayList.clear();

        mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        // The offset applies only to the year; month and day stay today's, e.g. offset 18 keeps
        // today's month and day but moves the year back 18.
        mCurrentYear = mCalendar.get(Calendar.YEAR) - mYearOffsets;
        mCurrentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCurrentDay = mCalendar.get(Calendar.DATE);

        int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // With Y as the offset year: FUTURE gives Y to Y+15 (16 years), CURRENT_TWO gives Y-24 to
        // Y+15 (40 years), PAST gives 1950 to Y.
        if (showT == SHOW_DATE_RANGE_TYPE_FUTURE) {                         //当前年至后15年
            for (int i = mCurrentYear; i <= mCurrentYear + 15; i++) {
                mYearList.add(i + "");
            }
        } else if (showT == SHOW_DATE_RANGE_TYPE_CURRENT_TWO) {             //显示当前年前24后15
            for (int i = mCurrentYear - 24; i <= mCurrentYear + 15; i++) {
                mYearList.add(i + "");
            }
        } else if (showT == SHOW_DATE_RANGE_TYPE_PAST) {                    //从1950至今
            for (int i = 1950; i <= mCurrentYear; i++) {
                mYearList.add(i + "");
            }
        } else {                                                            //从1950至当前年后15年
            // Fallback for SHOW_DATE_RANGE_TYPE_CURRENT and any unrecognised value.
            for (int i = 1950; i <= mCurrentYear + 15; i++) {
                mYearList.add(i + "");
            }
        }

        for (int i = 1; i < 13; i++) {
            mMonthList.add(i + "");
        }

        for (int i = 1; i <= maxDay; i++) {
            mDayList.add(i + "");
        }
    }

    /**
     * Receives either the two label texts on confirm or two empty strings on clear.
     */
    public interface OnSelectDateComplete {
        void onSelectDateComplete(String startDate, String endDate);
    }
}
