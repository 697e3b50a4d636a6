package com.fenlatec.sim;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's address book for the tests: a contacts provider (authority com.android.contacts) over
 * an in-memory table, answering the two kinds of query the app makes: phone numbers
 * (data/phones, with selection and sort order) and one contact (contacts/id).
 */
public class PhoneContacts extends ContentProvider {
    private static SQLiteDatabase db;

    /** Installs an empty address book. */
    public static void install() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table phones (_id integer primary key autoincrement, contact_id integer, "
                + "display_name text, data1 text)");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact with one number; returns the contact's uri (what the contact picker returns). */
    public static Uri add(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        long id = db.insert("phones", null, values);
        values.clear();
        values.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
        db.update("phones", values, "_id=?", new String[]{String.valueOf(id)});
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPath().startsWith("/contacts/")) {
            return db.query("phones", projection, "contact_id=?", new String[]{uri.getLastPathSegment()},
                    null, null, sortOrder);
        }
        return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
