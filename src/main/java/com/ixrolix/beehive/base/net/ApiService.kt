package com.ixrolix.beehive.base.net

import com.ixrolix.beehive.base.net.base.HttpResult
import com.ixrolix.beehive.entity.BalanceDetail
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.ExchangeHistory
import com.ixrolix.beehive.entity.ExchangeResult
import com.ixrolix.beehive.entity.FenceList
import com.ixrolix.beehive.entity.FissionOrderId
import com.ixrolix.beehive.entity.Integral
import com.ixrolix.beehive.entity.InvitationCode
import com.ixrolix.beehive.entity.Invoice
import com.ixrolix.beehive.entity.InvoiceHistory
import com.ixrolix.beehive.entity.Itinerary
import com.ixrolix.beehive.entity.LastOrder
import com.ixrolix.beehive.entity.Message
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.entity.ParkingInfo
import com.ixrolix.beehive.entity.PersonalInformation
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.entity.Promotion
import com.ixrolix.beehive.entity.ReconizeDriveLicense
import com.ixrolix.beehive.entity.Refund
import com.ixrolix.beehive.entity.RefundSchedule
import com.ixrolix.beehive.entity.RentalAck
import com.ixrolix.beehive.entity.SafeNumber
import com.ixrolix.beehive.entity.ShareBalanceEntity
import com.ixrolix.beehive.entity.SharingDetail
import com.ixrolix.beehive.entity.SplashPromotion
import com.ixrolix.beehive.entity.Station
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.entity.Task
import com.ixrolix.beehive.entity.TerminateAck
import com.ixrolix.beehive.entity.TipsPromotion
import com.ixrolix.beehive.entity.UnreadMessageCount
import com.ixrolix.beehive.entity.UseCarTips
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.entity.UserStatus
import com.ixrolix.beehive.entity.Wallet
import com.ixrolix.beehive.requestEntity.ActivateCouponRequest
import com.ixrolix.beehive.requestEntity.AwareTaskRequest
import com.ixrolix.beehive.requestEntity.BalanceDetailRequest
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.BindAliasRequest
import com.ixrolix.beehive.requestEntity.CarRequest
import com.ixrolix.beehive.requestEntity.CommentRequest
import com.ixrolix.beehive.requestEntity.CompleteShareTaskRequest
import com.ixrolix.beehive.requestEntity.ControlOperation
import com.ixrolix.beehive.requestEntity.DepositConfigRequest
import com.ixrolix.beehive.requestEntity.ExchangeHistoryRequest
import com.ixrolix.beehive.requestEntity.ExchangeRequest
import com.ixrolix.beehive.requestEntity.FenceRequest
import com.ixrolix.beehive.requestEntity.FindPackageRequest
import com.ixrolix.beehive.requestEntity.FissionDepositRequest
import com.ixrolix.beehive.requestEntity.FissionOrderCouponRequest
import com.ixrolix.beehive.requestEntity.FissionOrderRequest
import com.ixrolix.beehive.requestEntity.GoOrderCouponRequest
import com.ixrolix.beehive.requestEntity.LoginConfigRequest
import com.ixrolix.beehive.requestEntity.LoginRequest
import com.ixrolix.beehive.requestEntity.MessageRequest
import com.ixrolix.beehive.requestEntity.MyItineraryRequest
import com.ixrolix.beehive.requestEntity.NotLoginConfigRequest
import com.ixrolix.beehive.requestEntity.PackageRequest
import com.ixrolix.beehive.requestEntity.ParkInfoRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderWithoutCouponRequest
import com.ixrolix.beehive.requestEntity.PayOrderRequest
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.requestEntity.RechargeRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.requestEntity.RefundRequest
import com.ixrolix.beehive.requestEntity.RefundScheduleRequest
import com.ixrolix.beehive.requestEntity.RegisterRequest
import com.ixrolix.beehive.requestEntity.RenewOrderRequest
import com.ixrolix.beehive.requestEntity.ReqTerminateRequest
import com.ixrolix.beehive.requestEntity.RequestInvoiceRequest
import com.ixrolix.beehive.requestEntity.RequestInvoiceTaxRequest
import com.ixrolix.beehive.requestEntity.RequestRentalRequest
import com.ixrolix.beehive.requestEntity.ResetPasswordRequest
import com.ixrolix.beehive.requestEntity.SafeNumberRequest
import com.ixrolix.beehive.requestEntity.SaveBehaviorRequest
import com.ixrolix.beehive.requestEntity.StationsRequest
import com.ixrolix.beehive.requestEntity.TaskRequest
import com.ixrolix.beehive.requestEntity.ToggleShareRequest
import com.ixrolix.beehive.requestEntity.UpdatePersonalInforRequest
import com.ixrolix.beehive.requestEntity.UploadLicenseRequest
import com.ixrolix.beehive.requestEntity.UploadParkInfoRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service for the backend. Relative paths resolve against the client's base URL. Each
 * call returns a cold RxJava Observable, so no request is sent until it is subscribed, and each
 * subscription sends a fresh request. Endpoints ending in .c answer with the older entity types.
 * The v2 endpoints wrap their payload in HttpResult, so callers unwrap the two styles differently.
 */
