// Stand-in for an ad SDK type.
package events;

public interface EventCallback {}
