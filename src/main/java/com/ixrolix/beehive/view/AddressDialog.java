/*
 * Loads the whole province, city and district tree from a raw JSON resource with Gson and drives
 * three cascading wheels from it. A province change refills the city wheel, and a city change
 * refills the district wheel; each refilled wheel is reset to its first entry, so the selected
 * positions stay inside the lists they index. Confirm reads that path back, packs the three names
 * into a Bundle and posts it through the handler given to the constructor.
 */
package com.ixrolix.beehive.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.ixrolix.beehive.R;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a province, city and district (from res/raw/address_data.json). Confirm sends the three
 * names to the handler as one message whose data holds mCurrentProviceName, mCurrentCityName and
 * mCurrentDistrictName, then closes.
 */
public class AddressDialog extends Dialog {

    /**
     * Gson fills these classes by field name, so the JSON keys must be name, cities and districts.
     */
    private static class Province {
        String name;
        List<City> cities;
    }

    private static class City {
        String name;
        List<String> districts;
    }

    private final Handler mHandler;
    private List<Province> mProvinces;
    private WheelPicker mProvinceWheel, mCityWheel, mDistrictWheel;

    public AddressDialog(Context context, Handler handler) {
        super(context);
        mHandler = handler;
        setContentView(R.layout.dialog_address);
        // The resource is parsed once per dialog; the list keeps the file's order, and the wheel
        // positions rely on that order.
        mProvinces = Arrays.asList(new Gson().fromJson(
                new InputStreamReader(context.getResources().openRawResource(R.raw.address_data)), Province[].class));
        mProvinceWheel = (WheelPicker) findViewById(R.id.id_province);
        mCityWheel = (WheelPicker) findViewById(R.id.id_city);
        mDistrictWheel = (WheelPicker) findViewById(R.id.id_district);

        List<String> names = new ArrayList<String>();
        for (Province p : mProvinces) {
            names.add(p.name);
        }
        mProvinceWheel.setData(names);
        mProvinceWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                showCities();
            }
        });
        mCityWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                showDistricts();
            }
        });
        // Fills the city and district wheels for the province shown first, before any selection
        // event has fired.
        showCities();

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Province province = mProvinces.get(mProvinceWheel.getSelectedItemPosition());
                City city = province.cities.get(mCityWheel.getSelectedItemPosition());
                Bundle bundle = new Bundle();
                bundle.putString("mCurrentProviceName", province.name);
                bundle.putString("mCurrentCityName", city.name);
                bundle.putString("mCurrentDistrictName", city.districts.get(mDistrictWheel.getSelectedItemPosition()));
                // obtainMessage takes a pooled Message bound to mHandler with what set to 0; the
                // names travel only in its data.
                Message msg = mHandler.obtainMessage();
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                dismiss();
            }
        });
    }

    private void showCities() {
        Province province = mProvinces.get(mProvinceWheel.getSelectedItemPosition());
        List<String> names = new ArrayList<String>();
        for (City c : province.cities) {
            names.add(c.name);
        }
        // Reset before setData so that showDistricts reads city 0; an earlier position past the
        // end of a shorter list would make get throw.
        mCityWheel.setSelectedItemPosition(0);
        mCityWheel.setData(names);
        showDistricts();
    }

    private void showDistricts() {
        Province province = mProvinces.get(mProvinceWheel.getSelectedItemPosition());
        City city = province.cities.get(mCityWheel.getSelectedItemPosition());
        // The same reset for districts, so the position read on confirm lies within the new list.
        mDistrictWheel.setSelectedItemPosition(0);
        mDistrictWheel.setData(city.districts);
    }
}
