/*
 * Lets a merchant change the price of an order. onCreate reads the room name, current price and
 * order id from the launching Intent, the button handler checks that the typed amount is a
 * positive integer, and startChangePrice sends it to the modify-price endpoint. Success, server
 * rejection, network error and an unparsable reply all end in showSuccessDialog, whose dismissal
 * returns the current paid value to the caller and closes the screen. The mode field, set from the
 * Intent action, only decides which result code that return uses.
 */
package com.selvonix.wooyhmerchant.ui;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.selvonix.wooyhmerchant.utils.StatusBarUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class PriceChangeActivity extends BaseActivity{

    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    @BindView(R.id.tv_room_price)
    TextView tv_room_price;
    @BindView(R.id.et_price_now)
    EditText et_price_now;
    BaseDialog dialog;

    private String roomName;
    /**
     * Price passed in by the caller as a string; it must be a plain integer string because
     * onCreate parses it with Integer.parseInt, which throws otherwise.
     */
    private String price;
    private String priceNow;
    private String id;
    /**
     * Amount returned to the caller: it starts as the parsed incoming price and is overwritten by
     * the server's order.paid value after a successful change, so a failed attempt still returns
     * the original price.
     */
    private int paid;
    /**
     * Is 0 for the "changePrice" action and 1 for "changePrice1"; any other non-empty action
     * leaves it at the int default of 0.
     */
    private int mode;

    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_change);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPaddingSmart(this, toolBar);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarCenterText.setText("价格修改");

        mSVProgressHUD = new SVProgressHUD(this);

        Intent intent = getIntent();
        String action = intent.getAction();
        // Without an action no field is filled, so id stays null and paid stays 0.
        if (action == null || TextUtils.isEmpty(action)) return;
        if (action.equals("changePrice")) {
            price = intent.getStringExtra("price");
            roomName = intent.getStringExtra("roomName");
            id = intent.getStringExtra("id");
            tv_room_name.setText(roomName);
            // The price is shown as a whole amount with a fixed ".00" suffix, e.g. "120" displays
            // as "￥120.00".
            tv_room_price.setText("￥" + price + ".00");
            paid = Integer.parseInt(price);

            mode = 0;
        }
        if (action.equals("changePrice1")) {
            price = intent.getStringExtra("price");
            roomName = intent.getStringExtra("roomName");
            id = intent.getStringExtra("id");
            tv_room_name.setText(roomName);
            tv_room_price.setText("￥" + price + ".00");
            paid = Integer.parseInt(price);

            mode = 1;
        }
    }


    @OnClick({R.id.toolbarLeftImg, R.id.btn_change_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btn_change_price:
                // The request is built only when the inherited isFastClick check returns true;
                // otherwise a toast is shown and nothing is sent.
                if (!isFastClick()) {
                    Toast.makeText(this, getString(R.string.sendRequest), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Appending "" turns the Editable into a String before trimming, so " 88 " becomes
                // "88".
                priceNow = (et_price_now.getText() + "").trim();
                // With type "+" the text must be all digits with at least one non-zero digit: "88"
                // and "007" pass, while "0", "-5", "1.5" and "" are rejected.
                boolean isNumber = checkNumber(priceNow, "+");
                if (isNumber) {
                    startChangePrice(priceNow);
                } else {
                    Toast.makeText(this, "请输入正确的价格", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Sends a GET with money and id as query parameters, tagged with this activity, and observes
     * the string body on the main thread so the callbacks can update views and show dialogs.
     */
    private void startChangePrice(String priceNow) {
        mSVProgressHUD.showWithStatus("修改中...");
        Subscription startChangeSub = OkGo.get(Constant.BASE_URL + Constant.ModifyPrice)
                .tag(this)
                .params("money", priceNow)
                .params("id", id)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSVProgressHUD.dismiss();
                        showSuccessDialog("修改失败，请稍后重试");
                    }

                    @Override
                    public void onNext(String response) {
                        mSVProgressHUD.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // A code of 1 means success, and the reply must then carry an order
                            // object with an integer paid field; any other code shows the server's
                            // msg text instead.
                            if (code == 1) {
                                JSONObject orderObject = jsonObject.getJSONObject("order");
                                paid = orderObject.getInt("paid");
                                tv_room_price.setText("￥" + paid + ".00");
                                showSuccessDialog("修改成功，返回上一页");
                            } else {
                                String msg = jsonObject.getString("msg");
                                showSuccessDialog(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSuccessDialog("修改失败，请稍后重试");
                        }
                    }
                });
        // Registered with the inherited mSubscriptions collection so the base activity can manage
        // this request's subscription.
        mSubscriptions.add(startChangeSub);
    }

    /**
     * Used for failures as well as success; the dialog has no buttons, and the result is delivered
     * only once it is dismissed.
     */
    private void showSuccessDialog(String msg) {
        dialog = new BaseDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setBtnShow(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Both branches put the same "paid" extra, as a string, and finish; they
                        // differ only in the result code, PCAtoODA for mode 0 and PCAtoODA_ for
                        // mode 1.
                        if (mode == 0) {
                            Intent intent = new Intent(PriceChangeActivity.this, OrderDetailActivity.class);
                            intent.putExtra("paid", "" + paid);
                            PriceChangeActivity.this.setResult(Constant.PCAtoODA, intent);
                            finish();
                        }
                        if (mode == 1) {
                            Intent intent = new Intent(PriceChangeActivity.this, OrderDetailActivity.class);
                            intent.putExtra("paid", "" + paid);
                            PriceChangeActivity.this.setResult(Constant.PCAtoODA_, intent);
                            finish();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Returns whether the whole of num matches the integer pattern chosen by type: "0+" for zero
     * or positive, "+" for positive, "-0" for zero or negative, "-" for negative, and anything
     * else for any signed integer.
     */
    public static boolean checkNumber(String num, String type) {
        //判断字符串是否为整数
        String regex;
        if (type.equals("0+")) {
            // 是否为自然数
            regex = "^\\d+$";
        } else if (type.equals("+")) {
            // 是否为正整数
            regex = "^\\d*[1-9]\\d*$";
        } else if (type.equals("-0")) {
            // 是否为零或负整数
            regex = "^((-\\d+)|(0+))$";
        } else if (type.equals("-")) {
            // 是否为负整数
            regex = "^-\\d*[1-9]\\d*$";
        } else {
            // 是否为所有的整数
            regex = "^-?\\d+$";
        }
        Pattern pattern = Pattern.compile(regex);
        // matches() tests the entire string, so with type "-" the input "-0" fails because no
        // non-zero digit follows the sign.
        Matcher matcher = pattern.matcher(num);
        boolean result = matcher.matches();
        return result;
    }

}
