/*
 * Calls UserPresenter.login with good and bad credentials and checks what the callback receives
 * and what ends up in the preferences and in GlobalModel. login records each callback in a field
 * and returns once a user or a failure message has arrived.
 */
package com.selvovik.co.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvovik.co.AppTest;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Test;

public class UserPresenterTest extends AppTest {

    /**
     * JUnit creates a new instance for every test, so these fields start as null and false in each
     * one.
     */
    private User mUser;
    private String mFailure;
    private boolean mLoading;

    private void login(String userCode, String password) {
        new UserPresenter().login(0, userCode, password, "", "", new IHttpBeanCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mUser = user;
            }

            @Override
            public void onShowing() {
                mLoading = true;
            }

            @Override
            public void onHideing() {
                mLoading = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                mFailure = msg;
            }
        });
        await(() -> mUser != null || mFailure != null);
    }

    @Test
    public void theRightPasswordStoresTheOfficer() {
        login("co001", "secret123");
        // False means any onShowing was followed by onHideing before the result came.
        assertFalse(mLoading);
        assertEquals("Sokha Chan", mUser.getUserName());
        assertEquals(mUser.getToken(), PreferenceUtil.getInstance().getUser().getToken());
        assertTrue(GlobalModel.getInstance().isLogined());
        assertEquals("1001", GlobalModel.getInstance().getCurUser().getUid());
    }

    @Test
    public void aWrongPasswordFailsWithTheBackOfficesMessage() {
        login("co001", "nope");
        // The failure message is the one the office sent, passed through unchanged.
        assertEquals("Wrong user code or password", mFailure);
        assertNull(mUser);
        assertFalse(GlobalModel.getInstance().isLogined());
    }
}
