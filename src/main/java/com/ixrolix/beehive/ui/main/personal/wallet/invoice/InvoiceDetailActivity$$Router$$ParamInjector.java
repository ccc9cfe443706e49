/*
 * Sets InvoiceDetailActivity's private invoice field by reflection from the launching intent's
 * "invoice" Serializable extra. A missing extra leaves the field null, and any exception is
 * printed and swallowed.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class InvoiceDetailActivity$$Router$$ParamInjector implements ParamInjector {
    public void inject(Object o) {
        InvoiceDetailActivity activity = ((InvoiceDetailActivity) o);
        Bundle bundle = activity.getIntent().getExtras();
        try {
            Field field = InvoiceDetailActivity.class.getDeclaredField("invoice");
            field.setAccessible(true);
            field.set(activity, bundle.getSerializable("invoice"));
        } catch(Exception e) { e.printStackTrace(); }
    }
}
