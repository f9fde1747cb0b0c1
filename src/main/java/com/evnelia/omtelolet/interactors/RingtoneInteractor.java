/*
 * Builds the fixed ringtone list for one of four tabs and delivers it to the presenter. getData
 * runs getRingtones on an IO thread, switches to the Android main thread and passes the list to
 * onGetRingtones. Its subscription is added to the RxHelper group keyed 1, and destroy removes
 * that same key, so the two keys must stay the same.
 */
package com.evnelia.omtelolet.interactors;

import android.app.Activity;
import android.util.Log;

import com.evnelia.omtelolet.R;
import com.evnelia.omtelolet.base.BaseInteractor;
import com.evnelia.omtelolet.bean.Ringtone;
import com.evnelia.omtelolet.contracts.RingtoneContract;
import com.evnelia.omtelolet.helpers.RxHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RingtoneInteractor extends BaseInteractor
        implements RingtoneContract.IInteractor {
    private Activity mActivity;
    /**
     * Receives onGetRingtones on the main thread once a load finishes.
     */
    private RingtoneContract.IPresenter mPresenter;


    public RingtoneInteractor(Activity activity, RingtoneContract.IPresenter presenter) {
        mActivity = activity;
        mPresenter = presenter;
    }

    /**
     * Stops unfinished jobs
     */
    @Override
    public void destroy() {
        // Key 1 is the group that getData adds its subscriptions to.
        RxHelper.INSTANCE.removeCompositeSubcription(1);
    }

    /**
     * Loads the ringtones of the tab off the main thread
     */
    @Override
    public void getData(final TAB tab) {
        // A null tab throws here, before any work is scheduled.
        Log.d(RingtoneInteractor.class.getSimpleName(), tab.toString());

        // Each call adds another subscription to the same group rather than replacing an earlier
        // one.
        RxHelper.INSTANCE.getCompositeSubscription(1)
                .add(Observable.create(new Observable.OnSubscribe<List<Ringtone>>() {
                    @Override
                    public void call(Subscriber<? super List<Ringtone>> subscriber) {
                        // Runs on an IO scheduler thread because of the subscribeOn below.
                        List<Ringtone> ringtoneList = getRingtones(tab);
                        // Emits exactly one list, then completes.
                        subscriber.onNext(ringtoneList);
                        subscriber.onCompleted();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Ringtone>>() {
                            // Runs on the main thread because of observeOn, so the presenter and
                            // view may update the UI from here.
                            @Override
                            public void call(List<Ringtone> ringtones) {
                                if (ringtones != null) {
                                    mPresenter.onGetRingtones(ringtones);
                                }
                            }
                        })
                );
    }

    /**
     * Builds the ringtone list of the given tab
     */
    public List<Ringtone> getRingtones(TAB tab) {
        Log.d(RingtoneInteractor.class.getSimpleName(), tab.toString());

        // A fresh list on each call that is never null; for each of the four tabs it holds eight
        // entries in sound1 to sound8 order, for example THREE gives tab3_sound1 through
        // tab3_sound8.
        List<Ringtone> ringtoneList = new ArrayList<>();
        // Every TAB value has a case, so no default is needed.
        switch (tab) {
            case ONE: {
                // Each entry pairs a raw resource id with the text of its own R reference.
                ringtoneList.add(new Ringtone(R.raw.tab1_sound1, "R.raw.tab1_sound1"));
                ringtoneList.add(new Ringtone(R.raw.tab1_sound2, "R.raw.tab1_sound2"));
                ringtoneList.add(new Ringtone(R.raw.tab1_sound3, "R.raw.tab1_sound3"));
                ringtoneList.add(new Ringtone(R.raw.tab1_sound4, "R.raw.tab1_sound4"));
                ringtoneList.add(new Ringtone(R.raw.tab1_sound5, "R.raw.tab1_sound5"));
                ringtoneList.add(new Ringtone(R.raw.tab1_sound6, "R.raw.tab1_sound6"));
                ringtoneList.add(new Ringtone(R.raw.tab1_sound7, "R.raw.tab1_sound7"));
                ringtoneList.add(new Ringtone(R.raw.tab1_sound8, "R.raw.tab1_sound8"));
            }
            // The break sits outside the braces; without it ONE would fall through and also add
            // the TWO sounds.
            break;
            case TWO: {
                ringtoneList.add(new Ringtone(R.raw.tab2_sound1, "R.raw.tab2_sound1"));
                ringtoneList.add(new Ringtone(R.raw.tab2_sound2, "R.raw.tab2_sound2"));
                ringtoneList.add(new Ringtone(R.raw.tab2_sound3, "R.raw.tab2_sound3"));
                ringtoneList.add(new Ringtone(R.raw.tab2_sound4, "R.raw.tab2_sound4"));
                ringtoneList.add(new Ringtone(R.raw.tab2_sound5, "R.raw.tab2_sound5"));
                ringtoneList.add(new Ringtone(R.raw.tab2_sound6, "R.raw.tab2_sound6"));
                ringtoneList.add(new Ringtone(R.raw.tab2_sound7, "R.raw.tab2_sound7"));
                ringtoneList.add(new Ringtone(R.raw.tab2_sound8, "R.raw.tab2_sound8"));
            }
            break;
            case THREE: {
                ringtoneList.add(new Ringtone(R.raw.tab3_sound1, "R.raw.tab3_sound1"));
                ringtoneList.add(new Ringtone(R.raw.tab3_sound2, "R.raw.tab3_sound2"));
                ringtoneList.add(new Ringtone(R.raw.tab3_sound3, "R.raw.tab3_sound3"));
                ringtoneList.add(new Ringtone(R.raw.tab3_sound4, "R.raw.tab3_sound4"));
                ringtoneList.add(new Ringtone(R.raw.tab3_sound5, "R.raw.tab3_sound5"));
                ringtoneList.add(new Ringtone(R.raw.tab3_sound6, "R.raw.tab3_sound6"));
                ringtoneList.add(new Ringtone(R.raw.tab3_sound7, "R.raw.tab3_sound7"));
                ringtoneList.add(new Ringtone(R.raw.tab3_sound8, "R.raw.tab3_sound8"));
            }
            break;
            case FOUR: {
                ringtoneList.add(new Ringtone(R.raw.tab4_sound1, "R.raw.tab4_sound1"));
                ringtoneList.add(new Ringtone(R.raw.tab4_sound2, "R.raw.tab4_sound2"));
                ringtoneList.add(new Ringtone(R.raw.tab4_sound3, "R.raw.tab4_sound3"));
                ringtoneList.add(new Ringtone(R.raw.tab4_sound4, "R.raw.tab4_sound4"));
                ringtoneList.add(new Ringtone(R.raw.tab4_sound5, "R.raw.tab4_sound5"));
                ringtoneList.add(new Ringtone(R.raw.tab4_sound6, "R.raw.tab4_sound6"));
                ringtoneList.add(new Ringtone(R.raw.tab4_sound7, "R.raw.tab4_sound7"));
                ringtoneList.add(new Ringtone(R.raw.tab4_sound8, "R.raw.tab4_sound8"));
            }
            break;
        }

        return ringtoneList;
    }

    /**
     * Selects which group of eight raw sounds getRingtones returns.
     */
    public enum TAB {
        ONE,
        TWO,
        THREE,
        FOUR
    }
}
