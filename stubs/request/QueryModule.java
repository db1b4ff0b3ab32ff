// Stand-in for an ad SDK type.
package request;

public interface QueryModule {}