interface ApiService {

    /**
     * description: 停车场上传接口请求对象
     * 上传停车场
     */
    @POST("newcar/updateParkingInfo.c")
    fun uploadParkInfo(@Body requestBody: UploadParkInfoRequest): Observable<BaseOldEntity>

    /**
     * description: 获取停车场信息接口请求对象
     * @param uid             用户ID
     * @param orderId          订单id
     * @param token            认证token
     */
    @POST("newcar/getParkingInfo.c")
    fun getParkingInfo(@Body requestBody: ParkInfoRequest): Observable<ParkingInfo>

    /**
     * description: 精彩时刻接口请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param vinNum          订单id
     * @param content         评论
     * @param photoNum        图片前缀
     */
    @POST("felling.c")
    fun comment(@Body requestBody: CommentRequest): Observable<BaseOldEntity>

    /**
     * description: 账户详情请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     */
    @POST("account/view.c")
    fun updateBalance(@Body requestBody: BaseRequest): Observable<Wallet>

    /**
     * description: 保证金详情
     *
     * @param uid             用户ID
     * @param token           认证token
     */
    @POST("deposit/view.c")
    fun fetchDeposit(@Body requestBody: BaseRequest): Observable<Deposit>

    /**
     * Same endpoint as fetchDeposit but with a FissionDepositRequest body. The server tells the
     * two apart only by the fields in the body.
     */
    @POST("deposit/view.c")
    fun fetchFissionDeposit(@Body requestBody: FissionDepositRequest): Observable<Deposit>

    /**
     * description: 保证金明细
     */
    @POST("deposit/detail.c")
    fun depositDetail(@Body requestBody: BaseRequest): Observable<BalanceDetail>

    /**
     * description: 充值保证金接口请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param depositIds      缴纳费用id列表，给一个数组
     */
    @POST("deposit/recharge.c")
    fun rechargeDeposit(@Body requestBody: RechargeRequest): Observable<PrePay>

    /**
     * description: 续租订单请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param orderId         订单id
     * @param rentTime        租赁时间
     * @param payPlanIds      缴纳费用id数组
     * @param couponIds       优惠券id数组
     */
    @POST("rent/payOrderReq.c")
    fun payBill(@Body requestBody: PayOrderRequest): Observable<PrePay>

    /**
     * description: 刷新订单
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param orderNo         订单id
     */
    @POST("rent/getOrderDetail.c")
    fun refreshOrder(@Body requestBody: RefreshOrderRequest): Observable<OrderDetail>

    /**
     * description: 退款详情
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param orderStatus    订单状态
     * @param pageNo         页码
     * @param pageSize       每页多少条
     */
    @POST("deposit/refundRecords.c")
    fun refundSchedule(@Body requestBody: RefundScheduleRequest): Observable<RefundSchedule>


    /**
     * description: 保证金退款
     *
     * @param uid             用户ID
     * @param token           认证token
     */
    @POST("deposit/refund.c")
    fun requestRefund(@Body requestBody: RefundRequest): Observable<Refund>

    /**
     * description: 余额详情请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param type            过滤选项，0=所有,1=收入,2=消费
     * @param count           每页多少条
     * @param pageIndex       页码
     */
    @POST("account/detail.c")
    fun getBalanceDetailWithoutType(@Body requestBody: BaseRequest): Observable<BalanceDetail>

