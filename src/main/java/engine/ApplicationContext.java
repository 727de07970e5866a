/*
 * Fetches the five-day forecast over HTTP from a configurable host and splits it into today and
 * the next four days for the views.
 */
package engine;

import animator.weatheranimator.WeatherDrawingState;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.Gson;

public class ApplicationContext {
  public WeatherDrawingState weatherDrawingState; // today
  public WeatherDrawingState[] DOWDrawingStates; // the next four days

  /**
   * Base of the weather assets host: the weather.assets setting, read only here.
   */
  public static String assetsBase() {
    // Without -Dweather.assets, this default host is used.
    return System.getProperty("weather.assets", "https://weather-assets.example");
  }

  /**
   * Loads forecast.json from the assets host: five days, today first.
   */
  public ApplicationContext() throws IOException {
    URL url = new URL(assetsBase() + "/forecast.json");
    try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
      WeatherDrawingState[] days = new Gson().fromJson(r, WeatherDrawingState[].class);
      weatherDrawingState = days[0];
      // Takes entries 1 to 4. copyOfRange pads with null if the JSON holds fewer than five days,
      // and an empty array fails on days[0].
      DOWDrawingStates = Arrays.copyOfRange(days, 1, 5);
    }
  }
}
