/*
 * Dialog that lets the user rename a card: it shows the current title and the decrypted PAN, and
 * hands a non-blank new title to a callback. setCallBack must be called before the dialog is set
 * up or confirmed, since setUp reads userCard and onConfirmClick uses mCallBack. The pref field
 * and the bound views are filled in onCreateView only when an activity component is available.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.model.card.UserCard;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import javax.inject.Inject;

public class CardEditDialog extends BaseDialog {

    private final static String TAG = "CredentialDialog";

    @BindView(R.id.tvCardPan)
    TextView tvCardPan;

    @BindView(R.id.etTitle)
    EditText etTitle;

    @Inject
    PreferencesHelper pref;

    private CallBack mCallBack;


    private UserCard userCard;

    /**
     * The arguments bundle stays empty; the card and callback come through setCallBack instead.
     */
    public static CardEditDialog newInstance() {
        CardEditDialog fragment = new CardEditDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_card_edit, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component neither injection nor view binding happens, so pref and the views
        // stay null.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    @Override
    protected void setUp(View view) {

        etTitle.setText(userCard.getTitle());

        try {
            String key = UserCredential.getInstance().getHashPassword();
            // The PAN is decrypted with the user's hash password and the IV read from preferences.
            AESCrypt aesCrypt = new AESCrypt(pref.getIV());
            String pan = aesCrypt.decrypt(key, userCard.getPan());
            if (userCard.getChannel() != null) {
                // A channel id of 11 shows the PAN through panMaskFormatter and any other id shows
                // it unchanged. A null channel leaves the PAN view unset.
                if (userCard.getChannel().getChannelId() == 11) tvCardPan.setText(CommonUtils.panMaskFormatter(pan));
                else tvCardPan.setText(pan);
            }

        } catch (Exception e) {
            // If anything fails in this block, the title is already set but the PAN view stays
            // empty.
            e.printStackTrace();
        }

    }


    public void setCallBack(UserCard userCard, CallBack callBack) {
        mCallBack = callBack;
        this.userCard = userCard;
    }


    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }


    @OnClick(R.id.tvSubmit)
    void onConfirmClick(View v) {
        // The title is trimmed before the check and before it is passed on, so "  Main " becomes
        // "Main". A title that is only whitespace is rejected with a validation message and the
        // dialog stays open.
        if (etTitle.getText().toString().trim().length() > 0) {
            mCallBack.onEditCardTitle(etTitle.getText().toString().trim());
            dismiss();
        } else
            onError(R.string.data_validation_update_card_title);

    }

    @OnClick(R.id.tvCancel)
    void onCancelClick(View v) {
        dismiss();
    }

    public interface CallBack {

        void onEditCardTitle(String title);

    }
}
