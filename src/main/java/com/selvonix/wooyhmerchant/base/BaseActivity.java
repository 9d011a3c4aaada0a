/*
 * Base class for the app's screens. On creation each screen gets a RespHandler for toasts and
 * progress dialogs, registers itself with ActivityStackManager, is locked to portrait and reads
 * the saved token from preferences. Subclasses open other screens through the goActivity helpers
 * and add their Rx subscriptions to mSubscriptions. On destroy the base removes the screen from
 * the stack and unsubscribes every live subscription. onResume puts the screen back on the stack
 * if it is missing, and one static click throttle is shared by all screens.
 */
package com.selvonix.wooyhmerchant.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.selvonix.wooyhmerchant.utils.ActivityStackManager;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;
import com.selvonix.wooyhmerchant.utils.RespHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import rx.Subscription;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, so the showToast, showProgress and dismissDialog wrappers have a handler
        // once onCreate returns.
        mRespHandler = new RespHandler(this);
        ActivityStackManager.add(this);//放到栈中
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        prefToken = PreferenceUtils.getString(this, "token");
    }

    protected RespHandler mRespHandler;
    private String prefToken;
    /**
     * Subclasses add subscriptions here. onDestroy cancels each non-null one that is still active,
     * then empties the list.
     */
    protected List<Subscription> mSubscriptions = new ArrayList<>();
    // 防止暴力点击时间间隔常量
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    // 防止暴力点击上一次点击时间存储
    private static long lastClickTime = 0;

    private long startTime, stopTime;

    /**
     * 通过类名启动Activity
     *
     * @param cls
     */
    public void goActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 通过类名启动Activity
     *
     * @param cls
     */
    public void goActivityForResult(Class<?> cls, int goActivityRequestCode) {
        Intent goActivityIntent = new Intent(this, cls);
        startActivityForResult(goActivityIntent, goActivityRequestCode);
    }

    public void showToast(String str) {
        mRespHandler.showToast(str);
    }

    public void showProgress(String text) {
        mRespHandler.showProgress(text);
    }

    public void dismissDialog() {
        mRespHandler.dismissDialog();
    }

    /**
     * activity销毁
     */
    @Override
    protected void onDestroy() {
        // The screen leaves the manager's stack before its subscriptions are cancelled and before
        // super.onDestroy runs.
        ActivityStackManager.remove(this);
        for (Subscription subscription : mSubscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        mSubscriptions.clear();
        System.gc();
        super.onDestroy();
    }

    /**
     * 快速执行方法封装,2秒内只能点击一次
     */
    public static synchronized boolean isFastClick() {
        // Returns true, and records the time, only when more than MIN_CLICK_DELAY_TIME (2000 ms)
        // has passed since the last accepted click; otherwise it returns false and keeps the old
        // time. With last = 10000, a call at 11500 differs by 1500, so it returns false. A call at
        // 12001 differs by 2001, so it returns true and last becomes 12001. The field is static
        // and starts at 0, so the first call passes, and synchronized keeps the read, compare and
        // write together.
        boolean flag = false;
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Works on the manager's live Vector, so the contains check sees entries that other
        // screens have added or removed.
        Vector<BaseActivity> activityStack = ActivityStackManager.activityStack;
        for (int i = 0; i <= activityStack.size(); i++) {
            // Re-adds this activity when it is missing from the stack; the body runs at least once,
            // so an empty stack gets it too.
            if (!activityStack.contains(this)) {
                ActivityStackManager.add(this);
            }
        }
    }
}
