/*
 * Gives Gson the full generic type List<Dialogue>, so deserialized elements keep their type.
 */
package com.lorririx.app.data.ble

import com.google.gson.reflect.TypeToken
import com.lorririx.app.bean.Dialogue

class DialogueListTypeToken : TypeToken<List<Dialogue>>()
