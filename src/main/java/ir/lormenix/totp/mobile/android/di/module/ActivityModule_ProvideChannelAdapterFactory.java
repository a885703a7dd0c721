/*
 * Supplies ChannelAdapter by calling ActivityModule.provideChannelAdapter, which takes no inputs.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.adapter.ChannelAdapter;

public final class ActivityModule_ProvideChannelAdapterFactory
    implements Factory<ChannelAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideChannelAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChannelAdapter get() {
    // Nothing is cached, so each get() asks the module again.
    return provideChannelAdapter(module);
  }

  public static ActivityModule_ProvideChannelAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideChannelAdapterFactory(module);
  }

  /**
   * The module's result is checked before it is returned; a null throws NullPointerException with
   * the message below instead of being handed out.
   */
  public static ChannelAdapter provideChannelAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChannelAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
