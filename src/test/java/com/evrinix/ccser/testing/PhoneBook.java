/*
 * Acts as the device's contacts provider in tests: of() installs an instance under the contacts
 * authority with a fixed list of {name, number} pairs, and query() answers from that list.
 * Phone-data URIs get one row per contact, and any other URI gets a single count row.
 */
package com.evrinix.ccser.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** The device's phone book (ContactsContract): these {name, number} contacts, and its version (count) query. */
public class PhoneBook extends ContentProvider {
    /**
     * Empty until of() sets it, so an uninstalled provider lists no contacts and counts zero.
     */
    private String[][] contacts = {};

    /** Installs a phone book of these {name, number} contacts. */
    public static void of(String[]... contacts) {
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY).get().contacts = contacts;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
            String[] columns = projection != null ? projection : new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor c = new MatrixCursor(columns);
            for (String[] contact : contacts) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Each column holds the name unless it is the number column, so {"Ann",
                    // "13900000001"} with the default projection gives the row ["Ann",
                    // "13900000001"].
                    row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(columns[i]) ? contact[1] : contact[0];
                }
                c.addRow(row);
            }
            return c;
        }
        // The row holds two values, so the caller's projection has to name exactly two columns,
        // for example {1, 3} for three contacts.
        MatrixCursor version = new MatrixCursor(projection);
        version.addRow(new Object[]{1L, (long) contacts.length});
        return version;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
