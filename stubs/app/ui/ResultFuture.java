// Stand-in for the ad SDK's settable result future.
package app.ui;

public class ResultFuture { public void set(Object o) {} }
