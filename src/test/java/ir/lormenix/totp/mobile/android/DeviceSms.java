// Stand-in for the device's SMS store and radio (Robolectric has neither): content://sms holds inbox
// messages (reading needs READ_SMS), and a received SMS is the system's SMS_RECEIVED broadcast with a
// GSM deliver PDU, delivered to holders of RECEIVE_SMS.
package ir.lormenix.totp.mobile.android;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

public class DeviceSms extends ContentProvider {

    private SQLiteDatabase db;

    /** A message from the sender arrives in the inbox. */
    public static void inbox(Context context, String from, String body) {
        if (ShadowContentResolver.getProvider(Telephony.Sms.CONTENT_URI) == null) {
            Robolectric.setupContentProvider(DeviceSms.class, "sms");
        }
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, from);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, System.currentTimeMillis());
        context.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values);
    }

    /** The radio receives a message (UCS-2, up to 70 characters): the system broadcasts it. */
    public static void receive(Context context, String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String digits = from.length() % 2 == 0 ? from : from + "F";
        // No SMSC, SMS-DELIVER, sender (national numbering), PID 0, UCS-2.
        pdu.write(0);
        pdu.write(4);
        pdu.write(from.length());
        pdu.write(0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0);
        pdu.write(8);
        pdu.writeBytes(new byte[]{0x52, 0x10, 0x10, 0x21, 0, 0, 0}); // 2025-01-01 12:00:00
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.writeBytes(text);
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        // The system delivers it only to apps holding RECEIVE_SMS (Robolectric doesn't check).
        if (context.checkSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
            context.sendBroadcast(intent, Manifest.permission.RECEIVE_SMS);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_SMS, "READ_SMS");
        return db.query("sms", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("sms", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
