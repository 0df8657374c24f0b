// Stand-in for the TVBus P2P engine's core: the engine is not rebuilt here; it keeps the listener it is given.
package com.tvbus.engine;

public class TVCore {
    private static final TVCore instance = new TVCore();
    public TVListener listener;

    public static TVCore getInstance() {
        return instance;
    }

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }
}
