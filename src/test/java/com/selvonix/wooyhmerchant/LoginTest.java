/*
 * Tests the login screen against a MerchantBackend. Before each test, openLogin gets a fresh
 * backend from TestSupport and builds a LoginActivity; submit types into both fields and taps the
 * login button. The tests check what PreferenceUtils holds afterwards, the BaseDialog message on a
 * refused or failed request, the hint that replaces an empty field, and that a stored account
 * reaches MainActivity through TestSupport.loggedIn.
 */
package com.selvonix.wooyhmerchant;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.selvonix.wooyhmerchant.backend.MerchantBackend;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The Robolectric application, so PreferenceUtils reads here use the same preferences the
     * activity writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        TestSupport.freshBackend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String username, String password) {
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void goodAccountIsStoredAndOpensMain() throws Exception {
        submit("merchant1", "123456");
        // The stored values are checked only after MainActivity has been started from the login
        // screen.
        TestSupport.follow(login, MainActivity.class);
        assertEquals("merchant1", PreferenceUtils.getString(app, "NAME"));
        assertEquals("123456", PreferenceUtils.getString(app, "PASSWORD"));
        assertEquals("token-merchant1", PreferenceUtils.getString(app, "token"));
        assertEquals("悦来酒店", PreferenceUtils.getString(app, "HOTEL_NAME"));
        // The alias lives in a separate "jpush" preferences file, not in PreferenceUtils' "config"
        // file.
        assertEquals("101", app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheDialogAndStoresNothing() throws Exception {
        submit("merchant1", "wrong1");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.selvonix.wooyhmerchant.utils.BaseDialog);
        assertEquals("帐号或密码输入错误", TestSupport.dialogText(R.id.tv_base_dialog_message));
        assertNull(shadowOf(login).getNextStartedActivity());
        // getString gives "" for a missing key, so "" here means no token was ever stored.
        assertEquals("", PreferenceUtils.getString(app, "token"));
    }

    @Test
    public void failedRequestEndsTheProgressAndSaysSo() throws Exception {
        MerchantBackend backend = TestSupport.freshBackend();
        // The port is kept so the server can come back at the same address; the restart sits in
        // finally so later tests still have a server if the wait fails.
        int port = backend.port();
        backend.stop();
        try {
            submit("merchant1", "123456");
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.selvonix.wooyhmerchant.utils.BaseDialog);
        } finally {
            backend.start(port);
        }
        assertEquals("登录失败，请稍后重试", TestSupport.dialogText(R.id.tv_base_dialog_message));
        // Exactly one dialog is still showing, the failure message, so no progress dialog was left
        // open.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void emptyFieldShowsItsHintAndSendsNothing() throws Exception {
        submit("merchant1", "");
        EditText password = login.findViewById(R.id.et_login_password);
        assertEquals("密码不能为空", password.getHint().toString());
        // The sleep and a waitFor that is met at once give any request that was sent time to come
        // back before checking that no dialog and no activity appeared.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedAccountLogsInWithoutATap() throws Exception {
        MainActivity main = TestSupport.loggedIn();
        // Read through main's context, which resolves to the same app preferences file.
        assertEquals("token-merchant1", PreferenceUtils.getString(main, "token"));
    }
}
