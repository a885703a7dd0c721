/*
 * Shows a non-cancelable dialog with a message and a confirm button that opens an update link.
 * show stores the link and the message, setUp puts the message into the text view, and confirm
 * sends the link through openStoreUrl. openStoreUrl opens the link only when an activity is
 * attached and the string is a valid URL, and it dismisses the dialog in every case. Injection and
 * view binding happen in onCreateView only when an activity component exists.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

public class UpdateDialog extends BaseDialog implements UpdateDialogMvpView {

    private static final String TAG = "UpdateDialog";

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    private String mUrl;
    private String mMessage;

    public static UpdateDialog newInstance() {
        UpdateDialog fragment = new UpdateDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnConfirm)
    void onUpdateClick(View view) {
        openStoreUrl(mUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        ActivityComponent component = getActivityComponent();

        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    /**
     * super.show only commits a fragment transaction, so the view is created afterward. The fields
     * set here are the values that setUp and the confirm click later read.
     */
    public void show(FragmentManager fragmentManager, String updateUrl, String message) {
        super.show(fragmentManager, TAG);
        this.mUrl = updateUrl;
        this.mMessage = message;
    }

    @Override
    protected void setUp(View view) {
        setCancelable(false);
        tvMessage.setText(mMessage);
    }

    @Override
    public void openStoreUrl(String url) {
        if (getActivity() != null && URLUtil.isValidUrl(url)) {
            openCredentialActivity();
            CommonUtils.openUrl(getActivity(), url);
        }
        dismiss();
    }
}
