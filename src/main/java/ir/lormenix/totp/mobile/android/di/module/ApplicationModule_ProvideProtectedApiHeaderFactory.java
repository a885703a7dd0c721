/*
 * Builds an ApiHeader.ProtectedApiHeader by taking an API key, a PreferencesHelper, a signature,
 * an agent, an app version and an OS version from six providers and passing them to
 * ApplicationModule.provideProtectedApiHeader. Each get asks every provider afresh, so no header
 * is cached here; any reuse depends on the providers and the module. A null header from the module
 * is turned into a NullPointerException.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.data.network.ApiHeader;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProtectedApiHeaderFactory
    implements Factory<ApiHeader.ProtectedApiHeader> {
  private final ApplicationModule module;

  /**
   * Five of the six providers share the type Provider<String>, so they are told apart only by
   * constructor position; swapping two of them would still compile and mix up header values.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<String> signatureProvider;

  private final Provider<String> agentProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<String> osVersionProvider;

  public ApplicationModule_ProvideProtectedApiHeaderFactory(
      ApplicationModule module,
      Provider<String> apiKeyProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<String> signatureProvider,
      Provider<String> agentProvider,
      Provider<String> appVersionProvider,
      Provider<String> osVersionProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.signatureProvider = signatureProvider;
    this.agentProvider = agentProvider;
    this.appVersionProvider = appVersionProvider;
    this.osVersionProvider = osVersionProvider;
  }

  @Override
  public ApiHeader.ProtectedApiHeader get() {
    // Providers are resolved left to right, in parameter order, just before the module is called;
    // if any provider throws, no header is built.
    return provideProtectedApiHeader(module, apiKeyProvider.get(), preferencesHelperProvider.get(), signatureProvider.get(), agentProvider.get(), appVersionProvider.get(), osVersionProvider.get());
  }

  public static ApplicationModule_ProvideProtectedApiHeaderFactory create(
      ApplicationModule module,
      Provider<String> apiKeyProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<String> signatureProvider,
      Provider<String> agentProvider,
      Provider<String> appVersionProvider,
      Provider<String> osVersionProvider) {
    return new ApplicationModule_ProvideProtectedApiHeaderFactory(module, apiKeyProvider, preferencesHelperProvider, signatureProvider, agentProvider, appVersionProvider, osVersionProvider);
  }

  /**
   * Takes already resolved values, so callers can build a header without providers; get delegates
   * here.
   */
  public static ApiHeader.ProtectedApiHeader provideProtectedApiHeader(
      ApplicationModule instance,
      String apiKey,
      PreferencesHelper preferencesHelper,
      String signature,
      String agent,
      String appVersion,
      String osVersion) {
    return Preconditions.checkNotNull(instance.provideProtectedApiHeader(apiKey, preferencesHelper, signature, agent, appVersion, osVersion), "Cannot return null from a non-@Nullable @Provides method");
  }
}
