// Stand-in for an ad SDK type.
package config;

public interface ComponentConfig {}
