/*
 * Supplies the data-binding adapters that the layouts' custom XML attributes call whenever a bound
 * value changes. Each @JvmStatic method receives the target view and the new value and applies it
 * to that view. The adapters set SuperTextView text and switch state and send clicks, focus, touch
 * and banner taps to Command objects. Others move AMap cameras, keep car markers in step with the
 * list, slide panels by animating their bottom margin, and rebuild LinearLayout rows from lists or
 * JSON. This object holds no state of its own; the car adapter reads and writes markers and
 * currMapCars from the map extensions.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.view

import android.animation.ValueAnimator
import android.app.Activity
import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allen.library.SuperTextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.mvvm.command.ResponseCommand
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.CarImageLoader
import com.ixrolix.beehive.common.GlideImageLoader
import com.ixrolix.beehive.common.extension.ZINDEX_DISABLE
import com.ixrolix.beehive.common.extension.ZINDEX_ENABLE
import com.ixrolix.beehive.common.extension.addStationMarks
import com.ixrolix.beehive.common.extension.currMapCars
import com.ixrolix.beehive.common.extension.getAddedCars
import com.ixrolix.beehive.common.extension.getCarIcon
import com.ixrolix.beehive.common.extension.getRemovedCars
import com.ixrolix.beehive.common.extension.markers
import com.ixrolix.beehive.common.extension.showInfo
import com.ixrolix.beehive.common.extension.visible
import com.ixrolix.beehive.common.view.banner.Banner
import com.ixrolix.beehive.common.view.banner.listener.OnBannerListener
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.Consumer

import org.json.JSONArray

/**
 * ViewBindingAdapter是基础的Binding Adapter，为常用View的xml属性的setter方法。
 */

object ViewBindingAdapter {
    /**
     * 简化SuperTextView 加载左侧LeftIcon
     */
    @JvmStatic
    @BindingAdapter("sLeftIconRes")
    fun setLeftIcon(textView: SuperTextView, resId: Drawable) {
        textView.setLeftIcon(resId)
    }

