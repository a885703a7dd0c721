/*
 * Shared base for the app's screens. It builds the per-screen dependency-injection component in
 * onCreate, keeps at most one tracked progress dialog, shows messages and errors as custom centred
 * toasts, and opens the credential or main screen in a fresh task. A timestamp of the last user
 * action drives a one-hour lock that sends the user back to the credential screen; it is set when
 * the object is created and refreshed by onResume and onUserInteraction. onStart closes the screen
 * in debuggable builds or when a debugger is attached, and onCreate pins the font scale before
 * subclasses lay anything out. Subclasses supply setUp and may register a view binder, which
 * onDestroy releases.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.Unbinder;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.di.component.DaggerActivityComponent;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;
import ir.lormenix.totp.mobile.android.ui.dialog.progress.ProgressDialog;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity implements MvpView, BaseFragment.Callback {

    /**
     * Null until onCreate builds it, so getActivityComponent returns null if called earlier.
     */
    private ActivityComponent mActivityComponent;
    private Unbinder mUnBinder;

    /**
     * Holds only the most recent progress dialog; showLoading tries to dismiss the previous one
     * before replacing this reference.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Milliseconds since boot from SystemClock, so wall-clock changes do not move it. It starts at
     * object creation, so the first resume is measured from then.
     */
    protected long mUserInteraction = SystemClock.elapsedRealtime();

    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.stay, R.anim.slide_out_up);
    }

    @Override
    public void showLoading() {

        // Dismissing first means a repeated call on a live screen replaces the dialog instead of
        // stacking a second one.
        hideLoading();

        mProgressDialog = ProgressDialog.newInstance();

        mProgressDialog.show(getSupportFragmentManager());

    }

    @Override
    public void hideLoading() {
        try {
            // isDestroyed exists only from API 17, so older devices check just isFinishing. The
            // dismiss is skipped when the screen is finishing or destroyed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mProgressDialog != null && !isFinishing() && !isDestroyed())
                    mProgressDialog.dismissAllowingStateLoss();
            } else {
                if (mProgressDialog != null && !isFinishing())
                    mProgressDialog.dismissAllowingStateLoss();
            }
        } catch (IllegalArgumentException exception) {
            // An IllegalArgumentException from the dismiss is swallowed after an empty debug log.
            Timber.d("");
        }
    }


    @Override
    public void onError(int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the default_error string, shown with the failure toast
        // layout.
        if (message != null) {
            showMessage(message, R.layout.toast_failded);
        } else {
            showMessage(getString(R.string.default_error), R.layout.toast_failded);
        }
    }

    @Override
    public void showMessage(String message, int backgroundRes) {
        if (message != null) {
            // The root is passed only for layout parameters, with attachToRoot false.
            // backgroundRes is the toast layout to inflate, such as toast_success or
            // toast_failded, and it must contain a tvMessage view.
            View layout = getLayoutInflater().inflate(backgroundRes,
                    findViewById(R.id.toast_layout_root), false);

            TextView text = layout.findViewById(R.id.tvMessage);
            text.setText(message);

            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();

        } else {
            // A null message goes to onError, which turns it into the non-null default_error text
            // and calls back here with the failure layout, so the recursion stops after one round.
            onError(R.string.default_error);
        }
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId), R.layout.toast_success);
    }

    @Override
    public void openCredentialActivity() {
        Intent intent = CredentialActivity.getStartIntent(this);
        // NEW_TASK combined with CLEAR_TASK drops every activity in the current task, so Back
        // cannot return to the screen that was locked.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void closeApp() {
        // Finishes only this activity; other screens in the task stay.
        finish();
    }

    @Override
    public void openMainActivity(String data, long channelId, String serial, String action) {
        // The four values travel as extras under the totp_integrated keys, and the task is cleared
        // as in openCredentialActivity.
        Intent intent = MainActivity.getStartIntent(this);
        intent.putExtra("totp_integrated", data);
        intent.putExtra("totp_integrated_channel", channelId);
        intent.putExtra("totp_integrated_serial", serial);
        intent.putExtra("totp_integrated_action", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void eventTracking(String event) {

    }

    protected abstract void setUp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font scale is pinned before the component is built and before any subclass inflates
        // views.
        adjustFontScale(getResources().getConfiguration());

        // The cast requires the application object to be TotpApp. The activity module receives
        // this activity.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((TotpApp) getApplication()).getComponent())
                .build();


    }

    @Override
    protected void onStart() {
        super.onStart();

        // Refuse to run in a debuggable build or with a debugger attached
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        boolean attached = Debug.isDebuggerConnected();

        if (isDebuggable || attached) {
            finish();
        }

    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public boolean requestPermissionsSafely(String[] permissions, int requestCode) {
        // From API 23 a runtime request is sent and false is returned; the outcome arrives later
        // in onRequestPermissionsResult. Below 23, permissions are granted at install, so true
        // means nothing was asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
            return false;
        }
        return true;
    }

    public boolean hasPermission(String permission) {
        // Below API 23 this reports true without checking, matching install-time granting.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ActivityCompat.checkSelfPermission(this, permission) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }


    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the same dismissal rules as hideLoading on pause, so a progress dialog does not
        // outlive the visible screen. The reference is kept.
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mProgressDialog != null && !isFinishing() && !isDestroyed())
                    mProgressDialog.dismissAllowingStateLoss();
            }
            else {
                if (mProgressDialog != null && !isFinishing())
                    mProgressDialog.dismissAllowingStateLoss();
            }
        } catch (IllegalArgumentException exception){

        }
    }

    @Override
    protected void onDestroy() {
        // Views bound by the subclass are released before the superclass tears the activity down.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // After an hour without interaction the user has to enter credentials again
    @Override
    protected void onResume() {
        super.onResume();

        // 3600000 ms is one hour. Example: a last action at 1,000,000 ms and a resume at 4,700,000
        // ms give 3,700,000, which is over the limit, so the credential screen opens. The
        // timestamp is not refreshed on that path.
        if (SystemClock.elapsedRealtime() - mUserInteraction > 3600000) {
            openCredentialActivity();
        } else {
            mUserInteraction = SystemClock.elapsedRealtime();
        }
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Runs on each touch, key or trackball event, so any interaction within the hour resets
        // the timestamp and pushes the deadline forward.
        if (SystemClock.elapsedRealtime() - mUserInteraction > 3600000) {
            openCredentialActivity();
        } else {
            mUserInteraction = SystemClock.elapsedRealtime();
        }
    }

    // Ignores the system font size setting
    private void adjustFontScale(Configuration configuration) {

        // Setting fontScale to 1 and then scaledDensity to density makes sp equal dp. For a
        // density of 2.75, text scales by 2.75 whatever the user chose.
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }


}
