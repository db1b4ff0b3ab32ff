// Stand-in for a task completion listener.
package tasks;

public interface CompletionListener { void onComplete(PendingTask t); }
