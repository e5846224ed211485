/*
 * Checks that JsonUtils.getObjList builds real Branch objects from a JSON array.
 */
package com.selvovik.co.utils;

import static org.junit.Assert.assertEquals;

import com.selvovik.co.bean.Branch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void anObjectListHoldsItsElementClass() {
        List<Branch> branches = JsonUtils.getObjList("[{\"uid\": \"2\", \"branch_name\": \"Kandal\"}]", Branch.class);
        // getUid would fail with a ClassCastException if the list held plain maps instead of
        // Branch instances.
        assertEquals("2", branches.get(0).getUid());
    }
}
