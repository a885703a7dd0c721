/*
 * Builds AddCardInteractor instances for dependency injection. It holds one Provider per
 * constructor argument, and each get() pulls a value from every provider and calls the
 * constructor. create wraps a set of providers in a new factory, while newInstance builds an
 * interactor from ready values with no providers involved. get() caches nothing, so each call
 * constructs a new interactor.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class AddCardInteractor_Factory implements Factory<AddCardInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  public AddCardInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public AddCardInteractor get() {
    // Arguments go in constructor order: preferences, API helper, channel repository, card
    // repository. The first three end up in BaseInteractor and the last in the interactor's own
    // field.
    return new AddCardInteractor(preferencesHelperProvider.get(), apiHelperProvider.get(), channelRepositoryProvider.get(), cardRepositoryProvider.get());
  }

  public static AddCardInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new AddCardInteractor_Factory(preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, cardRepositoryProvider);
  }

  /**
   * Builds directly from the given values, with no provider lookups.
   */
  public static AddCardInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper, ChannelRepository channelRepository, CardRepository cardRepository) {
    return new AddCardInteractor(preferencesHelper, apiHelper, channelRepository, cardRepository);
  }
}
