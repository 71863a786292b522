/*
 * A Gson exclusion strategy that leaves out every element marked with IgnoreAnnotation. It takes
 * effect only when registered on a GsonBuilder.
 */
package com.lorririx.app.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class IgnoreAnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes fa) {
        return fa.getAnnotation(IgnoreAnnotation.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.getAnnotation(IgnoreAnnotation.class) != null;
    }
}
