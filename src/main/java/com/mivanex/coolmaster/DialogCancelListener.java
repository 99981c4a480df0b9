/*
 * Closes the given dialog when its cancel view is clicked. Calling cancel() also fires the
 * dialog's cancel listener, if one is set.
 */
package com.mivanex.coolmaster;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final SettingActivity activity;
    final Dialog dialog;

    DialogCancelListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.cancel();
    }

}
