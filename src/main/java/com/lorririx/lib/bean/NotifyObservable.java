/*
 * Implements the data-binding Observable contract by keeping a lazily created
 * PropertyChangeRegistry and passing add, remove and notify calls to it. The registry is only
 * created when the first callback is added. Removal and notification read it under the object lock
 * and return early while it is still null, so a notification sent before any observer exists does
 * nothing.
 */
package com.lorririx.lib.bean;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class NotifyObservable implements Observable {

    private transient PropertyChangeRegistry mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        PropertyChangeRegistry mCallbacks;
        synchronized (this) {
            mCallbacks = this.mCallbacks;
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    public void notifyChange() {
        PropertyChangeRegistry mCallbacks;
        synchronized (this) {
            mCallbacks = this.mCallbacks;
            if (mCallbacks == null) {
                return;
            }
        }
        // Field id 0 tells callbacks that every property may have changed, as in the data-binding
        // convention.
        mCallbacks.notifyCallbacks(this, 0, null);
    }

    public void notifyPropertyChanged(int fieldId) {
        PropertyChangeRegistry mCallbacks;
        synchronized (this) {
            mCallbacks = this.mCallbacks;
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }

}
