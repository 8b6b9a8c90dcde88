/*
 * Shows the stored high score and total money, with a top row of buttons leading to the shop, the
 * menu, settings and rating. show makes fresh MainMenu, Settings and LevelMenu screens and a new
 * stage on each show, and the click listeners switch to them through the Game. hide releases what
 * show built, and dispose also cascades to the other screens and zaidimas.
 */
package com.zendera.zaidimas;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class HighScore implements Screen {

    //Controlles
    private Stage stage;
    private Skin menuskin;
    private TextureAtlas menuatlas;
    private Table table, table3;

    //Screens
    MainMenu menu;
    Settings settings;

    Splash splash;
    Zaidimas zaidimas;
    LevelMenu shop;

    //Buttons
    private ImageButton button_shop, button_settings, button_back, button_rate;

    //GUI
    TextureRegionDrawable background;
    Coin coin;

    //Sounds
    Sound menus;

    /**
     * Nothing is built here; show does all the set-up, so show must run before render, resize or
     * hide.
     */
    public HighScore(Splash splash, Zaidimas zaidimas){
        this.splash = splash;
        this.zaidimas = zaidimas;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {

        //Sounds
        menus = Gdx.audio.newSound(Gdx.files.internal("Sounds/menu.mp3"));

        // New instances each show, so every visit to those screens starts from a freshly built
        // screen.
        settings = new Settings(splash, zaidimas);
        shop = new LevelMenu(splash, zaidimas);
        menu = new MainMenu(splash, zaidimas);

        // Virtual 1080 by 1920 coordinates, the same space the table bounds and Coin.draw use.
        stage = new Stage(new StretchViewport(1080, 1920));
        //GUI
        coin = new Coin();
        table = new Table();
        table3 = new Table();
        // A strip 280 high starting at y = 1664, shifted 200 to the right, for the four icon
        // buttons in one row.
        table3.setBounds(200, 1664, 1080, 280);
        table.setBounds(0, 0, 1080, 1920);

        // Routes touches to this stage; without it the buttons stay dead.
        Gdx.input.setInputProcessor(stage);
        background = new TextureRegionDrawable(new TextureRegion(new Texture("BackGrounds/chevroncolor.jpg")));
        //Controls
        menuatlas = new TextureAtlas("ui/Menu.pack");
        menuskin = new Skin(menuatlas);

        //Buttons
        button_back = new ImageButton(menuskin.getDrawable("back"));
        button_shop = new ImageButton(menuskin.getDrawable("shop"));
        button_settings = new ImageButton(menuskin.getDrawable("settings"));
        button_rate = new ImageButton(menuskin.getDrawable("rate"));

        button_back.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(menu);
            }
        });

        button_settings.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(settings);
            }
        });
        button_rate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                // Stays on this screen and asks the platform side to open rating.
                splash.zaidimas.galleryOpener.rate();
            }
        });
        button_shop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(shop);
            }
        });

        // Row order from left: shop, back, settings, rate, each followed by 30 units of space
        // except the last.
        table3.add(button_shop).spaceRight(30);
        table3.add(button_back).spaceRight(30);
        table3.add(button_settings).spaceRight(30);
        table3.add(button_rate);
        table.setBackground(background);



        //Adding actors to stage
        stage.addActor(table);
        stage.addActor(table3);
        stage.addActor(coin);
    }

    /**
     * Releases what show() made, which makes them anew. The sound stays, as the leaving click
     * still plays on it.
     */
    @Override
    public void hide() {
        stage.dispose();
        menuskin.dispose();
        menuatlas.dispose();
        background.getRegion().getTexture().dispose();
        coin.texture.dispose();
        coin.font100.dispose();
        coin.font175.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Besides its own assets, this disposes menu, splash, settings, zaidimas and shop, so none
        // may be used afterwards.
        stage.dispose();
        menuskin.dispose();
        menuatlas.dispose();
        menu.dispose();
        splash.dispose();
        settings.dispose();
        zaidimas.dispose();
        shop.dispose();
        menus.dispose();
    }

    //shows money and high score
    public class Coin extends Actor{

        Texture texture;
        BitmapFont font100, font175;

        /**
         * Loads its own texture and fonts, which hide must release since a new Coin is made on
         * each show.
         */
        public Coin(){
            texture = new Texture(Gdx.files.internal("Textures/pinigas.png"));
            font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"),false);
            font175 = new BitmapFont(Gdx.files.internal("Fonts/175.fnt"),false);
        }

        public void draw(Batch batch, float alpha){
            // Same icon placement as the other screens: y = 1736, text at x = 205, top 1835.
            batch.draw(texture,45 , 1920 - 150 - 34,150,150);
            // Prints the stored total getMoney(), unlike the game-over screen, which prints
            // money() for the round.
            font100.draw(batch,"X "+  GameScreen.getMoney(),45+150+10, 1835);
            // The label's top is at 1400. The value sits at x 800, top 1365, to the
            // right of the label in a smaller font.
            font175.draw(batch, "HighScore:  ", 100, 1920-520);
            font100.draw(batch, GameScreen.getHighScore()+"" , 800, 1920-555);
        }
    }
}
