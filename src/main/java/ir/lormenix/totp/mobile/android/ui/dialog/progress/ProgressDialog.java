/*
 * A blocking progress dialog: newInstance builds it with an empty argument bundle, show attaches
 * it under a fixed tag, and setUp makes it non-cancelable so that only code can dismiss it.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;

public class ProgressDialog extends BaseDialog {

    private static final String TAG = "ProgressDialog";

    public static ProgressDialog newInstance() {
        ProgressDialog fragment = new ProgressDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);

        // Injection runs only when the hosting activity supplies a component; without one, the
        // layout still inflates and shows.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
        }

        return view;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    protected void setUp(View view) {
        // Back presses and touches outside the dialog no longer close it, so whoever shows it must
        // also dismiss it.
        setCancelable(false);
    }
}
