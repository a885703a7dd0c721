/*
 * Base for screen fragments that take their dependency component, error display and navigation
 * from the host BaseActivity. The host reference is set in onAttach and cleared in onDetach, so
 * after detach the error, loading and component methods do nothing, while closeApp and
 * openMainActivity use it directly. Unlike the activity, the fragment keeps its own progress
 * dialog and leaves both showMessage overloads empty.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;
import ir.lormenix.totp.mobile.android.ui.dialog.progress.ProgressDialog;

public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity mActivity;
    private Unbinder mUnBinder;

    private ProgressDialog mProgressDialog;

    /**
     * Called from onViewCreated with the newly created view.
     */
    protected abstract void setUp(final View view);

    @Override
    public void showMessage(String message, int layout) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts out of contributing options-menu items.
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onDetach() {
        // Cleared before the superclass detaches, so the delegating methods stop reaching a host
        // that is going away.
        mActivity = null;
        super.onDetach();
    }

    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    public boolean requestPermissionsSafely(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        hideLoading();

        mProgressDialog = ProgressDialog.newInstance();

        // Shown through the fragment's manager with an empty tag.
        mProgressDialog.show(getFragmentManager(), "");
    }

    @Override
    public void hideLoading() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Checks the host's state rather than the fragment's, with the same API 17 split
                // as the activity. Nothing is dismissed without a host.
                if (mActivity != null && mProgressDialog != null && !mActivity.isFinishing() && !mActivity.isDestroyed())
                    mProgressDialog.dismissAllowingStateLoss();
            } else {
                if (mActivity != null && mProgressDialog != null && !mActivity.isFinishing())
                    mProgressDialog.dismissAllowingStateLoss();
            }
        } catch (IllegalArgumentException exception){

        }
    }

    @Override
    public void onError(int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void onError(String message) {

        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void openCredentialActivity() {
        Intent intent = CredentialActivity.getStartIntent(mActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void closeApp() {
        // Finishes only the host activity before System.exit ends the whole process.
        mActivity.finish();
        System.exit(0);
    }

    @Override
    public void openMainActivity(String data, long channelId, String serial, String action) {
        Intent intent = MainActivity.getStartIntent(mActivity);
        intent.putExtra("totp_integrated", data);
        intent.putExtra("totp_integrated_channel", channelId);
        intent.putExtra("totp_integrated_serial", serial);
        intent.putExtra("totp_integrated_action", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The host is finished right after the main screen starts in a cleared task.
        mActivity.finish();
    }

    @Override
    public void eventTracking(String event) {

    }

    /**
     * Host callbacks. onAttach calls onFragmentAttached, and BaseActivity implements both with
     * empty bodies.
     */
    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

}
