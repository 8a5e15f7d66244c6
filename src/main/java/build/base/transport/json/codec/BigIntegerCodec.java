/*
 * Converts BigInteger values to and from JSON strings, mapping null to JSON null and back, so
 * integers of any size travel as decimal text.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.math.BigInteger;

public class BigIntegerCodec implements Codec<BigInteger> {
    @Override
    public Class<BigInteger> codecClass() {
        return BigInteger.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final BigInteger value,
                            final Marshaller marshaller) {
        // Writes base-10 digits with a leading minus sign for negatives, so -42 becomes "-42".
        return value == null ? JsonNull.INSTANCE : JsonString.of(value.toString());
    }

    @Override
    public BigInteger decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                             final Marshaller marshaller) {
        // Parsing uses radix 10 and throws NumberFormatException for text that is not a plain
        // integer, such as "1.0".
        return value instanceof JsonNull ? null : new BigInteger(value.asString().value());
    }
}
