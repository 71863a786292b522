/*
 * Keeps items whose bean is absent from the files list; a null list throws.
 */
package com.lorririx.app.ui.main

import com.lorririx.app.bean.FileBean

private class RemoveFileFilter(private val files: List<FileBean>?) :
    (MainItemViewModel) -> Boolean {
    override fun invoke(removeFile: MainItemViewModel): Boolean = !files!!.contains(removeFile.bean)
}
