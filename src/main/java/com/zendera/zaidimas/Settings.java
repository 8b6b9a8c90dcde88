/*
 * Builds and runs a settings menu as a libGDX screen on a fixed 1080x1920 stage: a background
 * table, a row of four navigation buttons, a coin counter with a "Sound:" label, and a sound
 * toggle. show() creates everything anew each time the screen becomes current, including the
 * target screens, and hide() releases the graphics again. The shop, score and back buttons play
 * the click sound at GameScreen.VOLUME and switch the game's screen; rate goes to the platform
 * opener instead. The two toggles only write the shared static GameScreen.VOLUME, and render reads
 * it every frame to decide which toggle sits in table4.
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

public class Settings implements Screen {

    HighScore score;
    MainMenu menu;
    LevelMenu shop;
    Zaidimas zaidimas;
    Splash splash;

    /*
    ATLASES
     */
    private TextureAtlas menuatlas;

    /*
    SKINS
     */
    private Skin menuskin;
private ImageButton button_shop,button_score,button_back,button_rate,button_mute,button_sound;
private Table table,table3,table4 ;
private Stage stage;
    Coin coin;
    TextureRegionDrawable background;
    Sound menus;

    /**
     * Only keeps the two references; the stage and its contents don't exist until show() runs.
     */
    public Settings(Splash splash,Zaidimas zaidimas){
        this.splash=splash;
        this.zaidimas=zaidimas;
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();

        // Checked every frame so a click on either toggle takes effect on the next frame. Only
        // exactly 1f counts as sound on; any other volume shows the mute button.
        // Each is added only while out of the table, so no new cell pushes it off the screen.
        if(GameScreen.VOLUME==1f){
            if(button_mute.isVisible()){button_mute.remove();}
            if(!button_sound.hasParent()){table4.add(button_sound);}
        }
        else{
            if(button_sound.isVisible()){button_sound.remove();}
            if(!button_mute.hasParent()){table4.add(button_mute);}
        }

    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width,height,true);
    }

    @Override
    public void show() {
menus = Gdx.audio.newSound(Gdx.files.internal("Sounds/menu.mp3"));
        menu=new MainMenu(splash,zaidimas);
        score = new HighScore(splash,zaidimas);
        shop = new LevelMenu(splash,zaidimas);
        // All bounds and draw positions below are in these world units, stretched to any window
        // without keeping the aspect ratio.
        stage = new Stage(new StretchViewport(1080,1920));
        coin = new Coin();
        table=new Table();
        table3=new Table();
        table4=new Table();
        // The y value 1920-256 gives 1664, so with height 280 this row runs to 1944, just past the
        // top edge.
        table3.setBounds(200,1920-256,1080,280);
        // The y value 1920-670 gives 1250, so with height 200 this band covers 1250 to 1450, where
        // Coin draws the "Sound:" label at 1400.
        table4.setBounds(280,1920-670,1080,200);
        table.setBounds(0,0,1080,1920);
        Gdx.input.setInputProcessor(stage);
    // The texture's only reference is this drawable, which is why hide() reaches it through
    // getRegion().getTexture().
    background=new TextureRegionDrawable(new TextureRegion(new Texture("BackGrounds/chevroncolor.jpg")));
        //ATLASES
        menuatlas=new TextureAtlas("ui/Menu.pack");

        /*
        SKINS
         */
        menuskin = new Skin(menuatlas);


        // Each name must be a region in ui/Menu.pack, or Skin.getDrawable throws.
        button_back = new ImageButton(menuskin.getDrawable("back"));
        button_shop = new ImageButton(menuskin.getDrawable("shop"));
        button_score = new ImageButton(menuskin.getDrawable("highscore"));
        button_rate =  new ImageButton(menuskin.getDrawable("rate"));
        button_sound = new ImageButton(menuskin.getDrawable("sound"));
        button_mute = new ImageButton(menuskin.getDrawable("mute"));


        // Mute is the button shown while sound is off, so a click turns volume on and the next
        // render swaps in the sound button.
        button_mute.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameScreen.VOLUME = 1f;
            }
        });

        button_sound.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameScreen.VOLUME=0f;
            }
        });


        button_back.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // At volume 0 the click sound still plays, only silently.
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(menu);
            }
        });

        button_score.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(score);
            }
        });

        button_rate.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {menus.play(GameScreen.VOLUME);
                // Stays on this screen; only the platform's rate action runs.
                splash.zaidimas.galleryOpener.rate();
            }
        });

        button_shop.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game) Gdx.app.getApplicationListener()).setScreen(shop);
            }
        });


        //TABLES
        table3.add(button_shop).spaceRight(30);
        // Each button but the last gets 30 units of gap to its right.
        table3.add(button_score).spaceRight(30);
        table3.add(button_back).spaceRight(30);
        table3.add(button_rate);
        table.setBackground(background);
        // Actors draw in the order they are added, so the background table goes first and the rest
        // draw over it.
        stage.addActor(table);
        stage.addActor(table3);
        stage.addActor(coin);
        stage.addActor(table4);
    }

    /**
     * Releases what show() made, which makes them anew. The sound stays, as the leaving click
     * still plays on it.
     */
    @Override
    public void hide() {
        stage.dispose();
        menuatlas.dispose();
        menuskin.dispose();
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
        stage.dispose();
        menuatlas.dispose();
        menuskin.dispose();
        menus.dispose();
        // The three target screens are the ones show() created.
        menu.dispose();
        splash.dispose();
        zaidimas.dispose();
        score.dispose();
        shop.dispose();
    }

    /**
     * Inner actor drawing at fixed stage coordinates; it ignores its own position and parentAlpha.
     */
    public class Coin extends Actor{
        BitmapFont font100, font175;
        Texture texture;
        public Coin(){
            // These three resources are released by Settings.hide(), not by Coin itself.
            texture = new Texture(Gdx.files.internal("Textures/pinigas.png"));
            font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"), false);
            font175 = new BitmapFont(Gdx.files.internal("Fonts/175.fnt"), false);
        }
        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Draws the coin at x 45 (1920-1875), y 1736 (1920-184), 150 units square.
            batch.draw(texture,1920-1875,1920-184,150,150);
            // The money is read every frame, so the count updates while the screen is open, placed
            // at x 205, y 1835.
            font100.draw(batch,"X " + GameScreen.getMoney(),1920-1715,1920-85);
            font175.draw(batch,"Sound: ",200,1400);
        }
    }
}
