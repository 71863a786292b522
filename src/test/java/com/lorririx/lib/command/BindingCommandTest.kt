/*
 * Checks that BindingCommand runs its handler on execute however it is built: from a Kotlin
 * lambda, a named argument, BindingAction, Action0 or a BindingConsumer. It also checks that
 * execute(value) hands the value to a consumer.
 */
package com.lorririx.lib.command

import org.junit.Assert.assertEquals
import org.junit.Test

class BindingCommandTest {
    @Test
    fun everyFormRunsOnExecute() {
        val runs = mutableListOf<String>()
        BindingCommand<Void> { runs.add("lambda") }.execute()
        BindingCommand<Void>(execute = { runs.add("named") }).execute()
        BindingCommand<Void>(BindingAction { runs.add("action") }).execute()
        BindingCommand<Void>(object : BindingAction {
            override fun call() {
                runs.add("object")
            }
        }).execute()
        BindingCommand<Void>(Action0 { runs.add("action0") }).execute()
        // With Nothing as the type argument, a no-argument lambda still builds a command.
        BindingCommand<Nothing>({ runs.add("nothing") }).execute()
        assertEquals(listOf("lambda", "named", "action", "object", "action0", "nothing"), runs)
    }

    @Test
    fun executeWithValueHandsItOver() {
        val got = mutableListOf<Any>()
        BindingCommand<String> { got.add(it) }.execute("a")
        BindingCommand<Boolean>({ b -> got.add(b) }).execute(true)
        BindingCommand(BindingConsumer<String> { s -> got.add(s) }).execute("b")
        BindingCommand(object : BindingConsumer<Boolean> {
            override fun call(t: Boolean) {
                got.add(t)
            }
        }).execute(false)
        // The type argument comes from the lambda's parameter type.
        BindingCommand { s: String -> got.add(s) }.execute("c")
        assertEquals(listOf<Any>("a", true, "b", false, "c"), got)
    }
}
