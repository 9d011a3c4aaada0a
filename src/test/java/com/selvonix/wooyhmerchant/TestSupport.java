package com.selvonix.wooyhmerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selvonix.wooyhmerchant.backend.MerchantBackend;
import com.selvonix.wooyhmerchant.base.BaseActivity;
import com.selvonix.wooyhmerchant.utils.ActivityStackManager;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the backend stand-in, waiting for answers, following activities. */
public final class TestSupport {

    private static MerchantBackend backend;

    /**
     * Starts the backend stand-in once, points the app at it (BASE_URL), and gives every test the
     * shipped data afresh, no open screens and no recent click.
     */
    public static MerchantBackend freshBackend() throws Exception {
        if (backend == null) {
            backend = new MerchantBackend(Paths.get("stubs/backend-data.json"));
            backend.start(0);
            System.setProperty("BASE_URL", backend.baseUrl());
        }
        backend.reset();
        ActivityStackManager.clear();
        allowClick();
        return backend;
    }

    /** Lets the next guarded click through, as the 2 s of BaseActivity.isFastClick would. */
    public static void allowClick() throws Exception {
        Field lastClickTime = BaseActivity.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0);
    }

    /** Runs the main looper until done holds, as answers arrive from the backend's threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the activity that from starts and creates it as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Logs in as merchant1 the way a returning user does: LoginActivity with the stored account. */
    public static MainActivity loggedIn() throws Exception {
        freshBackend();
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "NAME", "merchant1");
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "PASSWORD", "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return follow(login, MainActivity.class);
    }

    /** The text of a view in the dialog shown last. */
    public static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private TestSupport() {
    }
}
