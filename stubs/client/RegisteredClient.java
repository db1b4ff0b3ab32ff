// Stand-in for a Firebase ABT client.
package client;

public interface RegisteredClient {}
