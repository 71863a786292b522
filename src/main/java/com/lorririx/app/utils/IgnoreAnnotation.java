/*
 * Marks fields, kept at runtime, that IgnoreAnnotationExclusionStrategy makes Gson skip.
 */
package com.lorririx.app.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreAnnotation {
}
