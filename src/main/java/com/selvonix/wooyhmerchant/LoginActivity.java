/*
 * Signs a merchant in and opens the main screen. onCreate reads the saved NAME and PASSWORD
 * preferences and, when both are non-empty, fills the fields and calls initLogin at once;
 * otherwise the button handler checks the typed values with isPass before calling initLogin.
 * initLogin posts the credentials with OkGo, turns the reply into a String through RxAdapter and
 * handles it on the main thread. A reply with code 1 and a token clears the preferences, sets the
 * push alias, stores credentials, token and hotel name, then starts MainActivity and finishes.
 * Other outcomes dismiss the progress HUD and show a dialog.
 */
package com.selvonix.wooyhmerchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.wooyhmerchant.base.BaseActivity;
import com.selvonix.wooyhmerchant.entity.LoginEntity;
import com.selvonix.wooyhmerchant.utils.ActivityStackManager;
import com.selvonix.wooyhmerchant.utils.BaseDialog;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;
import com.selvonix.wooyhmerchant.utils.StatusBarUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_login_username)
    EditText et_login_username;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;


    /**
     * Credentials last loaded from preferences or typed in; onCreate and the click handler both
     * overwrite them just before calling initLogin.
     */
    private String mLoginAccount, mLoginPassword;

    private SVProgressHUD mSVProgressHUD;
    /**
     * Token from the latest successful reply; it is also written to the "token" preference.
     */
    private String mToken;
    private long firstTime = 0;
    /**
     * Rebuilt on every showOperationDialog call, so it holds only the latest dialog.
     */
    BaseDialog mOperationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        //设置沉浸式状态栏
        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this, true);

        StatusBarUtil.setPaddingSmart(this, toolBar);

        toolbarCenterText.setText("用户登录");

        // Values stored by an earlier successful login in initLogin; they drive the automatic
        // sign-in below.
        mLoginAccount = PreferenceUtils.getString(LoginActivity.this, "NAME");
        mLoginPassword = PreferenceUtils.getString(LoginActivity.this, "PASSWORD");

        mSVProgressHUD = new SVProgressHUD(this);

        // Automatic sign-in needs both saved values non-empty; the fields are filled so the user
        // sees what is being sent.
        if (!mLoginPassword.isEmpty() && !mLoginAccount.isEmpty()) {
            et_login_username.setText(mLoginAccount);
            et_login_password.setText(mLoginPassword);

            initLogin(mLoginAccount, mLoginPassword);
        }
    }

    @OnClick({R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // isFastClick comes from BaseActivity; when it returns false the click sends
                // nothing and shows the sendRequest toast instead.
                if (isFastClick()) {
                    // Appending "" turns the Editable into a String, and trim drops surrounding
                    // spaces, so input of only spaces becomes empty and fails isPass.
                    mLoginAccount = (et_login_username.getText() + "").trim();
                    mLoginPassword = (et_login_password.getText() + "").trim();

                    // 非空判断
                    if (isPass(mLoginAccount, mLoginPassword)) {
                        initLogin(mLoginAccount, mLoginPassword);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.sendRequest), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * The parameters are final because the anonymous callbacks read them later to store the
     * credentials; the request is tagged with this activity and sends username and password as
     * form params.
     */
    private void initLogin(final String mLoginAccountCur, final String mLoginPasswordCur) {

        mSVProgressHUD.showWithStatus("登陆中...");

        Subscription startLoginSub = OkGo.post(Constant.BASE_URL + Constant.Login).tag(this)//
                .params("username", mLoginAccountCur)//账号
                .params("password", mLoginPasswordCur)//密码
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // 在 doOnSubscribe() 上方如果有 subscribeOn()，则在 subscribe()
                        // 发生时的线程中回调，所在的线程随着 subscribeOn()的改变而改变；
                        // 在 doOnSubscribe() 下方如果有 subscribeOn()，则在 subscribeOn()
                        // 指定的线程中回调，所在的线程不会再次发生改变
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        // An empty or null body gets the same wrong-credentials dialog as a non-1
                        // code.
                        if (!TextUtils.isEmpty(response) && response != null) {

                            final LoginEntity loginEntity = new Gson().fromJson(response, LoginEntity.class);
                            int code = loginEntity.getCode();
                            // Only code 1 counts as success; a reply parsed to code 0, for
                            // example, goes to the else branch and shows the wrong-credentials
                            // dialog.
                            if (code == 1) {
                                LoginEntity.UserBean user = loginEntity.getUser();
                                mToken = user.getToken();
                                // With a null token nothing is stored and no screen change
                                // happens.
                                if (mToken != null) {
                                    // 先清除上一次的数据
                                    PreferenceUtils.clearShare(LoginActivity.this);

                                    // 设置极光别名
                                    int hotelId = user.getHotel_id();
                                    // A hotel_id of 0 sets no alias; a hotel_id of 12 sets the
                                    // alias "12".
                                    if (hotelId != 0) {
                                        setJPushAlias(hotelId);
                                    }

                                    // Written after clearShare so keys from the previous account
                                    // are gone and the next launch can sign in automatically with
                                    // these values.
                                    PreferenceUtils.setString(LoginActivity.this, "NAME", mLoginAccountCur);
                                    PreferenceUtils.setString(LoginActivity.this, "PASSWORD", mLoginPasswordCur);
                                    PreferenceUtils.setString(LoginActivity.this, "token", user.getToken());
                                    PreferenceUtils.setString(LoginActivity.this, "HOTEL_NAME", user.getHotel_name());

                                    mSVProgressHUD.dismiss();

                                    // MainActivity is started before this screen is removed, both
                                    // through ActivityStackManager and through finish.
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    ActivityStackManager.finishActivity(LoginActivity.class);
                                    finish();
                                }
                            } else {
                                mSVProgressHUD.dismiss();
                                showOperationDialog("帐号或密码输入错误");
                            }
                        } else {
                            mSVProgressHUD.dismiss();
                            showOperationDialog("帐号或密码输入错误");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures end here and show a try-again-later message instead of
                        // the wrong-credentials text.
                        mSVProgressHUD.dismiss();
                        showOperationDialog("登录失败，请稍后重试");
                    }
                });

        // Registered in mSubscriptions, which is inherited from BaseActivity.
        mSubscriptions.add(startLoginSub);
    }

    // 设置极光别名
    private void setJPushAlias(int hotelId) {
        // hotelId is both the sequence number and, as a decimal string, the alias.
        JPushInterface.setAlias(this, hotelId, hotelId + "");
    }

    /**
     * The account is checked first, so with both empty only the account hint changes; returns true
     * only when both values are non-empty, and errors appear as field hints.
     */
    public boolean isPass(String mLoginAccountCur, String mLoginPasswordCur) {
        boolean isLoginPass = false;

        if (TextUtils.isEmpty(mLoginAccountCur)) {
            et_login_username.setHint("账号不能为空");
        } else if (TextUtils.isEmpty(mLoginPasswordCur)) {
            et_login_password.setHint("密码不能为空");
        } else {
            isLoginPass = true;
        }
        return isLoginPass;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean consumed;

        // Back ends the whole process with System.exit(0) instead of finishing the activity; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.exit(0);
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    private void showOperationDialog(String tips) {
        mOperationDialog = new BaseDialog.Builder(LoginActivity.this).setTitle("提示").setMessage(tips).setBtnShow(false).create();
        mOperationDialog.show();
    }
}
