/*
 * Plays one local audio file at a time in a foreground service that is driven by broadcast intents
 * and reports its state back the same way. MyReceiver, registered in onCreate, reads control
 * broadcasts into musicPath, newName and speed. prepareAndPlay then resets the shared MediaPlayer,
 * starts it and hands the service itself, as a Runnable, to UniThreadUtils, whose run loop
 * broadcasts ACTION_UPDATE progress every 100 ms while playback continues. status holds one of
 * three player states, which both the control logic and notifyReview read; notifyReview swaps the
 * play and pause buttons in the custom notification. The notification paths dereference views and
 * notification, which buildNotification fills during onStartCommand.
 */
package com.lorririx.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.LifecycleService
import com.lorririx.app.R
import com.lorririx.lib.utils.LogUtil
import com.altemex.web.util.UniThreadUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * The same id goes to startForeground and to every later notify call, so each update replaces the
 * foreground notification instead of adding a second one.
 */
private const val ID_NOTIFICATION = 2001

/**
 * Used only for the reply to REQUEST_SERVICE_CREATE, which carries the current title and status.
 */
private const val ACTION_UPDATE_STATUS = "com.lorririx.app.action.UPDATE_STATUS_ACTION"
/**
 * Action of every broadcast built by createUpdateAction; the EXTRA_ constants below are the keys
 * these broadcasts carry.
 */
const val ACTION_UPDATE = "com.lorririx.app.action.UPDATE_ACTION"

const val EXTRA_STATUS = "update"
const val EXTRA_PROGRESS = "progress"
const val EXTRA_MAX = "max"
const val EXTRA_NAME = "name"

/**
 * The three values status takes. PLAYER_PREPARED is set while the player is started, not only
 * prepared, because prepareAndPlay and the resume paths assign it around start().
 */
const val PLAYER_UN_INIT = 0x11
const val PLAYER_PREPARED = 0x12
const val PLAYER_PAUSED = 0x13

/**
 * Implements Runnable so the same instance can be handed to UniThreadUtils as the
 * progress-reporting task, which is started after every play or resume.
 */
class MusicService : LifecycleService(), Runnable {

    var serviceReceiver: MyReceiver? = null

    var notification: Notification? = null
    var notificationBuilder: Notification.Builder? = null
    private var notificationManager: NotificationManager? = null

    var views: RemoteViews? = null

    /**
     * Filled from the "path" extra of each control broadcast. When it is empty, prepareAndPlay
     * returns without touching the player.
     */
    var musicPath = ""
    var status = PLAYER_UN_INIT
    /**
     * Ensures buildNotification creates the channel at most once per service instance.
     */
    private var isCreateChannel = false
    /**
     * Overwritten by the "speed" extra of every control broadcast. prepareAndPlay and applySpeed
     * pass it to the player through PlaybackParams.
     */
    var speed = 1.0f

    /**
     * oldName is the title loaded by the last prepareAndPlay, and newName is the title from the
     * latest control broadcast. Control 1 compares them to choose between toggling pause and
     * loading a new file.
     */
    private var oldName: String? = ""
    private var newName: String? = ""

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.d("MusicService", "onStartCommand 39\t: ")
        // The notification is rebuilt on every start command and stored, and buildNotification
        // also replaces views, so notifyReview and play re-post the latest objects.
        startForeground(ID_NOTIFICATION, buildNotification().also { notification = it })
        // setPackage limits delivery of this "service is up" signal to receivers in this app.
        sendBroadcast(Intent("com.lorririx.app.action.SERVICE_CREATE").setPackage(packageName))
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.d("MusicService", "onCreate 60\t: MusicService")
        serviceReceiver = MyReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.lorririx.app.action.CTL_ACTION")
        intentFilter.addAction("com.lorririx.app.action.INIT_ACTION")
        intentFilter.addAction("NOTIFICATION_ACTION_PLAY")
        intentFilter.addAction("NOTIFICATION_ACTION_PAUSE")
        intentFilter.addAction("com.lorririx.app.action.REQUEST_SERVICE_CREATE")

