// Stand-in for an ad SDK type.
package params;

public interface RequestParams {}
