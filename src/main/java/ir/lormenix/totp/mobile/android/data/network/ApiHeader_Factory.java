/*
 * Dagger factory for ApiHeader, which is built from a public header and a protected header. get
 * asks both providers on every call and constructs a new ApiHeader. create wraps a pair of
 * providers in a factory, and newInstance builds directly from ready header objects.
 */
package ir.lormenix.totp.mobile.android.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_Factory implements Factory<ApiHeader> {
  private final Provider<ApiHeader.PublicApiHeader> mPublicApiHeaderProvider;

  private final Provider<ApiHeader.ProtectedApiHeader> mProtectedApiHeaderProvider;

  public ApiHeader_Factory(Provider<ApiHeader.PublicApiHeader> mPublicApiHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> mProtectedApiHeaderProvider) {
    this.mPublicApiHeaderProvider = mPublicApiHeaderProvider;
    this.mProtectedApiHeaderProvider = mProtectedApiHeaderProvider;
  }

  @Override
  public ApiHeader get() {
    // Providers are asked in constructor order, public header first, and nothing is cached here.
    return new ApiHeader(mPublicApiHeaderProvider.get(), mProtectedApiHeaderProvider.get());
  }

  public static ApiHeader_Factory create(
      Provider<ApiHeader.PublicApiHeader> mPublicApiHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> mProtectedApiHeaderProvider) {
    return new ApiHeader_Factory(mPublicApiHeaderProvider, mProtectedApiHeaderProvider);
  }

  /**
   * Skips the providers for callers that already hold both header objects.
   */
  public static ApiHeader newInstance(ApiHeader.PublicApiHeader mPublicApiHeader,
      ApiHeader.ProtectedApiHeader mProtectedApiHeader) {
    return new ApiHeader(mPublicApiHeader, mProtectedApiHeader);
  }
}
