/*
 * Serializes a list of WrtBean.ResultsDTO entries to JSON with the shared Gson instance and parses
 * it back, using a TypeToken so the generic element type survives erasure.
 */
package com.lorririx.app.utils;

import com.google.gson.reflect.TypeToken;
import com.lorririx.app.bean.WrtBean;

import java.lang.reflect.Type;
import java.util.List;

public class WrtFormatConverter {
    public String objectToString(List<WrtBean.ResultsDTO> list) {
        return GsonInstance.get().toJson(list);
    }

    public List<WrtBean.ResultsDTO> stringToObject(String s) {
        Type type = new TypeToken<List<WrtBean.ResultsDTO>>() {
        }.getType();
        return GsonInstance.get().fromJson(s, type);
    }
}
