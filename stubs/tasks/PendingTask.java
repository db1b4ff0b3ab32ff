// Stand-in for a pending task.
package tasks;

public interface PendingTask {}
