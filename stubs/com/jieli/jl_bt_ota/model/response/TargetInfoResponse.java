// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota), written for this build.
// TargetInfoResponse: the device information answer handed to an IActionCallback. The app reads
// none of its content, so it carries none.
package com.jieli.jl_bt_ota.model.response;

public class TargetInfoResponse {
}
