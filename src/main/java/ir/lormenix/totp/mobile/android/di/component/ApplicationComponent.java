/*
 * Defines the app-wide singleton graph built from ApplicationModule and the objects it exposes to
 * dependent components such as ActivityComponent. inject(TotpApp) is the entry point for the
 * application object.
 */
package ir.lormenix.totp.mobile.android.di.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.ApplicationContext;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // The @ApplicationContext qualifier has to match the module's Context binding for the graph to
    // resolve.
    @ApplicationContext
    Context context();
    Application application();

    ApiHelper apiHelper();
    PreferencesHelper preferencesHelper();

    DaoSession daoSession();

    void inject(TotpApp app);
}
