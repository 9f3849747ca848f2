/*
 * Checks folder order, video order and playback against a temporary folder fed through Phone.
 * Files are written with rising modification times, so the expected orders follow from the order
 * they are listed. Tests then tap through Phone and compare cell texts with VideoActivity's static
 * list, SUtil's filter and the player's path and state.
 */
package com.mz.videoplayerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private void videos(String... pathsOldestFirst) throws Exception {
		for (int i = 0; i < pathsOldestFirst.length; i++) {
			File file = new File(dir.getRoot(), pathsOldestFirst[i]);
			file.getParentFile().mkdirs();
			file.createNewFile();
			// Each file is one minute newer than the last; the provider keeps this as datetaken
			// and, in seconds, date_added.
			file.setLastModified(1700000000000L + i * 60000L);
		}
	}

	/** Two folders, and a file in a subfolder whose name another file in Holiday has too. */
	private Activity launch() throws Exception {
		// Newest first: mango, two, alpha, one, kiwi, zeta, 2025/alpha.
		videos("Holiday/2025/alpha.mp4", "Holiday/zeta.mp4", "Holiday/kiwi.mp4", "Camera/one.mp4",
				"Holiday/alpha.mp4", "Camera/two.mp4", "Holiday/mango.mp4");
		return Phone.launch(dir.getRoot());
	}

	@Test
	public void foldersShowNewestFirst() throws Exception {
		VideoList folders = (VideoList) launch();
		// Folders sort by their newest file: Holiday has mango, Camera has two, and 2025 holds
		// only the oldest file.
		assertEquals(Arrays.asList("Holiday", "Camera", "2025"), Phone.cells(folders));
		assertTrue(folders.videoCursor.isClosed());
	}

	@Test
	public void tappingFolderOpensItsVideos() throws Exception {
		Activity videos = Phone.tap(launch(), 1);
		// Tapping a folder leaves its name in the static filter the video grid reads.
		assertEquals("Camera", SUtil.bucketFilter);
		assertTrue(videos instanceof VideoActivity);
		assertEquals(Arrays.asList("two.mp4", "one.mp4"), Phone.cells(videos));
	}

	@Test
	public void eachVideoCellNamesItsOwnFileNewestFirst() throws Exception {
		Activity videos = Phone.tap(launch(), 0);
		List<String> names = Phone.cells(videos);
		// Holiday's grid holds five files, ending with the oldest, 2025/alpha.mp4, so the two
		// alpha.mp4 cells sit at positions 1 and 4.
		assertEquals(Arrays.asList("mango.mp4", "alpha.mp4", "kiwi.mp4", "zeta.mp4", "alpha.mp4"), names);
		for (int i = 0; i < names.size(); i++) {
			// Cell i must name the path at index i of VideoActivity.list_Video.
			assertEquals(names.get(i), new File(VideoActivity.list_Video.get(i)).getName());
		}
	}

	@Test
	public void tappedVideoPlaysTheFileItNames() throws Exception {
		Activity videos = Phone.tap(launch(), 0);
		List<String> names = Phone.cells(videos);
		for (int i = 0; i < names.size(); i++) {
			Activity player = Phone.tap(videos, i);
			VideoView video = (VideoView) player.findViewById(R.id.videoView);
			String path = shadowOf(video).getVideoPath();
			assertEquals(names.get(i), new File(path).getName());
			assertTrue(new File(path).exists());
			assertEquals(names.get(i), player.getTitle());
			assertTrue(video.isPlaying());
		}
	}

	@Test
	public void backFinishesVideoGrid() throws Exception {
		Activity videos = Phone.tap(launch(), 0);
		videos.onBackPressed();
		assertTrue(videos.isFinishing());
	}

	@Test
	public void noVideosGiveEmptyGrids() throws Exception {
		// Each launch registers a fresh provider with its own empty table, so the empty folder
		// scans to no cells.
		assertEquals(0, Phone.cells(Phone.launch(dir.getRoot())).size());
		videos("Camera/one.mp4");
		Phone.launch(dir.getRoot());
		SUtil.bucketFilter = "Nowhere";
		assertEquals(0, Phone.cells(Robolectric.buildActivity(VideoActivity.class).setup().get()).size());
	}
}
