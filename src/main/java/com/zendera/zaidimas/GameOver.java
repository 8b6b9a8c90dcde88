/*
 * Shows the end-of-round screen. show adds GameScreen.money() to the stored money and raises the
 * high score if the round's score beats it. It then builds a stage with a heading and two buttons,
 * plus a Coin actor that prints the round's money and score. Both buttons reset GameScreen's
 * static money and score, and the new game_screen's health and hits, before switching screens.
 * Everything show builds is rebuilt on each show and released in hide.
 */
package com.zendera.zaidimas;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameOver implements Screen {

    Zaidimas zaidimas;
    public GameScreen game_screen;
    public MainMenu menu;
    public Splash splash;
    private Stage stage;
    private Skin skin;
    private Table table;
    //GUI
    private TextureAtlas atlas;
    private Label heading;
    private TextButton button_again;
    private TextButton button_menu;
    TextureRegionDrawable background;
    Coin coin;

    //Fonts
    private BitmapFont font175, font300;

    //Sounds
    Sound menus;

    /**
     * The menu given here is replaced in show, after it has been passed on to the new GameScreen.
     */
    public GameOver(MainMenu menu, Splash splash, Zaidimas zaidimas){
        this.menu = menu;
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

        coin = new Coin();

        // A fresh GameScreen on every show, so Play Again starts from a new instance rather than
        // the one that just ended.
        game_screen = new GameScreen(menu,zaidimas, splash);
        // This runs once per show; the buttons zero GameScreen.money before leaving, so the next
        // round's earnings start from zero.
        GameScreen.setMoney(GameScreen.getMoney() + GameScreen.money());

        // Strictly greater, so a score equal to the stored high score leaves it as it is.
        if(GameScreen.score > GameScreen.getHighScore()){
            GameScreen.setHighScore(GameScreen.score);
        }

        menu = new MainMenu(splash, zaidimas);

        // All layout below uses a virtual 1080 by 1920 area stretched to the real screen, matching
        // the coordinates in Coin.draw.
        stage = new Stage(new StretchViewport(1080, 1920));
        // Without this the stage gets no touches and neither button responds.
        Gdx.input.setInputProcessor(stage);

        atlas = new TextureAtlas("ui/MetalButton.pack");
        skin = new Skin(atlas);
        background = new TextureRegionDrawable(new TextureRegion(new Texture("BackGrounds/chevroncolor.jpg")));

        table = new Table(skin);
        table.setBounds(0,0,1080,1920);
        font175 = new BitmapFont(Gdx.files.internal("Fonts/175.fnt"),false);
        font300 = new BitmapFont(Gdx.files.internal("Fonts/300.fnt"),false);

        //Button style
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = skin.getDrawable("Button.Up");
        textButtonStyle.down = skin.getDrawable("Button.Down");
        // Shifts the label down one unit while the button is pressed.
        textButtonStyle.pressedOffsetY = -1;
        textButtonStyle.font = font175;

        //create buttons

        button_again = new TextButton("Play Again", textButtonStyle);
        button_menu = new TextButton("Menu", textButtonStyle);

        //add listeners

        button_again.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                // The reset happens before setScreen, so the shown screen sees score 0, health 1
                // and hits 3 from the first frame.
                GameScreen.money=0;
                GameScreen.score = 0;
                game_screen.health = 1;
                game_screen.hits = 3;
                ((Game) Gdx.app.getApplicationListener()).setScreen(game_screen);
            }

        });

        button_menu.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                // The same reset as Play Again, so a later game from the menu also starts clean.
                GameScreen.money=0;
                GameScreen.score = 0;
                game_screen.health = 1;
                game_screen.hits = 3;
                ((Game) Gdx.app.getApplicationListener()).setScreen(menu);
            }
        });


        Label.LabelStyle headingStyle = new Label.LabelStyle(font300, Color.BLACK);
        heading = new Label("GAME \n OVER", headingStyle);

        //add everything to table
        table.setBackground(background);
        // The heading, then two 900 by 250 buttons stacked below it in the centred full-screen
        // table, with 300 and 40 units of space between them.
        table.add(heading).spaceBottom(300);
        table.row();
        table.add(button_again).size(900, 250).spaceBottom(40);
        table.row();
        table.add(button_menu).size(900, 250);

        //add table to stage
        stage.addActor(table);
        // Added after the table, so the coin and text are drawn on top of the background.
        stage.addActor(coin);
    }



    /**
     * Releases what show() made, which makes them anew. The sound stays, as the leaving click
     * still plays on it.
     */
    @Override
    public void hide() {
        stage.dispose();
        atlas.dispose();
        skin.dispose();
        font175.dispose();
        font300.dispose();
        background.getRegion().getTexture().dispose();
        coin.texture.dispose();
        coin.font100.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Also disposes the other screens and zaidimas, so nothing may use them after this.
        stage.dispose();
        atlas.dispose();
        skin.dispose();
        font175.dispose();
        font300.dispose();
        menus.dispose();
        game_screen.dispose();

        menu.dispose();
        splash.dispose();

        zaidimas.dispose();

    }

    //shows money and score
    public class Coin extends Actor{

        Texture texture;
        BitmapFont font100;


        public Coin(){
            texture = new Texture(Gdx.files.internal("Textures/pinigas.png"));
            font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"),false);
        }

        /**
         * The icon is 150 by 150 at y = 1920 - 150 - 34 = 1736, so its top is 1886; the text
         * starts at x = 45 + 150 + 10 = 205 with its top at 1835.
         */
        public void draw(Batch batch, float alpha){

            batch.draw(texture, 45 , 1920 - 150 - 34,150,150);
            // Prints money(), the amount show credited, not the stored total.
            font100.draw(batch,"X "+  GameScreen.money(),45+150+10, 1835);
            font100.draw(batch, "Score: "+GameScreen.getScore(), 475, 1835);
        }
    }
}
