/*
 * Builds SettingInteractor objects from five providers, one per constructor argument. A factory
 * comes from create or from the constructor. Each get call pulls a value from every provider and
 * passes them to newInstance, which calls the constructor in the same argument order. Nothing is
 * cached, so each get call yields a new interactor.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class SettingInteractor_Factory implements Factory<SettingInteractor> {
    /**
     * Providers are kept rather than values, so each dependency is resolved only when get runs.
     */
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    private final Provider<ApiHelper> apiHelperProvider;

    private final Provider<ChannelRepository> channelRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CardRepository> cardRepositoryProvider;

    public SettingInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<CardRepository> cardRepositoryProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public SettingInteractor get() {
        // The argument order must match the constructor: preferences, API, channel repository,
        // user repository, card repository. The two repository providers have different types, so
        // swapping them would not compile.
        return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get(), channelRepositoryProvider.get(), userRepositoryProvider.get(), cardRepositoryProvider.get());
    }

    public static SettingInteractor_Factory create(Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<CardRepository> cardRepositoryProvider) {
        return new SettingInteractor_Factory(preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider, cardRepositoryProvider);
    }

    /**
     * Also usable directly when all five dependencies are already in hand, skipping the providers.
     */
    public static SettingInteractor newInstance(PreferencesHelper preferencesHelper, ApiHelper apiHelper, ChannelRepository channelRepository, UserRepository userRepository, CardRepository cardRepository) {
        return new SettingInteractor(preferencesHelper, apiHelper, channelRepository, userRepository, cardRepository);
    }
}