    /**
     * Shares account/detail.c with getBalanceDetailWithoutType. The typed request adds the filter
     * field, where 0 means all, 1 income and 2 spending, per the doc above.
     */
    @POST("account/detail.c")
    fun getBalanceDetailWithType(@Body requestBody: BalanceDetailRequest): Observable<BalanceDetail>

    /**
     * description: 获取车辆列表请求对象
     *
     * @param uid          用户ID
     * @param token        认证token
     * @param lon          经度
     * @param lat          纬度
     * @param distance     距离
     * @param packageId    原套餐id字段，可为空
     */
    @POST("newcar/getNearByAvailableCars.c")
    fun fetchCar(@Body requestBody: CarRequest): Observable<Car>

    /**
     * description: 获取停车点列表
     */
    @POST("rent/parks.c")
    fun getStations(@Body requestBody: CarRequest): Observable<Station>

    /**
     * description: 获取取车停车点列表
     */
    @POST("rent/parks.c")
    fun getPickupStations(@Body requestBody: StationsRequest): Observable<Station>


    /**
     * description: 获取车辆列表<br></br>
     */
    @GET("rentalCarType/list.c")
    fun getPackages(@Query("cityCode") cityCode: String): Observable<Package>

    /**
     * description: 打开APP行为配置接口请求对象
     *
     * @param configKey      配置Key
     */
    @POST("config/getSysConfigs.c")
    fun notLoginConfig(@Body requestBody: NotLoginConfigRequest): Observable<SysConfig>

    /**
     * description: (仅仅只有登陆成功后)打开APP行为配置接口请求对象
     * 暂时一起次接口 只是因为configKey和uid,token传递不一样主要是到底后台需不需要还是
     * @param uid            用户ID
     * @param token          认证token
     * @param configKey      配置Key
     */
    @POST("config/getSysConfigs.c")
    fun loginConfig(@Body requestBody: LoginConfigRequest): Observable<SysConfig>

    /**
     * description: 检查订单状态请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     */
    @POST("rent/checkOrderStatus.c")
    fun checkOrderStatus(@Body requestBody: BaseRequest): Observable<OrderDetail>

    /**
     * description: 地图围栏接口请求对象
     * @param uid        用户ID
     * @param token      认证token
     */
    @POST("fence/list.c")
    fun getFence(@Body requestBody: FenceRequest): Observable<FenceList>

    /**
     * description: 获取租赁相关提示信息，需要进行租赁调用，登录后也可调用
     *
     * @param uid           用户ID
     * @param token         认证token
     * @param cityId        城市ID
     * @param parkId        停车点ID
     */
    @POST("promotion/getTipsPromotion.c")
    fun getSplashPromotion(@Body body: PromotionRequest): Observable<SplashPromotion>

    /**
     * description: 促销信息接口
     *
     * @param uid         用户ID
     * @param token       认证token
     * @param cityId      城市ID
     * @param parkId      停车场ID
     */
    @POST("promotion/getTipsPromotion2.c")
    fun getTipsPromotions(@Body body: PromotionRequest): Observable<TipsPromotion>

    /**
     * description: 促销信息接口


     * @param uid         用户ID
     * @param token       认证token
     * @param cityId      城市ID
     * @param parkId      停车场ID
     */
    @POST("promotion/getPromotions.c")
    fun getPromotions(@Body requestBody: PromotionRequest): Observable<Promotion>

    /**
     * description: 综合配置接口
     *
     * @param uid        用户ID
     * @param token      认证token
     * @param configKey    配置Key
     */
    @POST("config/getSysConfigs.c")
    fun depositConfig(@Body requestBody: DepositConfigRequest): Observable<SysConfig>

    /**
     * description: 获取优惠券列表
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param pageNo          第几页，从1开始
     * @param pageSize        每页数量
     * @param orderNo         订单号
     * @param timePoint       时间点
     * @param couponType      指定券类型参数，同viewCoupon 指定优惠券类型，默认是0，指定返回券类型跟这个参数是一致的
     */
    @POST("usermgr/viewCoupon1.c")
    fun getCoupon(@Body requestBody: GoOrderCouponRequest): Observable<CouponResponse>

