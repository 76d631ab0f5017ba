/*
 * A clickable image drawn centred on (x, y) in camera coordinates. Each frame, update maps the
 * pointer into camera space and sets clicked only while a press lands inside the image. render
 * draws the image and, when the text is a digit from 1 to 9, draws that digit in one of three
 * fonts taken from the resource manager.
 */
package sdc.media.jerryrun.controllers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import sdc.media.jerryrun.manager.ResourceManager;

public class GameButton {
	
	private boolean clicked;
	private boolean locked;
	private String text1;
	private TextureRegion reg;
	private float x,y;
	private OrthographicCamera cam;
	private float width;
	private float height;
	Vector3 vec;
	private BitmapFont numFont;
	private BitmapFont numRedFont;
	private BitmapFont numYellowFont;
	public GameButton(TextureRegion reg, float x, float y, OrthographicCamera cam){
		this.reg=reg;
		this.x=x;
		this.y=y;
		this.cam=cam;
		width=reg.getRegionWidth();
		height=reg.getRegionHeight();
		vec= new Vector3();
		numFont=ResourceManager.GI().fontNumber;
		numRedFont=ResourceManager.GI().fontRedNumber;
		numYellowFont=ResourceManager.GI().fontYellowNumber;
	}
	
	public boolean isClicked(){
		return clicked;
	}
	public void setClicked(boolean isClick){
		this.clicked=isClick;
	}
	public boolean isLocked(){
		return locked;
	}
	public void setLock(boolean isLock){
		this.locked=isLock;
	}
	public void setText1(String s){
		this.text1=s;
	}
	public void update(float dt){
		
		vec.set(MyInput.x, MyInput.y,0);
		// Screen pixels become world coordinates here, so the bounds test below uses the same
		// space as x and y.
		cam.unproject(vec);
		// The bounds are centred and strict: for a region 100 wide at x=200, only pointer x values
		// strictly between 150 and 250 count.
		if(MyInput.isPressed() &&
				vec.x > x - width /2 &&
				vec.x < x + width / 2 &&
				vec.y > y - height / 2&&
				vec.y < y + height / 2){
			clicked=true;
			
		}else{
			clicked=false;
		}
	}
	public void render(SpriteBatch sb){
		sb.begin();{
			sb.draw(reg, x-width/2, y- height /2);
			if(text1!=null){
				
				// Digits 1 to 3 use the plain font, 15 units above the image's top edge; 4 to 6
				// use yellow and 7 to 9 red, 15 units below it; any other text draws nothing.
				if(text1.equals("1")||text1.equals("2")||text1.equals("3")){
					numFont.draw(sb, text1, x-width/2+40, y+height+15);
				}
				if(text1.equals("4")||text1.equals("5")||text1.equals("6")){
					numYellowFont.draw(sb, text1, x-width/2+40, y+height-15);
				}
				if(text1.equals("7")||text1.equals("8")||text1.equals("9")){
					numRedFont.draw(sb, text1, x-width/2+40, y+height-15);
				}
			}
		}
		sb.end();
	}
}
