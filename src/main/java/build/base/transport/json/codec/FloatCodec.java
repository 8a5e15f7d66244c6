/*
 * Converts Float values to and from JSON numbers, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonNumber;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

public class FloatCodec implements Codec<Float> {
    @Override
    public Class<Float> codecClass() {
        return Float.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Float value,
                            final Marshaller marshaller) {
        return value == null ? JsonNull.INSTANCE : JsonNumber.of(value);
    }

    @Override
    public Float decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                        final Marshaller marshaller) {
        // floatValue rounds any JSON number to the nearest float, so digits beyond about seven
        // significant places are lost and magnitudes beyond Float.MAX_VALUE become infinity.
        return value instanceof JsonNull ? null : value.asNumber().toNumber().floatValue();
    }
}
