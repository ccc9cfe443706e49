/*
 * Supplies the pages of a ViewPager of car cards, each inflated from a layout and filled from one
 * car detail. mData and mViews are parallel lists of the same length; instantiateItem records a
 * page's inner content view by position, destroyItem clears it, and getCardViewAt hands it to
 * card-based callers. bind fills the static fields at once and wires clicks to the web browser,
 * navigation and image browser. It then starts a parking-info request whose callback later fills
 * in location, floor and up to three photos.
 */
package com.ixrolix.beehive.util.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.net.Api;
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate;
import com.ixrolix.beehive.common.extension.GoExtensionKt;
import com.ixrolix.beehive.common.view.CarDetailProgress;
import com.ixrolix.beehive.entity.Car;
import com.ixrolix.beehive.entity.ParkingInfo;
import com.ixrolix.beehive.requestEntity.ParkInfoRequest;
import com.ixrolix.beehive.util.AlertUtil;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarDetailsPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Holds the caller's list itself rather than a copy, so addCardItem appends to that same list.
     */
    private List<Car.CarDetail> mData;
    /**
     * One slot per item, null until that page is instantiated and set back to null when it is
     * destroyed.
     */
    private List<View> mViews;
    private float mBaseElevation;
    private Activity mActivity;

    public CarDetailsPagerAdapter(Activity activity, List<Car.CarDetail> carDetails) {
        this.mData = carDetails;
        mViews = new ArrayList<>();
        // Pre-filled with nulls because ArrayList.set in instantiateItem needs the index to exist
        // already.
        for (int i = 0; i < carDetails.size(); i++) {
            mViews.add(null);
        }
        mActivity = activity;
    }

    public void addCardItem(Car.CarDetail item) {
        // Adds a null slot alongside the new item so both lists stay the same length.
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public View getCardViewAt(int i) {
        // Returns null for any position whose page is not currently instantiated.
        return mViews.get(i);
    }

    public Car.CarDetail getItem(int i) {
        return mData.get(i);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the root view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.car_detail_item, container, false);

        container.addView(view);
        bind(mData.get(position), view);
        View carContent = view.findViewById(R.id.car_content);
        // Stores the car_content child, not the root, so getCardViewAt returns the inner card
        // view.
        mViews.set(position, carContent);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem returned for this position.
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(Car.CarDetail item, View view) {
        ((TextView) view.findViewById(R.id.plate)).setText(item.getDesp());
        ((TextView) view.findViewById(R.id.restrict_content)).setText(item.getRestrictionMsg());
        ((TextView) view.findViewById(R.id.car_model)).setText(item.getCarInfo());
        TextView fuelText = ((TextView) view.findViewById(R.id.fuel_text));
        // powerPercent is treated as a fraction: 0.756 becomes 75.6, shown as "75%" because
        // intValue truncates.
        Double percent = item.getPowerPercent() * 100.0;
        fuelText.setText(percent.intValue() + "%油量");
        CarDetailProgress progress = (CarDetailProgress) view.findViewById(R.id.fuel_progress);
        progress.setProgress(percent.intValue());
        // Groups thousands with no decimals, e.g. 1234567.8 metres is shown as 1,234,568.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
        // Straight-line distance in metres between the user's current position and the car.
        double distance = AMapUtils.calculateLineDistance(GoExtensionKt.getMyLatLng(), new LatLng(item.getLatitude(), item.getLongitude()));
        ((TextView) view.findViewById(R.id.distance)).setText("距离您" + decimalFormat.format(distance) + "m");
        ImageView carImage = ((ImageView) view.findViewById(R.id.car_image));
        // A null or empty URL skips loading and leaves the layout's own image in place.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(carImage.getContext())
                    .load(item.getImageUrl()).into(carImage);
        }
        ((TextView) view.findViewById(R.id.rule_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a price role there is no rule URL, so an error toast is shown instead.
                if (item.getPriceRole() != null) {
                    Router.build("webBrowser").with("url", item.getPriceRole().getPriceUrl()).with("title", "计费规则").go(mActivity);
                } else {
                    AlertUtil.getInstance().getToast(mActivity, "无法获取计费规则").error().start();
                }
            }
        });
        ((TextView) view.findViewById(R.id.navi_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("navigation").with("startLatLng", GoExtensionKt.getMyLatLng()).with("endLatLng", new LatLng(item.getLatitude(), item.getLongitude())).go(mActivity);
            }
        });
        TextView location_text = ((TextView) view.findViewById(R.id.location_text));
        TextView parking_type = ((TextView) view.findViewById(R.id.parking_type));
        ImageView img1 = ((ImageView) view.findViewById(R.id.img1));
        ImageView img2 = ((ImageView) view.findViewById(R.id.img2));
        ImageView img3 = ((ImageView) view.findViewById(R.id.img3));
        final List<ImageView> parkImgs = new ArrayList<>();
        parkImgs.add(img1);
        parkImgs.add(img2);
        parkImgs.add(img3);
        // Shared by all three click handlers and filled in place by the request callback, so they
        // see the loaded URLs without being re-registered; indexes 0 to 2 match the slot order.
        final ArrayList<String> photos = new ArrayList<>();
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.showImageBrowser(mActivity, img1, 0, photos);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.showImageBrowser(mActivity, img2, 1, photos);
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.showImageBrowser(mActivity, img3, 2, photos);
            }
        });
        // Runs without a loading indicator and is issued again each time a page is instantiated,
        // since bind is called from instantiateItem.
        new XApiWithoutTemplate<ParkingInfo>(mActivity).setRequest(Api.Companion.getInstance().getService().getParkingInfo(new ParkInfoRequest(item.getCarId()))).showLoading(false).onSuccess(new Function1<ParkingInfo, Unit>() {
            @Override
            public Unit invoke(ParkingInfo parkingInfo) {
                // Only result "10000" counts as success; any other code leaves the location, floor
                // and images as the layout set them.
                if (parkingInfo.getResult().equals("10000")) {
                    if (parkingInfo.getPhotos() != null) {
                        // Clearing first keeps a repeated callback from appending the same URLs
                        // twice.
                        photos.clear();
                        photos.addAll(Arrays.asList(parkingInfo.getPhotos()));
                        // only as many photos as there are image slots are shown inline
                        for (int i = 0; i < parkingInfo.getPhotos().length && i < parkImgs.size(); i++) {
                            Glide.with(parkImgs.get(i).getContext()).load(parkingInfo.getPhotos()[i]).into(parkImgs.get(i));
                        }

                    }
                    // Set even when photos is null, as long as the result code matched.
                    location_text.setText(parkingInfo.getName());
                    parking_type.setText(parkingInfo.getFloor());
                }
                // Java's way of returning Kotlin Unit from a Function1.
                return null;
            }
        }).execute();
    }



}
