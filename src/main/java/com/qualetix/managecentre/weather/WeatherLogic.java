/*
 * Fetches current weather for an account key over HTTP and maps the first result, and that
 * result's first weather_data entry, into an APPWeatherInfo. It returns null when the server sends
 * "{}" or when any step throws, including a missing array or index.
 */
package com.qualetix.managecentre.weather;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.kevinsawicki.http.HttpRequest;

import java.util.Date;
import java.util.TimeZone;

public class WeatherLogic {



	//获取天气信息
	public static APPWeatherInfo getAppWeather(String account) {
		APPWeatherInfo bean = new APPWeatherInfo();
		try {
			// The trimmed account replaces the placeholder in the query. A null account throws,
			// which makes the method return null.
			String url = "http://cloud.example:80/weather.do?ak=#2#2#&type=98".replace
					("#2#2#", account.trim());
			url = url + "&tm=" + String.valueOf(System.currentTimeMillis());
			HttpRequest request = HttpRequest.get(url); // 创建一个GET请求实例
			String body = request.body();
			if (body.equals("{}")) {
				bean = null;
			} else {
				JSONObject root = JSON.parseObject(body);
				JSONObject current = root.getJSONArray("results").getJSONObject(0);
				JSONObject weatherData = current.getJSONArray("weather_data").getJSONObject(
						0);

				String city = current.getString("currentCity");
				bean.setCity(city);

				try {
					// This inner try means a bad pm25 value only sets -1 and does not discard the
					// rest of the reading.
					int pm25 = current.getIntValue("pm25");
					bean.setPM25(pm25);
				} catch (Exception e) {
					bean.setPM25(-1);
				}

				String tempe = current.getString("tempe");
				bean.setTempe(tempe);

				String dayPicture = weatherData.getString("dayPictureUrl");
				String nightPicture = weatherData.getString("nightPictureUrl");
				Date now = new Date();
				// 本地时间当天的秒数，6点到18点之间用白天图片
				long secondOfDay = (now.getTime() + TimeZone.getDefault().getOffset(now.getTime())) / 1000
						% (24 * 60 * 60);
				// secondOfDay is local seconds since midnight: UTC millis plus the zone offset,
				// converted to seconds, modulo 86400. Between 06:00 and 18:00 exclusive the day
				// icon is used; for example, 07:00 is 25200. Exactly 06:00 or 18:00 uses the night
				// icon.
				if (secondOfDay < (18 * 60 * 60)
						&& secondOfDay > (6 * 60 * 60)) {
					// Keeps the text between the last slash and the last dot, so
					// "icons/day/sunny.png" becomes "sunny".
					int hindx = dayPicture.lastIndexOf("/") + 1;
					int lindx = dayPicture.lastIndexOf(".");
					bean.setPicture(dayPicture.substring(hindx, lindx));
				} else {
					int hindx = nightPicture.lastIndexOf("/") + 1;
					int lindx = nightPicture.lastIndexOf(".");
					bean.setPicture(nightPicture.substring(hindx, lindx));
				}
			
				bean.setNumber(current.getString("number"));

				String weather = weatherData.getString("weather");
				bean.setWeather(weather);

				String wind = weatherData.getString("wind");
				bean.setWind(wind);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			bean =null;
		}
		return bean;
	}

}
