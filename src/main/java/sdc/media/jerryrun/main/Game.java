/*
 * The libGDX application entry point. create sets the input processor and builds one SpriteBatch,
 * a bounded world camera and a HUD camera, both 800x480, then the state manager and the
 * preferences. Each frame, render updates the states with the frame delta, draws them, and then
 * calls MyInput.update, so the states read input before that call.
 */
package sdc.media.jerryrun.main;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sdc.media.jerryrun.controllers.BoundedCamera;
import sdc.media.jerryrun.controllers.MyInput;
import sdc.media.jerryrun.controllers.MyInputProcessor;
import sdc.media.jerryrun.controllers.MyPreferences;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.models.Player;

public class Game implements ApplicationListener{
	 // Góc nhìn camera là: khung nhìn =480, khung ngang=800
	public static final int V_HEIGHT=480;
	public static final int V_WIDTH=800;
	//tiêu đề của game
	public static final String TITLE="JERRY RUNNER";
	/**
	 * A fixed step of one sixtieth of a second, about 0.0167.
	 */
	public static final float STEP=1f/60f;
	
	private SpriteBatch sb;
	private BoundedCamera cam;
	private OrthographicCamera hudCam;
	private Player player;
	/**
	 * Static, so it is reachable as Game.gsm; it stays null until create runs.
	 */
	public static GameStateManager gsm;
	public MyInputProcessor myInputProcessor=new MyInputProcessor();
	public AssetManager manager= new AssetManager();
	public NativeInterFace natives;
	public MyPreferences myPre;
	public Game(NativeInterFace natives){
		super();
		this.natives=natives;
	}
	@Override
	public void create() {
		Gdx.input.setInputProcessor(myInputProcessor);
		sb=new SpriteBatch();
		cam=new BoundedCamera();
		//tạo tham số cho camera
		cam.setToOrtho(false,V_WIDTH,V_HEIGHT);
		hudCam=new OrthographicCamera();
		hudCam.setToOrtho(false,V_WIDTH,V_HEIGHT);
		// The player field is never assigned in this class, so null is passed here.
		gsm=new GameStateManager(this,player);
		myPre=new MyPreferences();
		cam.viewportWidth=V_WIDTH;
		cam.viewportHeight=V_HEIGHT;
		hudCam.viewportWidth=V_WIDTH;
		hudCam.viewportHeight=V_HEIGHT;
	}
	@Override
	public void dispose() {
		// The screen on top (the only one the manager keeps), the SpriteBatch and the AssetManager.
		gsm.popState();
		sb.dispose();
		manager.dispose();
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void render() {
		// Writes the live frame rate into the window title on every frame.
		Gdx.graphics.setTitle(TITLE+" -- FPS: "+Gdx.graphics.getFramesPerSecond());
		gsm.update(Gdx.graphics.getDeltaTime());
		gsm.render();
		MyInput.update();
	}
	@Override
	public void resize(int width, int height) {
		// The world size stays 800x480 whatever the new window size, and no camera update is
		// called here.
		cam.viewportWidth = V_WIDTH;
		cam.viewportHeight = V_HEIGHT;
		hudCam.viewportWidth = V_WIDTH;
		hudCam.viewportHeight = V_HEIGHT;
	}
	@Override
	public void resume() {
		
	}
	public SpriteBatch getSpriteBatch(){
		return sb;
	}
	public BoundedCamera getCamera(){
		return cam;
	}
	public OrthographicCamera getHUDCamera(){
		return hudCam;
	}
	public AssetManager getManager(){
		return manager;
	}
}
