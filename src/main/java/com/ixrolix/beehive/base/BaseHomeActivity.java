/*
 * Base for map screens: after BaseActivity's setup it finds the MapView with id map, forwards
 * onCreate state to it and takes its AMap. It draws markers for nearby power bars, parks and cars,
 * and the marker whose id matches the current selection gets the pressed icon. Every such marker
 * carries its entity as its object, which is how clearMarker removes only these markers. Car icons
 * come from the static bitmap maps when the car type's normal icon is cached there, else from
 * image files whose paths are saved in preferences, else from bundled drawables.
 */
package com.ixrolix.beehive.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.entity.NearbyCarDetailsEntity;
import com.ixrolix.beehive.entity.NearbyCarEntity;
import com.ixrolix.beehive.entity.NearbyParkEntity;
import com.ixrolix.beehive.entity.NearbyPowerBarsEntity;
import com.ixrolix.beehive.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseHomeActivity extends BaseActivity {
    /**
     * Static, so shared by every instance; keyed by the car type's icon id and holding Bitmaps, as
     * the casts in addMark require.
     */
    public static Map<String, Object> markIconNormal = new HashMap<String, Object>();
    public static Map<String, Object> markIconPress = new HashMap<String, Object>();
    /**
     * Icon codes read by getCarIcon; only the two car codes are handled there.
     */
    protected static final int CAR_NORMAL_ICON = 0X001;
    protected static final int CAR_PRESSED_ICON = 0X002;
    protected static final int PARK_NORMAL_ICON = 0X003;
    protected static final int PARK_PRESSED_ICON_ICON = 0X004;
    protected static final int POWERBAR_NORMAL_ICON = 0X005;
    protected static final int POWERBAR_PRESSED_ICON_ICON = 0X006;
    /**
     * Request codes form a separate set whose values overlap the icon codes above, so the two sets
     * must not be mixed in one switch.
     */
    protected static final int YUDING_CODE = 0X001;
    protected static final int ADDRESS_CODE = 0X002;
    protected static final int PAY_CODE = 0X003;
    protected static final int CAR_LIST_CODE = 0X004;
    protected static final int ChARGE_LIST_CODE = 0X005;
    protected static final int PARKS_LIST_CODE = 0X006;
    protected static final int LOGIN_CODE = 0X007;
    protected static final int REGISTERGUIDE_CODE = 0X008;
    protected static final int COLLECT_CODE = 0X009;
    protected AMap aMap;
    protected MapView mapView;
    /**
     * Compared as a string with each car id, so "42" matches car id 42.
     */
    protected String mMarkerCarId;
    /**
     * Stays false until the first clearMarker call, which only sets it.
     */
    protected boolean IS_FLUSH = false;// 清除图标判断
    /**
     * While true, addMark for cars draws nothing.
     */
    protected boolean IS_RENT = false;// 租赁状态判断
    protected int parkId;
    protected int powbarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the hooks inside super.onCreate, so content holding the map must already
        // be set by then, and hooks that touch mapView or aMap still see null.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 必须要写
        // aMap is null on a fresh instance, so this fetches it once here.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

    }

    /**
     * All five hooks are empty so that subclasses override only the ones they need.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initLinstener() {

    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void initDataCallBack() {

    }

    @Override
    protected void initData() {

    }

    // 只显示选中的那一项
    public void showSelectedButton(TextView iv_goto, TextView iv_walk, TextView iv_rent, int selected) {
        // All three are hidden first; 1 shows goto, 2 walk and 3 rent, and any other value leaves
        // all hidden.
        iv_goto.setVisibility(View.GONE);
        iv_walk.setVisibility(View.GONE);
        iv_rent.setVisibility(View.GONE);
        switch (selected) {
        case 1:
            iv_goto.setVisibility(View.VISIBLE);
            break;
        case 2:
            iv_walk.setVisibility(View.VISIBLE);
            break;
        case 3:
            iv_rent.setVisibility(View.VISIBLE);
            break;
        }

    }

    // 获得车图片
    public View getCarIcon(int type) {
        // A new view is built on every call; a type other than the two car codes returns it with
        // no image.
        ImageView view = new ImageView(context);
        // Stored files are used only when both paths exist; decodeFile gives null for an
        // unreadable file, which leaves the view blank.
        if (sp.getString("car_press", null) != null && sp.getString("car_normal", null) != null) {
            switch (type) {
            case CAR_NORMAL_ICON:
                Bitmap normalbitmap = BitmapFactory.decodeFile(sp.getString("car_normal", null));
                view.setImageBitmap(normalbitmap);
                break;
            case CAR_PRESSED_ICON:
                Bitmap presbitmap = BitmapFactory.decodeFile(sp.getString("car_press", null));
                view.setImageBitmap(presbitmap);
                break;
            }
        } else {
            switch (type) {
            case CAR_NORMAL_ICON:
                view.setImageResource(R.drawable.map_normal_car);
                break;
            case CAR_PRESSED_ICON:
                view.setImageResource(R.drawable.map_press_car);
                break;
            }
        }
        return view;
    }

    // 清除上次的图标
    public void clearMarker() {
        // The first call only sets the flag and removes nothing; later calls remove markers.
        if (!IS_FLUSH) {
            IS_FLUSH = true;
        } else {
            if (aMap != null) {
                // Only markers on screen are returned, and only those carrying an object, i.e.
                // ones placed by addMark, are destroyed.
                List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();

                for (Marker marker : mapScreenMarkers) {
                    if (marker.getObject() != null) {
                        marker.destroy();
                    }
                }
                aMap.invalidate();
            } else {
                // When aMap was null it is fetched here, but nothing is cleared on this call.
                aMap = mapView.getMap();
            }
        }

    }

    // 添加充电站的图标
    protected void addMark(NearbyPowerBarsEntity obj) {
        List<NearbyPowerBarsEntity.Powerbar> powerbars = obj.getPowerbars();
        // Only a stored 1 selects type 1. Any other value, e.g. 2, leaves powerType at 0.
        int power = sp.getInt("powerType", 0);
        int powerType = 0;
        if (power == 0) {
            powerType = 0;
        }
        if (power == 1) {
            powerType = 1;
        }
        for (int i = 0; i < powerbars.size(); i++) {
            // Bars of the other type get no marker at all.
            if (powerType == powerbars.get(i).getType()) {
                // Anchor 0.5, 0.5 centres the icon on the position; the bar whose id equals
                // powbarId gets the pressed icon.
                Marker marker = aMap.addMarker((new MarkerOptions().anchor(0.5F, 0.5F))
                        .icon(BitmapDescriptorFactory.fromResource(powerbars.get(i).getId() == powbarId ? R.drawable.map_press_oil : R.drawable.map_nornal_oil))
                        .position((new LatLng(powerbars.get(i).getLatitude(), powerbars.get(i).getLongitude()))));
                // Setting the object marks this marker for removal by clearMarker.
                marker.setObject(powerbars.get(i));
                marker.hideInfoWindow();
            }
        }
        aMap.invalidate();
    }

    /**
     * 添加停车场的图标
     */
    protected void addMark(NearbyParkEntity obj){
        List<NearbyParkEntity.Park> parks =obj.getParks();
        // Every park is drawn; only the one whose id equals parkId gets the pressed icon.
        for (int i = 0; i < parks.size(); i++) {
            Marker marker = aMap.addMarker((new MarkerOptions().anchor(0.5F, 0.5F)).icon(
                    BitmapDescriptorFactory.fromResource((parks.get(i).getId()==parkId?R.drawable.map_press_park:R.drawable.map_normal_park)))
                            .position((new LatLng(parks.get(i).getLatitude(), parks.get(i).getLongitude()))));
            marker.setObject(parks.get(i));
            marker.hideInfoWindow();
        }
        aMap.invalidate();
    }

    // 添加车辆的图标
    protected void addMark(NearbyCarEntity obj) {
        if (!IS_RENT) {
            LogUtils.libraryE("图标数量：" + markIconNormal.size() + markIconNormal + "++" + markIconPress);
            List<NearbyCarDetailsEntity> cars = obj.getCars();
            // A null or empty list adds no markers and skips the redraw.
            if (cars != null && cars.size() > 0) {
                Marker marker;
                for (int i = 0; i < cars.size(); i++) {
                    // Cached bitmaps are used only when the normal icon for this car's type is
                    // present; the pressed one is looked up by a separate key.
                    if (markIconNormal.get(cars.get(i).getTd().getIMG_ICON_ID_NOR()) != null) {
                        ImageView ivNormal = new ImageView(context);
                        ImageView ivPress = new ImageView(context);
                        ivNormal.setImageBitmap((Bitmap) markIconNormal.get(cars.get(i).getTd().getIMG_ICON_ID_NOR()));
                        ivPress.setImageBitmap((Bitmap) markIconPress.get(cars.get(i).getTd().getIMG_ICON_TD_PRE()));
                        marker = aMap.addMarker(
                                (new MarkerOptions().anchor(0.5F, 0.5F)).icon(BitmapDescriptorFactory.fromView((new StringBuilder(String.valueOf(cars.get(i).getCarId()))).toString().equals(mMarkerCarId) ? ivPress : ivNormal))
                                        .position((new LatLng(cars.get(i).getLatitude(), cars.get(i).getLongitude()))));
                        marker.setObject(cars.get(i));
                        marker.hideInfoWindow();
                    } else {
                        // getCarIcon handles only CAR_NORMAL_ICON and CAR_PRESSED_ICON.
                        marker = aMap.addMarker(
                                (new MarkerOptions().anchor(0.5F, 0.5F)).icon(BitmapDescriptorFactory.fromView((new StringBuilder(String.valueOf(cars.get(i).getCarId()))).toString().equals(mMarkerCarId) ? getCarIcon(CAR_PRESSED_ICON) : getCarIcon(CAR_NORMAL_ICON)))
                                        .position((new LatLng(cars.get(i).getLatitude(), cars.get(i).getLongitude()))));
                        marker.setObject(cars.get(i));
                        marker.hideInfoWindow();
                    }
                }
                aMap.invalidate();
            }
        }
    }
}
