/*
 * Robolectric tests that launch the app fresh before each test and close it after, then check the
 * home screen through its views, its fragments, and the global EventBus and RxHelper singletons.
 * Since state in those singletons outlives one activity, each test makes its own checks after
 * launch. firstPagesLoaded is the shared starting point: it waits until the visible grid lists tab
 * 1 and the second page lists tab 2. tab(n) builds the expected names.
 */
package com.evnelia.omtelolet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.evnelia.omtelolet.events.RingtonePagerChangedEvent;
import com.evnelia.omtelolet.helpers.ProgressDialogHelper;
import com.evnelia.omtelolet.helpers.RxHelper;
import com.evnelia.omtelolet.ui.activities.HomeActivity;
import com.evnelia.omtelolet.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import rx.subscriptions.CompositeSubscription;

/** The jobs as the app's launcher activity offers them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ActivityController<? extends Activity> mController;
    private ViewPager mPager;

    /**
     * Gives the names expected for tab n, in grid order: tab(2) yields R.raw.tab2_sound1 through
     * R.raw.tab2_sound8, eight entries. It is package-private and static so that
     * RingtoneFragmentTest can reuse it.
     */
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

    /** Waits for the first two pages' own loads; returns the grid on screen. */
    private RecyclerView firstPagesLoaded() throws InterruptedException {
        // Index 1 is the neighbour page, which the pager has already created off screen; its view
        // is captured once and then polled.
        RecyclerView second = (RecyclerView) fragments().getFragments().get(1).getView();
        AppHost.await(5000, () -> tab(1).equals(AppHost.shownNames(AppHost.currentGrid(mPager)))
                && tab(2).equals(AppHost.shownNames(second)));
        // These asserts repeat the wait's condition, because await returns quietly on timeout; a
        // slow load then fails here with the differing lists.
        assertEquals(tab(2), AppHost.shownNames(second));
        RecyclerView grid = AppHost.currentGrid(mPager);
        assertEquals(tab(1), AppHost.shownNames(grid));
        return grid;
    }

    private FragmentManager fragments() {
        return ((FragmentActivity) mController.get()).getSupportFragmentManager();
    }

    @Test
    public void launcherShowsFirstTabInTwoColumns() throws Exception {
        assertEquals(HomeActivity.class, mController.get().getClass());
        assertEquals("Om Telolet", mController.get().getTitle().toString());
        RecyclerView grid = firstPagesLoaded();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tappingAnItemPlaysItsSound() throws Exception {
        // The shadow player needs media info to prepare a resource; a 100 ms duration with no
        // preparation delay lets each player reach STARTED at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Players are collected in creation order, so index 0 belongs to the first tap and index 1
        // to the second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        RecyclerView grid = firstPagesLoaded();
        // Child 2 is the third item, so its player's source must be tab1_sound3; child 5 below
        // likewise maps to tab1_sound6.
        grid.getChildAt(2).performClick();
        assertEquals(1, players.size());
        assertEquals(R.raw.tab1_sound3, shadowOf(players.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        grid.getChildAt(5).performClick();
        assertEquals(R.raw.tab1_sound6, shadowOf(players.get(1)).getSourceResId());
        // The second tap must release the first player (END) as it starts its own, so only one
        // sound plays at a time.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
        // Removing the first page's fragment must also release the player still sounding;
        // commitNow applies the removal synchronously, so the next line can check it.
        fragments().beginTransaction().remove(fragments().getFragments().get(0)).commitNow();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void pageChangeLoadsItsTabIntoResumedPagesAndOtherIndicesNothing() throws Exception {
        firstPagesLoaded();
        // Selecting index 2 is expected to make every resumed page reload with tab 3, not only the
        // selected one.
        mPager.setCurrentItem(2);
        List<RecyclerView> grids = new ArrayList<>();
        for (Fragment page : fragments().getFragments()) {
            if (page.isResumed()) {
                grids.add((RecyclerView) page.getView());
            }
        }
        // This guards against a vacuous loop below; the selected page and its live neighbours must
        // all be present.
        assertTrue(grids.size() >= 3);
        for (RecyclerView grid : grids) {
            AppHost.await(5000, () -> tab(3).equals(AppHost.shownNames(grid)));
            assertEquals(tab(3), AppHost.shownNames(grid));
        }
        // These events are posted directly rather than by a page selection: one for index 0 and
        // one for index 5, which lies beyond the four pages. The assertions below require that
        // neither event changes any grid.
        EventBus.getDefault().post(new RingtonePagerChangedEvent(0));
        EventBus.getDefault().post(new RingtonePagerChangedEvent(5));
        // This wait is expected to run out: it gives a change 300 ms to appear, and the loop then
        // confirms that none did.
        AppHost.await(300, () -> !tab(3).equals(AppHost.shownNames(grids.get(0))));
        for (RecyclerView grid : grids) {
            assertEquals(tab(3), AppHost.shownNames(grid));
        }
    }

    @Test
    public void leavingCancelsPendingLoadsAndRenewsTheComposite() throws Exception {
        firstPagesLoaded();
        Fragment first = fragments().getFragments().get(0);
        RecyclerView second = (RecyclerView) fragments().getFragments().get(1).getView();
        // This captures the composite for key 1 before the page leaves; the assertions below
        // require that leaving cancels exactly this instance.
        CompositeSubscription before = RxHelper.INSTANCE.getCompositeSubscription(1);
        // This starts a load for index 3, and the page is removed right away, so the load is still
        // pending when the composite is cancelled. The second grid keeps tab 2 only if that
        // cancellation stopped the load.
        EventBus.getDefault().post(new RingtonePagerChangedEvent(3));
        fragments().beginTransaction().remove(first).commitNow();
        AppHost.await(300, () -> !tab(2).equals(AppHost.shownNames(second)));
        assertEquals(tab(2), AppHost.shownNames(second));
        assertTrue(before.isUnsubscribed());
        // Asking again must create a new live composite, which shows that the leaving page removed
        // its key rather than only unsubscribing it.
        CompositeSubscription after = RxHelper.INSTANCE.getCompositeSubscription(1);
        assertNotSame(before, after);
        assertFalse(after.isUnsubscribed());
    }

    @Test
    public void helpersShowAnUncancellableDialogAndAShortToast() {
        Activity activity = mController.get();
        ProgressDialogHelper helper = new ProgressDialogHelper();
        // Two dialogs are shown in a row; dismiss must close only the later, horizontal one and
        // leave the spinner still showing.
        helper.showLoading(activity, ProgressDialog.STYLE_SPINNER);
        ProgressDialog older = (ProgressDialog) ShadowDialog.getLatestDialog();
        helper.showLoading(activity, ProgressDialog.STYLE_HORIZONTAL);
        ProgressDialog latest = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Pressing back must leave the dialog open, so the helper makes it non-cancelable.
        latest.onBackPressed();
        assertTrue(latest.isShowing());
        helper.dismiss();
        assertFalse(latest.isShowing());
        assertTrue(older.isShowing());
        AppUtil.showToast(activity, "Om telolet");
        assertEquals("Om telolet", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
