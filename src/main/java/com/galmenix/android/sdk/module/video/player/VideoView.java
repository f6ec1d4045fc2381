/*
 * FrameLayout that plays a URL into a VideoTextureView through AndroidMediaPlayer and receives
 * that player's events. It is set up with the chained setters, then play creates the player and
 * texture view once and attaches the view inside a black container. When the texture's surface
 * becomes available, startPlayback sets the data source, surface and volume, then prepares, and
 * the player starts itself when prepared. The SurfaceTexture is kept across re-attachment of the
 * view, and release frees the player, the view, the surface and the texture.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class VideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {

    public FrameLayout videoContainer;
    public AndroidMediaPlayer player;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public VideoTextureView textureView;
    public String url;

    public boolean looping;
    public OnStartPlayCallback startPlayCallback;
    public Context context;
    public boolean mute = false;

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initContainer();
    }

    @Override
    public void onError() {

    }

    /**
     * Looping works by restarting on each completion, not through MediaPlayer's own looping flag.
     */
    @Override
    public void onCompletion() {
        if (looping) {
            start();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    /**
     * AndroidMediaPlayer calls this before it calls start, so the callback runs just before
     * playback begins.
     */
    @Override
    public void onPrepared() {
        if (startPlayCallback != null) {
            startPlayCallback.onStartPlay();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Passes the new size to the texture view, which lays itself out again.
        textureView.setVideoSize(width, height);
    }

    public final void attachTextureView() {
        // Removes the view first so repeated calls never add the same child twice. Index 0 puts it
        // beneath any other children, and -1 means MATCH_PARENT.
        videoContainer.removeView(textureView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                -1, -1, Gravity.CENTER);
        videoContainer.addView(textureView, 0, params);
    }

    public final void initContainer() {
        videoContainer = new FrameLayout(context);
        videoContainer.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        this.addView(videoContainer, params);
    }


    public final void createPlayer() {
        // The null guard makes repeated play calls reuse one player.
        if (player == null) {
            player = new AndroidMediaPlayer(context);
            player.setEventListener(this);
            player.createPlayer();
        }
    }

    public final void createTextureView() {
        if (textureView == null) {
            textureView = new VideoTextureView(context);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // On first availability the texture is kept and playback starts. Later, for
                    // example after the view is attached again, the saved texture is put back so
                    // frames continue on the same surface.
                    if (surfaceTexture == null) {
                        surfaceTexture = surface;
                        startPlayback();
                    } else {
                        textureView.setSurfaceTexture(surfaceTexture);
                    }
                }


                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning false while a texture is saved tells TextureView not to release
                    // it, which leaves release to this class.
                    return surfaceTexture == null;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    public final void startPlayback() {
        // Headers are null here. This must happen before prepare, and failures go to onError.
        player.setDataSource(url, null);
        if (surface == null) {
            // One Surface is created per SurfaceTexture and reused until release.
            surface = new Surface(surfaceTexture);
        }
        player.setSurface(surface);
        if (mute) {
            // Sets both channels to zero before prepare when muted.
            player.setVolume(0, 0);
        }
        player.prepare();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            // The player is released first; its listeners are detached before the surface it draws
            // into is freed below.
            player.release();
        }
        // Removing the view leads to onSurfaceTextureDestroyed, which returns false while a
        // texture is saved, so the texture is released explicitly below.
        videoContainer.removeView(textureView);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public VideoView setLooping() {
        this.looping = true;
        return this;
    }

    public VideoView setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public VideoView setStartPlayCallback(OnStartPlayCallback startPlayCallback) {
        this.startPlayCallback = startPlayCallback;
        return this;
    }

    public VideoView setUrl(String url) {
        this.url = url;
        return this;
    }

    public void play() {
        // The player must exist before the texture view is attached, because the surface callback
        // that follows calls startPlayback on it.
        createPlayer();
        createTextureView();
        attachTextureView();
    }

    public interface OnStartPlayCallback {
        void onStartPlay();
    }

}
