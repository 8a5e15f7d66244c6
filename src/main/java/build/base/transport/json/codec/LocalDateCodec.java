/*
 * Converts LocalDate values to and from ISO-8601 date strings of year, month and day, with no time
 * or zone, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.time.LocalDate;

public class LocalDateCodec implements Codec<LocalDate> {
    @Override
    public Class<LocalDate> codecClass() {
        return LocalDate.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final LocalDate value,
                            final Marshaller marshaller) {
        // toString writes the form yyyy-MM-dd, padding years to four digits and adding a plus sign
        // to years above 9999.
        return value == null ? JsonNull.INSTANCE : JsonString.of(value.toString());
    }

    @Override
    public LocalDate decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                            final Marshaller marshaller) {
        // LocalDate.parse reads that same form and throws DateTimeParseException on anything else,
        // including a day that does not exist in its month.
        return value instanceof JsonNull ? null : LocalDate.parse(value.asString().value());
    }
}
