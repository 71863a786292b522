/*
 * A process-wide event bus built on a data-binding observable. send raises a property-change
 * notification for an int type, optionally caching a payload per type, and each registered
 * OnObserverableListener receives the type through call. register wraps each listener in an
 * OnPropertyChangedCallback and keeps the pair in notifys, so unRegister can remove the exact
 * callback that was added. observable and notifys are created inside getInstance, so getInstance
 * must run before anything uses them.
 */
package com.lorririx.lib.utils;

import androidx.databinding.Observable;

import com.lorririx.lib.bean.NotifyObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotifyUtil {

    public static NotifyUtil getInstance() {
        // Double-checked locking; because instance is volatile, a thread that sees it non-null
        // also sees observable and notifys set.
        if (instance == null) {
            synchronized (NotifyUtil.class) {
                if (instance == null) {
                    observable = new NotifyObservable();
                    notifys = new ArrayList<>();
                    instance = new NotifyUtil();
                }
            }
        }
        return instance;
    }

    private NotifyUtil() {

    }

    public static volatile NotifyUtil instance;

    private static NotifyObservable observable;

    /**
     * 全局数据接受者集合
     */
    private static ArrayList<ObserverableBean> notifys;

    /**
     * Keeps only the latest payload per type and never removes entries, so getData returns it
     * until it is overwritten, even after later send(type) calls without data.
     */
    private static Map<Integer, Object> dataCache = new HashMap<>();

    /**
     * 发送空数据
     */
    public void send(int type) {
        observable.notifyPropertyChanged(type);
    }

    /**
     * 发送有数据传递
     */
    public void send(int type, Object object) {
        // The payload is stored before notifying, so a listener can read it through getData inside
        // its callback.
        dataCache.put(type, object);
        observable.notifyPropertyChanged(type);
    }

    /**
     * 获取存在的数据
     */
    public Object getData(int type) {
        return dataCache.get(type);
    }

    /**
     * 注册观察者
     */
    public void register(OnObserverableListener onObserverableListener) {
        // The callback is built before the duplicate check and discarded if the listener is
        // already registered.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onObserverableListener.call(propertyId);
            }
        };
        ObserverableBean observerableBean = new ObserverableBean(callback, onObserverableListener);
        boolean isExist = false;
        for (int i = 0; i < notifys.size(); i++) {
            // Duplicates are judged by reference identity, so registering the same listener twice
            // adds only one callback.
            if (notifys.get(i).listener == onObserverableListener) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            notifys.add(observerableBean);
            observable.addOnPropertyChangedCallback(callback);
        }
    }

    /**
     * 解绑观察者
     */
    public void unRegister(OnObserverableListener onObserverableListener) {
        int index = -1;
        for (int i = 0; i < notifys.size(); i++) {
            if (notifys.get(i).listener == onObserverableListener) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            // Removes the wrapper callback, since that, not the listener, is what the observable
            // holds. An unknown listener is ignored.
            observable.removeOnPropertyChangedCallback(notifys.get(index).callback);
            notifys.remove(index);
        }
    }

    private static class ObserverableBean {
        Observable.OnPropertyChangedCallback callback;
        OnObserverableListener listener;

        public ObserverableBean(Observable.OnPropertyChangedCallback callback, OnObserverableListener listener) {
            this.callback = callback;
            this.listener = listener;
        }
    }

    public interface OnObserverableListener {
        void call(int type);
    }
}
