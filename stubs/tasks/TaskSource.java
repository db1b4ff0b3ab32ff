// Stand-in for a task source.
package tasks;

public interface TaskSource {}