    /**
     * description: 获取优惠券列表
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param pageNo          第几页，从1开始
     * @param pageSize        每页数量
     */
    @POST("usermgr/viewCoupon1.c")
    fun getAllCoupon(@Body requestBody: BaseRequest): Observable<CouponResponse>

    /**
     * description: 获取订阅的车辆套餐信息
     *
     * @param uid           用户ID
     * @param token         认证tokeng
     */
    @POST("userPackage/find.c")
    fun getSubscribedPackage(@Body requestBody: BaseRequest): Observable<SubscribedPackage>

    /**
     * description: 获取车辆套餐信息
     *
     * @param useIds           套餐IDs
     */
    @POST("rentalPackage/find.c")
    fun packageDetail(@Body requestBody: PackageRequest): Observable<PackageDetail>

    /**
     * description: 查询车辆套餐详情
     */
    @POST("rentalPackage/find.c")
    fun findPackageDetail(@Body requestBody: FindPackageRequest): Observable<PackageDetail>

    /**
     * description: 购买车辆套餐，提交订单请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param payPlanIds      缴纳费用id数组
     * @param couponIds       优惠券id数组
     * @param rentTime        租用时长
     * @param carPackageId    车辆套餐id
     */
    @POST("userPackage/order.c")
    fun createFissionOrder(@Body requestBody: FissionOrderRequest): Observable<FissionOrderId>

    /**
     * description: 续订车辆套餐，生成订单请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param carPackageId    车辆套餐id
     * @param rentDays        退订天数
     */
    @POST("userPackage/renew.c")
    fun renewOrder(@Body requestBody: RenewOrderRequest): Observable<FissionOrderId>

    /**
     * description: 获取预支付信息接口
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param carPackageId    车辆套餐id
     * @param payPlanIds      缴纳费用id数组（可选）
     * @param couponIds       优惠券id数组（可选）
     * @param payMethodId     0=微信,2=支付宝,3=appStroe支付
     */
    @POST("userPackage/pay.c")
    fun payFission(@Body requestBody: PayFissionOrderRequest): Observable<PrePay>

    /**
     * description: 获取预支付信息接口, 不使用优惠券请求对象
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param carPackageId    车辆套餐id
     * @param payPlanIds      缴纳费用id数组（可选）
     * @param payMethodId     0=微信,2=支付宝,3=appStroe支付
     */
    @POST("userPackage/pay.c")
    fun payFissionWithoutCoupon(@Body requestBody: PayFissionOrderWithoutCouponRequest): Observable<PrePay>

    /**
     * description: 获取优惠券列表
     *
     * @param uid             用户ID
     * @param token           认证token
     * @param pageNo          第几页，从1开始
     * @param pageSize        每页数量
     * @param timePoint       时间点
     * @param couponType      指定券类型参数，同viewCoupon 指定优惠券类型，默认是0，指定返回券类型跟这个参数是一致的
     */
    @POST("usermgr/viewCoupon1.c")
    fun getFissionCoupon(@Body requestBody: FissionOrderCouponRequest): Observable<CouponResponse>


    /**
     * description: 获取租赁的车辆型号信息接口
     *
     * @param uid          用户ID
     * @param token        认证token
     * @param vin          车辆ID
     */
    @POST("newcar/getCarDetailInfo.c")
    fun getCarDetail(@Body requestBody: RequestRentalRequest): Observable<Car.CarDetail>


    /**
     * description: 车辆租赁陈述
     * 车辆租赁陈述，还车陈述，充电结束陈述，统一合并了，不做区分
     *
     * @param uid        用户ID
     * @param token      认证token
     * @param vin        车辆ID
     */
    @POST("newcar/rentCarAck.c")
    fun rentalAck(@Body requestBody: RequestRentalRequest): Observable<RentalAck>

    /**
     * description: 车辆终止租赁陈述<br></br>

     * @param uid        用户ID
     * @param token      认证token
     * @param vinNum     车辆ID
     * @param deposit    是否需要取消押金 1 取消 0不取消
     */
    @POST("newcar/rentCarTerminateReq.c")
    fun requestTerminate(@Body requestBody: ReqTerminateRequest): Observable<BaseOldEntity>


