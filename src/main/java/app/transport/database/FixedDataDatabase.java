/*
 * Serves fixed destination, next stop and short line lookups from a protocol's SQLite file,
 * reading the text column of fixed_destinations, stations and fixed_lines by id. Each method runs
 * one parameterised query and returns the first row's text. Once closeDb has shut the cursor and
 * the database, a missing row or any thrown error is reported as ScanException. The two-argument
 * getDestination is not overridden, so it still throws DataMappingException.
 */
package app.transport.database;

import android.content.Context;
import android.database.Cursor;

import app.bus.scan.error.ScanException;
import timber.log.Timber;

public class FixedDataDatabase extends BaseTransportDatabase {

  public FixedDataDatabase(Context context, String protocol) {
    super(context, protocol);
  }

  @Override
  public String getDestination(String id) throws ScanException {
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
              ("SELECT * FROM fixed_destinations WHERE id = ?", new String[]{id});
      // The column is looked up before moveToFirst, so a missing text column fails even for an id
      // with no rows; the Throwable catch logs it and the method ends in ScanException.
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
  public String getShortLineNumber(String id) throws ScanException {
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
              ("SELECT * FROM fixed_lines WHERE id = ?", new String[]{id});
      int textColumn = cursor.getColumnIndexOrThrow("text");

      if (cursor.moveToFirst()) {
        return cursor.getString(textColumn);
      }
    } catch (Throwable e) {
      Timber.e(e);
    } finally {
      closeDb(cursor);
    }
    throw new ScanException("Could not find fixed_lines for id " + id + " in " + protocol);
  }

  @Override
  public String getDestination(String id, String line, int companyId, int protocolVersion) throws ScanException {
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
              ("SELECT * FROM fixed_destinations WHERE id = ? AND line = ?", new String[]{id, line});
      int textColumn = cursor.getColumnIndexOrThrow("text");

      // If several rows share the same id and line, only the first one the query returns is used.
      if (cursor.moveToFirst()) {
        return cursor.getString(textColumn);
      }
    } catch (Throwable e) {
      Timber.e(e);
    } finally {
      closeDb(cursor);
    }
    throw new ScanException("Could not find fixed_destinations for id " + id + " with line " + line + " in " + protocol);
  }
}
