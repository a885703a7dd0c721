/*
 * Dialog that registers a token against a card number or another ID on a chosen channel. setUp
 * asks for SMS permission, calls the presenter, prefills fields from the newInstance arguments and
 * registers an SMS receiver that writes the activation code; onDestroy unregisters it.
 * updateChannelsList and onShowMessaged receive channels and stored messages, which pick the
 * channel and fill the activation code by matching the typed PAN tail or ID. Channel 11 uses four
 * four-character PAN fields, other channels one ID field, and changeViewType swaps them. On
 * confirm the entry is checked against the decrypted PANs of the cards given to show, validated,
 * and sent to the presenter; onAddedCard then reports success and closes.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.model.card.UserCard;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardRequest;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.model.message.UserMessage;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.channel.ChannelInfoDialog;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.SmsBroadcastReceiver;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddCardDialog extends BaseDialog implements AddCardMvpView {

    /**
     * Fragment tag passed to super.show.
     */
    private static final String TAG = "AddCardDialog";

    /**
     * Injected in onCreateView, which also attaches this dialog to it as the view.
     */
    @Inject
    AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor> mPresenter;

    @BindView(R.id.etPanSectionOne)
    EditText etPanSectionOne;

    @BindView(R.id.etPanSectionFour)
    EditText etPanSectionFour;

    @BindView(R.id.etPanSectionThree)
    EditText etPanSectionThree;

    @BindView(R.id.etPanSectionTwo)
    EditText etPanSectionTwo;

    @BindView(R.id.tvGateway)
    AppCompatTextView tvGateway;

    @BindView(R.id.etTitle)
    EditText etTitle;

    @BindView(R.id.etTokenSerial)
    EditText etTokenSerial;

    @BindView(R.id.panelCardInput)
    LinearLayout panelCardInput;

    @BindView(R.id.etOtherID)
    EditText etOtherID;

    @BindView(R.id.tvItemNumber)
    TextView tvItemNumber;

    @BindView(R.id.etActivationCode)
    EditText etActivationCode;

    /**
     * Supplies the IV used to decrypt stored PANs in the duplicate check.
     */
    @Inject
    PreferencesHelper pref;

    /**
     * Set in onAttach by casting the context, so the host context must be an Activity.
     */
    private Activity mActivity;
    private Context mContext;

    private AddCardDialogCallBack mCallBack;
    /**
     * Selected channel; null until updateChannelsList or the channel picker sets it, and confirm
     * refuses to proceed while it is null.
     */
    private ChannelInfo mChannelInfo;
    /**
     * Created with the dialog, registered in initMessageBroadcast and unregistered in onDestroy.
     */
    private SmsBroadcastReceiver smsBroadcastReceiver = new SmsBroadcastReceiver();
    /**
     * Requested together under code 1001, which onRequestPermissionsResult checks.
     */
    private String[] readMessagePermission = {Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS};
    /**
     * Existing cards handed in by show; read only for the duplicate check on confirm.
     */
    private List<UserCard> mUserCards;
    /**
     * The three prefill values: an empty string or -1 means absent, and initView and initData act
     * only when all three are present.
     */
    private String mIntegratedValue = "";
    private long mIntegratedChannel = -1;
    private String mIntegratedSerial = "";

    /**
     * Copy of the last non-empty channel list, offered by the channel picker.
     */
    private List<ChannelInfo> channels = new ArrayList<>();

    /**
     * Stored messages from onShowMessaged, searched for an activation code by PAN tail or national
     * code.
     */
    private List<UserMessage> mMessages;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    /**
     * Keeps the prefill values in the fragment arguments, which setUp reads back.
     */
    public static AddCardDialog newInstance(String integratedValue, long integratedChannel, String integratedSerial) {
        AddCardDialog addCardDialog = new AddCardDialog();
        Bundle args = new Bundle();
        args.putString("integratedValue", integratedValue);
        args.putLong("integratedChannel", integratedChannel);
        args.putString("integratedSerial", integratedSerial);

        addCardDialog.setArguments(args);
        return addCardDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding and presenter attachment happen only when an activity component exists;
        // otherwise the root is returned with no bound views.
        View rootView = inflater.inflate(R.layout.dialog_add_card, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);

            setUnBinder(ButterKnife.bind(this, rootView));

            mPresenter.onAttach(AddCardDialog.this);
        }

        return rootView;
    }

    @Override
    protected void setUp(View view) {
        // When requestPermissionsSafely returns true, onViewPrepared runs now; otherwise
        // onRequestPermissionsResult calls it once both SMS permissions are granted for request
        // 1001.
        if (requestPermissionsSafely(readMessagePermission, 1001))
            mPresenter.onViewPrepared(mActivity);

        setCancelable(true);

        mPresenter.showChannels();

        mPresenter.onChannelInfoClick();

        Bundle arg = getArguments();
        // The arguments are read before initView, because initView needs all three prefill values.
        if (arg != null) {
            if (arg.containsKey("integratedValue"))
                mIntegratedValue = arg.getString("integratedValue");

            if (arg.containsKey("integratedChannel"))
                mIntegratedChannel = arg.getLong("integratedChannel");

            if (arg.containsKey("integratedSerial"))
                mIntegratedSerial = arg.getString("integratedSerial");

            initView();
        }

        // Registered last, after views are bound, because the listener writes to etActivationCode.
        initMessageBroadcast();
    }

    /**
     * The fields are set after super.show; the fragment transaction is committed rather than run
     * at once, so they are in place before the view is created.
     */
    public void show(FragmentManager fragmentManager, List<UserCard> userCards, AddCardDialogCallBack callBack) {
        super.show(fragmentManager, TAG);
        mUserCards = userCards;
        mCallBack = callBack;
    }

    /**
     * Runs from onShowMessaged to repeat the message lookup on the prefilled values; for channel
     * 11 only the fourth PAN group is passed, and panTextChange reads groups one and two from the
     * fields initView already filled.
     */
    public void initData() {
        if (!mIntegratedSerial.isEmpty() && mIntegratedChannel != -1 && !mIntegratedValue.isEmpty()) {
            etTokenSerial.setText(mIntegratedSerial);
            if (mIntegratedChannel == 11) {
                String[] pan = CommonUtils.creditCardNumberSpliter(mIntegratedValue);
                panTextChange(pan[3]);
            } else {
                otherIDTextChange(mIntegratedValue);
            }
        }
    }

    /**
     * For channel 11 the value is split into four groups and each goes to its own field; any other
     * channel fills the single ID field.
     */
    private void initView() {
        if (!mIntegratedSerial.isEmpty() && mIntegratedChannel != -1 && !mIntegratedValue.isEmpty()) {
            etTokenSerial.setText(mIntegratedSerial);
            if (mIntegratedChannel == 11) {
                String[] pan = CommonUtils.creditCardNumberSpliter(mIntegratedValue);
                etPanSectionOne.setText(pan[0]);
                etPanSectionTwo.setText(pan[1]);
                etPanSectionThree.setText(pan[2]);
                etPanSectionFour.setText(pan[3]);
            } else {
                etOtherID.setText(mIntegratedValue);
            }
        }
    }

    private void initMessageBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Priority 999 asks Android to deliver SMS_RECEIVED to this receiver ahead of
        // lower-priority ones.
        intentFilter.setPriority(999);

        smsBroadcastReceiver.setListener(new SmsBroadcastReceiver.Listener() {
            @Override
            public void onMessageReceived(UserMessage message) {

                etActivationCode.setText(message.getActivationCode());
            }
        });

        mContext.registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                if (mChannelInfo == null) {
                    onError(R.string.data_validation_channel_info);
                    return;
                }

                // Channel 11 joins the four trimmed groups, e.g. "1234", "5678", "9012", "3456"
                // become "1234567890123456"; any other channel uses the trimmed ID field.
                String ids = mChannelInfo.getChannelId() == 11 ?
                        etPanSectionOne.getText().toString().trim() + etPanSectionTwo.getText().toString().trim() +
                                etPanSectionThree.getText().toString().trim() + etPanSectionFour.getText().toString().trim()
                        : etOtherID.getText().toString().trim();

                String hashPassword = UserCredential.getInstance().getHashPassword();

                // Stored PANs are decrypted with the hashed password and the stored IV, then
                // compared case-insensitively with the entered ids, both after convertP2EDigits. A match
                // must also be on the same channel. A card that fails to decrypt is skipped, not
                // treated as a duplicate.
                if (mUserCards != null && mUserCards.size() > 0) {
                    for (UserCard card : mUserCards) {

                        try {
                            AESCrypt aesCrypt = new AESCrypt(pref.getIV());
                            if (CommonUtils.convertP2EDigits(aesCrypt.decrypt(hashPassword, card.getPan()).trim()).equalsIgnoreCase(CommonUtils.convertP2EDigits(ids))
                                    && card.getChannel().getChannelId() == mChannelInfo.getChannelId()) {
                                // Channel 11 gets the card message; every other channel, including
                                // 1, gets the same already-other message.
                                if (mChannelInfo.getChannelId() == 11)
                                    onError(R.string.data_validation_already_card);
                                else if (mChannelInfo.getChannelId() == 1)
                                    onError(R.string.data_validation_already_other);
                                else
                                    onError(R.string.data_validation_already_other);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                AddCardRequest request = new AddCardRequest();
                // The activation code is upper-cased before digit conversion, and the timestamp is
                // whole seconds, e.g. 5250 ms becomes 5.
                request.setActivationCode(CommonUtils.convertP2EDigits(etActivationCode.getText().toString().trim().toUpperCase()));
                request.setChannelId(mChannelInfo.getChannelId());
                request.setLoginId(CommonUtils.convertP2EDigits(ids));
                request.setDateAndTime(System.currentTimeMillis() / 1000);
                request.setTokenSerialNo(etTokenSerial.getText().toString().trim());

                // Any empty field after trimming blocks the request; the title is not required.
                if (request.getActivationCode().length() == 0
                        || request.getLoginId().length() == 0
                        || request.getTokenSerialNo().length() == 0) {
                    onError(R.string.data_validation_add_card);
                    return;
                }

                String defaultTitle = etTitle.getText().toString().trim();

                // An empty title falls back to the channel's getChannelNameFA value.
                if (defaultTitle.isEmpty()) {
                    defaultTitle = mChannelInfo.getChannelNameFA();
                }

                // The card keeps ids as typed, while the request carries the digit-converted form.
                UserCard card = new UserCard(defaultTitle, ids, "",
                        false, false,
                        request.getActivationCode(), request.getTokenSerialNo(), mChannelInfo);

                // The result returns through onAddedCard when the add succeeds.
                mPresenter.addCardClick(request, card, mChannelInfo, CommonUtils.getDeviceID(getContext()));

                break;

            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onAddedCard() {
        mCallBack.onSuccessCardAdd();
        dismiss();
    }

    /**
     * A null or empty list is ignored. Otherwise the channel is the prefill channel if listed,
     * else channel 11, else the first entry; e.g. ids [1, 11] with no prefill pick 11, and with
     * prefill 1 pick 1.
     */
    @Override
    public void updateChannelsList(List<ChannelInfo> channelInfoList) {
        if (channelInfoList != null && channelInfoList.size() > 0) {
            channels.clear();
            channels.addAll(channelInfoList);

            if (mIntegratedChannel != -1) {
                for (ChannelInfo channelInfo : channelInfoList) {
                    if (channelInfo.getChannelId() == mIntegratedChannel) {
                        mChannelInfo = channelInfo;
                        changeViewType(channelInfo);
                        if (tvGateway != null) {
                            tvGateway.setText(channelInfo.getChannelNameFA());
                        }
                        break;
                    }
                }
            }

            if (mChannelInfo == null) {
                for (ChannelInfo channelInfo : channelInfoList) {
                    if (channelInfo.getChannelId() == 11) {
                        mChannelInfo = channelInfo;
                        changeViewType(channelInfo);
                        if (tvGateway != null) {
                            tvGateway.setText(channelInfo.getChannelNameFA());
                        }
                        break;
                    }
                }
            }

            if (mChannelInfo == null) {
                mChannelInfo = channelInfoList.get(0);
                changeViewType(mChannelInfo);
                if (tvGateway != null) {
                    tvGateway.setText(channelInfoList.get(0).getChannelNameFA());
                }
            }
        }
    }

    /**
     * Opens the picker with the cached channels; picking one replaces the selection and swaps the
     * input layout.
     */
    public void showChannelDialog() {
        if (channels != null) {
            ChannelInfoDialog.newInstance().show(getChildFragmentManager(), channels, new ChannelInfoDialog.CallBack() {
                @Override
                public void onChannelClicked(ChannelInfo channelInfo) {
                    mChannelInfo = channelInfo;
                    changeViewType(channelInfo);
                }
            });
        } else {
            dismissDialog();
        }
    }

    /**
     * Channel 11 shows the four PAN fields and hides the ID field; every other channel does the
     * reverse, with a matching label.
     */
    private void changeViewType(ChannelInfo channelInfo) {
        tvGateway.setText(channelInfo.getChannelNameFA());
        if (channelInfo.getChannelId() == 11) {
            panelCardInput.setVisibility(View.VISIBLE);
            etOtherID.setVisibility(View.GONE);
            tvItemNumber.setText(getString(R.string.dialog_add_card_pan));
        } else {
            panelCardInput.setVisibility(View.GONE);
            etOtherID.setVisibility(View.VISIBLE);
            tvItemNumber.setText(getString(R.string.dialog_add_id_code));
        }
    }

    @Override
    public void dismissDialog() {
        onError(R.string.default_error);
        dismiss();
    }

    @Override
    public void onShowMessaged(List<UserMessage> messageList) {
        mMessages = messageList;
        initData();
    }

    @OnClick(R.id.layoutGateway)
    void onGatewayClick(View v) {
        showChannelDialog();
    }

    // card number
    @OnTextChanged(R.id.etPanSectionOne)
    void onPanSectionOneChanged(Editable editable) {
        // Four characters in a group move focus to the next group.
        if (editable.toString().length() == 4) {
            etPanSectionTwo.requestFocus();
        }
    }

    @OnTextChanged(R.id.etPanSectionTwo)
    void onPanSectionTwoChanged(Editable editable) {
        if (editable.toString().length() == 4) {
            etPanSectionThree.requestFocus();
        }
    }

    @OnTextChanged(R.id.etPanSectionThree)
    void onPanSectionThreeChanged(Editable editable) {
        if (editable.toString().length() == 4) {
            etPanSectionFour.requestFocus();
        }
    }

    @OnTextChanged(R.id.etPanSectionFour)
    void onPanSectionFourChanged(Editable editable) {
        // The fourth group triggers the activation-code lookup.
        panTextChange(editable.toString());
    }

    private void panTextChange(String value) {
        // With four characters, the first message whose PAN ends with the converted group wins,
        // but only when groups one and two start with "585983"; each earlier non-match clears the
        // code, so no match leaves it empty. Focus then moves to the title.
        if (value.length() == 4) {
            if (mMessages != null) {
                for (UserMessage userMessage : mMessages) {
                    String ids = CommonUtils.convertP2EDigits(etPanSectionOne.getText().toString() + etPanSectionTwo.getText().toString());
                    if (userMessage.getCardPan().endsWith(CommonUtils.convertP2EDigits(value)) && ids.startsWith("585983")) {
                        etActivationCode.setText(userMessage.getActivationCode());
                        break;
                    } else
                        etActivationCode.setText("");
                }
            }
            etTitle.requestFocus();
        } else {
            etActivationCode.setText("");
        }
    }

    //other id
    @OnTextChanged(R.id.etOtherID)
    void onOtherIDChanged(Editable editable) {
        otherIDTextChange(editable.toString());
    }

    private void otherIDTextChange(String value) {
        // With ten characters, the first message whose national code equals the converted ID fills
        // the code; earlier non-matches clear it, and any other length clears it too.
        if (value.length() == 10) {
            if (mMessages != null) {
                for (UserMessage userMessage : mMessages) {
                    if (userMessage.getNationalCode().equals(CommonUtils.convertP2EDigits(value))) {
                        etActivationCode.setText(userMessage.getActivationCode());
                        break;
                    } else
                        etActivationCode.setText("");
                }
            }
            etTitle.requestFocus();
        } else {
            etActivationCode.setText("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only from API 23 upward; both SMS permissions and request code 1001 are needed to call
        // onViewPrepared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(
                    Manifest.permission.READ_SMS)
                    == PackageManager.PERMISSION_GRANTED &&
                    mActivity.checkSelfPermission(
                            Manifest.permission.RECEIVE_SMS)
                            == PackageManager.PERMISSION_GRANTED &&
                    requestCode == 1001)
                mPresenter.onViewPrepared(mActivity);

        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initMessageBroadcast.
        if (smsBroadcastReceiver != null)
            mContext.unregisterReceiver(smsBroadcastReceiver);

        super.onDestroy();
    }

    /**
     * Host hook; this dialog calls onSuccessCardAdd from onAddedCard.
     */
    public interface AddCardDialogCallBack {
        void onSuccessCardAdd();

        void onFailedCardAdd();
    }
}