    /**
     * description: 车辆终止租赁<br></br>

     * @param uid        用户ID
     * @param token      认证token
     * @param vinNum     车辆ID
     * @param deposit    是否需要取消押金 1 取消 0不取消
     */
    @POST("newcar/rentCarTerminateAck.c")
    fun terminateAck(@Body requestBody: ReqTerminateRequest): Observable<TerminateAck>

    /**
     * description: 车辆租赁请求<br></br>

     * @param uid          用户ID
     * @param token        认证token
     * @param vin          车辆ID
     * @param packageId    套餐ID
     */
    @POST("newcar/rentCarReq.c")
    fun requestRental(@Body requestBody: RequestRentalRequest): Observable<BaseOldEntity>


    /**
     * description: 获取订单列表<br></br>

     * @param uid        用户ID
     * @param token      认证token
     * @param pageNo     当前页
     * @param rowsNo     总条目
     */
    @POST("ordermgr/listHistoryOrder.c")
    fun fetchItinerarys(@Body requestBody: MyItineraryRequest): Observable<Itinerary>


    //管理个人信息页面 start

    @POST("usermgr/viewBaseInfo.c")
    fun getPersonalInformation(@Body requestBody: BaseRequest): Observable<PersonalInformation>

    /**
     * description: 管理个人信息页面<br></br>

     * @param uid          用户ID
     * @param token        认证token
     * @param nickName     昵称
     * @param gender       性别
     * @param birthday     生日
     * @param email        邮箱
     * @param driveSafeIds 海外开车安全卡
     */
    @POST("usermgr/updateInfo.c")
    fun updatePersonalInformation(@Body requestBody: UpdatePersonalInforRequest): Observable<BaseOldEntity>

    /**
     * description: 获取客服电话<br></br>
     */
    @POST("safeNumber/bind.c")
    fun getSafeNumber(@Body requestBody: SafeNumberRequest): Observable<SafeNumber>

    //管理个人信息页面 start

    /**
     * description: 重要<br></br>

     * @param uid          用户ID
     * @param token        认证token
     * @param pageNo       启始页码
     * @param rowsNo       每页显示几条记录
     */
    @POST("message/list.c")
    fun getMessages(@Body requestBody: MessageRequest): Observable<Message>

    /**
     * description: 获取用户未读消息数目接口请求对象<br></br>

     * @param uid          用户ID
     * @param token        认证token
     */
    @POST("message/unreadCount.c")
    fun getUnreadMessageCount(@Body requestBody: BaseRequest): Observable<UnreadMessageCount>

    /**
     * description: 请求发票<br></br>

     * @param rentalOrderIds     订单id数组
     * @param orderAmount        发票金额
     */
    @POST("invoice/apply.c")
    fun personalInvoiceApply(@Body requestBody: RequestInvoiceRequest): Observable<BaseOldEntity>

    /**
     * description: 积分<br></br>

     * @param uid          用户ID
     * @param token        认证token
     */
    @POST("bonusPoint/viewGoods.c")
    fun getIntegral(@Body requestBody: BaseRequest): Observable<Integral>

    /**
     * description: 优惠券兑换请求<br></br>

     * @param uid          用户ID
     * @param token        认证token
     * @param exchangeCode 优惠券兑换码
     */
    @POST("seed/exchangeCoupon.c")
    fun activateCoupon(@Body requestBody: ActivateCouponRequest): Observable<BaseOldEntity>

    /**
     * description: 积分兑换请求<br></br>

     * @param uid          用户ID
     * @param token        认证token
     * @param goodsType     类型：0优惠券，1保险，2充电
     * @param goodsDetailId 权益对应id
     * @param goodsValue    规格
     * @param goodsCount    下单数量
     * @param poundage      手续费
     */
    @POST("bonusPoint/exchange.c")
    fun exchange(@Body requestBody: ExchangeRequest): Observable<ExchangeResult>

    /**
     * description: 积分兑换记录<br></br>

     * @param uid          用户ID
     * @param token        认证token
     * @param pageNo        当前页
     * @param rowsNo        每页数量
     * @param bonusPointType 类型：0积分使用，1积分获取，2积分兑换
     */
    @POST("bonusPoint/view.c")
    fun exchangeHistory(@Body requestBody: ExchangeHistoryRequest): Observable<ExchangeHistory>

