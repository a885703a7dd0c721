/*
 * Implements ApplicationComponent by building a chain of providers once, in the constructor, from
 * a single ApplicationModule. Each provider wraps a module method or a constructor and takes its
 * inputs from providers assigned earlier, so initialize must assign them in dependency order.
 * Providers wrapped in DoubleCheck create their object on the first get() and return that object
 * afterward, while unwrapped ones call through every time. Callers enter through builder(), which
 * rejects a missing module, and then use the provision methods.
 */
package ir.lormenix.totp.mobile.android.di.component;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.DbOpenHelper;
import ir.lormenix.totp.mobile.android.data.database.DbOpenHelper_Factory;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.data.network.ApiHeader;
import ir.lormenix.totp.mobile.android.data.network.ApiHeader_Factory;
import ir.lormenix.totp.mobile.android.data.network.ApiHeader_PublicApiHeader_Factory;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.network.AppApiHelper;
import ir.lormenix.totp.mobile.android.data.network.AppApiHelper_Factory;
import ir.lormenix.totp.mobile.android.data.preference.AppPreferencesHelper;
import ir.lormenix.totp.mobile.android.data.preference.AppPreferencesHelper_Factory;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideAgentFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideApiHelperFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideApiKeyFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideAppVersionFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideApplicationFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideContextFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideDaoSessionFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideDatabaseNameFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideOSVersionFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideProtectedApiHeaderFactory;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule_ProvideSignatureFactory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Each provider field is one node of the graph. None is reassigned after initialize.
  private Provider<Context> provideContextProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<String> provideApiKeyProvider;

  private Provider<String> provideSignatureProvider;

  private Provider<String> provideAgentProvider;

  private Provider<String> provideAppVersionProvider;

  private Provider<String> provideOSVersionProvider;

  private Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;

  private Provider<ApiHeader.ProtectedApiHeader> provideProtectedApiHeaderProvider;

  private Provider<ApiHeader> apiHeaderProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<String> provideDatabaseNameProvider;

  private Provider<DbOpenHelper> dbOpenHelperProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  // Kept so that context() and application() can call the module directly.
  private final ApplicationModule applicationModule;

  // Private, so that instances come only from Builder.build after its module check.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Context and the file name are unscoped. AppPreferencesHelper reads them only when its single
    // cached instance is built.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam);
    // Both the AppPreferencesHelper and the PreferencesHelper the module returns for it are
    // cached, so preferencesHelper() yields one object on every call.
    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelper_Factory.create(
                provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                applicationModuleParam, appPreferencesHelperProvider));
    // These five unscoped String providers feed both header providers below. Their values are
    // fetched from the module whenever a header is built.
    this.provideApiKeyProvider =
        ApplicationModule_ProvideApiKeyFactory.create(applicationModuleParam);
    this.provideSignatureProvider =
        ApplicationModule_ProvideSignatureFactory.create(applicationModuleParam);
    this.provideAgentProvider =
        ApplicationModule_ProvideAgentFactory.create(applicationModuleParam);
    this.provideAppVersionProvider =
        ApplicationModule_ProvideAppVersionFactory.create(applicationModuleParam);
    this.provideOSVersionProvider =
        ApplicationModule_ProvideOSVersionFactory.create(applicationModuleParam);
    // Unscoped, so each get() builds a new PublicApiHeader. In this graph only the cached
    // ApiHeader provider consumes it.
    this.publicApiHeaderProvider =
        ApiHeader_PublicApiHeader_Factory.create(
            provideApiKeyProvider,
            provideSignatureProvider,
            provideAgentProvider,
            provideAppVersionProvider,
            provideOSVersionProvider);
    // Depends on providePreferencesHelperProvider, so that provider has to be assigned above this
    // line.
    this.provideProtectedApiHeaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProtectedApiHeaderFactory.create(
                applicationModuleParam,
                provideApiKeyProvider,
                providePreferencesHelperProvider,
                provideSignatureProvider,
                provideAgentProvider,
                provideAppVersionProvider,
                provideOSVersionProvider));
    // Cached, so AppApiHelper and any later consumer share one header object.
    this.apiHeaderProvider =
        DoubleCheck.provider(
            ApiHeader_Factory.create(publicApiHeaderProvider, provideProtectedApiHeaderProvider));
    // ApiHeader feeds AppApiHelper, and the module's provideApiHelper then turns that into the
    // ApiHelper exposed by apiHelper().
    this.appApiHelperProvider =
        DoubleCheck.provider(AppApiHelper_Factory.create(apiHeaderProvider));
    this.provideApiHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHelperFactory.create(
                applicationModuleParam, appApiHelperProvider));
    // Mirrors the preferences path: Context and an unscoped name feed a cached DbOpenHelper, and
    // the module builds one cached DaoSession from it.
    this.provideDatabaseNameProvider =
        ApplicationModule_ProvideDatabaseNameFactory.create(applicationModuleParam);
    this.dbOpenHelperProvider =
        DoubleCheck.provider(
            DbOpenHelper_Factory.create(provideContextProvider, provideDatabaseNameProvider));
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDaoSessionFactory.create(
                applicationModuleParam, dbOpenHelperProvider));
  }

  @Override
  public Context context() {
    // Bypasses the stored provider and calls the module directly. The result is the same because
    // that provider is unscoped.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public Application application() {
    // Application has no stored provider and is fetched from the module on each call.
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    // The first call builds AppPreferencesHelper and opens the file. Later calls return the cached
    // object.
    return providePreferencesHelperProvider.get();
  }

  @Override
  public ApiHelper apiHelper() {
    // The first call builds the whole header chain, which also pulls in the preferences helper.
    return provideApiHelperProvider.get();
  }

  @Override
  public DaoSession daoSession() {
    // The first call creates DbOpenHelper and then the DaoSession.
    return provideDaoSessionProvider.get();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(TotpApp app) {}

  // Collects the one required module, which must be set before build().
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is rejected here at once, before build() is reached.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule if the module was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
