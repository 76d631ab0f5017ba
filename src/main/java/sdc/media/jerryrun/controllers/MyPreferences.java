package sdc.media.jerryrun.controllers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {
	private Preferences pref;
	private static final String SCORE="HIGHSCORE";
	private static final String NAMESCORE="NAMEHIGHSCORE";
	private static final String UNLOCK="UNLOCKLEVEL";
	private int[] unlockLevel;
	final  String NAME="ptit.l12cn4.jerryrunner";
	
	//Khởi tạo đối tượng pref
	public MyPreferences(){
		unlockLevel=new int[9];
		highScores=new HighScore[6];
		pref=Gdx.app.getPreferences("NAME");
		for(int i =0;i<highScores.length;i++){
			highScores[i]=new HighScore();
			
	}}
	
	private HighScore[] highScores;
	//phương thức lấy giá trị các điểm cao từ pref
	public HighScore[] getHighScore(){
		//lấy giá trị điểm
		String[] textScore = pref.getString(SCORE,"0/0/0/0/0/0/").split("/");
		//lấy giá trị tên
		String[] textNameScore = pref.getString(NAMESCORE,"player/player/player/player/player/PLAYER/").split("/", -1);
		// Both strings must have at least six parts. Fewer parts throw
		// ArrayIndexOutOfBoundsException, and a non-numeric score throws NumberFormatException.
		for(int i=0; i<6;i++){
			highScores[i].point=Integer.parseInt(textScore[i]);
			highScores[i].name=textNameScore[i];
			System.out.println(" --- highScores[i].name = "+highScores[i].name);
		}
		return highScores;
	}
	//Phương thức put tên và điểm vào pref
	public void putHighScore(int score,String playerName){
		getHighScore();
		for(int i=0;i<6;i++){
			// The table stays sorted from high to low. The new score goes above the first strictly
			// lower entry, lower entries shift down and the last one drops off. A tie ranks below
			// the existing equal score.
			if(highScores[i].point < score){
				for(int j = 5;j>i;j--){
					highScores[j].point=highScores[j-1].point;
					highScores[j].name=highScores[j-1].name;
				}
				highScores[i].point=score;
				highScores[i].name=playerName;
				break;
			}
		}
		//set lại text Điểm cao và tên cho pref
		String textScore="";
		String textNameScore="";
		for(int i=0;i<6;i++){
			textScore+=String.valueOf(highScores[i].point)+"/";
			textNameScore+=String.valueOf(highScores[i].name)+"/";
		}
		pref.putString(SCORE, textScore);
		pref.putString(NAMESCORE, textNameScore);
		pref.flush();
	}
	//phương thức lấy giá trị của id từ pref
	public int[] getUnLockLevel(){
		// By default only level 1 is unlocked. Zeros mark empty slots.
		String[] text= pref.getString(UNLOCK, "1/0/0/0/0/0/0/0/0/").split("/");
		for(int i=0;i<unlockLevel.length;i++){
			unlockLevel[i]=Integer.parseInt(text[i]);
		}
		return unlockLevel;
	}
	//phương thức đưa id mảng vào pref
	public void putUnLockLevel(int levelId){
		// levelId goes into the first empty slot unless it is already there. If all nine slots are
		// full, the list is saved unchanged.
		unlockLevel=getUnLockLevel();
		for(int i=0;i<unlockLevel.length;i++){
			if(unlockLevel[i] == levelId){
				return;
			}
		}
		for(int i=0;i<unlockLevel.length;i++){
			if(unlockLevel[i]==0){
				unlockLevel[i]=levelId;
				break;
			}
		}
		String text="";
		for(int i =0;i<unlockLevel.length;i++){
			text+=String.valueOf(unlockLevel[i])+"/";
		}
		pref.remove(UNLOCK);
		pref.putString(UNLOCK, text);
		pref.flush();
	}
}
