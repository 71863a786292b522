package com.lorririx.lib.command

/**
 * An action that takes the value a view hands over (text, checked state...), run by a [BindingCommand].
 */
fun interface BindingConsumer<T> {
    fun call(t: T)
}
