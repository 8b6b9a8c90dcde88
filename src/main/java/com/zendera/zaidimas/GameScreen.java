/*
 * Runs one round of a vertical-scrolling libGDX game: the player's sprite is steered by device
 * tilt, it picks up coins, it avoids an enemy and taps the enemy to hit it. The constructor sets
 * up a y-down 1080×1920 camera, fonts and sounds. The static load() fills the shared textures and
 * sprites and seeds the "EnemyBall" preferences, and it must run before show(), which picks
 * sprites from those preferences. render() first shows a Ready/Set/GO intro, then each frame
 * either handles the pause overlay or calls generalUpdate, which chains the movement, collision
 * and tap methods, and then draws. Static getters and setters read and persist money, background,
 * player choice, high score and ownership flags.
 */
package com.zendera.zaidimas;

import Input.Gesture;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * Most textures and sprites are static, so load() must have filled them before any instance's
 * show() or render() runs, and dispose() frees them for every instance at once.
 */
public class GameScreen implements Screen
{
    Splash splash;
    Zaidimas zaidimas;
    MainMenu mainMenu;
    OrthographicCamera camera;
    /**
     * Enemy hit points; attack() subtracts one per successful tap and resets it to 1 once it drops
     * below 1, so with this start value every enemy falls to a single tap.
     */
    public  int health = 1;//Enemy'io f-ja
    /**
     * Taps on the enemy still allowed this round; attack() ignores taps once it reaches 0, and
     * only the pause menu's back button restores it to 3.
     */
    public  int hits = 3;
    public  int level = 1;
    long tdead;//pakeist pav
    /**
     * Static so that getScore() can read it without an instance; it grows by 60 per second of
     * play, 100 per coin and 500 per enemy knocked out.
     */
    public static long score;
    Enemy enemy;
    /**
     * Stays false until the first successful tap on the enemy; from then on the blood effect is
     * drawn every frame.
     */
    private boolean readytodraw = false; //Particles
    /**
     * While true, render() runs no updates and only draws the intro; the second touch of the intro
     * sets it false.
     */
    private boolean firstlaunch = true;
    /**
     * Set by the first touch during the intro, which shows "Set"; only a touch arriving while it
     * is already true can end the intro.
     */
    private boolean oktodraw = false;
    SpriteBatch batch;
    Vector3 touch;
    Vector3 touchPoint;
    /**
     * Player's top-left corner in camera coordinates; collision() takes k1X+128, k1Y+128 as the
     * centre of the player's circle.
     */
    public float k1X, k1Y;
    /**
     * bgY and bg2Y are the y positions of two stacked background copies that scroll down;
     * backgroundscroll() keeps them exactly 1920 apart.
     */
    public float bgY;
    public float bg2Y;
    public static Sprite sprite_back;
    public static Sprite sprite_back2;
    public static Texture texture_back;
    public static Texture texture_back2;
    public static Texture HUD;
    public static Sprite sprite_HUD;
    /**
     * Cy and Cx are the coin's top-left corner; Cy starts at -500, above the visible area, so the
     * coin scrolls in from the top.
     */
    public float Cy;
    public float Cx;
    public static Texture coin;
    public static Sprite sprite_coin;
    /**
     * Scroll speed in pixels per 1/60 s, multiplied by 60·delta each frame: 12 gives 720 px/s; it
     * rises by 0.5 per level up to 22.
     */
    public float speedY;
    //Pause
    public boolean paused;
    public static Texture buttonpause;
    public static Sprite sprite_buttonpause;
    public static Texture bg_pause;
    public static Sprite sprite_bg_pause;
    public static Texture buttonresume;
    public static Sprite sprite_buttonresume;
    public static Texture buttonback;
    public static Sprite sprite_buttonback;
    BitmapFont font;
    BitmapFont font175;
    BitmapFont font100;
    private Circle circle_pause;
    private Circle circle_resume;
    private Circle circle_back;
    private Circle circle_sound;
    private Circle circle_player;
    private Circle circle_coin;
    public static Texture sound;
    public static Sprite sprite_sound;
    public static Texture mute;
    public static Sprite sprite_mute;
    public static Sprite background;
    public static Sprite background2;
    public static Sprite player;
    public static Texture b2;
    public static Sprite sb2;
    public static Texture b22;
    public static Sprite sb22;
    public static Texture selected;
    public static Sprite sprite_selected;
    public static Texture k2;
    public static Sprite sk2;
    public static Texture k3;
    public static Sprite sk3;
    public static Texture k4;
    public static Sprite sk4;
    public static Texture k5;
    public static Sprite sk5;
    public static Texture k6;
    public static Sprite sk6;
    public static Texture k7;
    public static Sprite sk7;
    public static Texture k8;
    public static Sprite sk8;
    public static Texture k10;
    public static Sprite sk10;
    public static Texture k11;
    public static Sprite sk11;
    public static Texture k12;
    public static Sprite sk12;
    public static Texture k13;
    public static Sprite sk13;
    public static Texture k14;
    public static Sprite sk14;
    public static Texture k15;
    public static Sprite sk15;
    public static Texture k16;
    public static Sprite sk16;
    public static Texture k17;
    public static Sprite sk17;
    public static Texture k18;
    public static Sprite sk18;
    public static Sprite currentsound;
    /**
     * Only ever 1 or 0, toggled in the pause menu, and passed to every play() call, so 0 mutes all
     * effects.
     */
    public static float VOLUME = 1f; //Sound
    Sound hit; //Sounds
    Sound gameover;
    Sound coinup;
    Sound levelup;
    Sound menu;
    public static Texture enemyT; //pakeist pav
    public float deltatime;
    /**
     * Holds the fractional points left over from the last frame so that slow frames and fast
     * frames yield the same score per second.
     */
    private float scoretime;
    /**
     * Coins picked up this round; this is separate from the persisted "money" preference that
     * getMoney() and setMoney() handle.
     */
    public static int money = 0;
    /**
     * Assigned only by load(); every static getter and setter below dereferences it.
     */
    public static Preferences prefs;
    Random rand;
    Pixmap pixmap;
    Pixmap pixmap2;
    Vector3 touchinpause;
    GameOver over;
    private ParticleEffect effect;
    public float eX, eY, firstX;
    Vector2 circlecoords;
    /**
     * collision() builds this with radius 105 and attack() then rebuilds it with radius 125 in the
     * same frame, so the getter sees the radius-125 circle during play.
     */
    private Circle circle_enemy;
    private Circle circle_touch;

