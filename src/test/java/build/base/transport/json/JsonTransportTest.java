package build.base.transport.json;

import build.base.json.JsonBoolean;
import build.base.json.JsonNull;
import build.base.json.JsonNumber;
import build.base.json.JsonString;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Checks each built-in codec against the exact JSON it gives, and covers null, a class without a
 * codec, and codec replacement.
 */
class JsonTransportTest {
    private final JsonTransport transport = new JsonTransport();

    /**
     * Checks both directions: the exact JSON form, and that decoding it gives an equal value back.
     */
    private <T> void roundTrip(final Class<T> type, final T value, final JsonValue json) {
        final Optional<JsonValue> encoded = transport.encode(null, type, value, null);
        assertEquals(Optional.of(json), encoded, type.getName());
        assertEquals(value, transport.decode(null, type, encoded, null), type.getName());
    }

    @Test
    void everyBuiltInTypeRoundTrips() {
        roundTrip(String.class, "text", JsonString.of("text"));
        roundTrip(Character.class, 'c', JsonString.of("c"));
        roundTrip(Boolean.class, true, JsonBoolean.of(true));
        roundTrip(Byte.class, (byte) 7, JsonNumber.of((byte) 7));
        roundTrip(Integer.class, 42, JsonNumber.of(42));
        roundTrip(Long.class, 1L << 40, JsonNumber.of(1L << 40));
        roundTrip(Float.class, 1.5f, JsonNumber.of(1.5f));
        roundTrip(Double.class, 2.25, JsonNumber.of(2.25));
        // The trailing zero must survive, since BigDecimal.equals compares scale and
        // 12345678901234567890.5 would not be equal.
        roundTrip(BigDecimal.class, new BigDecimal("12345678901234567890.50"),
                JsonString.of("12345678901234567890.50"));
        roundTrip(BigInteger.class, new BigInteger("123456789012345678901234"),
                JsonString.of("123456789012345678901234"));
        // Duration goes as total nanoseconds: 3 s and 5 ns give 3 * 1_000_000_000 + 5 =
        // 3_000_000_005.
        roundTrip(Duration.class, Duration.ofSeconds(3, 5), JsonNumber.of(3_000_000_005L));
        roundTrip(Period.class, Period.of(1, 2, 3), JsonString.of("P1Y2M3D"));
        // The single nanosecond must appear in the text, or decoding would not give an equal
        // Instant.
        roundTrip(Instant.class, Instant.ofEpochSecond(1_700_000_000L, 1),
                JsonString.of("2023-11-14T22:13:20.000000001Z"));
        roundTrip(LocalDate.class, LocalDate.of(2024, 2, 29), JsonString.of("2024-02-29"));
        roundTrip(LocalTime.class, LocalTime.of(13, 14, 15), JsonString.of("13:14:15"));
        roundTrip(LocalDateTime.class, LocalDateTime.of(2024, 2, 29, 13, 14, 15),
                JsonString.of("2024-02-29T13:14:15"));
        roundTrip(ZonedDateTime.class, ZonedDateTime.of(2024, 2, 29, 13, 14, 15, 0, ZoneOffset.ofHours(2)),
                JsonString.of("2024-02-29T13:14:15+02:00"));
        // Date goes as epoch milliseconds, so the trailing 123 ms are kept.
        roundTrip(Date.class, new Date(1_700_000_000_123L), JsonNumber.of(1_700_000_000_123L));
        // A Timestamp keeps nanoseconds that a millisecond count would drop, so its text form
        // carries all nine fraction digits.
        roundTrip(Timestamp.class, Timestamp.valueOf("2024-02-29 13:14:15.123456789"),
                JsonString.of("2024-02-29 13:14:15.123456789"));
    }

    @Test
    void nullRoundTripsAsJsonNull() {
        // A null value is not left out: it is encoded as JsonNull.
        assertEquals(Optional.of(JsonNull.INSTANCE), transport.encode(null, LocalDate.class, null, null));
        assertNull(transport.decode(null, LocalDate.class, Optional.of(JsonNull.INSTANCE), null));
        // A left-out String is expected to decode to null, whether the String codec gets JsonNull
        // or gives its default.
        assertNull(transport.decode(null, String.class, Optional.empty(), null));
    }

    @Test
    void classWithoutCodecIsRefused() {
        // Object gets no codec even though every value is an Object, because lookup is by exact
        // class.
        final IllegalArgumentException error =
                assertThrows(IllegalArgumentException.class, () -> transport.codec(Object.class));
        assertTrue(error.getMessage().contains("java.lang.Object"), error.getMessage());
    }

    /**
     * A caller's codec that leaves false out of the JSON.
     */
    private static class FalseOmittingCodec implements ConditionalCodec<Boolean> {
        @Override
        public Class<Boolean> codecClass() {
            return Boolean.class;
        }

        @Override
        public JsonValue encode(final JsonTransport transport, final Parameter parameter, final Boolean value,
                                final Marshaller marshaller) {
            return JsonBoolean.of(value);
        }

        @Override
        public Boolean decode(final JsonTransport transport, final Parameter parameter, final JsonValue value,
                              final Marshaller marshaller) {
            // asBoolean casts, so only a JsonBoolean can be decoded here; a left-out value never
            // arrives, since the transport uses defaultValue instead.
            return value.asBoolean().value();
        }

        @Override
        public boolean ignore(final Boolean value) {
            return !value;
        }

        @Override
        public Boolean defaultValue() {
            // This must match what ignore leaves out, so that an omitted value decodes back to
            // false.
            return false;
        }
    }

    @Test
    void registeredConditionalCodecLeavesIgnoredValuesOut() {
        // This changes only this test's transport; JUnit makes a new test instance, and so a new
        // transport, for each test method.
        transport.register(new FalseOmittingCodec());
        assertEquals(Optional.empty(), transport.encode(null, Boolean.class, false, null));
        assertEquals(Optional.of(JsonBoolean.of(true)), transport.encode(null, Boolean.class, true, null));
        assertFalse(transport.decode(null, Boolean.class, Optional.empty(), null));
    }
}
