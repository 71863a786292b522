package com.lorririx.lib.command

/**
 * An action without a parameter, run by a [BindingCommand].
 */
fun interface Action0 {
    fun call()
}
