// Stand-in for build.base.json: a JSON value, viewed as the kind that it is.
package build.base.json;

public interface JsonValue {
    default JsonString asString() {
        return (JsonString) this;
    }

    default JsonNumber asNumber() {
        return (JsonNumber) this;
    }

    default JsonBoolean asBoolean() {
        return (JsonBoolean) this;
    }
}
