package com.ixrolix.beehive.ui.main.personal.wallet.deposit;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

/**
 * The router looks this class up by name, so the name must stay as it is.
 */
public class PayDepositActivity$$Router$$ParamInjector implements ParamInjector {
    public void inject(Object o) {
        PayDepositActivity activity = ((PayDepositActivity) o);
        Bundle bundle = activity.getIntent().getExtras();
        try {
            // Must match the field name in PayDepositActivity; a rename leaves it false.
            Field field = PayDepositActivity.class.getDeclaredField("isFromFission");
            field.setAccessible(true);
            // A missing extra keeps the current false; no extras at all throws and is logged.
            field.set(activity, bundle.getBoolean("isFromFission", (boolean) field.get(activity)));
        } catch(Exception e) { e.printStackTrace(); }
    }
}
