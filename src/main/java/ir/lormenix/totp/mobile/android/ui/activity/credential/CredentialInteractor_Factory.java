/*
 * Builds CredentialInteractor instances for Dagger. It holds one Provider per constructor
 * dependency, and on every get it pulls a value from each provider and constructs a new
 * interactor. The static create wraps providers in a new factory, and newInstance constructs the
 * interactor from instances the caller already has.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class CredentialInteractor_Factory implements Factory<CredentialInteractor> {
  /**
   * Providers are kept in the same order as the interactor's constructor parameters: preferences,
   * API, channel repository, user repository, card repository.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  public CredentialInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CredentialInteractor get() {
    // Arguments are passed by position, so any change to the order of CredentialInteractor's
    // constructor parameters must be mirrored here and in newInstance.
    return new CredentialInteractor(preferencesHelperProvider.get(), apiHelperProvider.get(), channelRepositoryProvider.get(), userRepositoryProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Only calls the constructor; the providers are stored as given, without any checks.
   */
  public static CredentialInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new CredentialInteractor_Factory(preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider, cardRepositoryProvider);
  }

  /**
   * Bypasses the providers; the caller supplies each dependency directly.
   */
  public static CredentialInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper, ChannelRepository channelRepository, UserRepository userRepository,
      CardRepository cardRepository) {
    return new CredentialInteractor(preferencesHelper, apiHelper, channelRepository, userRepository, cardRepository);
  }
}
