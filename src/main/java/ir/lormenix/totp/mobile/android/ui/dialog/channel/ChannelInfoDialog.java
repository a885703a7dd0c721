/*
 * Shows a cancelable dialog with a vertical list of channels, passes the tapped channel to the
 * caller's callback, then closes. The caller gives the list and the callback to show(), which
 * stores them in fields, and setUp later hands them to the injected adapter and layout manager.
 * onCreateView injects those two objects and binds rvChannel only when an activity component
 * exists.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.ui.adapter.ChannelAdapter;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;
import ir.lormenix.totp.mobile.android.ui.base.MvpView;

import java.util.List;

import javax.inject.Inject;

public class ChannelInfoDialog extends BaseDialog implements MvpView {

    private static final String TAG = "ChannelInfoDialog";

    private CallBack mCallBack;

    private List<ChannelInfo> mChannels;

    @Inject
    ChannelAdapter mChannelAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.rvChannel)
    RecyclerView rvChannel;

    public static ChannelInfoDialog newInstance() {
        ChannelInfoDialog fragment = new ChannelInfoDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_channel_info, container, false);

        // Without an activity component, neither injection nor view binding runs, so
        // mChannelAdapter, mLayoutManager and rvChannel stay null.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    @Override
    protected void setUp(View view) {
        setCancelable(true);

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChannel.setLayoutManager(mLayoutManager);
        // The adapter reports a tapped row by its position, so mChannels must be the same list
        // given here. For example, position 2 selects mChannels.get(2), and the callback receives
        // it before the dialog is dismissed.
        mChannelAdapter.addItems(mChannels, new ChannelAdapter.ItemClick() {
            @Override
            public void onChannelClicked(int position) {
                mCallBack.onChannelClicked(mChannels.get(position));
                dismiss();
            }
        });
        rvChannel.setAdapter(mChannelAdapter);

    }

    public void show(FragmentManager fragmentManager, List<ChannelInfo> channels, CallBack callBack) {
        // DialogFragment.show only commits a fragment transaction, so the list and callback set on
        // the next lines are in place before the dialog's view is built.
        super.show(fragmentManager, TAG);
        mChannels = channels;
        mCallBack = callBack;
    }

    public interface CallBack {

        void onChannelClicked(ChannelInfo channelInfo);

    }

}
