/*
 * Passes String values through as JSON strings unchanged, mapping null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

public class StringCodec implements Codec<String> {
    @Override
    public Class<String> codecClass() {
        return String.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final String value,
                            final Marshaller marshaller) {
        return value == null ? JsonNull.INSTANCE : JsonString.of(value);
    }

    @Override
    public String decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                         final Marshaller marshaller) {
        // Only JsonNull gives null; every other value is returned as the text held by its asString
        // view, with no trimming or other change.
        return value instanceof JsonNull ? null : value.asString().value();
    }
}
