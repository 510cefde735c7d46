/*
 * Reads a stadium's name, image and city from one JSON object. A missing key prints the error and
 * leaves that field and the later ones null.
 */
package com.zensazo.footballrussia;

import org.json.JSONException;
import org.json.JSONObject;

public class FootballStadium {

    public String stadium_name;
    public String stadium_city;
    public String stadium_photo;


    public FootballStadium(JSONObject stadium){
        try{
            stadium_name= stadium.getString("name");
            stadium_photo = stadium.getString("image");
            stadium_city=stadium.getString("city");
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

}
