/*
 * Observable String field whose no-argument constructor starts it at an empty string, not null.
 */
package com.lorririx.lib.bean;

import androidx.databinding.ObservableField;

public class ObservableString extends ObservableField<String> {

    public ObservableString(String value) {
        set(value);
    }

    public ObservableString() {
        set("");
    }

}
