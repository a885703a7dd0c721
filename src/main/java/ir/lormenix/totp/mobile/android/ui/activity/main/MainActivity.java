/*
 * Shows the user's stored cards and, after in-app authentication, the current TOTP code of one
 * card. The presenter loads cards into onShowCards, which rebuilds mUserCards and resets the
 * active card. A tap opens InAppAuthDialog; on success, onSuccessLogin keeps that card active
 * until the display time ends. refreshActivePin decrypts the card's activation code with the
 * session password, computes the code and reschedules itself on mHandler, and hidePin clears it.
 * Card edits and removals go from CardMenuDialog to the presenter, and extras from another app can
 * prefill one AddCardDialog.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.model.card.UserCard;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardRequest;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingActivity;
import ir.lormenix.totp.mobile.android.ui.adapter.CardAdapter;
import ir.lormenix.totp.mobile.android.ui.adapter.ItemClick;
import ir.lormenix.totp.mobile.android.ui.base.BaseActivity;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.card.edit.CardEditDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.login.InAppAuthDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.logout.LogoutDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.menu.CardMenuDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.update.UpdateDialog;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Card list. One card at a time can be active: it shows its TOTP code until the display time ends.
 */
public class MainActivity extends BaseActivity implements MainMvpView {

    @Inject
    MainMvpPresenter<MainMvpView, MainMvpInteractor> mPresenter;

    @Inject
    CardAdapter mCardAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    /**
     * Source of the IV, salt, time step, display time step and digit count used when decrypting
     * keys and generating codes.
     */
    @Inject
    PreferencesHelper pref;

    @BindView(R.id.rvCard)
    RecyclerView rvCard;

    /**
     * Same positions as the presenter's card list; the adapter and AddCardDialog keep this list.
     */
    private final List<UserCard> mUserCards = new ArrayList<>();
    /**
     * Handler on the main looper, so the ticker runs on the UI thread, where the adapter and
     * mUserCards are changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks(mPinTicker) can cancel any pending tick
     * before a new one is posted.
     */
    private final Runnable mPinTicker = this::refreshActivePin;
    /**
     * -1 means no card is showing a code; any other value is an index into mUserCards.
     */
    private int mActivePosition = -1;
    /**
     * Deadline in SystemClock.elapsedRealtime() milliseconds, which do not jump when the wall
     * clock is changed.
     */
    private long mActiveUntil;
    /**
     * Set by the presenter through showFingerPrintEnabled and passed to InAppAuthDialog.
     */
    private boolean mFingerPrintEnabled;

    /**
     * Values from the launching Intent's extras; the empty string and -1 mean no card was handed
     * over.
     */
    private String mIntegratedValue = "";
    private long mIntegratedChannel = -1;
    private String mIntegratedSerial = "";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Injection must come before onAttach and setUp, which use mPresenter, mCardAdapter and
        // pref.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        // The view is attached before setUp, whose presenter calls may call back into this
        // activity.
        mPresenter.onAttach(MainActivity.this);

