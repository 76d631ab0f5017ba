/*
 * Box2D contact callbacks that turn collisions into game flags. beginContact checks fixture
 * user-data tags to queue "phomat" bodies for removal and to set the death and bomb flags. It also
 * checks UserData names on the bodies to count the player's contacts, and endContact lowers that
 * count. Other code reads the results through the public fields and getters.
 */
package sdc.media.jerryrun.controllers;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;

public class MyContactListener implements ContactListener{
	public boolean jumpPending=false;
	public boolean isClick;
	public boolean playerDead;
	public boolean bombisFire;
	/**
	 * Filled with bodies touched by a "phomat" fixture and returned as the same list by
	 * getBodiesToRemove; a body is added once per begun contact, so it can appear more than once.
	 */
	private Array<Body> bodiesToRemove;
	/**
	 * Rises on every begun contact whose body pair includes "player" and falls when such a contact
	 * ends; playerCanJump treats zero or less as airborne.
	 */
	public int numFootContacts;
	
	public MyContactListener(){
		super();
		bodiesToRemove=new Array<Body>();
	}

	@Override
	public void beginContact(Contact c) {
		Fixture fa=c.getFixtureA();
		Fixture fb=c.getFixtureB();
		
		if(fa != null && fb != null){
			// Each tag is tested on both fixtures because either side of a contact may be A or B;
			// a null tag is skipped.
			if(fa.getUserData()!=null&&fa.getUserData().equals("phomat")){
				bodiesToRemove.add(fa.getBody());
			}
			if(fb.getUserData()!=null&&fb.getUserData().equals("phomat")){
				bodiesToRemove.add(fb.getBody());
			}
			if(fa.getUserData()!=null&&fa.getUserData().equals("monter1")){
				playerDead=true;
			}
			if(fb.getUserData()!=null&&fb.getUserData().equals("monter1")){
				playerDead=true;
			}
			// Bomb contact sets playerDead like monter1 and mush, and also sets bombisFire;
			// nothing in this class clears either flag.
			if(fa.getUserData()!=null&&fa.getUserData().equals("bomb")){
				playerDead=true;
				bombisFire=true;
			}
			if(fb.getUserData()!=null&&fb.getUserData().equals("bomb")){
				playerDead=true;
				bombisFire=true;
			}
			if(fa.getUserData()!=null&&fa.getUserData().equals("mush")){
				playerDead=true;
			}
			if(fb.getUserData()!=null&&fb.getUserData().equals("mush")){
				playerDead=true;
			}
			
			// Both bodies need UserData for the name checks, so a contact with a body that lacks
			// it leaves the count unchanged.
			if(fa.getBody().getUserData() instanceof UserData && fb.getBody().getUserData() instanceof UserData){
				UserData a = (UserData)fa.getBody().getUserData();
				UserData b = (UserData)fb.getBody().getUserData();
				
				//nếu đụng body 'player' thì bắt đầu đếm số chân tiếp xúc
				if(a.getName().equals("player")|| b.getName().equals("player")){
					numFootContacts++;
				}
				//nếu 'player' đụng vào body 'monster_2' thì nhân vật chết
				if((a.getName().equals("player")&&b.getName().equals("monster_2"))||
						(b.getName().equals("player")&&a.getName().equals("monster_2")))
				{
					playerDead=true;
				}
			}
		}
		
	}

	@Override
	public void endContact(Contact c) {
		Fixture fa=c.getFixtureA();
		Fixture fb=c.getFixtureB();
		
		if(fa != null &&fb != null&& fa.getBody().getUserData() instanceof UserData && fb.getBody().getUserData() instanceof UserData){
			UserData a = (UserData)fa.getBody().getUserData();
			UserData b = (UserData)fb.getBody().getUserData();
			if(a.getName().equals("player")|| b.getName().equals("player")){
				numFootContacts--;
				
			}
			if((a.getName().equals("foot")&& b.getName().equals("monster_2"))||
					(b.getName().equals("foot")&&a.getName().equals("monster_2"))){
				// beginContact has no increment for a foot/monster_2 pair, so the count can fall
				// below zero; playerCanJump treats that the same as zero.
				numFootContacts--;
				
			}
		}
		
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {}

	@Override
	public void postSolve(Contact c, ContactImpulse im) {}
	
	/**
	 * Returns true while the player touches at least one body. When the count is zero or below, it
	 * sets jumpPending, so that Play makes the jump on landing, and returns false.
	 */
	public boolean playerCanJump(){
		System.out.println("Va cham"+numFootContacts);
		if(numFootContacts<=0){
			jumpPending=true;
			return false;
		}
		else{
			return true;
		}
	}
	public Array<Body> getBodiesToRemove(){
		return bodiesToRemove;
	}
	public boolean isPlayerDead(){
		return playerDead;
	}
	public boolean isBombfire(){
		return bombisFire;
	}

}
