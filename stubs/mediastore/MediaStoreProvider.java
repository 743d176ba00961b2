package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the device's media store, a host service: a provider for the authority "media"
 * over an in-memory SQLite database, serving content://media/external/images/media and
 * content://media/external/video/media. The start and the tests register it and add the rows.
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            // Only four columns exist, unlike the platform media store, so a projection or
            // selection naming another of its columns, such as mime_type, fails here.
            database.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " date_added INTEGER, bucket_display_name TEXT)");
        }
        return true;
    }

    /**
     * The table of external/images/media or external/video/media.
     */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Single-row URIs with an appended id, which the platform media store serves, are rejected
        // here.
        if (segments.size() != 3 || !"external".equals(segments.get(0)) || !"media".equals(segments.get(2))
                || !(segments.get(1).equals("images") || segments.get(1).equals("video"))) {
            throw new IllegalArgumentException("Unknown media URI " + uri);
        }
        return segments.get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, database.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public void shutdown() {
        database.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
