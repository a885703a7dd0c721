/*
 * Binds the settings screen's views to its activity. The constructor looks up one switch and two
 * clickable views by id, stores the switch in the activity, and routes their clicks to the
 * activity's handlers; unbind reverses all of this. The three view references are kept only so
 * that unbind can detach their listeners.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view3a0, view49f, view440;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no root given, views are searched from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.scFingerPrint, "field 'scFingerPrint' and method 'onFingerPrintSwitchClick'");
        target.scFingerPrint = Utils.castView(view, R.id.scFingerPrint, "field 'scFingerPrint'", SwitchCompat.class);
        view3a0 = view;
        // Debouncing listeners ignore further clicks until the current one has been dispatched, so
        // a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFingerPrintSwitchClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCredential, "method 'onCredentialClick'");
        view49f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCredentialClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'onAboutClick'");
        view440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scFingerPrint = null;

        view3a0.setOnClickListener(null);
        view3a0 = null;
        view49f.setOnClickListener(null);
        view49f = null;
        view440.setOnClickListener(null);
        view440 = null;
    }
}
