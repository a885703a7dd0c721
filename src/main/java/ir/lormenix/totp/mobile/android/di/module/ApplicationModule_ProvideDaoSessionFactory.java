/*
 * Produces the database DaoSession. get() first resolves a DbOpenHelper from its provider, then
 * calls ApplicationModule.provideDaoSession with it, so on this path the session is built from a
 * helper the graph supplies. A null session from the module becomes a NullPointerException with
 * the message below.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.data.database.DbOpenHelper;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDaoSessionFactory
    implements Factory<DaoSession> {
  private final ApplicationModule module;

  private final Provider<DbOpenHelper> dbOpenHelperProvider;

  public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module,
      Provider<DbOpenHelper> dbOpenHelperProvider) {
    this.module = module;
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public DaoSession get() {
    // If the DbOpenHelper binding is unscoped, each call here obtains a new helper before the
    // module runs.
    return provideDaoSession(module, dbOpenHelperProvider.get());
  }

  public static ApplicationModule_ProvideDaoSessionFactory create(ApplicationModule module,
      Provider<DbOpenHelper> dbOpenHelperProvider) {
    return new ApplicationModule_ProvideDaoSessionFactory(module, dbOpenHelperProvider);
  }

  public static DaoSession provideDaoSession(ApplicationModule instance, DbOpenHelper dbOpenHelper) {
    return Preconditions.checkNotNull(instance.provideDaoSession(dbOpenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
