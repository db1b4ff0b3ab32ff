// Stand-in for an ad SDK type.
package shared;

public interface SharedState {}
