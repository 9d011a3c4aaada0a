package com.selvonix.wooyhmerchant;

public class Constant {
    /************************* 网络请求地址 *********************/

    // 服务器地址; the system property BASE_URL points a run or a test at another server
    public static final String BASE_URL = System.getProperty("BASE_URL", "http://admin.merchant-shop.example/api/backend");
    // 登录
    public static final String Login = "/api-login";
    // 退出登录
    public static final String Logout = "/api-logout";
    // 重置密码
    public static final String ResetPwd = "/api-reset-pwd";
    // 订单列表
    public static final String OrderList = "/api-order";
    // 退款
    public static final String Reject = "/api-refund";
    // 修改订单金额
    public static final String ModifyPrice = "/api-up-order-money";
    // 修改订单状态
    public static final String ModifyStatus = "/api-status";

    // OrderDetailActivity跳转到PCActivity的RequestCode
    public static int ODAtoPCA = 104;
    // PCA跳转到ODA的ResultCode
    public static int PCAtoODA = 204;
    // PCA跳转到ODA的ResultCode
    public static int PCAtoODA_ = 205;

    // 首页fragment跳转至OrderDetailActivity的code
    public static int Fragment1ToODA = 101;
    // 待接单fragment跳转至OrderDetailActivity的code
    public static int Fragment2ToODA = 102;
    // 已接单fragment跳转至OrderDetailActivity的code
    public static int Fragment3ToODA = 103;


    // OrderDetailActivity跳转到首页fragment的ResultCode
    public static int ODAToFragment1 = 201;
    // OrderDetailActivity跳转到待接单fragment的ResultCode
    public static int ODAToFragment2 = 202;
    // OrderDetailActivity跳转到已接单fragment的ResultCode
    public static int ODAToFragment3 = 203;
}
