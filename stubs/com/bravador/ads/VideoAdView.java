package com.bravador.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stands in for the ad library's video ad view: a VideoView playing the ad's video. When it is
 * ready it dismisses the progress dialog and posts 0; at its end it posts -3, on an error -4.
 */
final class VideoAdView extends FrameLayout {
    static volatile boolean playingVideo;
    private final VideoView video;
    private boolean finished;

    VideoAdView(Activity activity, FeedParser parser, final Handler handler, Uri uri, AdView adView, final ProgressDialog progress, AdCallback callback) {
        super(activity);
        video = new VideoView(activity);
        video.setVideoURI(uri);
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (progress != null) {
                    progress.dismiss();
                }
                handler.sendEmptyMessage(0);
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                finished = true;
                playingVideo = false;
                handler.sendEmptyMessage(-3);
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                playingVideo = false;
                handler.sendEmptyMessage(-4);
                return true;
            }
        });
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void start() {
        playingVideo = true;
        video.start();
    }

    void pause() {
        video.pause();
    }

    void resume() {
        video.start();
    }

    boolean isFinished() {
        return finished;
    }
}
