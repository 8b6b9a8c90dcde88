/*
 * Checks the game's rules with exact numbers: each test starts a headless game, sets GameScreen or
 * Enemy fields directly, then calls one step such as Update, inBounds, backgroundscroll or
 * coinmove, or runs a frame, and compares the results. Stored values are checked through
 * GameScreen's static getters, which read the preferences kept in the temporary folder.
 */
package com.zendera.zaidimas;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The rules the game rests on: the enemy, the round, game over, the shop and the stored values. */
class RulesTest extends HeadlessGame {

    @Test
    void theEnemyStaysInBoundsAndStopsNearItsTarget() throws Exception {
        // Installs the mocked GL and graphics before the Enemy is built.
        start(opener);
        Enemy enemy = new Enemy();
        enemy.seteX(50);
        enemy.Update();
        // One Update clamps an x of 50 up to 101, and the next clamps an x of 1000 down to 979.
        assertEquals(101, enemy.geteX());
        enemy.seteX(1000);
        enemy.Update();
        assertEquals(979, enemy.geteX());
        enemy.seteY(2015);
        enemy.Update();
        // A y of 2015 is past the bottom, and the enemy goes back to -1920.
        assertEquals(-1920, enemy.geteY());
        // The private field rand holds the x the enemy steers toward; setting it to 500 makes each
        // step predictable.
        Field target = Enemy.class.getDeclaredField("rand");
        target.setAccessible(true);
        target.setInt(enemy, 500);
        enemy.seteX(300);
        enemy.Update();
        // From 300 one Update moves 7 toward 500, giving 307; from 600 it gives 593.
        assertEquals(307, enemy.geteX(), 0.01f);
        enemy.seteX(600);
        enemy.Update();
        assertEquals(593, enemy.geteX(), 0.01f);
        enemy.seteX(499.5f);
        enemy.Update();
        // At 499.5, half a pixel from the target, it does not move.
        assertEquals(499.5f, enemy.geteX());
    }

    @Test
    void theBallStaysWithinItsBounds() throws Exception {
        GameScreen game = startRound();
        game.k1X = -100;
        game.k1Y = 1800;
        game.inBounds();
        // An x of -100 is raised to -63, a y of 1800 is lowered to 1726, and an x of 900 is
        // lowered to 887.
        assertEquals(-63, game.k1X);
        assertEquals(1726, game.k1Y);
        game.k1X = 900;
        game.inBounds();
        assertEquals(887, game.k1X);
    }

    @Test
    void theBackgroundWrapKeepsItsOvershootAndRaisesLevelAndSpeedUpToTheirCaps() throws Exception {
        GameScreen game = startRound();
        game.bgY = 1915;
        game.bg2Y = 0;
        game.backgroundscroll();
        // 1915 plus a step of 12 gives 1927; subtracting two screen heights (3840) keeps the
        // 7-pixel overshoot past 1920.
        assertEquals(1927 - 3840, game.bgY);
        assertEquals(1, game.level);
        game.bg2Y = 1915;
        game.backgroundscroll();
        assertEquals(1927 - 3840, game.bg2Y);
        assertEquals(2, game.level);
        // Each wrap adds a level, and the second wrap raises speedY from 12 to 12.5.
        assertEquals(12.5f, game.speedY);
        game.level = 20;
        game.speedY = 21.5f;
        game.bg2Y = 1915;
        game.backgroundscroll();
        // Level is capped at 20; speed 21.5 rises to 22 and then stays at 22.
        assertEquals(20, game.level);
        assertEquals(22f, game.speedY);
        game.bg2Y = 1915;
        game.backgroundscroll();
        assertEquals(22f, game.speedY);
    }

