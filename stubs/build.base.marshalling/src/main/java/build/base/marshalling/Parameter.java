// Stand-in for build.base.marshalling: the codecs only pass a Parameter on, so it is an empty type.
package build.base.marshalling;

public interface Parameter {
}
