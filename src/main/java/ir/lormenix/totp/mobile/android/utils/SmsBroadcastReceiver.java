/*
 * Turns an incoming SMS broadcast into a UserMessage. onReceive checks the action, joins the
 * message parts, parses the text with CommonUtils.parseMessage and hands any match to the listener
 * set through setListener. A message that does not parse, or one that arrives with no listener
 * set, is ignored.
 */
package ir.lormenix.totp.mobile.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import ir.lormenix.totp.mobile.android.model.message.UserMessage;

/**
 * Passes a received bank SMS (the format CommonUtils states) to the listener.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Null until setListener is called; replacing it affects only later messages.
     */
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (parts == null) {
            return;
        }
        // The parts of one long message are joined before parsing.
        StringBuilder body = new StringBuilder();
        for (SmsMessage part : parts) {
            // Null parts and parts without a body are skipped, so the remaining text still gets
            // parsed.
            if (part != null && part.getMessageBody() != null) {
                body.append(part.getMessageBody());
            }
        }
        UserMessage message = CommonUtils.parseMessage(body.toString());
        if (message != null && mListener != null) {
            mListener.onMessageReceived(message);
        }
    }

    public interface Listener {
        void onMessageReceived(UserMessage message);
    }
}
