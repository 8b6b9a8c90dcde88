/*
 * Plays the game through its screens the way a player would: start, menu, rounds, pause, game
 * over, shop, settings, high score and exit. Taps go through the fed input, scene2d buttons are
 * clicked by name through the stage, and platform calls are checked in RecordingOpener's list;
 * freed textures are detected by their handle dropping to 0.
 */
package com.zendera.zaidimas;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zendera.zaidimas.desktop.DesktopLauncher;
import java.util.List;
import org.junit.jupiter.api.Test;

/** One short test for each thing the player does, through the screens as the player meets them. */
class ScreensTest extends HeadlessGame {

    @Test
    void startShowsTheSplashThenTheMenuWithDefaultsStored() {
        // The real DesktopLauncher is used, so startup must not need any chooser or dialog.
        start(new DesktopLauncher());
        assertInstanceOf(Splash.class, screen());
        // Five frames of half a second pass the two-second splash.
        delta = 0.5f;
        frames(5);
        assertInstanceOf(MainMenu.class, screen());
        // A first start stores the defaults: no money, skin 2 selected and owned.
        assertEquals(0, GameScreen.getMoney());
        assertEquals(2, GameScreen.getPlayer());
        assertTrue(GameScreen.get2());
    }

    @Test
    void selectEnemyOpensTheGallery() {
        startAtMenu();
        click("Select enemy");
        assertEquals(List.of("gallery"), opener.calls);
    }

    @Test
    void playNeedsAnImage() throws Exception {
        startAtMenu();
        // Play with no path chosen only shows the notice and stays on the menu.
        click("Play");
        assertInstanceOf(MainMenu.class, screen());
        assertEquals(List.of("toastit"), opener.calls);
        // A path to a file that was never written is refused the same way.
        opener.path = temp.resolve("gone.png").toString();
        click("Play");
        assertInstanceOf(MainMenu.class, screen());
        assertEquals(List.of("toastit", "toastit"), opener.calls);
        opener.path = image();
        click("Play");
        assertInstanceOf(GameScreen.class, screen());
    }

    @Test
    void aRoundStartsOnTheSecondTapThenTiltSteersTheBall() throws Exception {
        opener.path = image();
        // Orientation 6 should turn the enemy sprite by 90 degrees.
        opener.orientation = 6;
        startAtMenu();
        click("Play");
        GameScreen game = (GameScreen) screen();
        tap(0, 0);
        frames(3);
        // The first tap and three frames leave the enemy waiting at -1920; only the second tap
        // starts the round.
        assertEquals(-1920, game.enemy.geteY());
        tap(0, 0);
        frame();
        assertTrue(game.enemy.geteY() > -1920);
        assertEquals(250, GameScreen.sprite_selected.getWidth());
        assertEquals(90, GameScreen.sprite_selected.getRotation());
        assertTrue(GameScreen.score > 0);
        float x = game.k1X;
        // A tilt of 2 moves the ball 4 to the left in one frame: twice the reading, against its
        // sign.
        input.tilt = 2;
        frame();
        assertEquals(x - 4, game.k1X, 0.01f);
        frames(200);
        // After 200 frames the ball has been clamped near -63, allowing one step of 4 past it.
        assertTrue(game.k1X >= -63 - 4);
    }

    @Test
    void aTapOnTheEnemyHitsIt() throws Exception {
        GameScreen game = startRound();
        game.enemy.seteY(800);
        long score = GameScreen.score;
        tap(game.enemy.geteX(), game.enemy.geteY());
        // With the default health, one tap gives 2 hits, sends the enemy back to -1920 and adds
        // 500 plus the frame's 1.
        assertEquals(2, game.hits);
        assertEquals(-1920, game.enemy.geteY());
        assertEquals(score + 500 + 1, GameScreen.score);
    }

    @Test
    void touchingTheCoinCollectsIt() throws Exception {
        GameScreen game = startRound();
        // Offsets of 128 - 50 put the coin where the ball touches it on the next frame.
        game.Cx = game.k1X + 128 - 50;
        game.Cy = game.k1Y + 128 - 50;
        frame();
        // One coin is collected, 100 points plus the frame's 1 are added, and the coin respawns
        // far above the screen.
        assertEquals(1, GameScreen.money());
        assertEquals(100 + 1, GameScreen.score);
        assertTrue(game.Cy < -900);
    }