    /**
     * description: 获取推荐码数目<br></br>

     * @param uid          用户ID
     * @param token        认证token
     */
    @POST("usermgr/getInvitationCode.c")
    fun getInvitationCode(@Body requestBody: BaseRequest): Observable<InvitationCode>


    /**
     * description: 获取发票<br></br>

     * @param uid          用户ID
     * @param token        认证token
     */
    @POST("invoice/order/list.c")
    fun getInvoiceOrders(@Body requestBody: BaseRequest): Observable<Invoice>

    /**
     * description: 获取发票历史<br></br>

     * @param uid          用户ID
     * @param token        认证token
     */
    @POST("invoice/history.c")
    fun getInvoiceHistory(@Body requestBody: BaseRequest): Observable<InvoiceHistory>

    /**
     * description: 请求 公司发票<br></br>

     * @param uid             用户ID
     * @param token           认证token
     * @param invoiceType     0=个人，1=公司
     * @param invoiceTitle    抬头
     * @param invoiceName     姓名
     * @param invoiceTaxCode  税号/统一信用代码（公司）
     * @param invoiceBank     开户行（公司）
     * @param invoiceBankCode 银行账号（公司）
     * @param invoiceAddress  地址（公司）
     * @param invoicePhone    手机
     * @param invoiceMail     邮箱
     * @param orderIds        订单ID
     */
    @POST("invoice/apply.c")
    fun companyInvoiceApply(@Body requestBody: RequestInvoiceTaxRequest): Observable<BaseOldEntity>

    /**
     * description: 设置订单分享状态<br></br>

     * @param uid             用户ID
     * @param token           认证token
     * @param orderId         订单ID
     * @param carPackageId    车辆套餐id
     */
    @POST("userPackage/setShare.c")
    fun toggleShareState(@Body requestBody: ToggleShareRequest): Observable<BaseOldEntity>

    /**
     * description: 获取最近的分享订单<br></br>
     */
    @POST("userPackage/lastShareOrder.c")
    fun getLastOrder(@Body requestBody: ParkInfoRequest): Observable<LastOrder>

    /**
     * description: 发送车辆控制指令<br></br>
     * @param uid      用户ID
     * @param token    taken
     * @param commond  命令类型
     * @param extend   扩展命令
     * @param lat      最后经度位置
     * @param lng      最后纬度位置
     * @param vin      车辆ID
     */
    @POST("newcar/lock.c")
    fun lock(@Body requestBody: ControlOperation): Observable<BaseOldEntity>

    /**
     * description: 发送车辆控制指令<br></br>

     * @param uid      用户ID
     * @param token    taken
     * @param commond  命令类型
     * @param extend   扩展命令
     * @param lat      最后经度位置
     * @param lng      最后纬度位置
     * @param vin      车辆ID
     */
    @POST("newcar/unlock.c")
    fun unlock(@Body requestBody: ControlOperation): Observable<BaseOldEntity>

    /**
     * description: 发送车辆控制指令<br></br>

     * @param uid      用户ID
     * @param token    taken
     * @param commond  命令类型
     * @param extend   扩展命令
     * @param lat      最后经度位置
     * @param lng      最后纬度位置
     * @param vin      车辆ID
     */
    @POST("newcar/blow.c")
    fun blow(@Body requestBody: ControlOperation): Observable<BaseOldEntity>

    /**
     * description: 发送车辆控制指令<br></br>

     * @param uid      用户ID
     * @param token    taken
     * @param commond  命令类型
     * @param extend   扩展命令
     * @param lat      最后经度位置
     * @param lng      最后纬度位置
     * @param vin      车辆ID
     */
    @POST("newcar/vague.c")
    fun vague(@Body requestBody: ControlOperation): Observable<BaseOldEntity>

    /**
     * 保存游离绑定ChannelID
     */
    @POST("message/bindAlias.c")
    fun bindAlias(@Body requestBody: BindAliasRequest): Observable<BaseOldEntity>


