/*
 * Gets its layout through getLayoutId and wires the pager inside initViews. Pages follow the
 * declaration order of the TAB enum, and the page count equals the number of constants. Page
 * selections are broadcast on the default EventBus instead of being passed to the fragments
 * directly, so any subscriber can react to them.
 */
package com.evnelia.omtelolet.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import com.evnelia.omtelolet.R;
import com.evnelia.omtelolet.base.BaseActivity;
import com.evnelia.omtelolet.events.RingtonePagerChangedEvent;
import com.evnelia.omtelolet.interactors.RingtoneInteractor;
import com.evnelia.omtelolet.ui.fragments.RingtoneFragment;

/**
 * Home screen: a ViewPager with one RingtoneFragment page per RingtoneInteractor.TAB. A page
 * change posts a RingtonePagerChangedEvent with the page's index counted from 1.
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position indexes TAB.values() in declaration order, so position 0 gets the
                // first constant. FragmentPagerAdapter keeps the fragments it has created, so this
                // runs only for pages not yet made.
                return RingtoneFragment.Instance(RingtoneInteractor.TAB.values()[position]);
            }

            @Override
            public int getCount() {
                return RingtoneInteractor.TAB.values().length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Adds one so the index starts at 1: selecting the second page (position 1) posts
                // index 2, which RingtoneFragment maps to TAB.TWO.
                EventBus.getDefault().post(new RingtonePagerChangedEvent(position + 1));
            }
        });
    }
}
