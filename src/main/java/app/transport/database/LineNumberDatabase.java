/*
 * Answers destination and next-stop lookups by id from fixed_destinations and stations, and builds
 * line labels from the linenumber table, which stores a prefix and a type per id.
 * getShortLineNumber is not overridden, so the plain short line lookup throws DataMappingException
 * while the prefixed one works. Every query closes the cursor and the database through closeDb
 * before its result or ScanException leaves the method.
 */
package app.transport.database;

import android.content.Context;
import android.database.Cursor;

import app.bus.scan.error.ScanException;
import timber.log.Timber;

public class LineNumberDatabase extends BaseTransportDatabase {

  public LineNumberDatabase(Context context, String protocol) {
    super(context, protocol);
  }

  @Override
  public String getDestination(String id) throws ScanException {
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
          ("SELECT * FROM fixed_destinations WHERE id = ?", new String[]{id});
      int textColumn = cursor.getColumnIndexOrThrow("text");

      if (cursor.moveToFirst()) {
        return cursor.getString(textColumn);
      }
    } catch (Throwable e) {
      Timber.e(e);
    } finally {
      closeDb(cursor);
    }
    throw new ScanException("Could not find fixed_destinations for id " + id + " in " + protocol);
  }

  @Override
  public String getNextStop(String id) throws ScanException {
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
          ("SELECT * FROM stations WHERE id = ?", new String[]{id});
      int textColumn = cursor.getColumnIndexOrThrow("text");

      if (cursor.moveToFirst()) {
        return cursor.getString(textColumn);
      }
    } catch (Throwable e) {
      Timber.e(e);
    } finally {
      closeDb(cursor);
    }
    throw new ScanException("Could not find stations for id " + id + " in " + protocol);
  }

  @Override
  public String getShortLineNumberWithPrefix(String id, String lineNumber) throws ScanException {
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
          ("SELECT * FROM linenumber WHERE id = ?", new String[]{id});
      // Both columns are resolved before the row is read, so a table lacking either one fails
      // before the type is checked.
      int typeColumn = cursor.getColumnIndexOrThrow("type");
      int prefixColumn = cursor.getColumnIndexOrThrow("prefix");

      if (cursor.moveToFirst()) {
        int type = cursor.getInt(typeColumn);
        String prefix = cursor.getString(prefixColumn);
        // type decides where the stored prefix goes relative to the line number
        switch (type) {
          case 0:
            return prefix + lineNumber;
          case 1:
            return prefix;
          case 2:
            return lineNumber + prefix;
          default:
            break; // any other type ends in the exception below
        }
      }
    } catch (Throwable e) {
      Timber.e(e);
    } finally {
      closeDb(cursor);
    }
    // Also reached when no row matches the id.
    throw new ScanException("Could not find linenumber for id " + id + " with suffix " + lineNumber + " in " + protocol);
  }
}
