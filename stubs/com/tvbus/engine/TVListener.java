// Stand-in for the TVBus P2P engine's listener interface: each event comes with a JSON text.
package com.tvbus.engine;

public interface TVListener {
    void onInited(String result);

    void onPrepared(String result);

    void onStart(String result);

    void onInfo(String result);

    void onStop(String result);

    void onQuit(String result);
}
