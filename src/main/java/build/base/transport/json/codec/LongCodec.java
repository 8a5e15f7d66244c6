/*
 * Converts Long values to and from JSON numbers, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonNumber;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

public class LongCodec implements Codec<Long> {
    @Override
    public Class<Long> codecClass() {
        return Long.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Long value,
                            final Marshaller marshaller) {
        return value == null ? JsonNull.INSTANCE : JsonNumber.of(value);
    }

    @Override
    public Long decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                       final Marshaller marshaller) {
        // longValue truncates fractions and does not reject out-of-range values, so 1.9 decodes to
        // 1; a number held as a double is no longer exact above 2^53.
        return value instanceof JsonNull ? null : value.asNumber().toNumber().longValue();
    }
}
