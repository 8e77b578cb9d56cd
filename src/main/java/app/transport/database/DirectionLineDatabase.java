/*
 * Reads a protocol's direction-keyed line data: the two-argument getDestination takes the
 * direction as a column name of fixed_lines, next stop comes from stations, and the short line
 * number comes from the text column of fixed_lines. Each lookup returns the first matching row and
 * turns every failure into ScanException.
 */
package app.transport.database;

import android.content.Context;
import android.database.Cursor;

import app.bus.scan.error.ScanException;
import timber.log.Timber;

public class DirectionLineDatabase extends BaseTransportDatabase {

  public DirectionLineDatabase(Context context, String protocol) {
    super(context, protocol);
  }

  @Override
  public String getDestination(String id, String direction) throws ScanException {
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
          ("SELECT * FROM fixed_lines WHERE id = ?", new String[]{id});
      // The direction picks the column, so a name that fixed_lines lacks makes
      // getColumnIndexOrThrow throw; that is caught below, logged, and ends in the same
      // ScanException as a missing row.
      int directionColumn = cursor.getColumnIndexOrThrow(direction);

      if (cursor.moveToFirst()) {
        return cursor.getString(directionColumn);
      }
    } catch (Throwable e) {
      Timber.e(e);
    } finally {
      closeDb(cursor);
    }
    // Reached when no row matches or any step threw; finally has already closed the cursor and the
    // database.
    throw new ScanException("Could not find fixed_lines for id " + id + " with direction " + direction + " in " + protocol);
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
    throw new ScanException("Could not find short line for id " + id + " in " + protocol);
  }
}
