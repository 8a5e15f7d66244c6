package build.base.transport.json;

/**
 * A {@link Codec} for which the representation of some values can be omitted from the encoded JSON.
 * @param <T> the type of value handled by this codec
 */
public interface ConditionalCodec<T> extends Codec<T> {
    /**
     * @param value the value being encoded
     * @return true if this value can be omitted during encoding to JSON
     */
    boolean ignore(T value);

    /**
     * The value to use in place of an ignored value.
     *
     * @return the default value
     */
    T defaultValue();
}
