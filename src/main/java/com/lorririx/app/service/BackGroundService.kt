/*
 * Foreground service that keeps the app running during live dictation: onCreate loops a raw audio
 * clip, and onStartCommand switches the foreground notification by the integer state extra.
 * startAliveThread starts a Handler loop that re-posts the notification every second until
 * onDestroy clears isrun and releases the player. The loop reuses notificationBuilder, which only
 * buildNotification sets, so it needs a prior start command with state 1 or 2.
 */
package com.lorririx.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.LifecycleService

import com.lorririx.app.R
import com.lorririx.lib.utils.LogUtil

class BackGroundService : LifecycleService() {
    companion object {
        private val uploadGpsThread: Thread? = null
    }

    private lateinit var mContext: Context
    private var notificationManager: NotificationManager? = null
    var notificationBuilder: Notification.Builder? = null
    /**
     * Gate for the once-a-second keep-alive loop; state 1 sets it true and onDestroy sets it false
     * to end the loop.
     */
    var isrun = true
    private var isCreateChannel = false
    private var mPlayer: MediaPlayer? = null
    /**
     * Incremented on each keep-alive tick only to number the log lines.
     */
    var count = 0
    override fun onCreate() {
        super.onCreate()
        mContext = this
        mPlayer = MediaPlayer.create(mContext, R.raw.nullm)
        // 循环播放，保持服务存活
        mPlayer!!.setOnCompletionListener {
            LogUtil.saveLog(mContext, "onCreate 62	:   mPlayer!!.start()")
            mPlayer!!.start()
        }
        mPlayer!!.start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent != null) {
            // A missing state defaults to 0, which drops foreground status; states 1 and 2 share
            // notification id 2001, so the later one replaces the earlier text rather than adding
            // a notification.
            when (intent.getIntExtra("state", 0)) {
                0 -> stopForeground(true)
                1 -> {
                    isrun = true
                    startForeground(
                        2001, buildNotification("正在实时听写")
                    )
                }

                2 -> {
                    startForeground(
                        2001, buildNotification("暂停录音")
                    )
                }
            }
        }
        LogUtil.d(
            "BackGroundService.java", "onStartCommand 35 "
        )
        mContext = this
        // START_STICKY has the system recreate the service after it is killed and call this again
        // with a null intent, which the check above skips.
        return START_STICKY
    }

    override fun onDestroy() {
        isrun = false
        if (mPlayer != null) mPlayer!!.stop()
        mPlayer?.release()
        mPlayer = null
        stopForeground(true)
        stopSelf()
        super.onDestroy()
    }

    /**
     * 构建消息通知
     */
    private fun buildNotification(text: String): Notification {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            val channelId = this.packageName
            // The channel, whose id is the package name, is created once per service instance and
            // reused by later notifications.
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(false)
                notificationChannel.setShowBadge(true)
                notificationManager!!.createNotificationChannel(
                    notificationChannel
                )
                isCreateChannel = true
            }
            builder = Notification.Builder(applicationContext, channelId)
        } else {
            builder = Notification.Builder(applicationContext)
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setColor(resources.getColor(R.color.white))
            .setContentTitle(resources.getString(R.string.app_name)).setContentText(text)
            .setWhen(System.currentTimeMillis())
        notificationBuilder = builder
        return builder.build()
    }

    /**
     * Built when the service is constructed, so the constructing thread must have a Looper;
     * messages are handled on that thread.
     */
    var handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Clears any queued tick first, so repeated startAliveThread calls do not stack
            // parallel loops.
            removeMessages(0)
            if (!isrun) {
                return
            }
            notificationBuilder!!.setContentText("正在实时听写")
            // Reposting with id 2001 resets the text to 正在实时听写 each second, overwriting a 暂停录音
            // notification set by state 2.
            startForeground(2001, notificationBuilder!!.build())
            LogUtil.saveLog(mContext, "保活行动：" + count++)
            sendEmptyMessageDelayed(0, 1000)
        }
    }

    fun startAliveThread() {
        handler.sendEmptyMessage(0)
    }
}
