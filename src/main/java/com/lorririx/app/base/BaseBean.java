package com.lorririx.app.base;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Parent of the beans that bind to views and travel in Intents and Bundles: observable through
 * notifyChange, and Serializable. BaseObservable's listener registry is transient, so only the
 * subclass's own fields are serialized.
 */
public class BaseBean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;
}
