package com.ixrolix.beehive.util.rxBus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method with no parameters that {@link RxBus} calls, on the main thread, each time
 * {@code RxBus.get().send(code)} is called with this code while its object is registered.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /** The event code, e.g. 65536 (user changed) or 65537 (login done). */
    int code();
}
