/**
 * Opens everything to reflection and exports only the package holding the codec interfaces.
 */
open module build.base.transport.json {
    requires build.base.foundation;
    requires build.base.json;
    requires build.base.marshalling;
    requires build.base.transport;

    // Needed for java.sql.Timestamp in the timestamp codec.
    requires java.sql;

    exports build.base.transport.json;
}
