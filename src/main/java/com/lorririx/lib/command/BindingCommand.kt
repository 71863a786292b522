package com.lorririx.lib.command

/**
 * A command a layout binds to a view's event. [execute] runs on every event: execute() for events
 * without a value (clicks), execute(T) for those with one (text, checked state).
 */
class BindingCommand<T>(private val execute: (T) -> Unit) {

    constructor(action: BindingAction) : this({ action.call() })

    constructor(consumer: BindingConsumer<T>) : this({ t: T -> consumer.call(t) })

    constructor(action: Action0) : this({ action.call() })

    /** Runs the command for an event without a value; a consumer receives null. */
    @Suppress("UNCHECKED_CAST")
    fun execute() {
        this.execute.invoke(null as T)
    }

    /** Runs the command with the event's value. */
    fun execute(parameter: T) {
        this.execute.invoke(parameter)
    }
}
