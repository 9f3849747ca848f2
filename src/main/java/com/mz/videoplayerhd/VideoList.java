/*
 * Shows one grid tile per MediaStore video bucket (folder), with the bucket name and a thumbnail
 * of its newest video, and opens VideoActivity for the tapped bucket. onCreate loads ads and then
 * calls loadBuckets. loadBuckets runs one grouped query into bucketCursor, which stays open until
 * onDestroy. BucketAdapter and BucketClickListener both move that shared cursor to a grid position
 * and read BUCKET_DISPLAY_NAME, so grid position equals cursor row. A tap passes the name through
 * SUtil.bucketFilter, which is set before VideoActivity starts.
 */
package com.mz.videoplayerhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ms.msview.SquareImageView;

public class VideoList extends Activity {

	/**
	 * Row count of the grouped cursor and the adapter's item count. It stays 0 if the query
	 * throws.
	 */
	int bucketCount;
	Cursor bucketCursor;
	/**
	 * Written by both getView and the click listener, and re-read from the cursor each time before
	 * use.
	 */
	int bucketColumnIndex;
	GridView bucketGridView;
	/**
	 * Reopened and closed within each getView call, once per drawn tile.
	 */
	Cursor videoCursor;
	int videoCount;
	InterstitialAd entryInterstitialAd;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list);
		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

		AdRequest adRequest = new AdRequest.Builder().build();

		entryInterstitialAd.loadAd(adRequest);
		
		AdView banAdView = (AdView) findViewById(R.id.adView);
       	AdRequest adRequest2= new AdRequest.Builder().build();

       	banAdView.loadAd(adRequest2);

		loadBuckets();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bucketCursor != null) {
			bucketCursor.close();
		}
	}

	/**
	 * The provider wraps the selection in parentheses, giving WHERE (1) GROUP BY 1,(2). In SQLite,
	 * GROUP BY 1,2 means the first two projected columns, bucket id and bucket name. Sorting by
	 * MAX(datetaken) DESC then puts the bucket with the most recently taken video in row 0.
	 */
	private void loadBuckets() {
		try {
			final String[] projection = { MediaStore.Video.Media.BUCKET_ID,
					MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
					MediaStore.Video.Media.DATE_TAKEN,
					MediaStore.Video.Media.DATA };
			final Uri Images_Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			// The selection smuggles in a GROUP BY so that one row is returned per bucket
			bucketCursor = getContentResolver()
					.query(Images_Uri, projection, "1) GROUP BY 1,(2",
					null,"MAX(datetaken) DESC");
		

			// Read before the adapter is attached, because getCount returns this field.
			bucketCount = bucketCursor.getCount();

			

			bucketGridView = (GridView) findViewById(R.id.gridview1);
			bucketGridView.setAdapter(new BucketAdapter(getApplicationContext()));
			bucketGridView.setOnItemClickListener(bucketClickListener);

		} catch (final Exception ex) {
			ex.printStackTrace();
		}

	}

	private AdapterView.OnItemClickListener bucketClickListener = new BucketClickListener(
			this);

	class BucketClickListener implements AdapterView.OnItemClickListener {

		final VideoList videoList;

		BucketClickListener(VideoList start) {

			videoList = start;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			try {
				

				bucketColumnIndex = bucketCursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

				// Because each adapter position is drawn from the cursor row with the same index,
				// this finds the bucket the user tapped.
				bucketCursor.moveToPosition(position);

				final String name = bucketCursor.getString(bucketColumnIndex);
		

				final Intent videolistintent = new Intent(
						videoList.getApplicationContext(), VideoActivity.class);

				// The display name, not the bucket id, is passed on. VideoActivity therefore
				// matches every path that contains this text.
				SUtil.bucketFilter = name;
				
				videoList.startActivity(videolistintent);
				// The ad is shown after VideoActivity has been requested, so it appears over the
				// new screen.
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();
				}

			} catch (final Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * getItem and getItemId just return the position. Each tile's data comes straight from
	 * bucketCursor at that position.
	 */
	public class BucketAdapter extends BaseAdapter {
		private Context context;

		public BucketAdapter(Context c) {
			context = c;
		}

		@Override
		public int getCount() {
			return bucketCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			ViewHolder viewHolder;

			if (convertView == null) {
				
				view = inflater.inflate(R.layout.icon_album, null);

				viewHolder = new ViewHolder();
				viewHolder.squareImageView = (SquareImageView) view
						.findViewById(R.id.picture);
				viewHolder.textView = (TextView) view.findViewById(R.id.text);
				view.setTag(viewHolder);
			} else {
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}
			// The cursor's position is not remembered between calls, because the click listener
			// also moves it. getView therefore repositions the cursor every time.
			bucketColumnIndex = bucketCursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

			bucketCursor.moveToPosition(position);

			String bname = bucketCursor.getString(bucketColumnIndex);

			final String[] Projection = new String[] { MediaStore.Video.Media._ID,
					MediaStore.Video.Media.DATA,
					MediaStore.Video.Media.DISPLAY_NAME,
					MediaStore.Video.Media.SIZE, 
					MediaStore.Video.Media.DURATION,
					MediaStore.Video.Media.DATE_ADDED };
			
			// This uses the same %name% path pattern as VideoActivity, so the thumbnail is the
			// first video that a tap would list.
			final String[] Selection = new String[] { "%" + bname
					+ "%" };
			videoCursor = getContentResolver().query(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Projection,
					 MediaStore.Video.Media.DATA + " like?",
					Selection,                                  
					 MediaStore.Images.Media.DATE_TAKEN
								+ " DESC");
			
			videoCount = videoCursor.getCount();

			int columnIndex = videoCursor.getColumnIndex(MediaStore.Video.Media.DATA);

			// Row 0 is the newest match by date taken. If no row matches, getString throws, and
			// getView has no catch.
			videoCursor.moveToPosition(0);

			// Newest video of the bucket serves as its thumbnail
			Glide.with(getApplicationContext()).load(videoCursor.getString(columnIndex)).into(viewHolder.squareImageView);
			Log.e("vPath", videoCursor.getString(columnIndex));
			// Closed before the view is returned, so each call releases its own query.
			videoCursor.close();

			// bucketCursor is still at position, so this is the same name as bname.
			viewHolder.textView.setText(bucketCursor
					.getString(bucketColumnIndex));
			return view;
		}

		/**
		 * Cached on each inflated view through setTag, so recycled views skip findViewById.
		 */
		private class ViewHolder {

			SquareImageView squareImageView;
			TextView textView;
		}
	}

}
