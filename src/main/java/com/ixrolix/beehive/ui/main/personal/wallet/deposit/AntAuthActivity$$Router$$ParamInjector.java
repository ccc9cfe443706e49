package com.ixrolix.beehive.ui.main.personal.wallet.deposit;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

/**
 * The router looks this class up by name, so the name must stay as it is.
 */
public class AntAuthActivity$$Router$$ParamInjector implements ParamInjector {
    public void inject(Object o) {
        AntAuthActivity activity = ((AntAuthActivity) o);
        Bundle bundle = activity.getIntent().getExtras();
        try {
            // Must match the field name in AntAuthActivity; a rename leaves url empty.
            Field field = AntAuthActivity.class.getDeclaredField("url");
            field.setAccessible(true);
            // A missing extra keeps the current "", which the page reports; no extras at all
            // throws and is logged.
            field.set(activity, bundle.getString("url", (String) field.get(activity)));
        } catch(Exception e) { e.printStackTrace(); }
    }
}