        setUp();
    }

    @Override
    protected void setUp() {
        // The injected layout manager is set to vertical here, whatever orientation the module
        // gave it.
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCard.setLayoutManager(mLayoutManager);
        mCardAdapter.setListener(new ItemClick() {
            @Override
            public void onItemClicked(int pos) {
                openInAppAuthDialog(pos);
            }

            @Override
            public void onMarkClick(int pos) {
                mPresenter.markCard(pos);
            }

            @Override
            public void onMenuClicked(int position) {
                openCardMenu(position);
            }

            @Override
            public void onMaskItem(int position) {
                // A mask request from any row hides whichever card is active, not only the one at
                // that position.
                hidePin();
            }

            @Override
            public void onCopyClipBoard(String pin) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the code on the system clipboard under the label "pin".
                clipboard.setPrimaryClip(ClipData.newPlainText("pin", pin));
            }
        });
        rvCard.setAdapter(mCardAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString can still return null when the key holds a null value, which is why
            // the check below tests for null as well as empty.
            if (bundle.containsKey("totp_integrated"))
                mIntegratedValue = bundle.getString("totp_integrated");
            if (bundle.containsKey("totp_integrated_channel"))
                mIntegratedChannel = bundle.getLong("totp_integrated_channel");
            if (bundle.containsKey("totp_integrated_serial"))
                mIntegratedSerial = bundle.getString("totp_integrated_serial");
        }

        // Asks for the fingerprint state, the card list and the update check; the answers come
        // back through the MainMvpView methods below.
        mPresenter.onFingerPrintEnable();
        mPresenter.onViewPrepared();
        mPresenter.checkUpdate();

        // Started by another app with a card to add: open the add-card dialog prefilled.
        if (mIntegratedValue != null && !mIntegratedValue.isEmpty())
            openAddCardDialog();
    }

    @OnClick(R.id.btnAddCard)
    void onAddCardClick(View v) {
        openAddCardDialog();
    }

    @OnClick(R.id.btnSetting)
    void onSettingClick(View v) {
        openSettingActivity();
    }

    /**
     * Does not call super, so Back shows LogoutDialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        LogoutDialog.newInstance().show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending tick, so refreshActivePin does not run after the activity is
        // destroyed.
        mHandler.removeCallbacks(mPinTicker);
        super.onDestroy();
    }

    @Override
    public void openAddCardDialog() {
        // The dialog receives the mUserCards list itself, so it sees the current cards.
        AddCardDialog.newInstance(mIntegratedValue, mIntegratedChannel, mIntegratedSerial)
                .show(getSupportFragmentManager(), mUserCards, new AddCardDialog.AddCardDialogCallBack() {
                    @Override
                    public void onSuccessCardAdd() {
                        // Reloads cards after a successful add; onShowCards then clears any active
                        // code.
                        mPresenter.onViewPrepared();
                    }

                    @Override
                    public void onFailedCardAdd() {

                    }
                });
        // The integration values prefill the first dialog only.
        mIntegratedValue = "";
        mIntegratedChannel = -1;
        mIntegratedSerial = "";
    }

    @Override
    public void openSettingActivity() {
        startActivity(SettingActivity.getStartIntent(this));
    }

    @Override
    public void openCardMenu(final int position) {
        CardMenuDialog.newInstance().show(getSupportFragmentManager(), new CardMenuDialog.CallBack() {
            @Override
            public void onEditClick() {
                CardEditDialog dialog = CardEditDialog.newInstance();
                // Uses the position captured when the menu opened, as an index into the current
                // mUserCards.
                dialog.setCallBack(mUserCards.get(position), new CardEditDialog.CallBack() {
                    @Override
                    public void onEditCardTitle(String title) {
                        // Saves the title through the presenter, then updates the in-memory card
                        // and redraws only that row, without reloading the list.
                        mPresenter.updateCard(position, title);
                        mUserCards.get(position).setTitle(title);
                        mCardAdapter.notifyItemChanged(position);
                    }
                });
                dialog.show(getSupportFragmentManager());
            }

            @Override
            public void onRemoveClick() {
                // Token serial and activation code stay encrypted here; the presenter decrypts them.
                UserCard card = mUserCards.get(position);
                RemoveCardRequest request = new RemoveCardRequest();
                request.setTokenSerialNo(card.getTokenSerial());
                request.setActivationCode(card.getActivationCode());
                request.setChannelId(card.getChannel().getChannelId());
                // Whole seconds since the epoch, truncated; for example 5,999 ms gives 5.
                request.setDateAndTime(System.currentTimeMillis() / 1000);
                // The device id goes to the presenter together with the request and the row
                // position.
                mPresenter.removeCardClick(request, position, CommonUtils.getDeviceID(getApplicationContext()));
            }
        });
    }

    @Override
    public void onShowCards(List<CardEntity> cards) {
        // A reload invalidates positions, so the pending tick is cancelled and no card stays
        // active; no single row is notified, because the adapter receives the whole rebuilt list
        // next.
        mHandler.removeCallbacks(mPinTicker);
        mActivePosition = -1;
        mUserCards.clear();
        for (CardEntity entity : cards) {
            ChannelInfo channel = new ChannelInfo();
            channel.setChannelId(entity.getChannelId());
            // Each card starts inactive with an empty pin, and its ChannelInfo carries only the
            // channel id, so the other channel fields keep their defaults.
            mUserCards.add(new UserCard(entity.getTitle(), entity.getPan(), "", false, entity.getMarked(),
                    entity.getActivationCode(), entity.getTokenSerial(), channel));
        }
        // The adapter receives the stored IV along with the list.
        mCardAdapter.addItems(mUserCards, pref.getIV());
    }

    @Override
    public void openInAppAuthDialog(final int position) {
        InAppAuthDialog dialog = InAppAuthDialog.newInstance();
        // The dialog gets the fingerprint flag and the stored IV and salt; both callbacks pass the
        // tapped position on to the presenter.
        dialog.setCallBack(mFingerPrintEnabled, pref.getIV(), pref.getSalt(), new InAppAuthDialog.CallBack() {
            @Override
            public void onEnteredPassword(String password) {
                mPresenter.onEnteredPassword(password, position);
            }

            @Override
            public void onTouchedFingerPrint() {
                mPresenter.onTouchedFingerPrint(position);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onSuccessLogin(final int position) {
        // Hides any previous card first, so at most one code is visible.
        hidePin();
        mActivePosition = position;
        // For example, a display time step of 30 sets the deadline 30,000 ms after now.
        mActiveUntil = SystemClock.elapsedRealtime() + pref.getDisplayTimeStep() * 1000L;
        mUserCards.get(position).setActive(true);
        // Shows the code at once instead of waiting for the first tick.
        refreshActivePin();
    }

    /**
     * Shows the active card's current code and runs again at the next time step or when the
     * display time ends, whichever comes first.
     */
    private void refreshActivePin() {
        mHandler.removeCallbacks(mPinTicker);
        // Display time left in ms; zero or less means it has ended.
        long left = mActiveUntil - SystemClock.elapsedRealtime();
        // Also covers an index left over from before the list shrank.
        if (mActivePosition < 0 || mActivePosition >= mUserCards.size() || left <= 0) {
            hidePin();
            return;
        }
        UserCard card = mUserCards.get(mActivePosition);
        long now = System.currentTimeMillis();
        // Step length in ms; for example 30 s gives 30,000.
        long stepMillis = pref.getTimeStep() * 1000L;
        try {
            // The activation code is stored encrypted, and on each tick it is decrypted with the
            // session's hashed password and the stored IV to get the TOTP key, so the plain key is
            // never kept in a field.
            String key = new AESCrypt(pref.getIV()).decrypt(UserCredential.getInstance().getHashPassword(), card.getActivationCode());
            String pin = CommonUtils.generateTotp(key, now, pref.getTimeStep(), pref.getDigitCount());
            // The row is redrawn only when the code changes, as happens at a step boundary.
            if (!pin.equals(card.getPin())) {
                card.setPin(pin);
                mCardAdapter.notifyItemChanged(mActivePosition);
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            hidePin();
            return;
        }
        // The next run falls at the next step boundary or at the deadline, whichever comes first.
        // With a 30,000 ms step and now % step = 12,000, the boundary is 18,000 ms away; if only
        // 5,000 ms of display time remain, the tick runs in 5,000 ms and then hides the code.
        mHandler.postDelayed(mPinTicker, Math.min(left, stepMillis - now % stepMillis));
    }

    /**
     * Cancels the ticker, then blanks and deactivates the shown card if its index is still valid,
     * and marks no card active; when no card is active it only resets the index.
     */
    private void hidePin() {
        mHandler.removeCallbacks(mPinTicker);
        if (mActivePosition >= 0 && mActivePosition < mUserCards.size()) {
            mUserCards.get(mActivePosition).setActive(false);
            mUserCards.get(mActivePosition).setPin("");
            mCardAdapter.notifyItemChanged(mActivePosition);
        }
        mActivePosition = -1;
    }

    @Override
    public void showFingerPrintEnabled(boolean enabled) {
        mFingerPrintEnabled = enabled;
    }

    @Override
    public void showForceUpdate(String version, String url, String contentMessage) {
        // Only the url and the message reach the dialog; the version argument is not passed on.
        UpdateDialog.newInstance().show(getSupportFragmentManager(), url, contentMessage);
    }

    @Override
    public void showMinorUpdate(String newVersion, String url) {
        // A minor update only shows a success-style message with the new version, and the screen
        // stays usable.
        showMessage(getString(R.string.main_ui_minor_update, newVersion), R.layout.toast_success);
    }
}
