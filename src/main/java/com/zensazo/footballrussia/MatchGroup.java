package com.zensazo.footballrussia;

import java.util.ArrayList;

/**
 * One row of the group list: the group's display name, e.g. "Group A", and the flag URLs of its
 * four teams.
 */
public class MatchGroup {

    public String groupName;
    public String team1;
    public String team2;
    public String team3;
    public String team4;

    public MatchGroup(String groupName, ArrayList<FootballTeam> teams) {
        this.groupName = groupName;
        team1 = teams.get(0).team_flag;
        team2 = teams.get(1).team_flag;
        team3 = teams.get(2).team_flag;
        team4 = teams.get(3).team_flag;
    }
}
