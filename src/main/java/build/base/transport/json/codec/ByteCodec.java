/*
 * Converts Byte values to and from JSON numbers, with null mapped to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonNumber;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

public class ByteCodec implements Codec<Byte> {
    @Override
    public Class<Byte> codecClass() {
        return Byte.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Byte value,
                            final Marshaller marshaller) {
        return value == null ? JsonNull.INSTANCE : JsonNumber.of(value);
    }

    @Override
    public Byte decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                       final Marshaller marshaller) {
        // Decoding accepts any JSON number and narrows it with byteValue, so fractions are dropped
        // and an out-of-range value is not rejected; for an Integer, 300 becomes 44 because only
        // the low eight bits remain.
        return value instanceof JsonNull ? null : value.asNumber().toNumber().byteValue();
    }
}
