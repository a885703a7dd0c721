/*
 * Builds LoginInteractor from preferences, network, channel and user dependencies. get() asks each
 * provider on every call and constructs a new interactor, while newInstance takes ready values.
 * Arguments follow the constructor's order: preferences, API, channel repository, user repository.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Providers are resolved here, not when the factory is created.
   */
  @Override
  public LoginInteractor get() {
    return new LoginInteractor(preferencesHelperProvider.get(), apiHelperProvider.get(), channelRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LoginInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginInteractor_Factory(preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider);
  }

  public static LoginInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper, ChannelRepository channelRepository, UserRepository userRepository) {
    return new LoginInteractor(preferencesHelper, apiHelper, channelRepository, userRepository);
  }
}
