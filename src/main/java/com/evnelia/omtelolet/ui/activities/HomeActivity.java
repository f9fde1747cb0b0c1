package com.evnelia.omtelolet.ui.activities;

import android.os.Bundle;

import com.evnelia.omtelolet.R;
import com.evnelia.omtelolet.base.BaseActivity;

/**
 * Home screen; its only content comes from the activity_home layout.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }
}
