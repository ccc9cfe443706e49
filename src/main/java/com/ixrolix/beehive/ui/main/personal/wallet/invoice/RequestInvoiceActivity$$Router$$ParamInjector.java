/*
 * Sets RequestInvoiceActivity's totalBalance and orderIds fields by reflection from the launching
 * intent's extras. Each field has its own try block, so a failure on totalBalance still lets
 * orderIds be set. totalBalance keeps its current value when its extra is missing, while orderIds
 * becomes null.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class RequestInvoiceActivity$$Router$$ParamInjector implements ParamInjector {
    public void inject(Object o) {
        RequestInvoiceActivity activity = ((RequestInvoiceActivity) o);
        Bundle bundle = activity.getIntent().getExtras();
        try {
            Field field = RequestInvoiceActivity.class.getDeclaredField("totalBalance");
            field.setAccessible(true);
            field.set(activity, bundle.getDouble("totalBalance", (double) field.get(activity)));
        } catch(Exception e) { e.printStackTrace(); }
        try {
            Field field = RequestInvoiceActivity.class.getDeclaredField("orderIds");
            field.setAccessible(true);
            field.set(activity, bundle.getSerializable("orderIds"));
        } catch(Exception e) { e.printStackTrace(); }
    }
}
