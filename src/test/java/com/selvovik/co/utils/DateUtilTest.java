/*
 * Checks DateUtil's date-only formatting and month bounds, including empty results for unparsable
 * or null input.
 */
package com.selvovik.co.utils;

import static org.junit.Assert.assertEquals;

import com.selvovik.co.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void parseAndFormatDropsTheTimeAndGivesEmptyForBadInput() {
        // Confirms the app's string resources resolve under this runner.
        assertEquals("Credit Officer", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals("2024-02-29", DateUtil.parseAndFormat("2024-02-29 13:45:00"));
        // The literal text null is treated as bad input, like an empty string.
        assertEquals("", DateUtil.parseAndFormat("null"));
        assertEquals("", DateUtil.parseAndFormat(""));
        assertEquals("", DateUtil.parseAndFormat("29/02/2024"));
    }

    @Test
    public void monthBoundsFollowTheRealMonthLength() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.FEBRUARY, 10);
        assertEquals("2024-02-01", DateUtil.getMonthFirstDay(c.getTime()));
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals("2024-02-29", DateUtil.getMonthLastDay(c.getTime()));
        assertEquals("", DateUtil.getMonthLastDay(null));
    }
}
