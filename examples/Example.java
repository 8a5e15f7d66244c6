/*
 * Round-trips sample values of several classes through a JsonTransport, printing each value, its
 * JSON form and the value decoded back.
 */
import build.base.json.JsonValue;
import build.base.transport.json.JsonTransport;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Optional;

public class Example {
    public static void main(final String[] args) {
        final JsonTransport transport = new JsonTransport();
        show(transport, String.class, "hello");
        show(transport, Integer.class, 42);
        show(transport, LocalDate.class, LocalDate.of(2024, 2, 29));
        show(transport, Duration.class, Duration.ofMillis(1500));
        // If StringCodec is a ConditionalCodec that ignores null, encode returns empty and decode
        // returns that codec's default.
        show(transport, String.class, null);
    }

    private static <T> void show(final JsonTransport transport, final Class<T> type, final T value) {
        final Optional<JsonValue> encoded = transport.encode(null, type, value, null);
        // An empty result prints as null, the same text JsonNull prints.
        System.out.println(type.getSimpleName() + " " + value + " -> " + encoded.orElse(null) + " -> "
                + transport.decode(null, type, encoded, null));
    }
}
