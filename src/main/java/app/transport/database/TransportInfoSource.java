/*
 * Declares the text lookups a protocol's data source answers: destinations by id, direction or
 * line, next stop, short line numbers with or without a prefix, and the protocol name.
 * BaseTransportDatabase implements every lookup by throwing DataMappingException, and its
 * subclasses override the ones they support.
 */
package app.transport.database;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.ScanException;

public interface TransportInfoSource {

  String getDestination(String id) throws ScanException, DataMappingException;

  String getDestination(String id, String flag) throws ScanException, DataMappingException;

  /**
   * ProtocolRouter uses companyId and protocolVersion to choose which repository answers the lookup.
   */
  String getDestination(String id, String line, int companyId, int protocolVersion) throws ScanException, DataMappingException;

  String getNextStop(String id) throws ScanException, DataMappingException;

  String getProtocol();

  String getShortLineNumber(String id) throws ScanException, DataMappingException;

  String getShortLineNumberWithPrefix(String id, String lineNumber) throws ScanException, DataMappingException;
}
