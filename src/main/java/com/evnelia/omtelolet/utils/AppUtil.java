/*
 * Shows a short toast with the given message, using the activity as context.
 */
package com.evnelia.omtelolet.utils;

import android.app.Activity;
import android.widget.Toast;

public class AppUtil {

    public static void showToast(Activity activity, String message){
        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show();
    }
}
