/*
 * Dagger factory for UserRepository: get() builds a new repository from the provider's DaoSession
 * on each call, and the static create() and newInstance() build the factory or the repository
 * straight from the given arguments.
 */
package ir.lormenix.totp.mobile.android.data.database.repository;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<DaoSession> daoSessionProvider;

  public UserRepository_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(daoSessionProvider.get());
  }

  public static UserRepository_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new UserRepository_Factory(daoSessionProvider);
  }

  public static UserRepository newInstance(DaoSession daoSession) {
    return new UserRepository(daoSession);
  }
}
