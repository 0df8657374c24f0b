// Stand-in for the ForceTV P2P engine: starting it does nothing.
package com.anymediacloud.iptv.standard;

public class ForceTV {
    public void start(int port) {
    }
}
