// Stand-in for build.base.json: a JSON number, holding the Number it was made of.
package build.base.json;

public record JsonNumber(Number number) implements JsonValue {
    public static JsonNumber of(final Number number) {
        return new JsonNumber(number);
    }

    public Number toNumber() {
        return number;
    }
}
