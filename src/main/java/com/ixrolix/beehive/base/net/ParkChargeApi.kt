package com.ixrolix.beehive.base.net

import com.ixrolix.beehive.entity.ParkChargeInfo
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * 停车场与充电桩接口（地图的停车、充电页）
 */
interface ParkChargeApi {
    /** 停车场列表与充电桩列表 */
    @GET("parkChargeInfo")
    fun parkChargeInfo(): Observable<ParkChargeInfo>
}
