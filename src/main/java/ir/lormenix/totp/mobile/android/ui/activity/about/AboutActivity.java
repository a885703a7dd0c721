/*
 * Displays the version name after a label and closes when the exit layout is clicked. onCreate
 * must set the layout before ButterKnife binds, because binding looks up tvVersion in the inflated
 * view; setUp then writes the text.
 */
package ir.lormenix.totp.mobile.android.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.BuildConfig;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.ui.base.BaseActivity;

/**
 * Shows the app version; exit closes the screen.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        getActivityComponent().inject(this);

        // Hands the Unbinder to BaseActivity.
        setUnBinder(ButterKnife.bind(this));

        setUp();
    }

    @Override
    protected void setUp() {
        // The label text and the build's version name are joined by one space, so a label L and
        // version name 2.3.1 give "L 2.3.1".
        tvVersion.setText(getString(R.string.app_version) + " " + BuildConfig.VERSION_NAME);
    }

    @OnClick(R.id.layoutExit)
    void onExitClick(View view) {
        finish();
    }
}
