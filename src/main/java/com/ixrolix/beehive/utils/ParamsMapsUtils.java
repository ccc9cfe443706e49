/*
 * Builds the parameter maps for the app's server calls, with one static method per call, each
 * returning a Map that the caller sends. Most methods start from getParamsMap(context), which is
 * inherited from BaseParamsMapUtil, and add keys specific to that call. The mobile-number,
 * registration, login, WeChat, password and sendTypes builders start from an empty HashMap
 * instead. Those maps therefore carry none of the getParamsMap entries, and their Context argument
 * is never read. Keys are fixed string literals. Values go in as given, including arrays, lists,
 * sets and entity objects.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;

import com.ixrolix.beehive.entity.Corp;
import com.ixrolix.beehive.entity.Home;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamsMapsUtils extends BaseParamsMapUtil {

    /**
     * Returns the base map unchanged, so this request carries only the entries supplied by
     * getParamsMap.
     */
    public static Map<String, Object> getBookCarsState(Context context) {
        return getParamsMap(context);
    }

    public static Map<String, Object> getOrderId(Context context, String orderId) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("orderId", orderId);
        return paramsMap;
    }

    public static Map<String, Object> getDynamicPwsGen(Context context, String mobileNo) {
        // Uses a bare HashMap, so mobileNo is the only key. postMobileNo builds an identical map.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobileNo", mobileNo);
        return paramsMap;
    }

    public static Map<String, Object> postMobileNo(Context context, String mobileNo) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobileNo", mobileNo);
        return paramsMap;
    }

    public static Map<String, Object> getRegist(Context context, String mobileNo, String code, String password, String invitationCode, String cityCode) {
        // All five values are put without checks. A null invitationCode or cityCode still creates
        // its key, mapped to null, because HashMap accepts null values.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobileNo", mobileNo);
        paramsMap.put("code", code);
        paramsMap.put("password", password);
        paramsMap.put("invitationCode", invitationCode);
        paramsMap.put("cityCode", cityCode);
        return paramsMap;
    }

    public static Map<String, Object> getLogin(Context context, String mobileNo, String password) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobileNo", mobileNo);
        paramsMap.put("password", password);
        return paramsMap;
    }

    //获取微信登录手机号
    public static Map<String, Object> getWechatMobile(Context context, String mobile) {
        // Keys the number as "mobile", while getLogin and getRegist use "mobileNo". Each call
        // keeps its own spelling.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        return paramsMap;
    }

    //获取微信授权号
    public static Map<String, Object> getWechatLogin(Context context, String code) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        return paramsMap;
    }

    //微信登录绑定手机
    public static Map<String, Object> bindPhone(Context context, String mobile, String seccode, String sessionId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("seccode", seccode);
        paramsMap.put("sessionId", sessionId);
        return paramsMap;
    }

    public static Map<String, Object> updatePassword(Context context, String mobileNo, String password, String changepassword) {
        // Sends both password and changepassword under separate keys. getResetPassword instead
        // stores its changepassword argument under "password".
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobileNo", mobileNo);
        paramsMap.put("password", password);
        paramsMap.put("changepassword", changepassword);
        return paramsMap;
    }

    public static Map<String, Object> getNearByAvailableCars(Context context, String userLatitude, String userLongitude, String scope) {
        // scope arrives as a String and is stored unchanged. getNearCarList takes an int scope and
        // converts it.
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("userLatitude", userLatitude);
        paramsMap.put("userLongitude", userLongitude);
        paramsMap.put("scope", scope);
        return paramsMap;
    }

    public static Map<String, Object> getNearCarList(Context context, String userLatitude, String userLongitude, int scope, int skip, int limit) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("userLatitude", userLatitude);
        paramsMap.put("userLongitude", userLongitude);
        // scope + "" turns the int into its decimal text, so 5 becomes "5". This matches the
        // String scope sent by getNearByAvailableCars. skip and limit below stay boxed Integers.
        paramsMap.put("scope", scope + "");
        paramsMap.put("skip", skip);
        paramsMap.put("limit", limit);
        return paramsMap;
    }

    //租车
    public static Map<String, Object> getRentCars(Context context, String carId) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("carId", carId);
        return paramsMap;
    }

    //我的优惠券列表
    public static Map<String, Object> getCoupon(Context context) {
        return getParamsMap(context);
    }

    //获取行程记录
    public static Map<String, Object> getRoute(Context context) {
        return getParamsMap(context);
    }

    //发送优惠券号码
    public static Map<String, Object> sentCouponcode(Context context, String code) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("code", code);
        return paramsMap;
    }


    //积分获取
    public static Map<String, Object> getIntegral(Context context) {
        return getParamsMap(context);
    }


    //获取用户信息
    public static Map<String, Object> getUserInfo(Context context) {
        return getParamsMap(context);
    }

    //修改用户个人信息
    public static Map<String, Object> updateUserInfo(Context context, String username, String gender) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("username", username);
        paramsMap.put("gender", gender);
        return paramsMap;
    }

    //获取消息状态栏
    public static Map<String, Object> getMessageCenter(Context context) {
        return getParamsMap(context);
    }

    //获取历史订单
    public static Map<String, Object> getHistoryOrders(Context context, long startId) {
        Map<String, Object> paramsMap = getParamsMap(context);
        // startId is stored as a boxed Long, not as a String.
        paramsMap.put("startId", startId);
        return paramsMap;
    }


    //获取家公司地址
    public static Map<String, Object> getMyAddress(Context context) {
        return getParamsMap(context);
    }


    //设置家公司地址
    public static Map<String, Object> updateMyAddress(Context context, Home home, Corp corp) {
        Map<String, Object> paramsMap = getParamsMap(context);
        // Home and Corp are put as whole objects rather than split into fields, so the request
        // body depends on how those entity objects are serialized.
        paramsMap.put("home", home);
        paramsMap.put("corp", corp);
        return paramsMap;
    }

    //上传驾驶证
    public static Map<String, Object> uploadCar(Context context, String image, String image_back, String driverNumber, long expireTime, String name, String photo) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("image", image);
        paramsMap.put("image_back", image_back);
        paramsMap.put("driverNumber", driverNumber);
        // expireTime goes in as a boxed Long, while every other value here is a String passed
        // through unchanged.
        paramsMap.put("expireTime", expireTime);
        paramsMap.put("name", name);
        paramsMap.put("photo", photo);
        return paramsMap;
    }

    //面部识别接口
    public static Map<String, Object> getFaceRegist(Context context, String face_info) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("face_info", face_info);
        return paramsMap;
    }

    //声纹识别接口
    public static Map<String, Object> getVoiceRegist(Context context, String voice_info) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("voice_info", voice_info);
        return paramsMap;

    }


    //查询当前用户的声纹和面部录入的经验
    public static Map<String, Object> getFaceVoiceState(Context context) {
        return getParamsMap(context);
    }


    //支付接口
    public static Map<String, Object> payOrder(Context context, String orderId, int[] coupons, String zhifubao){
        // This overload sends coupons as an int array and has no type key. The array is stored by
        // reference, so later changes the caller makes to it show up in this map.
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("orderId", orderId);
        paramsMap.put("coupons", coupons);
        paramsMap.put("zhifubao", zhifubao);
        return paramsMap;
    }


    public static Map<String, Object> payOrder(Context context, String orderId, int type, List<String> coupons, String zhifubao){
        // Chosen when an int type and a List<String> of coupons are passed. The list is stored by
        // reference, not copied, and type becomes a boxed Integer.
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        paramsMap.put("coupons", coupons);
        paramsMap.put("zhifubao", zhifubao);
        return paramsMap;
    }


    //选择信用卡
    public static Map<String, Object> xykpayOrder(Context context, String amount, String bandid){
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("amount", amount);
        paramsMap.put("bandid", bandid);
        return paramsMap;
    }

    //余额充值
    public static Map<String, Object> getDepositRecharge(Context context, String balance) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("balance", balance);
        return paramsMap;
    }

    //充电
    public static Map<String, Object> getNearByPowerBars(Context context, String userLatitude, String userLongitude, double scope, int powerType) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("userLatitude", userLatitude);
        paramsMap.put("userLongitude", userLongitude);
        // scope is a double here and is stored as a boxed Double, unlike the String scope used by
        // the car lookups. powerType goes in as an Integer.
        paramsMap.put("scope", scope);
        paramsMap.put("powerType", powerType);
        return paramsMap;
    }

    //取消订单
    public static Map<String, Object> terminateMyOrder(Context context, String carId) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("carId", carId);
        return paramsMap;
    }

    //个人半身照信息
    public static Map<String, Object> getUserHeadImage(Context context, String image) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("image", image);
        return paramsMap;
    }

    //调用实名认证接口
    public static Map<String, Object> upIdCard(Context context, String id_name, String id_no, String id_card, String id_card_back) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("id_name", id_name);
        paramsMap.put("id_no", id_no);
        paramsMap.put("id_card", id_card);
        paramsMap.put("id_card_back", id_card_back);
        return paramsMap;
    }

    //开车前的准备调用的接口
    public static Map<String, Object> sendCarId(Context context, String carId) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("carId", carId);
        return paramsMap;
    }

    //重置密码
    public static Map<String, Object> getResetPassword(Context context, String code, String mobileNo, String changepassword) {
        // Starts from an empty HashMap, so only these three keys are sent. The changepassword
        // argument is stored under "password", so the map has no "changepassword" key.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        paramsMap.put("mobileNo", mobileNo);
        paramsMap.put("password", changepassword);
        return paramsMap;
    }


    //信用卡认证接口
    public static Map<String, Object> binding(Context context, String cardname, String idcard,
                                              String bankcardnum, String mobilephone,
                                              String cvv2, String expiredate) {
        Map<String, Object> paramsMap = getParamsMap(context);
        // The six card fields are Strings added on top of the base map as given, with no trimming
        // or format checks.
        paramsMap.put("cardname", cardname);
        paramsMap.put("idcard", idcard);
        paramsMap.put("bankcardnum", bankcardnum);
        paramsMap.put("mobilephone", mobilephone);
        paramsMap.put("cvv2", cvv2);
        paramsMap.put("expiredate", expiredate);
        return paramsMap;
    }

    //用户的增券接口
    public static Map<String, Object> sendTypes(Context context, int type) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Wraps the single type in a one-element int array, so type 3 gives types = {3}. Because
        // the map starts empty, none of the getParamsMap entries are included.
        int[] temp = {type};
        paramsMap.put("types", temp);
        return paramsMap;
    }

    //积分兑换
    public static Map<String, Object> integralGoodId(Context context, String goodId) {
        Map<String, Object> paramsMap = getParamsMap(context);
        // The parameter is named goodId, but the map key is "goodsId".
        paramsMap.put("goodsId", goodId);
        return paramsMap;
    }

    //系统配置
    public static Map<String, Object> systemConfigs(Context context, String cityCode) {
        Map<String, Object> paramsMap = getParamsMap(context);
        // appType is fixed to "ANDROID" for every call from this builder.
        paramsMap.put("appType", "ANDROID");
        paramsMap.put("cityCode", cityCode);
        // These five keys are requested on every call, and a configuration entry not in this array
        // is not asked for.
        String[] keys = {"APP_VERSION", "AGREEMENT", "IMG_STARTUP", "RENT_DISTANCE_LIMIT", "PARK_DISTANCE_LIMIT"};
        paramsMap.put("keys", keys);
        return paramsMap;
    }

    //获取开锁时提示
    public static Map<String, Object> tipsPromotion(Context context, String cityCode) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("cityCode", cityCode);
        return paramsMap;
    }


    //创建站点
    public static Map<String, Object> buildStation(Context context, String latitude, String longitude, String type) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("latitude", latitude);
        paramsMap.put("longitude", longitude);
        paramsMap.put("type", type);
        return paramsMap;
    }


    //评价
    public static Map<String, Object> scoreMap(Context context, String star, Set<String> lable, String Comment, String orderId) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("star", star);
        // The Set parameter lable is stored under "label", and the comment text under "Comment"
        // with a capital C.
        paramsMap.put("label", lable);
        paramsMap.put("Comment", Comment);
        paramsMap.put("orderId", orderId);
        return paramsMap;
    }

    //发票申请
    public static Map<String, Object> invoiceMap(Context context, String invoiceTitle, String receiver, String receiverMobile,
                                                 String province, String city, String district, String address, double count, int[] orderIds) {
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("invoiceTitle", invoiceTitle);
        paramsMap.put("receiver", receiver);
        paramsMap.put("receiverMobile", receiverMobile);
        paramsMap.put("province", province);
        paramsMap.put("city", city);
        paramsMap.put("district", district);
        paramsMap.put("address", address);
        // count is stored as a boxed Double. orderIds is an int array stored by reference.
        paramsMap.put("count", count);
        paramsMap.put("orderIds", orderIds);
        return paramsMap;
    }

    //排行榜
    public static Map<String, Object> rankMap(Context context, String type, String page, int limit) {
        Map<String, Object> paramsMap = getParamsMap(context);
        // page arrives as a String, while limit is an int stored as an Integer.
        paramsMap.put("type", type);
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);
        return paramsMap;
    }

    //获取电子围栏
    public static Map<String, Object> electronicFence(Context context, String cityCode) {
        // Same shape as tipsPromotion: the base map plus cityCode.
        Map<String, Object> paramsMap = getParamsMap(context);
        paramsMap.put("cityCode", cityCode);
        return paramsMap;
    }
}
