/*
 * Binds MainActivity's views. It looks up the card RecyclerView into rvCard and attaches click
 * listeners to the add-card and settings buttons, which forward to onAddCardClick and
 * onSettingClick. The two button views are kept so that unbind can detach their listeners later.
 * unbind also clears rvCard and the activity reference, and it may run only once.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnAddCardView;
  private View btnSettingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rvCard, "field 'rvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddCard, "method 'onAddCardClick'");
    btnAddCardView = view;
    // The debouncing listener lets only one of several rapid clicks through, so a double tap does
    // not add two cards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddCardClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onSettingClick'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled below, a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCard = null;

    btnAddCardView.setOnClickListener(null);
    btnAddCardView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
