package com.ixrolix.beehive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheAndVerificationTest {

    @Test
    public void cacheFallsBackToTheDefaultAndForgetsRemovedKeys() {
        Context context = RuntimeEnvironment.getApplication();
        Cache cache = Cache.get(context);
        assertEquals("028", cache.getAsString("city_code", "028"));
        cache.put("city_code", "330100");
        assertEquals("330100", Cache.get(context).getAsString("city_code", "028"));
        cache.remove("city_code");
        assertEquals("028", cache.getAsString("city_code", "028"));
        assertNull(cache.getAsString("city_code"));
    }

    @Test
    public void phoneCheckTakesElevenDigitsStartingWithOne() {
        assertTrue(VerificationUtils.matcherPhoneNum("13800138000"));
        assertFalse(VerificationUtils.matcherPhoneNum("1380013800"));
        assertFalse(VerificationUtils.matcherPhoneNum("23800138000"));
        assertFalse(VerificationUtils.matcherPhoneNum("138001380001"));
    }
}
