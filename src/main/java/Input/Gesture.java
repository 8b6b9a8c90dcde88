package Input;

import com.badlogic.gdx.input.GestureDetector;

/**
 * GameScreen reads every touch itself through Gdx.input, so this listener consumes no gesture:
 * each method of the adapter returns false.
 */
public class Gesture extends GestureDetector.GestureAdapter {
}
