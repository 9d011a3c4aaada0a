/*
 * Shows one hotel order handed over by an order-list screen and lets the merchant act on it:
 * change the price, confirm or reject it, delay it, or confirm check-in. onCreate binds the views,
 * reads the order and a status code from the launching intent, and initViews fills the page and
 * reveals the bottom buttons that fit that status. A button click opens a confirmation dialog, and
 * the dialog's callback sends a GET request to the server. A successful reply hides the buttons
 * and sets one of three flags. When the screen closes through the back arrow or the back key,
 * myReturn turns those flags into the result code for the caller.
 */
package com.selvonix.wooyhmerchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.wooyhmerchant.Constant;
import com.selvonix.wooyhmerchant.MainActivity;
import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.base.BaseActivity;
import com.selvonix.wooyhmerchant.entity.OrderEntity;
import com.selvonix.wooyhmerchant.utils.BaseDialog;
import com.selvonix.wooyhmerchant.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Every view field below stays null until ButterKnife.bind runs in onCreate, so no method that
 * touches views may run before that call.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;

    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    /**
     * bottom_tv_modify_price and bottom_tv_confirm_in are single buttons revealed directly by
     * initViews. The tv_bottom_* buttons are shown or hidden with the ll_bottom_2 and ll_bottom_3
     * groups.
     */
    @BindView(R.id.bottom_tv_modify_price)
    TextView bottom_tv_modify_price;
    @BindView(R.id.bottom_tv_confirm_in)
    TextView bottom_tv_confirm_in;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.iv_room_pic)
    ImageView iv_room_pic;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    @BindView(R.id.tv_room_num)
    TextView tv_room_num;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_number)
    TextView tv_user_number;
    @BindView(R.id.tv_bottom_reject)
    TextView tv_bottom_reject;
    @BindView(R.id.tv_bottom_confirm)
    TextView tv_bottom_confirm;
    @BindView(R.id.tv_bottom_modify_price)
    TextView tv_bottom_modify_price;
    @BindView(R.id.tv_bottom_delay)
    TextView tv_bottom_delay;
    @BindView(R.id.tv_bottom_confirm_in)
    TextView tv_bottom_confirm_in;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout ll_bottom_btn;
    @BindView(R.id.ll_bottom_2)
    LinearLayout ll_bottom_2;
    @BindView(R.id.ll_bottom_3)
    LinearLayout ll_bottom_3;
    @BindView(R.id.tv_pay_state)
    TextView tv_pay_state;
    @BindView(R.id.tv_qain)
    TextView tv_qain;


    /**
     * Filled only when the launching intent's action is FragmentToODA; otherwise it stays null,
     * and every click handler and request reads it without a check.
     */
    private OrderEntity.ListBean DataBean;
    /**
     * Set when the price screen returns PCAtoODA; checked first in myReturn, so it wins over the
     * other two flags.
     */
    private boolean isChangePrice = false;
    /**
     * Set after a successful confirm or reject; makes myReturn report ODAToFragment2 unless a
     * price change was also made.
     */
    private boolean hasConfirmOrReject = false;
    /**
     * Set after a successful delay or check-in, or when the price screen returns PCAtoODA_; lowest
     * priority in myReturn.
     */
    private boolean hasRoomIn = false;
    /**
     * Each dialog field holds the latest dialog so its own anonymous button listeners can dismiss
     * it; a new dialog is built on every show call.
     */
    BaseDialog confirmDialog;
    BaseDialog rejectDialog;
    BaseDialog operationDialog;
    BaseDialog roomInDialog;
    /**
     * Shown before every server request and dismissed in both onNext and onError, so one reply
     * always clears it.
     */
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before toolBar is
        // passed to StatusBarUtil.setPaddingSmart, or that call would get null.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        //初始化沉浸式
        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        //设置深色模式
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPaddingSmart(this, toolBar);

        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarCenterText.setText("订单详情");

        Intent intent = getIntent();
        String action = intent.getAction();
        // Only an exact FragmentToODA action fills the page; for any other action the views keep
        // their layout defaults and DataBean stays null.
        if (action != null && !TextUtils.isEmpty(action) && action.equals("FragmentToODA")) {
            DataBean = intent.getParcelableExtra("OrderEntityDataBean");
            // The status code for the switch in initViews: "0" pending payment, "1" awaiting
            // confirmation, "2" awaiting check-in, "3" completed.
            String witchFragment = intent.getStringExtra("witchFragment");
            initViews(DataBean, witchFragment);
        }
        // The HUD is created after initViews, which does not use it; it is only needed once a
        // dialog starts a request.
        mSVProgressHUD = new SVProgressHUD(this);
    }

    // 根据DataBean和witchFragment等初始化页面
    private void initViews(OrderEntity.ListBean DataBean, String witchFragment) {
        // Made visible for every status; each successful server action later sets it INVISIBLE so
        // the same action cannot be started again from this screen.
        ll_bottom_btn.setVisibility(View.VISIBLE);
        //房间图片处理
        Glide.with(this).load(DataBean.getRoom_img()).asBitmap().into(iv_room_pic);
        // 订单号
        tv_order_number.setText("订单号：" + DataBean.getOrder_number());

        // Any value other than "0" to "3" leaves the status text unset and reveals no
        // status-specific buttons.
        switch (witchFragment) {
            case "0":
                tv_order_status.setText("待支付");
                tv_pay_state.setText("待支付：");
                bottom_tv_modify_price.setVisibility(View.VISIBLE);
                // 待支付状态
                break;
            case "1":
                tv_order_status.setText("待确认");
                // A pay_type of 1 means paid online (see the pay type label below); any other
                // value is treated as pay at the hotel.
                if (DataBean.getPay_type() == 1) {
                    tv_pay_state.setText("已支付：");
                } else {
                    tv_pay_state.setText("到店付：");
                }
                // 待确认状态，底部需显示
                ll_bottom_2.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_order_status.setText("待入住");

                // Online-paid orders get only the single confirm-check-in button; pay-at-hotel
                // orders get the ll_bottom_3 group, which holds the delay and check-in buttons.
                if (DataBean.getPay_type() == 1) {
                    tv_pay_state.setText("已支付：");
                    // 底部显示确认入住按钮
                    bottom_tv_confirm_in.setVisibility(View.VISIBLE);
                } else {
                    tv_pay_state.setText("到店付：");
                    // 底部显示延时，确认入住
                    ll_bottom_3.setVisibility(View.VISIBLE);
                }
                // 待入住状态
                break;
            case "3":
                tv_order_status.setText("已完成");
                // 已支付
                tv_pay_state.setText("已支付：");
                // 没有点击按钮
                // 已完成状态

                break;
        }

        //房间类型 小时房，全日房
        if (DataBean.getType().equals("hourly")) {
            // Hourly rooms always show zero nights, and both date views show the start date.
            tv_order_type.setText("钟点房");
            tv_duration.setText("共0晚");
            //start_time
            String start_time[] = DataBean.getStart_date().split(" ");
            // split(" ") keeps the text before the first space, which is the date part of a "date
            // time" value; a value with no space is shown whole.
            tv_start_time.setText(start_time[0]);
            tv_end_time.setText(start_time[0]);
            // Shows the booked hours, for example getHour() of 3 gives " 3小时".
            tv_qain.setText(" " + DataBean.getHour() + "小时");
        } else {
            tv_order_type.setText("全日房");
            //时长显示
            tv_duration.setText("共" + DataBean.getDuration() + "晚");
            //start_time
            String start_time[] = DataBean.getStart_date().split(" ");
            tv_start_time.setText(start_time[0]);
            //end_time
            String end_time[] = DataBean.getEnd_date().split(" ");
            // Only the date part of end_date is kept, and a fixed 12:00 is appended as the
            // checkout time.
            tv_end_time.setText(end_time[0] + " " + "12:00");
            // The label before the checkout time reads " 前" ("before"), in place of the hour count
            // used for hourly rooms.
            tv_qain.setText(" 前");
        }

        // 房型
        tv_room_name.setText(DataBean.getRoom_detail_name());
        // 支付类型
        if (DataBean.getPay_type() == 1) {
            // The payment label follows the same pay_type test as the switch above.
            tv_pay_type.setText("在线支付");
        } else {
            tv_pay_type.setText("到店付");
        }
        // 房间数
        tv_room_num.setText(DataBean.getQuantity() + "间");
        // 支付价格
        tv_pay_price.setText("￥" + DataBean.getPaid() + ".00");
        // 联系人姓名
        tv_user_name.setText(DataBean.getUser_name());
        // 联系电话
        tv_user_phone.setText(DataBean.getUser_phone());
        // 用户账号
        tv_user_number.setText(DataBean.getUsername());
    }

    /**
     * All eight clickable ids share one handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_bottom_reject, R.id.tv_bottom_confirm, R.id.tv_bottom_modify_price, R.id.tv_bottom_delay, R.id.tv_bottom_confirm_in, R.id.bottom_tv_confirm_in, R.id.toolbarLeftImg, R.id.bottom_tv_modify_price})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The id, room name and paid amount are sent as strings by concatenating each one with
            // "". The reply arrives in onActivityResult under request code ODAtoPCA.
            case R.id.bottom_tv_modify_price:
                //待支付跳转改价页面
                int id = DataBean.getId();
                String roomName = DataBean.getRoom_detail_name();
                int price = DataBean.getPaid();
                Intent intent = new Intent(OrderDetailActivity.this, PriceChangeActivity.class);
                intent.setAction("changePrice");
                intent.putExtra("id", "" + id);
                intent.putExtra("roomName", "" + roomName);
                intent.putExtra("price", "" + price);
                startActivityForResult(intent, Constant.ODAtoPCA);
                break;
            case R.id.tv_bottom_reject: {
                // 拒绝订单
                showRejectDialog();
            }
            break;
            case R.id.tv_bottom_confirm: {
                // 确认订单
                showConfirmDialog();
            }
            break;
            // Same as the bottom_tv_modify_price case except for the intent action changePrice1.
            // Both cases use ODAtoPCA, so onActivityResult tells them apart only by the result
            // code the price screen returns.
            case R.id.tv_bottom_modify_price: {
                // 改价
                int id_ = DataBean.getId();
                String roomName_ = DataBean.getRoom_detail_name();
                int price_ = DataBean.getPaid();
                Intent intent_ = new Intent(OrderDetailActivity.this, PriceChangeActivity.class);
                intent_.setAction("changePrice1");
                intent_.putExtra("id", "" + id_);
                intent_.putExtra("roomName", "" + roomName_);
                intent_.putExtra("price", "" + price_);
                startActivityForResult(intent_, Constant.ODAtoPCA);
            }
            break;
            // Operation 0 selects delayOrder in showRoomInAnddelayDialog.
            case R.id.tv_bottom_delay: {
                // 延时
                showRoomInAnddelayDialog("确认该订单延时？", 0);
            }
            break;
            // Operation 1 selects roomInOrder; this button and bottom_tv_confirm_in run the same
            // action.
            case R.id.tv_bottom_confirm_in: {
                // 确认入住
                showRoomInAnddelayDialog("确认用户已入住？", 1);
            }
            break;
            case R.id.bottom_tv_confirm_in: {
                // 确认入住
                showRoomInAnddelayDialog("确认用户已入住？", 1);
            }
            break;
            // The toolbar back arrow takes the same path as the device back key, so the result
            // code is set either way.
            case R.id.toolbarLeftImg: {
                // 返回
                myReturn(isChangePrice);
            }
            break;
            default:
                break;
        }

    }

    /**
     * The positive button runs delayOrder for operation 0 and roomInOrder for operation 1; any
     * other value only closes the dialog.
     */
    private void showRoomInAnddelayDialog(String msg, int operation) {
        roomInDialog = new BaseDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roomInDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roomInDialog.dismiss();
                        if (operation == 1) {
                            roomInOrder();
                        } else if (operation == 0) {
                            delayOrder();
                        }
                    }
                })
                .create();
        roomInDialog.show();
    }

    /**
     * Sends status=add_time with the order id to the ModifyStatus endpoint. tag(this) lets OkGo
     * cancel the request by this activity, and observeOn moves the callbacks to the main thread so
     * they can touch views.
     */
    private void delayOrder() {
        mSVProgressHUD.showWithStatus("请稍候...");
        Subscription startChangeSub = OkGo.get(Constant.BASE_URL + Constant.ModifyStatus)
                .tag(this)
                .params("status", "add_time")
                .params("id", DataBean.getId())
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
                        showOperationDialog("操作失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        mSVProgressHUD.dismiss();
                        try {
                            // A reply is a success only when its "code" is 1. If the body is not
                            // JSON or has no integer code, the JSONException is only printed: the
                            // HUD is already gone and no dialog appears.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                showOperationDialog("【订单延时】操作成功");
                                ll_bottom_btn.setVisibility(View.INVISIBLE);
                                // A successful delay sets hasRoomIn, so leaving the screen reports
                                // ODAToFragment3.
                                hasRoomIn = true;
                            } else {
                                showOperationDialog("操作失败，请重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The subscription is stored in mSubscriptions, a collection held by BaseActivity.
        mSubscriptions.add(startChangeSub);
    }

    /**
     * Same request flow as delayOrder, but with status=uncommented; success also sets hasRoomIn.
     */
    private void roomInOrder() {
        mSVProgressHUD.showWithStatus("请稍候...");
        Subscription startChangeSub = OkGo.get(Constant.BASE_URL + Constant.ModifyStatus)
                .tag(this)
                .params("status", "uncommented")
                .params("id", DataBean.getId())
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
                        showOperationDialog("操作失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        mSVProgressHUD.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                showOperationDialog("【确认入住】操作成功");
                                ll_bottom_btn.setVisibility(View.INVISIBLE);
                                hasRoomIn = true;
                            } else {
                                showOperationDialog("操作失败，请重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        mSubscriptions.add(startChangeSub);
    }

    private void showConfirmDialog() {
        confirmDialog = new BaseDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认该订单？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        confirmOrder();
                    }
                })
                .create();
        confirmDialog.show();
    }

    /**
     * Same request flow with status=confirmed. Success sets hasConfirmOrReject, so leaving the
     * screen reports ODAToFragment2.
     */
    private void confirmOrder() {
        mSVProgressHUD.showWithStatus("请稍候...");
        Subscription startChangeSub = OkGo.get(Constant.BASE_URL + Constant.ModifyStatus)
                .tag(this)
                .params("status", "confirmed")
                .params("id", DataBean.getId())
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
                        showOperationDialog("操作失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        mSVProgressHUD.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                showOperationDialog("【确认订单】操作成功");
                                ll_bottom_btn.setVisibility(View.INVISIBLE);
                                hasConfirmOrReject = true;
                            } else {
                                showOperationDialog("操作失败，请重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        mSubscriptions.add(startChangeSub);
    }

    /**
     * setBtnShow(false) builds a dialog with no buttons, used for success and failure messages;
     * each call replaces the previous reference.
     */
    private void showOperationDialog(String msg) {
        operationDialog = new BaseDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setBtnShow(false)
                .create();
        operationDialog.show();
    }

    /**
     * In this dialog the negative slot carries the 确定 label and runs rejectOrder, while the
     * positive slot carries 取消 and only dismisses.
     */
    private void showRejectDialog() {
        rejectDialog = new BaseDialog.Builder(this)
                .setTitle("提示")
                .setMessage("拒绝该订单？")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejectDialog.dismiss();
                        rejectOrder();
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejectDialog.dismiss();
                    }
                })
                .create();
        rejectDialog.show();
    }

    private void rejectOrder() {
        mSVProgressHUD.showWithStatus("请稍候...");
        // Uses the Reject endpoint with only the order id, with no status parameter; success sets
        // the same flag as confirmOrder.
        Subscription startChangeSub = OkGo.get(Constant.BASE_URL + Constant.Reject)
                .tag(this)
                .params("id", DataBean.getId())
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
                        showOperationDialog("操作失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        mSVProgressHUD.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                showOperationDialog("【拒绝订单】操作成功");
                                ll_bottom_btn.setVisibility(View.INVISIBLE);
                                hasConfirmOrReject = true;
                            } else {
                                showOperationDialog("操作失败，请重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        mSubscriptions.add(startChangeSub);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need request code ODAtoPCA. PCAtoODA marks a price change, and PCAtoODA_
        // marks the order as checked in.
        if (requestCode == Constant.ODAtoPCA && resultCode == Constant.PCAtoODA) {
            String paid = data.getStringExtra("paid");
            // An empty amount leaves the shown price as it was. Otherwise, for example, "200" is
            // shown as "￥200.00", the same format initViews uses for the paid amount.
            if (!paid.isEmpty()) {
                tv_pay_price.setText("￥" + paid + ".00");
                isChangePrice = true;
            }
        }
        if (requestCode == Constant.ODAtoPCA && resultCode == Constant.PCAtoODA_) {
            String paid = data.getStringExtra("paid");
            if (!paid.isEmpty()) {
                tv_pay_price.setText("￥" + paid + ".00");
                hasRoomIn = true;
            }
        }
    }

    /**
     * The flags are checked in fixed priority, so a screen where the price was changed and then
     * the order confirmed returns ODAToFragment1. The MainActivity intent is only result data and
     * is never started. With no flag set, finish runs without setResult, so the caller receives
     * Android's default cancelled result.
     */
    private void myReturn(boolean isChangePrice) {
        if (isChangePrice) {
            Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
            setResult(Constant.ODAToFragment1, intent);
            finish();
        } else if (hasConfirmOrReject) {
            Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
            setResult(Constant.ODAToFragment2, intent);
            finish();
        } else if (hasRoomIn) {
            Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
            setResult(Constant.ODAToFragment3, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * super.onBackPressed is not called, so the back key only closes the screen through myReturn,
     * after the result code is set.
     */
    @Override
    public void onBackPressed() {
        myReturn(isChangePrice);
    }
}
