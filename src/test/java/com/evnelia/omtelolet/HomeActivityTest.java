package com.evnelia.omtelolet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evnelia.omtelolet.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The jobs as the app's launcher activity offers them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ActivityController<? extends Activity> mController;
    private ViewPager mPager;

    static List<String> tab(int tab) {
        List<String> names = new ArrayList<>();
        for (int sound = 1; sound <= 8; sound++) {
            names.add("R.raw.tab" + tab + "_sound" + sound);
        }
        return names;
    }

    @Before
    public void launch() throws Exception {
        mController = AppHost.launch();
        mPager = mController.get().findViewById(R.id.viewpager);
    }

    @After
    public void close() {
        mController.close();
    }

    @Test
    public void launcherShowsFirstTabInTwoColumns() throws Exception {
        assertEquals(HomeActivity.class, mController.get().getClass());
        assertEquals("Om Telolet", mController.get().getTitle().toString());
        AppHost.await(() -> tab(1).equals(AppHost.shownNames(AppHost.currentGrid(mPager))));
        RecyclerView grid = AppHost.currentGrid(mPager);
        assertEquals(tab(1), AppHost.shownNames(grid));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
