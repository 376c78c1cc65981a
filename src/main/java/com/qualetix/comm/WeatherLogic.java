/*
 * Fetches the current weather for an account from a JSON web service and copies city, PM2.5,
 * temperature, temperature range, condition, wind and a picture name into an APPWeatherInfo. An
 * empty "{}" reply or any failure along the way makes the result null, so callers must check for
 * null.
 */
package com.qualetix.comm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.kevinsawicki.http.HttpRequest;
import com.qualetix.managecentre.weather.APPWeatherInfo;

import java.util.Date;
import java.util.TimeZone;

public class WeatherLogic {
 
	public static APPWeatherInfo getAppWeather(String account) {
		
		APPWeatherInfo bean = new APPWeatherInfo();	
		
		try {
			String url = "http://weather-cloud.example:80/weather.do?ak=#2#2#&type=98";		
			// The account is placed into the query after trimming, and the current time in
			// milliseconds is appended so that every request URL is different.
			url = url.replace("#2#2#", account.trim());
			url += "&tm=" + String.valueOf(System.currentTimeMillis());		
			HttpRequest request = HttpRequest.get(url);		
			String body = request.body();
			
			if(body.equals("{}")) {
				bean = null;
			} else {		
				JSONObject root = JSON.parseObject(body);
				// Only the first entry of results and the first entry of its weather_data are
				// used.
				JSONObject current = root.getJSONArray("results").getJSONObject(0);
				JSONObject weatherData = current.getJSONArray("weather_data").getJSONObject(0);
				
				//城市名字
				String city = current.getString("currentCity");
				//确定城市			
				bean.setCity(city);	
				
				//PM25
				try {
					int pm25 = current.getIntValue("pm25");
					bean.setPM25(pm25);
				} catch(Exception e) {
					// -1 marks a PM2.5 value that could not be read as a number.
					bean.setPM25(-1);
				}			
				
				//获取当前温度
				String tempe = current.getString("tempe");
				bean.setTempe(tempe);			
				//根据时间提取白天或黑夜天气状态照片名
				String dayPicture = weatherData.getString("dayPictureUrl");
				String nightPicture = weatherData.getString("nightPictureUrl");					
				
				Date now = new Date();	
				// Seconds of the local day: the day picture from 6:00 to 18:00
				long secondOfDay = (now.getTime() + TimeZone.getDefault().getOffset(now.getTime())) / 1000 % 86400;

				// Both bounds are strict, so exactly 06:00:00 and 18:00:00 use the night picture.
				if(secondOfDay < 64800 && (secondOfDay > 21600)) {
					int hindx = dayPicture.lastIndexOf("/") + 1;
					int lindx = dayPicture.lastIndexOf(".");
					// Keeps the file name between the last '/' and the last '.', so
					// ".../sunny.png" becomes "sunny".
					bean.setPicture(dayPicture.substring(hindx, lindx));
				} else {
					int hindx = nightPicture.lastIndexOf("/") + 1;
					int lindx = nightPicture.lastIndexOf(".");
					bean.setPicture(nightPicture.substring(hindx, lindx));
				}
				
				//温度范围
				String number = current.getString("number");
				bean.setNumber(number);
				//天气状态
				String weather = weatherData.getString("weather");
				bean.setWeather(weather);
				//风向风速
				String wind = weatherData.getString("wind");
				bean.setWind(wind);
			}			
		} catch(Exception e0) {
			e0.printStackTrace();
			// Any parse or network exception makes the method return null, the same result as an
			// empty reply.
			bean = null;
		} 
		return bean;
	}
	
}
