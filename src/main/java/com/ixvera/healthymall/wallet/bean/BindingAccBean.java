/*
 * Payout account returned by the binding query, turned into a one-line label by getTitle for the
 * withdrawal and review pages.
 */
package com.ixvera.healthymall.wallet.bean;

/**
 * 绑定的收款账户：type 1 支付宝 2 微信 3 银行卡 4 Acc账户
 */
public class BindingAccBean {
    /**
     * Index 0 is empty so that a type value indexes its own name directly.
     */
    public static final String[] TYPE_NAMES = {"", "支付宝", "微信", "银行卡", "Acc账户"};

    private String id;
    private int type;
    private String name;
    private String account;
    private String bank_name;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getBank_name() {
        return bank_name;
    }

    /**
     * 例如 "支付宝 13800000001（张三）"，银行卡带开户行
     */
    public String getTitle() {
        // A type outside 1 to 4 yields an empty name instead of throwing. Bank cards (type 3) show
        // bank_name in place of the type name.
        String typeName = type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
        return (type == 3 ? bank_name : typeName) + " " + account + "（" + name + "）";
    }
}
