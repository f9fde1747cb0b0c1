/*
 * Presenter for the ringtone screen: it passes a tab load to RingtoneInteractor and forwards the
 * resulting list to the view.
 */
package com.evnelia.omtelolet.presenters;

import android.app.Activity;
import android.util.Log;

import com.evnelia.omtelolet.base.BasePresenter;
import com.evnelia.omtelolet.bean.Ringtone;
import com.evnelia.omtelolet.contracts.RingtoneContract;
import com.evnelia.omtelolet.helpers.ProgressDialogHelper;
import com.evnelia.omtelolet.interactors.RingtoneInteractor;

import java.util.List;

/**
 * Extends the raw BasePresenter, so mInteractor is typed as BaseInteractor and loadData has to
 * cast it.
 */
public class RingtonePresenter extends BasePresenter
        implements RingtoneContract.IPresenter {
    public static final String TAG = RingtonePresenter.class.getSimpleName();

    private Activity mActivity;
    private RingtoneContract.IView mIView;
    private ProgressDialogHelper mProgressDialogHelper;

    public RingtonePresenter(Activity activity, RingtoneContract.IView IView) {
        mActivity = activity;
        mIView = IView;
        // Assigned here so the inherited destroy has an interactor to stop.
        mInteractor = new RingtoneInteractor(mActivity, this);
        mProgressDialogHelper = new ProgressDialogHelper();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onGetRingtones(List<Ringtone> list) {
        // Called on the main thread by the interactor's subscriber.
        mIView.showData(list);
    }

    @Override
    public void loadData(RingtoneInteractor.TAB tab) {
        Log.d(TAG, "GETTING DATA");
        ((RingtoneInteractor) mInteractor).getData(tab);
    }
}