        // From Android 13 the receiver is registered as not exported, so it only accepts
        // broadcasts sent from this app's own uid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(serviceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(serviceReceiver, intentFilter)
        }

        // mPlayer lives in the companion object, so every instance of the service shares it until
        // onDestroy sets it to null.
        mPlayer = MediaPlayer()
        mPlayer!!.setOnPreparedListener { status = PLAYER_PREPARED }

        // Returning true marks the error as handled. status goes back to uninitialised so that the
        // next play request prepares the file again.
        mPlayer!!.setOnErrorListener { mediaPlayer: MediaPlayer?, i: Int, i2: Int ->
            status = PLAYER_UN_INIT
            true
        }

        mPlayer!!.setOnCompletionListener { mediaPlayer ->
            LogUtil.d(
                "MusicService",
                "OnCompletion "
            )
            // After a natural end, status becomes paused, so a later notification play request
            // calls start() on the finished player rather than preparing it again.
            status = PLAYER_PAUSED
            val intent = createUpdateAction(newName)
            intent.putExtra(EXTRA_STATUS, status)
            sendBroadcast(intent)
            notifyReview()
            LogUtil.d("MusicService", "notifyReview ")
        }
    }

    override fun onDestroy() {
        LogUtil.d("MusicService", "onDestroy 74\t: ")
        if (mPlayer != null) {
            // Setting mPlayer to null afterwards also ends any running progress loop, because its
            // condition checks mPlayer.
            mPlayer!!.stop()
            mPlayer!!.release()
            mPlayer = null
        }
        // Passing true removes the notification along with the foreground state.
        stopForeground(true)
        unregisterReceiver(serviceReceiver)
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val ctx = applicationContext
        views = RemoteViews(ctx.packageName, R.layout.view_notification_layout)
        val builder: Notification.Builder
        // Before API 26 there are no channels. From 26 on, the package name is used as the channel
        // id.
        if (Build.VERSION.SDK_INT < 26) {
            builder = Notification.Builder(ctx)
        } else {
            if (null == notificationManager) {
                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            val channelId = packageName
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
            builder =
                Notification.Builder(ctx, channelId)
        }
        // Both PendingIntents use request code 1 but stay distinct because their actions differ.
        // FLAG_UPDATE_CURRENT refreshes the existing one each time the notification is rebuilt.
        val intentPlay = PendingIntent.getBroadcast(
            ctx,
            1,
            Intent("NOTIFICATION_ACTION_PLAY"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val intentPause = PendingIntent.getBroadcast(
            ctx,
            1,
            Intent("NOTIFICATION_ACTION_PAUSE"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        views!!.setOnClickPendingIntent(R.id.lay_play, intentPlay)
        views!!.setOnClickPendingIntent(R.id.lay_pause, intentPause)
        // A freshly built notification shows only the play button.
        views!!.setViewVisibility(R.id.lay_pause, View.GONE)
        builder.setSmallIcon(R.mipmap.ic_launcher).setCustomContentView(views)
            .setWhen(System.currentTimeMillis())
        notificationBuilder = builder
        return builder.build()
    }

    /**
     * Shows the play button only when status is paused; both the uninitialised and the playing
     * states show the pause button. It then re-posts the stored notification, whose content view
     * is the views object changed here.
     */
    private fun notifyReview() {
        if (status == PLAYER_PAUSED) {
            views!!.setViewVisibility(R.id.lay_play, View.VISIBLE)
            views!!.setViewVisibility(R.id.lay_pause, View.GONE)
        } else {
            views!!.setViewVisibility(R.id.lay_play, View.GONE)
            views!!.setViewVisibility(R.id.lay_pause, View.VISIBLE)
        }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(ID_NOTIFICATION, notification)
    }

    /**
     * Has effect only while the player is playing. prepareAndPlay sets the speed itself before
     * starting, and run calls this once at the start of each loop.
     */
    fun applySpeed() {
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying) {
                val params = PlaybackParams()
                params.speed = speed
                mPlayer!!.playbackParams = params
                LogUtil.d("MusicService", "set speed !!!! $speed")
            }
        }
    }

    private fun prepareAndPlay(seek: Int) {
        try {
            status = PLAYER_PREPARED
            if (TextUtils.isEmpty(musicPath)) return
            val file = File(musicPath)
            val fis = FileInputStream(file)

            // Records the title now being loaded, so control 1 can later tell a toggle of the same
            // title from a change of track.
            oldName = newName
            mPlayer!!.reset()
            // The descriptor is handed to the player before use closes the stream.
            fis.use { mPlayer!!.setDataSource(it.fd) }

            // Speed is set before prepare and start so that playback begins at the requested rate.
            val params = PlaybackParams()
            params.speed = speed
            mPlayer!!.playbackParams = params

            mPlayer!!.prepare()
            mPlayer!!.start()
            // The seek runs after start and is in milliseconds. The float extra is cut down by
            // toInt, so 1500.7 becomes 1500.
            mPlayer!!.seekTo(seek)
            LogUtil.d("MusicService", " play " + file.path)
            // Every successful play launches a new progress loop.
            UniThreadUtils.getInstance().execute(this)
        } catch (e: IOException) {
            // A missing or unreadable file lands here and leaves the player uninitialised.
            status = PLAYER_UN_INIT
            e.printStackTrace()
        }
    }

    /**
     * First broadcasts progress 0 with max set to the duration, then polls every 100 ms. The loop
     * ends when mPlayer is null, when the position reaches the duration, or when the player stops
     * playing after a pause or completion. For a 30000 ms track at normal speed, that is about 300
     * progress broadcasts.
     */
    override fun run() {
        val max = mPlayer!!.duration
        applySpeed()
        var intent = createUpdateAction(newName)
        intent.putExtra(EXTRA_STATUS, status)
        intent.putExtra(EXTRA_PROGRESS, 0)
        intent.putExtra(EXTRA_MAX, max)
        sendBroadcast(intent)
        var i = 0
        while (mPlayer != null && i < max) {
            try {
                Thread.sleep(100L)
                // Keeps the previous position if mPlayer became null between checks; the loop
                // condition then exits.
                i = mPlayer?.currentPosition ?: i
                if (mPlayer?.isPlaying == true) {
                    intent = createUpdateAction(newName)
                    intent.putExtra(EXTRA_STATUS, status)
                    intent.putExtra(EXTRA_PROGRESS, i)
                    sendBroadcast(intent)
                } else {
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
                intent = createUpdateAction(newName)
                intent.putExtra(EXTRA_STATUS, PLAYER_UN_INIT)
                intent.putExtra(EXTRA_PROGRESS, 0)
                sendBroadcast(intent)
            }
        }
    }

    inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ("com.lorririx.app.action.INIT_ACTION") -> {
                    intent.getStringExtra("path")
                }
                ("com.lorririx.app.action.CTL_ACTION") -> play(intent)
                ("com.lorririx.app.action.REQUEST_SERVICE_CREATE") -> {
                    // Lets a client that starts late learn the current title and status without
                    // waiting for the next update.
                    val i = Intent(ACTION_UPDATE_STATUS)
                    i.setPackage(packageName)
                    i.putExtra(EXTRA_NAME, newName)
                    i.putExtra(EXTRA_STATUS, status)
                    sendBroadcast(i)
                }
                ("NOTIFICATION_ACTION_PAUSE") -> {
                    // Pausing also ends the progress loop, because isPlaying turns false.
                    mPlayer!!.pause()
                    status = PLAYER_PAUSED
                    val intentBroadcast = createUpdateAction(newName)
                    intentBroadcast.putExtra(EXTRA_STATUS, status)
                    sendBroadcast(intentBroadcast)
                    notifyReview()
                }
                ("NOTIFICATION_ACTION_PLAY") -> {
                    // An uninitialised player is prepared again from musicPath at its current
                    // position. Otherwise start() resumes it and a fresh progress loop is
                    // launched.
                    if (status == PLAYER_UN_INIT) {
                        if (mPlayer != null) {
                            prepareAndPlay(mPlayer!!.currentPosition)
                        }
                    } else {
                        mPlayer!!.start()
                        UniThreadUtils.getInstance().execute(this@MusicService)
                        status = PLAYER_PREPARED
                    }
                    val intentBroadcast = createUpdateAction(newName)
                    intentBroadcast.putExtra(EXTRA_STATUS, status)
                    sendBroadcast(intentBroadcast)
                    notifyReview()
                }
            }
        }

        private fun play(intent: Intent) {
            LogUtil.d("MusicService", "onReceive 119\t: ")
            // A missing path becomes an empty musicPath, but the raw value, which may be null, is
            // echoed in the reply broadcast.
            val path = intent.getStringExtra("path")
            musicPath = path ?: ""
            val control = intent.getIntExtra("control", -1)
            val speed = intent.getFloatExtra("speed", -1f)
            val seek = intent.getFloatExtra("seek", 0f)
            newName = intent.getStringExtra("title")
            LogUtil.d(
                "MusicService", "onReceive 120\t: "
                        + " oldName " + oldName
                        + " newName " + newName
                        + " seek " + seek
                        + " control " + control
                        + " status " + status
                        + " speed " + speed.toInt().toByte()
                        + "  serviceSpeed " + this@MusicService.speed
                        + " isPlaying " + mPlayer?.isPlaying
            )
            this@MusicService.speed = speed
            // A non-empty title is written into the notification and posted right away.
            if (!TextUtils.isEmpty(newName)) {
                views!!.setTextViewText(R.id.playName, newName)
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.notify(ID_NOTIFICATION, notification)
            }
            applySpeed()
            // Control codes are handled only when the extra is present. Without one, a nonzero
            // seek moves the player only while status is PLAYER_PREPARED.
            if (control != -1) {
                // 1 toggles play/pause, 2 stops and restarts, 3 and 4 play from seek, 5 stops
                when (control) {
                    // For example, with status PLAYER_PREPARED and an unchanged title, control 1
                    // pauses the player. With a different title, it stops the player and loads
                    // musicPath.
                    1 -> if (status == PLAYER_UN_INIT) {
                        prepareAndPlay(seek.toInt())
                        LogUtil.d("MusicService", " Un Init")
                    } else if (status == PLAYER_PREPARED) {
                        // status changes first, but prepareAndPlay then sets it back to
                        // PLAYER_PREPARED, so a change of track always ends in playing.
                        status = PLAYER_PAUSED
                        if (oldName != newName) {
                            mPlayer!!.stop()
                            prepareAndPlay(seek.toInt())
                            LogUtil.d("MusicService", " stop and start now")
                        } else {
                            mPlayer!!.pause()
                            LogUtil.d("MusicService", " pause")
                        }
                    } else if (status == PLAYER_PAUSED) {
                        status = PLAYER_PREPARED
                        if (oldName != newName) {
                            mPlayer!!.stop()
                            prepareAndPlay(seek.toInt())
                            LogUtil.d("MusicService", " stop and start now")
                        } else {
                            mPlayer!!.start()
                            UniThreadUtils.getInstance().execute(this@MusicService)
                            // On resume of the same title, the seek comes after start, and the
                            // speed is applied again now that the player is playing.
                            mPlayer!!.seekTo(seek.toInt())
                            applySpeed()
                            LogUtil.d("MusicService", " stop and start now")
                        }
                    }
                    2 -> {
                        // Stops the player only if it was started, then always loads the file
                        // again from the seek position.
                        if (status == PLAYER_PREPARED || status == PLAYER_PAUSED) {
                            mPlayer!!.stop()
                            status = PLAYER_UN_INIT
                        }
                        prepareAndPlay(seek.toInt())
                    }
                    3, 4 -> prepareAndPlay(seek.toInt())
                    5 -> if (status == PLAYER_PREPARED || status == PLAYER_PAUSED) {
                        mPlayer!!.stop()
                        status = PLAYER_UN_INIT
                    }
                }
                // The reply carries the resulting status and the path exactly as received.
                val intentBroadcast = createUpdateAction(newName)
                intentBroadcast.putExtra(EXTRA_STATUS, status)
                intentBroadcast.putExtra("path", path)
                sendBroadcast(intentBroadcast)
            } else if (seek != 0f && status == PLAYER_PREPARED) {
                mPlayer!!.seekTo(seek.toInt())
            }
            // Runs on every control broadcast, so the notification buttons always follow the final
            // status.
            notifyReview()
        }
    }

    /**
     * A null name is sent as an empty string, so receivers always get a non-null EXTRA_NAME.
     */
    private fun createUpdateAction(name: String?): Intent {
        val intentBroadcast = Intent(ACTION_UPDATE)
        intentBroadcast.setPackage(packageName)
        intentBroadcast.putExtra(EXTRA_NAME, name ?: "")
        return intentBroadcast
    }

    companion object {
        /**
         * Static so the player is shared across service instances. Every access inside the service
         * goes through this field.
         */
        var mPlayer: MediaPlayer? = null
    }
}
