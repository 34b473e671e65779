/*
 * Keeps per-category passwords in an SQLite file in the app's files directory, in a table with a
 * unique category column and a key column. The stored key is the lowercase hex SHA-1 of
 * Constants.randomPassword, the category and the password joined by colons. verifyCategory
 * recomputes that hash and compares it, and checkCategory tells whether a category has a row at
 * all. Each public method first calls openDatabase, which opens the file lazily and creates the
 * table only when the file is new.
 */
package com.tortadex.k2iptv;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.security.MessageDigest;

public class RestrictCategoryDB {
    SQLiteDatabase db = null;
    Context context;

    public RestrictCategoryDB(Context context){
        this.context = context;
    }
    private boolean openDatabase(){
        if(db == null || !db.isOpen()){
            File f = new File(context.getFilesDir(), Constants.restrictDatabaseFile);
            // The table is created only when the file did not exist before this open; an existing
            // file is assumed to hold it already.
            if(!f.exists()){
                db = SQLiteDatabase.openOrCreateDatabase(f, null);
                db.execSQL("CREATE  TABLE main.restrict (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , category VARCHAR(100) NOT NULL  UNIQUE, key VARCHAR(100) NOT NULL )");
            }else {
                db = SQLiteDatabase.openOrCreateDatabase(f, null);
            }
        }
        if(db == null || !db.isOpen()){
            return false;
        }
        return true;
    }

    private static final String	HEX	= "0123456789abcdef";

    private static String toHex(byte[] buf)
    {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b)
    {
        // Writes the high nibble, then the low one; the masks undo sign extension. For example,
        // byte 0xA3 (-93) gives (b>>4)&0x0f = 10, so "a", then 3, so "a3".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    public boolean verifyCategory(String category, String password){
        if(openDatabase()){
            Cursor c = db.rawQuery("SELECT key FROM main.restrict WHERE category=?", new String[]{String.valueOf(category)});
            String rnd;
            // Category is unique, so at most one row is checked; any exception ends the loop and
            // the method returns false.
            while (c.moveToNext()){
                try {
                    String key = c.getString(c.getColumnIndex("key"));
                    // stored key is SHA-1 of "randomPassword:category:password" in lowercase hex
                    rnd = Constants.randomPassword + ":" + category + ":" + password;
                    MessageDigest md = MessageDigest.getInstance("SHA1");
                    byte[] hash1 = md.digest(rnd.getBytes());
                    rnd = toHex(hash1);
                    // The comparison is exact and case-sensitive, which is why addCategory
                    // lowercases the key it stores.
                    if(key.compareTo(rnd) == 0){
                        c.close();
                        return true;
                    }
                }catch (Exception e){
                    break;
                }
            }
            c.close();
        }
        return false;
    }

    public boolean checkCategory(String category){
        if(openDatabase()){
            Cursor c = db.rawQuery("SELECT key FROM main.restrict WHERE category=?", new String[]{String.valueOf(category)});
            if(c.moveToNext()){
                c.close();
                return true;
            }
            c.close();
        }
        return false;
    }

    public void addCategory(String category, String key){
        if(openDatabase()){
            // The key must already be the hex digest that verifyCategory builds. Inserting a
            // category that already exists breaks the UNIQUE constraint, and execSQL throws.
            db.execSQL("INSERT INTO main.restrict (category, key) VALUES(?,?)", new Object[]{String.valueOf(category), key.toLowerCase()});
        }
    }

    public void removeCategory(String category){
        if(openDatabase()){
            db.execSQL("DELETE FROM main.restrict WHERE category=?", new Object[]{String.valueOf(category)});
        }
    }

}
