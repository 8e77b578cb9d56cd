/*
 * Opens one SQLite file per protocol name, kept in the app's files directory, and answers the
 * transport lookups of the interface. Every lookup here throws DataMappingException naming the
 * protocol, so a subclass overrides only the lookups its file can serve. Subclasses query through
 * getWritableDatabase and end each query with closeDb, which shuts the cursor and then the
 * database, so the database is opened and closed once per lookup.
 */
package app.transport.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.ScanException;

public class BaseTransportDatabase extends SQLiteOpenHelper implements TransportInfoSource {

  protected final String protocol;

  public BaseTransportDatabase(Context context, String protocol) {
    // The absolute path makes SQLiteOpenHelper use that exact file instead of its default database
    // directory; with version 1 and empty onCreate and onUpgrade, no tables are created or
    // migrated here, so lookups rely on tables already present in the file.
    super(context, new File(context.getFilesDir(), protocol).getAbsolutePath(), null, 1);
    this.protocol = protocol;
  }

  protected void closeDb(Cursor cursor) {
    if (cursor != null) {
      cursor.close();
    }
    close();
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  @Override
  public String getDestination(String id) throws ScanException, DataMappingException {
    throw new DataMappingException(protocol + " not support destination.");
  }

  @Override
  public String getNextStop(String id) throws ScanException, DataMappingException {
    throw new DataMappingException(protocol + " not support next stop.");
  }

  @Override
  public String getProtocol() {
    return protocol;
  }

  @Override
  public String getShortLineNumber(String id) throws ScanException, DataMappingException {
    throw new DataMappingException(protocol + " not support short line number.");
  }

  @Override
  public String getShortLineNumberWithPrefix(String id, String lineNumber) throws ScanException, DataMappingException {
    throw new DataMappingException(protocol + " not support short line number with prefix.");
  }

  @Override
  public String getDestination(String id, String flag) throws ScanException, DataMappingException {
    throw new DataMappingException(protocol + " not support destination with direction.");
  }

  @Override
  public String getDestination(String id, String line, int companyId, int protocolVersion) throws ScanException, DataMappingException {
    throw new DataMappingException(protocol + " not support destination with line.");
  }
}
