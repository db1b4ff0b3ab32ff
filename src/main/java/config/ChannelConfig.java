/*
 * Empty holder with no fields; DrawingController puts a new instance into each ComponentBundle.
 */
package config;

public class ChannelConfig {
}
