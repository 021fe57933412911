/*
 * Keeps the player's saved settings and progress in public fields, backed by one SharedPreferences
 * file. getInstance creates the single instance on first use, and init loads each field from
 * storage or falls back to a default. Each setter writes its field back at once with commit. init
 * must run before any setter, because the editor is null until init creates it.
 */
package com.zenvovan.wccricket.worldcricket;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UserData {
	static private UserData instance = null;
	
	//Declaring variables for user data
	public int levelId;
	public String name;
	public int audioPreference;
	public int coin;
	public int country;
	public int highScore;
	public int oppCountry;
	public int showAd;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Package-private, so only classes in this package can create instances; getInstance hands out
	 * the shared one.
	 */
	UserData() {
	}

	/**
	 * Static and synchronized, so two threads cannot both see null here and create two instances.
	 */
	static synchronized public UserData getInstance() {
		if (instance == null) {
			instance = new UserData();
			Log.v("", "Creates a new instance of UserData");
		}
		Log.v("", "returns the instance of UserData");
		return instance;
	}

	synchronized public void init(Context context) {
		// Loads only on the first call; later calls leave every field as it is, whatever context
		// they pass.
		if (preferences == null) {
			// Going through the application context means any Context from the app opens the same
			// private file.
			preferences = context.getApplicationContext().getSharedPreferences("IM_USERDATA", Context.MODE_PRIVATE);
			editor = preferences.edit();
			//Initiating SharedPreferences storing / loading variables
			levelId  = preferences.getInt("IM_LEVELID", 1);
			name = preferences.getString("IM_NAME", "Player");
			audioPreference  = preferences.getInt("IM_AUDIO", 1);
			coin = preferences.getInt("IM_COIN", 0);
			country = preferences.getInt("IM_COUNTRY", 0);
			oppCountry = preferences.getInt("IM_OPPCOUNTRY", 0);
			highScore = preferences.getInt("IM_HIGHSCORE", 0);
			showAd = preferences.getInt("IM_SHOWAD", 0);
			Log.v("", "Set up initial values for UserData " + levelId);
		}
	}

	synchronized public String getName() {
		Log.v("", "name" + name);
		return name;
	}

	synchronized public void setName(String name) {
		this.name = name;
		Log.v("", "Set name" + name);
		editor.putString("IM_NAME", name);
		// commit writes to storage synchronously, so each setter blocks its caller until the write
		// finishes.
		editor.commit();
	}

	synchronized public void setShowAd(int show) {
		this.showAd = show;
		Log.v("", "Set ad" + show);
		editor.putInt("IM_SHOWAD", show);
		editor.commit();
	}
	synchronized public int getHighScore() {
		Log.v("", "get hs" + highScore);
		return highScore;
	}
	
	synchronized public void setHighScore(int highScore) {
		this.highScore = highScore;
		Log.v("", "Set highscore" + highScore);
		editor.putInt("IM_HIGHSCORE", highScore);
		editor.commit();
	}
	
	synchronized public int getOppCountry() {
		Log.v("", "get country" + oppCountry);
		return oppCountry;
	}
	
	synchronized public void setOppCountry(int oppCountry) {
		this.oppCountry = oppCountry;
		Log.v("", "Set country id" + oppCountry);
		editor.putInt("IM_OPPCOUNTRY", oppCountry);
		editor.commit();
	}
	
	synchronized public int getCountry() {
		Log.v("", "get country" + country);
		return country;
	}
	
	synchronized public void setCountry(int country) {
		this.country = country;
		Log.v("", "Set country id" + country);
		editor.putInt("IM_COUNTRY", country);
		editor.commit();
	}
	
	synchronized public int getAudioPreference() {
		Log.v("", "Audio preference" + audioPreference);
		return audioPreference;
	}

	synchronized public void setAudioPreference(int audioPreference) {
		this.audioPreference = audioPreference;
		Log.v("", "Set Audio preference" + audioPreference);
		editor.putInt("IM_AUDIO", audioPreference);
		editor.commit();
	}
}
