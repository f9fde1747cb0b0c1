/*
 * Shared by the tests and the start runner. launch resolves and starts the real launcher activity,
 * and await interleaves short real sleeps with virtual main-looper time so that work on other
 * threads can post results. The two readers find the visible page and read its item titles.
 */
package com.evnelia.omtelolet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for the start command and the tests: starts the manifest's launcher
 * activity in Robolectric, runs the main looper, and reads what the grids show.
 */
public final class AppHost {

    private AppHost() {
    }

    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent's component, so callers get whatever the manifest
        // declares as the launcher without naming it.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() moves the activity through create, start, resume and visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Runs the main looper, while io work finishes, until done holds or about millis pass. */
    public static void await(int millis, BooleanSupplier done) throws InterruptedException {
        // The budget is counted in 20 ms ticks: a millis of 5000 allows at most 250 ticks, each a
        // 5 ms real sleep followed by 20 ms of looper time. done is checked before every tick, and
        // the method returns without error on timeout.
        for (int i = 0; i < millis / 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The grid of the pager's page that is on screen. */
    public static RecyclerView currentGrid(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side at page offsets, so the visible child is the one whose left
            // edge equals the scroll position; the result is null when none lines up, as before
            // layout.
            if (page.getLeft() == pager.getScrollX()) {
                return (RecyclerView) page;
            }
        }
        return null;
    }

    /** The names that the grid's items show, in their order on screen. */
    public static List<String> shownNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.title);
            names.add(title.getText().toString());
        }
        return names;
    }
}
