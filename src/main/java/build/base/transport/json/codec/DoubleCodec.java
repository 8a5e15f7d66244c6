/*
 * Converts Double values to and from JSON numbers, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonNumber;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

public class DoubleCodec implements Codec<Double> {
    @Override
    public Class<Double> codecClass() {
        return Double.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Double value,
                            final Marshaller marshaller) {
        return value == null ? JsonNull.INSTANCE : JsonNumber.of(value);
    }

    @Override
    public Double decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                         final Marshaller marshaller) {
        // Any JSON number is accepted and converted with doubleValue, so an integer such as 3
        // decodes as 3.0, and a long above 2^53 may lose its lowest digits.
        return value instanceof JsonNull ? null : value.asNumber().toNumber().doubleValue();
    }
}
