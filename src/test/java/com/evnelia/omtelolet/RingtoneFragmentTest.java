/*
 * Robolectric tests that host a RingtoneFragment alone in a bare FragmentActivity, outside the
 * pager, and wait for its grid to fill. They check which tab it loads from its arguments, or from
 * their absence. host keeps the controller so that close can tear it down after each test.
 */
package com.evnelia.omtelolet;

import static com.evnelia.omtelolet.HomeActivityTest.tab;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.evnelia.omtelolet.ui.fragments.RingtoneFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A tab's page hosted on its own. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneFragmentTest {

    private ActivityController<FragmentActivity> mHost;

    private RecyclerView host(Fragment fragment) {
        // commitNow runs the add synchronously, so the fragment's view exists when it is read on
        // return.
        mHost = Robolectric.buildActivity(FragmentActivity.class).setup();
        mHost.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return (RecyclerView) fragment.getView();
    }

    @After
    public void close() {
        mHost.close();
    }

    @Test
    public void homePagesAreOnePerTabAndThirdShowsTabThree() throws Exception {
        ActivityController<?> home = AppHost.launch();
        ViewPager pager = home.get().findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        // The fragment that getItem returns for position 2 is hosted apart from the pager, so it
        // can show tab 3 only from its own state; home is closed first so that just one activity
        // runs.
        Fragment third = pages.getItem(2);
        home.close();
        RecyclerView grid = host(third);
        AppHost.await(5000, () -> tab(3).equals(AppHost.shownNames(grid)));
        assertEquals(tab(3), AppHost.shownNames(grid));
    }

    @Test
    public void fragmentWithoutArgumentsShowsTabOne() throws Exception {
        // When created with no arguments, the fragment must fall back to tab 1.
        RecyclerView grid = host(new RingtoneFragment());
        AppHost.await(5000, () -> tab(1).equals(AppHost.shownNames(grid)));
        assertEquals(tab(1), AppHost.shownNames(grid));
    }
}