    /**
     * 设置控件的单击事件
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("clickCommand"))
    fun clickCommand(view: View, clickCommand: Command<*>?) {
        // Every click passes through RxUtil.filtDoubleCLick(1) before the command runs; with a
        // null command the clicks are still subscribed to but nothing executes.
        com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .compose(RxUtil.filtDoubleCLick(1))
                .subscribe(Consumer<Any> {
                    clickCommand?.execute()
                })
    }

    /**
     * Mirrors the bound Boolean onto the SuperTextView switch state.
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("superChecked"))
    fun superChecked(view: SuperTextView, checked: Boolean) {
        view.setSwitchIsChecked(checked)
    }

    @JvmStatic
    @BindingAdapter(value = *arrayOf("superLeftText"))
    fun superLeftText(view: SuperTextView, msg: String) {
        view.setLeftString(msg)
    }

    /**
     * 设置SuperTextView中间文字
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("superTextCenter"))
    fun text(textView: SuperTextView, msg: String?) {
        textView.setCenterString(msg)
    }

    /**
     * 地图移动方法
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("animateCameraTexture"))
    fun animateCameraTexture(map: TextureMapView, wrapper: AnimateCameraWrapper?) {
        // A null wrapper leaves the camera where it is.
        if (wrapper != null) {
            // This branch moves the camera in two stages: with a non-zero zoomLevel the camera
            // zooms first and centres on latlng only once the zoom finishes. xPixel and yPixel are
            // not used here. Example: zoomLevel 16 zooms to 16, then pans to latlng at that zoom.
            if (wrapper.zoomLevel != 0f) {
                map.map.animateCamera(CameraUpdateFactory.zoomTo(wrapper.zoomLevel), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng))

                    }

                    // If the zoom is interrupted the follow-up pan never runs, so the camera keeps
                    // the new zoom but the old centre.
                    override fun onCancel() {}
                })
            } else {
                // zoomLevel 0 keeps the current zoom: the camera pans to latlng, then shifts by
                // xPixel and yPixel screen pixels after that pan finishes.
                map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        map.map.animateCamera(CameraUpdateFactory.scrollBy(wrapper.xPixel, wrapper.yPixel))
                    }

                    override fun onCancel() {}
                })
            }
        }
    }

    /**
     * 地图移动方法
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("animateCamera"))
    fun animateCamera(map: MapView, wrapper: AnimateCameraWrapper?) {
        // Same logic as animateCameraTexture, but for a MapView instead of a TextureMapView; a
        // change to one usually belongs in the other too.
        if (wrapper != null) {
            if (wrapper.zoomLevel != 0f) {
                map.map.animateCamera(CameraUpdateFactory.zoomTo(wrapper.zoomLevel), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng))

                    }

                    override fun onCancel() {}
                })
            } else {
                map.map.animateCamera(CameraUpdateFactory.newLatLng(wrapper.latlng), object : AMap.CancelableCallback {
                    override fun onFinish() {
                        map.map.animateCamera(CameraUpdateFactory.scrollBy(wrapper.xPixel, wrapper.yPixel))
                    }

                    override fun onCancel() {}
                })
            }
        }
    }

    /**
     * 选中汽车弹出汽车详情动画
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("carDetailState"))
    fun carDetailState(cardView: ConstraintLayout, isOpen: Boolean) {
        // The cast requires the parent to supply margin layout params, otherwise it throws
        // ClassCastException.
        val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
        val openMargin = DensityUtil.dip2px(cardView.context, 35f)
        // The closed position pushes the card below the bottom edge by its own height plus 35dp.
        // Example: if lp.height is 300px and 35dp is 70px, bottomMargin animates between -370 and
        // 70. lp.height must be an exact pixel size; with WRAP_CONTENT (-2) closedMargin would be
        // only 2 minus 35dp.
        val closedMargin = -lp.height - (DensityUtil.dip2px(cardView.context, 35f))
        if (isOpen) {
            val valueAnimator = ValueAnimator.ofInt(closedMargin, openMargin)
            //动画时长
            valueAnimator.setDuration(500)
            //这次的匀变速设置为 先快再慢
            valueAnimator.setInterpolator(DecelerateInterpolator(2f))
            //每次轮询都会对新值进行设置并赋值
            valueAnimator.addUpdateListener { animator ->
                //获得value值
                val value = animator.getAnimatedValue() as Int
                //将值设置给bottomMaring属性
                lp.bottomMargin = value
                //更改属性后，调用以下方法进行布局更新
                cardView.setLayoutParams(lp)
                // Posts 65542 on RxBus on every animation frame, so subscribers receive it many
                // times per opening, not once.
                RxBus.get().send(65542)
            }
            valueAnimator.start()
        } else {
            val valueAnimator = ValueAnimator.ofInt(openMargin, closedMargin)
            //动画时长
            valueAnimator.setDuration(500)
            //这次的匀变速设置为 先快再慢
            valueAnimator.setInterpolator(DecelerateInterpolator(2f))
            //每次轮询都会对新值进行设置并赋值
            valueAnimator.addUpdateListener { animator ->
                //获得value值
                val value = animator.getAnimatedValue() as Int
                //将值设置给bottomMaring属性
                lp.bottomMargin = value
                //更改属性后，调用以下方法进行布局更新
                cardView.setLayoutParams(lp)
                // The closing path posts 65543 on every frame instead.
                RxBus.get().send(65543)
            }
            valueAnimator.start()
        }

    }

    /**
     * 选中站点弹出车列表动画
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("carDetailStates"))
    fun carDetailStates(view: ViewPager, isOpen: Boolean) {
        // Works like carDetailState but slides a ViewPager, and posts the same two RxBus values,
        // so subscribers cannot tell which of the two panels moved.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        val openMargin = DensityUtil.dip2px(view.context, 35f)
        val closedMargin = -lp.height - (DensityUtil.dip2px(view.context, 35f))
        if (isOpen) {
            val valueAnimator = ValueAnimator.ofInt(closedMargin, openMargin)
            //动画时长
            valueAnimator.setDuration(500)
            //这次的匀变速设置为 先快再慢
            valueAnimator.setInterpolator(DecelerateInterpolator(2f))
            //每次轮询都会对新值进行设置并赋值
            valueAnimator.addUpdateListener { animator ->
                //获得value值
                val value = animator.getAnimatedValue() as Int
                //将值设置给bottomMaring属性
                lp.bottomMargin = value
                //更改属性后，调用以下方法进行布局更新
                view.setLayoutParams(lp)
                RxBus.get().send(65542)
            }
            valueAnimator.start()
        } else {
            val valueAnimator = ValueAnimator.ofInt(openMargin, closedMargin)
            //动画时长
            valueAnimator.setDuration(500)
            //这次的匀变速设置为 先快再慢
            valueAnimator.setInterpolator(DecelerateInterpolator(2f))
            //每次轮询都会对新值进行设置并赋值
            valueAnimator.addUpdateListener { animator ->
                //获得value值
                val value = animator.getAnimatedValue() as Int
                //将值设置给bottomMaring属性
                lp.bottomMargin = value
                //更改属性后，调用以下方法进行布局更新
                view.setLayoutParams(lp)
                RxBus.get().send(65543)
            }
            valueAnimator.start()
        }

    }


    /**
     * 绘制地图车
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("cars"))
    fun cars(mapView: MapView, cars: List<Car.CarDetail>) {
        // Keeps the map's car markers in step with the bound list, keyed by carId in the shared
        // markers map.
        val map = mapView.map
        val adds = getAddedCars(cars)
        // Each removed car loses its marker both on the map and in markers; ids that have no
        // marker are skipped.
        val rremoveList = getRemovedCars(cars)
        for (removeCar in rremoveList) {
            val removeMarker = markers[removeCar.carId]
            if (removeMarker != null) {
                removeMarker.remove()
                markers.remove(removeCar.carId)
            }
        }
        // Each car reported as added gets a new marker carrying the car as its object, with a
        // z-index from isEnable where 1 means ZINDEX_ENABLE.
        for (addCar in adds) {
            val marker = map.addMarker(MarkerOptions()
                    .position(LatLng(addCar.latitude, addCar.longitude))
                    .icon(getCarIcon(addCar)))
            marker.`object` = addCar
            marker.hideInfoWindow()
            marker.zIndex = if (addCar.isEnable == 1) ZINDEX_ENABLE else ZINDEX_DISABLE
            markers[addCar.carId] = marker
        }
        // Every car in the list is then checked: a missing marker is created, and an existing one
        // gets the new position, icon, z-index and car object. The map therefore matches the list
        // even for cars the helpers did not report as added.
        for (car in cars) {
            val marker = markers[car.carId]
            if (marker == null) {
                val addMarker = map.addMarker(MarkerOptions()
                        .position(LatLng(car.latitude, car.longitude))
                        .icon(getCarIcon(car)))
                addMarker.`object` = car
                addMarker.hideInfoWindow()
                addMarker.zIndex = if (car.isEnable == 1) ZINDEX_ENABLE else ZINDEX_DISABLE
                markers[car.carId] = addMarker
            } else {
                marker.position = LatLng(car.latitude, car.longitude)
                marker.setIcon(getCarIcon(car))
                marker.hideInfoWindow()
                marker.zIndex = if (car.isEnable == 1) ZINDEX_ENABLE else ZINDEX_DISABLE
                marker.`object` = car
                markers[car.carId] = marker
            }
        }
        // The list is stored as currMapCars only after all markers are updated.
        currMapCars = cars
    }

    @JvmStatic
    @BindingAdapter(value = *arrayOf("carClusters"))
    fun carClusters(mapView: MapView, carClusters: Map<Int, List<Car.CarDetail>>) {
        // Station markers are drawn by the addStationMarks extension from the Int-keyed groups.
        addStationMarks(mapView, carClusters)
    }

    /**
     * 请求焦点
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("requestFocus"))
    fun requestFocusCommand(view: View, needRequestFocus: Boolean?) {
        // A null value throws NullPointerException here, so the bound expression must be non-null.
        // True makes the view focusable in touch mode before requesting focus; false clears focus.
        if (needRequestFocus!!) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        } else {
            view.clearFocus()
        }
    }


    /**
     * Binding焦点变化
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("onFocusChangeCommand"))
    fun onFocusChangeCommand(view: View, onFocusChangeCommand: Command<Boolean>?) {
        // Replaces any earlier focus listener on the view; the new focus state is passed to the
        // command as its argument.
        view.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, b: Boolean) {
                if (onFocusChangeCommand != null) {
                    onFocusChangeCommand.execute(b)
                }
            }
        }
    }

    /**
     * Binding触摸事件
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("onTouchCommand"))
    fun onTouchCommand(view: View, onTouchCommand: ResponseCommand<MotionEvent, Boolean>?) {
        // Replaces any earlier touch listener. The command's Boolean result becomes the listener's
        // return value, so true consumes the event and a null result throws. With no command it
        // returns false, so touches are handled normally.
        view.setOnTouchListener { view, motionEvent ->
            if (onTouchCommand != null) {
                onTouchCommand.execute(motionEvent)!!
            } else false
        }
    }

    /**
     * 设置banner首页图片
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("bannerImg"))
    fun setBannerImages(banner: Banner, imgs: List<String>) {
        // The loader and images must be set before start(); this adapter uses GlideImageLoader,
        // while setBannerCarImages uses CarImageLoader.
        banner.setImageLoader(GlideImageLoader())
        banner.setImages(imgs)
        banner.start()
    }


    /**
     * 添加服务保障页面
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("service"))
    fun addService(container: LinearLayout, service: List<String>?) {
        // Rows are cleared first so a rebind replaces rather than appends; a null list leaves the
        // container empty.
        container.removeAllViews()
        if (service != null) {
            for (content in service) {
                // Each string gets its own item_service row, with the text shown in R.id.textView.
                val view = LayoutInflater.from(container.context).inflate(R.layout.item_service, null)
                val textView = view.findViewById<TextView>(R.id.textView)
                textView.text = content
                container.addView(view)
            }
        }
    }

    /**
     * 添加注意事项
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("remarks"))
    fun addRemarks(container: LinearLayout, remarks: String) {
        container.removeAllViews()
        // remarks must be a JSON array string such as ["a","b"], which gives two item_remark rows;
        // anything else makes JSONArray throw JSONException.
        val array = JSONArray(remarks)
        for (i in 0 until array.length()) {
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_remark, null)
            view.findViewById<SuperTextView>(R.id.text).setLeftString(array.getString(i))
            container.addView(view)
        }
    }


    /**
     * 添加车型套餐
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("packages"))
    fun initPackages(container: LinearLayout, packages: List<Package.Detail>) {
        // Builds one item_package row per package; existing rows are removed first, so the list is
        // rebuilt on each bind.
        container.removeAllViews()
        for (detail in packages) {
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_package, null)
            val glide = Glide.with(container.context)
            glide.load(detail.carImg).into(view.findViewById<ImageView>(R.id.img))
            val carType = view.findViewById<TextView>(R.id.car_type)
            carType.text = detail.brand
            // The marker label is filled and shown only when imgMarke is non-empty; otherwise it
            // keeps its visibility from the layout.
            if (detail.config.imgMarke.isNotEmpty()) {
                val imgMarker = view.findViewById<TextView>(R.id.imgMarker)
                imgMarker.text = detail.config.imgMarke
                imgMarker.visible()
            }

            // powerType 0 gets white text on electronic_bg with the 新能源 tag. powerType 1 shows the
            // gearbox, 手动档 for gearboxType 0 and 自动档 for any other value. Any other powerType
            // leaves the tag as inflated.
            when (detail.powerType) {
                0 -> {
                    view.findViewById<TextView>(R.id.tag).setTextColor(container.context.resources.getColor(R.color.white))
                    view.findViewById<TextView>(R.id.tag).setBackgroundResource(R.drawable.electronic_bg)
                    view.findViewById<TextView>(R.id.tag).text = "新能源"
                }
                1 -> {
                    view.findViewById<TextView>(R.id.tag).setBackgroundResource(R.drawable.power_type_bg)
                    view.findViewById<TextView>(R.id.tag).text = if (detail.gearboxType == 0) "手动档" else "自动档"
                }
            }

            // A null or empty cityName shows 未知.
            if (!TextUtils.isEmpty(detail.cityName)) {
                view.findViewById<TextView>(R.id.tv_location_logo).text = detail.cityName
            } else {
                view.findViewById<TextView>(R.id.tv_location_logo).text = "未知"
            }

            //租赁模式
            var original = ""
            var price = ""
            // salesModel picks the two price lines. For 1, originalPrice 199 and discountPrice 99
            // give 原价:199 and ¥99 / followed by the unit. For 2 the lines are monthlyPay and
            // firstPayment, for 3 endPayment and firstPayment, and any other value leaves both
            // lines blank.
            when (detail.salesModel) {
                1 -> {
                    original = "原价:" + detail.config.originalPrice
                    price = "¥" + detail.config.discountPrice + " /" + detail.config.unit
                }
                2 -> {
                    original = "月供:" + detail.config.monthlyPay
                    price = "首付" + detail.config.firstPayment
                }
                3 -> {
                    original = "尾款:" + detail.config.endPayment
                    price = "首付" + detail.config.firstPayment
                }
            }
            view.findViewById<TextView>(R.id.original_price).text = original
            view.findViewById<TextView>(R.id.price).text = price

            // Only isEnable 1 opens package_detail through Router, with the package fields and
            // type 1 as extras. Otherwise a notice is shown by casting container.context to
            // Activity, so the container must live in an Activity context.
            view.setOnClickListener {
                //套餐上线
                if (detail.isEnable == 1) {
                    Router.build("package_detail")
                            .with("packageId", detail.id)
                            .with("imgs", detail.showImgs)
                            .with("mName", detail.brand)
                            .with("gearbox", detail.gearboxType)
                            .with("mPowerType", detail.powerType)
                            .with("services", detail.services)
                            .with("mDescription", detail.description)
                            .with("start", detail.startDelayDays)
                            .with("end", detail.endDelayDays)
                            .with("salesModel", detail.salesModel)
                            .with("type", 1)
                            .with("cityCode", detail.cityCode)
                            .go(container.context)
                } else {
                    (container.context as Activity).showInfo("该车型即将上线,敬请期待")
                }

            }
            container.addView(view)
        }
    }

    /**
     * Same as setBannerImages, except the images are loaded through CarImageLoader.
     */
    @JvmStatic
    @BindingAdapter(value = *arrayOf("bannerCarImg"))
    fun setBannerCarImages(banner: Banner, imgs: List<String>) {
        banner.setImageLoader(CarImageLoader())
        banner.setImages(imgs)
        banner.start()
    }

    @JvmStatic
    @BindingAdapter(value = *arrayOf("bannerClick"))
    fun setBannerOnClick(banner: Banner, command: Command<Int>) {
        // Replaces any earlier banner listener and passes the tapped position to the command,
        // which must be non-null.
        banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                command.execute(position)
            }
        })
    }

}
