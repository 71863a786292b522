package com.lorririx.app.ui.main

import kotlin.comparisons.compareValues

// Orders items by modify time, newest first.
class FileModifyTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped to sort descending; compareValues puts null times before non-null
        // ones, so those go last.
        return compareValues((o2 as MainItemViewModel).bean?.modifyTime,
            (o1 as MainItemViewModel).bean?.modifyTime)
    }
}
