/*
 * Item view model for one AI model in a list. It splits the model's comma-separated tags into a
 * bindable list and keeps a single model selected by clearing the parent's previous choice before
 * recording this one.
 */
package com.lorririx.app.ui.detail

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.lorririx.app.R
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.lib.command.BindingCommand
import com.altemex.server.bean.response.AiModel

class AiModelItemViewModel(viewModel: DetailViewModel, val bean: AiModel) : BaseItemViewModel<DetailViewModel>(viewModel) {

    val tagDatas = ObservableArrayList<String>()
    // binding variable id and item layout of a tag
    val tagRes = intArrayOf(6, R.layout.item_ai_model_tag)

    val select = ObservableBoolean()

    val click = BindingCommand<Void>(execute = {
        if(select.get()) return@BindingCommand
        viewModel.selectAiModel.get()?.select?.set(false)
        select.set(true)
        viewModel.selectAiModel.set(this)
    })

    init {
        // Empty pieces from doubled or trailing commas are dropped, so "a,,b," gives two tags.
        tagDatas.addAll(bean.tags.split(",").filter { it.isNotEmpty() })
    }
}
