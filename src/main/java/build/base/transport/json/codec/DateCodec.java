/*
 * Converts java.util.Date values to and from JSON numbers counting milliseconds since the epoch,
 * mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonNumber;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.util.Date;

public class DateCodec implements Codec<Date> {
    @Override
    public Class<Date> codecClass() {
        return Date.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Date value,
                            final Marshaller marshaller) {
        // getTime gives epoch milliseconds, so a Date created with new Date(1500) is written as
        // 1500.
        return value == null ? JsonNull.INSTANCE : JsonNumber.of(value.getTime());
    }

    @Override
    public Date decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                       final Marshaller marshaller) {
        // longValue drops any fractional part, so 1500.9 decodes to the same Date as 1500.
        return value instanceof JsonNull ? null : new Date(value.asNumber().toNumber().longValue());
    }
}
