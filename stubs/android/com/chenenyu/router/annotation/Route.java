// Stand-in for com.chenenyu.router's @Route (the router is not served by any registry).
// Runtime retention: Router builds its route table at run time by reading this annotation from the
// activities that the manifest declares. The app writes @Route("x") and @Route(value = ["x"]).
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    /** The route paths that open the annotated activity. */
    String[] value();
}
