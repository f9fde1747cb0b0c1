/*
 * Drives the launch through AppHost as the tests do but asserts nothing, so the printed lines and
 * the saved image are its only output.
 */
package com.evnelia.omtelolet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in Robolectric (the README's start command, not one of the tests): launches the
 * launcher activity, waits for the first page's grid, prints the names it shows and writes a
 * screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> controller = AppHost.launch();
        Activity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Both checks are needed: before layout no page lines up with the scroll position, and the
        // items appear only once loading finishes; eight is a full tab.
        AppHost.await(5000, () -> AppHost.currentGrid(pager) != null
                && AppHost.currentGrid(pager).getChildCount() == 8);
        RecyclerView grid = AppHost.currentGrid(pager);
        // Prints the title and the activity's simple class name, then one name per line in grid
        // order.
        System.out.println(activity.getTitle() + ": " + activity.getClass().getSimpleName());
        for (String name : AppHost.shownNames(grid)) {
            System.out.println(name);
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view. ARGB_8888 with PNG keeps it lossless, and
        // PNG ignores the quality value of 100.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The relative path resolves against the working directory; the target directory must
        // already exist, or FileOutputStream throws.
        File file = new File("target/screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
        controller.close();
    }
}