    /**
     * The camera is y-down (setToOrtho(true, ...)), which is why fonts are loaded with flipping on
     * and every sprite in load() and show() is flipped vertically.
     */
    public GameScreen(MainMenu mainMenu, Zaidimas zaidimas, Splash splash)  //Constructor
    {
        this.splash = splash;
        this.zaidimas = zaidimas;
        this.mainMenu = mainMenu;
        camera = new OrthographicCamera();
        enemy = new Enemy();
        // All positions and touch circles in this class use this fixed 1080×1920 space, whatever
        // the real screen size.
        camera.setToOrtho(true, 1080, 1920);
        batch = new SpriteBatch();
        touch = new Vector3();
        k1X = 412;
        k1Y = 1400;
        bg2Y = -1920;
        Cy = -500;
        speedY = 12f;
        paused = false;
        // Keeps the BACK key from leaving the app, so generalUpdate() can turn it into a pause.
        Gdx.input.setCatchBackKey(true);
        font = new BitmapFont(Gdx.files.internal("gf.fnt"), Gdx.files.internal("gf_0.tga"), true);
        font.getData().setScale(1.2f);
        font175 = new BitmapFont(Gdx.files.internal("Fonts/175.fnt"), true);
        font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"), true);
        // Set once; nothing in this class moves or zooms the camera afterwards.
        batch.setProjectionMatrix(camera.combined);
        circle_coin = new Circle(0, 0, 50);
        rand = new Random();
        // nextInt(980) gives 0..979, so the 100-pixel-wide coin ends at most at x=1079, inside the
        // 1080 width.
        Cx = rand.nextInt(980);
        // One GameOver instance is built here and reused as the target of every enemy collision.
        over = new GameOver(mainMenu, splash, zaidimas);

        hit = Gdx.audio.newSound(Gdx.files.internal("Sounds/hit.mp3"));
        gameover = Gdx.audio.newSound(Gdx.files.internal("Sounds/gameover.mp3"));
        coinup = Gdx.audio.newSound(Gdx.files.internal("Sounds/coin.mp3"));
        levelup = Gdx.audio.newSound(Gdx.files.internal("Sounds/level.mp3"));
        menu = Gdx.audio.newSound(Gdx.files.internal("Sounds/menu.mp3"));
    }

