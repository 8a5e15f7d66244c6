// Stand-in for build.base.json: a JSON string.
package build.base.json;

public record JsonString(String value) implements JsonValue {
    public static JsonString of(final String value) {
        return new JsonString(value);
    }
}
