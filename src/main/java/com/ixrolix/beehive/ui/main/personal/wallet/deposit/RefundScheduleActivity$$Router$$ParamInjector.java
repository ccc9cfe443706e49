/*
 * Copies the "refundId" long extra from the launching intent into the activity's private refundId
 * field by reflection. When the extra is absent, getLong falls back to the field's current value,
 * so it stays 0. Any exception is printed and swallowed.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class RefundScheduleActivity$$Router$$ParamInjector implements ParamInjector {
    public void inject(Object o) {
        RefundScheduleActivity activity = ((RefundScheduleActivity) o);
        Bundle bundle = activity.getIntent().getExtras();
        try {
            Field field = RefundScheduleActivity.class.getDeclaredField("refundId");
            field.setAccessible(true);
            field.set(activity, bundle.getLong("refundId", (long) field.get(activity)));
        } catch(Exception e) { e.printStackTrace(); }
    }
}
