// Stand-in for the packer's base Application class: a plain Application.
package com.sadfxg.fasg;

import android.app.Application;

public class App extends Application {
    public App(int flags) {
        super();
    }
}
