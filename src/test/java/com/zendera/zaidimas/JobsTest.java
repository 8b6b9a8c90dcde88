package com.zendera.zaidimas;

import static org.junit.jupiter.api.Assertions.*;

import com.zendera.zaidimas.desktop.DesktopLauncher;
import org.junit.jupiter.api.Test;

/** One short test a job of the game, each through the screens as the player reaches them. */
class JobsTest extends HeadlessGame {

    @Test
    void startShowsTheSplashThenTheMenuWithDefaultsStored() {
        start(new DesktopLauncher());
        assertInstanceOf(Splash.class, screen());
        delta = 0.5f;
        frames(5);
        assertInstanceOf(MainMenu.class, screen());
        assertEquals(0, GameScreen.getMoney());
        assertEquals(2, GameScreen.getPlayer());
        assertTrue(GameScreen.get2());
    }
}
