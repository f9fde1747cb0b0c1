/*
 * Shows and hides one non-cancelable progress dialog for an activity.
 */
package com.evnelia.omtelolet.helpers;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogHelper {
    private ProgressDialog mProgressDialog;

    /**
     *
     * @param activity Activity yang bersangkutan
     * @param type Style of progress circle
     */
    public void showLoading(Activity activity, int type) {
        // Each call builds a new dialog and replaces the reference, so dismiss only closes the
        // most recent one.
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setProgressStyle(type);
        mProgressDialog.setIndeterminate(false);
        // The user cannot close it, so dismiss must be called.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void dismiss() {
        // Does nothing if showLoading was never called.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
