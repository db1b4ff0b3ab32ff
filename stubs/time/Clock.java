// Stand-in for an ad SDK type.
package time;

public interface Clock {}
