/*
 * Pairs the value type named by codecClass with conversions to and from JSON; encode and decode
 * also receive the transport, parameter and marshaller.
 */
package build.base.transport.json;

import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;

public interface Codec<T> {
    Class<?> codecClass();

    JsonValue encode(JsonTransport transport, Parameter parameter, T value, Marshaller marshaller);

    T decode(JsonTransport transport, Parameter parameter, JsonValue value, Marshaller marshaller);
}
