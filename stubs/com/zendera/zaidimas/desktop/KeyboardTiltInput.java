// Stand-in for the phone's tilt sensor and back key, which a desktop does not have: the left and
// right arrow keys tilt the phone, and Escape is the back key.
package com.zendera.zaidimas.desktop;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

public class KeyboardTiltInput extends DefaultLwjgl3Input {

    private static final float TILT = 4f;

    public KeyboardTiltInput(Lwjgl3Window window) {
        super(window);
    }

    /** GameScreen moves the ball against the sign of this reading, so left reads positive. */
    @Override
    public float getAccelerometerX() {
        if (isKeyPressed(Input.Keys.LEFT)) return TILT;
        if (isKeyPressed(Input.Keys.RIGHT)) return -TILT;
        return 0;
    }

    @Override
    public boolean isKeyPressed(int key) {
        return super.isKeyPressed(key == Input.Keys.BACK ? Input.Keys.ESCAPE : key);
    }
}
