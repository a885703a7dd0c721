/*
 * Dagger factory for ChannelRepository: each get() asks the provider for a DaoSession and returns
 * a new repository, so whether repositories share a session depends on what that provider returns.
 */
package ir.lormenix.totp.mobile.android.data.database.repository;

import dagger.internal.Factory;

import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;

import javax.inject.Provider;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  private final Provider<DaoSession> daoSessionProvider;

  public ChannelRepository_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ChannelRepository get() {
    return new ChannelRepository(daoSessionProvider.get());
  }

  public static ChannelRepository_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new ChannelRepository_Factory(daoSessionProvider);
  }

  public static ChannelRepository newInstance(DaoSession daoSession) {
    return new ChannelRepository(daoSession);
  }
}
