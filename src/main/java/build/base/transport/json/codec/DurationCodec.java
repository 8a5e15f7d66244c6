/*
 * Converts Duration values to and from JSON numbers holding the length in nanoseconds, mapping
 * null to JSON null and back.
 */
package build.base.transport.json.codec;

import build.base.json.JsonNull;
import build.base.json.JsonNumber;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.Codec;
import build.base.transport.json.JsonTransport;

import java.time.Duration;

public class DurationCodec implements Codec<Duration> {
    @Override
    public Class<Duration> codecClass() {
        return Duration.class;
    }

    @Override
    public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Duration value,
                            final Marshaller marshaller) {
        // One and a half seconds is written as 1500000000; toNanos throws ArithmeticException when
        // the duration is longer than a long count of nanoseconds can hold, about 292 years.
        return value == null ? JsonNull.INSTANCE : JsonNumber.of(value.toNanos());
    }

    @Override
    public Duration decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                           final Marshaller marshaller) {
        // ofNanos accepts negative counts, so negative durations round-trip as well.
        return value instanceof JsonNull ? null : Duration.ofNanos(value.asNumber().toNumber().longValue());
    }
}
