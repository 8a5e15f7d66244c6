/*
 * Converts Boolean values to and from JSON true and false, mapping a null Boolean to JSON null and
 * JSON null back to null rather than to false.
 */
package build.base.transport.json.codec;

import build.base.json.JsonBoolean;
import build.base.json.JsonNull;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

public class BooleanCodec implements Codec<Boolean> {
    @Override
    public Class<Boolean> codecClass() {
        return Boolean.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Boolean value,
                            final Marshaller marshaller) {
        return value == null ? JsonNull.INSTANCE : JsonBoolean.of(value);
    }

    @Override
    public Boolean decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                          final Marshaller marshaller) {
        // Only JsonNull yields null; any other value is read as a boolean through asBoolean.
        return value instanceof JsonNull ? null : value.asBoolean().value();
    }
}
