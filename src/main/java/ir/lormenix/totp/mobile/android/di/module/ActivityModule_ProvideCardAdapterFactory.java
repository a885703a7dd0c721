/*
 * Supplies CardAdapter by delegating to ActivityModule.provideCardAdapter, which takes no other
 * dependencies.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.adapter.CardAdapter;

public final class ActivityModule_ProvideCardAdapterFactory implements Factory<CardAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCardAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CardAdapter get() {
    // Nothing is cached here: every get() calls into the module again.
    return provideCardAdapter(module);
  }

  public static ActivityModule_ProvideCardAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCardAdapterFactory(module);
  }

  /**
   * A null from the module fails fast with NullPointerException rather than reaching the injection
   * site.
   */
  public static CardAdapter provideCardAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCardAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
