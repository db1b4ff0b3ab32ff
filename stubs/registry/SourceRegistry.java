// Stand-in for a task-source registry.
package registry;

public class SourceRegistry { public java.util.Collection sources; }
