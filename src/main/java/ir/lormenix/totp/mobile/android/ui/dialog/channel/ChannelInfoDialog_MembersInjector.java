/*
 * Fills the two injected fields of a ChannelInfoDialog from the providers it was built with. On
 * each call, injectMembers asks each provider for one instance, the adapter first and then the
 * layout manager, and writes them through the static helpers. Those helpers assign the fields
 * directly, so the dialog's fields must stay visible to this package.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.channel;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import ir.lormenix.totp.mobile.android.ui.adapter.ChannelAdapter;

import javax.inject.Provider;

public final class ChannelInfoDialog_MembersInjector implements MembersInjector<ChannelInfoDialog> {
  private final Provider<ChannelAdapter> mChannelAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public ChannelInfoDialog_MembersInjector(Provider<ChannelAdapter> mChannelAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mChannelAdapterProvider = mChannelAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<ChannelInfoDialog> create(
      Provider<ChannelAdapter> mChannelAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new ChannelInfoDialog_MembersInjector(mChannelAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(ChannelInfoDialog instance) {
    // Whether two dialogs share an adapter depends on what the provider returns from get().
    injectMChannelAdapter(instance, mChannelAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMChannelAdapter(ChannelInfoDialog instance, ChannelAdapter mChannelAdapter) {
    instance.mChannelAdapter = mChannelAdapter;
  }

  public static void injectMLayoutManager(ChannelInfoDialog instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
