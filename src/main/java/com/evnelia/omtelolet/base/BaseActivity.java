/*
 * Base activity whose onCreate fixes the order in which subclasses supply their layout and then
 * set up the toolbar and views.
 */
package com.evnelia.omtelolet.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Sets the content view from getLayoutId(), binds its views, then sets up the toolbar and views.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract int getLayoutId();

    public abstract void initToolbar();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // This must follow setContentView, so that the views it binds exist before initToolbar and
        // initViews use them.
        ButterKnife.bind(this);
        initToolbar();
        initViews(savedInstanceState);
    }
}
