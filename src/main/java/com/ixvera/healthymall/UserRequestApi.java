/*
 * Holds the relative request paths under /api/v1/ for user features as string constants: config,
 * file upload, profile and wallet info, reward logs, member level, help center, QR code and
 * referral members. The class has no methods of its own.
 */
package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * URL_USER_MONEY has the same path as WalletRequestApi.URL_USER_MONEY, so either constant reaches
 * the same endpoint.
 */
public class UserRequestApi extends BaseRequestApi {
    /**
     * 配置资讯
     */
    public static final String URL_GET_CONFIG = "/api/v1/5f802beb5cb06";

    /**
     * 通用文件上传
     */
    public static final String URL_UP_FILE = "/api/v1/5d5fa8984f0c2";

    /**
     * 我的信息接口
     */
    public static final String URL_USER_INFO = "/api/v1/5c78c4772da97";

    /**
     * 编辑资料
     */
    public static final String URL_EDIT_USER_INFO = "/api/v1/5cb54af125f1c";

    /**
     * 获取自己的钱包信息
     */
    public static final String URL_USER_MONEY = "/api/v1/5cc45274d6be9";



    /**
     * 分红奖励记录
     */
    public static final String URL_DIVIDENDS_REWARDS_LOGS = "/api/v1/61c576eca40fe";

    /**
     * 平台赠送奖励记录
     */
    public static final String URL_PLATFORM_REWARDS_LOGS = "/api/v1/61c57d653ee0f";

    /**
     * 我的会员等级
     */
    public static final String URL_GET_LEVEL = "/api/v1/61c426744b143";


    /**
     * 帮助中心列表
     */
    public static final String URL_HELP_CENTER_GETALL = "/api/v1/61c43f111aac9";

    /**
     * 帮助中心详情
     */
    public static final String URL_HELP_CENTER_GET_ONE = "/api/v1/61c441639e14a";


    /**
     * 分享二维码
     */
    public static final String URL_GET_QR_CODE = "/api/v1/5fe465c1a1967";

    /**
     * 我的推荐人全部成员接口
     */
    public static final String URL_RECOMMEND_ALL_USER = "/api/v1/61c5513d710f3";

    /**
     * Follows the same /api/v1/ path format as the other constants, but has no doc comment.
     */
    public static final String URL_PANGLEADS_CALLBACK = "/api/v1/628118401874b";
}
