/*
 * Shows the user's cards in a RecyclerView with three row kinds: an expanded active row, a compact
 * default row and a single placeholder when there are no cards. Each bind decrypts the card's pan
 * using the hash password from UserCredential and the mIV value given through addItems, then fills
 * the title, login id, channel icon and mark state. Active rows also draw one box per pin
 * character and offer mask and copy actions. Every tap goes to the ItemClick listener from
 * setListener, and tapping a mark clears all other marks before toggling the tapped one.
 */
package ir.lormenix.totp.mobile.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.model.card.UserCard;
import ir.lormenix.totp.mobile.android.ui.base.BaseViewHolder;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.security.GeneralSecurityException;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any unknown
     * value falls back to the empty row.
     */
    public static final int VIEW_TYPE_ACTIVE = 2;
    public static final int VIEW_TYPE_DEFAULT = 1;
    public static final int VIEW_TYPE_EMPTY = 0;
    private List<UserCard> mUserCards;
    private ItemClick mItemClick;
    private Context mContext;
    /**
     * Passed to every AESCrypt built during bind; addItems replaces it together with the card
     * list.
     */
    private String mIV = "";


    public CardAdapter(Context context, List<UserCard> cards) {
        mContext = context;
        mUserCards = cards;
    }

    /**
     * viewType comes from getItemViewType; each type inflates its own layout without attaching it
     * to parent, as RecyclerView requires.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ACTIVE:
                return new CardAdapter.ActiveViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_active_holder, parent, false));
            case VIEW_TYPE_DEFAULT:
                return new CardAdapter.DefaultViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_default_holder, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new CardAdapter.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_found, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding is left to the holder, so each row kind fills itself from mUserCards at that
        // position.
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The card's isActive flag alone picks its row type, and with no cards the single position
        // 0 is the placeholder; for example, cards [active, inactive] give types 2 and 1.
        if (mUserCards != null && mUserCards.size() > 0) {
            if (mUserCards.get(position).isActive())
                return VIEW_TYPE_ACTIVE;
            else
                return VIEW_TYPE_DEFAULT;

        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        if (mUserCards != null && mUserCards.size() > 0) {
            return mUserCards.size();
        } else {
            // One row is reported for a null or empty list so that the placeholder layout appears.
            return 1;
        }
    }

    /**
     * Replaces the list and mIV, then rebinds every row, so rows already on screen are decrypted
     * again with the new mIV.
     */
    public void addItems(List<UserCard> items, String iv) {
        mUserCards = items;
        mIV = iv;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is tapped, since every listener calls mItemClick directly.
     */
    public void setListener(ItemClick callback) {
        mItemClick = callback;
    }

    /**
     * Row for cards whose isActive is true; besides the fields it shares with DefaultViewHolder,
     * it binds the mask, clipboard and pin views.
     */
    public class ActiveViewHolder extends BaseViewHolder {

        @BindView(R.id.tvCardTitle)
        TextView tvCardTitle;
        @BindView(R.id.tvLoginID)
        TextView tvLoginID;
        @BindView(R.id.ivMenu)
        ImageView ivMenu;
        @BindView(R.id.ivMark)
        ImageView ivMark;
        @BindView(R.id.ivMask)
        ImageView ivMask;
        @BindView(R.id.ivClipboard)
        ImageView ivClipboard;
        @BindView(R.id.pinLayout)
        LinearLayout pinLayout;
        @BindView(R.id.imgType)
        ImageView imgType;


        public ActiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(final int position) {
            super.onBind(position);
            // The hash password is read fresh on each bind and passed as the first decrypt
            // argument, together with the card's stored pan.
            String hashPassword = UserCredential.getInstance().getHashPassword();
            final UserCard userCard = mUserCards.get(position);
            AESCrypt crypt;
            try {
                // A new AESCrypt is built on each bind from mIV; its failures are caught below as
                // GeneralSecurityException.
                crypt = new AESCrypt(mIV);
                String pan = crypt.decrypt(hashPassword, userCard.getPan());
                if (userCard.getChannel() != null) {
                    // Channel id 11 gets its pan through CommonUtils.panMaskFormatter; other
                    // channels show it as decrypted.
                    if (userCard.getChannel().getChannelId() == 11)
                        tvLoginID.setText(CommonUtils.panMaskFormatter(pan));
                    else
                        tvLoginID.setText(pan);
                }
            } catch (GeneralSecurityException e) {
                // On failure the trace is printed, tvLoginID is cleared, so a recycled row shows
                // no other card's id, and binding goes on.
                e.printStackTrace();
                tvLoginID.setText("");
            }

            tvCardTitle.setText(userCard.getTitle());
            // Icon chosen by channel id: 11 gets img_item_card, 1 gets img_item_ib, anything else
            // or no channel gets img_item_other.
            if (userCard.getChannel() != null && userCard.getChannel().getChannelId() == 11)
                imgType.setImageResource(R.mipmap.img_item_card);
            else if (userCard.getChannel() != null && userCard.getChannel().getChannelId() == 1)
                imgType.setImageResource(R.mipmap.img_item_ib);
            else
                imgType.setImageResource(R.mipmap.img_item_other);
            // One boxed TextView is added per pin character, so a six-character pin gives six
            // boxes, each with a small left margin and normal padding.
            char[] pinDigits = userCard.getPin().toCharArray();
            // Clearing first matters because holders are reused; without it, a recycled row would
            // add to the previous card's boxes.
            pinLayout.removeAllViews();

            LinearLayout digitBox = null;
            int paddingInPx = mContext.getResources().getDimensionPixelOffset(R.dimen.ui_normal_size);
            for (char pinDigit : pinDigits) {

                digitBox = new LinearLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.ui_small_size), 0, 0, 0);
                digitBox.setLayoutParams(params);
                digitBox.setOrientation(LinearLayout.HORIZONTAL);
                digitBox.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pin_digit_bg));
                digitBox.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);
                TextView text = new TextView(mContext);
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                text.setTextColor(ContextCompat.getColor(mContext, R.color.digit));
                text.setTextSize(19);
                text.setText(Character.toString(pinDigit));
                digitBox.addView(text);
                digitBox.setBaselineAligned(false);
                pinLayout.addView(digitBox);
            }
            // The mark icon is set on every bind, so a reused holder never keeps another card's
            // icon.
            if (userCard.isMarked())
                ivMark.setImageResource(R.mipmap.ic_mark);
            else
                ivMark.setImageResource(R.mipmap.ic_un_mark);

            // The row tap reads getCurrentPosition at click time, while the menu, mark and mask
            // taps report the position captured at this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClick.onItemClicked(getCurrentPosition());
                }
            });

            ivMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClick.onMenuClicked(position);
                }
            });

            ivMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unmarks every other card, then toggles this one, so at most one card is
                    // marked afterwards; for example, with card 0 marked, tapping 2 leaves only 2
                    // marked, and tapping 2 again leaves none.
                    for (int i = 0; i < mUserCards.size(); i++) {
                        if (i != position)
                            mUserCards.get(i).setMarked(false);
                    }
                    mUserCards.get(position).setMarked(!mUserCards.get(position).isMarked());
                    // A full refresh redraws every row's mark icon before the listener is told
                    // which position was tapped.
                    notifyDataSetChanged();
                    mItemClick.onMarkClick(position);
                }
            });

            ivMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClick.onMaskItem(position);
                }
            });

            ivClipboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pin goes through CommonUtils.extractDigits before it is handed to
                    // onCopyClipBoard.
                    mItemClick.onCopyClipBoard(CommonUtils.extractDigits(userCard.getPin()));
                }
            });

        }

        @Override
        protected void clear() {

        }
    }

    /**
     * Binds the login id, title, icon and mark the same way as ActiveViewHolder, but has no pin
     * boxes, mask or clipboard actions.
     */
    public class DefaultViewHolder extends BaseViewHolder {
        @BindView(R.id.tvCardTitle)
        TextView tvCardTitle;
        @BindView(R.id.tvLoginID)
        TextView tvLoginID;
        @BindView(R.id.ivMenu)
        ImageView ivMenu;
        @BindView(R.id.ivMark)
        ImageView ivMark;
        @BindView(R.id.imgType)
        ImageView imgType;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(final int position) {
            super.onBind(position);
            AESCrypt crypt;
            String hashPassword = UserCredential.getInstance().getHashPassword();
            UserCard userCard = mUserCards.get(position);
            try {
                crypt = new AESCrypt(mIV);
                String pan = crypt.decrypt(hashPassword, userCard.getPan());
                if (userCard.getChannel() != null) {
                    if (userCard.getChannel().getChannelId() == 11)
                        tvLoginID.setText(CommonUtils.panMaskFormatter(pan));
                    else
                        tvLoginID.setText(pan);
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                tvLoginID.setText("");
            }

            tvCardTitle.setText(userCard.getTitle());

            if (userCard.getChannel() != null && userCard.getChannel().getChannelId() == 11)
                imgType.setImageResource(R.mipmap.img_item_card);
            else if (userCard.getChannel() != null && userCard.getChannel().getChannelId() == 1)
                imgType.setImageResource(R.mipmap.img_item_ib);
            else
                imgType.setImageResource(R.mipmap.img_item_other);


            if (userCard.isMarked())
                ivMark.setImageResource(R.mipmap.ic_mark);
            else
                ivMark.setImageResource(R.mipmap.ic_un_mark);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClick.onItemClicked(getCurrentPosition());
                }
            });

            ivMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClick.onMenuClicked(position);
                }
            });

            ivMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same single-mark rule as the active row: the other cards are unmarked, this
                    // one is toggled, then every row is redrawn.
                    for (int i = 0; i < mUserCards.size(); i++) {
                        if (i != position)
                            mUserCards.get(i).setMarked(false);
                    }
                    mUserCards.get(position).setMarked(!mUserCards.get(position).isMarked());
                    notifyDataSetChanged();
                    mItemClick.onMarkClick(position);
                }
            });

        }

        @Override
        protected void clear() {

        }
    }


    /**
     * Placeholder row for an empty list; it binds no fields of its own and keeps BaseViewHolder's
     * onBind.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {

        }
    }

}