    /**
     * Picks this round's background and player sprites from the stored preferences, rebuilds the
     * circular picture from the gallery file and creates a fresh particle effect.
     */
    @Override
    public void show() //When the game screen is called
    {
        //Background selection
        switch(getBackground())
        {
            case 0:
                background = sprite_back;
                background2 = sprite_back2;
                break;
            case 1:
                background = sb2;
                background2 = sb22;
                break;
        }

        // Stored values 0 and 2 both select sk2; a value with no case, such as 1 or 9, keeps
        // whatever player sprite was assigned before.
        switch(getPlayer())
        {
            case 0:
                player = sk2;
                break;
            case 2:
                player = sk2;
                break;
            case 3:
                player = sk3;
                break;
            case 4:
                player = sk4;
                break;
            case 5:
                player = sk5;
                break;
            case 6:
                player = sk6;
                break;
            case 7:
                player = sk7;
                break;
            case 8:
                player = sk8;
                break;
            case 10:
                player = sk10;
                break;
            case 11:
                player = sk11;
                break;
            case 12:
                player = sk12;
                break;
            case 13:
                player = sk13;
                break;
            case 14:
                player = sk14;
                break;
            case 15:
                player = sk15;
                break;
            case 16:
                player = sk16;
                break;
            case 17:
                player = sk17;
                break;
            case 18:
                player = sk18;
                break;
        }
        // The detector takes halfTapSquareSize 1, tapCountInterval 0.5 s, longPressDuration 1.5 s
        // and maxFlingDelay 1.5 s, and passes gestures to a Gesture listener.
        Gdx.input.setInputProcessor(new GestureDetector(1, 0.5f, 1.5f, 1.5f, new Gesture()));

        // The picture is rebuilt only if the chosen file exists; otherwise sprite_selected keeps
        // its previous value.
        if (Gdx.files.absolute(mainMenu.splash.zaidimas.galleryOpener.getSelectedFilePath()).exists()){
            // drawPixmap scales the whole source image into 250×250, so a 1000×500 photo ends up
            // squeezed to half its width relative to its height.
            pixmap = new Pixmap(250,250,Pixmap.Format.RGBA8888);
            pixmap2 = new Pixmap(Gdx.files.absolute(mainMenu.splash.zaidimas.galleryOpener.getSelectedFilePath()));
            pixmap.drawPixmap(pixmap2, 0, 0, pixmap2.getWidth(), pixmap2.getHeight(), 0, 0, 250, 250);

            // target starts fully transparent; a filled opaque circle marks which pixels of the
            // scaled picture are kept.
            Pixmap target = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
            //Make entire image transparent
            target.setColor(new Color(1f,1f,1f,0f));
            target.fill();

            //Draw circle shape on target
            target.setColor(new Color(1f,1f,1f,1f));
            // A radius of 125 is half of 250, so the circle touches all four edges of the 250×250
            // image.
            target.fillCircle(pixmap.getWidth()/2, pixmap.getHeight()/2, 125);

            for(int x=0; x<target.getWidth(); x++)
            {
                for(int y=0; y<target.getHeight(); y++)
                {
                    // In RGBA8888 the lowest byte of a pixel is alpha, so 255 marks a pixel inside
                    // the opaque circle; only those pixels are replaced with the picture's colour,
                    // and the corners stay transparent.
                    if((target.getPixel(x, y) & 0x000000ff)==255)
                    {
                        target.drawPixel(x, y, pixmap.getPixel(x, y));
                    }
                }
            }
            // The texture is made from the masked target before any of the three pixmaps are
            // disposed.
            Texture circleTexture = new Texture(target, Pixmap.Format.RGBA8888, false);
            pixmap.dispose();
            pixmap2.dispose();
            target.dispose();
            circleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // The previous round's picture is freed as this one replaces it.
            if (sprite_selected != null) sprite_selected.getTexture().dispose();
            sprite_selected = new Sprite (circleTexture);
            // Flipped to match the y-down camera, like every sprite in load().
            sprite_selected.flip(false, true);
            // A centred origin makes rotate() turn the picture about its middle, which is the
            // point generalUpdate() places on the enemy.
            sprite_selected.setOrigin(sprite_selected.getWidth()/2, sprite_selected.getHeight()/2);
            // Orientation values 3, 6 and 8 turn the sprite by 180, 90 and -90 degrees; any other
            // value leaves it as loaded.
            switch(mainMenu.splash.zaidimas.galleryOpener.getOrientation()){
                case (3):
                    sprite_selected.rotate(180);
                    break;
                case (6):
                    sprite_selected.rotate(90);
                    break;
                case (8):
                    sprite_selected.rotate(-90);
                    break;
            }
        }
        // A new effect is created on each show() because hide() disposes the previous one.
        effect = new ParticleEffect();
        // The second argument is the directory in which the effect's particle images are looked
        // up.
        effect.load(Gdx.files.internal("Effects/blood.p"), Gdx.files.internal("Effects")); //Load out particleEffect
        effect.start();

    }
    /**
     * Each frame: clear, update (unless still in the intro), then draw; the update half either
     * serves the pause menu or advances the game, never both.
     */
    @Override
    public void render(float delta) //Main rendering, update functions
    {
        Gdx.gl.glClearColor(0.95f,0.95f,0.95f,0.95f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // Before GO, neither pause input nor game logic runs, so the enemy, coin and score stay
        // frozen during the intro.
        if (firstlaunch != true) {
            if (paused == true) {  //PAUSE IN-GAME
                // Screen pixels are unprojected into the 1080×1920 camera space, the same space as
                // the button circles below.
                Vector3 touchinpause = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
                camera.unproject(touchinpause);
                Vector2 touch = new Vector2(touchinpause.x, touchinpause.y);
                // Each circle is centred on its 140×140 button drawn further down: resume at
                // 660,1230 gives centre 730,1300; sound at 470 gives 540; back at 280 gives 350;
                // the radius is half of 140.
                circle_resume = new Circle(730, 1300, 70);
                circle_back = new Circle(350, 1300, 70);
                circle_sound = new Circle(540, 1300, 70);
                // Brings currentsound in line with VOLUME before the overlay is drawn this frame.
                soundas();
                if (Gdx.input.justTouched() && circle_resume.contains(touch)) {
                    paused = false;
                    menu.play(VOLUME);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (Gdx.input.justTouched() && circle_sound.contains(touch))//Turning sound on/off
                {
                    // Because VOLUME only ever holds 0 or 1, exact float comparison is enough, and
                    // each tap flips it once.
                    if (VOLUME == 1) {
                        VOLUME = 0.0f;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    else if (VOLUME == 0) {
                        VOLUME = 1.0f;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Back to menu puts every round value back to its starting value, including the
                // static money and score, so the next show() begins a fresh round.
                if (Gdx.input.justTouched() && circle_back.contains(touch)) {
                    menu.play(VOLUME);
                    money = 0;
                    score = 0;
                    health = 1;
                    hits = 3;
                    level = 1;
                    speedY = 12f;
                    ((Game) Gdx.app.getApplicationListener()).setScreen(mainMenu);
                }
            }

            else
            {
                // The particle effect advances only here, so it freezes while paused or during the
                // intro.
                generalUpdate(camera);
                effect.update(delta);
            }
        }

        batch.begin();

        // Intro trace: the first touch finds oktodraw false, so only the last check fires and sets
        // it. Every later frame draws "Set". The next touch passes the first check, plays the
        // sound and ends the intro. Because the GO check runs before oktodraw is set, a single
        // touch cannot do both.
        if (firstlaunch){
            batch.draw(background, 0, 0, 1080, 1920);
            batch.draw(background, 0, bgY, 1080, 1920);
            batch.draw(background2, 0, bg2Y, 1080, 1920);
            font175.draw(batch, "Ready?",320,830);
            if (Gdx.input.justTouched() && oktodraw){
                font175.draw(batch, "GO!", 430, 1280);
                menu.play(VOLUME);
                firstlaunch = false;
            }
            if (oktodraw){
                font175.draw(batch, "Set", 440, 1050);
            }
            if (Gdx.input.justTouched()){
                oktodraw = true;
            }
        }

        else{
            // A fixed full-screen copy is drawn first, beneath the two scrolling copies.
            batch.draw(background2, 0, 0, 1080, 1920);

            batch.draw(background, 0,bgY,1080,1920);
            batch.draw(background2, 0,bg2Y,1080,1920);
            // The circular picture, positioned on the enemy's point in generalUpdate(), is the
            // only thing drawn where the enemy is.
            sprite_selected.draw(batch);

            batch.draw(sprite_coin, Cx,Cy,100,100);

            batch.draw(player, k1X,k1Y);

            // HUD overlay covers the whole screen above the game objects; the texts and icons
            // after it sit on top.
            batch.draw(sprite_HUD,0,0, 1080, 1920);
            font100.draw(batch, "Score:"+score, 250, 30);
            font100.draw(batch, "Hits left:"+hits, 700, 30);

            batch.draw(sprite_coin,250,120,100,100);
            font100.draw(batch, "X "+money, 370, 140);
            font100.draw(batch, "Level:"+level, 702, 140);


            batch.draw(sprite_buttonpause, 45,45,120,120);
        }

        if (readytodraw){
            effect.draw(batch);
        }

        // Drawn last so that the pause panel and its buttons cover everything else.
        if (paused == true){
            batch.draw(sprite_bg_pause, 90,800);
            batch.draw(sprite_buttonresume, 660,1230,140,140);
            batch.draw(currentsound, 470,1230,140,140);
            batch.draw(sprite_buttonback, 280,1230,140,140);
            font175.draw(batch, "Paused",300,860);
        }

        batch.end();
    }

    //GENERAL UPDATE //Called when game is not paused
    public void generalUpdate(OrthographicCamera camera)
    {
        // Re-read from Gdx here rather than taken from render()'s delta; backgroundscroll() reads
        // it again.
        deltatime = Gdx.graphics.getDeltaTime();

        // isKeyPressed polls the key's current state, so holding BACK keeps setting paused on
        // every update.
        if(Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.BACK))
        {
            paused = true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The picture is 250×250, so subtracting 125 from both coordinates centres it on the
        // enemy's point.
        sprite_selected.setPosition(enemy.geteX() - 125, enemy.geteY()-125);

        // Order matters: the pause check comes first, and collision() and attack() use the enemy
        // position that enemy.Update() has just moved.
        paused();
        inBounds();
        backgroundscroll(); //Scroll the background
        enemy.Update(); //Update the enemy class
        soundas();
        collision();
        coinmove();
        attack(camera);
        // 60 points a second; the fraction a frame leaves is carried to the next.
        scoretime += deltatime*60;
        score += (long) scoretime;
        scoretime -= (long) scoretime;
        // Tilt steering: a reading of 2 at 60 fps gives 2·60·(1/60)·2 = 4 pixels to the left per
        // frame. It runs after inBounds(), so any overshoot is clamped on the next frame.
        k1X -= Gdx.input.getAccelerometerX()*60*deltatime*2;
    }

    /**
     * Builds the pause button's hit circle each frame and pauses on a fresh touch inside it.
     */
    public void paused() {
        //creating touch vector and unprojecting screen to camera coordinates
        Vector3 touchp = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(touchp);
        //unproject returns a transformed 3D vector
        Vector2 touch = new Vector2(touchp.x, touchp.y);
        // Centre 105,105 with radius 60 matches the 120×120 button drawn at 45,45 (45+60 = 105).
        circle_pause = new Circle(105,105,60); //pause button circle
        if(Gdx.input.justTouched() && circle_pause.contains(touch)) //Pause button
        {
            paused = true;
            menu.play(VOLUME);
        }
    }

    /**
     * Chooses the pause menu's sound icon: mute when VOLUME is 0, otherwise the sound icon.
     */
    public void soundas(){
        if (VOLUME == 0.0f) {
            currentsound = sprite_mute;
        }
        else {
            currentsound = sprite_sound;
        }
    }

    //Background scroll + enemy speed
    public void backgroundscroll()
    {
        deltatime = Gdx.graphics.getDeltaTime();
        // At the starting speed of 12 both copies move 720 px/s whatever the frame rate.
        bgY += speedY*60*deltatime;
        bg2Y += speedY*60*deltatime;
        // Once a copy is fully below the screen it jumps up two screen heights and keeps the
        // overshoot: 1925 becomes -1915, so the copies stay 1920 apart with no seam.
        if (bgY>=1920)
        {
            bgY = bgY + (-1920*2);
        }
        // Levels advance only when bg2Y wraps, once per 3840 px scrolled. From 12, twenty steps of
        // 0.5 reach 22. level starts at 1 and stops at 20 after nineteen steps, so the last speed
        // step happens without a level-up.
        if (bg2Y>=1920)
        {
            bg2Y = bg2Y + (-1920*2);
            if (speedY < 22) {
                speedY += 0.5;
                if (level<20) {
                    level++;
                    levelup.play(VOLUME);
                }
            }
            // The enemy is handed the current speed on every wrap, including after speedY has
            // reached its cap.
            enemy.setSpeedas(speedY);
        }
    }

    public void coinmove(){
        // Moves at the same rate as the background, so the coin appears fixed to the scrolling
        // ground.
        Cy += (speedY)*60*Gdx.graphics.getDeltaTime();
        // A coin that scrolls past the bottom is moved a full screen above the top; Cx is not
        // redrawn, so it comes back in the same column.
        if (Cy>1920){
            Cy = -1920;
        }
    }

    public void coins(){
    }

    /**
     * Rebuilds the player, enemy and coin circles from the current positions, then handles an
     * enemy hit (end of round) and a coin pickup.
     */
    public void collision(){
        //Collisions
        circle_player = new Circle(k1X+128, k1Y+128, 63); // x, y, radius
        circle_enemy = new Circle(enemy.geteX(), enemy.geteY(), 105);
        circle_player.setPosition(k1X+128, k1Y+128);
        circle_enemy.setPosition(enemy.geteX(), enemy.geteY());

        circle_coin = new Circle(Cx+50, Cy+50, 30);
        circle_coin.setPosition(Cx+50, Cy+50);

        // Contact with the enemy resets level and speed and switches to the GameOver screen;
        // score, money and hits are left unchanged here.
        if(circle_player.overlaps(circle_enemy))
        {
            level = 1;
            speedY = 12f;
            gameover.play(VOLUME);
            ((Game) Gdx.app.getApplicationListener()).setScreen(over);
        }

        if(circle_player.overlaps(circle_coin))
        {
            score=score+100;
            money++;
            coinup.play(VOLUME);
            // nextInt(1001) gives 0..1000, so the new Cy lies in -2000..-1000, one to two screens
            // above the top, and Cx again lies in 0..979.
            Cy = rand.nextInt(1000+1)-2000;
            Cx = rand.nextInt(980);
        }
    }

    /**
     * Handles a tap on the enemy: the tap point is unprojected into camera space and tested
     * against the enemy circle.
     */
    public void attack(OrthographicCamera camera)
    {
        Vector3 touch = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(touch);
        // Radius 125 matches the 250-pixel circular picture drawn on the enemy, so tapping
        // anywhere on it counts.
        circle_enemy = new Circle(enemy.geteX(), enemy.geteY(), 125);
        // A radius of 1 makes the overlap test effectively a point-in-circle test.
        circle_touch = new Circle(touch.x, touch.y, 1);//mazesnis radius

        // Each tap that hits costs one of hits, including the tap that knocks the enemy out, so
        // with 3 hits at most three enemies can be knocked out per round.
        if (hits > 0) {
            if (Gdx.input.justTouched() && circle_touch.overlaps(circle_enemy)) {
                readytodraw = true; //turns on the particles
                // The blood effect restarts at the tap point each time the enemy is hit.
                effect.setPosition(touch.x, touch.y);
                effect.reset();
                health -= 1;//enemy funkcija
                hits -= 1;//enemy funkcija
                hit.play(VOLUME);
                // With health starting at 1, every hit lands here: the enemy is moved to x=300, a
                // full screen above the top, 500 points are added and health is restored for the
                // next enemy.
                if (health < 1) {
                    enemy.seteX(300);//enemy funkcija // OK
                    enemy.seteY(-1920); // OK
                    score = score + 500;//OK
                    health = 1;//enemy funkcija//ok
                }
            }
        }
    }

    /**
     * Must run once before any screen's show() and before any static preference accessor is
     * called, since it assigns prefs and every shared texture and sprite.
     */
    public static void load() //everything thats loaded into the memory once gdx initialises
    {
        //Preferences saving
            prefs = Gdx.app.getPreferences("EnemyBall");
            // Defaults are written only for missing keys, so stored coins, purchases and scores
            // are kept; nothing here calls flush, so the defaults reach storage only when a setter
            // flushes.
            if (!prefs.contains("money"))
            {
                prefs.putInteger("money", 0);
            }
            if (!prefs.contains("background"))
            {
                prefs.putInteger("background", 0);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("HighScore"))
            {
                prefs.putLong("HighScore", 0);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned2"))
            {
                // Skin 2 starts owned and all the others start unowned, matching the default
                // player value 2 below.
                prefs.putBoolean("owned2", true);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned3"))
            {
                prefs.putBoolean("owned3", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned4"))
            {
                prefs.putBoolean("owned4", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned5"))
            {
                prefs.putBoolean("owned5", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned6"))
            {
                prefs.putBoolean("owned6", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned7"))
            {
                prefs.putBoolean("owned7", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned8"))
            {
                prefs.putBoolean("owned8", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned10"))
            {
                prefs.putBoolean("owned10", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned11"))
            {
                prefs.putBoolean("owned11", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned12"))
            {
                prefs.putBoolean("owned12", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned13"))
            {
                prefs.putBoolean("owned13", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned14"))
            {
                prefs.putBoolean("owned14", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned15"))
            {
                prefs.putBoolean("owned15", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned16"))
            {
                prefs.putBoolean("owned16", false);
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("owned17"))
            {
                prefs.putBoolean("owned17", false);
                prefs = Gdx.app.getPreferences("EnemyBall");
                if (!prefs.contains("owned18"))
                {
                    prefs.putBoolean("owned18", false);
                }
            }
            prefs = Gdx.app.getPreferences("EnemyBall");
            if (!prefs.contains("player"))
            {
                // Value 2 makes show() select sk2.
                prefs.putInteger("player", 2);
            }
            //Background loading - maybe its possible to do it in a different way?
            texture_back = new Texture(Gdx.files.internal("Textures/wood.jpg"));
            texture_back.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_back = new Sprite(texture_back);
            sprite_back.flip(false, true);

            // The same image is loaded into a second texture so that background2 has its own
            // sprite.
            texture_back2 = new Texture(Gdx.files.internal("Textures/wood.jpg"));
            texture_back2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_back2 = new Sprite(texture_back2);
            sprite_back2.flip(false, true);

            b2 = new Texture(Gdx.files.internal("Textures/zalias.jpg"));
            b2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sb2 = new Sprite(b2);
            sb2.flip(false, true);

            b22 = new Texture(Gdx.files.internal("Textures/zalias.jpg"));
            b22.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sb22 = new Sprite(b22);
            sb22.flip(false, true);

            buttonpause = new Texture(Gdx.files.internal("ui/paused.png"));
            buttonpause.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_buttonpause = new Sprite(buttonpause);
            sprite_buttonpause.flip(false, true);

            bg_pause = new Texture(Gdx.files.internal("ui/bigpause.png"));
            bg_pause.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_bg_pause = new Sprite(bg_pause);
            sprite_bg_pause.flip(false, true);

            buttonresume = new Texture(Gdx.files.internal("ui/resume.png"));
            buttonresume.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_buttonresume = new Sprite(buttonresume);
            sprite_buttonresume.flip(false, true);

            buttonback = new Texture(Gdx.files.internal("ui/back.png"));
            buttonback.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_buttonback = new Sprite(buttonback);
            sprite_buttonback.flip(false, true);

            coin = new Texture(Gdx.files.internal("Textures/pinigas.png"));
            coin.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_coin = new Sprite(coin);
            sprite_coin.flip(false, true);

            HUD = new Texture(Gdx.files.internal("ui/HUDAS.png"));
            HUD.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_HUD = new Sprite(HUD);
            sprite_HUD.flip(false, true);

            mute = new Texture(Gdx.files.internal("ui/mute.png"));
            mute.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_mute = new Sprite(mute);
            sprite_mute.flip(false, true);

            sound = new Texture(Gdx.files.internal("ui/sound.png"));
            sound.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sprite_sound = new Sprite(sound);
            sprite_sound.flip(false, true);

            //SKINS

            k2 = new Texture(Gdx.files.internal("Balls/k2.png"));
            k2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // Sprite skN for each Balls/kN.png is what show() assigns for stored player value N;
            // the numbering has no 1 or 9.
            sk2 = new Sprite(k2);
            sk2.flip(false, true);

            k3 = new Texture(Gdx.files.internal("Balls/k3.png"));
            k3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk3 = new Sprite(k3);
            sk3.flip(false, true);

            k4 = new Texture(Gdx.files.internal("Balls/k4.png"));
            k4.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk4 = new Sprite(k4);
            sk4.flip(false, true);

            k5 = new Texture(Gdx.files.internal("Balls/k5.png"));
            k5.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk5 = new Sprite(k5);
            sk5.flip(false, true);

            k6 = new Texture(Gdx.files.internal("Balls/k6.png"));
            k6.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk6 = new Sprite(k6);
            sk6.flip(false, true);

            k7 = new Texture(Gdx.files.internal("Balls/k7.png"));
            k7.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk7 = new Sprite(k7);
            sk7.flip(false, true);

            k8 = new Texture(Gdx.files.internal("Balls/k8.png"));
            k8.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk8 = new Sprite(k8);
            sk8.flip(false, true);

            k10 = new Texture(Gdx.files.internal("Balls/k10.png"));
            k10.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk10 = new Sprite(k10);
            sk10.flip(false, true);

            k11 = new Texture(Gdx.files.internal("Balls/k11.png"));
            k11.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk11 = new Sprite(k11);
            sk11.flip(false, true);

            k12 = new Texture(Gdx.files.internal("Balls/k12.png"));
            k12.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk12 = new Sprite(k12);
            sk12.flip(false, true);

            k13 = new Texture(Gdx.files.internal("Balls/k13.png"));
            k13.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk13 = new Sprite(k13);
            sk13.flip(false, true);

            k14 = new Texture(Gdx.files.internal("Balls/k14.png"));
            k14.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk14 = new Sprite(k14);
            sk14.flip(false, true);

            k15 = new Texture(Gdx.files.internal("Balls/k15.png"));
            k15.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk15 = new Sprite(k15);
            sk15.flip(false, true);

            k16 = new Texture(Gdx.files.internal("Balls/k16.png"));
            k16.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk16 = new Sprite(k16);
            sk16.flip(false, true);

            k17 = new Texture(Gdx.files.internal("Balls/k17.png"));
            k17.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk17 = new Sprite(k17);
            sk17.flip(false, true);

            k18 = new Texture(Gdx.files.internal("Balls/k18.png"));
            k18.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            sk18 = new Sprite(k18);
            sk18.flip(false, true);
    }
    /*Getters and setters*/
    public static void setMoney (int val){ //temp money
        // Every setter in this group flushes right after putting, so each change is written at
        // once.
        prefs.putInteger("money", val);
        prefs.flush();
    }
    /**
     * Reads the stored coin total, which is separate from the per-round static money field that
     * money() returns.
     */
    public static int getMoney (){ //temp money
        return prefs.getInteger("money");
    }
    public static void setBackground (int val){ //background
        // show() reads this value on its next run to pick the background pair.
        prefs.putInteger("background", val); //koks backgroundas bus ikeltas shop'e
        prefs.flush();
    }
    public static int getBackground (){ //background
        return prefs.getInteger("background");
    }
    public static void setPlayer (int val){ //player
        // show() reads this value on its next run to pick the player sprite.
        prefs.putInteger("player", val); //koks playeris bus ikeltas shop'e
        prefs.flush();
    }
    public static long getHighScore (){ //highScore getter
        // High score is stored as a long, matching the long type of score.
        return prefs.getLong("HighScore");
    }
    public static void setHighScore (long val){ //highScore setter
        prefs.putLong("HighScore", val);
        prefs.flush();
    }
    public static int getPlayer (){ //player getter
        return prefs.getInteger("player");
    }
    /**
     * Returns the coins collected this round, not the stored total.
     */
    public static int money (){ //money getter
        return money;
    }
    public static long getScore (){ //score getter
        return score;
    }
    public static boolean get2(){
        // Each getN/setN pair below maps to the key ownedN and reads or writes whether skin N is
        // owned; a missing key reads as false.
        return prefs.getBoolean("owned2");
    }
    public static void set2(boolean val){
        prefs.putBoolean("owned2", val);
        prefs.flush();
    }
    public static boolean get3(){
        return prefs.getBoolean("owned3");
    }
    public static void set3(boolean val){
        prefs.putBoolean("owned3", val);
        prefs.flush();
    }
    public static boolean get4(){
        return prefs.getBoolean("owned4");
    }
    public static void set4(boolean val){
        prefs.putBoolean("owned4", val);
        prefs.flush();
    }
    public static boolean get5(){
        return prefs.getBoolean("owned5");
    }
    public static void set5(boolean val){
        prefs.putBoolean("owned5", val);
        prefs.flush();
    }
    public static boolean get6(){
        return prefs.getBoolean("owned6");
    }
    public static void set6(boolean val){
        prefs.putBoolean("owned6", val);
        prefs.flush();
    }
    public static boolean get7(){
        return prefs.getBoolean("owned7");
    }
    public static void set7(boolean val){
        prefs.putBoolean("owned7", val);
        prefs.flush();
    }
    public static boolean get8(){
        return prefs.getBoolean("owned8");
    }
    public static void set8(boolean val){
        prefs.putBoolean("owned8", val);
        prefs.flush();
    }
    public static boolean get10(){
        return prefs.getBoolean("owned10");
    }
    public static void set10(boolean val){
        prefs.putBoolean("owned10", val);
        prefs.flush();
    }
    public static boolean get11(){
        return prefs.getBoolean("owned11");
    }
    public static void set11(boolean val){
        prefs.putBoolean("owned11", val);
        prefs.flush();
    }
    public static boolean get12(){
        return prefs.getBoolean("owned12");
    }
    public static void set12(boolean val){
        prefs.putBoolean("owned12", val);
        prefs.flush();
    }
    public static boolean get13(){
        return prefs.getBoolean("owned13");
    }
    public static void set13(boolean val){
        prefs.putBoolean("owned13", val);
        prefs.flush();
    }
    public static boolean get14(){
        return prefs.getBoolean("owned14");
    }
    public static void set14(boolean val){
        prefs.putBoolean("owned14", val);
        prefs.flush();
    }
    public static boolean get15(){
        return prefs.getBoolean("owned15");
    }
    public static void set15(boolean val){
        prefs.putBoolean("owned15", val);
        prefs.flush();
    }
    public static boolean get16(){
        return prefs.getBoolean("owned16");
    }
    public static void set16(boolean val){
        prefs.putBoolean("owned16", val);
        prefs.flush();
    }
    public static boolean get17(){
        return prefs.getBoolean("owned17");
    }
    public static void set17(boolean val){
        prefs.putBoolean("owned17", val);
        prefs.flush();
    }
    public static boolean get18(){
        return prefs.getBoolean("owned18");
    }
    public static void set18(boolean val){
        prefs.putBoolean("owned18", val);
        prefs.flush();
    }

    public static boolean getb2(){
        // The ownedb2 key is not seeded by load(), so it reads as false until setb2 stores it.
        return prefs.getBoolean("ownedb2");
    }
    public static void setb2(boolean val){
        prefs.putBoolean("ownedb2", val);
        prefs.flush();
    }
    //////////////////
    //												//
    //	INBOUNDS    //
    //												//
    //////////////////
    public void inBounds()
    {
        // Keeps the player's x between -63 and 887, which puts the collision centre (x+128)
        // between 65 and 1015 inside the 1080 width; y is capped at 1726.
        if(k1X < -64)
            k1X = -63;
        if(k1X > 888)
            k1X = 887;
        if(k1Y > 1727)
            k1Y = 1726;
    }
    //////////////////
    //												//
    //	RESIZE		//
    //												//
    //////////////////
    @Override
    public void resize(int width, int height) {

    }


    //////////////////////
    //													//
    //	PAUSE, RESUME	//
    //													//
    /////////////////////
    @Override
    public void pause() {

    }
    @Override
    public void resume() {

    }

    ///////////////////
    //												//
    //	DISPOSING	//
    //												//
    ///////////////////
    @Override
    public void dispose() {
        // Frees the static textures from load(), this instance's sounds, batch, fonts and pixmaps,
        // and then the screens and zaidimas passed to the constructor, so nothing here can be
        // drawn afterwards.
        texture_back.dispose();
        texture_back2.dispose();
        enemyT.dispose();
        buttonpause.dispose();
        selected.dispose();
        bg_pause.dispose();
        buttonback.dispose();
        buttonresume.dispose();
        coin.dispose();
        HUD.dispose();
        mute.dispose();
        sound.dispose();

        k2.dispose();
        k3.dispose();
        k4.dispose();
        k5.dispose();
        k6.dispose();
        k7.dispose();
        k8.dispose();
        k10.dispose();
        k11.dispose();
        k12.dispose();
        k13.dispose();
        k14.dispose();
        k15.dispose();
        k16.dispose();
        k17.dispose();
        k18.dispose();

        // The effect is disposed here as well as in hide().
        effect.dispose(); //particles
        hit.dispose();
        menu.dispose();
        gameover.dispose();
        coinup.dispose();
        levelup.dispose();
        batch.dispose();
        font100.dispose();
        font175.dispose();

        pixmap.dispose();
        pixmap2.dispose();
        mainMenu.dispose();
        over.dispose();
        splash.dispose();
        zaidimas.dispose();

    }

    /**
     * Game.setScreen() calls this when switching away, for example to GameOver after a collision
     * or to mainMenu from the pause menu.
     */
    public void hide()
    {
        // show() loads the effect anew.
        effect.dispose();
    }

    /**
     * Returns the circle last built by collision() or attack(); it is null before the first
     * update.
     */
    public Circle getCircle_enemy() {
        return circle_enemy;
    }

    /**
     * Current scroll speed, between 12 and 22 during play.
     */
    public float getSpeedY(){
        return speedY;
    }
}
