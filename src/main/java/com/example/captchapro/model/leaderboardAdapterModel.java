package com.example.captchapro.model;

/**
 * One leaderboard entry, filled by Gson from {"id", "name", "bestScore"}.
 */
public class leaderboardAdapterModel {
    private String id;
    private String name;
    private String bestScore;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBestScore() {
        return bestScore;
    }
}
