// Stand-in for an ad SDK type.
package client;

public interface AdEventListener {}
