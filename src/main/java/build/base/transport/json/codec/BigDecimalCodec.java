/*
 * Converts BigDecimal values to and from JSON strings rather than JSON numbers, mapping null to
 * JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.math.BigDecimal;

public class BigDecimalCodec implements Codec<BigDecimal> {
    @Override
    public Class<BigDecimal> codecClass() {
        return BigDecimal.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final BigDecimal value,
                            final Marshaller marshaller) {
        // The string from toString keeps every digit and the scale, so 1.50 is written as "1.50"
        // and not as 1.5.
        return value == null ? JsonNull.INSTANCE : JsonString.of(value.toString());
    }

    @Override
    public BigDecimal decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                             final Marshaller marshaller) {
        // The BigDecimal constructor reads the toString form back, including exponent notation
        // such as "1E+3", so the scale survives the round trip.
        return value instanceof JsonNull ? null : new BigDecimal(value.asString().value());
    }
}
