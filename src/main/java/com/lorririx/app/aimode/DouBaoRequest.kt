/*
 * Sends one chat-completion call through the Volcengine Ark SDK, with the inherited template as
 * the system message and content as the user message. Each request builds a fresh ArkService with
 * its own connection pool and dispatcher, blocks on the call, and passes each returned choice's
 * text to the callback in order. init must run first, because both lateinit fields are read here.
 */
package com.lorririx.app.aimode

import com.altemex.server.utils.LogUtil
import com.volcengine.ark.runtime.model.completion.chat.ChatCompletionRequest
import com.volcengine.ark.runtime.model.completion.chat.ChatMessage
import com.volcengine.ark.runtime.model.completion.chat.ChatMessageRole
import com.volcengine.ark.runtime.service.ArkService
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DouBaoRequest : AIModeRequest() {
    private val apiKey = "YOUR_ARK_API_KEY"

    override fun request(callback: Callback) {
        val connectionPool = ConnectionPool(5, 1, TimeUnit.SECONDS)
        val dispatcher = Dispatcher()

        val service: ArkService = ArkService.builder().dispatcher(dispatcher).connectionPool(connectionPool).apiKey(apiKey).build()

        val messages: MutableList<ChatMessage> = ArrayList<ChatMessage>()

        val systemMessage = ChatMessage.builder().role(ChatMessageRole.SYSTEM).content(template).build()
        val userMessage = ChatMessage.builder().role(ChatMessageRole.USER).content(content).build()
        messages.add(systemMessage!!)
        messages.add(userMessage!!)

        val chatCompletionRequest = ChatCompletionRequest.builder()
            .model("doubao-1.5-lite-32k-250115")
            .messages(messages)
            .build()


        try {
            // If the call throws, the exception reaches the caller and the callback never runs. A
            // response with several choices runs the callback once per choice.
            service.createChatCompletion(chatCompletionRequest).choices.forEach { choice ->
                val content = choice.message.content
                println(content)
                callback.onResult(choice.message.content.toString())
                LogUtil.d("DouBaoRequest", "  RESULT: ${choice.message.content}")
            }
        } finally {
            // Runs after every choice has been passed to the callback, or after the call throws.
            service.shutdownExecutor()
        }
    }
}
