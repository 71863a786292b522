/*
 * Item view model for one transcript segment. It picks the speaker's background and text colours,
 * seeks playback to the segment start on tap, and writes edited text back into the bean and its
 * observable copy.
 */
package com.lorririx.app.ui.detail

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.ObservableField

import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.bean.WrtBean
import com.lorririx.app.config.Constants
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil

open class DetailItemViewModel(
    viewModel: DetailViewModel,
    val bean: WrtBean.ResultsDTO,
    val playIndex: ObservableField<WrtBean.ResultsDTO>
) :
    BaseItemViewModel<DetailViewModel>(viewModel) {

    /**
     * speaker counts from 1, so speaker 3 gives index 2. Zero or negative values give 0, values
     * past the six colours give the last one.
     */
    val index = (bean.speaker - 1).coerceIn(0, Constants.SPEAK_BG.size - 1)

    var bg = Constants.SPEAK_BG[index]
    /**
     * SPEAK_COLOR is read with an index clamped to SPEAK_BG's size, so it must be at least as long
     * as SPEAK_BG.
     */
    var manColor = Constants.SPEAK_COLOR[index]

    var showText = ObservableString(bean.text)

    var itemClick = BindingCommand<Void>(execute = {
        LogUtil.d("DetailItemViewModel", "bean.start ${bean.start} ")
        viewModel.uc.seek.value = bean.start
    })

    /**
     * Only afterTextChanged does work, so each edit is handled once with the final text.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is stored as empty text, and the bean is updated first so showText
            // mirrors the stored value.
            bean.text = s?.toString() ?: ""
            showText.set(bean.text)
            LogUtil.d("DetailItemViewModel", "playIndex ${playIndex} text ${bean.text}")
        }
    }

}
