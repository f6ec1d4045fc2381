/*
 * Plays a guide video from the "url" intent extra in a VideoView with a MediaController. A loading
 * indicator and the video_bg view stay shown until the first frame renders. onPause saves the
 * playback position and onResume seeks back to it. Nothing is played when the extra is absent.
 */
package com.welsanex.lepucare.mvvm.ui

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.util.ext.showToast
import kotlinx.android.synthetic.main.activity_video_play.*

/**
 * Description 指南引导视频页面
 */
@Route(path = "/app/VideoPlayActivity")
class VideoPlayActivity : BaseActivity() {

    var url: String? = null
    var mediaController: MediaController? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    // Called from onCreate. The loading indicator is hidden only when rendering starts or when the
    // setup below throws.
    fun initialize() {
        showLoading()
        setTitle("操作指导")
        intent?.let {
            it.getStringExtra("url")?.let {
                url = it
            }
        }

        url?.let {
            try {
                mediaController = MediaController(this).apply {
                    this.setAnchorView(video_vv)
                }

                val uri = Uri.parse(it)
                video_vv.apply {
                    setMediaController(mediaController)
                    setVideoURI(uri)
                    setOnPreparedListener { mp ->
                        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                        // The info listener is attached only after preparation; on the first
                        // rendered frame it hides video_bg and the loading indicator.
                        video_vv.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                            override fun onInfo(mediaPlayer: MediaPlayer?, i: Int, i1: Int): Boolean {
                                if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    this@VideoPlayActivity.video_bg.visibility = View.GONE
                                    hideLoading()
                                }
                                return true
                            }
                        })
                        video_vv.start()
                    }
                }
            } catch (e: Exception) {
                showToast("加载视频失败")
                hideLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the controller's child views and drops the reference when the activity is
        // destroyed.
        mediaController?.apply {
            this.removeAllViews()
            this@VideoPlayActivity.mediaController = null
        }
    }

    var mPlayingPos = 0
    override fun onPause() {
        // The position is read before stopPlayback, which stops the player.
        mPlayingPos = video_vv.currentPosition
        video_vv.stopPlayback()
        super.onPause()
    }

    override fun onResume() {
        // For example, pausing at 12000 ms leads to start and seekTo(12000) here, and the reset to
        // 0 stops a later resume from seeking again; a saved position of 0 skips the restart.
        if (mPlayingPos > 0) {
            video_vv.start()
            video_vv.seekTo(mPlayingPos)
            mPlayingPos = 0
        }
        super.onResume()
    }


}
