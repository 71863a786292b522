/*
 * Runs a foreground service that plays a bundled raw audio clip on repeat and shows a notification
 * under id 2001. Callers steer it through the integer extra "state" in onStartCommand: 1 posts the
 * running notification, 2 rewrites its text to the paused message, and 0 or a missing extra
 * removes it. buildNotification creates the shared notificationBuilder, which both state 2 and the
 * handler loop edit. startAliveThread starts a one-second handler loop that re-posts the
 * notification while isrun is true. onDestroy clears isrun and releases the player, which ends the
 * loop.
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

class TranslateService : LifecycleService() {
    private var mPlayer: MediaPlayer? = null

    /**
     * 通知栏消息
     */
    private var notificationManager: NotificationManager? = null
    private var isCreateChannel = false
    var notificationBuilder: Notification.Builder? = null
    private lateinit var mContext: Context

    override fun onCreate() {
        super.onCreate()
        mContext = this
        // The completion listener restarts playback each time the clip ends, so the clip repeats
        // until onDestroy stops and releases the player.
        mPlayer = MediaPlayer.create(mContext, R.raw.nullm)
        mPlayer!!.setOnCompletionListener {
            LogUtil.saveLog(
                mContext,
                "onCreate 62\t:   mPlayer!!.start()"
            )
            mPlayer!!.start()
        }
        mPlayer!!.start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Because START_STICKY is returned, the system may restart the service with a null intent,
        // and then no state branch runs. An intent without the extra counts as state 0.
        if (null != intent) {
            val type = intent.getIntExtra("state", 0);
            when (type) {
                0 -> this.stopForeground(true);
                1 -> {
                    isrun = true;
                    startForeground(2001, buildNotification())
                }
                2 -> {
                    // This reuses the builder made by buildNotification, building one first if
                    // none exists yet.
                    if (notificationBuilder == null) buildNotification()
                    this.notificationBuilder!!.setContentText("暂停实时听写");
                    startForeground(2001, notificationBuilder!!.build());
                }
            }
        }
        LogUtil.d("BackGroundService.java", "onStartCommand 35\t: ???")
        mContext = this
        return START_STICKY
    }

    override fun onDestroy() {
        isrun = false;
        this.mPlayer?.stop()
        this.mPlayer?.release()
        this.mPlayer = null
        this.stopForeground(true);
        this.stopSelf();
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        var builder: Notification.Builder? = null
        // API 26 and later need a channel for every notification, so the channel is created once
        // per service instance, keyed by the package name. Older versions use the builder that
        // takes no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationManager == null) {
                notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            val channelId = this.packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    "BackgroundLocation",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(false)
                notificationChannel.setShowBadge(true)
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(applicationContext, channelId)
        } else {
            builder = Notification.Builder(applicationContext)
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setColor(resources.getColor(R.color.white))
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText("正在实时听写")
            .setWhen(System.currentTimeMillis()) //设置通知时间
        // The builder is kept in a field so state 2 and the handler loop can change the text and
        // rebuild without making a new builder.
        notificationBuilder = builder;
        return notificationBuilder!!.build()
    }

    var count = 0;

    /**
     * 保活循环：每秒刷新一次前台通知并记录日志
     */
    var handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {

            super.handleMessage(msg)
            this.removeMessages(0);
            if (!isrun) return
            notificationBuilder!!.setContentText("正在实时听写");
            startForeground(2001, notificationBuilder!!.build());
            LogUtil.saveLog(mContext, "保活行动：" + count++);
            sendEmptyMessageDelayed(0, 1000)
        }
    }

    var isrun = true;

    fun startAliveThread(){

        this.handler.sendEmptyMessage(0);
    }

    companion object {
        private val uploadGpsThread: Thread? = null
    }
}
