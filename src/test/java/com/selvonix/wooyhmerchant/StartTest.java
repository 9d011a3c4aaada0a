/*
 * QDActivity, once created, must start LoginActivity within TestSupport.follow's limit of at least
 * ten seconds of polling.
 */
package com.selvonix.wooyhmerchant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLoginAboutASecondLater() throws Exception {
        QDActivity splash = Robolectric.buildActivity(QDActivity.class).setup().get();
        TestSupport.follow(splash, LoginActivity.class);
    }
}
