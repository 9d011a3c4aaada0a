/*
 * Robolectric tests check the push receiver and the progress dialog's frame animation. push sends
 * a MESSAGE_RECEIVED broadcast to the app's own package and idles the main looper. It then
 * requires exactly one posted notification carrying the message text, whose sound and
 * contentIntent the tests examine. assertPlaysAndStops shows a progress dialog and reads
 * FrameAnimation's private bitmapIds by reflection. It checks the animation runs only while the
 * dialog shows.
 */
package com.selvonix.wooyhmerchant;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.selvonix.wooyhmerchant.base.PictureInterface;
import com.selvonix.wooyhmerchant.personal.PersonalFragment;
import com.selvonix.wooyhmerchant.utils.FrameAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push message, opening from its notification, loading animation. */
@RunWith(RobolectricTestRunner.class)
public class PushAndProgressTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts a custom message to the app's manifest receiver and returns the notification posted. */
    private Notification push(String extra) {
        // setPackage limits delivery to the app's own receivers.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "新订单");
        // A null extra leaves EXTRA_EXTRA out of the intent entirely.
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        app.sendBroadcast(intent);
        // The receiver runs on the main looper, so it posts nothing until this idle.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Robolectric gives each test a fresh application, so one message should yield exactly one
        // notification.
        assertEquals(1, all.size());
        Notification n = all.get(0);
        assertEquals("新订单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return n;
    }

    @Test
    public void orderMessageNotifiesWithTheOrderSound() {
        Notification n = push("{\"sound\":\"order\"}");
        // The expected sound is a resource URI built from the package name and the id of
        // R.raw.order.
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.order), n.sound);
    }

    @Test
    public void messageWithoutExtraHasNoSound() {
        assertNull(push(null).sound);
    }

    @Test
    public void tappingTheNotificationOpensLogin() throws Exception {
        // send fires the notification's PendingIntent, and the idle lets the start get recorded.
        push("{\"sound\":\"order\"}").contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void assertPlaysAndStops(Runnable show, Runnable dismiss) throws Exception {
        show.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        FrameAnimation frames = dialog.findViewById(R.id.progressImg);
        Field ids = FrameAnimation.class.getDeclaredField("bitmapIds");
        ids.setAccessible(true);
        // assertSame requires the very array PictureInterface.srcId, not an equal copy.
        assertSame(PictureInterface.srcId, ids.get(frames));
        assertEquals(47, PictureInterface.srcId.length);
        assertTrue(dialog.isShowing());
        // Running and showing must hold together, and both must end on dismiss.
        assertTrue(frames.isRunning());
        dismiss.run();
        assertFalse(dialog.isShowing());
        assertFalse(frames.isRunning());
    }

    @Test
    public void progressDialogPlaysTheFramesUntilDismissed() throws Exception {
        MainActivity main = TestSupport.loggedIn();
        assertPlaysAndStops(() -> main.showProgress("加载中"), main::dismissDialog);
        // The same check runs on the personal fragment, reached through PersonalTest.personal.
        PersonalFragment personal = PersonalTest.personal(main);
        assertPlaysAndStops(() -> personal.showProgress("加载中"), personal::dismissDialog);
    }
}
