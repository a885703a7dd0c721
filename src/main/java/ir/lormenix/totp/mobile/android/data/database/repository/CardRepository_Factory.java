/*
 * Dagger factory for CardRepository: get() pulls a DaoSession from the provider on every call and
 * wraps it in a new repository, while the static create() and newInstance() build the factory or
 * the repository directly from their arguments.
 */
package ir.lormenix.totp.mobile.android.data.database.repository;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;

import javax.inject.Provider;

public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<DaoSession> daoSessionProvider;

  public CardRepository_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CardRepository get() {
    return new CardRepository(daoSessionProvider.get());
  }

  public static CardRepository_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new CardRepository_Factory(daoSessionProvider);
  }

  public static CardRepository newInstance(DaoSession daoSession) {
    return new CardRepository(daoSession);
  }
}
