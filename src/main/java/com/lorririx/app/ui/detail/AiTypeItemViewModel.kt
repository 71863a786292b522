/*
 * Tracks the selection of one AI model type. Selecting it marks only this entry in the parent's
 * type list and stores it as the parent's choice, and a tap also loads its models.
 */
package com.lorririx.app.ui.detail

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.lib.command.BindingCommand
import com.altemex.server.bean.response.AiModelType

class AiTypeItemViewModel(viewModel: DetailViewModel, val bean: AiModelType) : BaseItemViewModel<DetailViewModel>(viewModel) {

    val select = ObservableBoolean()

    var modelDatas = ObservableArrayList<AiModelItemViewModel>()

    /**
     * A repeated tap is ignored, while click false always reapplies the selection without loading
     * models.
     */
    fun setSelect(click: Boolean) {
        if(click && select.get()) return
        viewModel.aiTypeDatas.forEach {
            it.select.set(it == this)
        }
        viewModel.selectAiType.set(this)

        if(click) viewModel.getAiModelData(this)
    }

    val click = BindingCommand<Void>(execute = {
        setSelect(true)
    })

}
