/*
 * Builds the main menu stage. The play button sits on the left with the rate and more buttons, the
 * music and sound toggles sit at the top right, and the help, share, badge and crown buttons form
 * a row at the bottom right. init creates every button once, from skin styles, during
 * construction, and build lays them out in a full-screen Stack of Table layers. Each listener
 * plays the click sound and then calls an abstract hook, so subclasses decide what each menu
 * action does; the two audio toggles instead flip GamePreferences and restyle themselves.
 */
package com.quadavo.candymove.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.util.AudioManager;
import com.quadavo.candymove.util.GamePreferences;

public abstract class MainStage extends AbstractStage {
	
    private Button playButton;
    
    private Button rateButton;
    private Button moreButton;        
    private Button helpButton; 	
	private Button musicButton;
	private Button soundButton;    
	private Button badgeButton;
	private Button crownButton;
	private Button shareButton;
	   
    private int height;    
	
    /**
     * init runs inside the constructor, so it executes before any subclass constructor body; the
     * hooks it wires are only called later, on clicks.
     */
    public MainStage(){	    	
		init();
	}
	
	public void init(){		

	    // Each button looks up its named style in the shared skin, and its ChangeListener always
	    // plays the click sound before calling its hook.
	    playButton = new Button(Assets.instance.ui.skin,"play");
	    playButton.addListener(new ChangeListener() {
	    	@Override
	    	public void changed (ChangeEvent event, Actor actor) {
	    		AudioManager.instance.play(Assets.instance.sounds.click);
	    		onPlay();
	    	}  	
	    });

        rateButton = new Button(Assets.instance.ui.skin,"rate");
        rateButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onRateGame();
            }
        });

        moreButton = new Button(Assets.instance.ui.skin,"more");
        moreButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onMoreGame();
            }
        });

	    helpButton = new Button(Assets.instance.ui.skin,"help");
	    helpButton.addListener(new ChangeListener() {
	    	@Override
            public void changed (ChangeEvent event, Actor actor) {
	         	AudioManager.instance.play(Assets.instance.sounds.click);
	    		onHelp();
            }
	    });

	    // This button starts with the on style; the checkMusicState call at the end of init
	    // switches it to off if that is the saved state.
	    musicButton = new Button(Assets.instance.ui.skin,"menumusicon");
	    musicButton.addListener(new ChangeListener() {
	    	@Override
	    	public void changed (ChangeEvent event, Actor actor) {
	         	AudioManager.instance.play(Assets.instance.sounds.click);
	         	// The preference is toggled before the restyle, so checkMusicState reads the value
	         	// that was just set.
	         	GamePreferences.instance.toggleMusic();
				checkMusicState();
	    	}
	    });

	    soundButton = new Button(Assets.instance.ui.skin,"menusoundon");
	    soundButton.addListener(new ChangeListener() {
	    	@Override
	    	public void changed (ChangeEvent event, Actor actor) {
	         	AudioManager.instance.play(Assets.instance.sounds.click);
	         	GamePreferences.instance.toggleSound();
	    		checkSoundState();
	        }
	    });

        badgeButton = new Button(Assets.instance.ui.skin,"badge");
        badgeButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onAchievement();
            }
        });

        crownButton  = new Button(Assets.instance.ui.skin,"crown");
        crownButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onLeaderBoard();
            }
        });

        shareButton  = new Button(Assets.instance.ui.skin,"sharebutton");
        shareButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onShareDialog();
            }
        });
						
		// Matches both toggle icons to the stored preferences, so the menu opens showing the saved
		// audio state.
		checkSoundState();
		checkMusicState();			
	}
	
	@Override
	public void build(){
	    // Must be read before the layers are built, because buildAudioLinesTopLayer pads with
	    // it.
	    height = Gdx.graphics.getHeight();	    

		Table layerAudio = buildAudioControl();

		// Removes every actor already on the stage, so calling build again replaces the layout
		// rather than adding a second copy.
		clear();

		Stack stack = new Stack();
		addActor(stack);
		// The Stack covers the whole screen and sizes each Table layer to match it; layers added
		// later draw over earlier ones, so the line images lie beneath the buttons.
		stack.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
				
		stack.add(buildPlayLineLayer());
		stack.add(buildAudioLinesTopLayer());
		stack.add(layerAudio);
        stack.add(buildPlayButtonLayer());
        stack.add(buildRateButtonLayer());
        stack.add(buildMoreButtonLayer());
        stack.add(buildBottomButtonLayer());
	}

    private Actor buildMoreButtonLayer() {
        Table layer = new Table();
        layer.center().left();
        layer.add(moreButton).padLeft(28f).padTop(450f);
        return layer;
    }

    private Table buildRateButtonLayer() {
        Table layer = new Table();
        layer.center().left();
        // A bottom padding of 450 lifts the rate button above the middle of the left edge; the
        // more button uses padTop 450 to sit below it.
        layer.add(rateButton).padLeft(28f).padBottom(450f);
        return layer;
    }

    private Table buildPlayButtonLayer(){
		Table layer = new Table();
		layer.center().left();		
		layer.add(playButton).padLeft(5);		
	 	return layer;		 
	}
		
	private Table buildPlayLineLayer(){			
		Image line = new Image(Assets.instance.ui.skin,"vline");				
		Table layer = new Table();
		layer.center().left();		
		layer.add(line).padLeft(100);				
		return layer;		
	}

	protected Table buildBottomButtonLayer(){
		Table layer = new Table();
		layer.bottom().right();		
		// The buttons fill one row, left to right, anchored to the bottom-right corner, with 15 of
		// right padding each; the whole row is raised 15 from the bottom.
		layer.row();		
		layer.add(helpButton).left().padRight(15);
		layer.add(shareButton).left().padRight(15);
		layer.add(badgeButton).left().padRight(15);
		layer.add(crownButton).left().padRight(15);
        layer.padBottom(15);

		return layer;
	}
	
	private Table buildAudioLinesTopLayer(){			
		Image line1 = new Image(Assets.instance.ui.skin,"vline");
		Image line2 = new Image(Assets.instance.ui.skin,"vline");
						
		Table layer = new Table();
		layer.top().right();		
		layer.row();		 	
		// The bottom padding is the screen height minus 53, which is the audio row's 15 top
		// padding plus 38; on an 800-pixel-high screen that is 747. The right pads of 108 and 54
		// set the two lines at different distances from the right edge.
		layer.add(line1).left().padRight(108).padBottom(height - 15 - 38);			
		layer.add(line2).left().padRight(54).padBottom(height - 15 - 38);		
		return layer;		
	}
	
	private Table buildAudioControl(){
		Table layer = new Table();
		layer.top().right();		
		layer.row();		 	
		layer.add(musicButton).left().padRight(15);			
		layer.add(soundButton).left().padRight(10);		
		layer.padTop(15);
		return layer;		
	}	
	
	
	/**
	 * This swaps the whole ButtonStyle from the skin, so the icon follows GamePreferences whatever
	 * state the button itself holds.
	 */
	private void checkSoundState(){
		if (GamePreferences.instance.isSoundOn()){
			soundButton.setStyle(Assets.instance.ui.skin.get("menusoundon", Button.ButtonStyle.class));
		}else{
			soundButton.setStyle(Assets.instance.ui.skin.get("menusoundoff", Button.ButtonStyle.class));
	 	}
	}

	/**
	 * Unlike checkSoundState, this method is protected, so subclasses can also match the music
	 * icon to the saved preference.
	 */
	protected void checkMusicState(){
		if (GamePreferences.instance.isMusicOn()){
			musicButton.setStyle(Assets.instance.ui.skin.get("menumusicon", Button.ButtonStyle.class));			
		}else{
			musicButton.setStyle(Assets.instance.ui.skin.get("menumusicoff", Button.ButtonStyle.class));
		}	
	}

	@Override
	public boolean keyDown (int keycode) {
		// BACK and DEL only add the click sound; every key still goes to AbstractStage.keyDown,
		// and its result is returned.
		if(keycode == Keys.BACK || keycode == Keys.DEL){
			AudioManager.instance.play(Assets.instance.sounds.click);
		}
		return super.keyDown(keycode);
	}

	@Override
	public Texture getBackground(){
		return Assets.instance.assetBackgroundTexture.mainbackground;
	}

    public abstract void onPlay();
    public abstract void onRateGame();
    public abstract void onMoreGame();
	public abstract void onHelp();
	public abstract void onAchievement();
	public abstract void onLeaderBoard();
	public abstract void onShareDialog();
}
