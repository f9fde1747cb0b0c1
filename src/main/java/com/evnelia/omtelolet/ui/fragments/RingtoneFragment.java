/*
 * Shows one tab's ringtones in a two-column grid and plays the one that is tapped. On setup it
 * reads its tab from the arguments, creates the adapter and presenter, and asks the presenter to
 * load that tab. The presenter returns results through showData, which replaces both the
 * fragment's list and the adapter's. While resumed, each instance also listens on the default
 * EventBus and reloads whichever tab a page-change index names. A single MediaPlayer is kept and
 * released on every new tap and on detach.
 */
package com.evnelia.omtelolet.ui.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.evnelia.omtelolet.R;
import com.evnelia.omtelolet.base.BaseFragment;
import com.evnelia.omtelolet.bean.Ringtone;
import com.evnelia.omtelolet.contracts.RingtoneContract;
import com.evnelia.omtelolet.events.RingtonePagerChangedEvent;
import com.evnelia.omtelolet.interactors.RingtoneInteractor;
import com.evnelia.omtelolet.presenters.RingtonePresenter;
import com.evnelia.omtelolet.ui.adapters.RingtoneAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RingtoneFragment extends BaseFragment implements RingtoneContract.IView,
        RingtoneAdapter.ItemClickListener {

    public static final String TAG = RingtoneFragment.class.getSimpleName();

    /**
     * Used when no arguments were set.
     */
    private RingtoneInteractor.TAB ringtoneTab = RingtoneInteractor.TAB.ONE;

    /**
     * onItemClick indexes this list, so it must hold the same items the adapter shows; showData
     * keeps the two in step.
     */
    private List<Ringtone> mRingtoneList;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;

    private RingtoneAdapter mAdapter;
    private RingtonePresenter mPresenter;
    private MediaPlayer mMediaPlayer;

    public static Fragment Instance(RingtoneInteractor.TAB tab){
        Fragment fragment = new RingtoneFragment();
        Bundle customBundle = new Bundle();
        // The "TAB" key must match the one read in getTabBundle.
        customBundle.putSerializable("TAB",tab);
        fragment.setArguments(customBundle);
        return fragment;
    }

    @Override
    protected void initRecylerView() {
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecylerview.setLayoutManager(gridLayoutManager);
        mRecylerview.setHasFixedSize(true);
        // Relies on mAdapter having already been created by initVariables.
        mRecylerview.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ringtone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // The tab must be known before loadData is called below.
        getTabBundle();
        mRingtoneList = new ArrayList<>();
        mAdapter = new RingtoneAdapter(mRingtoneList);
        mAdapter.setItemClickListener(this);
        mPresenter = new RingtonePresenter(getActivity(),this);
        mPresenter.loadData(ringtoneTab);
    }

    private void getTabBundle(){
        Bundle bundle = getArguments();
        if (bundle != null){
            ringtoneTab = (RingtoneInteractor.TAB) bundle
                    .getSerializable("TAB");
        }
        Log.d(TAG, ringtoneTab.toString());
    }

    @Override
    public void showData(List<Ringtone> data) {
        // Keeps the list that clicks index identical to the one the adapter displays.
        this.mRingtoneList = data;
        mAdapter.setData(data);
    }

    @Subscribe
    public void OnPageChangeEvent(RingtonePagerChangedEvent event){
        Log.d(TAG,event.mIndex+"");
        // Index 1 to 4 maps to ONE to FOUR; any other value is ignored. For example, page position
        // 2 posts index 3, which loads THREE.
        switch (event.mIndex){
            case 1:
                mPresenter.loadData(RingtoneInteractor.TAB.ONE);
                break;
            case 2:
                mPresenter.loadData(RingtoneInteractor.TAB.TWO);
                break;
            case 3:
                mPresenter.loadData(RingtoneInteractor.TAB.THREE);
                break;
            case 4:
                mPresenter.loadData(RingtoneInteractor.TAB.FOUR);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Shuts down the presenter, then frees any player that is still held.
        mPresenter.destroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, which keeps each instance
        // registered at most once; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // The clip playing before is stopped and its player released, so taps do not pile up.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly.
        mMediaPlayer = MediaPlayer.create(getActivity(),
                mRingtoneList.get(position).getSource());
        mMediaPlayer.start();
    }

    private void showAds(){

    }

}
