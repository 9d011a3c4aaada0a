/*
 * Shows the security settings screen: it styles the toolbar, displays the stored user name, opens
 * the password change screen when that row is tapped, and closes when the back image is tapped.
 */
package com.selvonix.wooyhmerchant.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.base.BaseActivity;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;
import com.selvonix.wooyhmerchant.utils.StatusBarUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPaddingSmart(this, toolBar);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarCenterText.setText("安全设置");

        // The name comes from the "NAME" preference; when it is empty, the label keeps whatever
        // text the layout gives it.
        String userName = PreferenceUtils.getString(this, "NAME");
        if (!userName.isEmpty() && userName != null) {
            tv_user_name.setText(userName);
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.rl_to_modify_pwd})
    public void onViewClicked(View view) {
        // Only the two ids in the OnClick annotation reach this method, and each has its own case.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.rl_to_modify_pwd:
                // Opens ModifyPWDActivity through the inherited goActivity helper, without passing
                // any data.
                goActivity(ModifyPWDActivity.class);
                break;
        }
    }
}
