/*
 * Toggles the checked flag of the tapped entry in the static ignore list and mirrors it in the
 * activity's selectedPositions. It enables the remove button only while something is selected,
 * then redraws the list.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.widget.AdapterView;

import com.mivanex.coolmaster.model.AppItem;

class IgnoreItemClickListener implements AdapterView.OnItemClickListener {
    final IgnoreListActivity ignoreActivity;

    IgnoreItemClickListener(IgnoreListActivity activity) {
        ignoreActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (((AppItem) IgnoreListActivity.ignoreList.get(position)).isChecked()) {
            ((AppItem) IgnoreListActivity.ignoreList.get(position)).setChecked(false);
        } else {
            ((AppItem) IgnoreListActivity.ignoreList.get(position)).setChecked(true);
        }

        // Positions are recorded by list index. For example, tapping row 2 twice adds 2 and then
        // removes it, which leaves the button disabled again.
        if (((AppItem) IgnoreListActivity.ignoreList.get(position)).isChecked()) {
            ignoreActivity.selectedPositions.add(position);
        } else {
            // The cast to Object selects remove(Object), so the value itself is removed rather
            // than, on a list, the element at that index.
            ignoreActivity.selectedPositions.remove((Object) position);
        }

        if (ignoreActivity.selectedPositions.size() == 0) {
            ignoreActivity.removeButton.setEnabled(false);
            ignoreActivity.removeButton.setBackgroundColor(ignoreActivity.getResources().getColor(R.color.disable));
        } else {
            ignoreActivity.removeButton.setEnabled(true);
            ignoreActivity.removeButton.setBackgroundColor(ignoreActivity.getResources().getColor(R.color.colorPrimaryDark));
        }

        ignoreActivity.ignoreAdapter.notifyDataSetChanged();
    }
}
