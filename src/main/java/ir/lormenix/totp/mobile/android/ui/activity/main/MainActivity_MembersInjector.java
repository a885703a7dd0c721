/*
 * Fills the four injected fields of a MainActivity: the presenter, the card adapter, the layout
 * manager and the preferences helper. The constructor, or create, stores one Provider per field.
 * injectMembers asks each provider for a value and passes it to the matching static inject method,
 * which assigns the activity field directly. The fields are always set in the same order:
 * presenter, adapter, layout manager, then preferences. The static inject methods can also be
 * called alone to set a single field.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.ui.adapter.CardAdapter;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMvpPresenter<MainMvpView, MainMvpInteractor>> mPresenterProvider;

  private final Provider<CardAdapter> mCardAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public MainActivity_MembersInjector(
      Provider<MainMvpPresenter<MainMvpView, MainMvpInteractor>> mPresenterProvider,
      Provider<CardAdapter> mCardAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCardAdapterProvider = mCardAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMvpPresenter<MainMvpView, MainMvpInteractor>> mPresenterProvider,
      Provider<CardAdapter> mCardAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new MainActivity_MembersInjector(
        mPresenterProvider, mCardAdapterProvider, mLayoutManagerProvider, prefProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs at injection time, so whether activities share an instance is decided by each
    // provider, not by this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMCardAdapter(instance, mCardAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectMPresenter(MainActivity instance,
      MainMvpPresenter<MainMvpView, MainMvpInteractor> mPresenter) {
    // Direct assignment works only because the activity field is visible within this package, that
    // is, not private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMCardAdapter(MainActivity instance, CardAdapter mCardAdapter) {
    instance.mCardAdapter = mCardAdapter;
  }

  public static void injectMLayoutManager(MainActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectPref(MainActivity instance, PreferencesHelper pref) {
    instance.pref = pref;
  }
}
