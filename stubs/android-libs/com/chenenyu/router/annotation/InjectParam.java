// Stand-in for the Router library's @InjectParam (com.chenenyu.router): marks a field filled from
// the intent extras by the activity's X$$Router$$ParamInjector.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectParam {
}
