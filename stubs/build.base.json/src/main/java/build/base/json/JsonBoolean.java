// Stand-in for build.base.json: a JSON boolean.
package build.base.json;

public record JsonBoolean(boolean value) implements JsonValue {
    public static JsonBoolean of(final boolean value) {
        return new JsonBoolean(value);
    }
}
