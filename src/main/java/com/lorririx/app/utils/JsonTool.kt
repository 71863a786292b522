package com.lorririx.app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * JSON for what the app stores in its own files: fields marked @IgnoreAnnotation (runtime state
 * such as Dialogue.requestPlay) are left out.
 */
object JsonTool {
    private val gson: Gson = GsonBuilder()
        .setExclusionStrategies(IgnoreAnnotationExclusionStrategy())
        .create()

    fun toJson(any: Any?): String = gson.toJson(any)
}