    @Test
    void thePauseOverlayResumesTogglesSoundAndLeavesForTheMenu() throws Exception {
        GameScreen game = startRound();
        // Screen points of the pause button and the overlay's buttons: sound at 540, resume at 730
        // and menu at 350, all at y 1300.
        tap(105, 105);
        assertTrue(game.paused);
        tap(540, 1300);
        assertEquals(0f, GameScreen.VOLUME);
        tap(540, 1300);
        assertEquals(1f, GameScreen.VOLUME);
        tap(730, 1300);
        assertFalse(game.paused);
        // The back key pauses as well; it is released after one frame so the next tap is not read
        // as another press.
        input.key = Input.Keys.BACK;
        frame();
        input.key = -1;
        assertTrue(game.paused);
        GameScreen.money = 3;
        game.hits = 1;
        game.level = 5;
        game.speedY = 15;
        tap(350, 1300);
        assertInstanceOf(MainMenu.class, screen());
        // Leaving through the menu resets the round's score, coins, hits, level and speed to their
        // start values, and banks no coins.
        assertEquals(0, GameScreen.score);
        assertEquals(0, GameScreen.money());
        assertEquals(3, game.hits);
        assertEquals(1, game.level);
        assertEquals(12f, game.speedY);
        assertEquals(0, GameScreen.getMoney());
    }

    @Test
    void gameOverBanksTheCoinsAndPlayAgainStartsANewRound() throws Exception {
        GameScreen game = startRound();
        GameScreen.money = 4;
        GameScreen.score = 1000;
        // The collision ends the round on the GameOver screen, which banks the 4 coins and stores
        // the score of 1000 as the high score.
        collide(game);
        GameOver over = (GameOver) screen();
        assertEquals(4, GameScreen.getMoney());
        assertEquals(1000, GameScreen.getHighScore());
        click("Play Again");
        // Play Again frees the game-over coin and background textures before the new round starts.
        assertTrue(freed(over.coin.texture));
        assertTrue(freed(over.background.getRegion().getTexture()));
        assertInstanceOf(GameScreen.class, screen());
        assertNotSame(game, screen());
        assertEquals(0, GameScreen.score);
        assertEquals(0, GameScreen.money());
    }

    @Test
    void theHighScoreScreenShowsTheStoredHighScore() {
        startAtMenu();
        GameScreen.setHighScore(1234);
        MainMenu menu = (MainMenu) screen();
        click("highscore");
        // Leaving the menu frees its textures.
        assertTrue(freed(menu.coin.texture));
        assertTrue(freed(menu.background.getRegion().getTexture()));
        HighScore high = (HighScore) screen();
        frame();
        // The stored high score is the text drawn by the high-score font.
        assertEquals("1234", drawn(high.coin.font100));
        click("rate");
        assertEquals(List.of("rate"), opener.calls);
        click("back");
        assertInstanceOf(MainMenu.class, screen());
        assertTrue(freed(high.coin.texture));
        assertTrue(freed(high.background.getRegion().getTexture()));
    }

    @Test
    void theSettingsToggleSwitchesTheSoundOffAndOn() {
        startAtMenu();
        click("settings");
        frames(10);
        // The settings button is named sound while sound is on and mute while it is off.
        click("sound");
        assertEquals(0f, GameScreen.VOLUME);
        frames(10);
        click("mute");
        assertEquals(1f, GameScreen.VOLUME);
        Settings settings = (Settings) screen();
        click("back");
        assertTrue(freed(settings.coin.texture));
        assertTrue(freed(settings.background.getRegion().getTexture()));
    }

    @Test
    void aSkinBoughtInTheShopIsTheNextRoundsPlayer() throws Exception {
        opener.path = image();
        startAtMenu();
        GameScreen.setMoney(50);
        click("shop");
        LevelMenu shop = (LevelMenu) screen();
        frames(2);
        // Scrolls to the far right so k16 can be clicked.
        shop.scrollpane.setScrollPercentX(1);
        shop.scrollpane.updateVisualScroll();
        click("k16");
        frames(2);
        Actor k16 = button("k16");
        // The selection label is centred under k16, within half a pixel.
        assertEquals(k16.getX() + k16.getWidth() / 2, shop.label4.getX() + shop.label4.getWidth() / 2, 0.5f);
        assertTrue(GameScreen.get16());
        assertEquals(16, GameScreen.getPlayer());
        assertEquals(0, GameScreen.getMoney());
        click("back");
        click("Play");
        // The next round uses the k16 sprite and texture as the player.
        assertSame(GameScreen.sk16, GameScreen.player);
        assertSame(GameScreen.k16, GameScreen.player.getTexture());
    }

    @Test
    void theLinkButtonsOpenTheirPages() {
        startAtMenu();
        click("fb");
        click("yt");
        click("rate");
        assertEquals(List.of("facebook", "youtube", "rate"), opener.calls);
    }

    @Test
    void exitClosesTheGameAndStoredValuesStay() {
        startAtMenu();
        GameScreen.setMoney(7);
        click("Exit");
        // running() runs the queued runnables, so the exit posted by the click takes effect.
        assertFalse(app.running());
        start(opener);
        // Restarting from the same folder still finds the 7 stored coins.
        assertEquals(7, GameScreen.getMoney());
    }
}
