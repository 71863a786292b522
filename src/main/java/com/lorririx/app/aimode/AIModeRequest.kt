/*
 * Defines a base for chat-model requests: callers set a prompt template and content through init,
 * then call request, which reports text through Callback.
 */
package com.lorririx.app.aimode

abstract class AIModeRequest(){

    lateinit var template:String;
    lateinit var content:String;

    fun init(template: String, content: String) : AIModeRequest{
        this.template = template
        this.content = content
        return this;
    }

    abstract fun request(callback: Callback)

    interface Callback {
        fun onResult(content: String)
    }
}
