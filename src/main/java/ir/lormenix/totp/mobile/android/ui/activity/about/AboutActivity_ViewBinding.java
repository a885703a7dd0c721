/*
 * Binds AboutActivity's views: the constructor finds the version text view and the exit layout in
 * the source view, and routes exit-layout clicks to onExitClick through a debouncing listener.
 * unbind clears those references again.
 */
package ir.lormenix.totp.mobile.android.ui.activity.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296647;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the activity's window decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutExit, "method 'onExitClick'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
