/*
 * Injects the UI's activities, dialogs and fragments, each through its own inject overload. It
 * uses bindings from ActivityModule together with what ApplicationComponent exposes. Because this
 * is a dependent component rather than a subcomponent, only ApplicationComponent's provision
 * methods are reachable here: Context, Application, ApiHelper, PreferencesHelper and DaoSession.
 * Any other application binding stays out of reach.
 */
package ir.lormenix.totp.mobile.android.di.component;

import dagger.Component;

import ir.lormenix.totp.mobile.android.di.PerActivity;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule;
import ir.lormenix.totp.mobile.android.ui.activity.about.AboutActivity;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingActivity;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.card.edit.CardEditDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.channel.ChannelInfoDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.credential.CredentialDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.credential.PasswordPolicyDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.fingerprint.FingerPrintDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.forgot.ForgotDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.login.InAppAuthDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.logout.LogoutDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.menu.CardMenuDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.permission.PermissionDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.progress.ProgressDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.update.UpdateDialog;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintFragment;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginFragment;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterFragment;

/**
 * Scoped bindings from ActivityModule are cached for the life of one built instance of this
 * component. They are not shared between instances.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Members injection goes by the declared parameter type. A subclass passed in gets only the
     * fields declared on, or inherited by, that type.
     */
    void inject(MainActivity activity);
    void inject(SettingActivity activity);
    void inject(AboutActivity activity);
    void inject(CredentialActivity activity);

    /**
     * Injected fields on a dialog stay null until the dialog calls its inject overload, so it must
     * do so before it touches them.
     */
    void inject(PermissionDialog dialog);
    void inject(ChannelInfoDialog dialog);
    void inject(PasswordPolicyDialog dialog);

    void inject(ProgressDialog dialog);
    void inject(UpdateDialog dialog);
    void inject(AddCardDialog dialog);
    void inject(CardMenuDialog dialog);
    void inject(LogoutDialog dialog);
    void inject(CredentialDialog dialog);
    void inject(CardEditDialog dialog);
    void inject(ForgotDialog dialog);
    void inject(FingerPrintDialog dialog);
    void inject(InAppAuthDialog dialog);

    /**
     * Fragments have their own overloads and need a built ActivityComponent to reach them.
     */
    void inject(LoginFragment fragment);
    void inject(RegisterFragment fragment);
    void inject(FingerPrintFragment fragment);

}
