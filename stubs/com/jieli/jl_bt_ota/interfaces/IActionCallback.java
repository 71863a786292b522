// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota), written for this build.
// IActionCallback: result of an asynchronous OTA action.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IActionCallback<T> {

    void onSuccess(T result);

    void onError(BaseError error);
}
