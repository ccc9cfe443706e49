/*
 * Holds the server endpoint addresses as public static strings. The base address comes from the
 * beehive.server_url system property, with a built-in default. Most entries are that base joined
 * to a path ending in .c or .html. The rent request and acknowledge, terminate, lock, unlock,
 * blow, vague, car-detail and cluster entries hold only the path. Every field is non-final, so
 * assigning one later changes it for all readers, but entries already built from SERVER_URL keep
 * the base they were built with.
 */
package com.ixrolix.beehive.utils;

/**
 * Nothing here is instantiated. Each constant pairs one name with one server path, and the values
 * are built only by string concatenation when the class loads.
 */
public class IxrolixURL {
    /**
     * Must stay above every field that reads it, because static initializers run in textual order
     * on first class load and the concatenations below read this value once at that time. Setting
     * the property after the class has loaded has no effect. With the default, which ends in a
     * slash, paths that begin with '/' produce a doubled slash, while the invoice, rank and wechat
     * paths are joined with one.
     */
    public static String SERVER_URL = System.getProperty("beehive.server_url", "https://rental.example:8083/service/");
    //周边车辆
    public static String FORMAL_GET_NEAR_BY_AVAILABLE_CARS = SERVER_URL + "/newcar/getNearByAvailableCars.c";
    //订车
    public static String FORMAL_RENT_CAR_REQ = "/newcar/rentCarReq.c";
    //订车确认
    public static String FORMAL_RENT_CAR_ACK = "/newcar/rentCarAck.c";

    //我的订单结束订单
    public static String FORMAL_TERMINATE_MYORDER = "/newcar/rentCarTerminate.c";
    //结束订单请求与确认
    public static String FORMAL_RENTCARTERMINATEREQ = "/newcar/rentCarTerminateReq.c";
    /**
     * Paired with FORMAL_RENTCARTERMINATEREQ just above. Both hold only a path, so neither changes
     * when SERVER_URL does, and any base address has to be joined to them elsewhere.
     */
    public static String FORMAL_RENTCARTERMINATEACK = "/newcar/rentCarTerminateAck.c";

    //获取周边换电站
    public static String GET_NEAR_BY_POWER_BARS = SERVER_URL + "/rent/getNearByPowerBars.c";

    //获取周边车位
    public static String GET_NEAR_BY_Parks = SERVER_URL + "/rent/getNearByParks.c";

    //获取车辆锁车状态
    public static String GET_CAR_LOCK_STATE = SERVER_URL + "/newcar/getCarLockState.c";

    //锁车
    public static String LOCK = "/newcar/lock.c";
    //开启车锁
    public static String UNLOCK = "/newcar/unlock.c";

    //鸣笛
    public static String BLOW = "/newcar/blow.c";

    //寻车
    public static String VAGUE = "/newcar/vague.c";

    //重置密码
    public static String RESET_PASSWORD = SERVER_URL + "/usermgr/resetPwd.c";
    //获取车辆详细信息
    public static String CAR_DETAIL_INFO = "/newcar/getCarDetailInfo.c";

    //获取车辆群数据
    public static String NEAR_BY_CLUSTER = "/newcar/getNearByCluster.c";
    //绑定银行卡
    public static String BINDING = SERVER_URL + "/creditcard/binding.c";



