/*
 * Maps a protocol version number to a concrete record parser and gives each parser its transport
 * data source. Sources are created lazily by name and cached in a HashMap. Parsers that name the
 * same source get the same instance; for example, versions 3 and 10 both use "BRS". Unknown
 * versions or names raise UnknownProtocolException.
 */
package app.bus.parser;

import android.content.Context;

import app.bus.scan.error.UnknownProtocolException;
import app.transport.database.BaseTransportDatabase;
import app.transport.database.DirectionLineDatabase;
import app.transport.database.FixedDataDatabase;
import app.transport.database.LineNumberDatabase;
import app.transport.database.ProtocolRouter;
import app.transport.database.TransportInfoSource;
import app.bus.parser.protocol.BaseProtocolParser;

import java.util.HashMap;

public class ParserRegistry {

    private Context context;

    /**
     * Cache of created sources keyed by name. Entries are never removed, so each name is built at
     * most once per registry.
     */
    private HashMap<String, TransportInfoSource> repositoriesByName;

    public ParserRegistry(Context context) {
        repositoriesByName = new HashMap<>();
        this.context = context;
    }

    /**
     * A new parser is built on each call, and BusParser caches the result per version. Any version
     * not listed, such as 1, 15 or anything above 16, falls to the default and throws. The cast
     * for version 16 holds because getRepository builds "COMPANY" only as a ProtocolRouter.
     */
    BaseProtocolParser createParser(int protocolVersion) throws UnknownProtocolException {

        switch (protocolVersion) {
            case 2:
                return new ShortCodeBusDataParser(getRepository("RLG"), protocolVersion);
            case 4:
                return new StopCodePrefixBusDataParser(getRepository("VKU"), protocolVersion);
            case 5:
                return new NumericHashParser(getRepository("EVAG"), protocolVersion);
            case 6:
                return new HexHashBusDataParser(getRepository("VESTISCHE"), protocolVersion);
            case 7:
                return new AsciiBusDataParser(getRepository("OS"), protocolVersion);
            case 8:
                return new WordCodeBusDataParser(getRepository("COMPANY"), protocolVersion);
            case 9:
                return new AsciiShortLineParser(getRepository("MVG"), protocolVersion);
            case 10:
                return new ExtendedRecordParser(getRepository("BRS"), protocolVersion);
            case 11:
                return new BasicRecordParser(getRepository("EVAG"), protocolVersion);
            case 3:
                return new SimpleNumericHashParser(getRepository("BRS"), protocolVersion);
            case 16:
                return new ContextBusDataParser(context, protocolVersion, (ProtocolRouter) getRepository("COMPANY"));
            case 12:
                return new CharSuffixParser(getRepository("moBiel"), protocolVersion);
            case 13:
                return new HashNextStopParser(getRepository("IVB"), protocolVersion);
            case 14:
                return new IndexedNextStopParser(getRepository("VAGFr"), protocolVersion);
            default:
                throw new UnknownProtocolException(String.format("Version %d not exist.", protocolVersion));
        }
    }

    public TransportInfoSource getRepository(String repoName) throws UnknownProtocolException {

        // A cached source is returned directly, so every parser that names it shares it.
        if (repositoriesByName.containsKey(repoName)) return repositoriesByName.get(repoName);

        BaseTransportDatabase db;
        // Each name selects one of four database kinds, and the name itself is passed on to that
        // database's constructor.
        switch (repoName) {
            case "VKU":
            case "BVG":
            case "OS":
            case "MVG":
            case "RLG":
            case "IVB":
            case "VAGFr": {
                db = new FixedDataDatabase(context, repoName);
                break;
            }

            case "EVAG":
            case "BRS":
            case "VESTISCHE":
                db = new LineNumberDatabase(context, repoName);
                break;

            case "moBiel":
                db = new DirectionLineDatabase(context, repoName);
                break;

            case "COMPANY":
                // Passing this registry gives the router access to other named sources through the
                // same cache.
                db = new ProtocolRouter(context, repoName, this);
                break;
            default:
                throw new UnknownProtocolException(String.format("Protocol %s not exist.", repoName));
        }

        // The source is stored only after construction succeeds, so a name that throws is tried
        // again on the next call.
        repositoriesByName.put(repoName, db);
        return db;
    }
}
