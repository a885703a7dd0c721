/*
 * Dagger factory that builds a DbOpenHelper from a context provider and a database-name provider.
 * It can also build one straight from ready values.
 */
package ir.lormenix.totp.mobile.android.data.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbOpenHelper_Factory implements Factory<DbOpenHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public DbOpenHelper_Factory(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DbOpenHelper get() {
    // Each call asks both providers again and constructs a new helper, so any single-instance
    // behaviour has to come from whatever wraps this factory.
    return new DbOpenHelper(contextProvider.get(), nameProvider.get());
  }

  public static DbOpenHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    return new DbOpenHelper_Factory(contextProvider, nameProvider);
  }

  /**
   * Builds the helper directly from values the caller already holds, without going through the
   * providers.
   */
  public static DbOpenHelper newInstance(Context context, String name) {
    return new DbOpenHelper(context, name);
  }
}
