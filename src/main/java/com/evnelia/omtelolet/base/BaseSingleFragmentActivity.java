package com.evnelia.omtelolet.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Hosts one fragment at a time inside the container given by getLayoutFragmentId().
 */
public abstract class BaseSingleFragmentActivity extends BaseActivity {

    protected FragmentTransaction mFragmentTransaction;
    protected Fragment mCurrentFragment;
    /**
     * The returned id picks the fragment that initFragment adds first.
     */
    public abstract MenuId createFragment();

    public enum  MenuId{HOME, FIQIH_NIKAH, OTHER_APPS, DETAIL_FIQIH_NIKAH}

    /**
     * Id of the container view that fragments are added to and replaced in.
     */
    public abstract int getLayoutFragmentId();

    /**
     * generate fragment
     * @param menuId MenuId
     * @return Fragment
     */
    public static Fragment generateFragment(MenuId menuId) {
        return null;
    }

    /**
     * Init fragment pertama kali activity dibuat
     */
    private void initFragment() {
        // The first fragment is added without a back stack entry, so Back from it leaves the
        // activity.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mCurrentFragment = generateFragment(createFragment());
        ft.add(getLayoutFragmentId(), mCurrentFragment).commit();
    }

    /**
     * Ganti fragment
     * @param menuId
     * @param bundle
     */
    public void changeFragment(MenuId menuId, Bundle bundle) {
        // Arguments must be set before commit, while the fragment is not yet attached.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mCurrentFragment = generateFragment(menuId);
        if(bundle != null) {
            mCurrentFragment.setArguments(bundle);
        }
        // The back stack entry lets Back restore the fragment that this replaces.
        ft.addToBackStack(null);
        ft.replace(getLayoutFragmentId(), mCurrentFragment);
        ft.commit();
    }

    private FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentTransaction = getFragmentTransaction();
        // Must follow super.onCreate, which sets up the support fragment manager. On a re-creation
        // that manager has already restored the fragment, so none is added on top of it.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            mCurrentFragment = getSupportFragmentManager().findFragmentById(getLayoutFragmentId());
        }
    }
}
