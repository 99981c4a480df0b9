/*
 * List adapter for running_item rows. Its row count comes from the list given to the constructor,
 * but each row's contents are read from the static HomeScreen.processList at the same position.
 * Rows are reused through a RunningAppViewHolder kept as the view tag, and each shows name,
 * formatted memory, icon and check state.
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
import com.mivanex.coolmaster.HomeScreen;
import com.mivanex.coolmaster.R;
import com.mivanex.coolmaster.model.AppItem;
import com.mivanex.coolmaster.util.Utils;

import java.util.ArrayList;

public class RunningAppAdapter extends ArrayAdapter {
	private Activity activity;
	private ArrayList items = new ArrayList();

	public RunningAppAdapter(Activity activity, int id, ArrayList items) {
		super(activity, id, items);
		this.items = items;
		this.activity = activity;
	}

	/**
	 * The id comes from the constructor's list, not from processList, and uses AppItem's hashCode.
	 */
	public long getItemId(int Position) {
		AppItem o = (AppItem) this.getItem(Position);
		return o.hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RunningAppViewHolder holder = null;

		// A new row is inflated and its views are cached only when there is no row to reuse.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.running_item, null);

			holder = new RunningAppViewHolder();
			holder.appName = (TextView) convertView.findViewById(R.id.textView5);
			holder.appName.setTypeface(App.fontRegular);
			holder.appSize = (TextView) convertView.findViewById(R.id.app_size);
			holder.appSize.setTypeface(App.fontRegular);
			holder.appIcon = (ImageView) convertView.findViewById(R.id.imageView2);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			
			convertView.setTag(holder);

		} else
			/*
			 * Recycle ConvertView if it can be used
			 */
			holder = (RunningAppViewHolder) convertView.getTag();
		
		// Reads the static processList, so it must have an entry at every position the adapter
		// reports. Unlike AppListAdapter, a zero memory is still formatted and shown.
		holder.appName.setText(HomeScreen.processList.get(position).getName());
		holder.appSize.setText(Utils.formatSize(HomeScreen.processList.get(position).getMemory()));
		
		holder.appIcon.setBackgroundDrawable(HomeScreen.processList.get(position).getIcon());
		// Both branches set the check state because a reused row keeps its last value.
		if (HomeScreen.processList.get(position).isChecked()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}
}
