/*
 * Inserts one row into the IMAGES table when run: it takes the writable database from the helper
 * held by transactionBlock, fills url, image and both timestamps from the constructor arguments,
 * inserts the row, then closes the database.
 */
package app.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import g5.ImageDatabaseHelper;
import m0.TransactionBlock;

public final class ImageInsertTask implements Runnable {
    public final TransactionBlock transactionBlock;

    public final String url;

    public final byte[] image;

    public final long timestamp;

    public ImageInsertTask(final TransactionBlock transactionBlock, final String url, final byte[] image, final long timestamp) {
        this.transactionBlock = transactionBlock;
        this.url = url;
        this.image = image;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // The cast needs dbHelper to be an ImageDatabaseHelper; any other type throws
        // ClassCastException before anything is written.
        final SQLiteDatabase writableDatabase = ((ImageDatabaseHelper) this.transactionBlock.dbHelper).getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("url", this.url);
        values.put("image", this.image);
        // A new row is created and accessed at the same moment
        values.put("created_timestamp", this.timestamp);
        values.put("accessed_timestamp", this.timestamp);
        writableDatabase.insert("IMAGES", null, values);
        writableDatabase.close();
    }
}
