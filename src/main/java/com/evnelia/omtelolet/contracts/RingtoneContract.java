/*
 * Contract for the ringtone screen: the presenter's loadData passes a tab to the interactor's
 * getData, which hands the finished list back through onGetRingtones for the view's showData.
 */
package com.evnelia.omtelolet.contracts;

import com.evnelia.omtelolet.bean.Ringtone;
import com.evnelia.omtelolet.interactors.RingtoneInteractor;

import java.util.List;

public interface RingtoneContract {

    interface IInteractor extends BaseContract.Interactor {
        void getData(RingtoneInteractor.TAB tab);
    }

    interface IPresenter extends BaseContract.Presenter {
        void onGetRingtones(List<Ringtone> list);

        void loadData(RingtoneInteractor.TAB tab);
    }

    interface IView extends BaseContract.View {
        void showData(List<Ringtone> list);
    }
}
