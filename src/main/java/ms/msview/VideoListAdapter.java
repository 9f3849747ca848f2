/*
 * Turns two parallel lists, video file paths and display names, into grid tiles that show a
 * Glide-loaded thumbnail with the name below it. getCount uses only the path list, while getView
 * indexes both lists by position, so the name list must be at least as long as the path list.
 * Views are recycled through a ViewHolder stored as each view's tag. getItem and getItemId return
 * null and 0 whatever the position.
 */
package ms.msview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mz.videoplayerhd.R;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {

	 ArrayList<String> vList;
	 private ArrayList<String> vListName;
	 private Context mContext ;
	 ArrayList<String> sub_list;
     /**
      * A single field reassigned on every getView call; it points at the holder of the view
      * currently being bound.
      */
     ViewHolder holder;   

	 public VideoListAdapter(Context context,ArrayList<String> videoPaths,
	ArrayList<String> videoNames) {

		 mContext = context;
		 vListName = videoNames;
		 sub_list = new ArrayList<String>();
		 // The caller's list references are stored as they are, so later changes to those lists
		 // show up at the next getView.
		 vList = videoPaths;
	
	}
	
	@Override
	public int getCount() 
	{
		 return vList.size();   
	}
	
	@Override
	public Object getItem(int position) 
	{
		 return null;
	}
	
	@Override
	public long getItemId(int position) 
	{
		 return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		 LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 if (convertView == null) 
		 {
			  holder = new ViewHolder();		  
			  convertView = inflater.inflate(R.layout.video_icon, null);
             
			  holder.image = (ImageView) convertView.findViewById(R.id.picture);
			  holder.tv_file_name=(TextView)convertView.findViewById(R.id.filename);
			  
			  
			  convertView.setTag(holder);
		 } 
		 else 
		 {
		      holder = (ViewHolder) convertView.getTag();
		 }
		 // Glide is given the file path string and renders a frame from that video as the
		 // thumbnail.
		 Glide.with(mContext).load(vList.get(position)).into(holder.image); 
		 holder.tv_file_name.setText(vListName.get(position));

		 return convertView;
	}
	
	static class ViewHolder
	{
		 ImageView image;
		 int position;
		 TextView tv_file_name;
	}


}
