// Stand-in for an ad SDK type.
package inapp;

public interface InAppListener {}
