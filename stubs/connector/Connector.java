// Stand-in for the Firebase Analytics connector.
package connector;

public interface Connector {}
