// A replacement for the TurntableView widget's listener: told when a spin starts and where it ends.
package com.turntableview;

public interface ITurntableListener {
    void onStart();

    void onEnd(int position, String name);
}
