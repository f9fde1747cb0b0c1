/*
 * Shows a list of ringtones in a RecyclerView, one inflated item per entry with the ringtone's
 * name as its title, and reports taps by position to an optional listener. The list is held by
 * reference. The constructor and setData swap that list and trigger a full rebind, and
 * getItemCount reads the current list on each call.
 */
package com.evnelia.omtelolet.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnelia.omtelolet.R;
import com.evnelia.omtelolet.bean.Ringtone;

import java.util.List;

public class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.RingtoneViewHolder> {

    /**
     * Must not be null: getItemCount calls size() on it directly.
     */
    private List<Ringtone> mRingtoneList;
    /**
     * Optional; while it is unset, taps are ignored.
     */
    private ItemClickListener mItemClickListener;

    public RingtoneAdapter(List<Ringtone> ringtones) {
        mRingtoneList = ringtones;
        notifyDataSetChanged();
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ringtone, parent, false);
        return new RingtoneViewHolder(view);
    }

    /**
     * Replaces the list outright and rebinds every visible item, so positions handed out earlier
     * refer to the new list.
     */
    public void setData(List<Ringtone> data){
        this.mRingtoneList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RingtoneViewHolder holder, final int position) {
        holder.title.setText(mRingtoneList.get(position).getName());

        // A new click listener is set on each bind, so a recycled view reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mRingtoneList.size();
    }

    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.image)
        public ImageView mImage;

        public RingtoneViewHolder(View itemView) {
            super(itemView);
            // Fills title and mImage from item_ringtone, so that layout must contain the title and
            // image ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
