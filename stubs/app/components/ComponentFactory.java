// Stand-in for Firebase's ComponentFactory.
package app.components;

public interface ComponentFactory { Object create(ComponentContainer c); }
