/*
 * Lists ChannelInfo entries in a RecyclerView, falling back to a single no-channel row when the
 * list is null or empty. getItemCount and getItemViewType apply the same emptiness test, so the
 * one placeholder row is always created as an EmptyViewHolder; otherwise every row is a
 * DefaultViewHolder showing getChannelNameFA. addItems swaps the list and the tap callback
 * together and redraws everything, and a row tap reports its bound position to that callback.
 */
package ir.lormenix.totp.mobile.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.ui.base.BaseViewHolder;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_DEFAULT = 1;
    public static final int VIEW_TYPE_EMPTY = 0;
    private List<ChannelInfo> mChannels;
    private ItemClick mItemClick;


    public ChannelAdapter(List<ChannelInfo> channels) {
        mChannels = channels;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_DEFAULT:
                return new ChannelAdapter.DefaultViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new ChannelAdapter.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_found, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mChannels != null && mChannels.size() > 0) {
            return VIEW_TYPE_DEFAULT;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        if (mChannels != null && mChannels.size() > 0) {
            return mChannels.size();
        } else {
            // A count of 1 with no data keeps the placeholder row visible; getItemViewType then
            // returns VIEW_TYPE_EMPTY for position 0.
            return 1;
        }
    }

    /**
     * The callback arrives only here and the constructor sets none, so rows must not be tapped
     * before the first addItems call.
     */
    public void addItems(List<ChannelInfo> items, ItemClick callback) {
        mChannels = items;
        this.mItemClick = callback;
        notifyDataSetChanged();
    }

    public interface ItemClick {

        void onChannelClicked(int position);

    }

    public class DefaultViewHolder extends BaseViewHolder {
        @BindView(R.id.tvChannelTitle)
        TextView tvChannelTitle;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(final int position) {
            super.onBind(position);
            ChannelInfo channelInfo = mChannels.get(position);

            tvChannelTitle.setText(channelInfo.getChannelNameFA());
            // The listener is replaced on each bind, so a recycled holder reports the position it
            // was last bound to, for example 3 after binding row 3.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClick.onChannelClicked(position);
                }
            });
        }

        @Override
        protected void clear() {

        }
    }


    public class EmptyViewHolder extends BaseViewHolder {
        @BindView(R.id.tvNoItem)
        TextView tvNoItem;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The text is set once at construction, since this holder has no onBind override of
            // its own.
            tvNoItem.setText(R.string.no_channel);

        }

        @Override
        protected void clear() {

        }
    }

}
