/*
 * Plays the path and title that VideoActivity keeps in static fields rather than in the launching
 * intent, so those must be set before this activity starts; it attaches on-screen controls and
 * starts playback at once.
 */
package com.mz.videoplayerhd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays VideoActivity.playingVideoPath, titled with VideoActivity.playingVideoName.
 */
public class MsVideoPlay extends Activity {
	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_video_play);
		setTitle(VideoActivity.playingVideoName);
		videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(VideoActivity.playingVideoPath);
		videoView.start();
	}
}
