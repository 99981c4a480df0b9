/*
 * List adapter that binds AppItem entries from the list given to its constructor into running_item
 * rows. Each row's views are looked up once and kept in an AppListViewHolder stored as the row's
 * tag. Each row then shows the item's name, icon and check state, plus its memory formatted by
 * Utils when that value is nonzero.
 */
package com.mivanex.coolmaster.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivanex.coolmaster.App;
import com.mivanex.coolmaster.R;
import com.mivanex.coolmaster.model.AppItem;
import com.mivanex.coolmaster.util.Utils;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter {
	private Activity activity;
	private ArrayList items = new ArrayList();

	public AppListAdapter(Activity activity, int id, ArrayList items) {
		super(activity, id, items);
		this.items = items;
		this.activity = activity;
	}

	/**
	 * The row id is the item's hashCode, so ids are only as stable and distinct as
	 * AppItem.hashCode makes them.
	 */
	public long getItemId(int Position) {
		AppItem o = (AppItem) this.getItem(Position);
		return o.hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AppListViewHolder holder = null;

		// A null convertView means there is no row to reuse, so one is inflated and its views are
		// looked up once; a reused row gets them from its tag.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.running_item, null);

			holder = new AppListViewHolder();
			holder.appName = (TextView) convertView.findViewById(R.id.textView5);
			holder.appName.setTypeface(App.fontRegular);
			holder.appSize = (TextView) convertView.findViewById(R.id.app_size);
			holder.appIcon = (ImageView) convertView.findViewById(R.id.imageView2);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			
			convertView.setTag(holder);

		} else
			/*
			 * Recycle ConvertView if it can be used
			 */
			holder = (AppListViewHolder) convertView.getTag();
		
		holder.appName.setText(((AppItem) items.get(position)).getName());
		
		// The memory in use is shown as the size, and 0 means there is no size to show.
		int appSize = ((AppItem) items.get(position)).getMemory();
		// A zero size hides the text as INVISIBLE rather than GONE, so the row keeps its layout
		// space.
		if(appSize != 0){
			holder.appSize.setText(Utils.formatSize(appSize));
			holder.appSize.setVisibility(View.VISIBLE);
			holder.appSize.setTypeface(App.fontRegular);
		} else
			holder.appSize.setVisibility(View.INVISIBLE);
			
		holder.appIcon.setBackgroundDrawable(((AppItem) items.get(position)).getIcon());
		// The check state is set in both branches because a reused row may still show the previous
		// item's check.
		if (((AppItem) items.get(position)).isChecked()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}
}
