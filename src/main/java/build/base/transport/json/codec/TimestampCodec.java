/*
 * Converts java.sql.Timestamp values to and from JDBC escape-format strings of date and time with
 * up to nine fraction digits, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.sql.Timestamp;

public class TimestampCodec implements Codec<Timestamp> {
    @Override
    public Class<Timestamp> codecClass() {
        return Timestamp.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Timestamp value,
                            final Marshaller marshaller) {
        // toString renders wall-clock time in the JVM default time zone and valueOf reads it back
        // in that zone, so both sides need the same default zone to arrive at the same instant.
        return value == null ? JsonNull.INSTANCE : JsonString.of(value.toString());
    }

    @Override
    public Timestamp decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                            final Marshaller marshaller) {
        // valueOf keeps all nine fraction digits, so nanoseconds survive the round trip.
        return value instanceof JsonNull ? null : Timestamp.valueOf(value.asString().value());
    }
}
