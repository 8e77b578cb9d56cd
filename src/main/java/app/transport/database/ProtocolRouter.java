/*
 * Routes the four-argument destination lookup to another repository. It maps companyId and
 * protocolVersion to a company name through this protocol's transportation_company_list table,
 * then asks the ParserRegistry for that name's repository and repeats the same call there. Other
 * lookups keep the base behaviour.
 */
package app.transport.database;

import android.content.Context;
import android.database.Cursor;

import app.bus.parser.ParserRegistry;
import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.ScanException;
import app.bus.scan.error.UnknownProtocolException;
import timber.log.Timber;

public class ProtocolRouter extends BaseTransportDatabase {

  private ParserRegistry registry;

  public ProtocolRouter(Context context, String protocol, ParserRegistry parserRegistry) {
    super(context, protocol);
    this.registry = parserRegistry;
  }

  @Override
  public String getDestination(String id, String line, int companyId, int protocolVersion) throws ScanException, DataMappingException {
    try {
      String companyName = getProtocol(companyId, protocolVersion);
      // getProtocol has already closed this router's database before the delegated call runs; an
      // UnknownProtocolException from this step is rethrown as ScanException below.
      return registry.getRepository(companyName).getDestination(id, line, companyId, protocolVersion);
    } catch (UnknownProtocolException protocolException) {
      throw new ScanException("Could not find destination for id " + id + " with flag " + companyId + ", line " + line + " and protocol " + protocol);
    }
  }

  public String getProtocol(int companyId, int protocolVersion) throws ScanException {
    //let's find source database
    Cursor cursor = null;
    try {
      cursor = getWritableDatabase().rawQuery
          ("SELECT * FROM transportation_company_list WHERE tc_id = " + companyId + " AND protocol = " + protocolVersion, null);

      int companyNameColumn = cursor.getColumnIndexOrThrow("company_name");

      if (cursor.moveToFirst()) {
        return cursor.getString(companyNameColumn);
      }
    } catch (Throwable e) {
      e.printStackTrace();
      Timber.e(e);
    } finally {
      closeDb(cursor);
    }
    throw new ScanException("Could not find company_name from transportation_company_list for tc_id " + companyId + " with protocol " + protocolVersion + " in " + protocol);
  }
}
