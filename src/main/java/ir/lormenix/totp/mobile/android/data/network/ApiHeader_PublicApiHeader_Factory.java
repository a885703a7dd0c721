/*
 * Dagger factory for ApiHeader.PublicApiHeader that keeps one provider per constructor argument.
 * get() asks each provider for its current string and passes the five in constructor order: API
 * key, signature, agent, app version, OS version. Each get() call therefore builds a new header
 * object, and newInstance() builds one from five strings supplied directly.
 */
package ir.lormenix.totp.mobile.android.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_PublicApiHeader_Factory implements Factory<ApiHeader.PublicApiHeader> {
  private final Provider<String> apiKeyProvider;

  private final Provider<String> signatureProvider;

  private final Provider<String> agentProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<String> osVersionProvider;

  public ApiHeader_PublicApiHeader_Factory(Provider<String> apiKeyProvider,
      Provider<String> signatureProvider, Provider<String> agentProvider,
      Provider<String> appVersionProvider, Provider<String> osVersionProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.signatureProvider = signatureProvider;
    this.agentProvider = agentProvider;
    this.appVersionProvider = appVersionProvider;
    this.osVersionProvider = osVersionProvider;
  }

  @Override
  public ApiHeader.PublicApiHeader get() {
    // The order must match the constructor, because all five arguments are plain Strings; swapping
    // two would still compile but would send the values under the wrong header keys.
    return new ApiHeader.PublicApiHeader(apiKeyProvider.get(), signatureProvider.get(), agentProvider.get(), appVersionProvider.get(), osVersionProvider.get());
  }

  public static ApiHeader_PublicApiHeader_Factory create(Provider<String> apiKeyProvider,
      Provider<String> signatureProvider, Provider<String> agentProvider,
      Provider<String> appVersionProvider, Provider<String> osVersionProvider) {
    return new ApiHeader_PublicApiHeader_Factory(apiKeyProvider, signatureProvider, agentProvider, appVersionProvider, osVersionProvider);
  }

  public static ApiHeader.PublicApiHeader newInstance(String apiKey, String signature, String agent,
      String appVersion, String osVersion) {
    return new ApiHeader.PublicApiHeader(apiKey, signature, agent, appVersion, osVersion);
  }
}
