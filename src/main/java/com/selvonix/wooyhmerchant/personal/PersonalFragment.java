/*
 * Shows the stored hotel name, opens the settings screen, and logs the user out after a
 * confirmation dialog. Logging out deletes the token and saved login values from preferences. It
 * then finishes the activities it can reach and starts LoginActivity.
 */
package com.selvonix.wooyhmerchant.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.wooyhmerchant.LoginActivity;
import com.selvonix.wooyhmerchant.MainActivity;
import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.base.BaseFragment;
import com.selvonix.wooyhmerchant.ui.SettingActivity;
import com.selvonix.wooyhmerchant.utils.ActivityStackManager;
import com.selvonix.wooyhmerchant.utils.BaseDialog;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_exit_login)
    LinearLayout ll_exit_login;
    @BindView(R.id.tv_hotel_name)
    TextView tv_hotel_name;

    /**
     * Kept as a field because the dialog's own button listeners need it to dismiss it. It is
     * assigned before show(), so it is set by the time a button is tapped.
     */
    private BaseDialog dialog;

    public static PersonalFragment newInstance() {
        PersonalFragment personalFragment = new PersonalFragment();
        return personalFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.personal_fragment, null);
        ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
//      个人中心 显示民宿的名称

        String userName = PreferenceUtils.getString(getContext(), "HOTEL_NAME");
        // With no stored name, the text view keeps whatever the layout gives it.
        if (userName != null && !userName.isEmpty()) {
            tv_hotel_name.setText(userName);
        }

    }

    @OnClick({R.id.ll_setting, R.id.ll_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.ll_exit_login:
                exitLogin();
                break;
        }
    }

    /**
     * Builds and shows the confirmation dialog. The button set with setPositiveButton only
     * dismisses it, and the one set with setNegativeButton performs the logout.
     */
    private void exitLogin() {

        dialog = new BaseDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否确认退出登录？")
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The stored keys are deleted before any activity is closed, so the next
                        // screen starts without a token or saved login name and password.
                        PreferenceUtils.delString(getContext(), "token");
                        PreferenceUtils.delString(getContext(), "NAME");
                        PreferenceUtils.delString(getContext(), "PASSWORD");
                        PreferenceUtils.delString(getContext(), "HOTEL_NAME");
                        ActivityStackManager.finishActivity(MainActivity.class);
                        ActivityStackManager.exit();
                        // The hosting activity is finished directly as well, and the login screen
                        // is then started through the base class's goActivity.
                        getActivity().finish();
                        goActivity(LoginActivity.class);
                    }
                })
                .create();
        dialog.show();
    }

}
