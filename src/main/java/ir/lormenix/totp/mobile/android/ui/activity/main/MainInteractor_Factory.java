/*
 * Dagger factory that builds MainInteractor from five providers, one for each constructor
 * argument. The constructor only stores the providers, and get() queries each of them only when it
 * is called. Each call to get() therefore asks every provider again and creates a new
 * MainInteractor. Whether the dependencies are shared depends on how those providers are scoped.
 * The static create method wraps a set of providers in a new factory, and newInstance builds an
 * interactor directly from dependencies that already exist.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only keeps the providers, so nothing is resolved until get() runs.
   */
  public MainInteractor_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainInteractor get() {
    // The arguments follow the MainInteractor constructor order: preferences, API helper, channel
    // repository, card repository, user repository. Swapping two providers of different types
    // would not compile, but the order must still match that constructor.
    return new MainInteractor(
        preferencesHelperProvider.get(),
        apiHelperProvider.get(),
        channelRepositoryProvider.get(),
        cardRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  public static MainInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainInteractor_Factory(
        preferencesHelperProvider,
        apiHelperProvider,
        channelRepositoryProvider,
        cardRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Skips the providers entirely and passes the given instances straight to the constructor.
   */
  public static MainInteractor newInstance(
      PreferencesHelper preferencesHelper,
      ApiHelper apiHelper,
      ChannelRepository channelRepository,
      CardRepository cardRepository,
      UserRepository userRepository) {
    return new MainInteractor(
        preferencesHelper, apiHelper, channelRepository, cardRepository, userRepository);
  }
}
