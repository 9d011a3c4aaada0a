/*
 * Shows a startup pause. onCreate clears ActivityStackManager, then starts a background thread
 * that sleeps one second, opens LoginActivity through the inherited goActivity and finishes this
 * activity. The thread starts before super.onCreate runs, and no layout is set.
 */
package com.selvonix.wooyhmerchant;

import android.os.Bundle;

import com.selvonix.wooyhmerchant.base.BaseActivity;
import com.selvonix.wooyhmerchant.utils.ActivityStackManager;

public class QDActivity extends BaseActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStackManager.clear();
        initGoLogin();
        super.onCreate(savedInstanceState);
    }

    // 等待1秒后跳转到登录页
    private void initGoLogin() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The loop runs once, so the wait is 1000 ms; an interrupt cuts the sleep short
                // but navigation still follows.
                for (int i = 0; i < 1; i++) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                goActivity(LoginActivity.class);
                finish();
            }
        };
        thread.start();
    }

}
