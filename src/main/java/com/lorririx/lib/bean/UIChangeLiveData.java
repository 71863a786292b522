/*
 * Groups the one-shot UI events a view model can raise as separate SingleLiveData fields: show or
 * hide progress, start a page, show a toast, finish, and go back. Each field is created lazily on
 * the first call to its getter. The getter passes the field through createLiveData, which returns
 * it unchanged or a new instance when it is null, and stores the result so later calls return the
 * same object. ParameterField holds string key constants such as CLASS, BUNDLE and NAV_ID.
 */
package com.lorririx.lib.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;

import kotlin.Pair;

public class UIChangeLiveData extends SingleLiveData {
    private SingleLiveData<Pair<String, Boolean>> showProgressEvent;//显示dialog
    private SingleLiveData<Void> dismissProgressEvent;//隐藏dialog
    private SingleLiveData<Map<String, Object>> startActivityEvent;//跳页
    private SingleLiveData<String> showToastEvent;//tost
    private SingleLiveData<Integer> finishEvent;//finish
    private SingleLiveData<Integer> onBackPressedEvent;//返回

    public MutableLiveData<Pair<String, Boolean>> getShowProgressEvent() {
        showProgressEvent = createLiveData(showProgressEvent);
        return showProgressEvent;
    }

    public MutableLiveData<Void> getDismissProgressEvent() {
        dismissProgressEvent = createLiveData(dismissProgressEvent);
        return dismissProgressEvent;
    }

    public MutableLiveData<Map<String, Object>> getStartActivityEvent() {
        startActivityEvent = createLiveData(startActivityEvent);
        return startActivityEvent;
    }

    public MutableLiveData<String> getShowToastEvent() {
        showToastEvent = createLiveData(showToastEvent);
        return showToastEvent;
    }

    public MutableLiveData<Integer> getFinishEvent() {
        finishEvent = createLiveData(finishEvent);
        return finishEvent;
    }

    /**
     * Returns the onBackPressedEvent field, whatever the getter is called.
     */
    public MutableLiveData<Integer> getOnPopEvent() {
        onBackPressedEvent = createLiveData(onBackPressedEvent);
        return onBackPressedEvent;
    }


    /**
     * The raw type lets one helper serve every event field, whatever its value type. Only the
     * caller's assignment keeps a newly created instance.
     */
    private SingleLiveData createLiveData(SingleLiveData liveData) {
        if (liveData == null) {
            liveData = new SingleLiveData();
        }
        return liveData;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, observer);
    }

    public final static class ParameterField {
        public static String CLASS = "CLASS";
        public static String CODE = "code";
        public static String BUNDLE = "BUNDLE";
        public static String INTENT = "intent";
        public static String NAV_ID = "NAV_ID";
        public static String GRAPH_ID = "GRAPH_ID";
    }

}