    //关于软件--用户协议
    public static String ARGEE = SERVER_URL + "/htm/yongHuXieYi.html";
    //关于软件--常见问题
    public static String COMMON_PROBLEM = SERVER_URL + "/htm/changJianWenTi.html";
    //关于软件--法律解读
    public static String LEGAL_INTERPRETATION = SERVER_URL + "/htm/faLvJieDu.html";
    //关于软件--计费说明
    public static String BILLING_PRICING = SERVER_URL + "/htm/Pricing.html";
    //关于软件--积分说明
    public static String INTEGRAL_DESCRIPTION = SERVER_URL + "/htm/jiFenShuoMing.html";
    //关于软件--平台规则
    public static String PLATFORM_RULE = SERVER_URL + "/htm/pingTaiGuiZe.html";
    //关于软件--实名认证
    public static String REAL_NAME_AUTHENTICATION = SERVER_URL + "/htm/shiMingRenZheng.html";
    //关于软件--违章处理
    public static String ILLEGAL_DISPOSAL = SERVER_URL + "/htm/weiZhangChuLi.html";
    //关于软件--优惠券说明
    public static String COUPON_NOTE = SERVER_URL + "/htm/youHuiQuan.html";
    //完成页图片显示
    public static String FINISH_IMAGE = SERVER_URL + "/pic/getPosters.c";
    //优惠券的推广
    public static String PROMOTIONS = SERVER_URL + "/promotion/getPromotions.c";
    //提示推广
    public static String TIPSPROMOTION = SERVER_URL + "/promotion/getTipsPromotion.c";
    //电子围栏
    public static String ELECTRONICFENCE = SERVER_URL + "/fence/list.c";
    //车图标
    public static String CAR_ICON = SERVER_URL + "/icon/load.c";
    //用车指南
    public static String USERULE_IMG = SERVER_URL + "/newcar/getGuidePage.c";
    //积分
    public static String INTEGRAL = SERVER_URL + "/bonusPoint/view.c";
    //商品详情
    public static String INTEGRAL_GOOD = SERVER_URL + "/bonusPoint/viewGoods.c";
    //兑换商品
    public static String INTEGRAL_REQUEST = SERVER_URL + "/bonusPoint/exchange.c";
    //获取基本系统信息
    public static String SYSTEM_CONFIGS = SERVER_URL + "/config/getSysConfigs.c";
    //获取订单详细
    public static String ORDER_DETAIL = SERVER_URL + "/rent/getOrderDetail.c";
    //登录
    public static String LOGIN = SERVER_URL + "/usermgr/login.c";
    //常用地址
    public static String COMMONDESTINATION = SERVER_URL + "/usermgr/getCommonDestination.c";
    //历史记录
    public static String LISTHISTORYORDER = SERVER_URL + "/ordermgr/listHistoryOrder.c";
    //检查用户手机号
    public static String CHECK_USER_MOBILE_NO = SERVER_URL + "/usermgr/checkUserMobileNo.c";
    //获取动态验证码
    public static String DYNAMEIC_PWS_GEN = SERVER_URL + "/usermgr/dynamicPwsGen.c";

    //注册
    public static String REGISTER = SERVER_URL + "/usermgr/register.c";
    //修改密码
    public static String UPDATE_PWD = SERVER_URL + "/usermgr/updatePwd.c";
    //建议
    public static String BUILD_STATION = SERVER_URL + "/station/build.c";
    /**
     * 开票列表
     */
    public static String INVOICE_LIST = SERVER_URL + "invoice/order/list.c";

    /**
     * 申请开票
     */
    public static String INVOICE_APPLY = SERVER_URL + "invoice/apply.c";

    /**
     * 开票历史
     */
    public static String INVOICE_HISTORY = SERVER_URL + "invoice/history.c";

    /**
     * 开票通知
     */
    public static String INVOICE_NOTIFY = SERVER_URL + "invoice/notify.c";

    /**
     * 用户等级
     */
    public static String RANK = SERVER_URL + "usermgr/rank.c";

    /**
     * 检查订单状态
     */
    public static String CHECK_ORDER_STATE = SERVER_URL + "/rent/checkOrderStatus.c";
    /**
     * 微信绑定手机号
     */
    public static String BIND_PHONE = SERVER_URL + "usermgr/wechat/binding.c";

    /**
     * 微信登录
     */
    public static String WECHAT_LOGIN = SERVER_URL + "usermgr/login/wechat.c";

    /**
     * 检测微信绑定状态
     */
    public static String WECHAT_CHECK_BIND = SERVER_URL + "usermgr/wechat/bound.c";

}
