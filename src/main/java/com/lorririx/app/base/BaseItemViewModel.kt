/*
 * Base ViewModel for list items, holding the ViewModel they belong to.
 */
package com.lorririx.app.base

import androidx.lifecycle.ViewModel

open class BaseItemViewModel<VM : BaseViewModel>(val viewModel: VM) : ViewModel() {
}