    /**
     * 识别驾驶证
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST
    fun reconizeDriveLicense(@Url url: String, @Field("api_key") key: String, @Field("api_secret") secret: String, @Field("image_base64") base64: String): Observable<ReconizeDriveLicense>

    /**
     * 人脸识别
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST
    fun reconizefase(@Url url: String, @Field("api_key") key: String, @Field("api_secret") secret: String, @Field("image_base64") base64: String): Observable<ReconizeDriveLicense>

    //认证；信息

    /**
     * 获取未绑定信息
     *
     * @param mobileNo
     */
    @POST("v2/userAcc/checkMobile")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    fun checkIsRegister(@Field("mobileNo") mobileNo: String): Observable<HttpResult<Int>>

    /**
     * 获取验证码
     *
     * @param mobileNo
     */
    @POST("v2/userAcc/getSmsCode")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    fun fetchCaptcha(@Field("mobileNo") mobileNo: String): Observable<HttpResult<Any>>

    /**
     * 验证验证码
     *
     * @param mobileNo
     * @param captcha
     */
    @POST("v2/userAcc/verifyCode")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    fun verifyCaptcha(@Field("mobileNo") mobileNo: String, @Field("smsCode") captcha: String): Observable<HttpResult<Int>>

    /**
     * 新注册
     *
     * @param requestBody
     */
    @POST("v2/userAcc/register")
    fun register(@Body requestBody: RegisterRequest): Observable<HttpResult<User>>

    /**
     * 新登录
     *
     * @param requestBody
     */
    @POST("v2/userAcc/login")
    fun login(@Body requestBody: LoginRequest): Observable<HttpResult<User>>

    /**
     * 新修改用户密码
     *
     * @param requestBody
     */
    @POST("v2/userAcc/resetPassword")
    fun resetPassword(@Body requestBody: ResetPasswordRequest): Observable<HttpResult<User>>

    /**
     * v2车主个人信息表
     */
    @POST("v2/userAcc/getUserInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    fun getUserInfo(@Field("mobileNo") mobileNo: String): Observable<HttpResult<User.UserInfoBean>>

    /**
     * v2车主驾驶证表
     */
    @POST("usermgr/updateDriverAuthInfo.c")
    fun uploadAuthentication(@Body requestBody: UploadLicenseRequest): Observable<HttpResult<Void>>

    /**
     * 获取认证状态
     */
    @GET("v2/userAcc/getUserStatus")
    fun getUserStatus(): Observable<HttpResult<UserStatus>>

    /**
     * 保存车主行为
     *
     * @param requestBody
     */
    @POST("v2/userBehavior/saveBehavior")
    fun saveBehavior(@Body requestBody: SaveBehaviorRequest): Observable<HttpResult<Any>>

    /**
     * 保存下次用车时间
     *
     * @param map
     */
    @POST("v2/userPackage/setNextUseTime")
    fun setNextUseTime(@Body map: @JvmSuppressWildcards Map<String, Any>): Observable<HttpResult<Any>>

    /**
     * 获取下次用车提示
     *
     * @param mobileNo 手机号码
     * @param vinNum 车辆编码
     */
    @POST("v2/userPackage/getUseCarTips")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    fun getNextUseTime(@Field("mobileNo") mobileNo: String, @Field("vinNum") vinNum: String): Observable<HttpResult<UseCarTips>>

    /**
     * 获取正在分享中的订单详细信息
     */
    @GET("v2/userpackage/share/info")
    fun getSharingDetail(): Observable<HttpResult<SharingDetail>>

    /**
     * 完成分享任务
     *
     * @param body
     */
    @POST("userTask/complete.c")
    fun completeShareTask(@Body body: CompleteShareTaskRequest): Observable<BaseOldEntity>

    /**
     * 获取我的收益
     */
    @GET("v2/account/withdraw/info")
    fun fetchShareBalance(): Observable<HttpResult<ShareBalanceEntity>>

    /**
     * 提现
     */
    @POST("v2/account/withdraw")
    fun withdraw(): Observable<HttpResult<Boolean>>

    /**
     * 获取任务列表
     *
     * @param requestBody
     */
    @POST("userTask/find.c")
    fun getTasks(@Body requestBody: TaskRequest): Observable<Task>

    /**
     * 完成一次性任务获取奖励
     *
     * @param requestBody
     */
    @POST("userTask/award.c")
    fun awareTask(@Body requestBody: AwareTaskRequest): Observable<BaseOldEntity>

}
