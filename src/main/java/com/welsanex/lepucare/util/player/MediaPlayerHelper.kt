/*
 * Wraps one MediaPlayer on the music stream and reports to callbacks the caller sets. prepare
 * resets the player and loads a path asynchronously. onPrepared then starts playback, starts a
 * once-a-second RxJava ticker that passes currentPosition in milliseconds to progressListener on
 * the main thread, and calls preparedListener. The paused flag is set only by pause and cleared by
 * resume and onPrepared, so resume restarts only a player this class paused. On completion the
 * ticker stops before completionListener runs.
 */
package com.welsanex.lepucare.util.player

import android.media.AudioManager
import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.util.ToastHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MediaPlayerHelper : MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnCompletionListener {
    val player = MediaPlayer()
    var paused = false
    var progressDisposable: Disposable? = null
    @JvmField
    var preparedListener: (() -> Unit)? = null
    @JvmField
    var completionListener: (() -> Unit)? = null
    @JvmField
    var progressListener: ((Int) -> Unit)? = null

    init {
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player.setOnPreparedListener(this)
        player.setOnCompletionListener(this)
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        player.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
            ToastHelper.showToast("播放出错（" + what + "," + extra + "）")
            LogUtils.e("lq==", "播放出错->what:" + what + " | extra:" + extra)
            true
        })
    }

    fun prepare(path: String) {
        try {
            // reset returns the player to idle so a new data source can be set after earlier
            // playback. Exceptions thrown here show a toast, while failures during async
            // preparation reach the error listener instead.
            player.reset()
            LogUtils.i("lq== setDataSource")
            player.setDataSource(path)
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showMessage("播放失败")
        }

    }


    fun release() {
        // After release the player cannot be prepared or started again.
        player.release()
        stopProgress()
    }

    fun setPreparedListener(listener: (() -> Unit)) {
        preparedListener = listener
    }

    fun setCompletionListener(listener: (() -> Unit)) {
        completionListener = listener
    }

    fun setProgressListener(listener: (Int) -> Unit) {
        progressListener = listener
    }

    fun getDuration(): Int {
        return player.duration
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun pause() {
        if (player.isPlaying) {
            player.pause()
            paused = true
            stopProgress()
            LogUtils.i("lq== isPlaying", player.isPlaying)
        }
    }

    fun resume() {
        if (isPaused()) {
            player.start()
            paused = false
            startProgress()
        }
    }

    fun seekTo(msec: Int) {
        player.seekTo(msec)
    }

    fun startProgress() {
        LogUtils.i("lq== startProgress")
        // Any earlier ticker is disposed first so only one reports progress. The first report
        // comes one second after the start.
        stopProgress()
        progressDisposable =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val current = player.currentPosition
                    LogUtils.i("lq== update progress", current)
                    progressListener?.invoke(current)
                })
    }

    fun stopProgress() {
        LogUtils.i("lq== stopProgress")
        progressDisposable?.dispose()
    }

    // OnCompletionListener
    override fun onCompletion(mp: MediaPlayer?) {
        stopProgress()
        completionListener?.invoke()
    }

    // OnSeekCompleteListener

    override fun onSeekComplete(mp: MediaPlayer?) {
        // Playback continues only if pause had stopped it; a playing or finished player is left as
        // it is.
        resume()
    }

    // OnPreparedListener

    override fun onPrepared(mp: MediaPlayer?) {
        LogUtils.i("lq== onPrepared")
        player.start()
        paused = false
        startProgress()
        preparedListener?.invoke()
    }

}
