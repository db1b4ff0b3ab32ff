// Stand-in for the ad SDK's request cache.
package signals;

public class RequestCache { public java.util.Map entries; public void update() {} }
