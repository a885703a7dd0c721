/*
 * Builds the application-wide dependency graph once when the process starts, then injects this
 * application object from it. Other code reaches the same graph through getComponent, which
 * returns null if it is called before onCreate has run.
 */
package ir.lormenix.totp.mobile.android;

import android.app.Application;

import ir.lormenix.totp.mobile.android.di.component.ApplicationComponent;
import ir.lormenix.totp.mobile.android.di.component.DaggerApplicationComponent;
import ir.lormenix.totp.mobile.android.di.module.ApplicationModule;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class TotpApp extends Application {

    @Inject
    CalligraphyConfig mCalligraphyConfig;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();

        // Injection has to come after build so that the component exists. mCalligraphyConfig stays
        // null until this call fills it.
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
