/*
 * Converts Instant values to and from ISO-8601 strings in UTC, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.time.Instant;

public class InstantCodec implements Codec<Instant> {
    @Override
    public Class<Instant> codecClass() {
        return Instant.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Instant value,
                            final Marshaller marshaller) {
        // toString always uses UTC with a trailing Z and prints only as many fraction digits as
        // needed, in groups of three, down to nanoseconds.
        return value == null ? JsonNull.INSTANCE : JsonString.of(value.toString());
    }

    @Override
    public Instant decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                          final Marshaller marshaller) {
        // Instant.parse reads the toString form back and throws DateTimeParseException for text it
        // cannot read.
        return value instanceof JsonNull ? null : Instant.parse(value.asString().value());
    }
}
