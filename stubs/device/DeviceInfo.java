// Stand-in for an ad SDK type.
package device;

public interface DeviceInfo {}
