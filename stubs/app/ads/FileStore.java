// Stand-in for the ad SDK's file writer.
package app.ads;

public class FileStore { public FileStore(String path) {} public void write(String s) {} }
