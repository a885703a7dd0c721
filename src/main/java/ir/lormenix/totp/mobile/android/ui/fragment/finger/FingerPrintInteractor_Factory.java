/*
 * Builds FingerPrintInteractor instances from four Providers supplied at construction.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

/**
 * create and the constructor only store the providers; nothing is resolved until get runs.
 */
public final class FingerPrintInteractor_Factory implements Factory<FingerPrintInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FingerPrintInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FingerPrintInteractor get() {
    // Each call asks all four providers for values and constructs a new interactor, so whether
    // instances are shared depends only on the providers' own scoping. For example, two calls to
    // get give two interactors that may still hold the same UserRepository if its provider returns
    // one instance.
    return new FingerPrintInteractor(preferencesHelperProvider.get(), apiHelperProvider.get(), channelRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FingerPrintInteractor_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FingerPrintInteractor_Factory(preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds an interactor from ready values without any Provider, in the same argument order as the
   * constructor.
   */
  public static FingerPrintInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper, ChannelRepository channelRepository, UserRepository userRepository) {
    return new FingerPrintInteractor(preferencesHelper, apiHelper, channelRepository, userRepository);
  }
}
