/*
 * Hosts the two main tabs, orders and personal center, inside replace_content. onCreate reuses
 * fragments found by the tags "order" and "personal", then shows the order tab. Each tab click
 * sets the title and calls switchFrgment. switchFrgment hides every existing fragment, adds the
 * chosen one on first use or shows it again, and recolours both tab buttons, all in one
 * transaction. Back must be pressed twice within two seconds to exit.
 */
package com.selvonix.wooyhmerchant;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.wooyhmerchant.base.BaseActivity;
import com.selvonix.wooyhmerchant.order.OrderFragment;
import com.selvonix.wooyhmerchant.personal.PersonalFragment;
import com.selvonix.wooyhmerchant.utils.StatusBarUtil;

public class MainActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.replace_content)
    FrameLayout replace_content;
    @BindView(R.id.tv_order_bg)
    TextView tv_order_bg;
    @BindView(R.id.tv_people_bg)
    TextView tv_people_bg;
    @BindView(R.id.iv_order_bg)
    ImageView iv_order_bg;
    @BindView(R.id.iv_people_bg)
    ImageView iv_people_bg;


    /**
     * Null until the tab is first shown or restored by tag; switchFrgment uses null to choose
     * between add and show.
     */
    private OrderFragment mOrderFragment;
    private PersonalFragment mPersonalFragment;
    /**
     * Time of the last Back press that showed the exit toast; starting at 0 means the first press
     * only shows the toast.
     */
    private long firstTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        //设置沉浸式状态栏
        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this, true);

        StatusBarUtil.setPaddingSmart(this, toolBar);

        // After a recreate the system has restored the fragments; they are reused, not added again.
        mOrderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag("order");
        mPersonalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag("personal");

        // Runs after the tag lookup, so a restored order fragment is shown again instead of a
        // second copy being added.
        setDefaultFragment();
    }


    /**
     * 设置默认的首页界面
     */
    private void setDefaultFragment() {
        toolbarCenterText.setText("订单管理");
        // Position 0 is the order tab and 1 the personal tab.
        switchFrgment(0);
    }

    @OnClick({R.id.ll_personal, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal:
                toolbarCenterText.setText("个人中心");
                switchFrgment(1);
                break;
            case R.id.ll_order:
                toolbarCenterText.setText("订单管理");
                switchFrgment(0);
                break;
        }
    }

    /**
     * Only positions 0 and 1 are handled; any other value hides both fragments and commits without
     * showing one.
     */
    private void switchFrgment(int position) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hiding first leaves only one fragment visible; the chosen one is shown again later in
        // the same transaction.
        hideFragments(transaction);

        switch (position) {
            case 0:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment.newInstance();
                    // This tag is what onCreate looks up after a recreate.
                    transaction.add(R.id.replace_content, mOrderFragment, "order");
                } else {
                    transaction.show(mOrderFragment);
                }

                // The selected tab is painted blue with white text and the other gray with gray
                // text, each with its own icon.
                ll_order.setBackgroundColor(getResources().getColor(R.color.text_blue_color));
                iv_order_bg.setImageResource(R.drawable.order_bg);
                tv_order_bg.setTextColor(getResources().getColor(R.color.white));

                ll_personal.setBackgroundColor(getResources().getColor(R.color.ll_gray));
                iv_people_bg.setImageResource(R.drawable.people_bg);
                tv_people_bg.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            case 1:
                if (mPersonalFragment == null) {
                    mPersonalFragment = PersonalFragment.newInstance();
                    transaction.add(R.id.replace_content, mPersonalFragment, "personal");
                } else {
                    transaction.show(mPersonalFragment);
                }
                ll_personal.setBackgroundColor(getResources().getColor(R.color.text_blue_color));
                iv_people_bg.setImageResource(R.drawable.people_bg2);
                tv_people_bg.setTextColor(getResources().getColor(R.color.white));

                ll_order.setBackgroundColor(getResources().getColor(R.color.ll_gray));
                iv_order_bg.setImageResource(R.drawable.order_bg2);
                tv_order_bg.setTextColor(getResources().getColor(R.color.text_gray));
                break;
        }
        // commit schedules the transaction, and the FragmentManager applies it afterwards rather
        // than inside this call.
        transaction.commit();
    }


    private void hideFragments(FragmentTransaction transaction) {
        if (mOrderFragment != null) {
            transaction.hide(mOrderFragment);
        }
        if (mPersonalFragment != null) {
            transaction.hide(mPersonalFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        long secondTime = System.currentTimeMillis();
        boolean consumed;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 11500 ms differ by 1500, under 2000, so the second
            // exits; a press at 13000 instead shows the toast again and restarts the window.
            if (secondTime - firstTime < 2000) {
                System.exit(0);
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

}
