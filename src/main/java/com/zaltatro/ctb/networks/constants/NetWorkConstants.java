package com.zaltatro.ctb.networks.constants;

/**
 * 网络库公共常量
 */
public class NetWorkConstants {

    /**
     * 终端名称
     */
    public static final String TERMINAL_NAME = "Android";

    /**
     * 学校类型2
     */
    public static final String SCHOOL_TYPE_2 = "2";

    /**
     * 支付渠道：微信
     */
    public static final String PAY_USE_WEIXIN = "2";

    /**
     * 支付渠道：钱包余额
     */
    public static final String PAY_USE_WALLET = "3";

    /**
     * 交易类型：购买
     */
    public static final String DEAL_TYPE_BUY = "3";
}
