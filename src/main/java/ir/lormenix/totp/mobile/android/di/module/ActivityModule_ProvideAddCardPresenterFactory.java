/*
 * Supplies the add-card presenter under its interface type. get() obtains a concrete
 * AddCardPresenter, typed over AddCardMvpView and AddCardMvpInteractor, and passes it through
 * ActivityModule.provideAddCardPresenter, whose result is what callers receive. create() and the
 * static provide method share that path.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpView;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddCardPresenterFactory
    implements Factory<AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Holds the source of the concrete presenter; the factory never builds a presenter itself.
   */
  private final Provider<AddCardPresenter<AddCardMvpView, AddCardMvpInteractor>> presenterProvider;

  public ActivityModule_ProvideAddCardPresenterFactory(
      ActivityModule module,
      Provider<AddCardPresenter<AddCardMvpView, AddCardMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor> get() {
    // The presenter is fetched on every call, so sharing across injections depends on how
    // presenterProvider is scoped.
    return provideAddCardPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAddCardPresenterFactory create(
      ActivityModule module,
      Provider<AddCardPresenter<AddCardMvpView, AddCardMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideAddCardPresenterFactory(module, presenterProvider);
  }

  /**
   * The module method decides what to return for the given presenter. A null result becomes a
   * NullPointerException carrying the message below.
   */
  public static AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor>
      provideAddCardPresenter(
          ActivityModule instance,
          AddCardPresenter<AddCardMvpView, AddCardMvpInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideAddCardPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
