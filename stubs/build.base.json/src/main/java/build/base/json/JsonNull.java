// Stand-in for build.base.json: the JSON null.
package build.base.json;

public enum JsonNull implements JsonValue {
    INSTANCE;

    @Override
    public String toString() {
        return "null";
    }
}
