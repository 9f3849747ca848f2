/*
 * Lists, newest first, the videos whose stored path contains the name in SUtil.bucketFilter, shows
 * them in a grid, and opens MsVideoPlay on a tap. onCreate loads an interstitial and a banner ad,
 * queries MediaStore, then calls getAllMedia to copy paths and names into the static lists before
 * the adapter is built from them. The click listener copies the chosen path and name into static
 * fields before starting MsVideoPlay. On back, the activity finishes first and then shows the
 * interstitial if it has loaded.
 */
package com.mz.videoplayerhd;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import ms.msview.VideoListAdapter;

public class VideoActivity extends Activity {
	/**
	 * Replaced with a new list on each getAllMedia call and kept index-aligned with
	 * list_VideoName.
	 */
	public static ArrayList<String> list_Video = new ArrayList<String>();
	public static ArrayList<String> list_VideoName = new ArrayList<String>();
	public static String playingVideoPath;

	public static String playingVideoName;
	Cursor mediaCursor;
	GridView gridView;
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		 entryInterstitialAd = new InterstitialAd(this);
       	entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

       	AdRequest adRequest = new AdRequest.Builder().build();

       	entryInterstitialAd.loadAd(adRequest);
		AdView banAdView = (AdView) findViewById(R.id.adView);
       	AdRequest adRequest2 = new AdRequest.Builder().build();

       	banAdView.loadAd(adRequest2);
		try {
			final String[] Projection = new String[] { MediaStore.Video.Media._ID,
					MediaStore.Video.Media.DATA,
					MediaStore.Video.Media.DISPLAY_NAME,
					MediaStore.Video.Media.SIZE, 
					MediaStore.Video.Media.DURATION,
					MediaStore.Video.Media.DATE_ADDED };
			
			// Surrounding the name with % matches any path that contains it anywhere. While
			// bucketFilter is null, Java string concatenation makes the pattern "%null%".
			final String[] Selection = new String[] { "%" + SUtil.bucketFilter
					+ "%" };
			mediaCursor = getContentResolver().query(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Projection,
					 MediaStore.Video.Media.DATA + " like?",
					Selection,                                  
					 MediaStore.Images.Media.DATE_TAKEN
								+ " DESC");

			// This must run before the adapter is created, because it swaps in new list objects
			// and the adapter keeps whichever lists it is given.
			getAllMedia();

						
			gridView = (GridView) findViewById(R.id.gridviewlist1);
			gridView.setAdapter(new VideoListAdapter(this, list_Video, list_VideoName));
			gridView.setOnItemClickListener(itemClickListener);

		} catch (final Exception ex) {
			ex.printStackTrace();
		}


	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed has already begun finishing the activity, so the ad appears as the
		// screen closes.
		if (entryInterstitialAd.isLoaded()) {
		    entryInterstitialAd.show();
		  }
		
	}

	private AdapterView.OnItemClickListener itemClickListener = new VideoItemClickListener();

	class VideoItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			 
			mediaCursor.close();
			// position indexes both lists, which getAllMedia filled in step from the same cursor
			// rows.
			playingVideoPath = list_Video.get(position);
			playingVideoName = list_VideoName.get(position);

			startActivity(new Intent(VideoActivity.this, MsVideoPlay.class));

		}
	}

	public void getAllMedia() {
	
		// Each name stays beside its own path, in the query's newest-first order.
		ArrayList<String> videoPaths = new ArrayList<String>();
		ArrayList<String> videoNames = new ArrayList<String>();
		

		try {
			// On an empty cursor the first getString throws. The catch then closes the cursor, and
			// both lists end up empty.
			mediaCursor.moveToFirst();

			do {

				videoPaths.add(mediaCursor.getString(mediaCursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
				videoNames
						.add(mediaCursor.getString(mediaCursor
								.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));

			} while (mediaCursor.moveToNext());
			mediaCursor.close();

		} catch (Exception e) {
			e.printStackTrace();
			mediaCursor.close();
		}
		// New lists are assigned rather than the old ones cleared, so an adapter built earlier
		// keeps its old contents.
		list_Video = videoPaths;
		list_VideoName = videoNames;
		

	}

}
