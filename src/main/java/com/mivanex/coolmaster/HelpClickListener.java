/*
 * Click listener that only delegates to the help activity's openCoolingTips and uses nothing from
 * the clicked view.
 */
package com.mivanex.coolmaster;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final Help helpActivity;

    HelpClickListener(Help help) {
        helpActivity = help;
    }

    @Override
    public void onClick(View view) {
        helpActivity.openCoolingTips();
    }
}
