/*
 * Base for dialog fragments that borrow their host BaseActivity for dependency injection, progress
 * display, messages and navigation. onAttach records the host only when it is a BaseActivity, and
 * each delegating method does nothing while that reference is null. onCreateDialog builds an
 * untitled, transparent dialog sized from the host's display. Subclasses fill in content in setUp
 * once the view exists, and a registered binder is released in onDestroy.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;

public abstract class BaseDialog extends DialogFragment implements MvpView {

    /**
     * Set in onAttach and not cleared by this class, so it keeps pointing at the host after
     * detach.
     */
    protected BaseActivity mActivity;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // An empty RelativeLayout serves as placeholder content, giving the window a
        // match-parent-wide root.
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog modalDialog = new Dialog(getContext());
        modalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        modalDialog.setContentView(layout);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // This dereferences mActivity, so the host has to be a BaseActivity. The metrics supply
        // the screen width used below.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Transparent background, 90% of the screen width
        if (modalDialog.getWindow() != null) {
            modalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: a 1080-pixel-wide screen gives (int)(1080 × 0.9) = 972 pixels; the cast
            // truncates any fraction.
            modalDialog.getWindow().setLayout((int) ((double) displayMetrics.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Touching outside the window cancels the dialog.
        modalDialog.setCanceledOnTouchOutside(true);
        return modalDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // With no dialog, the context's wrapper chain is unwrapped down to a FragmentActivity, and
        // that activity is finished without running the superclass step.
        if (getDialog() == null) {

            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof FragmentActivity) {
                ((FragmentActivity) c).finish();
                return;
            }

            // Reached only when no FragmentActivity was found. Turning off dialog mode lets the
            // superclass continue without a dialog.
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment directly with commitAllowingStateLoss, so a call made after the host
        // saved its state does not throw; the transaction may then be lost on restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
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
        // The loading and message methods forward to the host and do nothing when there is none.
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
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
    public void showMessage(String message, int layout) {
        if (mActivity != null) {
            mActivity.showMessage(message, layout);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public void openCredentialActivity() {
        // mActivity is the context for the intent, but the fragment itself starts it, so the
        // fragment has to be attached.
        Intent intent = CredentialActivity.getStartIntent(mActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void closeApp() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, then System.exit ends the process.
        mActivity.finishAffinity();
        System.exit(0);
    }

    @Override
    public void openMainActivity(String data, long channelId, String serial, String action) {
        // Same extras and task-clearing flags as the activity version.
        Intent intent = MainActivity.getStartIntent(mActivity);
        intent.putExtra("totp_integrated", data);
        intent.putExtra("totp_integrated_channel", channelId);
        intent.putExtra("totp_integrated_serial", serial);
        intent.putExtra("totp_integrated_action", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected abstract void setUp(View view);

    @Override
    public void eventTracking(String event) {

    }
}
