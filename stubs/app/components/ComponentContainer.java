// Stand-in for Firebase's ComponentContainer.
package app.components;

public interface ComponentContainer {}
