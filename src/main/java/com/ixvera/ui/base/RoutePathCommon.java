/*
 * ARouter path constants for routeActivity and the other route helpers in BaseActivity and
 * BaseFragment. Each string must equal the path in its target's @Route annotation. ARouter needs a
 * leading slash and takes the first segment as the group, so "/wallet/recharge" belongs to group
 * "wallet". Paths must stay unique, because the route table keys targets by path.
 */
package com.ixvera.ui.base;

/**
 * @描述 路由路径配置
 */

public class RoutePathCommon {


    /**
     * Group "home" holds the main screen, the home fragment and the home detail screens below.
     */
    public static final String ACTIVITY_MAIN = "/home/MainActivity";  // 主页面
    public static final String ACTIVITY_LOGIN = "/login/login";// 登录页
    public static final String ACTIVITY_REGISTER = "/login/register";// 注册
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";// 忘记密码

    /**
     * Group "user" holds the agreement and promotion screens.
     */
    public static final String ACTIVITY_USER = "/user/user";// 用户协议和隐私政策
    public static final String ACTIVITY_PROMOTE = "/user/PromoteActivity";// 推广中心

    public static final String ACTIVITY_SELECT_LOCATION = "/map/SelectLocationActivity";// 地图选择

    /**
     * For a route whose target is a Fragment, navigation() returns a new instance of it rather
     * than opening a screen.
     */
    public static final String FRAGMENT_HOME = "/home/home";// 首页
    public static final String ACTIVITY_HEALTH_INFO_LIST = "/home/HealthInfoListActivity";// 咨询列表
    public static final String ACTIVITY_DYNAMIC_DETAILS = "/home/DynamicDetailsActivity";// 动态详情
    public static final String ACTIVITY_MASTER_DETAILS = "/home/master_details";// 大神详情
    public static final String ACTIVITY_HEALTH_INFO_DET = "/home/HealthInfoDetActivity";// 健康资讯详情
    public static final String ACTIVITY_ZXING = "/home/ZxingActivity";// 扫一扫
    public static final String ACTIVITY_WORKS = "/home/user_works";// 发布动态
    public static final String ACTIVITY_SEARCH_ONLINE_MASTER = "/home/search_online_master";// 在线大神





    public static final String ACTIVITY_SEARCH = "/search/SearchActivity";//搜索
    public static final String ACTIVITY_SEARCH_RESULT = "/search/SearchResultActivity";//搜索结果
    public static final String ACTIVITY_SEARCH_RESULT_AKC = "/search/SearchResultActivityAkc";//品牌搜索结果
    public static final String ACTIVITY_LIST_ACTIVITY_AKC = "/search/ActivityListActivityAkc";//搜索结果活动列表

    /**
     * The AKC commodity detail has its own path, distinct from the plain one above, so the two
     * never resolve to the same class.
     */
    public static final String ACTIVITY_COMMODITY_DET = "/mall/CommodityDetActivity";//商品详情
    public static final String ACTIVITY_COMMODITY_DET_AKC = "/mall/CommodityDetActivityAkc";//商品详情
    public static final String ACTIVITY_EXTENSION_DET = "/mall/ExtensionDetActivity";//推广详情
    public static final String ACTIVITY_INTEGRAL_DET = "/mall/IntegralDetActivity";//积分详情
    public static final String ACTIVITY_ORDER_MSG_LIST = "/mall/OrderMsgListActivity";//订单列表


    public static final String ACTIVITY_ORDER = "/order/OrderFragment";//订单
    public static final String ACTIVITY_COMMODITY_EVALUATION = "/order/CommodityEvaluationActivity";//商品评论
    public static final String ACTIVITY_ORDER_DET = "/order/OrderDetActivity";//订单发货单

    /**
     * Group "message" mixes fragment routes, which return instances, with activity routes, which
     * open screens.
     */
    public static final String FRAGMENT_MESSAGE = "/message/message";// 消息
    public static final String FRAGMENT_MESSAGE_CENTER = "/message/MessageCenterFragment";// 消息中心
    public static final String ACTIVITY_USER_REPORT = "/message/UserReportActivity";// 举报
    public static final String ACTIVITY_MESSAGE_CENTER = "/message/MessageCenterActivity";//消息中心标题
    public static final String ACTIVITY_NOTICE_LIST = "/message/NoticeListActivity";//消息系统公告列表
    public static final String ACTIVITY_NOTICE_DETAIL = "/message/NoticeDetailActivity";//消息系统公告详情
    public static final String ACTIVITY_EASE_LOGIN = "/message/ease_login";// 环信登录
    public static final String ACTIVITY_EASE_CHAT = "/message/ease_chat";// 聊天列表


    /**
     * The integral screen sits in group "integral" while its detail screen sits in "wallet", so
     * ARouter loads their group tables separately.
     */
    public static final String ACTIVITY_USER_INTEGRAL = "/integral/user_integral"; // 积分
    public static final String ACTIVITY_USER_WALLET = "/wallet/user_wallet";// 钱包
    public static final String ACTIVITY_USER_INTEGRAL_DETAIL = "/wallet/user_integral_detail"; // 积分详情
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/wallet/user_wallet_detail";// 钱包详情
    public static final String ACTIVITY_RECHARGE = "/wallet/recharge";// 充值
    public static final String ACTIVITY_WITHDRAW = "/wallet/withdraw";// 提现
    public static final String ACTIVITY_SUBMIT_REVIEW = "/wallet/submit_review";// 提交审核
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/wallet/withdraw_detail";// 提现详情
    public static final String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";// 绑定支付宝
    public static final String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";// 绑定微信
    public static final String ACTIVITY_BINDING_BANK_PAY = "/wallet/binding_bank_pay";// 绑定银行卡
    public static final String ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";// 绑定Acc账户

    /**
     * ACTIVITY_FEEDBACK, ACTIVITY_Feedback_Record and ACTIVITY_FEED_BACK are three distinct paths,
     * as are ACTIVITY_MODIFY_PWD and ACTIVITY_MODIFY_PASSWORD, so each maps to its own target.
     */
    public static final String ACTIVITY_SETTINGS = "/settings/settings";// 设置
    public static final String ACTIVITY_ABOUT_US = "/settings/about";// 关于我们
    public static final String ACTIVITY_AGREEMENT = "/settings/agreement";// 协议
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";// 账户安全
    public static final String ACTIVITY_MODIFY = "/settings/modify";//安全设置
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";//修改手机
    public static final String ACTIVITY_PASSWORD_UP = "/settings/password_up";//修改密码设置密码提示
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";//修改/重置密码
    public static final String ACTIVITY_MODIFY_PWD_TYPE = "/settings/ModifyPwdTypeActivity";//修改密码选择密码类型
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/feedback_modify_pwd_pay";//修改/重置支付密码
    public static final String ACTIVITY_FEEDBACK = "/settings/feedback";//反馈
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";// 意见反馈
    public static final String ACTIVITY_CONTACT_US = "/settings/contact";//联系我们
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";//修改手机-原手机验证
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";//重置密码
    public static final String ACTIVITY_FEED_BACK = "/settings/FeedBackActivity";//意见反馈

    /**
     * Group "address" holds the list and add screens.
     */
    public static final String ACTIVITY_ADDRESS = "/address/list";// 地址列表
    public static final String ACTIVITY_ADD_ADDRESS = "/address/add";// 添加地址

    /**
     * The only route in group "mine".
     */
    public static final String ACTIVITY_PERSON_DETAIL = "/mine/PersonDetailActivity";//个人详情


}
