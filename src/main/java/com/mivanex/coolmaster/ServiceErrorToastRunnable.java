/*
 * Shows a long toast on the reader's context: the notify error string, a space, then the
 * IOException's message. A null message appears as the text "null".
 */
package com.mivanex.coolmaster;

import android.widget.Toast;

import java.io.IOException;

class ServiceErrorToastRunnable implements Runnable {

    final ServiceReader reader;
    final IOException error;

    ServiceErrorToastRunnable(ServiceReader reader, IOException error) {
        this.reader = reader;
        this.error = error;
    }

    public void run() {
        Toast.makeText(
                this.reader,
                this.reader.getString(R.string.notify_toast_error_2) + ' ' +
                        error.getMessage(), Toast.LENGTH_LONG
        ).show();
    }

}
