package channel;

import config.ChannelConfig;

public class Channel {
    public Object state;

    public Channel(boolean primary, ChannelConfig config) {
    }

    public void addPoint(int x, int y) {
    }

    public void finish() {
    }
}
