/*
 * Gives Gson a TypeToken for TransBean, used when parsing JSON into that class.
 */
package com.lorririx.app.data.ble

import com.google.gson.reflect.TypeToken
import com.lorririx.app.bean.TransBean

class TranscribeTextTypeToken : TypeToken<TransBean>()
