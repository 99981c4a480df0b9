/*
 * Toggles the checked state of the tapped candidate app on the ignore-list screen and keeps the
 * activity's selected positions in step with those flags. It then enables the add button only
 * while at least one item is selected and redraws the list.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.widget.AdapterView;

class AddIgnoreItemClickListener implements AdapterView.OnItemClickListener {

    final AddIgnoreListActivity activity;


    AddIgnoreItemClickListener(
            final AddIgnoreListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // The flag is flipped first, and the next block reads the new value to decide whether to
        // add or remove the position.
        if (this.activity.candidateApps.get(position).isChecked()) {
            this.activity.candidateApps.get(position).setChecked(false);
        } else {
            this.activity.candidateApps.get(position).setChecked(true);
        }
        if (this.activity.candidateApps.get(position).isChecked()) {
            this.activity.selectedPositions.add(position);
        } else {
            // The Integer cast makes remove match the value rather than an index. For example,
            // with selection [5], tapping row 5 leaves an empty list instead of removing element
            // 5.
            this.activity.selectedPositions.remove((Integer) position);
        }

        // When nothing is selected, the button is disabled and greyed with the disable colour.
        if (this.activity.selectedPositions.size() == 0) {
            this.activity.addButton.setEnabled(false);
            this.activity.addButton.setBackgroundColor(this.activity.getResources().getColor(R.color.disable));
        } else {
            this.activity.addButton.setEnabled(true);
            this.activity.addButton.setBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimaryDark));
        }
        this.activity.adapter.notifyDataSetChanged();

    }

}
