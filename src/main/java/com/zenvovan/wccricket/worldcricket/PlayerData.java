/*
 * Keeps the player's match, run, six and four counts in memory and in the IM_PLAYERDATA
 * preferences file, through a singleton made on first use. init must run before any setter,
 * because it creates the editor the setters write through. It loads all four counts once, with 0
 * when a key is missing. The getters return the fields, and each setter updates its field and
 * commits that one key at once.
 */
package com.zenvovan.wccricket.worldcricket;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PlayerData {
    private static PlayerData instance = null;
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor;
    public int fours;
    public int sixes;
    public int runs;
    public int matches;



    PlayerData() {
    }


    public synchronized static PlayerData getInstance() {

        // getInstance is synchronized, so two first calls cannot build two instances.
        if (instance == null)
        {
            instance = new PlayerData();
            Log.v("", "Creates a new instance of PlayerData");
        }
        Log.v("", "returns the instance of PlayerData");
        return instance;
    }

    public synchronized void init(Context context) {
        // Later init calls, with any context, keep the first preferences and leave the in-memory
        // counts as they are.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(
                    "IM_PLAYERDATA", Context.MODE_PRIVATE);
            editor = preferences.edit();
            // These four keys are the ones the setters write, so a value committed by setMatches
            // comes back here when a new process runs init.
            matches = preferences.getInt("IM_MATCHESID", 0);
            runs = preferences.getInt("IM_RUNSID", 0);
            sixes = preferences.getInt("IM_SIXESID", 0);
            fours = preferences.getInt("IM_FOURSID", 0);

            Log.v("", "Set up initial values for UserData " + matches);
        }
    }



    public synchronized int getMatches() {
        Log.v("", "matches" + matches);
        return matches;
    }

    /**
     * Stores the number of matches played.
     */
    public synchronized void setMatches(int count) {
        matches = count;
        Log.v("", "Set count" + matches);
        editor.putInt("IM_MATCHESID", matches);
        // commit writes before returning, and the whole setter holds this object's lock, so the
        // field and the stored key change together.
        editor.commit();

    }


    public synchronized int getRuns() {
        Log.v("", "get runs" + runs);
        return runs;
    }

    /**
     * Stores the number of runs scored.
     */
    public synchronized void setRuns(int runs) {
        this.runs = runs;
        Log.v("", "Set runs" + this.runs);
        editor.putInt("IM_RUNSID", this.runs);
        editor.commit();

    }

    public synchronized int getSixes() {
        Log.v("", "get six" + sixes);
        return sixes;
    }

    /**
     * Stores the number of sixes hit.
     */
    public synchronized void setSixes(int sixes) {
        this.sixes = sixes;
        Log.v("", "Set sixes" + this.sixes);
        editor.putInt("IM_SIXESID", this.sixes);
        editor.commit();

    }

    public synchronized int getFours() {
        Log.v("", "get fours" + fours);
        return fours;
    }

    /**
     * Stores the number of fours hit.
     */
    public synchronized void setFours(int fours) {
        this.fours = fours;
        Log.v("", "Set fours" + this.fours);
        editor.putInt("IM_FOURSID", this.fours);
        editor.commit();

    }
}
