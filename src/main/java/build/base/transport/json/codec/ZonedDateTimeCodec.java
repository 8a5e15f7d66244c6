/*
 * Converts ZonedDateTime values to and from ISO-8601 strings that carry both the offset and the
 * zone id, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.time.ZonedDateTime;

public class ZonedDateTimeCodec implements Codec<ZonedDateTime> {
    @Override
    public Class<ZonedDateTime> codecClass() {
        return ZonedDateTime.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final ZonedDateTime value,
                            final Marshaller marshaller) {
        // toString appends the region id in square brackets after the offset, as in
        // "+01:00[Europe/Paris]", when the zone is not a plain offset.
        return value == null ? JsonNull.INSTANCE : JsonString.of(value.toString());
    }

    @Override
    public ZonedDateTime decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                                final Marshaller marshaller) {
        // ZonedDateTime.parse reads the bracketed id back, so the decoded value keeps its region
        // rules and not only the offset.
        return value instanceof JsonNull ? null : ZonedDateTime.parse(value.asString().value());
    }
}
