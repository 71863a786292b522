/*
 * Forwards synthesized audio from a WebSocket server to an ISynthesisEvent listener. Opening the
 * session fires onStart, and each binary message goes to onData while its length is added to a
 * running total. Closing fires onFinish with that total. Text messages and errors are only logged.
 */
package com.altemex.tts;

import com.altemex.server.utils.LogUtil;

import java.io.IOException;

import javax.websocket.ClientEndpoint;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;

@ClientEndpoint
public class TtsClientEndpoint {

	private ISynthesisEvent tSynthesisEvent;
	/**
	 * Time of the open or of the previous binary message, so each log shows the gap between
	 * frames.
	 */
	private long start;
	private String text;
	private final String TAG = "TtsClientEndpoint";
	/**
	 * Counts bytes over the whole session and is never reset.
	 */
	private int count = 0;

	public TtsClientEndpoint(ISynthesisEvent tSynthesisEvent, String text) {
		this.tSynthesisEvent = tSynthesisEvent;
		this.text = text;
	}

	@OnOpen
	public void onOpen(Session session) {
		start = System.currentTimeMillis();
		tSynthesisEvent.onStart();

	}

	@OnMessage
	public void onMessgae(Session session, byte[] msgs) throws IOException {
		LogUtil.d(TAG, "====binary=====响应时间：" + (System.currentTimeMillis() - start) + ";返回字节大小=" + msgs.length);
		count = count + msgs.length;
		tSynthesisEvent.onData(msgs);
		start = System.currentTimeMillis();
	}

	@OnMessage
	public void processMessage(Session session, String msg) {
		LogUtil.d(TAG, "=========" + msg);
	}

	@OnError
	public void processError(Throwable t) {
		t.printStackTrace();
	}

	@OnClose
	public void onClose(Session session) {
		tSynthesisEvent.onFinish(count);
		LogUtil.d(TAG, "->连接关闭  count " + count);
	}
}
