/*
 * Drives the app inside Robolectric from the command line. launch() scans a folder into the media
 * provider and builds VideoList; then each taps entry either presses back or taps a grid cell and
 * builds whatever activity that tap started. show() prints each screen's title and then the
 * playing path or the numbered cell texts, so the printed numbers are the positions to give next.
 */
package com.mz.videoplayerhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the host's part of running the app on a folder of videos.
 * mvn -q test -Dtest=Phone -Dvideos=FOLDER -Dtaps=0,1,back
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		// Log calls print to standard out alongside the screens.
		Activity screen = show(launch(new File(System.getProperty("videos", "."))));
		// An absent taps property splits into one empty entry, which is skipped; back leaves
		// screen unchanged, so a later number still taps the finishing screen.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.equals("back")) {
				screen.onBackPressed();
				System.out.println("back: finishing " + screen.isFinishing());
			} else if (!tap.isEmpty()) {
				screen = show(tap(screen, Integer.parseInt(tap.trim())));
			}
		}
	}

	/** Registers the media store stand-in on the folder and launches VideoList as the launcher would. */
	static Activity launch(File videos) {
		// Rows must exist before setup(), which takes the activity through create, start and
		// resume.
		Robolectric.setupContentProvider(MediaProvider.class, "media").scan(videos);
		return Robolectric.buildActivity(VideoList.class).setup().get();
	}

	/** Taps a cell of the screen's grid and launches the activity that the tap starts. */
	static Activity tap(Activity screen, int position) throws Exception {
		GridView grid = grid(screen);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		// Robolectric records started intents rather than running them, so the target is built
		// here from the intent's component class.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	static GridView grid(Activity screen) {
		View grid = screen.findViewById(R.id.gridview1);
		// Returns whichever of the two grid ids the screen's layout contains.
		return (GridView) (grid != null ? grid : screen.findViewById(R.id.gridviewlist1));
	}

	static String text(View cell) {
		View text = cell.findViewById(R.id.text);
		return ((TextView) (text != null ? text : cell.findViewById(R.id.filename))).getText().toString();
	}

	private static Activity show(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
		// The player has no grid, so it reports the VideoView's path and playing state instead.
		if (screen instanceof MsVideoPlay) {
			VideoView video = (VideoView) screen.findViewById(R.id.videoView);
			System.out.println("playing " + shadowOf(video).getVideoPath() + ": " + video.isPlaying());
			return screen;
		}
		List<String> cells = cells(screen);
		for (int i = 0; i < cells.size(); i++) {
			System.out.println(i + ": " + cells.get(i));
		}
		return screen;
	}

	/** The text of each cell of the screen's grid, in order. */
	static List<String> cells(Activity screen) {
		GridView grid = grid(screen);
		List<String> cells = new ArrayList<String>();
		// No adapter gives an empty list; each cell is inflated fresh with a null convertView.
		for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
			cells.add(text(grid.getAdapter().getView(i, null, grid)));
		}
		return cells;
	}
}
