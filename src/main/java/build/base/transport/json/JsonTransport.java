package build.base.transport.json;

import build.base.json.JsonNull;
import build.base.json.JsonValue;
import build.base.marshalling.Marshaller;
import build.base.marshalling.Parameter;
import build.base.transport.json.codec.BigDecimalCodec;
import build.base.transport.json.codec.BigIntegerCodec;
import build.base.transport.json.codec.BooleanCodec;
import build.base.transport.json.codec.ByteCodec;
import build.base.transport.json.codec.CharacterCodec;
import build.base.transport.json.codec.DateCodec;
import build.base.transport.json.codec.DoubleCodec;
import build.base.transport.json.codec.DurationCodec;
import build.base.transport.json.codec.FloatCodec;
import build.base.transport.json.codec.InstantCodec;
import build.base.transport.json.codec.IntegerCodec;
import build.base.transport.json.codec.LocalDateCodec;
import build.base.transport.json.codec.LocalDateTimeCodec;
import build.base.transport.json.codec.LocalTimeCodec;
import build.base.transport.json.codec.LongCodec;
import build.base.transport.json.codec.PeriodCodec;
import build.base.transport.json.codec.StringCodec;
import build.base.transport.json.codec.TimestampCodec;
import build.base.transport.json.codec.ZonedDateTimeCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Turns values into {@link JsonValue}s and back with the {@link Codec} held for their class.
 */
public class JsonTransport {
    /**
     * Keyed by exact class, so a subclass of a registered class finds no codec; Timestamp, though
     * a Date, has its own entry.
     */
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    /**
     * Creates a transport holding the built-in codecs of {@code build.base.transport.json.codec}.
     */
    public JsonTransport() {
        // List order matters only if two codecs report the same class; the later one would replace
        // the earlier.
        for (final Codec<?> codec : List.of(new BigDecimalCodec(), new BigIntegerCodec(), new BooleanCodec(),
                new ByteCodec(), new CharacterCodec(), new DateCodec(), new DoubleCodec(), new DurationCodec(),
                new FloatCodec(), new InstantCodec(), new IntegerCodec(), new LocalDateCodec(),
                new LocalDateTimeCodec(), new LocalTimeCodec(), new LongCodec(), new PeriodCodec(),
                new StringCodec(), new TimestampCodec(), new ZonedDateTimeCodec())) {
            register(codec);
        }
    }

    /**
     * Adds a codec for its {@link Codec#codecClass()}, in place of any codec held for that class.
     *
     * @param codec the codec
     */
    public void register(final Codec<?> codec) {
        // Replaces any codec already held for the class without notice; the test uses this to swap
        // out the built-in Boolean codec.
        codecs.put(codec.codecClass(), codec);
    }

    /**
     * @param type the class of the values
     * @param <T>  the type of the values
     * @return the codec for the class
     * @throws IllegalArgumentException where there is no codec for the class
     */
    @SuppressWarnings("unchecked")
    public <T> Codec<T> codec(final Class<T> type) {
        // This unchecked cast holds because register keys each codec by the class that codec
        // reports.
        final Codec<T> codec = (Codec<T>) codecs.get(type);
        if (codec == null) {
            throw new IllegalArgumentException("No codec for " + type.getName());
        }
        return codec;
    }

    /**
     * @param parameter  the parameter being encoded
     * @param type       the class of the value
     * @param value      the value to encode, may be null
     * @param marshaller the marshaller in use
     * @param <T>        the type of the value
     * @return the JSON value, empty where a {@link ConditionalCodec} ignores the value
     */
    public <T> Optional<JsonValue> encode(final Parameter parameter, final Class<T> type, final T value,
                                          final Marshaller marshaller) {
        final Codec<T> codec = codec(type);
        // Only a ConditionalCodec can leave a value out; every other codec must give a JSON value,
        // null included.
        if (codec instanceof ConditionalCodec<T> conditional && conditional.ignore(value)) {
            return Optional.empty();
        }
        // Optional.of throws on null, so a codec's encode must return JsonNull rather than null.
        return Optional.of(codec.encode(this, parameter, value, marshaller));
    }

    /**
     * @param parameter  the parameter being decoded
     * @param type       the class of the value
     * @param value      the JSON value, empty where it was left out
     * @param marshaller the marshaller in use
     * @param <T>        the type of the value
     * @return the decoded value; for an empty value, the default of a {@link ConditionalCodec}
     */
    public <T> T decode(final Parameter parameter, final Class<T> type, final Optional<JsonValue> value,
                        final Marshaller marshaller) {
        final Codec<T> codec = codec(type);
        // A left-out value goes to the conditional default; for any other codec it arrives as
        // JsonNull, which that codec must accept.
        if (value.isEmpty() && codec instanceof ConditionalCodec<T> conditional) {
            return conditional.defaultValue();
        }
        return codec.decode(this, parameter, value.orElse(JsonNull.INSTANCE), marshaller);
    }
}
