/*
 * Holds one weather reading built by WeatherLogic.getAppWeather. The city, weather and wind
 * getters return "--" when the stored value is null or only whitespace, so display code needs no
 * null checks. The other getters return the raw value.
 */
package com.qualetix.managecentre.weather;

public class APPWeatherInfo {
    private String City; // 城市
    private String Weather; // 天气
    /**
     * The icon file name without directory or extension, chosen by local time of day.
     */
    private String Picture; // 天气图
    private String Tempe;// 当前温度
    private String Wind; // 风向风力
    /**
     * Set to -1 when the reply's pm25 value could not be read as an int.
     */
    private int PM25; // PM2.5
    private String Number;

    public int getPM25() {
        return PM25;
    }

    public void setPM25(int pM25) {
        PM25 = pM25;
    }

    public String getWind() {
        if (Wind == null || Wind.trim().equals("")) {
            return "--";
        }
        return Wind;
    }

    public void setWind(String wind) {
        Wind = wind;
    }

    public String getWeather() {
        if (Weather == null || Weather.trim().equals("")) {
            return "--";
        }
        return Weather;
    }

    public void setWeather(String weather) {
        Weather = weather;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getCity() {
        if (City == null || City.trim().equals("")) {
            return "--";
        }
        return City;
    }

    public void setCity(String city) {
        City = city;
    }


    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getTempe() {
        return Tempe;
    }

    public void setTempe(String tempe) {
        Tempe = tempe;
    }

}
