/*
 * Caches the name, size, icon and checkbox views of one row for AppListAdapter.
 */
package com.mivanex.coolmaster.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class AppListViewHolder {

	TextView appName,appSize;
	ImageView appIcon;
	CheckBox checkBox;
}
