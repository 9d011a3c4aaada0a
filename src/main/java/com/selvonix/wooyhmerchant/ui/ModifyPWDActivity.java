/*
 * Lets a user change their password. A submit click reads and trims the three fields, validates
 * them locally with isPass, then posts the username and the old and new passwords to the reset
 * endpoint. The JSON "code" in the reply picks the outcome. On success, a dialog closes the screen
 * and the new password is stored in preferences. On failure, an error dialog shows the server
 * message. Results come back on the main thread because they update the HUD and dialogs.
 */
package com.selvonix.wooyhmerchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.wooyhmerchant.Constant;
import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.base.BaseActivity;
import com.selvonix.wooyhmerchant.utils.BaseDialog;
import com.selvonix.wooyhmerchant.utils.Mydialog;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;
import com.selvonix.wooyhmerchant.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ModifyPWDActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    LinearLayout toolBar;//toolBar
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;//toolbar中间文本
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_confirm)
    EditText et_new_pwd_confirm;
    private Mydialog myDialog;
    private String oldPwd;
    private String newPwd1;
    private String newPwd2;
    /**
     * Read once in onCreate from the "NAME" preference; it is the account whose password changes.
     */
    private String username;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Rebuilt on every failure, so each error gets a fresh dialog instance.
     */
    BaseDialog operationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPaddingSmart(this, toolBar);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarCenterText.setText("修改密码");//toolbar中间文本
        username = PreferenceUtils.getString(this, "NAME");
        mSVProgressHUD = new SVProgressHUD(this);

    }

    @OnClick({R.id.btn_modify_pwd, R.id.toolbarLeftImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_pwd:
                // A true result lets the request proceed; otherwise only the sendRequest toast is
                // shown.
                if (isFastClick()) {
                    // Appending "" turns the Editable into a String. Trimming means surrounding
                    // spaces do not count toward the 6-16 length rule, so "  abc123  " counts as
                    // 6.
                    oldPwd = (et_old_pwd.getText() + "").trim();
                    newPwd1 = (et_new_pwd.getText() + "").trim();
                    newPwd2 = (et_new_pwd_confirm.getText() + "").trim();
                    if (isPass(oldPwd, newPwd1, newPwd2, username)) {
                        startModifyPwd(username, oldPwd, newPwd1);
                    }
                } else {
                    Toast.makeText(ModifyPWDActivity.this, getString(R.string.sendRequest), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.toolbarLeftImg:
                finish();
                break;

        }
    }

    /**
     * newPwd1 is final because the success callback captures it to save into preferences. These
     * parameters shadow the fields of the same names.
     */
    private void startModifyPwd(String username, String oldPwd, final String newPwd1) {
        mSVProgressHUD.showWithStatus("修改中...");
        Subscription startModifySub = OkGo.post(Constant.BASE_URL + Constant.ResetPwd)
                .tag(this)
                .params("username", username)
                .params("old_password", oldPwd)
                .params("password", newPwd1)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!TextUtils.isEmpty(s) && s != null) {
                            mSVProgressHUD.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Only code 1 counts as success; any other code shows the server's
                                // "msg". A body that is not JSON or lacks "code" throws and falls
                                // through to the generic retry message.
                                if(jsonObject.getInt("code") == 1){
                                    showMyDialog();
                                    // Keeps the stored "PASSWORD" preference in step with the
                                    // password the server just accepted.
                                    PreferenceUtils.setString(ModifyPWDActivity.this, "PASSWORD", newPwd1);
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    showOperationDialog("操作失败，" + msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showOperationDialog("操作失败，请稍后重试");
                            }
                        } else {
                            showOperationDialog("操作失败，请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mSVProgressHUD.dismiss();
                        showOperationDialog("操作失败，请稍后重试");
                    }
                });
        mSubscriptions.add(startModifySub);
    }

    private void showOperationDialog(String msg) {
        operationDialog = new BaseDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setBtnShow(false)
                .create();
        operationDialog.show();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one toast. The
     * order is: empty field, mismatch between the two new entries, any length outside 6-16, then
     * an empty username. It returns true only when every check passes. For example, old "abc123"
     * with new "abc" twice passes the first two checks but fails on length.
     */
    private boolean isPass(String oldPwd, String newPwd1, String newPwd2, String username) {
        boolean result = false;
        if (oldPwd.isEmpty() || newPwd1.isEmpty() || newPwd2.isEmpty()) {
            Toast.makeText(ModifyPWDActivity.this, "请完善密码", Toast.LENGTH_SHORT).show();
        } else if (!newPwd1.equals(newPwd2)) {
            Toast.makeText(ModifyPWDActivity.this, "两次新密码不一致，请修改", Toast.LENGTH_SHORT).show();
        } else if (oldPwd.length() < 6 || oldPwd.length() > 16
                || newPwd1.length() < 6 || newPwd1.length() > 16
                || newPwd2.length() < 6 || newPwd2.length() > 16) {
            Toast.makeText(ModifyPWDActivity.this, "密码须6-16个字符，请修改", Toast.LENGTH_SHORT).show();
        } else if (username.isEmpty() || username == null) {
            Toast.makeText(ModifyPWDActivity.this, "登陆后才可修改", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The dialog cannot be cancelled, so the user must press its button. That button dismisses the
     * dialog and closes the activity.
     */
    private void showMyDialog() {
        myDialog = new Mydialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        finish();
                    }
                })
                .create();
        myDialog.show();
    }

}
