// Stand-in for com.chenenyu.router's @InjectParam (the router is not served by any registry).
// It marks the fields that the activity's `<Activity>$$Router$$ParamInjector` class fills from the
// intent extras; key is the extra's name ("" = the field's own name).
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectParam {
    String key() default "";
}
