/*
 * A libGDX shop screen where the player picks or buys ball skins and backgrounds with coins kept
 * in GameScreen's static state. show() builds the stage, loads atlases, fonts and sounds, and
 * wires click listeners that read and write GameScreen's money, ownership flags, selected player
 * and background. render() draws the stage and, whenever GameScreen's selection differs from what
 * it last showed, rebuilds the button rows so a "Selected" label sits under the chosen button.
 * hide() releases what show() created, and show() must run before render(), resize() or hide(),
 * since those read fields only show() sets.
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class LevelMenu implements Screen {

	private Stage stage;
	/**
	 * table fills the screen with the background image, table3 is the top bar of navigation
	 * buttons, and table2 and table6 each hold one scroll pane.
	 */
	private Table table2, table, table3, table6;
	Textas textas;
	private Skin skin;
	private Skin backgroundskin;
	private ImageButton k2, k3, k4, k5, k6, k7, k8;
	private TextureAtlas atlas;
	private TextureAtlas backgroundatlas;
	private TextureAtlas menuatlas;
	private Skin menuskin;
	private ImageButton button_back, button_score, button_settings;
	Splash splash;
	MainMenu menu;
	BitmapFont font;
	Coin coin;
	Settings settings;
	ScrollPane.ScrollPaneStyle scrollPaneStyle;
	Label.LabelStyle style;
	Label label4;
	Label label5;
	Zaidimas zaidimas;
	private ImageButton k10;
	private ImageButton k11;
	private ImageButton k12;
	private ImageButton k13;
	private ImageButton k14;
	private ImageButton k15;
	private ImageButton k16;
	private ImageButton k17;
	private ImageButton k18;
	/**
	 * table4 holds the player buttons with their "Selected" row, and table5 does the same for
	 * backgrounds; render() clears and refills both.
	 */
	private Table table4;
	private Table table5;
	HighScore score;
	private ImageButton woodBackgroundButton;
	private ImageButton zaliasBackgroundButton;
	/**
	 * menus plays on every button click, buy on a successful purchase and error on a refused one;
	 * all three are created anew in each show().
	 */
	Sound buy, error, menus;
	private ImageButton button_rate;
	ScrollPane scrollpane, scrollpane2;
	TextureRegionDrawable background;
	/**
	 * The player and background ids that table4 and table5 were last built for; render() compares
	 * them with GameScreen each frame, and show() puts -1 in shownPlayer to force a rebuild.
	 */
	private int shownPlayer, shownBackground;

	/**
	 * Only stores the two references; every widget, asset and sub-screen is made in show(), so
	 * this screen must be shown before any other Screen method runs.
	 */
	public LevelMenu(Splash splash, Zaidimas zaidimas) {
		this.splash = splash;
		this.zaidimas = zaidimas;
	}

	/**
	 * Clears to black, advances and draws the stage, then rebuilds the selection rows only if
	 * GameScreen's player or background changed since the last rebuild.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor( 0f, 0f, 0f, 1f );
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		stage.act( delta );
		stage.draw();
		// The rows are built anew only when the choice changes, so "Selected" follows it and no
		// cells pile up.
		if (GameScreen.getPlayer() == shownPlayer && GameScreen.getBackground() == shownBackground) {
			return;
		}
		// Recorded before rebuilding, so the next frame sees a match and returns early until a
		// listener changes the choice again.
		shownPlayer = GameScreen.getPlayer();
		shownBackground = GameScreen.getBackground();
		// clearChildren drops both the actors and their cells; without it every change would
		// append another row of buttons and labels.
		table4.clearChildren();
		table5.clearChildren();
		// All sixteen player buttons go into one row. row() ends it, so the "Selected" labels added
		// to table4 below start on a new row under the buttons.
		table4.add(k2, k3, k4, k5, k6, k7, k8, k10, k11, k12, k13, k14, k15, k16, k17, k18);
		table4.row();
		// Same layout as table4: the two background buttons fill one row, and their labels go
		// beneath them.
		table5.add(woodBackgroundButton);
		table5.add(zaliasBackgroundButton);
		table5.row();
		// label5 is one actor, so when it is added to several cells it ends up in the last of
		// them. One add puts it in column 1 under wood (background 0), and two adds put it in
		// column 2 under zalias (background 1).
		if (GameScreen.getBackground() == 0) {
			table5.add(label5);
		}
		if (GameScreen.getBackground() == 1) {
			table5.add(label5, label5);
		}
		// Same trick as label5: the number of adds picks the column, and the branches follow the
		// button order k2..k8, k10..k18. For example, player 5 adds four cells, so the label lands
		// in column four under k5. Player 10 adds eight, which is the column after k8. Players 0
		// and 2 both mark k2, and ids with no branch, such as 1 or 9, add no label.
		if (GameScreen.getPlayer() == 0) {
			table4.add(label4);
		}
		if (GameScreen.getPlayer() == 2) {
			table4.add(label4);
		}
		if (GameScreen.getPlayer() == 3) {
			table4.add(label4, label4);
		}
		if (GameScreen.getPlayer() == 4) {
			table4.add(label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 5) {
			table4.add(label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 6) {
			table4.add(label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 7) {
			table4.add(label4, label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 8) {
			table4.add(label4, label4, label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 10) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 11) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 12) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 13) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 14) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 15) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4,
					label4);
		}
		if (GameScreen.getPlayer() == 16) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4,
					label4, label4);
		}
		if (GameScreen.getPlayer() == 17) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4,
					label4, label4, label4);
		}
		if (GameScreen.getPlayer() == 18) {
			table4.add(label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4, label4,
					label4, label4, label4, label4);
		}
	}
	@Override
	public void resize(int width, int height) {
		// The stage uses a 1080 by 1920 StretchViewport, so every coordinate in this class is in
		// that virtual space. The third argument recentres the camera so that space keeps filling
		// the resized window.
		stage.getViewport().update( width, height, true );

	}
	@Override
	public void show() {

		// Loaded before the listeners below are created, since every listener plays one of these
		// sounds.
		menus = Gdx.audio.newSound(Gdx.files.internal("Sounds/menu.mp3"));
		buy   = Gdx.audio.newSound(Gdx.files.internal("Sounds/buy.mp3"));
		error = Gdx.audio.newSound(Gdx.files.internal("Sounds/error.mp3"));
		// The back, settings and high score buttons switch to these instances, which are built
		// anew on each show().
		settings = new Settings(splash, zaidimas);
		score = new HighScore(splash, zaidimas);
		menu = new MainMenu(splash, zaidimas );
		coin = new Coin();
		textas = new Textas();
		font = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"));
		font.getData().setScale(0.7f);
		// The input processor must be set after the stage exists, and it routes touches to the
		// stage's buttons only while this screen is showing.
		stage = new Stage(new StretchViewport(1080, 1920 ));
		Gdx.input.setInputProcessor( stage );
		atlas = new TextureAtlas ("Shop/Balls.pack");
		menuatlas = new TextureAtlas ("ui/Menu.pack");
		backgroundatlas = new TextureAtlas(Gdx.files.internal("ui/backg.pack"));
		skin = new Skin(atlas);
		backgroundskin = new Skin(backgroundatlas);
		// The player and background marks need two separate labels because one actor can sit in
		// only one table, but both share one style.
		style = new Label.LabelStyle(font, Color.BLACK);
		label4 = new Label("Selected", style);
		label5 = new Label("Selected", style);
		menuskin = new Skin(menuatlas);
		table = new Table(skin);
		table3 = new Table();
		table2 = new Table();
		table4 = new Table();
		table5 = new Table();
		table6 = new Table();

		// Bounds in the 1080 by 1920 virtual space: table3 sits at the top edge, table6 in the
		// lower part, and table covers the whole screen.
		table3.setBounds(200, 1664, 1080, 280);
		table2.setBounds(0, 0, 1080, 2630);
		table6.setBounds(0, 0, 1080, 1200);
		table4.setBounds(0, 0, 1080, 1664);
		table5.setBounds(0, 0, 1080, 1664);
		table.setBounds(0, 0, 1080, 1920);
		background = new TextureRegionDrawable(new TextureRegion(new Texture("BackGrounds/chevroncolor.jpg")));
		button_back = new ImageButton(menuskin.getDrawable("back"));
		button_score = new ImageButton(menuskin.getDrawable("highscore"));
		button_settings = new ImageButton(menuskin.getDrawable("settings"));
		button_rate = new ImageButton(menuskin.getDrawable("rate"));
		k2 = new ImageButton(skin.getDrawable("k2"));
		k3 = new ImageButton(skin.getDrawable("k3"));
		k4 = new ImageButton(skin.getDrawable("k4"));
		k5 = new ImageButton(skin.getDrawable("k5"));
		k6 = new ImageButton(skin.getDrawable("k6"));
		k7 = new ImageButton(skin.getDrawable("k7"));
		k8 = new ImageButton(skin.getDrawable("k8"));
		k10 = new ImageButton(skin.getDrawable("k10"));
		k11 = new ImageButton(skin.getDrawable("k11"));
		k12 = new ImageButton(skin.getDrawable("k12"));
		k13 = new ImageButton(skin.getDrawable("k13"));
		k14 = new ImageButton(skin.getDrawable("k14"));
		k15 = new ImageButton(skin.getDrawable("k15"));
		k16 = new ImageButton(skin.getDrawable("k16"));
		k17 = new ImageButton(skin.getDrawable("k17"));
		k18 = new ImageButton(skin.getDrawable("k18"));
		woodBackgroundButton = new ImageButton(backgroundskin.getDrawable("wood"));
		zaliasBackgroundButton = new ImageButton(backgroundskin.getDrawable("zalias"));
		// With every drawable null, the scroll panes draw no background or scroll bars, only the
		// rows they wrap.
		scrollPaneStyle = new ScrollPane.ScrollPaneStyle(null,null,null,null, null);
		// The scroll panes wrap table4 and table5, so a row of sixteen player buttons wider than
		// 1080 can be dragged sideways. table2 and table6 then position the panes further down.
		scrollpane = new ScrollPane(table4, scrollPaneStyle);
		scrollpane2 = new ScrollPane(table5, scrollPaneStyle);

		// The wood background is free: a click only selects background 0, which render() then
		// marks.
		woodBackgroundButton.addListener(new ClickListener() {
			                            @Override
			                           public void clicked(InputEvent event, float x, float y) {
				                       menus.play(GameScreen.VOLUME);
				                      GameScreen.setBackground(0);
				                  	  try {
										Thread.sleep(100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}

		}
	});
	// Zalias costs 75 coins and is bought once, with getb2() as its owned flag.
	zaliasBackgroundButton.addListener(new ClickListener() {
                                    @Override
                                   public void clicked(InputEvent event, float x, float y) {
                                   menus.play(GameScreen.VOLUME);
                                   if (GameScreen.getb2() == false) {
                                   // A purchase needs at least 75 coins, for example 80 leaves 5.
                                   // With 74 the purchase is refused and neither the flag nor the
                                   // choice changes.
                                   if (GameScreen.getMoney() - 75 >= 0) {
                                   GameScreen.setb2(true);
                                   GameScreen.setBackground(1);
                                       GameScreen.setMoney(GameScreen.getMoney() - 75);
                                       buy.play(GameScreen.VOLUME);
                                       }else{
	  	    error.play(GameScreen.VOLUME);
	  	    menu.splash.zaidimas.galleryOpener.nomoney();
                                       }
	                   }
                       // This check reads the flag after the purchase block, so a background
                       // bought on this click or owned earlier is selected either way, while a
                       // refused purchase leaves the old background selected.
                       if (GameScreen.getb2() == true) {
                       GameScreen.setBackground(1);
                       }
              	  try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
  }
});


		// Game.setScreen hides this screen first, which disposes this stage. The click sound was
		// started just before and survives, because hide() keeps sounds.
		button_back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				menus.play(GameScreen.VOLUME);
	                    ( (Game) Gdx.app.getApplicationListener() ).setScreen(menu);
			}
		});
		button_settings.addListener(new ClickListener() {
	    	@Override
	    	public void clicked(InputEvent event, float x, float y) {
	    		menus.play(GameScreen.VOLUME);
	    		( (Game) Gdx.app.getApplicationListener() ).setScreen(settings);

	    	}
});
		// Opens nothing in this class; it only calls rate() on the galleryOpener held by zaidimas,
		// and the screen stays put.
		button_rate.addListener(new ClickListener() {
	    	@Override
	    	public void clicked(InputEvent event, float x, float y) {
	    		menus.play(GameScreen.VOLUME);
	    		splash.zaidimas.galleryOpener.rate();

	    	}
});
		button_score.addListener(new ClickListener() {
	    	@Override
	    	public void clicked(InputEvent event, float x, float y) {
	    		menus.play(GameScreen.VOLUME);
	    		( (Game) Gdx.app.getApplicationListener() ).setScreen(score);

	    	}
});

	 // k2 is the free skin, so it has no owned flag or price and a click just selects player 2.
	 k2.addListener(new ClickListener() {
	    		@Override
		        public void clicked(InputEvent event, float x, float y) {
		            GameScreen.setPlayer(2);
		  	  try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		        }
		    });
	 // Each paid skin uses the same pattern with its own getN/setN flag. If the skin is not owned
	 // and money is at least 50, the flag is set, player N is selected and 50 coins are taken, for
	 // example 120 becomes 70. Otherwise the error sound plays and nomoney() is called. The second
	 // check then selects N whenever the flag is true.
	 k3.addListener(new ClickListener() {
 		@Override
	       public void clicked(InputEvent event, float x, float y) {
 			if (GameScreen.get3() == false) {
		    	 if (GameScreen.getMoney() - 50 >= 0) {
		    	     GameScreen.set3(true);
		    	     GameScreen.setPlayer(3);
	   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
	   	    	       buy.play(GameScreen.VOLUME);
		    	 }else{
		  	    error.play(GameScreen.VOLUME);
		  	    menu.splash.zaidimas.galleryOpener.nomoney();
		    	 }
			}
			if (GameScreen.get3() == true) {
   	 GameScreen.setPlayer(3);

			}
  	  try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
			}
   }
});

		// Same as k3 with get4/set4 and player 4. Only the order of nomoney() and the error sound
		// differs, here and in the later skins.
		k4.addListener(new ClickListener() {
 		 @Override
 		public void clicked(InputEvent event, float x, float y) {
 			if (GameScreen.get4() == false) {
		    	 if (GameScreen.getMoney() - 50 >= 0) {
		    	     GameScreen.set4(true);
		    	     GameScreen.setPlayer(4);
	   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
	   	    	       buy.play(GameScreen.VOLUME);
		    	 }else{
			    menu.splash.zaidimas.galleryOpener.nomoney();
			    error.play(GameScreen.VOLUME);
		    	 }
			}
			if (GameScreen.get4() == true) {
   	 GameScreen.setPlayer(4);

			}
   	  try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
			}
   }
});

		k5.addListener(new ClickListener() {
	 @Override
	 public void clicked(InputEvent event, float x, float y) {
 			if (GameScreen.get5() == false) {
		    	 if (GameScreen.getMoney() - 50 >= 0) {
		    	     GameScreen.set5(true);
		    	     GameScreen.setPlayer(5);
	   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
	   	    	       buy.play(GameScreen.VOLUME);
		    	 }else{
					    menu.splash.zaidimas.galleryOpener.nomoney();
					    error.play(GameScreen.VOLUME);
		    	 }
			}
			if (GameScreen.get5() == true) {
   	 GameScreen.setPlayer(5);

			}
	  	  try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
				}
	   }
});

		k6.addListener(new ClickListener() {
	 @Override
	 public void clicked(InputEvent event, float x, float y) {
 			if (GameScreen.get6() == false) {
		    	 if (GameScreen.getMoney() - 50 >= 0) {
		    	     GameScreen.set6(true);
		    	     GameScreen.setPlayer(6);
	   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
	   	    	       buy.play(GameScreen.VOLUME);
		    	 }else{
					    menu.splash.zaidimas.galleryOpener.nomoney();
					    error.play(GameScreen.VOLUME);
		    	 }
			}
			if (GameScreen.get6() == true) {
   	 GameScreen.setPlayer(6);

			}
	  	  try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
				}
	   }
});
		k7.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get7() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set7(true);
			    	     GameScreen.setPlayer(7);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get7() == true) {
	   	 GameScreen.setPlayer(7);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k8.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get8() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set8(true);
			    	     GameScreen.setPlayer(8);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get8() == true) {
	   	 GameScreen.setPlayer(8);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		// Ids skip 9: the button after k8 sets player 10, which matches render()'s eight-label
		// branch for 10.
		k10.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get10() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set10(true);
			    	     GameScreen.setPlayer(10);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get10() == true) {
	   	 GameScreen.setPlayer(10);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k11.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get11() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set11(true);
			    	     GameScreen.setPlayer(11);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get11() == true) {
	   	 GameScreen.setPlayer(11);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k12.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get12() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set12(true);
			    	     GameScreen.setPlayer(12);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get12() == true) {
	   	 GameScreen.setPlayer(12);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k13.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get13() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set13(true);
			    	     GameScreen.setPlayer(13);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get13() == true) {
	   	 GameScreen.setPlayer(13);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k14.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get14() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set14(true);
			    	     GameScreen.setPlayer(14);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get14() == true) {
	   	 GameScreen.setPlayer(14);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k15.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get15() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set15(true);
			    	     GameScreen.setPlayer(15);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get15() == true) {
	   	 GameScreen.setPlayer(15);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k16.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get16() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set16(true);
			    	     GameScreen.setPlayer(16);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get16() == true) {
	   	 GameScreen.setPlayer(16);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		k17.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get17() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set17(true);
			    	     GameScreen.setPlayer(17);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get17() == true) {
	   	 GameScreen.setPlayer(17);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		// The last skin, player 18, whose render() branch adds sixteen labels to reach the
		// sixteenth column.
		k18.addListener(new ClickListener() {
			 @Override
			 public void clicked(InputEvent event, float x, float y) {
	 			if (GameScreen.get18() == false) {
			    	 if (GameScreen.getMoney() - 50 >= 0) {
			    	     GameScreen.set18(true);
			    	     GameScreen.setPlayer(18);
		   	    	       GameScreen.setMoney(GameScreen.getMoney() - 50);
		   	    	       buy.play(GameScreen.VOLUME);
			    	 }else{
						    menu.splash.zaidimas.galleryOpener.nomoney();
						    error.play(GameScreen.VOLUME);
			    	 }
				}
				if (GameScreen.get18() == true) {
	   	 GameScreen.setPlayer(18);

				}
		  	  try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
		   }
	});
		// table gets the background image, and it is the first actor added to the stage, so it
		// draws behind everything else.
		table.setBackground(background);
		// spaceRight puts 30 units between neighbouring buttons in the top bar; the last one,
		// rate, needs none.
		table3.add(button_back).spaceRight(30);
		table3.add(button_score).spaceRight(30);
		table3.add(button_settings).spaceRight(30);
		table3.add(button_rate);
		// render() builds the rows of skins and backgrounds on the first frame.
		shownPlayer = -1;
	table2.add(scrollpane);
   table6.add(scrollpane2);
	// Actors draw in the order they are added, so the bars, coin count, captions and scroll rows
	// are painted over the background table.
	stage.addActor(table);
	stage.addActor(table3);
    stage.addActor(coin);
    stage.addActor(textas);
    stage.addActor(table2);
		stage.addActor(table6);

	}
	/**
	 * Releases what show() made, which makes them anew. The sounds stay, as the leaving click
	 * still plays on them.
	 */
	@Override
	public void hide() {
		stage.dispose();
		atlas.dispose();
		menuatlas.dispose();
		backgroundatlas.dispose();
		skin.dispose();
		backgroundskin.dispose();
		menuskin.dispose();
		font.dispose();
		// The texture made with new Texture in show() belongs to no atlas or skin, so it is
		// reached through the drawable's region and released here.
		background.getRegion().getTexture().dispose();
		// Disposing the stage does not release textures or fonts that its actors hold, so those of
		// Coin and Textas are released one by one.
		coin.texture.dispose();
		coin.font100.dispose();
		textas.font100.dispose();
		textas.texture.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Besides the stage, atlases and font, this releases the three sounds and the settings,
		// high score and main menu screens made in show(). Every one of these fields is set only
		// there.
		stage.dispose();
		atlas.dispose();
		menuatlas.dispose();
		skin.dispose();
		menuskin.dispose();
		font.dispose();
		settings.dispose();
		score.dispose();
		error.dispose();
		menu.dispose();
		buy.dispose();
		menus.dispose();
	}
     /**
      * An actor that draws a coin icon and the current money in the top left each frame. It reads
      * GameScreen.getMoney() at draw time, so a purchase shows at once.
      */
     public class Coin extends Actor {
    	/**
    	 * Each Coin loads its own texture and font when constructed, and hide() disposes both.
    	 */
    	Texture texture = new Texture(Gdx.files.internal("Textures/pinigas.png"));
    	BitmapFont font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"), false);
    	@Override
    	public void draw( Batch batch, float parentAlpha ) {
	batch.draw(texture, 45, 1736, 150, 150);
	font100.draw(batch, "X " + GameScreen.getMoney(), 205, 1835);
    	}
     }
     /**
      * An actor that draws the fixed captions and prices for both shop sections. The "X 50" and "X
      * 75" texts are drawn here and are not linked to the 50 and 75 that the listeners charge, so
      * changing a price means changing both.
      */
     public class Textas extends Actor {
    	 BitmapFont font100 = new BitmapFont(Gdx.files.internal("Fonts/100.fnt"), false);
    	 Texture texture = new Texture(Gdx.files.internal("Textures/pinigas.png"));
    	@Override
	      public void draw( Batch batch, float parentAlpha ) {
    		// The smaller coin icons at (565,1485) and (640,935) sit beside the price texts for
    		// players and backgrounds.
    		batch.draw(texture, 565, 1485, 100, 100);
    		font100.draw(batch, "Players", 230, 1560);
    		font100.draw(batch, "X 50", 700, 1560);
    		font100.draw(batch, "Press to buy", 330, 1150);
    		batch.draw(texture, 640, 935, 100, 100);
    		font100.draw(batch, "Backgrounds", 130, 1010);
    		font100.draw(batch, "X 75", 765, 1010);
    		font100.draw(batch, "Press to buy", 330, 240);
    	}
     }
}
