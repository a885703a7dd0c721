/*
 * Sets the fragment's mPresenter field from a Provider. injectMembers asks the Provider for a
 * presenter on each call, and the static injectMPresenter lets a caller assign one directly.
 * Because it writes the package-private field, this class has to stay in the fragment's package.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerPrintFragment_MembersInjector implements MembersInjector<FingerPrintFragment> {
  private final Provider<FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>> mPresenterProvider;

  public FingerPrintFragment_MembersInjector(Provider<FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FingerPrintFragment> create(Provider<FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>> mPresenterProvider) {
    return new FingerPrintFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FingerPrintFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FingerPrintFragment instance,
      FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
