/*
 * Robolectric tests drive the personal tab, settings, password change, logout and back key against
 * the test backend that TestSupport starts. Each test logs in through TestSupport.loggedIn, either
 * directly or through openModifyPassword. That call resets the backend data, stores
 * merchant1/123456 and follows LoginActivity into MainActivity. The helpers below chain clicks
 * with TestSupport.follow to reach each screen. Replies arrive on backend threads, so checks on
 * dialogs come after TestSupport.waitFor, which idles the main looper until a condition holds.
 * Preferences read through PreferenceUtils show what each flow stored or cleared.
 */
package com.selvonix.wooyhmerchant;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvonix.wooyhmerchant.personal.PersonalFragment;
import com.selvonix.wooyhmerchant.ui.ModifyPWDActivity;
import com.selvonix.wooyhmerchant.ui.SettingActivity;
import com.selvonix.wooyhmerchant.utils.BaseDialog;
import com.selvonix.wooyhmerchant.utils.Mydialog;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal centre, settings, password change, logout, back key. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the personal tab of main and returns its fragment once it is shown. */
    static PersonalFragment personal(MainActivity main) throws InterruptedException {
        // The tab switch may not show the fragment until the looper runs, hence the wait below.
        main.findViewById(R.id.ll_personal).performClick();
        // The lambda can only capture effectively final locals, so a one-slot array carries the
        // result out.
        PersonalFragment[] found = new PersonalFragment[1];
        TestSupport.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a visible PersonalFragment counts; if several were visible, the last one in
                // the list wins.
                if (f instanceof PersonalFragment && f.isVisible()) {
                    found[0] = (PersonalFragment) f;
                }
            }
            return found[0] != null;
        });
        // Never null here, because waitFor throws an AssertionError after 1000 tries instead of
        // returning.
        return found[0];
    }

    private SettingActivity openSettings(MainActivity main) throws Exception {
        // getView is usable because personal returns only once the fragment is visible.
        personal(main).getView().findViewById(R.id.ll_setting).performClick();
        return TestSupport.follow(main, SettingActivity.class);
    }

    private static void submitPasswords(ModifyPWDActivity screen, String old, String new1, String new2) throws Exception {
        // Resets the click guard in BaseActivity, so repeated submits in quick succession, as in
        // badFieldsToastAndSendNothing, are not dropped.
        TestSupport.allowClick();
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_new_pwd_confirm)).setText(new2);
        screen.findViewById(R.id.btn_modify_pwd).performClick();
        // One idle pass lets the posted work, such as a toast, run before the caller asserts.
        TestSupport.waitFor(() -> true);
    }

    private ModifyPWDActivity openModifyPassword() throws Exception {
        // Starts from a fresh login, so every caller begins with reset backend data and the
        // password 123456.
        SettingActivity setting = openSettings(TestSupport.loggedIn());
        setting.findViewById(R.id.rl_to_modify_pwd).performClick();
        return TestSupport.follow(setting, ModifyPWDActivity.class);
    }

    @Test
    public void personalCentreShowsHotelAndSettingsShowAccount() throws Exception {
        MainActivity main = TestSupport.loggedIn();
        TextView hotel = personal(main).getView().findViewById(R.id.tv_hotel_name);
        assertEquals("悦来酒店", hotel.getText().toString());
        SettingActivity setting = openSettings(main);
        // The account shown in settings is the NAME that loggedIn stored.
        assertEquals("merchant1", ((TextView) setting.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void passwordChangeIsStoredAndUsedForTheNextLogin() throws Exception {
        ModifyPWDActivity screen = openModifyPassword();
        // The old password matches the 123456 from loggedIn; both new fields agree and have six
        // characters.
        submitPasswords(screen, "123456", "654321", "654321");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Mydialog);
        // Clicking the dialog's button is what finishes the screen, so the checks come after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_my_dialog).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("654321", PreferenceUtils.getString(app, "PASSWORD"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Reaching MainActivity shows the backend now accepts 654321; otherwise follow would fail
        // on the class or time out.
        TestSupport.follow(login, MainActivity.class);
    }

    @Test
    public void wrongOldPasswordShowsTheServerMessage() throws Exception {
        ModifyPWDActivity screen = openModifyPassword();
        // 000000 differs from the stored 123456, so the server rejects the change.
        submitPasswords(screen, "000000", "654321", "654321");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        assertEquals("操作失败，原密码错误", TestSupport.dialogText(R.id.tv_base_dialog_message));
        // A rejected change must leave the stored password alone and keep the screen open.
        assertEquals("123456", PreferenceUtils.getString(app, "PASSWORD"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void badFieldsToastAndSendNothing() throws Exception {
        ModifyPWDActivity screen = openModifyPassword();
        // This baseline is compared at the end to show that no request produced a dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Each row holds the old, new and confirm values and the expected toast: an empty new
        // password, a mismatched confirmation, and a four-character password.
        String[][] cases = {
                {"123456", "", "654321", "请完善密码"},
                {"123456", "654321", "654322", "两次新密码不一致，请修改"},
                {"123456", "6543", "6543", "密码须6-16个字符，请修改"},
        };
        for (String[] c : cases) {
            submitPasswords(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The sleep and the idle pass give any request started on another thread time to show a
        // dialog before counting.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logoutClearsLoginClosesScreensAndLoginStays() throws Exception {
        MainActivity main = TestSupport.loggedIn();
        SettingActivity setting = openSettings(main);
        // SettingActivity is still open while logout runs from the personal fragment, so finishing
        // is checked on both screens.
        personal(main).getView().findViewById(R.id.ll_exit_login).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        // The confirm action sits on the view with the negative id; the text check makes sure the
        // right button is clicked.
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_base_dialog_negative);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        for (String key : new String[]{"NAME", "PASSWORD", "token", "HOTEL_NAME"}) {
            // Every one of the four keys must read back as an empty string; the failure message
            // names the key.
            assertEquals(key, "", PreferenceUtils.getString(app, key));
        }
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        LoginActivity login = TestSupport.follow(main, LoginActivity.class);
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        // With the stored account cleared, LoginActivity must not move on by itself.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void firstBackPressInMainAsksForASecond() throws Exception {
        MainActivity main = TestSupport.loggedIn();
        // Only an ACTION_DOWN back key is sent; no ACTION_UP follows.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
