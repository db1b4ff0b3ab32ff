/*
 * An empty class; DirtyTracker's constructor takes one as a parameter.
 */
package codec;

public class Encoder {
}
