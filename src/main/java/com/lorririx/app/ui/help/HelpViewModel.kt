/*
 * Loads help entries each time the screen resumes and exposes them as an observable list of row
 * view models that share this view model. The list is rebuilt only when the response error code is
 * "0"; otherwise the earlier rows stay.
 */
package com.lorririx.app.ui.help

import androidx.databinding.ObservableArrayList

import com.lorririx.app.R
import com.lorririx.app.view.ToolbarViewModel

class HelpViewModel : ToolbarViewModel() {

    init {
        setTitleText("使用帮助")
    }

    var status = 0
    var page = 0
    var datas = ObservableArrayList<HelpItemViewModel>()
    var res = intArrayOf(6, R.layout.item_help)
    var position = 0


    override fun onResume() {
        super.onResume()
        requestIO {
            val response = repository.getHelps()
            if (response.errorCode == "0") {
                // Clearing before refilling stops repeated resumes from piling up duplicate rows.
                datas.clear()
                for (helpResult in response.result!!) {
                    datas.add(HelpItemViewModel(this@HelpViewModel, helpResult))
                }
            }
        }
    }
}
