/*
 * Dagger module for one activity: it holds that activity and supplies the objects that activity's
 * component needs. The disposable container, scheduler provider, layout manager and both adapters
 * are unscoped, so each request builds a new one, and the adapters start with empty lists. The
 * @PerActivity bindings map each screen's interface types to a concrete interactor or presenter
 * that Dagger obtains elsewhere. Within one activity component, every request for such an
 * interface returns the same instance.
 */
package ir.lormenix.totp.mobile.android.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.di.PerActivity;
import ir.lormenix.totp.mobile.android.model.card.UserCard;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.rx.AppSchedulerProvider;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingPresenter;
import ir.lormenix.totp.mobile.android.ui.adapter.CardAdapter;
import ir.lormenix.totp.mobile.android.ui.adapter.ChannelAdapter;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardInteractor;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpView;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterPresenter;

import java.util.ArrayList;

@Module
public class ActivityModule {

    /**
     * Held for the module's whole lifetime and handed out through provideActivity and to the card
     * adapter.
     */
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    @Provides
    CardAdapter provideCardAdapter() {
        return new CardAdapter(mActivity, new ArrayList<UserCard>());
    }

    @Provides
    ChannelAdapter provideChannelAdapter() {
        return new ChannelAdapter(new ArrayList<ChannelInfo>());
    }

    @Provides
    @PerActivity
    CredentialMvpInteractor provideCredentialMvpInteractor(CredentialInteractor interactor) {
        return interactor;
    }

    /**
     * Dagger matches generic types exactly, so injection sites must ask for
     * CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor> with these exact type
     * arguments, or the binding is not found.
     */
    @Provides
    @PerActivity
    CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor> provideCredentialPresenter(
            CredentialPresenter<CredentialMvpView, CredentialMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Main screen: same interface-to-class pattern, with the interactor and the presenter each
     * cached per activity.
     */
    @Provides
    @PerActivity
    MainMvpInteractor provideMainMvpInteractor(MainInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    MainMvpPresenter<MainMvpView, MainMvpInteractor> provideMainPresenter(
            MainPresenter<MainMvpView, MainMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Settings screen bindings, scoped per activity like the others.
     */
    @Provides
    @PerActivity
    SettingMvpInteractor provideSettingMvpInteractor(SettingInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    SettingMvpPresenter<SettingMvpView, SettingMvpInteractor> provideSettingPresenter(
            SettingPresenter<SettingMvpView, SettingMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Login bindings; the presenter type must be requested with the exact type arguments shown.
     */
    @Provides
    @PerActivity
    LoginMvpInteractor provideLoginMvpInteractor(LoginInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> provideLoginPresenter(
            LoginPresenter<LoginMvpView, LoginMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Registration bindings, one interactor and one presenter per activity.
     */
    @Provides
    @PerActivity
    RegisterMvpInteractor provideRegisterMvpInteractor(RegisterInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor> provideRegisterPresenter(
            RegisterPresenter<RegisterMvpView, RegisterMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Fingerprint bindings, cached for the activity component's lifetime.
     */
    @Provides
    @PerActivity
    FingerPrintMvpInteractor provideFingerPrintMvpInteractor(FingerPrintInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor> provideFingerPrintPresenter(
            FingerPrintPresenter<FingerPrintMvpView, FingerPrintMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Add-card bindings; the last interface-to-class pair in this module.
     */
    @Provides
    @PerActivity
    AddCardMvpInteractor provideAddCardMvpInteractor(AddCardInteractor interactor) {
        return interactor;
    }

    @Provides
    @PerActivity
    AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor> provideAddCardPresenter(
            AddCardPresenter<AddCardMvpView, AddCardMvpInteractor> presenter) {
        return presenter;
    }
}