    @Test
    void aTapCountsOnlyWithHitsLeftAndSendsTheEnemyUpOnlyWhenItsHealthRunsOut() throws Exception {
        GameScreen game = startRound();
        game.enemy.seteY(800);
        game.health = 2;
        // With 2 health, a hit costs one health and leaves the enemy in play below its starting y.
        tap(game.enemy.geteX(), game.enemy.geteY());
        assertEquals(1, game.health);
        assertEquals(2, game.hits);
        assertTrue(game.enemy.geteY() > 800);
        // With no hits left the tap is ignored; the score rises by 1 only from the frame itself.
        game.hits = 0;
        long score = GameScreen.score;
        tap(game.enemy.geteX(), game.enemy.geteY());
        assertEquals(1, game.health);
        assertEquals(0, game.hits);
        assertTrue(game.enemy.geteY() > 800);
        assertEquals(score + 1, GameScreen.score);
    }

    @Test
    void theCoinRespawnsAboveTheScreenAfterLeavingTheBottom() throws Exception {
        GameScreen game = startRound();
        game.Cy = 1900;
        game.coinmove();
        // The coin falls 12 per call; once past the bottom, the next call puts it at -1920, above
        // the screen.
        assertEquals(1912, game.Cy);
        game.coinmove();
        assertEquals(-1920, game.Cy);
    }

    @Test
    void gameOverBanksCoinsOncePerShowAndKeepsAHigherHighScore() throws Exception {
        GameScreen game = startRound();
        GameScreen.setHighScore(100);
        GameScreen.setMoney(5);
        GameScreen.money = 2;
        GameScreen.score = 50;
        collide(game);
        frames(5);
        // Stored 5 plus the round's 2 gives 7, and the five extra frames do not add it again; the
        // high score of 100 beats 50 and stays.
        assertEquals(7, GameScreen.getMoney());
        assertEquals(100, GameScreen.getHighScore());
        click("Menu");
        assertInstanceOf(MainMenu.class, screen());
        // Leaving game over for the menu clears the round's coins and score.
        assertEquals(0, GameScreen.money());
        assertEquals(0, GameScreen.score);
    }

    @Test
    void aSkinCostsExactlyItsPriceOnceAndNothingChangesWhenShort() {
        startAtMenu();
        // One coin short of skin k3's price of 50: the buy is refused with nomoney, and player and
        // money are unchanged.
        GameScreen.setMoney(49);
        click("shop");
        frames(2);
        click("k3");
        assertFalse(GameScreen.get3());
        assertEquals(2, GameScreen.getPlayer());
        assertEquals(49, GameScreen.getMoney());
        assertEquals(List.of("nomoney"), opener.calls);
        GameScreen.setMoney(50);
        click("k3");
        assertEquals(3, GameScreen.getPlayer());
        // At exactly 50 the buy empties the purse; switching back to k3 afterwards is free.
        assertEquals(0, GameScreen.getMoney());
        click("k2");
        assertEquals(2, GameScreen.getPlayer());
        click("k3");
        assertEquals(3, GameScreen.getPlayer());
        assertEquals(0, GameScreen.getMoney());
    }

    @Test
    void theGreenBackgroundCostsExactlyItsPriceOnceAndWoodIsFree() {
        startAtMenu();
        // One short of the green background's price of 75.
        GameScreen.setMoney(74);
        click("shop");
        frames(2);
        click("zalias");
        assertEquals(0, GameScreen.getBackground());
        assertEquals(74, GameScreen.getMoney());
        assertEquals(List.of("nomoney"), opener.calls);
        GameScreen.setMoney(75);
        click("zalias");
        assertEquals(1, GameScreen.getBackground());
        assertEquals(0, GameScreen.getMoney());
        click("wood");
        assertEquals(0, GameScreen.getBackground());
        click("zalias");
        assertEquals(1, GameScreen.getBackground());
        assertTrue(GameScreen.getb2());
    }

    @Test
    void loadKeepsStoredValuesAndFillsOnlyMissingOnes() {
        start(opener);
        GameScreen.setMoney(9);
        GameScreen.set3(true);
        // Removes one stored key, so the second start must refill only that key with its default,
        // 2.
        GameScreen.prefs.remove("player");
        GameScreen.prefs.flush();
        // A second start reads the same temporary folder, so the values stored before persist.
        start(opener);
        assertEquals(9, GameScreen.getMoney());
        assertTrue(GameScreen.get3());
        assertFalse(GameScreen.get4());
        assertEquals(2, GameScreen.getPlayer());
    }
}
