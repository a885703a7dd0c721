/*
 * A dialog with edit and remove buttons for a card. show displays it under a fixed tag and stores
 * the caller's CallBack. Either button dismisses the dialog and then reports the choice through
 * that callback. onCreateView inflates the layout and, when an activity component exists, injects
 * and binds the dialog, which connects both clicks. setUp makes the dialog cancelable, so it can
 * also close with no choice reported.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;

/**
 * A card's menu: edit or remove, reported through CallBack.
 */
public class CardMenuDialog extends BaseDialog {

    private static final String TAG = "CardMenuDialog";

    /**
     * Supplied only through show, and null until show has been called.
     */
    private CallBack mCallBack;

    public static CardMenuDialog newInstance() {
        CardMenuDialog fragment = new CardMenuDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_card_menu, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    public void show(FragmentManager fragmentManager, CallBack callBack) {
        super.show(fragmentManager, TAG);
        // The callback is stored after the show request; clicks that use it come later, from the
        // displayed dialog.
        mCallBack = callBack;
    }

    @Override
    protected void setUp(View view) {
        setCancelable(true);
    }

    @OnClick({R.id.btnEdit, R.id.btnRemove})
    void onClickItem(View view) {
        dismiss();
        // Any id other than btnEdit counts as remove; only btnEdit and btnRemove are bound here.
        if (view.getId() == R.id.btnEdit)
            mCallBack.onEditClick();
        else
            mCallBack.onRemoveClick();
    }

    public interface CallBack {

        void onEditClick();

        void onRemoveClick();
    }
}
