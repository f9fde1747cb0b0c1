/*
 * Base fragment that splits its setup across two callbacks: state that needs no view is prepared
 * in onCreate, and view work happens in onCreateView. The framework can call onCreateView again
 * for the same fragment instance, so the view steps can repeat while initVariables runs only once.
 */
package com.evnelia.omtelolet.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Sets up its variables in onCreate; onCreateView inflates getLayoutId(), binds its views, then
 * sets up the views and the RecyclerView.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initVariables(Bundle savedInstanceState);

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initRecylerView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view exists, so initVariables must not touch bound views.
        initVariables(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews(savedInstanceState);
        initRecylerView();
        return view;
    }
}
