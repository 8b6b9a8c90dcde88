/*
 * Runs the main menu. show builds the stage with Play, Select enemy and Exit buttons, a top row of
 * icon buttons, social buttons, the money display and the title image. It also makes the
 * GameScreen, LevelMenu, HighScore and Settings screens that the buttons switch to. Play starts a
 * game only when galleryOpener reports a selected file path that exists on disk; otherwise it
 * plays an error sound and calls toastit. Everything is rebuilt on each show, so hide releases the
 * stage assets but keeps the screens and sounds in use.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MainMenu implements Screen {

    //Controlles
    private Stage stage;
    private Skin skin, menuskin;
    private TextureAtlas atlas, menuatlas;
    private Table table, table2, table3;

    //Screens
    public GameScreen game_screen;
    HighScore score;
    Settings settings;
    LevelMenu level;

    public Splash splash;
    Zaidimas zaidimas;

    //GUI
    private TextButton button_Play, button_Exit, button_Select;
    private ImageButton button_shop, button_settings, button_fb, button_yt, button_score, button_rate;
    TextureRegionDrawable background;

    //Fonts
    private BitmapFont font100, font175, font300;

    //Sounds
    Sound menus, error;

    Coin coin;
    Title title;



    /**
     * Only stores references; all building happens in show, which must run before render, resize
     * or hide.
     */
    public MainMenu(Splash splash, Zaidimas zaidimas){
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

        //Error
        error = Gdx.audio.newSound(Gdx.files.internal("Sounds/error.mp3"));

        //Sounds
        menus = Gdx.audio.newSound(Gdx.files.internal("Sounds/menu.mp3"));

        //Coin and logo
        coin = new Coin();
        title = new Title();

        // Passes this menu so the game screen can come back to it; a new GameScreen is made each
        // time the menu is shown.
        game_screen = new GameScreen(this, zaidimas,splash);
        level = new LevelMenu(splash, zaidimas);
        score = new HighScore(splash, zaidimas);
        settings = new Settings(splash, zaidimas);

        // Virtual 1080 by 1920 coordinates stretched to the device, the space every bound and draw
        // position here uses.
        stage = new Stage(new StretchViewport(1080, 1920));
        // Without this no button gets touches; the Play handler clears it again before leaving.
        Gdx.input.setInputProcessor(stage);

        atlas = new TextureAtlas("ui/MetalButton.pack");
        menuatlas = new TextureAtlas("ui/Menu.pack");
        skin = new Skin(atlas);
        menuskin = new Skin(menuatlas);
        background = new TextureRegionDrawable(new TextureRegion(new Texture("BackGrounds/chevroncolor.jpg")));

        //GUI
        table2 = new Table();
        table3 = new Table();
        // The skin lets this table use atlas drawables; table2 and table3 only hold image buttons,
        // so they need none.
        table = new Table(skin);
        table.setBounds(0, 0, 1080, 1920);
        // Top strip from y = 1664, 280 high and shifted 200 right, the same place the other
        // screens put their icon row.
        table2.setBounds(200, 1664, 1080, 280);
        // Left half of the screen, 540 wide, starting at y = 1133, just above the title drawn at y
        // = 1100.
        table3.setBounds(-3,1133,540,200 );

        font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"),false);
        font175 = new BitmapFont(Gdx.files.internal("Fonts/175.fnt"),false);
        font300 = new BitmapFont(Gdx.files.internal("Fonts/300.fnt"),false);

        //Actions
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = skin.getDrawable("Button.Up");
        textButtonStyle.down = skin.getDrawable("Button.Down");
        // The label drops one unit while pressed.
        textButtonStyle.pressedOffsetY = -1;
        textButtonStyle.font = font175;

        //Button creation
        button_shop = new ImageButton(menuskin.getDrawable("shop"));
        button_score = new ImageButton(menuskin.getDrawable("highscore"));
        button_settings = new ImageButton(menuskin.getDrawable("settings"));
        button_fb = new ImageButton(menuskin.getDrawable("fb"));
        button_yt = new ImageButton(menuskin.getDrawable("yt"));
        button_rate = new ImageButton(menuskin.getDrawable("rate"));

        button_Exit = new TextButton("Exit", textButtonStyle);
        button_Play = new TextButton("Play", textButtonStyle);
        button_Select = new TextButton("Select enemy", textButtonStyle);


        //Buttons clicked actions
        button_shop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(level);
            }
        });

        button_score.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(score);
            }
        });

        button_settings.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                ((Game)Gdx.app.getApplicationListener()).setScreen(settings);
            }
        });


        button_fb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                // Only calls out to the platform side; the menu stays shown.
                splash.zaidimas.galleryOpener.facebook();
            }
        });

        button_yt.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                splash.zaidimas.galleryOpener.youtube();
            }
        });
        button_rate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                splash.zaidimas.galleryOpener.rate();
            }
        });


        button_Play.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A game can start only after an image is selected; a null path, or one whose file
                // is gone, means none.
                if(splash.zaidimas.galleryOpener.getSelectedFilePath() != null
                        && Gdx.files.absolute(splash.zaidimas.galleryOpener.getSelectedFilePath()).exists()) {
                    // Detaches the stage before the switch, so further clicks cannot reach menu
                    // buttons while the game screen takes over.
                    Gdx.input.setInputProcessor(null);
                    menus.play(GameScreen.VOLUME);
                    ((Game) Gdx.app.getApplicationListener()).setScreen(game_screen);
                }else{
                    error.play(GameScreen.VOLUME);
                    // Paired with the error sound, so a missing or deleted image gives both a
                    // sound and the platform call.
                    splash.zaidimas.galleryOpener.toastit();
                }
            }
        });

        button_Exit.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                // Ends the application; nothing here disposes the screens first.
                Gdx.app.exit();
            }
        });

        button_Select.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menus.play(GameScreen.VOLUME);
                // Asks the platform side to pick an image; the chosen path is read back later
                // through getSelectedFilePath when Play is pressed.
                splash.zaidimas.galleryOpener.getGalleryImagePath();
            }
        });



        table.setBackground(background);
        //Adding to the stage
        table2.add(button_shop).spaceRight(30);
        table2.add(button_score).spaceRight(30);
        table2.add(button_settings).spaceRight(30);
        table2.add(button_rate);

        // Facebook and YouTube buttons side by side, 65 units apart.
        table3.add(button_fb).spaceRight(65);
        table3.add(button_yt);

        // Aligns the buttons to the bottom of the full-screen table, so the space above stays free
        // for the title and icon rows.
        table.align(Align.bottom);
        table.add(button_Play).size(900, 250).spaceBottom(40);
        table.row();
        table.add(button_Select).size(900,250).spaceBottom(40);
        table.row();
        // spaceBottom has no effect on the last row here, so the padBottom of 240 is what lifts
        // the stack 240 units off the bottom edge.
        table.add(button_Exit).size(900, 250).spaceBottom(240).padBottom(240);


        // Added in this order, so coin and title are drawn last, over the tables and background.
        stage.addActor(table);
        stage.addActor(table2);
        stage.addActor(table3);
        stage.addActor(coin);
        stage.addActor(title);
    }

    /**
     * Releases what show() made, which makes them anew. The sounds stay, as the leaving click
     * still plays on them, and so do the screens made here, as one of them is shown next.
     */
    @Override
    public void hide() {
        stage.dispose();
        atlas.dispose();
        menuatlas.dispose();
        menuskin.dispose();
        skin.dispose();
        font100.dispose();
        font175.dispose();
        font300.dispose();
        background.getRegion().getTexture().dispose();
        coin.texture.dispose();
        coin.font100.dispose();
        title.title.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Also disposes zaidimas, level, settings and score, so none may be used after this.
        stage.dispose();
        atlas.dispose();
        menuatlas.dispose();
        menuskin.dispose();
        skin.dispose();
        font100.dispose();
        font175.dispose();
        font300.dispose();

        menus.dispose();
        error.dispose();
        zaidimas.dispose();
        level.dispose();
        settings.dispose();
        score.dispose();
    }

    //Games Logo
    public class Title extends Actor{

        Texture title;

        /**
         * Loads its own texture, which hide releases, since a new Title is made on every show.
         */
        public Title() {
            title = new Texture(Gdx.files.internal("BackGrounds/TITLE.png"));
        }

        public void draw(Batch batch, float alpha){
            // Drawn at its native pixel size, with no scaling; a wider image would run past the
            // right edge of the 1080 virtual width.
            batch.draw(title,-25,1100);
        }
    }

    //shows money
    public class Coin extends Actor{

        Texture texture;
        BitmapFont font100;


        public Coin(){
            texture = new Texture(Gdx.files.internal("Textures/pinigas.png"));
            font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"),false);
        }

        public void draw(Batch batch, float alpha){
            // Icon 150 by 150 at y = 1736, top 1886, in the same place as on the other screens.
            batch.draw(texture,45 , 1920 - 150 - 34,150,150);
            // Shows the stored total from GameScreen.getMoney(), read fresh on every frame.
            font100.draw(batch,"X "+  GameScreen.getMoney(),45+150+10, 1835);
        }
    }
}
