// Stand-in for an ad SDK type.
package module;

public interface AdModule {}
