/*
 * Holds the relative request paths under /api/v1/ for payment and wallet features as string
 * constants. These cover Alipay, WeChat and balance payment, withdrawal passwords, verification
 * codes, payout-account binding, score and money records, order creation, recharge and withdrawal.
 * StockRightListActivity passes URL_SCORE_LIST to WalletRequestApi.getUrl to build its list
 * request.
 */
package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * The class declares only constants. URL_USER_MONEY repeats the path held by
 * UserRequestApi.URL_USER_MONEY.
 */
public class WalletRequestApi extends BaseRequestApi {
    /**
     * 支付宝支付提交
     */
    public static final String URL_PAY_ZFBPAY = "/api/v1/5d7a088403825";

    /**
     * 微信APP支付提交
     */
    public static final String URL_PAY_WXPAY = "/api/v1/5d7868c138418";
    /**
     * 余额支付
     */
    public static final String URL_BALANCEPAY = "/api/v1/5e489f45a051d";
    /**
     * 获取密码状态
     */
    public static final String URL_PASSWORD_STATUS = "/api/v1/604f064040df0";

    /**
     * 验证提现密码
     */
    public static final String URL_WITHDRAW_PASSWORD_TESTING = "/api/v1/5f64a4d364b44";

    /**
     * 发送验证码
     */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";

    /**
     * 绑定收款方式
     */
    public static final String URL_BINDING_ACC = "/api/v1/5d7b7d4007529";

    /**
     * 获取用户上一次绑定的
     */
    public static final String URL_BINDING_ACC_DATA = "/api/v1/5d7b9bd1c7d7c";

    /**
     * 积分明细
     */
    public static final String URL_SCORE_LIST = "/api/v1/5d75bbc77d252";
    /**
     * 获取钱包余额、冻结金额、累计充值、累计消费
     */
    public static final String URL_USER_MONEY = "/api/v1/5cc45274d6be9";
    /**
     * 获取消费金额明细
     */
    public static final String URL_USER_MONEY_DETAIL = "/api/v1/5cc45422e5c87";

    /**
     * 创建订单提交
     */
    public static final String URL_CREATE_ORDER = "/api/v1/5d784b976769e";

    /**
     * 充值消费金额
     */
    public static final String URL_RECHARGE_MONEY = "/api/v1/5cd2b4631e656";
    /**
     * 商家liebiao 退休金 积分
     */
    public static final String URL_MY_MONEY_LIST = "/api/v1/5ff5675a0bb6e";

    /**
     * 提现
     */
    public static final String URL_WITHDRAW = "/api/v1/5ce25d5e1ffb8";

    /**
     * 提现规则 提现次数，提现起步
     */
    public static final String URL_WITHD_RAWRULE = "/api/v1/5ff560e8c3278";

    /**
     * 虚拟币账户明细
     */
    public static final String URL_USER_VIRTUAL_MONEY_LIST = "/api/v1/5fe6ff5d6d800";

    /**
     * Uses the same path format as the other constants, but has no doc comment.
     */
    public static final String URL_USER_FREEZE_MONEY_LOG = "/api/v1/61c5234dc31d0";


}
