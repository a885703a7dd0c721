/*
 * Builds RegisterInteractor instances for dependency injection. One Provider is held per
 * constructor argument, and get asks every provider for a value at call time before constructing a
 * new interactor, so reuse of each dependency is decided by its provider. create wraps the four
 * providers in a factory, and newInstance builds an interactor directly when the four values are
 * already available.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class RegisterInteractor_Factory implements Factory<RegisterInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RegisterInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RegisterInteractor get() {
    // Provider order must match the constructor order: preferences, api, channel repository, user
    // repository; each call returns a new interactor.
    return new RegisterInteractor(
        preferencesHelperProvider.get(),
        apiHelperProvider.get(),
        channelRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  public static RegisterInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RegisterInteractor_Factory(preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, building an interactor from values the caller already holds.
   */
  public static RegisterInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper, ChannelRepository channelRepository, UserRepository userRepository) {
    return new RegisterInteractor(preferencesHelper, apiHelper, channelRepository, userRepository);
  }
}
